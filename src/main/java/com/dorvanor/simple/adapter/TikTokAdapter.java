/*
 * Inflates item_tik_tok rows for a RecyclerView and fills each with a cover image read from the
 * "vodrow" entry of the matching map. VideoHolder looks up the player container, TikTokView,
 * thumbnail and title once per inflated view. It also tags the item view with itself, so code
 * holding only that view can get back the holder and its mPosition. onBindViewHolder stores the
 * bound position in the holder after starting the image load.
 */
package com.dorvanor.simple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvanor.simple.R;
import com.dorvanor.simple.widget.TikTokView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    private static final String TAG = "TikTokAdapter";
    /**
     * The list is kept by reference, and getItemCount reads its size on every call, so changes
     * made to it elsewhere reach the RecyclerView once the adapter is notified.
     */
    private ArrayList<HashMap<String, Object>> videos;

    public TikTokAdapter(ArrayList<HashMap<String, Object>> videos) {
        this.videos = videos;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        VideoHolder holder = new VideoHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int mPosition) {
        // Round-trips "vodrow" through JSON so that whatever object it holds becomes a
        // HashMap<String, Object>.
        Gson gson = GsonFactory.getSingletonGson();
        String jsonContent = gson.toJson(videos.get(mPosition).get("vodrow"));
        HashMap<String, Object> videoMap = gson.fromJson(jsonContent, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        // The thumbnail shows plain white until the "coverpic" value loads; Glide receives it as
        // whatever type Gson produced, for example a String for JSON text.
        Glide.with(holder.thumb.getContext())
                .load(videoMap.get("coverpic"))
                .placeholder(android.R.color.white)
                .into(holder.thumb);
        // Holders are reused for other positions, so mPosition is overwritten on every bind and is
        // only valid for the current one.
        holder.mPosition = mPosition;

    }

    @Override
    public void onViewDetachedFromWindow(VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public FrameLayout mPlayerContainer;
        public int mPosition;
        public TikTokView mTikTokView;
        public AppCompatTextView title;
        private AppCompatImageView thumb;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // The thumbnail and title are searched for inside the TikTokView, not the whole item
            // view, so they must be descendants of it.
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            title = mTikTokView.findViewById(R.id.tv_title);
            mPlayerContainer = itemView.findViewById(R.id.container);
            itemView.setTag(this);
        }
    }
}
