/*
 * Binds song rows using only the upper-case "SONGNAME" and "ARTIST" keys, reusing MusicAdapter's
 * item layout without its selection or click handling. Each position reports its own view type.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicKwBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicKwAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicKwAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicKwBinding binding = (ItemMusicKwBinding) viewBinding;
        // A map that lacks these keys, such as one using lower-case "name", shows "null" on both
        // lines.
        binding.name.setText(String.valueOf(data.get("SONGNAME")));
        binding.content.setText(String.valueOf(data.get("ARTIST")));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
