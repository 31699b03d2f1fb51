/*
 * Asks DiskSearchActivity to show a cached rewarded ad, using the activity and the Activity held
 * by the listener that created it.
 */
package com.dorvanor.simple.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class ShowRewardAdRunnable implements Runnable {
    final DiskRewardVideoAdListener listener;
    final TTRewardVideoAd ad;

    ShowRewardAdRunnable(DiskRewardVideoAdListener listener, TTRewardVideoAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        listener.activity.showRewardAd(listener.act, ad);
    }
}
