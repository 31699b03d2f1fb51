/*
 * Runnable that calls showRewardAd on the listener's ShortVideoActivity with the listener's
 * Activity and the cached ad, on whatever thread runs it.
 */
package com.dorvanor.simple.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

class RewardVideoShowTask implements Runnable {
    
    private final RewardVideoLoadListener lx;
    private final TTRewardVideoAd ad;

    RewardVideoShowTask(RewardVideoLoadListener lx, TTRewardVideoAd ad) {
		this.lx = lx;
		this.ad = ad;
    }

    @Override
    public void run() {

        lx.activity.showRewardAd(lx.act,ad);

    }
}
