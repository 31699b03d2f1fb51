/*
 * Binds maps into ItemWallpaperOneBinding rows. The "name" value goes into the text view, and the
 * "cover" value loads as an image at its original size, fitted inside the view with a cross-fade
 * and immediate priority.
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
import com.dorvanor.simple.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WallpaperOneAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Returns the binding class rather than an inflated view, the same for every viewType.
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // The cast matches the binding class named in onCreateView.
        ItemWallpaperOneBinding itemBinding = (ItemWallpaperOneBinding) binder;

        // The text is set before the image request starts. A missing "name" shows as "null".
        itemBinding.text.setText(String.valueOf(item.get("name")));

        // 加载图像
        Glide.with(context)
                .load(String.valueOf(item.get("cover")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
    }

    /**
     * Returns the position, so no two rows report the same view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
