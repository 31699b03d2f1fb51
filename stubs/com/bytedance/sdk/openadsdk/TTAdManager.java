// Stand-in for the Pangle ad SDK: no ad is ever filled.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Every splash load fails, on the main thread. */
    public TTAdNative createAdNative(Context context) {
        return (slot, listener, timeout) -> new Handler(Looper.getMainLooper()).post(() -> listener.onSplashLoadFail(new CSJAdError()));
    }
}
