package com.dorvanor.simple.hide.chiguawang;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemVideoBinding;

import java.util.ArrayList;
import java.util.HashMap;

//吃瓜帖子列表：title 与封面 cover
public class CgwOneListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public CgwOneListAdapter(ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> data) {
        ItemVideoBinding binding = (ItemVideoBinding) viewBinding;
        binding.text.setText(String.valueOf(item.get("title")));
        binding.position.setVisibility(View.GONE);
        Glide.with(context).load(String.valueOf(item.get("cover"))).into(binding.image);
    }
}
