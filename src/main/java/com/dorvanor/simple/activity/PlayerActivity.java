package com.dorvanor.simple.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPlayerBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 全屏播放 extra url，标题为 title；islive 为 true 时用直播控制条且不能拖动进度。
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        play(this, binding.videoView);
    }

    static void play(Activity activity, VideoView videoView) {
        ImmersionBar.with(activity).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        boolean live = activity.getIntent().getBooleanExtra("islive", false);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        videoView.stopFullScreen();
        StandardVideoController controller = new StandardVideoController(activity);
        controller.addControlComponent(new CompleteView(activity), new ErrorView(activity), new PrepareView(activity));
        controller.addControlComponent(live ? new LiveControlView(activity) : new VodControlView(activity));
        controller.addControlComponent(new GestureView(activity));
        controller.setCanChangePosition(!live);
        TitleView titleView = new TitleView(activity);
        titleView.setTitle(activity.getIntent().getStringExtra("title"));
        controller.addControlComponent(titleView);
        videoView.setVideoController(controller);
        videoView.setUrl(activity.getIntent().getStringExtra("url"));
        videoView.start();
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
