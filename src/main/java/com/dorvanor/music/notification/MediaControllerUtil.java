package com.dorvanor.music.notification;

import android.support.v4.media.session.MediaControllerCompat;

/**
 * 界面共用的播放控制器：连上 MediaService 后才有，之前为 null。
 */
public class MediaControllerUtil {
    private static final MediaControllerUtil instance = new MediaControllerUtil();
    private MediaControllerCompat controller;

    public static MediaControllerUtil getInstance() {
        return instance;
    }

    public MediaControllerCompat getController() {
        return controller;
    }

    public void setController(MediaControllerCompat controller) {
        this.controller = controller;
    }
}
