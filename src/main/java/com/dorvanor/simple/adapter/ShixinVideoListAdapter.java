/*
 * Shows a list of items in the ItemShixinVideoListBinding layout under one shared view type. Each
 * item shows its "vod_name" as text, and Glide loads its "vod_pic" address as the image.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemShixinVideoListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ShixinVideoListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ShixinVideoListAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShixinVideoListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemShixinVideoListBinding binding = (ItemShixinVideoListBinding) itemViewBinding;
        // A missing name shows as the text "null", because String.valueOf renders null that way.
        binding.text.setText(String.valueOf(map.get("vod_name")));
        // The picture is requested at its original pixel size and then fitted inside the view with
        // its aspect ratio kept. It loads at immediate priority and cross-fades in when it
        // arrives.
        Glide.with(context)
                .load(String.valueOf(map.get("vod_pic")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returning 0 for every row lets RecyclerView reuse any row's views for any position.
        return 0;
    }
}
