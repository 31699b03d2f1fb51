/*
 * Fills a list of wallpaper rows with one layout. Each map gives a "title" shown as text and a
 * "url" whose image Glide loads into the row. All rows share view type 0, so any recycled row can
 * be rebound to any position.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemWallpaperOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class PictureBingAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PictureBingAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemWallpaperOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemWallpaperOneBinding binding = (ItemWallpaperOneBinding) itemViewBinding;
        // A missing title shows as the text "null", because String.valueOf renders null that way.
        binding.text.setText(String.valueOf(map.get("title")));
        // No override is set here, so Glide sizes the decode to the image view. fitCenter keeps
        // the aspect ratio inside the view, and the cross-fade animates the new image in.
        Glide.with(context)
                .load(String.valueOf(map.get("url")))
                .fitCenter()
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
}
