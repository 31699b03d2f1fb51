package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureClarityBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PictureClarityActivity extends BaseActivity<ActivityPictureClarityBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片清晰度提升");
        binding.ctl.setSubtitle("锐化图片让细节更清晰");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        binding.path.setText(FileUtil.convertUriToFilePath(context, uri));
                    }
                });
        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.path.getText())) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                String path = String.valueOf(binding.path.getText());
                PictureTool.work(this, () -> sharpen(BitmapFactory.decodeFile(path)), b -> {
                    if (b == null) {
                        Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    binding.img.setImageBitmap(b);
                    PictureTool.save(this, b);
                });
            }
        });
    }

    /** 3×3 锐化：中心 ×5 减去上下左右，边缘取最近的像素 */
    private static Bitmap sharpen(Bitmap src) {
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight();
        int[] p = PictureTool.pixels(src), q = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] c = {p[y * w + x], p[y * w + Math.max(x - 1, 0)], p[y * w + Math.min(x + 1, w - 1)],
                        p[Math.max(y - 1, 0) * w + x], p[Math.min(y + 1, h - 1) * w + x]};
                q[y * w + x] = c[0] & 0xFF000000 | channel(c, 16) << 16 | channel(c, 8) << 8 | channel(c, 0);
            }
        }
        return Bitmap.createBitmap(q, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int channel(int[] c, int shift) {
        int v = 5 * (c[0] >> shift & 255);
        for (int i = 1; i < 5; i++) v -= c[i] >> shift & 255;
        return Math.max(0, Math.min(255, v));
    }
}
