/*
 * Binds a single centred text per row from the map's "name" value, with one layout and view type 0
 * for all rows.
 */
package com.dorvanor.simple.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMovieButtonBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieButtonAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMovieButtonBinding binding = (ItemMovieButtonBinding) viewBinding;
        // A missing "name" key is shown as the text "null".
        binding.text.setText(String.valueOf(data.get("name")));
        // Gravity is applied on every bind, so each row's text is centred whatever the layout
        // declares.
        binding.text.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
