/*
 * Fetches an article page from a typed link, pulls the cover image address out of it and lets the
 * user save the shown cover as a PNG. The fetch button checks the field, requests the page with
 * the device's WebView user agent, hands the page and the markers around the msg_cdn_url value to
 * Utils.JieQu and loads the result with Glide into the image view. The save button writes the
 * view's current bitmap on a worker thread and then has the file scanned into the media store. One
 * loading dialog from Utils spans each of those steps and is dismissed when the step ends.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWechatCoverBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class WechatCoverActivity extends BaseActivity<ActivityWechatCoverBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("微信文章封面获取");
        binding.ctl.setSubtitle("提取微信公众号文章封面");
        binding.toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(view -> {
            // An empty field shows the error and sends no request; the watcher below clears it on
            // the next edit.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("请输入文章链接");
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                Utils.LoadingDialog(context);
                OkHttpUtils.get()
                        .url(String.valueOf(binding.textInputEditText.getText()))
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network failure only closes the dialog; no toast is shown.
                                Utils.loadDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // An empty result from the marker lookup ends the fetch with the
                                // failure toast instead of a Glide load.
                                String url = Utils.JieQu(context, response, "var msg_cdn_url = \"", "\";");
                                if (TextUtils.isEmpty(url)) {
                                    Utils.loadDialog.dismiss();
                                    Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    Glide.with(context)
                                            .asBitmap()
                                            .load(url)
                                            .into(new BitmapImageViewTarget(binding.img) {
                                                // Overridden to set the bitmap directly.
                                                // ImageViewTarget also calls this with null when a
                                                // load starts or fails, and those calls are skipped,
                                                // so the dialog closes only once a real bitmap
                                                // arrives.
                                                @Override
                                                public void setResource(Bitmap resource) {
                                                    if (resource != null) {
                                                        Utils.loadDialog.dismiss();
                                                        binding.img.setImageBitmap(resource);
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    // The parent's own failure handling runs before the
                                                    // dialog closes and the toast is shown.
                                                    super.onLoadFailed(errorDrawable);
                                                    Utils.loadDialog.dismiss();
                                                    Toast.makeText(context, "获取失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }
                            }
                        });
            }
        });
        binding.button2.setOnClickListener(view -> {
            // Saving needs a bitmap-backed drawable; without one, for instance a null drawable,
            // the tap does nothing and no dialog appears.
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Utils.LoadingDialog(context);
            new Thread(() -> {
                // The name holds the date and the time to the millisecond.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
                String appName = "Image-" + simpleDateFormat.format(new Date()) + ".png";
                // The bitmap goes into a folder named after the app with a 图片 subfolder; a null
                // return means there is no file to scan, so only the dialog is closed.
                String saveImage = Utils.SaveImage(context,
                        ((BitmapDrawable) binding.img.getDrawable()).getBitmap(),
                        "/" + getString(R.string.app_name) + "/图片/", appName);
                if (saveImage != null) {
                    // Scanning registers the written path with the media store; the completion
                    // callback also broadcasts a scan for the returned uri, closes the dialog and
                    // posts the toast to the UI thread, because this callback does not run on the
                    // main thread.
                    MediaScannerConnection.scanFile(context,
                            new String[]{saveImage}, null,
                            (path, uri) -> {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(uri);
                                context.sendBroadcast(intent);
                                Utils.loadDialog.dismiss();
                                runOnUiThread(() -> Toast.makeText(context,
                                        "已保存到：" + Utils.JieQu(context, saveImage, FileUtil.getExternalStorageDir(), ""),
                                        Toast.LENGTH_SHORT).show());
                            });
                } else {
                    Utils.loadDialog.dismiss();
                }
            }).start();
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the empty-link error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
