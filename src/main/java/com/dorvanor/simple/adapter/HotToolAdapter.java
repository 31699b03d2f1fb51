/*
 * Binds tool cards. The title and subtitle come straight from the map, Glide loads the "img" URL
 * as a bitmap, and a Palette built from that bitmap tints the card background. A mask listener on
 * the root slides and fades the inner card as the mask's left edge moves. Each position reports
 * its own view type.
 */
package com.dorvanor.simple.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemHotToolBinding;
import com.google.android.material.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HotToolAdapter extends BaseAdapter<HashMap<String, Object>> {
    public HotToolAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHotToolBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> dataList) {
        ItemHotToolBinding binding = (ItemHotToolBinding) viewBinding;
        binding.title.setText(String.valueOf(data.get("title")));
        binding.subTitle.setText(String.valueOf(data.get("subtitle")));
        // Loads into a CustomTarget rather than the ImageView so the raw Bitmap is available for
        // Palette extraction as well as display.
        Glide.with(context).asBitmap().load(String.valueOf(data.get("img"))).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                binding.image.setImageBitmap(resource);
                // Palette generation runs asynchronously; when the palette has no muted swatch the
                // colour falls back to Integer.MIN_VALUE, and a null palette makes requireNonNull
                // throw.
                Palette.from(resource).generate(palette ->
                        binding.layout.setCardBackgroundColor(
                                Objects.requireNonNull(palette).getMutedColor(Integer.MIN_VALUE)));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        binding.getRoot().setOnMaskChangedListener(maskRect -> {
            binding.layout.setTranslationX(maskRect.left);
            // The lerp clamps: a left edge of 0 gives alpha 1, 40 gives 0.5, and 80 or more gives
            // 0, while the translation keeps the card following the mask edge.
            binding.layout.setAlpha(AnimationUtils.lerp(1f, 0f, 0f, 80f, maskRect.left));
        });
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> item) {
        return position;
    }
}
