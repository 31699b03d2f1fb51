package com.dorvanor.simple.hide.chiguawang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityCgwDetailBinding;
import com.dorvanor.simple.widget.xrichtext.UILKit;
import com.dorvanor.simple.widget.xrichtext.XRichText;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class CgwDetailActivity extends BaseActivity<ActivityCgwDetailBinding> {
    HashMap<String, Object> data=new HashMap<>();
    HashMap<String, Object> article=new HashMap<>();
    private StandardVideoController controller;

    @Override
    protected void initActivity(Bundle saveInstanceState) {
        //自定义硬件沉浸、暗黑模式自适应
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 0x21))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 0x21))
                .init();
        Gson gson = GsonFactory.getSingletonGson();
        data=gson.fromJson(getIntent().getStringExtra("data"), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        data=gson.fromJson(GsonFactory.getSingletonGson().toJson(data.get("data")), new TypeToken<HashMap<String, Object>>() {
        }.getType());
        binding.toolbar.setTitle(String.valueOf(data.get("title")));
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        //使用ExoPlayer内核
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        //创建控制器
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller);
        if (!TextUtils.isEmpty((String) data.get("videoUrl"))) {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.videoview.setUrl(String.valueOf(data.get("videoUrl")).replace("\\n", ""));
            //开始播放
            binding.videoview.start();
        } else {
            binding.cardView.setVisibility(View.GONE);
        }

        binding.richTextView.callback(new XRichText.BaseClickCallback() {
            @Override
            public void onImageClick(List<String> urlList, int position) {
                super.onImageClick(urlList, position);
            }

            @Override
            public void onFix(XRichText.ImageHolder holder) {
                super.onFix(holder);
                if (holder.getPosition() % 3 == 0) {
                    holder.setStyle(XRichText.Style.LEFT);
                } else if (holder.getPosition() % 3 == 1) {
                    holder.setStyle(XRichText.Style.CENTER);
                } else {
                    holder.setStyle(XRichText.Style.RIGHT);
                }
                holder.setWidth(-1);
                holder.setHeight(-2);
            }

            @Override
            public boolean onLinkClick(String url) {
                return true;
            }
        }).imageDownloader(source -> UILKit.getLoader().loadImageSync(source)).text(String.valueOf(data.get("content")).replace("[](", "<img src=\"").replace(")", "\">"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.videoview.release();
    }
}
