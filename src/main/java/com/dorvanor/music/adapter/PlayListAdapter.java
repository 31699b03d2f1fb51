/*
 * Binds playlist cards from maps with name, listencnt and img keys, using the same card layout as
 * the non-header rows of MusicPlayListAdapter but with no header row.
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
import com.dorvanor.simple.databinding.ItemMusicSonglistBinding;
import com.dorvanor.simple.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayListAdapter extends BaseAdapter<HashMap<String, Object>> {
    public PlayListAdapter(ArrayList<HashMap<String, Object>> mData) {
        super(mData);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicSonglistBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMusicSonglistBinding itemBinding = (ItemMusicSonglistBinding) binding;
        itemBinding.name.setText(String.valueOf(itemData.get("name")));
        // listencnt is turned into text by String.valueOf and then parsed by parseInt, so "1200"
        // works, while a missing key or a decimal form such as "1200.0" throws
        // NumberFormatException before formatNum runs.
        itemBinding.listencnt.setText(NumberFormatUtils.formatNum(Integer.parseInt(String.valueOf(itemData.get("listencnt"))), false));
        Glide.with(context).load(String.valueOf(itemData.get("img"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
    }

    /**
     * Returning the position makes each row its own view type; since every type maps to the same
     * layout in onCreateView, this only stops views from being shared across positions.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        return position;
    }
}
