package com.dorvanor.music.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.util.Consumer;
import androidx.media.MediaBrowserServiceCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.utils.Shixin;
import com.dorvanor.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 音乐播放服务：播放 MusicCache 交来的列表。每首歌的播放地址、歌词和封面按歌曲 ID 向音乐接口取，
 * 准备好后发布元数据；播放中每秒发布一次进度；通知栏有上一首、播放/暂停、下一首。
 */
public class MediaService extends MediaBrowserServiceCompat {
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO;
    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaSessionCompat session;
    private MediaMetadataCompat.Builder meta;
    private List<MediaBrowserCompat.MediaItem> queue = new ArrayList<>();
    private int idx;
    /**
     * 加载次数：切歌后旧请求的回复作废。
     */
    private int loads;
    private boolean prepared;
    /**
     * 准备期间按了暂停：准备好后不自动播放。
     */
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            state(PlaybackStateCompat.STATE_PLAYING);
            handler.postDelayed(this, 1000);
        }
    };

    private final MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            MusicCache cache = MusicCache.getInstance();
            if (cache.takePicked()) {
                queue = cache.getMusicList();
                load(cache.getCurrentIdx());
            } else if (prepared) {
                play();
            } else if (!queue.isEmpty()) {
                load(idx);
            }
        }

        @Override
        public void onPause() {
            if (prepared) {
                player.pause();
                halt(PlaybackStateCompat.STATE_PAUSED);
            } else {
                paused = true;
            }
        }

        @Override
        public void onSkipToNext() {
            skip(1);
        }

        @Override
        public void onSkipToPrevious() {
            skip(-1);
        }

        @Override
        public void onSeekTo(long pos) {
            if (prepared) {
                player.seekTo((int) pos);
                state(player.isPlaying() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        session = new MediaSessionCompat(this, "MediaService");
        session.setCallback(callback);
        session.setActive(true);
        setSessionToken(session.getSessionToken());
        state(PlaybackStateCompat.STATE_NONE);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            meta.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mp.getDuration());
            session.setMetadata(meta.build());
            if (paused) halt(PlaybackStateCompat.STATE_PAUSED);
            else play();
        });
        player.setOnCompletionListener(mp -> skip(1));
        player.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            halt(PlaybackStateCompat.STATE_NONE);
            return true;
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if ("prev".equals(action)) {
            callback.onSkipToPrevious();
        } else if ("next".equals(action)) {
            callback.onSkipToNext();
        } else if ("play".equals(action)) {
            if (player.isPlaying()) {
                callback.onPause();
            } else {
                callback.onPlay();
            }
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        return new BrowserRoot("root", null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(new ArrayList<>(queue));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        player.release();
        session.release();
        super.onDestroy();
    }

    private void skip(int step) {
        if (!queue.isEmpty()) {
            load(Math.floorMod(idx + step, queue.size()));
        }
    }

    /**
     * 依次取播放地址、歌词、封面（与下载同一接口，q 为 Shixin 编码的查询串），齐了再准备播放。
     */
    private void load(int i) {
        idx = i;
        int n = ++loads;
        prepared = false;
        paused = false;
        handler.removeCallbacks(tick);
        player.reset();
        MediaDescriptionCompat d = queue.get(i).getDescription();
        String rid = d.getMediaId();
        MediaMetadataCompat.Builder m = meta = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, rid)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, String.valueOf(d.getTitle()))
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, String.valueOf(d.getSubtitle()));
        state(PlaybackStateCompat.STATE_BUFFERING);
        get(n, "orp=kuwo&p2p=1&type=convert_url2&format=mp3&rid=" + rid, body -> {
            String url = Utils.JieQu(this, body, "url=", "\n");
            get(n, "type=lyric&rid=" + rid, lrc -> {
                m.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, lrc);
                get(n, "type=rid_pic&rid=" + rid, pic -> Glide.with(this).asBitmap().load(pic.trim()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        m.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, resource);
                        prepare(n, url);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        prepare(n, url);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                }));
            });
        });
    }

    private void get(int n, String query, Consumer<String> then) {
        OkHttpUtils.get()
                .url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=" + new Shixin().shixin(query))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (n == loads) then.accept("");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (n == loads) then.accept(response);
                    }
                });
    }

    private void prepare(int n, String url) {
        if (n != loads) return;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            halt(PlaybackStateCompat.STATE_NONE);
        }
    }

    private void play() {
        player.start();
        handler.removeCallbacks(tick);
        tick.run();
        notice();
    }

    private void halt(int s) {
        handler.removeCallbacks(tick);
        state(s);
        notice();
    }

    /**
     * 进度不超过时长：界面的进度条按时长设上限。
     */
    private void state(int s) {
        session.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(ACTIONS)
                .setState(s, prepared ? Math.min(player.getCurrentPosition(), player.getDuration()) : 0, 1f)
                .build());
    }

    private void notice() {
        boolean playing = player.isPlaying();
        MediaDescriptionCompat d = meta.build().getDescription();
        Notification n = new NotificationCompat.Builder(this, "MUSIC_NOTIFICATION_ID")
                .setSmallIcon(R.drawable.twotone_music_video_24)
                .setContentTitle(d.getTitle())
                .setContentText(d.getSubtitle())
                .setLargeIcon(d.getIconBitmap())
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MusicActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(action(android.R.drawable.ic_media_previous, "上一首", "prev"))
                .addAction(playing ? action(android.R.drawable.ic_media_pause, "暂停", "play") : action(android.R.drawable.ic_media_play, "播放", "play"))
                .addAction(action(android.R.drawable.ic_media_next, "下一首", "next"))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(session.getSessionToken()).setShowActionsInCompactView(0, 1, 2))
                .build();
        if (playing) {
            startForeground(1, n);
        } else {
            stopForeground(false);
            NotificationManagerCompat.from(this).notify(1, n);
        }
    }

    private NotificationCompat.Action action(int icon, String title, String action) {
        return new NotificationCompat.Action(icon, title, PendingIntent.getService(this, action.hashCode(), new Intent(this, MediaService.class).setAction(action), PendingIntent.FLAG_IMMUTABLE));
    }
}
