/*
 * Binds rows of a list of string-keyed maps to the ItemPanTwoBinding layout. Each row shows the
 * map's "disk_name" value in the name view and its "update_time" value in the content view, both
 * rendered as compact HTML.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemPanTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class PanTwoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public PanTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemPanTwoBinding binding = (ItemPanTwoBinding) itemViewBinding;
        // String.valueOf turns a missing key into the text "null", and that text is shown.
        // fromHtml renders any tags in the value, so markup such as bold tags appears as styling
        // instead of literal text.
        binding.name.setText(HtmlCompat.fromHtml(String.valueOf(map.get("disk_name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(map.get("update_time")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Each position reports its own view type, but onCreateView ignores viewType and always
        // inflates the same binding.
        return position;
    }
}
