/*
 * Shows entries by their "title" value and a creation date formatted as year, month and day.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicKwBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> data) {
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
        b.name.setText(String.valueOf(model.get("title")));
        // createTime is parsed as a double and rounded to milliseconds since the epoch, so "1.5E3"
        // becomes 1500. A missing value becomes "null" and makes Double.parseDouble throw
        // NumberFormatException.
        Date createTime = new Date(Math.round(Double.parseDouble(String.valueOf(model.get("createTime")))));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        b.content.setText(simpleDateFormat.format(createTime));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> content) {
        // Returns the position itself, so no two rows share a view type value.
        return position;
    }
}
