/*
 * Shows a list of maps as two-text rows: the "context" value as the name and the "time" value as
 * the content line.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemMusicThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpressAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ExpressAdapter(ArrayList<HashMap<String, Object>> data) {
        //给集合赋值
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemMusicThreeBinding.class; //2.绑定对应的viewbinding
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> model, int position, int viewType, ArrayList<HashMap<String, Object>> holderData) {
        ItemMusicThreeBinding b = (ItemMusicThreeBinding) binding;//3.绑定对应的控件(binding转对应的)
        // String.valueOf shows a missing key as the text "null" instead of throwing.
        b.name.setText(String.valueOf(model.get("context")));
        b.content.setText(String.valueOf(model.get("time")));
    }

    /**
     * Every row gets view type 0, so all rows share one layout and can be recycled into each
     * other.
     */
    @Override
    public int getItemViewType(int position, HashMap<String,Object> content) {
        //此适配器不重写
        return 0;
    }
}
