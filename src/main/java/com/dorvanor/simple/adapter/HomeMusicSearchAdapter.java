/*
 * Binds search result rows and highlights at most one of them. Each row is a map whose "SONGNAME"
 * and "ARTIST" values fill the name and content views. The highlighted index is kept in click;
 * setSelection stores a new index and rebinds every row, so both the old and the new row repaint.
 * Card and text colours come from theme attributes, with the md_theme colour resources used as
 * fallbacks when an attribute cannot be resolved.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicKwBinding;
import com.google.android.material.color.MaterialColors;
import com.yuedu.quanben.ai.R;

import java.util.ArrayList;
import java.util.HashMap;

//搜索列表
public class HomeMusicSearchAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Index of the highlighted row. -1 matches no position, so no row is highlighted until
     * setSelection is called.
     */
    private int click = -1;

    public HomeMusicSearchAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returns the position itself as the view type, so no two positions share a type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMusicKwBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int type, ArrayList<HashMap<String, Object>> list) {
        ItemMusicKwBinding viewbinding = (ItemMusicKwBinding) viewBinding;
        // String.valueOf turns a missing key into the text "null" rather than throwing.
        viewbinding.name.setText(String.valueOf(data.get("SONGNAME")));
        viewbinding.content.setText(String.valueOf(data.get("ARTIST")));
        if (click == position) {
            viewbinding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_secondaryContainer)));
        } else {
            viewbinding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceVariant, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_surfaceVariant)));
        }
        viewbinding.name.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
        viewbinding.content.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
    }

    public void setSelection(int i) {
        click = i;
        notifyDataSetChanged();
    }
}
