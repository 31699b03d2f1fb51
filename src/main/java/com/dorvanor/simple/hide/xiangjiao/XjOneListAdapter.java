/*
 * Binds video rows, held as String-to-Object maps, into ItemVideoBinding cells: a title, an
 * optional play count and a cover image loaded by Glide.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class XjOneListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Passes the row list to BaseAdapter. In the fragments, this list is either the parsed list
     * itself or a copy capped at six rows.
     */
    public XjOneListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoBinding.class;
    }

    @Override
    public void onBindView(
            ViewBinding binding,
            HashMap<String, Object> item,
            int position,
            int viewType,
            ArrayList<HashMap<String, Object>> data) {
        ItemVideoBinding itemBinding = (ItemVideoBinding) binding;
        itemBinding.text.setText(String.valueOf(item.get("title")));
        // The count view shows only when the row has a playNum key; a key holding null still shows
        // the text null.
        if (item.containsKey("playNum")) {
            itemBinding.position.setVisibility(View.VISIBLE);
            itemBinding.position.setText(String.valueOf(item.get("playNum")));
        } else {
            itemBinding.position.setVisibility(View.GONE);
        }
        // SIZE_ORIGINAL asks Glide for the cover at its source dimensions, IMMEDIATE puts the
        // request ahead of lower-priority loads, and the cross-fade blends the new image over
        // whatever the view showed before.
        Glide.with(context)
                .load(String.valueOf(item.get("coverpic")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(
                        DrawableTransitionOptions.with(
                                new DrawableCrossFadeFactory.Builder()
                                        .setCrossFadeEnabled(true)
                                        .build()))
                .into(itemBinding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        // Every row uses the single view type 0.
        return 0;
    }
}
