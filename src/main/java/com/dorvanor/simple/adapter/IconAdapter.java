/*
 * Binds icon rows by showing the map's "name" and parsing its "show_svg" string into an SVG for
 * the image view; all rows share view type 0.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemIconBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class IconAdapter extends BaseAdapter<HashMap<String, Object>> {
    public IconAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemIconBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemIconBinding binding = (ItemIconBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get("name")));
        try {
            // A missing "show_svg" key becomes the string "null", which fails to parse like any
            // other malformed markup.
            SVG svg = SVG.getFromString(String.valueOf(data.get("show_svg")));
            binding.img.setSVG(svg);
        } catch (SVGParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        return 0;
    }
}
