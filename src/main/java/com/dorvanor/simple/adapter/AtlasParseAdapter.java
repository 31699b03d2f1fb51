/*
 * Shows one image per row, loading the map's "img" entry with Glide into the item's image view;
 * every row uses the same view type and binding class.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AtlasParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AtlasParseAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // A single type for all rows, since every row has the same layout.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemImageBinding binding = (ItemImageBinding) viewBinding;
        // A missing "img" becomes the string "null" as the load source. The image is fitted
        // centered, requested at its original size instead of the view's, loaded at immediate
        // priority, and cross-faded in.
        Glide.with(context)
                .load(String.valueOf(hashMap.get("img")))
                .fitCenter()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }
}
