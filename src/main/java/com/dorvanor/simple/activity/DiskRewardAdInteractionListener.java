/*
 * Reacts to playback events of a rewarded video ad shown from DiskSearchActivity. The bar click,
 * close, error, skip and reward-arrival callbacks each dismiss the shared loading dialog in Utils.
 * Close and reward arrival also clear the activity's ttRewardVideoAd2 reference. A valid reward
 * stores today's getCurrentDate value under the "currentdate4" key of the "user" preferences, the
 * same key DiskSearchCountDownTimer writes when its countdown ends with the dialog still showing.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorvanor.simple.utils.Utils;

class DiskRewardAdInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final DiskSearchActivity activity;

    final TTRewardVideoAd ttRewardVideoAd;

    DiskRewardAdInteractionListener(DiskSearchActivity activity, TTRewardVideoAd ttRewardVideoAd) {
        this.activity = activity;
        this.ttRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void onAdShow() {
        MediationBaseManager manager = ttRewardVideoAd.getMediationManager();
        // getShowEcpm is checked for null before it is fetched again, so a show without pricing
        // data skips the three reads below.
        if (manager != null && manager.getShowEcpm() != null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            showEcpm.getEcpm();//广告价格
            showEcpm.getSdkName();//广告平台
            showEcpm.getSlotId();//代码位id
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onAdClose() {
        Utils.loadDialog.dismiss();
        activity.ttRewardVideoAd2 = null;
    }

    @Override
    public void onVideoError() {
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Utils.loadDialog.dismiss();
        activity.ttRewardVideoAd2 = null;
        if (isRewardValid) {
            // commit writes the preference synchronously before returning, so the date is stored
            // once this callback ends.
            activity.getSharedPreferences("user", 0).edit().putString("currentdate4", activity.getCurrentDate()).commit();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onSkippedVideo() {
        Utils.loadDialog.dismiss();
    }
}
