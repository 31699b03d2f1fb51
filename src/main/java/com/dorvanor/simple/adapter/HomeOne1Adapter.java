/*
 * Adapter for the home page's first section. Each row binds a nested HomeOneAdapter with a single
 * "短视频解析" entry, and a click on that entry is forwarded to ItemOnClick.item. The rest of the class
 * supports reward video ads. Load listeners dismiss Utils.loadDialog on error and start display on
 * a new thread once an ad is cached. Interaction listeners dismiss the dialog and, on a valid
 * reward, store today's date from getCurrentDate under "currentdate2" or "currentdate5" in the
 * "user" preferences; RewardTimer stores the same key if its countdown ends while the dialog is
 * still showing. ttRewardVideoAd2 and timer are the state these callbacks share, and getIntent
 * checks the edit dialog's text before opening SniffActivity.
 */
package com.dorvanor.simple.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorvanor.simple.R;
import com.dorvanor.simple.SniffActivity;
import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.databinding.DialogEditBinding;
import com.dorvanor.simple.databinding.ItemHome1Binding;
import com.dorvanor.simple.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HomeOne1Adapter extends BaseAdapter<HashMap<String, Object>> {

    public HomeOne1Adapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> map) {
        // Returns the position itself as the view type, so every position has its own type.
        return position;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemHome1Binding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, HashMap<String, Object> data, int position, int type, ArrayList<HashMap<String, Object>> list) {
        ItemHome1Binding viewbinding = (ItemHome1Binding) viewBinding;
        // The list and its nested adapter are rebuilt on every bind, so each row starts with a
        // fresh adapter holding the same single entry.
        ArrayList<HashMap<String, Object>> list2 = new ArrayList<>();//list2为视频解析的列表
        HashMap<String, Object> map1 = new HashMap<>();

        map1.put("title", "短视频解析");
        map1.put("subtitle", "快手/抖音等短视频去水印");
        map1.put("icon", ContextCompat.getDrawable(context, R.drawable.twotone_ondemand_video_24));
        list2.add(map1);

        HomeOneAdapter adapter = new HomeOneAdapter(list2);
        // The clicked entry's title is passed to ItemOnClick.item only when it is "音乐搜索" or
        // "短视频解析"; any other title is ignored.
        adapter.setOnItemClickListener((v, data2, position2) -> {
            String name = String.valueOf(data2.get("title"));
            if (name.equals("音乐搜索")) {
                ItemOnClick.item(context, name);
            }
            if (name.equals("短视频解析")) {
                ItemOnClick.item(context, name);
            }
        });
        // A cache size of 999 lets the nested RecyclerView keep up to that many off-screen item
        // views without rebinding them, which covers every entry of this list.
        viewbinding.recyclerView.setItemViewCacheSize(999);
        viewbinding.recyclerView.setAdapter(adapter);

    }

    private void closeDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void cancelDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDialogShow(AlertDialog dialog, DialogInterface dialogInterface) {
    }

    private void closeDialog2(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private static void cancelDialog2(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onDialogShow2(AlertDialog dialog, DialogInterface dialogInterface) {
    }

    //输入为空时提示错误，否则打开解析界面
    private void getIntent(DialogEditBinding dialogEditBinding, AlertDialog dialog, View view) {
        // TextUtils.isEmpty treats both null and zero-length text as empty. Either case sets the
        // error and leaves the dialog open; EditErrorWatcher clears the error on the next edit.
        if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
            dialogEditBinding.textInputLayout.setError("输入不能为空");
            dialogEditBinding.textInputLayout.setErrorEnabled(true);
        } else {
            // The dialog is dismissed before SniffActivity starts. The typed text travels
            // unchanged as the "url" extra, and because only length zero is rejected, text made
            // only of spaces passes the check.
            dialog.dismiss();
            context.startActivity(new Intent(context, SniffActivity.class).putExtra(
                    "url", String.valueOf(dialogEditBinding.textInputEditText.getText())));
        }
    }

    private static void cancelEditDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void onEditDialogShow(AlertDialog dialog, DialogEditBinding dialogEditBinding, DialogInterface dialogInterface) {
    }

    /**
     * Current reward ad. RewardListener and the HomeOne1Adapter$5 and HomeOne1Adapter$7 listeners
     * set it to null on close and when a reward arrives.
     */
    TTRewardVideoAd ttRewardVideoAd2;

    /**
     * Countdown shared by RewardTimer and the HomeOne1Adapter$1 and HomeOne1Adapter$3 timers; each
     * of them cancels it on finish when it is non-null.
     */
    CountDownTimer timer;

    /**
     * When the countdown ends while the loading dialog is still showing, this dismisses it and stores
     * today's date under key ("currentdate5" or "currentdate2", the keys RewardListener also writes).
     */
    class RewardTimer extends CountDownTimer {
        final String key;

        RewardTimer(long millisInFuture, long countDownInterval, String key) {
            super(millisInFuture, countDownInterval);
            this.key = key;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The date is written only when the dialog is still open at the end of the countdown.
            // If an ad callback already dismissed it, nothing is stored.
            if (Utils.loadDialog.isShowing()) {
                Utils.loadDialog.dismiss();
                context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(key, getCurrentDate()).commit();
            }
            // timer is the adapter's shared field, so this cancels whichever countdown it
            // currently holds, not necessarily this instance.
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Clears the error from getIntent as soon as the text changes.
     */
    static class EditErrorWatcher implements TextWatcher {
        final DialogEditBinding dialogEditBinding;

        EditErrorWatcher(DialogEditBinding dialogEditBinding) {
            this.dialogEditBinding = dialogEditBinding;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dialogEditBinding.textInputLayout.setErrorEnabled(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * A load failure dismisses the loading dialog. Display starts only once the ad is cached, on a new
     * thread: show3 picks showRewardAd3 instead of showRewardAd.
     */
    class RewardLoadListener implements TTAdNative.RewardVideoAdListener {
        final Context act;
        final boolean show3;

        RewardLoadListener(Context act, boolean show3) {
            this.act = act;
            this.show3 = show3;
        }

        @Override
        public void onError(int code, String message) {
            Utils.loadDialog.dismiss();
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        }

        @Override
        public void onRewardVideoCached() {
        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            // Display runs off the callback thread; act is the Context given when the listener was
            // built.
            new Thread(() -> {
                if (show3) showRewardAd3(act, ttRewardVideoAd);
                else showRewardAd(act, ttRewardVideoAd);
            }).start();
        }
    }

    /**
     * Listener for one shown ad. Close, skip, bar click, video error and reward all dismiss
     * Utils.loadDialog; a valid reward stores today's date under key ("currentdate2" or "currentdate5").
     */
    class RewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
        final TTRewardVideoAd ttRewardVideoAd;
        final String key;

        RewardListener(TTRewardVideoAd ttRewardVideoAd, String key) {
            this.ttRewardVideoAd = ttRewardVideoAd;
            this.key = key;
        }

        @Override
        public void onAdShow() {
            //获取广告平台的展示ECPM信息
            MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
            // The manager and its show eCPM info are each null-checked before their fields are
            // read.
            if (mediationManager != null) {
                MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
                if (showEcpm != null) {
                    double ecpmInfo = showEcpm.getEcpm();//展示时的ECPM
                    String sdkName = showEcpm.getSdkName();//展示时的adn平台名称
                    String slotId = showEcpm.getSlotId();//展示时的代码位id
                }
            }
        }

        @Override
        public void onAdVideoBarClick() {
            Utils.loadDialog.dismiss();
        }

        @Override
        public void onAdClose() {
            // Clears the adapter's shared ad reference, as onRewardArrived also does.
            ttRewardVideoAd2 = null;
            Utils.loadDialog.dismiss();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
            Utils.loadDialog.dismiss();
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        }

        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            //视频播放完毕，奖励校验回调
            Utils.loadDialog.dismiss();
            ttRewardVideoAd2 = null;
            // An invalid reward still dismisses the dialog and clears ttRewardVideoAd2, but leaves
            // the stored date under key unchanged.
            if (isRewardValid) {
                context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString(key, getCurrentDate()).commit();
            }
        }

        @Override
        public void onSkippedVideo() {
            Utils.loadDialog.dismiss();
        }
    }

    final void showRewardAd(Context context, TTRewardVideoAd ttRewardVideoAd) {
    }

    final void showRewardAd3(Context context, TTRewardVideoAd ttRewardVideoAd) {
    }

    private AdSlot buildRewardAdlost() {
        return null;
    }

    private void loadRewardAd2(Context context) {
    }

    private void loadRewardAd3(Context context) {
    }

    /**
     * Formats the current device time in the default time zone as yyyyMMdd: always eight
     * zero-padded digits, so March gives month "03". Two such strings compare in calendar order. A
     * new SimpleDateFormat is made on each call, so callers on the ad threads never share one
     * instance of that non-thread-safe class.
     */
    @SuppressLint("SimpleDateFormat")
    String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String currentdate = dateFormat.format(date);
        return currentdate;
    }
}
