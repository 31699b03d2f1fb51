/*
 * Shows each map's name entry as a centered label on a card and highlights at most one card as
 * selected. The selected position lives only in this adapter: setSelection stores it and asks the
 * list to rebind the old and new cards, and onBindView picks each card's background by comparing
 * its position with it.
 */
package com.dorvanor.movie.adapter;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMovieButtonFlBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.yuedu.quanben.ai.R;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MovieButtonAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Position of the highlighted card; -1 means no card is highlighted yet.
    private int selected = -1;

    public MovieButtonAdapter(ArrayList< HashMap<String,Object> > lists) {
        super(lists);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemMovieButtonFlBinding.class;
    }

    @Override
    public void onBindView(ViewBinding t, HashMap<String, Object> map, int position, int viewType, ArrayList<HashMap<String, Object>> lists) {
        final ItemMovieButtonFlBinding binding = (ItemMovieButtonFlBinding) t;
        binding.text.setText(String.valueOf(map.get("name")));
        binding.text.setGravity(Gravity.CENTER);
        Utils.CardViewShape(context,binding.getRoot(),0,22,0,22);
        // Both colours are theme attributes resolved through MaterialColors, which falls back to
        // the given colour resource when the theme does not define the attribute.
        if (selected == position) {
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context,R.attr.colorSecondaryContainer , ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_secondaryContainer)));
        } else {
            binding.getRoot().setCardBackgroundColor(MaterialColors.getColor(context,android.R.attr.colorBackground , ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_background)));
        }

    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return 0;
    }
    // Passing the current position does nothing. Otherwise, e.g. moving from 2 to 5, card 2 is
    // rebound with the plain background and card 5 with the highlight.
    public void setSelection(int position) {
        if (selected != position) {
            notifyItemChanged(selected);
            selected = position;
            notifyItemChanged(selected);
        }
    }
}
