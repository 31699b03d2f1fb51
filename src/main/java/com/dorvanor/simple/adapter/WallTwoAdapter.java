/*
 * Binds each map into an ItemWallTwoBinding image only. The "img" value has "&imageView2/3/h/360"
 * appended by string concatenation, so a missing key yields "null" followed by that suffix. Glide
 * loads the result at original size, crops it to fill the view and cross-fades it in.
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
import com.dorvanor.simple.databinding.ItemWallTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallTwoAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // One binding class serves every view type, so the same layout is inflated for all rows.
        return ItemWallTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // Safe to cast only while onCreateView keeps returning ItemWallTwoBinding.
        ItemWallTwoBinding itemBinding = (ItemWallTwoBinding) binder;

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
     * Each row's view type equals its position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
