/*
 * Countdown with the same flow as HomeOne1Adapter$1, but it writes the date under "currentdate2".
 * On finish, if Utils.loadDialog is still showing, the dialog is dismissed and today's date is
 * committed to the "user" preferences; the adapter's timer is then cancelled when it is non-null.
 */
package com.dorvanor.simple.adapter;

import android.content.Context;
import android.os.CountDownTimer;

    class HomeOne1Adapter$3 extends CountDownTimer {
        final HomeOne1Adapter adapter;

        HomeOne1Adapter$3(HomeOne1Adapter adapter, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.adapter = adapter;
        }

        @Override
        public void onFinish() {
            if (com.dorvanor.simple.utils.Utils.loadDialog.isShowing()) {
                com.dorvanor.simple.utils.Utils.loadDialog.dismiss();
                // commit writes synchronously, so the date is stored before the timer is
                // cancelled.
                adapter.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("currentdate2", adapter.getCurrentDate()).commit();
            }
            if (adapter.timer != null) {
                adapter.timer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
