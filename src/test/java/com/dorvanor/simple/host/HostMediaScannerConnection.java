package com.dorvanor.simple.host;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/** The media scanner as on a phone: each path is answered through the listener, in order and off the main thread, with
 *  the content uri of its entry when the file is there (null when it is not). Robolectric only records the paths. */
@Implements(MediaScannerConnection.class)
public class HostMediaScannerConnection {
    private static final AtomicLong entries = new AtomicLong();

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) return;
        new Thread(() -> {
            for (String path : paths) {
                callback.onScanCompleted(path, new File(path).isFile()
                        ? ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), entries.incrementAndGet()) : null);
            }
        }).start();
    }
}
