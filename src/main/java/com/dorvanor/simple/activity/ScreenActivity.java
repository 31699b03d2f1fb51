/*
 * Runs a full-screen colour test. Each tap on the root view advances a step counter, filling the
 * screen with green, then blue, then white, and the fourth tap closes the activity with its exit
 * transition.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityScreenBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ScreenActivity extends BaseActivity<ActivityScreenBinding> {
    /**
     * Step counter: 0 before the first tap and 3 once white is shown; it never goes past 3.
     */
    private int position = 0;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        binding.getRoot().setOnClickListener(v -> {
            // The checks run from 3 down to 0 so a value raised by one branch is not seen by a
            // later branch in the same tap. In ascending order a single tap at 0 would run every
            // step and finish at once.
            if (position == 3) {
                supportFinishAfterTransition();
            }
            if (position == 2) {
                binding.getRoot().setBackgroundColor(0xFFFFFFFF);
                position++;
            }
            if (position == 1) {
                binding.getRoot().setBackgroundColor(0xFF0000FE);
                position++;
            }
            if (position == 0) {
                binding.getRoot().setBackgroundColor(0xFF00FF01);
                position++;
            }
        });
    }
}
