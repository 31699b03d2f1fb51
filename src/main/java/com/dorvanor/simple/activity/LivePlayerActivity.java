package com.dorvanor.simple.activity;

import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPlayerBinding;

/**
 * 直播全屏播放：extra url、title、islive，同 PlayerActivity。
 */
public class LivePlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        PlayerActivity.play(this, binding.videoView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        if (!binding.videoView.onBackPressed()) super.onBackPressed();
    }
}
