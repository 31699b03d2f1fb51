package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureCompressBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PictureCompressActivity extends BaseActivity<ActivityPictureCompressBinding> {
    private Bitmap bitmap;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片压缩");
        binding.ctl.setSubtitle("降低图片质量减小文件大小");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        String path = FileUtil.convertUriToFilePath(context, uri);
                        bitmap = BitmapFactory.decodeFile(path);
                        binding.image1.setImageBitmap(bitmap);
                        if (bitmap == null) {
                            Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        binding.txt1.setText("原图：" + bitmap.getWidth() + "×" + bitmap.getHeight() + "  "
                                + Utils.FormetFileSize(new File(path).length()));
                    }
                });
        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));
        binding.button2.setOnClickListener(v -> {
            if (bitmap == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                compress((int) binding.seekbar1.getValue());
            }
        });
    }

    private void compress(int quality) {
        Bitmap src = bitmap;
        PictureTool.work(this, () -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return out.toByteArray();
        }, data -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.image2.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            binding.txt2.setText("压缩后：质量 " + quality + "  " + Utils.FormetFileSize(data.length));
            PictureTool.write(this, data, ".jpg");
        });
    }
}
