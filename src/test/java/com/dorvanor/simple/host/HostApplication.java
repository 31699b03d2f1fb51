package com.dorvanor.simple.host;

import com.dorvanor.simple.application.Application;

import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part (robolectric.properties names it for the start and every test): the app's own Application, then
 *  what a phone gives it that Robolectric does not. */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // A bound service of the app runs for real while it is bound (started ones: HostContextImpl); audio: HostAudio.
        System.setProperty("robolectric.bindRealServices", "true");
        ShadowMediaPlayer.setMediaInfoProvider(HostAudio::info);
    }
}
