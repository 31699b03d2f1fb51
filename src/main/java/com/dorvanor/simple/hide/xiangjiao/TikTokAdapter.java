/*
 * Binds a list of video records to item views, loading only each record's cover image into the
 * holder's thumbnail and remembering which position the holder shows. Each record is read through
 * its nested "vodrow" object, which is turned into a plain map with the shared Gson instance
 * before "coverpic" is taken from it. VideoHolder looks up its child views once, when it is built,
 * and tags the item view with itself so code that only has the view can reach the holder.
 */
package com.dorvanor.simple.hide.xiangjiao;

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
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class TikTokAdapter  extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {
    private static final String TAG = "TikTokAdapter";
    //视频源
    private ArrayList<HashMap<String, Object>> videos;
    
    /**
     * The list is kept by reference, not copied, so getItemCount always reports its current size
     * and any change to it needs a matching notify call.
     */
    public TikTokAdapter(ArrayList<HashMap<String, Object>> videos) {
        this.videos = videos;
    }
    
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item vertical video
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(view);
    }
    
    /**
     * Writing the "vodrow" value back to JSON and parsing it again gives a HashMap keyed by field
     * name whatever map type Gson first produced; mPosition is stored so code that later finds
     * this holder can tell which record it shows.
     */
    @Override
    public void onBindViewHolder(VideoHolder holder, int mPosition) {
        //数据绑定
        HashMap<?,?> map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(videos.get(mPosition).get("vodrow")), new TypeToken<HashMap<String, Object>>(){}.getType());
        //视频封面
        Glide.with(holder.thumb.getContext())
                .load(map.get("coverpic"))
                .placeholder(android.R.color.white)
                .into(holder.thumb);
        //设置当前position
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
        //视频封面
        private AppCompatImageView thumb;
        //标题
        public AppCompatTextView title;
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        /**
         * Set on every bind, so after recycling it holds the latest bound position, not the first.
         */
        public int mPosition;
        
        /**
         * The thumbnail and title are searched inside the TikTokView rather than the whole item,
         * so the layout must keep them as its children; setTag(this) lets code holding only the
         * item view get back to this holder.
         */
        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.iv_thumb);
            title = mTikTokView.findViewById(R.id.tv_title);
            mPlayerContainer = itemView.findViewById(R.id.container);
            itemView.setTag(this);
        }
    }
}
