/*
 * Binds video cards from "vod_name", "vod_remarks" and "vod_pic": two text lines and a poster
 * loaded by Glide. All rows use view type 0.
 */
package com.dorvanor.simple.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MovieOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMovieOneBinding binding = (ItemMovieOneBinding) viewBinding;
        binding.text.setText(String.valueOf(data.get("vod_name")));
        // Any missing key shows as "null", since String.valueOf is applied to the raw map value.
        binding.position.setText(String.valueOf(data.get("vod_remarks")));
        // No placeholder is set, so nothing is shown while the request runs; SIZE_ORIGINAL makes
        // Glide decode at the source's full dimensions, with immediate priority and a cross-fade
        // when the image arrives.
        Glide.with(context).load(String.valueOf(data.get("vod_pic"))).fitCenter()
                .override(SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
