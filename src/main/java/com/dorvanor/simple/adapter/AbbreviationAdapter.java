/*
 * Shows each map in the list as one button item whose text is the map's "name" entry; every row
 * uses the same single view type and the same binding class.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AbbreviationAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AbbreviationAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // One shared type for all rows, so viewType is always 0 in the other callbacks.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemButtonBinding binding = (ItemButtonBinding) viewBinding;
        // String.valueOf turns a missing or null "name" into the text "null".
        binding.text.setText(String.valueOf(hashMap.get("name")));
    }
}
