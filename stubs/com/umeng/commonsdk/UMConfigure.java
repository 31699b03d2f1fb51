// Stand-in for the Umeng SDK: records nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {}
}
