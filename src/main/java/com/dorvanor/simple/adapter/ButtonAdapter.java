/*
 * Shows each map as a button item whose text is computed by Utils.JieQu from the map's "name"
 * entry; all rows share one view type and binding class.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemButtonBinding;
import com.dorvanor.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class ButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ButtonAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
        // A missing "name" reaches Utils.JieQu as the text "null"; the other arguments are the
        // context, "" and ",".
        binding.text.setText(Utils.JieQu(context, String.valueOf(hashMap.get("name")), "", ","));
    }
}
