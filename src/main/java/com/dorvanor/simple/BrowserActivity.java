package com.dorvanor.simple;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityBrowserBinding;
import com.google.android.material.color.MaterialColors;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;

/**
 * 在网页中打开 extra url（网页或图片），标题栏显示网页标题与地址。
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {
    private AgentWeb agentWeb;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setSubtitle(getIntent().getStringExtra("url"));
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(MaterialColors.getColor(binding.web, androidx.appcompat.R.attr.colorPrimary))
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        binding.toolbar.setTitle(title);
                        binding.toolbar.setSubtitle(view.getUrl());
                    }
                })
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (!agentWeb.back()) super.onBackPressed();
    }
}
