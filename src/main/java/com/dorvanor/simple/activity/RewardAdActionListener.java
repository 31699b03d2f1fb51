/*
 * Reacts to a shown reward video for ShortVideoActivity. The close, error, skip, bar-click and
 * reward callbacks each dismiss the static Utils.loadDialog. Close and reward also clear the
 * activity's ttRewardVideoAd2, so the played ad is not kept. Only a successful reward writes
 * today's date, as getCurrentDate formats it, under "currentdate1" in the "user" preferences, the
 * same key LoadDialogTimer writes when its countdown ends.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorvanor.simple.utils.Utils;

class RewardAdActionListener implements TTRewardVideoAd.RewardAdInteractionListener{
    
    private final ShortVideoActivity activity;
    private final TTRewardVideoAd ad;

    RewardAdActionListener(ShortVideoActivity activity, TTRewardVideoAd ad) {

        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        Log.e("111111111","7");
        MediationBaseManager manager = ad.getMediationManager();
        if (manager!=null&&manager.getShowEcpm()!=null) {
            MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
            showEcpm.getEcpm();
            showEcpm.getSdkName();
            showEcpm.getSlotId();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        Log.e("111111111","11");
        Utils.loadDialog.dismiss();

    }

    @Override
    public void onAdClose() {
        Log.e("111111111","4");
        //将之前的广告置null
        activity.ttRewardVideoAd2 = null;
        //错误/关闭/结束
        Utils.loadDialog.dismiss();
    }

    @Override
    public void onVideoComplete() {
        Log.e("111111111","13");

    }

    @Override
    public void onVideoError() {
        Log.e("111111111","5");
        //错误/关闭/结束
        Utils.loadDialog.dismiss();

    }

    /* ******* 播放完成，并给奖励 *****/
    @Override
    public void onRewardArrived(boolean isSuccess, int rewardType, Bundle extraInfo) {
        //将之前的广告置null
        activity.ttRewardVideoAd2 = null;
        //错误/关闭/结束
        Utils.loadDialog.dismiss();

        Log.e("111111111","6");
        // A false isSuccess has still dismissed the dialog and dropped the ad above, but records
        // nothing; commit writes the preference synchronously before returning.
        if(isSuccess){

            //完成视频播放且正常发放奖励 以下为业务逻辑代码
            activity.getSharedPreferences("user",Context.MODE_PRIVATE).edit().putString("currentdate1",activity.getCurrentDate()).commit();

        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

    }

    @Override
    public void onSkippedVideo() {
        //错误/关闭/结束
        Utils.loadDialog.dismiss();
    }

}
