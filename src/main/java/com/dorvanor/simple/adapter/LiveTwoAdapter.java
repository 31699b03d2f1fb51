/*
 * Binds live cards with a "title" text and an "img" picture loaded through Glide; every row
 * reports view type 0.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemLiveTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public LiveTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemLiveTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        // The cast relies on onCreateView returning ItemLiveTwoBinding for every view type.
        ItemLiveTwoBinding binding = (ItemLiveTwoBinding) viewBinding;
        binding.text.setText(String.valueOf(data.get("title")));
        // Unlike LiveOneAdapter there is no override, so Glide sizes the decode to the image view;
        // the launcher icon serves as the placeholder, and enabling cross-fade lets it fade out
        // while the loaded picture fades in.
        Glide.with(context).load(String.valueOf(data.get("img"))).fitCenter().placeholder(R.mipmap.ic_launcher).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
