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
import com.dorvanor.simple.databinding.ActivityPictureHideBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 隐藏图：白底上看到表图，黑底上看到里图（两张图按灰度合成一张半透明图）
 */
public class PictureHideActivity extends BaseActivity<ActivityPictureHideBinding> {
    private Bitmap front, back, bitmap;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("隐藏图制作");
        binding.ctl.setSubtitle("白底和黑底下显示不同的图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> frontLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        front = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
                        make();
                    }
                });
        ActivityResultLauncher<String> backLauncher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        back = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
                        make();
                    }
                });
        binding.button1.setOnClickListener(v -> frontLauncher.launch("image/*"));
        binding.button2.setOnClickListener(v -> backLauncher.launch("image/*"));
        binding.button3.setOnClickListener(v -> {
            if (bitmap == null) {
                Toast.makeText(context, "请选择两张图片", Toast.LENGTH_SHORT).show();
            } else {
                PictureTool.save(this, bitmap);
            }
        });
    }

    private void make() {
        if (front == null || back == null) return;
        Bitmap f = front, b = back;
        PictureTool.work(this, () -> hide(f, b), result -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.card.setVisibility(View.VISIBLE);
            binding.img.setImageBitmap(bitmap = result);
        });
    }

    /** 表图灰度压到 128~255、里图压到 0~127，透明度 = 255 - 表 + 里，颜色 = 里 / 透明度 */
    private static Bitmap hide(Bitmap front, Bitmap back) {
        int w = front.getWidth(), h = front.getHeight();
        int[] f = PictureTool.pixels(front), b = PictureTool.pixels(Bitmap.createScaledBitmap(back, w, h, true));
        for (int i = 0; i < f.length; i++) {
            int x = PictureTool.grey(f[i]) / 2 + 128, y = PictureTool.grey(b[i]) / 2, a = 255 - x + y;
            int g = a == 0 ? 0 : y * 255 / a;
            f[i] = Color.argb(a, g, g, g);
        }
        return Bitmap.createBitmap(f, w, h, Bitmap.Config.ARGB_8888);
    }
}
