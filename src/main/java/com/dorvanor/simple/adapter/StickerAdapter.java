/*
 * Shows sticker images in the ItemImageStickerBinding layout. Each address is a fixed host prefix
 * followed by the map's "path" value, and Glide decodes the image at the width and height stored
 * in the same map.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemImageStickerBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {

    public StickerAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageStickerBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemImageStickerBinding binding = (ItemImageStickerBinding) itemViewBinding;
        // The stored "width" and "height" are parsed and rounded before being passed to override;
        // for example, 240.0 and 180.4 give 240 by 180. A missing or non-numeric width or height
        // makes parseDouble throw. A missing path puts the text "null" into the address.
        Glide.with(context).load("https://image.dbbqb.com/" + map.get("path")).fitCenter().override((int) Math.round(Double.parseDouble(String.valueOf(map.get("width")))), (int) Math.round(Double.parseDouble(String.valueOf(map.get("height"))))).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Each position reports its own view type, but onCreateView always returns the same
        // binding.
        return position;
    }
}
