/*
 * Binds song rows that may arrive in either of two key schemes and highlights one selected row.
 * The adapter holds the selected index, and setSelection rebinds the old and new rows through
 * notifyItemChanged so that onBindView repaints both. A "more" button forwards clicks to an
 * optional listener, which must be set before rows are bound to take effect on them.
 */
package com.dorvanor.simple.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicKwBinding;
import com.google.android.material.color.MaterialColors;
import com.yuedu.quanben.ai.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    private OnMoreClickListener onMoreClickListener;
    /**
     * Index of the highlighted row; -1 means no row is selected.
     */
    private int selected = -1;

    public MusicAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemMusicKwBinding binding = (ItemMusicKwBinding) viewBinding;
        // Rows carrying "name" use lower-case "name" and "artist"; all others fall back to
        // upper-case "SONGNAME" and "ARTIST".
        if (data.containsKey("name")) {
            binding.name.setText(String.valueOf(data.get("name")));
            binding.content.setText(String.valueOf(data.get("artist")));
        } else {
            binding.name.setText(String.valueOf(data.get("SONGNAME")));
            binding.content.setText(String.valueOf(data.get("ARTIST")));
        }
        if (selected == position) {
            // MaterialColors resolves the theme attribute and uses the colour resource only when
            // the theme lacks that attribute.
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_secondaryContainer)));
            binding.iconCard.setVisibility(View.GONE);
        } else {
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_background)));
            binding.iconCard.setVisibility(View.GONE);
        }
        // Text colours are reset on every bind, so a recycled view always ends with the
        // on-background colour whichever branch ran above.
        binding.name.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
        binding.content.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
        // The listener is attached only if it is already set; rows bound earlier get it on their
        // next bind.
        if (onMoreClickListener != null) {
            binding.more.setOnClickListener(view -> onMoreClickListener.onClick(view, data, position));
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    /**
     * Both the old and the new row are notified so the previous highlight is cleared; for example,
     * moving from 2 to 5 rebinds rows 2 and 5, while selecting 5 again does nothing.
     */
    public void setSelection(int position) {
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    /**
     * Returns -1 when no row has been selected.
     */
    public int getSelection() {
        return selected;
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    public interface OnMoreClickListener {
        /**
         * Receives the tapped view, that row's map, and the position captured when the row was
         * bound.
         */
        void onClick(View view, HashMap<String, Object> data, int position);
    }
}
