/*
 * Shows a random picture whose URL comes from a JSON API, and lets the user save the picture shown
 * as a PNG. getImage runs at start and on each press of button1: it fetches the JSON, reads
 * "imgurl", and loads that URL through Glide with memory and disk caching off, animating the
 * change with an automatic transition. Fetching is skipped entirely while Utils.isVPNConnected
 * reports a VPN. Saving takes the shown bitmap on a worker thread, registers the file with the
 * media scanner and toasts the location, with the shared loading dialog covering both operations.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityBuyerWeifareBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.color.MaterialColors;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class BuyerWelfareActivity extends BaseActivity<ActivityBuyerWeifareBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        binding.toolbar.setTitle("买家秀");
        binding.toolbar.setSubtitle("随机一张买家秀图片");

        setSupportActionBar(binding.toolbar);
        // setSupportActionBar has just installed the toolbar as the action bar, so this non-null
        // check holds and the next call relies on it.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> finish());

        Utils.setShape(context, binding.bottom, MaterialColors.getColor(context, android.R.attr.colorBackground, ContextCompat.getColor(context, R.color.md_theme_background)), 0, 3, 0, 0, 0, 0, 0);
        Utils.setBottomViewPadding(binding.bottom, 10);

        getImage();

        binding.button1.setOnClickListener(v -> getImage());

        binding.button2.setOnClickListener(v -> {
            // Only a bitmap-backed drawable can be saved; for any other drawable, or none, the
            // click does nothing.
            if (!(binding.img.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            Utils.LoadingDialog(context);

            new Thread(() -> {

                String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png";

                // Same relative folder as the other save screens: the app name with a "图片"
                // subfolder, and the file name carries the time to the millisecond.
                String saveImageDirectory = "/" + getString(R.string.app_name) +   "/图片/";
                String result = Utils.SaveImage(context, ((BitmapDrawable) binding.img.getDrawable()).getBitmap(), saveImageDirectory, fileName);

                if (result != null) {
                    // After the scan the content URI is also broadcast, and the toast goes through
                    // runOnUiThread because this callback may run off the main thread.
                    MediaScannerConnection.scanFile(context, new String[]{result}, null, (path, uri) -> {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(uri);
                        context.sendBroadcast(intent);
                        Utils.loadDialog.dismiss();
                        runOnUiThread(() -> {
                            Toast.makeText(context, "已保存到：" + Utils.JieQu(context, result, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show();
                        });
                    });

                } else {
                    Utils.loadDialog.dismiss();
                }
            }).start();
        });
    }

    private void getImage() {
        // While a VPN is reported nothing happens at all: no dialog, no request, and the current
        // image stays.
        if (!Utils.isVPNConnected(this)) {
            Utils.LoadingDialog(context);
            OkHttpUtils.get().url("https://api.uomg.com/api/rand.img3?format=json").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog closes as soon as the body arrives, before parsing and before the
                    // image has loaded.
                    Utils.loadDialog.dismiss();
                    try {

                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());

                        runOnUiThread(() -> {
                            // Caching is bypassed in memory and on disk, so every load fetches the
                            // URL anew.
                            Glide.with(context).asBitmap().load(map.get("imgurl")).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapImageViewTarget(binding.img) {
                                @Override
                                public void setResource(Bitmap resource) {
                                    if (resource != null) {
                                        // The transition starts on the root before the bitmap
                                        // changes, so the resulting layout change is animated.
                                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                        runOnUiThread(() -> binding.img.setImageBitmap(resource));
                                    }
                                }
                            });
                        });

                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
