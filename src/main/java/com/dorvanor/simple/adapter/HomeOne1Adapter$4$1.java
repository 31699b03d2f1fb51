/*
 * Runnable that hands a cached reward ad, together with the Context held by its HomeOne1Adapter$4
 * listener, to the adapter's showRewardAd.
 */
package com.dorvanor.simple.adapter;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class HomeOne1Adapter$4$1 implements Runnable {
    final HomeOne1Adapter$4 outer;
    final TTRewardVideoAd ttRewardVideoAd;

    HomeOne1Adapter$4$1(HomeOne1Adapter$4 outer, TTRewardVideoAd ad) {
        this.outer = outer;
        ttRewardVideoAd = ad;
    }

    @Override
    public void run() {
        outer.adapter.showRewardAd(outer.act, ttRewardVideoAd);
    }
}
