/*
 * Resolves a direct download URL from a share URL the user types in. On the search IME action, the
 * URL is rewritten to its "com/tp/" form and fetched with the device's default WebView user agent.
 * Two values are cut out of the returned page, joined into one URL and loaded in a WebView. When
 * the WebView reaches a download, its URL is shown in the text view and the loading dialog is
 * closed. The copy button then puts that text on the clipboard.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLanzouUrlBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LanzouUrlActivity extends BaseActivity<ActivityLanzouUrlBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("蓝奏云直链提取");
        binding.ctl.setSubtitle("提取蓝奏云文件的下载直链");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the error left by an empty submit.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. Returning true consumes it, and false lets other
            // actions pass on.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    // Nothing is requested while a VPN is reported connected, and no message is
                    // shown.
                    if (!Utils.isVPNConnected(context)) {
                        // Opens the loading dialog. Utils.loadDialog is dismissed on request
                        // failure and when a download starts.
                        Utils.LoadingDialog(context);
                        // 请求链接对应的 tp 页面
                        OkHttpUtils.get()
                                .url(String.valueOf(binding.textInputEditText.getText()).replace("com/", "com/tp/"))
                                .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Utils.loadDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        try {
                                            // Joins the JieQu result between "var vkjxld = '" and
                                            // "';" with the result between "var hyggid = '" and
                                            // "';", then loads it. A download started from that
                                            // page reaches the listener below. If this throws, the
                                            // error is only logged and the loading dialog stays
                                            // open.
                                            String link = Utils.JieQu(context, response, "var vkjxld = '", "';") + Utils.JieQu(context, response, "var hyggid = '", "';");
                                            if (!URLUtil.isNetworkUrl(link)) {
                                                Utils.loadDialog.dismiss();
                                                return;
                                            }
                                            binding.webview.loadUrl(link);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                }
                return true;
            }
            return false;
        });
        // Does not download anything. It only shows the URL; the dismiss is wrapped in a try
        // because the dialog may already be gone.
        binding.webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                Utils.loadDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText(url);
        });
        binding.webview.setWebViewClient(new WebViewClient() {
            // Every navigation loads in this same WebView, so redirects stay inside it and can end
            // in the download listener.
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
        // Copies whatever the text view holds: the last download URL shown, or the layout's
        // initial text before any result.
        binding.copy.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("clipboard", String.valueOf(binding.textview.getText()));
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
