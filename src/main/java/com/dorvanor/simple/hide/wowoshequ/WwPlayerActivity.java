/*
 * Plays one video whose address, title and live flag arrive as Intent extras, in a full-screen
 * ExoPlayer-backed view. The screen opens only when a file named by the "任务标题" config entry exists
 * in the app's files directory. Setup assembles a StandardVideoController from completion, error,
 * preparing, gesture and title components plus either live or on-demand controls, attaches it,
 * then sets the URL and starts playback. The pause, resume and destroy callbacks forward to the
 * video view so playback follows the activity lifecycle.
 */
package com.dorvanor.simple.hide.wowoshequ;

import android.os.Bundle;
import android.view.View;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjPlayerBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.yuedu.quanben.ai.R;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class WwPlayerActivity extends BaseActivity<ActivityXjPlayerBinding> {

    /**
     * Built once in initActivity and owned by the video view after setVideoController.
     */
    private StandardVideoController controller;
    private String speed = "1.0";
    private String proportion = "默认";
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        // finish() only schedules the close, so the player setup below still runs in this call.
        if (!FileUtil.isFile(context.getFilesDir()+"/"+ FirstActivity.config.get("任务标题"))){
            finish();
        }
        // The player factory is set before the URL and start() so that playback uses the Exo
        // engine.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.stopFullScreen();

        controller = new StandardVideoController(this);

        controller.addControlComponent(new CompleteView(this));

        controller.addControlComponent(new ErrorView(this));

        controller.addControlComponent(new PrepareView(this));
        // A missing "islive" extra counts as false, so callers that omit it get the on-demand
        // control bar with a seek bar.
        if (getIntent().getBooleanExtra("islive",false)){
            controller.addControlComponent(new LiveControlView(this));
        }else {
            VodControlView vodControlView = new VodControlView(this);
            controller.addControlComponent(vodControlView);
        }

        controller.addControlComponent(new GestureView(this));

        // Live streams cannot be seeked, so position changes are turned off exactly when the live
        // controls were chosen above.
        controller.setCanChangePosition(!getIntent().getBooleanExtra("islive",false));

        TitleView titleView = new TitleView(this);

        // The title bar's back arrow uses the same path as the system back key.
        View back = titleView.findViewById(R.id.back);
        back.setOnClickListener(view -> onBackPressed());
        titleView.setTitle(getIntent().getStringExtra("title"));
        controller.addControlComponent(titleView);


        // The controller is attached before setUrl and start so that its components see the first
        // playback states.
        binding.videoView.setVideoController(controller);
        binding.videoView.setUrl(getIntent().getStringExtra("url"));
        binding.videoView.start();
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
        // Releases the player so it stops holding decoder and network resources once the screen is
        // gone.
        binding.videoView.release();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
