/*
 * Binds maps with "img", "name" and "time" keys into ItemVxatApkBinding rows. The image loads at
 * its original pixel size, fitted inside its view. Both text values are parsed as HTML, so tags in
 * them show as styling rather than raw markup.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemVxatApkBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VxatApkAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VxatApkAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVxatApkBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // The cast holds only because onCreateView returns ItemVxatApkBinding for each view type.
        ItemVxatApkBinding itemBinding = (ItemVxatApkBinding) binder;

        // 加载图像
        Glide.with(context)
                .load(String.valueOf(item.get("img")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
        // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks rather
        // than blank lines. A missing key becomes the text "null" before parsing.
        itemBinding.name.setText(HtmlCompat.fromHtml(String.valueOf(item.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The "time" value is what fills the content view.
        itemBinding.content.setText(HtmlCompat.fromHtml(String.valueOf(item.get("time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Returns the position, giving every row its own view type value.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
