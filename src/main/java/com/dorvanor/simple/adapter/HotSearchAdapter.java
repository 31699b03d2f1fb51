/*
 * Binds hot-search rows: each map's "text" and "heat" values are shown as plain strings, and every
 * row uses one layout and reports view type 0.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemHotSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HotSearchAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HotSearchAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotSearchBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        // The cast holds because onCreateView returns ItemHotSearchBinding for every view type.
        ItemHotSearchBinding binding = (ItemHotSearchBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        binding.text.setText(String.valueOf(data.get("text")));
        binding.hot.setText(String.valueOf(data.get("heat")));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
