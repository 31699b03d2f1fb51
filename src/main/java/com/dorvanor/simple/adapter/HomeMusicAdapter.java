/*
 * Shows a song list of "name" and "artist" values and highlights one selected row. setSelection
 * stores the selected position and redraws every row. Each bind compares its position with it,
 * giving the selected card the secondary-container colour and every other card the surface-variant
 * colour.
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

public class HomeMusicAdapter extends BaseAdapter<HashMap<String, Object>> {
    /**
     * -1 matches no position, so no row is highlighted until setSelection is called.
     */
    private int selected = -1;

    public HomeMusicAdapter(ArrayList<HashMap<String, Object>> data) {
        //给集合赋值
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicKwBinding.class; //2.绑定对应的viewbinding
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> model, int position, int viewType, ArrayList<HashMap<String, Object>> holderData) {
        ItemMusicKwBinding b = (ItemMusicKwBinding) binding;//3.绑定对应的控件(binding转对应的)
        b.name.setText(String.valueOf(model.get("name")));
        b.content.setText(String.valueOf(model.get("artist")));
        // Both branches set a colour because a reused card may still carry the other state's
        // colour.
        if (selected == position) {
            b.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSecondaryContainer, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_secondaryContainer)));
        } else {
            b.getRoot().setCardBackgroundColor(MaterialColors.getColor(context, R.attr.colorSurfaceVariant, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_surfaceVariant)));
        }
        // Text colour comes from the theme's colorOnBackground attribute; the app's onBackground
        // colour is used when the theme does not resolve it.
        b.name.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
        b.content.setTextColor(MaterialColors.getColor(context, com.lxj.xpopup.R.attr.colorOnBackground, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_onBackground)));
    }

    /**
     * The whole list is redrawn because both the old and the new selected rows need rebinding. A
     * position outside the list simply leaves no row highlighted.
     */
    public void setSelection(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> content) {
        // Returns the position itself, so no two rows share a view type value.
        return position;
    }

}
