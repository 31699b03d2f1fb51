/*
 * Shows a list of buttons, one per map, each labelled with the map's "name" value. Every row uses
 * the ItemButtonBinding layout and the single view type 0, so rows recycle freely between
 * positions.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchToolAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SearchToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemButtonBinding binding = (ItemButtonBinding) itemViewBinding;
        // String.valueOf shows a missing name as the text "null" instead of throwing.
        binding.text.setText(String.valueOf(map.get("name")));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
}
