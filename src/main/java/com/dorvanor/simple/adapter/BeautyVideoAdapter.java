/*
 * Supplies one item_tik_tok view per entry in the videos list, but binding only hides the
 * TikTokView and records the position; no map field is read here. The holder exposes the
 * TikTokView, its title and the player container for other code to fill.
 */
package com.dorvanor.simple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.widget.TikTokView;

import java.util.ArrayList;
import java.util.HashMap;

public class BeautyVideoAdapter extends RecyclerView.Adapter<BeautyVideoAdapter.VideoHolder> {
    private static final String TAG = "TikTokAdapter";
    /**
     * The caller's list is stored by reference, so its size at any moment sets getItemCount.
     */
    private ArrayList<HashMap<String, Object>> videos;

    public BeautyVideoAdapter(ArrayList<HashMap<String, Object>> videos) {
        this.videos = videos;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, final int mPosition) {
        // Every bound row starts with TikTokView hidden, whatever it showed before.
        holder.mTikTokView.setVisibility(View.GONE);
        // mPosition lets code that holds only the holder know which position it was bound to.
        holder.mPosition = mPosition;
    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }


    public static class VideoHolder extends RecyclerView.ViewHolder {

        public TikTokView mTikTokView;
        private AppCompatImageView thumb;
        public AppCompatTextView title;
        public FrameLayout mPlayerContainer;
        public int mPosition;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            title = mTikTokView.findViewById(R.id.tv_title);
            mPlayerContainer = itemView.findViewById(R.id.container);
            // Tagging the item view with its holder lets code that has only the view get back to
            // the holder through getTag.
            itemView.setTag(this);
        }
    }
    @Override
    public int getItemCount() {
        return videos.size();
    }
}
