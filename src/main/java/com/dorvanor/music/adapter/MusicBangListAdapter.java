/*
 * Binds a numbered chart of songs for a RecyclerView, reading the same two map shapes as the song
 * list adapter but showing only text: title, artist and a 1-based rank. Selection state and the
 * more-button listener work as they do there, through setSelection and setOnMoreClickListener.
 */
package com.dorvanor.music.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicBangListBinding;
import com.google.android.material.color.MaterialColors;
import com.lxj.xpopup.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicBangListAdapter extends BaseAdapter<HashMap<String, Object>> {
    private int selected = -1; //当前选择的索引
    private OnMoreClickListener onMoreClickListener;

    public MusicBangListAdapter(ArrayList<HashMap<String, Object>> mData) {
        super(mData);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicBangListBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> itemData, int position, int viewType, ArrayList<HashMap<String, Object>> arrayList) {
        ItemMusicBangListBinding itemBinding = (ItemMusicBangListBinding) binding;

        // Maps with a lowercase "name" key use name and artist; all others fall back to the
        // uppercase SONGNAME and ARTIST keys, and a missing key shows as the text "null".
        if (itemData.containsKey("name")) {
            itemBinding.name.setText(String.valueOf(itemData.get("name")));
            itemBinding.content.setText(String.valueOf(itemData.get("artist")));
        } else {
            itemBinding.name.setText(String.valueOf(itemData.get("SONGNAME")));
            itemBinding.content.setText(String.valueOf(itemData.get("ARTIST")));
        }

        // The rank comes from the adapter position, so position 0 shows "1"; it follows list
        // order, not any value in the map.
        itemBinding.text.setText(String.valueOf(position + 1));

        // R here is the popup library's resource class, which supplies the colorOnBackground
        // attribute; the fallback colour comes from the app's own R.
        itemBinding.name.setTextColor(MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
        itemBinding.content.setTextColor(MaterialColors.getColor(context, R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));

        if (onMoreClickListener != null) {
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
     * Passing the current index again is ignored; any other value redraws the old row and the new
     * row.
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

    @Override
    public int getItemViewType(int position, HashMap<String, Object> itemData) {
        return 0;
    }
}
