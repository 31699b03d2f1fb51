/*
 * Shows an avatar row: an image loaded with Glide from the map's "img" entry plus two text lines
 * from "name" and "content". All rows share one view type and binding class.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AvatarAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AvatarAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Returns the binding class; parent and viewType are not used.
        return ItemAvatarBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAvatarBinding binding = (ItemAvatarBinding) viewBinding;
        // The load runs asynchronously, so the text lines below are set before the image arrives;
        // SIZE_ORIGINAL requests the full image size rather than the view's.
        Glide.with(context)
                .load(String.valueOf(hashMap.get("img")))
                .fitCenter()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
        // String.valueOf shows "null" for a missing "name" or "content" entry.
        binding.txt1.setText(String.valueOf(hashMap.get("name")));
        binding.txt2.setText(String.valueOf(hashMap.get("content")));
    }
}
