/*
 * Lists audio links in the ItemSniffAudioBinding layout. Each row shows the "链接" link, the fixed
 * label "音频", and the "大小" value formatted as a size by Utils.FormetFileSize.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemSniffAudioBinding;
import com.dorvanor.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class SniffAudioAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffAudioAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffAudioBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffAudioBinding binding = (ItemSniffAudioBinding) itemViewBinding;
        binding.name.setText(String.valueOf(map.get("链接")));
        binding.content.setText("音频");
        // A missing size becomes "null", is replaced by "0", and shows as size 0. "512.7" rounds
        // to 513. Text that is not a number makes parseDouble throw.
        binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Each position gets its own view type, while onCreateView always returns the same
        // binding.
        return position;
    }
}
