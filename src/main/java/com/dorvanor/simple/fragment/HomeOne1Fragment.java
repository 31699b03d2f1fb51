/*
 * Shows a one-item list with the title "hot" through HomeOne1Adapter; clicking an item does
 * nothing.
 */
package com.dorvanor.simple.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.adapter.HomeOne1Adapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHomeOne1Binding;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeOne1Fragment extends BaseFragment<FragmentHomeOne1Binding> {
    /**
     * This is a field, so each onInitView call appends to the entries already in it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHomeOne1Binding binding, FragmentActivity activity) {
        binding.recyclerView.setItemViewCacheSize(9999);

        HashMap<String, Object> data = new HashMap<>();

        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("title", "hot");
        listmap.add(map1);

        HomeOne1Adapter adapter = new HomeOne1Adapter(listmap);
        adapter.setOnItemClickListener((view, itemData, position) -> {

        });

        // This call comes later, so the cache size of 999 overrides the 9999 set above.
        binding.recyclerView.setItemViewCacheSize(999);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
