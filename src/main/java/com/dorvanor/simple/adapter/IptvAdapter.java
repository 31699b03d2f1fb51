/*
 * Binds one group per row: the "title" string, plus a nested RecyclerView whose ButtonAdapter is
 * built from the group's "content" list. A new ButtonAdapter is created on each bind, and each
 * position reports its own view type.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemIptvBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class IptvAdapter extends BaseAdapter<HashMap<String, Object>> {
    public IptvAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIptvBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemIptvBinding binding = (ItemIptvBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get("title")));
        // Serialising to JSON and parsing it back converts whatever object Gson left under
        // "content" into the ArrayList of HashMaps that ButtonAdapter's constructor takes.
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("content")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        ButtonAdapter buttonAdapter = new ButtonAdapter(list);
        buttonAdapter.setOnItemClickListener((viewBinding1, data1, position1) -> {

        });
        // Lets the nested list keep up to 999 off-screen item views cached instead of handing them
        // back for recycling.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(buttonAdapter);

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
