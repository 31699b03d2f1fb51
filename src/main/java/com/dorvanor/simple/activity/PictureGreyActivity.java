package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureGreyBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PictureGreyActivity extends BaseActivity<ActivityPictureGreyBinding> {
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
        binding.ctl.setTitle("图片黑白化");
        binding.ctl.setSubtitle("将彩色图片转成黑白图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        String path = FileUtil.convertUriToFilePath(context, uri);
                        PictureTool.work(this, () -> grey(BitmapFactory.decodeFile(path)), b -> {
                            if (b == null) {
                                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.card.setVisibility(View.VISIBLE);
                            binding.img.setImageBitmap(bitmap = b);
                        });
                    }
                });
        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));
        binding.button2.setOnClickListener(v -> {
            if (bitmap == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                PictureTool.save(this, bitmap);
            }
        });
    }

    private static Bitmap grey(Bitmap src) {
        if (src == null) return null;
        int[] p = PictureTool.pixels(src);
        for (int i = 0; i < p.length; i++) {
            int g = PictureTool.grey(p[i]);
            p[i] = Color.argb(Color.alpha(p[i]), g, g, g);
        }
        return Bitmap.createBitmap(p, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
