/*
 * Shows app entries as an icon, a title and one line joining category and size in MB. The values
 * come from each map's "applogo", "apptitle", "categoryname" and "appsize" keys.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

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

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxAppAdapter(ArrayList<HashMap<String, Object>> data) {
        //给集合赋值
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemVxatApkBinding.class; //2.绑定对应的viewbinding
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> model, int position, int viewType, ArrayList<HashMap<String, Object>> holderData) {
        ItemVxatApkBinding b = (ItemVxatApkBinding) binding;//3.绑定对应的控件(binding转对应的)
        // The icon is loaded at its original size, fitted to the view, at immediate priority, with
        // a cross-fade.
        Glide.with(context).load(String.valueOf(model.get("applogo"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(b.image);
        b.name.setText(String.valueOf(model.get("apptitle")));
        // Concatenation prints a missing value as "null"; category Tools and size 12.5 give "Tools
        // 12.5MB".
        b.content.setText(model.get("categoryname") + "   " + model.get("appsize") + "MB");
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> content) {
        // Returns the position itself, so no two rows share a view type value.
        return position;
    }
}
