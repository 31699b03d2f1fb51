/*
 * Shows search results as tiles, each with an image loaded from the map's "img" value and a label
 * from its "name" value.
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
import com.dorvanor.simple.databinding.ItemSgameBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    public GameSearchAdapter(ArrayList<HashMap<String, Object>> data) {
        //给集合赋值
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemSgameBinding.class; //2.绑定对应的viewbinding
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> model, int position, int viewType, ArrayList<HashMap<String, Object>> holderData) {
        ItemSgameBinding b = (ItemSgameBinding) binding;//3.绑定对应的控件(binding转对应的)
        // Glide requests the image at its original size, fits it inside the view, loads it at
        // immediate priority and cross-fades it in. A missing "img" becomes the string "null",
        // which is still passed to Glide as the source.
        Glide.with(context).load(String.valueOf(model.get("img"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(b.image);
        b.text.setText(String.valueOf(model.get("name")));
    }

    /**
     * Every row gets view type 0, so all tiles share one layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> content) {
        //此适配器不重写
        return 0;
    }
}
