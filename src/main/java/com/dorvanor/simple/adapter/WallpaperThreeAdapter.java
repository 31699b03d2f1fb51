/*
 * Binds maps into ItemWallpaperThreeBinding rows showing only an image. The "img" value is
 * concatenated with the fixed "&imageView2/3/h/360" text, loaded at original size and
 * center-cropped to fill the view.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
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

public class WallpaperThreeAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperThreeAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // The same binding class is returned whatever viewType is passed.
        return ItemWallpaperThreeBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // The cast holds because onCreateView always names ItemWallpaperThreeBinding.
        ItemWallpaperThreeBinding itemBinding = (ItemWallpaperThreeBinding) binder;

        // 加载图像
        Glide.with(context)
                .load(item.get("img") + "&imageView2/3/h/360")
                .centerCrop()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
    }

    /**
     * Returns 0 for every row, unlike WallOneAdapter and WallTwoAdapter, which load images the
     * same way but return the position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
