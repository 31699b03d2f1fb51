/*
 * Runnable that passes a cached reward ad, together with the Context held by its HomeOne1Adapter$6
 * listener, to the adapter's showRewardAd3.
 */
package com.dorvanor.simple.adapter;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class HomeOne1Adapter$6$1 implements Runnable {
    final HomeOne1Adapter$6 outer;
    final TTRewardVideoAd ttRewardVideoAd;

    HomeOne1Adapter$6$1(HomeOne1Adapter$6 outer, TTRewardVideoAd ad) {
        this.outer = outer;
        ttRewardVideoAd = ad;
    }

    @Override
    public void run() {
        outer.adapter.showRewardAd3(outer.act, ttRewardVideoAd);
    }

}
