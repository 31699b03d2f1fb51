/*
 * Shows one image per row, loaded with Glide from the map's "thumb" entry into the
 * ItemAvatarTwoBinding layout; each row's view type equals its position.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemAvatarTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarTwoAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        // Position 4 gives type 4, so no two rows share a type, though onCreateView returns the
        // same binding for all.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAvatarTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAvatarTwoBinding binding = (ItemAvatarTwoBinding) viewBinding;
        // A missing "thumb" loads from the text "null"; the image is fitted centered at original
        // size, at immediate priority, with a cross-fade.
        Glide.with(context)
                .load(String.valueOf(hashMap.get("thumb")))
                .fitCenter()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }
}
