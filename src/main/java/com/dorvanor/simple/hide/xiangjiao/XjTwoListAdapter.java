/*
 * Binds each topic row: its name, a button that opens XjListActivity with the row's name, intro
 * and id, and a nested two-column grid of the row's videos shown with XjOneListAdapter. Tapping a
 * video in that grid opens XjPlayerActivity with its play URL and title, and all rows share one
 * view type.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemXjTwoBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class XjTwoListAdapter extends BaseAdapter<HashMap<String, Object>> {

    public XjTwoListAdapter(ArrayList<HashMap<String, Object>> listmap) {
        super(listmap);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemXjTwoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> listmap) {
        ItemXjTwoBinding itemBinding = (ItemXjTwoBinding) binding;
        // The row's vodrows is converted to a typed list on every bind, through a JSON round trip
        // because Gson leaves nested values as generic maps.
        ArrayList<HashMap<String, Object>> listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(item.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());

        itemBinding.title.setText(String.valueOf(item.get("spname")));

        itemBinding.go.setOnClickListener(v -> {
            Intent intent = new Intent(context, XjListActivity.class);
            intent.putExtra("title", String.valueOf(item.get("spname")));
            intent.putExtra("subtitle", String.valueOf(item.get("intro")));
            intent.putExtra("id", String.valueOf(item.get("spid")));
            context.startActivity(intent);
        });

        // A new inner adapter and layout manager are built on each bind, so a rebound row always
        // shows its current item's videos.
        XjOneListAdapter adapter = new XjOneListAdapter(listmap1);
        adapter.setOnItemClickListener((v, item1, position1) -> {
            Intent intent = new Intent();
            // Looks the video up by position in this row's list rather than through item1.
            intent.putExtra("url", String.valueOf(listmap1.get(position1).get("play_url")));
            intent.putExtra("title", String.valueOf(listmap1.get(position1).get("title")));
            intent.putExtra("islive", false);
            intent.setClass(context, XjPlayerActivity.class);
            context.startActivity(intent);
        });

        itemBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        itemBinding.rv.setAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return 0;
    }
}
