/*
 * Plays one video full screen. It builds a StandardVideoController with live or on-demand
 * controls, chosen by the islive extra. It then requests the item's play path from the remote API
 * with a cookie taken from FirstActivity.config, reads data.httpurl from the reply and starts
 * ExoPlayer-backed playback. The player is paused, resumed and released along with the activity
 * lifecycle.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.os.Bundle;
import android.widget.Toast;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjPlayerBinding;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.yuedu.quanben.ai.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class XjPlayerActivity extends BaseActivity<ActivityXjPlayerBinding> {
    /**
     * Built once in initActivity and attached to the video view.
     */
    private StandardVideoController controller;
    private String speed = "1.0";
    private String proportion = "默认";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Hides the status and navigation bars and lays the player out full screen.
        ImmersionBar.with(this).fullScreen(true).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // ExoPlayer serves as the media engine behind the video view.
        binding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        binding.videoView.stopFullScreen();
        controller = new StandardVideoController(this);
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        // Live streams get the live control bar. Anything else, including a missing extra, gets
        // the on-demand bar.
        if (getIntent().getBooleanExtra("islive", false)) {
            controller.addControlComponent(new LiveControlView(this));
        } else {
            VodControlView vodControlView = new VodControlView(this);
            controller.addControlComponent(vodControlView);
        }
        controller.addControlComponent(new GestureView(this));
        // Gesture seeking is off for live streams and on otherwise, matching the control bar
        // chosen above.
        controller.setCanChangePosition(!getIntent().getBooleanExtra("islive", false));
        TitleView titleView = new TitleView(this);
        // The title view's back button takes the same onBackPressed path as the system back key.
        titleView.findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        titleView.setTitle(getIntent().getStringExtra("title"));
        controller.addControlComponent(titleView);
        binding.videoView.setVideoController(controller);
        // The url extra is a path appended to the API host. If the extra or the config entry is
        // missing, the text null is sent in its place.
        OkHttpUtils.get()
                .url("https://ios.bxguwen.com" + getIntent().getStringExtra("url"))
                .addHeader(
                        "cookie", "xxx_api_auth=" + FirstActivity.config.get("香蕉视频"))
                .build()
                .execute(
                        new StringCallback() {
                            @Override
                            public void onResponse(String response, int id) {
                                HashMap<String, Object> map =
                                        GsonFactory.getSingletonGson()
                                                .fromJson(
                                                        response,
                                                        new TypeToken<
                                                                HashMap<String, Object>>() {}.getType());
                                HashMap<String, Object> map1 =
                                        GsonFactory.getSingletonGson()
                                                .fromJson(
                                                        GsonFactory.getSingletonGson()
                                                                .toJson(map.get("data")),
                                                        new TypeToken<
                                                                HashMap<String, Object>>() {}.getType());

                                // httpurl in the data object is the stream address. A reply
                                // without data makes map1 null, and this line throws before
                                // playback starts.
                                binding.videoView.setUrl(String.valueOf(map1.get("httpurl")));
                                binding.videoView.start();
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Shows a short toast; the player is left without a URL.
                                Toast.makeText(XjPlayerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the activity is not in the foreground.
        binding.videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when the activity returns to the foreground.
        binding.videoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        binding.videoView.release();
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
