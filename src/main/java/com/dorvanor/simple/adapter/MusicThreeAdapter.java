/*
 * Binds song rows with a "name" title and a line listing every artist name from the "artists"
 * list, joined by "|". Each position reports its own view type.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicThreeBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicThreeAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicThreeAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicThreeBinding binding = (ItemMusicThreeBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get("name")));
        // The JSON round-trip converts the raw "artists" value into an ArrayList of HashMaps so
        // each artist's "name" can be read.
        ArrayList<HashMap<String, Object>> strings = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("artists")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        // Seeding the builder with the first name and prefixing each later one avoids a trailing
        // separator: names A, B and C give "A|B|C". The list needs at least one entry, or get(0)
        // throws.
        StringBuilder builder = new StringBuilder(String.valueOf(strings.get(0).get("name")));
        for (int i = 1; i < strings.size(); i++) {
            builder.append("|").append(strings.get(i).get("name"));
        }
        binding.content.setText(builder);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
