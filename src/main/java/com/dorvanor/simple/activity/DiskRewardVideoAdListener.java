/*
 * Receives the load result of a rewarded video request for DiskSearchActivity. A load error
 * dismisses the shared loading dialog. Once the ad is cached, it is handed on a new thread to
 * ShowRewardAdRunnable, which calls the activity's showRewardAd with the stored Activity.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorvanor.simple.utils.Utils;

class DiskRewardVideoAdListener implements TTAdNative.RewardVideoAdListener {
    final DiskSearchActivity activity;
    final Activity act;
    DiskRewardVideoAdListener(DiskSearchActivity activity, Activity act) {
        this.activity = activity;
        this.act = act;
    }

    @Override
    public void onError(int code, String message) {
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        new Thread(new ShowRewardAdRunnable(this, ad)).start();
    }

    @Override
    public void onRewardVideoCached() {

    }
}
