/*
 * Shows history rows with a cover image, name and time from each map, and tints each row's card
 * with a muted colour taken from the cover. The ImageView's tag holds the current CustomTarget. On
 * rebind the old target is cleared before a new one is stored and loaded, and a late Palette
 * result compares the tag with its own target before touching the card.
 */
package com.dorvanor.simple.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class HistoryAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HistoryAdapter(ArrayList<HashMap<String, Object>> data) {
        //给集合赋值
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int viewType) {
        return ItemHistoryBinding.class; //2.绑定对应的viewbinding
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> model, int position, int viewType, ArrayList<HashMap<String, Object>> holderData) {
        ItemHistoryBinding b = (ItemHistoryBinding) binding;//3.绑定对应的控件(binding转对应的)
        // Loaded as a Bitmap so that Palette can sample it. A recycled row's earlier load is
        // cleared first, and clearing a load removes its bitmap from the view.
        Object previous = b.image.getTag();
        if (previous instanceof CustomTarget) {
            Glide.with(context).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                b.image.setImageBitmap(resource);
                Palette.from(resource).generate(palette -> {
                    // Palette works asynchronously, so by the time it calls back the row may have
                    // been rebound to another item; the identity check drops colours from an
                    // outdated load.
                    if (b.image.getTag() == this) {
                        // getMutedColor returns Integer.MIN_VALUE when the image has no muted
                        // swatch, and that value is then used as the card colour.
                        b.layout.setCardBackgroundColor(Objects.requireNonNull(palette).getMutedColor(Integer.MIN_VALUE));
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                b.image.setImageDrawable(placeholder);
            }
        };
        b.image.setTag(target);
        // A missing "img" becomes the string "null", which is still handed to Glide.
        Glide.with(context).asBitmap().load(String.valueOf(model.get("img"))).into(target);
        b.time.setText(String.valueOf(model.get("time")));
        b.name.setText(String.valueOf(model.get("name")));
    }

    /**
     * Every row gets view type 0, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position, HashMap<String, Object> content) {
        //此适配器不重写
        return 0;
    }
}
