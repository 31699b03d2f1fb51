/*
 * Lists image links. Each "链接" is loaded into the row's image with Glide, and the row also shows
 * the link text, the label "图片", and the "大小" size formatted by Utils.FormetFileSize. Each
 * position reports its own view type, but all rows use the same ItemSniffImageBinding layout.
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
import com.dorvanor.simple.databinding.ItemSniffImageBinding;
import com.dorvanor.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffImageAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffImageAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffImageBinding binding = (ItemSniffImageBinding) itemViewBinding;
        // SIZE_ORIGINAL in both dimensions decodes the picture at its own width and height.
        // fitCenter then scales it into the view with its aspect ratio kept. IMMEDIATE priority
        // puts these loads ahead of lower-priority requests.
        Glide.with(context)
                .asDrawable()
                .load(String.valueOf(map.get("链接")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(binding.image);
        binding.name.setText(String.valueOf(map.get("链接")));
        binding.content.setText("图片");
        // Math.round turns the parsed double into a long, so "2048.6" gives 2049. A missing size
        // arrives as "null" and is turned into "0" before parsing. Any other non-numeric text
        // makes parseDouble throw.
        binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return position;
    }
}
