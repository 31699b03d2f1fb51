/*
 * Binds shared-file rows: the first entry of "fileInfos" supplies the name, and the second line
 * combines a translated type label with the "gmtShare" value. Each position reports its own view
 * type.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemPanOneBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class PanOneAdapter extends BaseAdapter<HashMap<String, Object>> {
    public PanOneAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemPanOneBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemPanOneBinding binding = (ItemPanOneBinding) viewBinding;
        ArrayList<HashMap<String, Object>> strings = GsonFactory.getSingletonGson().
                fromJson(GsonFactory.getSingletonGson().toJson(data.get("fileInfos")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
        // Requires "fileInfos" to hold at least one entry; only the first file's name is shown.
        binding.name.setText(String.valueOf(strings.get(0).get("fileName")));
        StringBuilder builder = new StringBuilder();
        // The replacements map "folder", "file" and a missing type (which String.valueOf renders
        // as "null") to Chinese labels for folder, file and unknown.
        builder.append(String.valueOf(data.get("type")).replace("folder", "文件夹").replace("file", "文件").replace("null", "未知"));
        builder.append("   ");
        // gmtShare is appended as-is after three spaces; a missing value becomes "null".
        builder.append(data.get("gmtShare"));
        binding.content.setText(builder.toString());
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
