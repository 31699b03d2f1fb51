/*
 * Shows a list of buttons in the ItemStarButtonBinding layout, each labelled with the map's "name"
 * value. Every row shares view type 0.
 */
package com.dorvanor.simple.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemStarButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StarButtonAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StarButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemStarButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemStarButtonBinding binding = (ItemStarButtonBinding) itemViewBinding;
        // A missing name shows as the text "null".
        binding.text.setText(String.valueOf(map.get("name")));
        // Gravity is set in code on every bind, so the label is centred whatever the layout itself
        // sets.
        binding.text.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
}
