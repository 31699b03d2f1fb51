/*
 * Shows a list of entries, each with a "cname" label above a picture. The picture's address is
 * built from the map's "ename" value. All rows share one layout and view type 0.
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

public class SgameQueryAdapter extends BaseAdapter<HashMap<String, Object>> {
    public SgameQueryAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSgameBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemSgameBinding binding = (ItemSgameBinding) itemViewBinding;
        // A missing "cname" shows as the text "null".
        binding.text.setText(String.valueOf(map.get("cname")));
        // The "ename" value is turned into text and every ".0" is removed, so a number held as
        // 105.0 becomes "105" and the address ends in "/105/105.jpg". The same text fills both
        // path segments. The image is loaded at its own pixel size and fitted to the view.
        Glide.with(context)
                .load("https://game.gtimg.cn/images/yxzj/img201606/heroimg" + "/" + String.valueOf(map.get("ename")).replace(".0", "") + "/" + String.valueOf(map.get("ename")).replace(".0", "") + ".jpg")
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
}
