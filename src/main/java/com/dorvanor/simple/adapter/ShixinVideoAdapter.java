/*
 * Lists text-only rows in the ItemMusicThreeBinding layout. Each row shows the map's "标题" value as
 * the name and its "副标题" value as the content line.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ShixinVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ShixinVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemMusicThreeBinding binding = (ItemMusicThreeBinding) itemViewBinding;
        // String.valueOf means a map without either key shows the text "null" instead of failing.
        binding.name.setText(String.valueOf(map.get("标题")));
        binding.content.setText(String.valueOf(map.get("副标题")));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Each position has its own view type, even though onCreateView returns the same binding
        // for all of them.
        return position;
    }
}
