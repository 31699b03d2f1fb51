/*
 * Binds live-category cards: "title" as text, "Number" followed by a fixed suffix as a count line,
 * and the "xinimg" URL loaded into the image with Glide. All rows share view type 0.
 */
package com.dorvanor.simple.adapter;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemLiveOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class LiveOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public LiveOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemLiveOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemLiveOneBinding binding = (ItemLiveOneBinding) viewBinding;
        binding.text.setText(String.valueOf(data.get("title")));
        // The concatenation turns a missing "Number" into "null" ahead of the suffix; for example,
        // 12 yields "12个主播".
        binding.position.setText(data.get("Number") + "个主播");
        // Glide shows the launcher icon while loading, decodes at the source's original size
        // instead of the view's, requests immediate priority, and cross-fades the placeholder out
        // as the image fades in.
        Glide.with(context).load(String.valueOf(data.get("xinimg"))).fitCenter().placeholder(R.mipmap.ic_launcher).override(SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
