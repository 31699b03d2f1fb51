/*
 * Binds string-keyed maps into ItemImageOneBinding rows. It sets the "名称" value as the title and
 * loads the "图片" value into the image, fitted inside its view with a cross-fade.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemImageOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public VideoParseAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // The cast relies on onCreateView naming ItemImageOneBinding for every view type.
        ItemImageOneBinding itemBinding = (ItemImageOneBinding) binder;

        // 加载图像
        itemBinding.title.setText(String.valueOf(item.get("名称")));
        // fitCenter scales the whole image to fit inside the view at its aspect ratio. IMMEDIATE
        // asks Glide to run this request ahead of lower-priority ones, and the cross-fade fades
        // the old drawable out as the new one fades in.
        Glide.with(context)
                .load(String.valueOf(item.get("图片")))
                .fitCenter()
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
    }

    /**
     * Returns 0 for every position, so all rows share a single view type.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
