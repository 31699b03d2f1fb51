package com.dorvanor.simple.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class DeviceInfoUtils {

    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "品牌：" + Build.BRAND
                + "\n\n型号：" + Build.MODEL
                + "\n\n制造商：" + Build.MANUFACTURER
                + "\n\n设备名：" + Build.DEVICE
                + "\n\n主板：" + Build.BOARD
                + "\n\n硬件：" + Build.HARDWARE
                + "\n\nCPU架构：" + TextUtils.join(", ", Build.SUPPORTED_ABIS)
                + "\n\n安卓版本：" + Build.VERSION.RELEASE
                + "\n\nSDK版本：" + Build.VERSION.SDK_INT
                + "\n\n系统版本号：" + Build.DISPLAY
                + "\n\n屏幕分辨率：" + dm.widthPixels + "x" + dm.heightPixels
                + "\n\n屏幕密度：" + dm.densityDpi + "dpi";
    }
}
