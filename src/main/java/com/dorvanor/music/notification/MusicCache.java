package com.dorvanor.music.notification;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频缓存管理器：界面点选歌曲时交给 MediaService 的播放列表与位置。
 */
public class MusicCache {
    private static final MusicCache instance = new MusicCache();
    private List<MediaBrowserCompat.MediaItem> musicList = new ArrayList<>();
    private int currentIdx;
    /**
     * setCurrentIdx 置位：下一次播放从这一首重新加载，而不是继续当前这首。
     */
    private boolean picked;

    public static MusicCache getInstance() {
        return instance;
    }

    public List<MediaBrowserCompat.MediaItem> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MediaBrowserCompat.MediaItem> musicList) {
        this.musicList = musicList;
    }

    public int getCurrentIdx() {
        return currentIdx;
    }

    public void setCurrentIdx(int currentIdx) {
        this.currentIdx = currentIdx;
        picked = true;
    }

    boolean takePicked() {
        boolean p = picked;
        picked = false;
        return p;
    }
}
