/*
 * A countdown that does nothing on each tick; when it runs out it closes the static
 * Utils.loadDialog if it is still up, saving today's date from getCurrentDate under "currentdate1"
 * in the "user" preferences, and then cancels the activity's timer field.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.os.CountDownTimer;

import com.dorvanor.simple.utils.Utils;

class LoadDialogTimer extends CountDownTimer {
    
    private final ShortVideoActivity activity;

    LoadDialogTimer(ShortVideoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
		this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        if (Utils.loadDialog.isShowing()){

            Utils.loadDialog.dismiss();
            
            activity.getSharedPreferences("user",Context.MODE_PRIVATE).edit().putString("currentdate1",activity.getCurrentDate()).commit();

        }
        
      
        if (activity.timer!=null){
            activity.timer.cancel();
        }
       
    }
    
    
}
