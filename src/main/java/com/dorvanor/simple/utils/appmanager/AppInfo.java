package com.dorvanor.simple.utils.appmanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * 已安装应用的一项
 */
public class AppInfo {
    private final PackageManager pm;
    private final PackageInfo info;

    public AppInfo(PackageManager pm, PackageInfo info) {
        this.pm = pm;
        this.info = info;
    }

    public String getAppName() {
        return String.valueOf(pm.getApplicationLabel(info.applicationInfo));
    }

    public Drawable getAppIcon() {
        return pm.getApplicationIcon(info.applicationInfo);
    }

    public ApplicationInfo getApplicationInfo() {
        return info.applicationInfo;
    }

    public String getVersionName() {
        return info.versionName;
    }
}
