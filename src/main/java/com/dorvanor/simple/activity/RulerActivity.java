/*
 * Shows a full-screen ruler whose scale is a float saved in the "config" preferences under the key
 * "刻度尺", with 2.54 as the default. A slider rescales the ruler live. The chosen value is written
 * back only when the user lifts their finger.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityRulerBinding;
import com.google.android.material.slider.Slider;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class RulerActivity extends BaseActivity<ActivityRulerBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // Both the ruler scale and the slider start from the same stored value, so the thumb
        // matches what is drawn.
        binding.rulerView.setUnitType(1);
        binding.rulerView.setPixelsPerUnit(getSharedPreferences("config", Context.MODE_PRIVATE).getFloat("刻度尺", 2.54f));
        binding.seekbar.setValue(getSharedPreferences("config", Context.MODE_PRIVATE).getFloat("刻度尺", 2.54f));
        // This fires on every value change, programmatic ones included, so the ruler follows the
        // thumb while it is dragged.
        binding.seekbar.addOnChangeListener((slider, value, fromUser) -> {
            binding.rulerView.setPixelsPerUnit(value);
        });
        binding.seekbar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                // Saving on touch release rather than on every change gives one preference write
                // per drag. apply() writes asynchronously.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putFloat("刻度尺", slider.getValue()).apply();
            }
        });
    }
}
