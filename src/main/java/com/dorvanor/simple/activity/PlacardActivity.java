/*
 * Builds a placard picture from typed text by loading a remote image whose query carries that
 * text, shows it, and saves the shown bitmap to external storage on demand. The ImageView
 * binding.img is the shared state: the generate button fills it through Glide, and the save button
 * reads its drawable back as a bitmap. A loading dialog opens before each action and is closed
 * from that action's callback. A text watcher clears any error on the input layout as soon as the
 * text changes.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPlacardBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlacardActivity extends BaseActivity<ActivityPlacardBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is a normal UI type in night mode: use light bar icons there
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("小人举牌生成");
        binding.ctl.setSubtitle("输入文字生成小人举牌图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            // Empty input sends no request and opens no dialog.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "请输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                // The text passes through Uri.encode so spaces and non-ASCII characters survive in
                // the query; for example, "a b" becomes "a%20b".
                Glide.with(context)
                        .asBitmap()
                        .load("https://api.ahfi.cn/apis/xrjupai/index.php?msg=" +
                                Uri.encode(String.valueOf(binding.textInputEditText.getText())))
                        .into(new BitmapImageViewTarget(binding.img) {
                            // Overriding setResource replaces the default target behaviour, so the
                            // dialog is dismissed and the bitmap is shown together once Glide
                            // delivers it.
                            @Override
                            public void setResource(Bitmap resource) {
                                if (resource != null) {
                                    Utils.loadDialog.dismiss();
                                    binding.img.setImageBitmap(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Utils.loadDialog.dismiss();
                            }
                        });
            }
        });
        binding.button2.setOnClickListener(v -> {
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Utils.LoadingDialog(context);
            // Saving runs on a new worker thread so that file writing and scanning stay off the
            // main thread.
            new Thread(() -> {
                // The name comes from the current time, so 14:05:09 gives Image-14-05-09.png. The
                // folder is the app name followed by /图片/.
                String filePath = Utils.SaveImage(context, ((BitmapDrawable) binding.img
                        .getDrawable()).getBitmap(), "/" + getString(com.dorvanor.simple.R.string.app_name)
                                + "/图片/", "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
                        .format(new Date()) + ".png");
                // A null path means Utils.SaveImage returned no file, so only the dialog is closed
                // and no toast is shown.
                if (filePath != null) {
                    // The scan adds the new file to the media store, and the completion callback
                    // then also broadcasts its URI.
                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                            (path, uri) -> {
                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(uri);
                                context.sendBroadcast(intent);
                                Utils.loadDialog.dismiss();
                                // The toast goes through runOnUiThread because the scan-completion
                                // callback is not guaranteed to run on the main thread. The
                                // location shown is what Utils.JieQu returns for the file path and
                                // the external storage directory.
                                runOnUiThread(() -> Toast.makeText(context, "已保存到：" +
                                                Utils.JieQu(context, filePath, FileUtil
                                                        .getExternalStorageDir(), ""),
                                        Toast.LENGTH_SHORT).show());
                            });
                } else {
                    Utils.loadDialog.dismiss();
                }
            }).start();
        });

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Any error shown on the input layout is cleared as soon as the text changes.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
