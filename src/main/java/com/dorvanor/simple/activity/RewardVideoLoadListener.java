/*
 * Receives the load result of a reward video request. A failure logs the message and closes
 * Utils.loadDialog. A cached ad is handed to RewardVideoShowTask on a new thread, which passes it
 * with act to the activity's showRewardAd.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorvanor.simple.utils.Utils;

class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    final ShortVideoActivity activity;
    final Activity act;


    RewardVideoLoadListener(ShortVideoActivity activity,Activity act) {
        this.activity = activity;
        this.act = act;

    }

    @Override
    public void onError(int code, String message) {
        Log.e("111111111",message);
        Utils.loadDialog.dismiss();


    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Log.e("111111111","2");
    }

    //激励视频广告加载完毕，即video缓存成功的回调，建议在该回调后展示广告
    @Override
    public void onRewardVideoCached() {
        Log.e("111111111","10");
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        Log.e("111111111","3");
        // Caching is the point at which the ad goes on to be shown; the other load callbacks only
        // log.
        new Thread(new RewardVideoShowTask(this, ad)).start();

    }
}
