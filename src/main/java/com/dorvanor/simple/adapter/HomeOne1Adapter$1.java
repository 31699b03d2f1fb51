/*
 * A countdown whose ticks do nothing. When it finishes while Utils.loadDialog is still showing, it
 * dismisses the dialog and commits today's yyyyMMdd date from getCurrentDate under "currentdate5"
 * in the "user" preferences. It then cancels the adapter's timer if one is set.
 */
package com.dorvanor.simple.adapter;

import android.content.Context;
import android.os.CountDownTimer;

class HomeOne1Adapter$1 extends CountDownTimer {
    final HomeOne1Adapter adapter;

    HomeOne1Adapter$1(HomeOne1Adapter adapter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (com.dorvanor.simple.utils.Utils.loadDialog.isShowing()) {
            com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
            adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("currentdate5", adapter.getCurrentDate()).commit();
        }
        if (adapter.timer != null) {
            adapter.timer.cancel();
        }
    }
}
