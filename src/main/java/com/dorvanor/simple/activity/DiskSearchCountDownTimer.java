/*
 * Countdown for DiskSearchActivity that ignores ticks. When time runs out with the shared loading
 * dialog still showing, it dismisses the dialog and records today's getCurrentDate value under
 * "currentdate4" in the "user" preferences. It then cancels the activity's timer if one is set.
 */
package com.dorvanor.simple.activity;

import android.os.CountDownTimer;

import com.dorvanor.simple.utils.Utils;

class DiskSearchCountDownTimer extends CountDownTimer {
    final DiskSearchActivity activity;

    DiskSearchCountDownTimer(DiskSearchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {


    }

    @Override
    public void onFinish() {
        if (Utils.loadDialog.isShowing()) {
            Utils.loadDialog.dismiss();
            activity.getSharedPreferences("user", 0).edit().putString("currentdate4", activity.getCurrentDate()).commit();
        }
        if (activity.timer != null)
            activity.timer.cancel();
    }
}
