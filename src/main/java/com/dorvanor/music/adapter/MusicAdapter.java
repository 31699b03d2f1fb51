/*
 * Binds song rows for a RecyclerView from loosely typed maps that come in two shapes. Maps with a
 * lowercase "name" key carry a name, an artist and a full image address in "img". All other maps
 * carry uppercase SONGNAME and ARTIST keys plus short picture paths, which are joined to fixed
 * base addresses. BaseAdapter asks onCreateView for the binding class and calls onBindView for
 * each row, which fills the text, picks the cover, applies theme text colours and attaches the
 * more-button listener. The selected index is kept here and changed only through setSelection,
 * which asks the list to redraw the rows involved.
 */
package com.dorvanor.music.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicKwBinding;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * Index of the highlighted row, where -1 means none; only getSelection reads it and only
     * setSelection writes it.
     */
    private int selected = -1; //当前选择的索引
    /**
     * Read when a row is bound, so rows bound while it is null get no click handler on the more
     * button until they are bound again.
     */
    private OnMoreClickListener onMoreClickListener;

    public MusicAdapter(ArrayList<HashMap<String, Object>> mData) {
        super(mData);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMusicKwBinding itemBinding = (ItemMusicKwBinding) binding;

        // The "name" key decides which map shape is read; in that shape the cover card is shown
        // only when an "img" key is also present.
        if (itemData.containsKey("name")) {
            itemBinding.name.setText(String.valueOf(itemData.get("name")));
            itemBinding.content.setText(String.valueOf(itemData.get("artist")));
            Glide.with(context).load(String.valueOf(itemData.get("img"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
            if (itemData.containsKey("img")) {
                itemBinding.iconCard.setVisibility(View.VISIBLE);
                Glide.with(context).load(String.valueOf(itemData.get("img"))).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
            } else {
                itemBinding.iconCard.setVisibility(View.GONE);
            }
        } else {
            itemBinding.iconCard.setVisibility(View.VISIBLE);
            itemBinding.name.setText(String.valueOf(itemData.get("SONGNAME")));
            itemBinding.content.setText(String.valueOf(itemData.get("ARTIST")));
            // Prefer the album cover, then the artist picture, then the app icon
            if (itemData.containsKey("web_albumpic_short") && !TextUtils.isEmpty(String.valueOf(itemData.get("web_albumpic_short")))) {
                // Every "120" in the short path is replaced with "240" before it is appended, so
                // "120/a.jpg" loads as "240/a.jpg"; paths without "120" are appended unchanged.
                if (String.valueOf(itemData.get("web_albumpic_short")).contains("120")) {
                    Glide.with(context).load("https://img4.kuwo.cn/star/albumcover/" + String.valueOf(itemData.get("web_albumpic_short")).replace("120", "240")).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
                } else {
                    Glide.with(context).load("https://img4.kuwo.cn/star/albumcover/" + itemData.get("web_albumpic_short")).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
                }
            } else if (itemData.containsKey("web_artistpic_short") && !TextUtils.isEmpty(String.valueOf(itemData.get("web_artistpic_short")))) {
                if (String.valueOf(itemData.get("web_artistpic_short")).contains("120")) {
                    Glide.with(context).load("https://img1.kuwo.cn/star/starheads/" + String.valueOf(itemData.get("web_artistpic_short")).replace("120", "240")).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
                } else {
                    Glide.with(context).load("https://img1.kuwo.cn/star/starheads/" + itemData.get("web_artistpic_short")).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
                }
            } else {
                // With neither path present, the bundled launcher icon is loaded through Glide, so
                // it gets the same cross-fade as a remote cover.
                Glide.with(context).load(R.mipmap.ic_launcher).fitCenter().override(Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())).into(itemBinding.image);
            }
        }

        // colorOnBackground is resolved from the current theme, and md_theme_onBackground is used
        // only when the theme does not define that attribute.
        itemBinding.name.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)));
        itemBinding.content.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, R.color.md_theme_onBackground)));

        if (onMoreClickListener != null) {
            // The position is captured at bind time, so a row that moves without being rebound
            // reports its old index to the listener.
            itemBinding.more.setOnClickListener(v -> onMoreClickListener.onClick(v, itemData, position));
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public interface OnMoreClickListener {
        void onClick(View v, HashMap<String, Object> itemData, int position);
    }

    /**
     * Does nothing when the position is already selected; otherwise the old row and then the new
     * one are marked changed, so moving from 2 to 5 redraws rows 2 and 5.
     */
    public void setSelection(int position) {
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }

    public int getSelection() {
        return selected;
    }

    /**
     * Only one row layout exists, so every position shares view type 0 and rows recycle into one
     * another.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        return 0;
    }
}
