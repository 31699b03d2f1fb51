/*
 * Binds banner pages for the bannerview library: each page shows a BannerData image and title from
 * the item_banner layout. A tap on its card either opens a tool through ItemOnClick or sends an
 * ACTION_VIEW intent for the page URL, chosen by keywords in the subtitle.
 */
package com.dorvanor.simple.adapter;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.utils.BannerData;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerAdapter extends BaseBannerAdapter<BannerData> {
    @Override
    protected void bindData(BaseViewHolder<BannerData> holder, BannerData data, int position, int pageSize) {
        MaterialCardView cardview = holder.findViewById(R.id.cardview);
        AppCompatImageView imageview1 = holder.findViewById(R.id.imageview1);
        AppCompatTextView title = holder.findViewById(R.id.title);
        // Glide.with(imageview1) ties the load to that view; SIZE_ORIGINAL keeps the image's own
        // size.
        Glide.with(imageview1)
                .load(data.getImagePath())
                .override(Target.SIZE_ORIGINAL)
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .into(imageview1);
        title.setText(data.getTitle());
        // Each bind sets a new listener, replacing the one from the page's previous data.
        cardview.setOnClickListener(view -> {
            // 工具 (tool) routes the title to ItemOnClick; a null subtitle becomes "null" and
            // matches neither keyword.
            if (String.valueOf(data.getSubTitle()).contains("工具")) {
                ItemOnClick.item(view.getContext(), String.valueOf(data.getTitle()));
            }
            // This check is not an else: a subtitle with both keywords runs both actions, and one
            // with neither makes the tap do nothing.
            if (String.valueOf(data.getSubTitle()).contains("网址")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(data.getUrl()));
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
