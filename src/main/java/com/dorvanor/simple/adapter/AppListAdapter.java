/*
 * Fills an app row from a map: the "name_all" entry without ".apk", the "size" text, an optional
 * "time" text, a marker shown when that time mentions hours, and a Glide-loaded icon.
 */
package com.dorvanor.simple.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public AppListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> hashMap) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> hashMap, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemAppListBinding binding = (ItemAppListBinding) viewBinding;
        // replace drops every ".apk" in the name, not only a trailing one.
        binding.name.setText(String.valueOf(hashMap.get("name_all")).replace(".apk", ""));
        // The cast requires "size" to hold a CharSequence such as a String; any other type throws
        // ClassCastException.
        binding.size.setText((CharSequence) hashMap.get("size"));
        // String.valueOf makes a missing "time" the text "null", so content is set only for real
        // values and otherwise keeps its earlier text.
        if (!String.valueOf(hashMap.get("time")).equals("null")) {
            binding.content.setText(String.valueOf(hashMap.get("time")));
        }
        // st shows only when the time contains 小时 (Chinese for hours); both branches set
        // visibility, so the earlier state is always overwritten.
        if (String.valueOf(hashMap.get("time")).contains("小时")) {
            binding.st.setVisibility(View.VISIBLE);
        } else {
            binding.st.setVisibility(View.GONE);
        }
        // The icon URL is a fixed base plus the "ico" entry, and a missing entry appends "null";
        // it loads at original size with immediate priority and a cross-fade.
        Glide.with(context)
                .load("https://image.woozooo.com/image/ico/" + hashMap.get("ico"))
                .fitCenter()
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.imageview1);
    }
}
