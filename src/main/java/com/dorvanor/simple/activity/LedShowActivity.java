/*
 * Shows the caption full screen with the system bars hidden, configured entirely from the
 * launching intent's extras. Each extra falls back to a fixed value when it is absent.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLedShowBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class LedShowActivity  extends BaseActivity<ActivityLedShowBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fullScreen(true)
                .init();
        binding.mv.setContent(getIntent().getStringExtra("nr"));
        // The color fallbacks -1 and -16777216 are Color.WHITE and Color.BLACK, the same starting
        // colors as LedActivity; size 120 and speed 12 apply when "dx" or "sd" is missing.
        binding.mv.setTextColor(getIntent().getIntExtra("wzys",-1));
        binding.mv.setTextSize(getIntent().getIntExtra("dx",120));
        binding.mv.setTextSpeed(getIntent().getIntExtra("sd",12));
        binding.mv.setBackgroundColor(getIntent().getIntExtra("bjys",-16777216));



    }
}
