/*
 * Load listener matching HomeOne1Adapter$4, except that a cached ad goes to showRewardAd3 instead
 * of showRewardAd, on a new thread through HomeOne1Adapter$6$1. A load error dismisses
 * Utils.loadDialog and the other callbacks do nothing.
 */
package com.dorvanor.simple.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class HomeOne1Adapter$6 implements TTAdNative.RewardVideoAdListener {
    final HomeOne1Adapter adapter;
    final Context act;

    HomeOne1Adapter$6(HomeOne1Adapter adapter, Context act) {
        this.adapter = adapter;
        this.act = act;
    }

    public void onError(int code, String message) {
        com.dorvanor.simple.utils.Utils.loadDialog.dismiss();

    }

    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    public void onRewardVideoCached() {
    }

    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        new Thread(new HomeOne1Adapter$6$1(this, ttRewardVideoAd)).start();
    }
}
