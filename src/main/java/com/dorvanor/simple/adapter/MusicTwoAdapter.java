/*
 * Binds song cards: "name" as the title, the "artist" string list as the second line, and the
 * "pic_url" image loaded by Glide at original size with a cross-fade. Each position reports its
 * own view type.
 */
package com.dorvanor.simple.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicTwoBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MusicTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MusicTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get("name")));
        // The "artist" value is round-tripped through JSON into an ArrayList of Strings, so it is
        // expected to be an array of plain strings.
        ArrayList<String> artist = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("artist")), new TypeToken<ArrayList<String>>() {
        }.getType());
        // Arrays.toString keeps the brackets and commas: artists A and B display as "[A, B]".
        binding.content.setText(Arrays.toString(artist.toArray(new String[0])));
        // No placeholder is set; SIZE_ORIGINAL decodes at the source's own dimensions, and
        // IMMEDIATE priority asks Glide to run this request ahead of normal-priority ones.
        Glide.with(context).load(String.valueOf(data.get("pic_url"))).fitCenter().override(SIZE_ORIGINAL).
                priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true).build())).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
