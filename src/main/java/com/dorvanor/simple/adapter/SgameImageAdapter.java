/*
 * Shows a list of images in the ItemWallpaperThreeBinding layout and loads each map's "img" value
 * through Glide. Every row shares view type 0, so any recycled row can be reused for any position.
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
import com.dorvanor.simple.databinding.ItemWallpaperThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SgameImageAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperThreeBinding binding = (ItemWallpaperThreeBinding) itemViewBinding;
        // override(SIZE_ORIGINAL) asks Glide for the image at its own pixel size instead of the
        // view's size. fitCenter then scales it into the view with its aspect ratio kept. The load
        // runs at immediate priority and cross-fades the new image in.
        Glide.with(context)
                .load(String.valueOf(map.get("img")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
}
