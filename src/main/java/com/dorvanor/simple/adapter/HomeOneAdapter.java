/*
 * Binds feature entries into ItemHomeOneBinding rows, each entry being a map with "title",
 * "subtitle" and "icon". HomeOne1Adapter builds this adapter's list and sets its click listener.
 */
package com.dorvanor.simple.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemHomeOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeOneAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returns the position itself as the view type, so no two positions share a type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHomeOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int type, ArrayList<HashMap<String, Object>> list) {
        ItemHomeOneBinding viewbinding = (ItemHomeOneBinding) viewBinding;
        viewbinding.name.setText(String.valueOf(data.get("title")));
        viewbinding.content.setText(String.valueOf(data.get("subtitle")));
        // The "icon" value must be a Drawable or null. Any other type throws ClassCastException,
        // while null clears the image.
        viewbinding.icon.setImageDrawable((Drawable) data.get("icon"));
    }
}
