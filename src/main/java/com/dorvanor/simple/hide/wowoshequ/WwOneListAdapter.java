/*
 * Binds each video row map into an ItemVideoBinding view. The title comes from videoName and the
 * cover from videoCover, loaded with Glide. The play count label is shown only when the row has a
 * playNum key. All rows share one view type.
 */
package com.dorvanor.simple.hide.wowoshequ;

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

public class WwOneListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public WwOneListAdapter(ArrayList<HashMap<String, Object>> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> stringObjectHashMap) {
        // Every row uses the same layout, so the binding class below does not depend on viewType.
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> data, int position,
                              int itemType, ArrayList<HashMap<String, Object>> datas) {
        ItemVideoBinding dataBinding = (ItemVideoBinding) binding;

        dataBinding.text.setText(String.valueOf(data.get("videoName")));
        // Visibility is set in both branches because recycled views keep the state of the row they
        // last showed.
        if (data.containsKey("playNum")) {
            dataBinding.position.setVisibility(View.VISIBLE);
            dataBinding.position.setText(String.valueOf(data.get("playNum")));
        } else {
            // GONE removes the label from the layout, so rows without a count collapse that space.
            dataBinding.position.setVisibility(View.GONE);
        }

        // Loads the cover at its original size and fits it centered into the image view, at
        // immediate priority and with a cross-fade.
        Glide.with(context)
                .load(String.valueOf(data.get("videoCover")))
                .fitCenter()
                .override(Target.SIZE_ORIGINAL)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions
                        .with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(dataBinding.image);

    }
}
