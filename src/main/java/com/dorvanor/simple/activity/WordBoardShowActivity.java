/*
 * Shows the text and colors sent by WordBoardActivity full-screen with the system bars hidden,
 * falling back to white text, a black background and size 120 when an extra is missing.
 */
package com.dorvanor.simple.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWordBoardShowBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class WordBoardShowActivity extends BaseActivity<ActivityWordBoardShowBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).init();
        binding.txt.setText(getIntent().getStringExtra("nr"));
        binding.txt.setTextColor(getIntent().getIntExtra("wzys", Color.WHITE));
        // The int size is passed to setTextSize, which reads it in sp.
        binding.txt.setTextSize(getIntent().getIntExtra("dx", 120));
        binding.txt.setBackgroundColor(getIntent().getIntExtra("bjys", Color.BLACK));
    }
}
