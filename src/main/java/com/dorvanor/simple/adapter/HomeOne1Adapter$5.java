/*
 * Interaction listener for one shown reward ad whose reward is recorded under "currentdate2". Bar
 * click, video error, skip, close and reward arrival each dismiss Utils.loadDialog; close and
 * reward arrival also clear the adapter's ttRewardVideoAd2. Only a valid reward commits today's
 * yyyyMMdd date to the "user" preferences, so an invalid one leaves the stored date as it was.
 */
package com.dorvanor.simple.adapter;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

class HomeOne1Adapter$5 implements TTRewardVideoAd.RewardAdInteractionListener {
    final HomeOne1Adapter adapter;
    final TTRewardVideoAd ttRewardVideoAd;

    HomeOne1Adapter$5(HomeOne1Adapter adapter, TTRewardVideoAd ttRewardVideoAd) {
        this.adapter = adapter;
        this.ttRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void onAdShow() {
        //展示广告的回调
        //开始播放激励视频，会回调
        //获取广告平台的展示ECPM信息
        MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
        // The manager and its show eCPM info are each null-checked before their fields are read.
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                String ecpmInfo = showEcpm.getEcpm();//展示时的ECPM
                String sdkName = showEcpm.getSdkName();//展示时的adn平台名称
                String slotId = showEcpm.getSlotId();//展示时的代码位id
            }
        }
    }

    @Override
    public void onAdVideoBarClick() {
        com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
    }

    @Override
    public void onAdClose() {
        // Clears the adapter's shared ad reference before dismissing the dialog, just as reward
        // arrival does.
        adapter.ttRewardVideoAd2 = null;
        com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
    }

    @Override
    public void onVideoComplete() {
        //视频播放完毕的回调
    }

    @Override
    public void onVideoError() {
       com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        //视频播放完毕，该函数回被回调
        //rewardVerify：是否有效
        //rewardAmount：奖励数量
        //rewardName：奖励名称
        //errorCode：错误码，0表示正常，非0表示异常
        //errorMsg：错误码相关信息
     }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        //视频播放完毕，奖励校验回调
       com.dorvanor.simple.utils.Utils.loadDialog.dismiss();

        adapter.ttRewardVideoAd2 = null;
        // For example, a valid reward stores an eight-digit string such as yyyyMMdd for the
        // current day. An invalid reward still dismisses the dialog and clears the ad, but saves
        // nothing.
        if (isRewardValid) {
            adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("currentdate2", adapter.getCurrentDate()).commit();
        }
    }

    @Override
    public void onSkippedVideo() {
        com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
    }
}
