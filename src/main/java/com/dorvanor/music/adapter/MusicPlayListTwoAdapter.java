/*
 * Binds the nested chart list shown in the playlist header: each map gives a title from "name" and
 * an image address from "pic2". Clicks are handled by the listener the header sets through
 * BaseAdapter's setOnItemClickListener.
 */
package com.dorvanor.music.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemPlayListTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicPlayListTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicPlayListTwoAdapter(ArrayList<HashMap<String, Object>> mData) {
        super(mData);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPlayListTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemPlayListTwoBinding itemBinding = (ItemPlayListTwoBinding) binding;
        itemBinding.title.setText(String.valueOf(itemData.get("name")));
        // pic2 is loaded at its original size and cross-faded in; a missing key becomes the string
        // "null" and is passed to Glide as it is.
        Glide.with(context).load(String.valueOf(itemData.get("pic2"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
    }

    /**
     * Each position gets its own view type, so item views are not reused between rows.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        return position;
    }
}
