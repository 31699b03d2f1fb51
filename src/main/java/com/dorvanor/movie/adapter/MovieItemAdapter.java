/*
 * Binds one poster card per subject map: the title text, a badge, and the cover image loaded
 * through Glide. The badge shows episodes_info if present, otherwise rate with a suffix, otherwise
 * it is hidden.
 */
package com.dorvanor.movie.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMovieOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class MovieItemAdapter extends BaseAdapter<HashMap<String, Object>> {
    public MovieItemAdapter(ArrayList< HashMap<String, Object>> listmap) {
        super(listmap);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding t, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> lists) {
        final ItemMovieOneBinding binding = (ItemMovieOneBinding) t;
        binding.text.setText(String.valueOf(map.get("title")));
        // A missing key or an empty-string value counts as empty.
        // episodes_info wins over rate when both are present.
        if (map.get("episodes_info") != null && !TextUtils.isEmpty(String.valueOf(map.get("episodes_info")))) {
            binding.position.setVisibility(View.VISIBLE);
            binding.position.setText(String.valueOf(map.get("episodes_info")));
        } else if (map.get("rate") != null && !TextUtils.isEmpty(String.valueOf(map.get("rate")))) {
            binding.position.setVisibility(View.VISIBLE);
            // The rate value is shown with a one-character suffix appended.
            binding.position.setText(map.get("rate")+"分");
        } else {
            // The badge must be hidden explicitly here, because every card shares one view type
            // and a recycled view may still carry a visible badge from another position; GONE also
            // frees the badge's layout space.
            binding.position.setVisibility(View.GONE);
        }
        // Fetches the cover URL at its original size with immediate priority, fits it into the
        // image view, and cross-fades from any drawable already shown there.
        Glide.with(context).
                load(String.valueOf(map.get("cover"))).
                        fitCenter().
                        override(Target.SIZE_ORIGINAL).
                        priority(Priority.IMMEDIATE).
                        transition(DrawableTransitionOptions.with
                                (new DrawableCrossFadeFactory.Builder().
                                        setCrossFadeEnabled(true).build())).
                    into(binding.image);

    }

    /**
     * All cards share one view type, so any card view can be recycled for any position.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }

}
