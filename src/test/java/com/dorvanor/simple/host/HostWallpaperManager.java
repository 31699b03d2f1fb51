package com.dorvanor.simple.host;

import android.app.WallpaperManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The wallpapers of a phone, in place of Robolectric's shadow (it names android.app.wallpaper.WallpaperDescription,
 *  which SDK 35 lacks, so WallpaperManager could not load): a home wallpaper, a plain placeholder of the screen's size
 *  in one colour, and no separate lock wallpaper. */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    private static final int HOME = Color.rgb(0x2E, 0x7D, 0x32);

    @Implementation
    protected Drawable getDrawable() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        Bitmap home = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        home.eraseColor(HOME);
        return new BitmapDrawable(Resources.getSystem(), home);
    }

    /** No wallpaper has been set for the lock screen alone, so it has no file of its own (the app asks for no other). */
    @Implementation
    protected ParcelFileDescriptor getWallpaperFile(int which) {
        return null;
    }
}
