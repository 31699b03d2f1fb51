package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAppDetailsBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//蓝奏云软件详情：extra url 是文件页，取出下载直链后可复制或下载到 软件 目录
public class AppDetailsActivity extends BaseActivity<ActivityAppDetailsBinding> {
    private String url;
    private String name;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("软件详情");
        binding.ctl.setSubtitle(getIntent().getStringExtra("url"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utils.loadDialog.dismiss();
            }
        });
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Utils.loadDialog.dismiss();
            this.url = url;
            name = URLUtil.guessFileName(url, contentDisposition, mimetype);
            binding.ctl.setTitle(name);
            binding.textview.setText("文件：" + name + "\n大小：" + Utils.FormetFileSize(contentLength) + "\n直链：" + url);
            binding.button1.setEnabled(true);
            binding.button2.setEnabled(true);
        });
        binding.button1.setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("clipboard", url));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
        binding.button2.setOnClickListener(v -> {
            Aria.download(context)
                    .load(url)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(name)
                    .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/" + name)
                    .create();
            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                    .setAction("前往", view -> startActivity(new Intent(context, DownloadActivity.class)))
                    .show();
        });
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url(getIntent().getStringExtra("url").replace("com/", "com/tp/"))
                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String link = Utils.JieQu(context, response, "var vkjxld = '", "';") + Utils.JieQu(context, response, "var hyggid = '", "';");
                        if (!URLUtil.isNetworkUrl(link)) {
                            onError(null, null, id);
                            return;
                        }
                        binding.webview.loadUrl(link);
                    }
                });
    }
}
