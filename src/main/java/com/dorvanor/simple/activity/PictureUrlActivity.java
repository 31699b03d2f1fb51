/*
 * Lets the user pick an image, shows its resolved file path, uploads that file as a multipart
 * POST, and shows the link taken from the reply so it can be copied. The text in binding.path is
 * the state that links the steps. The picker callback writes it, and the upload button reads it
 * back both for the part's file name and for the file itself. The reply arrives in a
 * StringCallback, which closes the loading dialog that Utils.LoadingDialog opened before the
 * request.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureUrlBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class PictureUrlActivity extends BaseActivity<ActivityPictureUrlBinding> {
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
        binding.ctl.setTitle("图片转链接");
        binding.ctl.setSubtitle("将图片转换成直链");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        // The launcher is registered during setup, before any click can call launch. The callback
        // gets null when the user leaves the picker without choosing, which leaves the card and
        // path as they were.
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), result -> {
                    if (result != null) {
                        // The delayed transition animates the card changing from hidden to visible
                        // within the root layout.
                        TransitionManager.beginDelayedTransition(binding.getRoot(),
                                new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        // The path shown here is the only input to the upload, so it must be a
                        // real file path and not a content URI string.
                        binding.path.setText(FileUtil.convertUriToFilePath(context, result));
                    }
                });

        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));

        binding.button2.setOnClickListener(v -> {
            // An empty path means no image has been picked yet, so no dialog is opened and no
            // request is sent.
            if (TextUtils.isEmpty(binding.path.getText())) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                Utils.LoadingDialog(context);
                // The file goes in a part named "file" and keeps its own name, so a path ending in
                // /DCIM/a.jpg sends a part named a.jpg.
                OkHttpUtils.post()
                        .url("https://changyan.sohu.com/api/2/comment/attachment")
                        .addFile("file",
                                new File(String.valueOf(binding.path.getText())).getName(),
                                new File(String.valueOf(binding.path.getText())))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The exception text is shown in a copy dialog so the error
                                // message can be copied.
                                Utils.CopyDialog(context, "", e.toString());
                                Utils.loadDialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Utils.loadDialog.dismiss();
                                try {
                                    TransitionManager.beginDelayedTransition(binding.getRoot(),
                                            new AutoTransition());
                                    binding.textview.setText(UrlUtil.getUrl(response
                                            .replace("\\", "")));
                                    if (TextUtils.isEmpty(binding.textview.getText())) {
                                        Utils.CopyDialog(context, "", response);
                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });

        // Copies whatever binding.textview currently shows, including empty text if no upload has
        // succeeded yet.
        binding.copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("clipboard",
                    String.valueOf(binding.textview.getText()));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
