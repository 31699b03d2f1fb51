package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dorvanor.simple.adapter.MovieButtonAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityMovieDetailsBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/**
 * 影视详情：海报、名称、类型（extra pubdate）、备注、简介（HTML），playurl 的 "集名$链接#…" 列为选集，点一集即播放。
 */
public class MovieDetailsActivity extends BaseActivity<ActivityMovieDetailsBinding> {
    private final ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
    private TitleView titleView;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        String name = getIntent().getStringExtra("name");
        binding.ctl.setTitle(name);
        binding.ctl.setSubtitle(getIntent().getStringExtra("pubdate") + "  " + getIntent().getStringExtra("remarks"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        Glide.with(context).load(getIntent().getStringExtra("image")).transition(DrawableTransitionOptions.withCrossFade()).into(binding.image);
        binding.content.setText(HtmlCompat.fromHtml(String.valueOf(getIntent().getStringExtra("content")), HtmlCompat.FROM_HTML_MODE_COMPACT));

        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(titleView = new TitleView(this));
        controller.addControlComponent(new CompleteView(this), new ErrorView(this), new PrepareView(this), new GestureView(this), new VodControlView(this));
        binding.videoview.setVideoController(controller);

        for (String episode : String.valueOf(getIntent().getStringExtra("playurl")).split("\\$\\$\\$")[0].split("#")) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", Utils.JieQu(context, episode, "", "$"));
            map.put("url", Utils.JieQu(context, episode, "$", ""));
            if (!String.valueOf(map.get("url")).isEmpty()) episodes.add(map);
        }
        MovieButtonAdapter adapter = new MovieButtonAdapter(episodes);
        adapter.setOnItemClickListener((view, map, position) -> {
            TransitionManager.beginDelayedTransition(binding.linear, new AutoTransition());
            binding.cardView.setVisibility(View.VISIBLE);
            titleView.setTitle(name + " " + map.get("name"));
            binding.videoview.release();
            binding.videoview.setUrl(String.valueOf(map.get("url")));
            binding.videoview.start();
        });
        binding.rv.setAdapter(adapter);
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

    @Override
    public void onBackPressed() {
        if (!binding.videoview.onBackPressed()) super.onBackPressed();
    }
}
