package com.dorvanor.simple.host;

import com.dorvanor.simple.application.Application;

import org.robolectric.shadows.ShadowStatFs;

/** The host's part (robolectric.properties names it for the start and every test): the app's own Application, then
 *  what a phone gives it that Robolectric does not. */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Free space on storage (Robolectric reports none): 64 GB, half of it free, in 4 KB blocks.
        ShadowStatFs.registerStats("/", 16_000_000, 8_000_000, 8_000_000);
    }
}
