/*
 * Binds task rows, each a string-keyed map, into an ItemTaskBinding layout. onCreateView names the
 * binding class. onBindView casts the binding it is handed back to that class, loads the "图片"
 * value as an image and sets the "标题" and "内容" values as the name and body text.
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
import com.dorvanor.simple.databinding.ItemTaskBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class TaskAdapter extends BaseAdapter<HashMap<String, Object>> {

    public TaskAdapter(@Nullable ArrayList<HashMap<String, Object>> mList) {
        super(mList);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemTaskBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binder, HashMap<String, Object> item, int viewType, int position, ArrayList<HashMap<String, Object>> groupItem) {
        // The cast holds because onCreateView returns ItemTaskBinding for every view type.
        ItemTaskBinding itemBinding = (ItemTaskBinding) binder;

        // 加载图像
        Glide.with(context)
                .asDrawable()
                .load(String.valueOf(item.get("图片")))
                .fitCenter()
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(itemBinding.image);
        // String.valueOf turns a missing key into the literal text "null" rather than throwing.
        itemBinding.name.setText(String.valueOf(item.get("标题")));
        itemBinding.content.setText(String.valueOf(item.get("内容")));
    }

    /**
     * Returns the position itself, so each row gets a distinct view type value.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
