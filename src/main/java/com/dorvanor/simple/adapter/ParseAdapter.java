/*
 * Shows a mixed list of sniffed media links and picks one of three row layouts for each map.
 * getItemViewType reads the "类型" value to choose image (0), video (1) or audio (2). onCreateView
 * maps that number to a binding class, and onBindView casts to the matching binding using the same
 * number, so the three numbers must agree across all three methods. Every row shows the "链接" link
 * and a formatted "大小" size. Image rows load the picture itself, and video rows get a thumbnail
 * built off the UI thread.
 */
package com.dorvanor.simple.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemSniffAudioBinding;
import com.dorvanor.simple.databinding.ItemSniffImageBinding;
import com.dorvanor.simple.databinding.ItemSniffVideoBinding;
import com.dorvanor.simple.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class ParseAdapter extends BaseAdapter<HashMap<String, Object>> {

    public ParseAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return ItemSniffImageBinding.class;
        if (viewType == 1)
            return ItemSniffVideoBinding.class;
        if (viewType == 2)
            return ItemSniffAudioBinding.class;
        // Any other view type falls back to the image layout, which matches the fallback in
        // getItemViewType.
        return ItemSniffImageBinding.class;
    }

    @Override
    public void onBindView(ViewBinding itemViewBinding, HashMap<String, Object> map, int position, int itemType, ArrayList<HashMap<String, Object>> list) {
        if (itemType == 0) {
            ItemSniffImageBinding binding = (ItemSniffImageBinding) itemViewBinding;
            // Loads the link at the picture's own pixel size instead of the view's size, fits it
            // inside the view, and cross-fades it in at immediate priority.
            Glide.with(context)
                    .asDrawable()
                    .load(String.valueOf(map.get("链接")))
                    .fitCenter()
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .priority(Priority.IMMEDIATE)
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .into(binding.image);
            binding.content.setText("图片");
            binding.name.setText(String.valueOf(map.get("链接")));
            // A missing size comes out of String.valueOf as "null" and becomes "0", so it shows as
            // 0. A value like "1536.0" rounds to 1536. Any other non-numeric text makes
            // parseDouble throw NumberFormatException.
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
        }
        if (itemType == 1) {
            ItemSniffVideoBinding binding = (ItemSniffVideoBinding) itemViewBinding;
            // The thumbnail is built on a background thread and posted back through runOnUiThread.
            // The text fields below are filled at once, and the image arrives later. The cast
            // requires the adapter's context to be an Activity.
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
            binding.content.setText("视频");
            binding.name.setText(String.valueOf(map.get("链接")));
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
        }
        if (itemType == 2) {
            ItemSniffAudioBinding binding = (ItemSniffAudioBinding) itemViewBinding;
            binding.name.setText(String.valueOf(map.get("链接")));
            binding.content.setText("音频");
            binding.size.setText(Utils.FormetFileSize(Math.round(Double.parseDouble(String.valueOf(map.get("大小")).replace("null", "0")))));
        }
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Matching is by substring, so a value such as "video/mp4" selects 1. The checks run in
        // the order image, video, audio. Anything else gives 0, including a missing value, which
        // reads as "null".
        if (String.valueOf(map.get("类型")).contains("image"))
            return 0;
        if (String.valueOf(map.get("类型")).contains("video"))
            return 1;
        if (String.valueOf(map.get("类型")).contains("audio"))
            return 2;
        return 0;
    }
}
