/*
 * Lists video links in the ItemSniffVideoBinding layout. Each row shows the "链接" text, the label
 * "视频", and a formatted "大小" size. The thumbnail is built by Utils.getVideoThumbnail on a
 * background thread.
 */
package com.dorvanor.simple.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemSniffVideoBinding;
import com.dorvanor.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class SniffVideoAdapter extends BaseAdapter<HashMap<String, Object>> {

    public SniffVideoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSniffVideoBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        ItemSniffVideoBinding binding = (ItemSniffVideoBinding) itemViewBinding;
        // The text fields below are set at once, while the thumbnail arrives later. The bitmap is
        // posted back with runOnUiThread because views must be touched on the UI thread, and that
        // cast requires the adapter's context to be an Activity.
        String link = String.valueOf(map.get("链接"));
        binding.image.setTag(link);
        binding.image.setImageDrawable(null);
        Executors.newCachedThreadPool().execute(() -> {
            Bitmap bitmap = Utils.getVideoThumbnail(link);
            ((Activity) context).runOnUiThread(() -> {
                if (link.equals(binding.image.getTag()))
                    binding.image.setImageBitmap(bitmap);
            });
        });
        binding.name.setText(String.valueOf(map.get("链接")));
        binding.content.setText("视频");
        // A missing size turns into "null", then "0", and shows as 0. A fractional value is
        // rounded to the nearest whole number before formatting.
        binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        return position;
    }
}
