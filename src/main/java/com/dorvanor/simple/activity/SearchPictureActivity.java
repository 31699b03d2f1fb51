/*
 * Runs a reverse image search inside an embedded AgentWeb browser placed in binding.linear. The
 * floating button lets the user pick an image, which is uploaded over HTTP, and the response
 * string becomes the keyword of a results page that the web view then loads. The chrome client
 * mirrors the page title and URL into the toolbar. Long-pressing an image offers copying its
 * address or queuing an Aria download, and the back key walks the web history before leaving.
 * Every callback reads mAgentWeb, which is created in initActivity.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySearchPictureBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kwad.sdk.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import okhttp3.Call;

public class SearchPictureActivity extends BaseActivity<ActivitySearchPictureBinding> {
    /**
     * Created once in initActivity. The title callback, both dialogs, the upload response and
     * onBackPressed all reach the WebView through it.
     */
    private AgentWeb mAgentWeb;
    /**
     * Replaces the toolbar's fixed title and subtitle with the loaded page's title and current URL
     * whenever a new title arrives.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };
    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }
    };

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and navigation icons are used unless the configuration's uiMode
        // equals exactly 0x21, so any other combination of mode bits also gets dark icons.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21)
                .init();
        binding.toolbar.setTitle("以图搜图");
        binding.toolbar.setSubtitle("通过一张图寻找类似图片");
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails fast if setSupportActionBar did not install an action bar; the next
        // line relies on it being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        Utils.setBottomViewPadding(binding.linear, 0);
        // Each time insets are applied, the FAB gets 20dp margins on every side plus the bottom
        // system inset, so it stays above the navigation bar. For example, a 48px bottom inset at
        // density 2 gives a bottom margin of 48 + 40 = 88px. The insets are returned unconsumed so
        // other views still receive them.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view, windowInsetsCompat, relativePadding) -> {
            ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20),
                    windowInsetsCompat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return windowInsetsCompat;
        });
        // The web view fills binding.linear (-1 is MATCH_PARENT) and shows a progress indicator in
        // the theme's primary colour. go(null) passes no starting URL, so the first page this code
        // loads is the results page after an upload.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.linear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_primary)))
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(null);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // For any download the page triggers, shows a dialog titled with the file URL, offering
        // download and copy buttons.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("下载", null)
                    .setNegativeButton("复制", null)
                    .create();
            dialog.setTitle("下载文件");
            dialog.setMessage(url);
            // Buttons are wired in the show listener because getButton returns them only once the
            // dialog is shown. Setting a click listener replaces the default auto-dismiss, so each
            // handler dismisses the dialog itself.
            dialog.setOnShowListener(dialogInterface -> {
                Button pb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                pb.setOnClickListener(view -> {

                });
                Button nb = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                nb.setOnClickListener(view -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", url);
                    clipboard.setPrimaryClip(clip);
                    //提示复制成功
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
            });
            dialog.show();
        });
        // Long press acts only on images. For IMAGE_TYPE or SRC_IMAGE_ANCHOR_TYPE the hit-test
        // extra holds the image URL; returning true consumes the press, while false leaves it to
        // the WebView's normal handling.
        mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(v -> {
            WebView.HitTestResult result = mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                final String url = result.getExtra();
                final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setNegativeButton("复制", null)
                        .setPositiveButton("下载", null)
                        .create();
                dialog.setTitle("保存图片");
                dialog.setMessage(url);
                dialog.setOnShowListener(dialogInterface -> {
                    Button pb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    // Download queues the URL in Aria under the app-name folder in external
                    // storage. The file name comes from HH-mm-ss, so a save at 14:05:09 becomes
                    // Image-14-05-09.png, and saves within the same second get the same path. The
                    // extension is .png whatever the image format, and the snackbar's action opens
                    // DownloadActivity.
                    pb.setOnClickListener(v1 -> {
                        dialog.dismiss();
                        //新建ARIA下载
                        //开始下载
                        Aria.download(context)
                                .load(url)     //读取下载地址
                                .ignoreCheckPermissions() //忽略权限
                                .ignoreFilePathOccupy()
                                .setExtendField(url)    //设置自定义参数
                                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(com.dorvanor.simple.R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                .create();   //创建并启动下载
                        //提示添加成功
                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAnchorView(binding.fab).setAction("前往", v2 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                    });
                    Button nb = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    Button nnb = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                    // Copy puts the image URL on the clipboard as plain text and confirms with a
                    // toast.
                    nb.setOnClickListener(v1 -> {
                        dialog.dismiss();
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("clipboard", url);
                        clipboard.setPrimaryClip(clip);
                        //提示复制成功
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                    });
                });
                dialog.show();
                return true;
            }
            return false;//表示不消费事件。
        });
        // Registered during initActivity because activity-result launchers must be registered
        // before the activity starts. The callback receives null when the user leaves the picker
        // without choosing, and then nothing happens.
        ActivityResultLauncher<String> getContent = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> {
                    if (uri != null) {
                        Utils.LoadingDialog(context);
                        // The picked content URI is converted to a file path twice: once for the
                        // part's file name and once for the file itself, sent in the form field
                        // "image". The loading dialog opened just before is dismissed on both
                        // error and success; on error a short toast is shown.
                        OkHttpUtils.post()
                                .url("http://pic.sogou.com/pic/upload_pic.jsp")
                                .addFile("image", new File(FileUtil.convertUriToFilePath(context, uri)).getName(), new File(FileUtil.convertUriToFilePath(context, uri)))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Utils.loadDialog.dismiss();
                                        Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Utils.loadDialog.dismiss();
                                        // The raw response body is appended without encoding as
                                        // the keyword query parameter, so the upload reply alone
                                        // selects the results page.
                                        mAgentWeb.getWebCreator().getWebView().loadUrl("https://pic.sogou.com/pic/ris_searchList.jsp?statref=pic_index_common&keyword=" + response);
                                    }
                                });
                    }
                });
        binding.fab.setOnClickListener(v -> getContent.launch("image/*"));
    }

    @Override
    public void onBackPressed() {
        // AgentWeb.back() returns false when no page history is left, and only then does the
        // activity close with its exit transition.
        if (!mAgentWeb.back()) {
            supportFinishAfterTransition();
        }
    }
}
