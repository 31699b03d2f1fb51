/*
 * Load listener for a reward video ad. A load error dismisses Utils.loadDialog, and the load and
 * no-argument cached callbacks do nothing. Once the ad is cached, a new thread runs
 * HomeOne1Adapter$4$1, which passes the ad and the stored Context to showRewardAd.
 */
package com.dorvanor.simple.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class HomeOne1Adapter$4 implements TTAdNative.RewardVideoAdListener {
    final HomeOne1Adapter adapter;
    final Context act;

    HomeOne1Adapter$4(HomeOne1Adapter adapter, Context act) {
        this.adapter = adapter;
        this.act = act;
    }

    @Override
    public void onError(int code, String message) {
      com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        new Thread(new HomeOne1Adapter$4$1(this, ttRewardVideoAd)).start();
    }

}
