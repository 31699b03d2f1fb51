/*
 * Looks up a Bilibili video by the BV id typed into the field, shows its cover image, and can save
 * the displayed image as a PNG. Fetching runs from an input check to the loading dialog, then a
 * GET to the public view API, a JSON parse of its "data" object, and a Glide load of that object's
 * "pic" URL into the image view. Saving runs on a worker thread: it writes the bitmap through
 * Utils.SaveImage, registers the file with the media scanner and reports the location in a toast.
 * The shared Utils.loadDialog is shown before each operation and dismissed from their callbacks.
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
import com.dorvanor.simple.databinding.ActivityBilibiliCoverBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class BilibiliCoverActivity extends BaseActivity<ActivityBilibiliCoverBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("B站封面提取");
        binding.ctl.setSubtitle("提取BiliBili作品封面");

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        binding.button1.setOnClickListener(v -> {

            // Empty input sets an error on the layout and sends no request; the text watcher below
            // clears the error on the next edit.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("请输入BV号");
                binding.textInputLayout.setErrorEnabled(true);
            } else {
                Utils.LoadingDialog(context);
                // The id is appended to the query exactly as typed, and the request carries the
                // device's default WebView user agent.
                OkHttpUtils.get().url("https://api.bilibili.com/x/web-interface/view?bvid=" + binding.textInputEditText.getText()).addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only closes the dialog, and the image shown before
                        // stays.
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // The "data" value is turned back into JSON and parsed a second time
                            // so that it arrives as a HashMap of its own fields.
                            HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // When "data" is absent or null, toJson gives "null", which parses to
                            // null, so the dialog is closed and nothing is loaded.
                            if (map1 == null) {
                                Utils.loadDialog.dismiss();
                                return;
                            }
                            // The loading dialog closes here, once the bitmap has arrived or the load has failed.
                            Glide.with(context).asBitmap().load(String.valueOf(map1.get("pic"))).into(new BitmapImageViewTarget(binding.img) {
                                @Override
                                public void setResource(Bitmap resource) {
                                    // The dialog is closed and the bitmap shown only when Glide
                                    // delivers a non-null bitmap.
                                    if (resource != null) {
                                        Utils.loadDialog.dismiss();
                                        binding.img.setImageBitmap(resource);
                                    }
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // The super call lets the target show the error drawable
                                    // before the dialog closes.
                                    super.onLoadFailed(errorDrawable);
                                    Utils.loadDialog.dismiss();
                                }

                            });
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        binding.button2.setOnClickListener(v -> {

            Drawable drawable = binding.img.getDrawable();
            // Only a bitmap-backed drawable can be saved; for any other drawable, or none, the
            // click does nothing.
            if (!(drawable instanceof BitmapDrawable)) {
                return;
            }

            Utils.LoadingDialog(context);

            new Thread(() -> {

                // The name holds the date and the time to the millisecond.
                String fileName = "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png";

                // The relative folder is built from the app name with a "图片" subfolder;
                // Utils.SaveImage gets it with the file name, and a null result is treated as
                // failure.
                String saveImageDirectory = "/" + getString(R.string.app_name) +  "/图片/";
                String result = Utils.SaveImage(context, ((BitmapDrawable) drawable).getBitmap(), saveImageDirectory, fileName);

                if (result != null) {
                    // Once the scan finishes, the resulting content URI is also broadcast as a
                    // media-scanner intent; the toast goes through runOnUiThread because this
                    // callback may run off the main thread.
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
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the field clears the error shown for empty input.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
