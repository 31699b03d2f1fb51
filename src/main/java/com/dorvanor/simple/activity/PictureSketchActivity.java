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
import com.dorvanor.simple.databinding.ActivityPictureSketchBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PictureSketchActivity extends BaseActivity<ActivityPictureSketchBinding> {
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
        binding.ctl.setTitle("图片转素描");
        binding.ctl.setSubtitle("将图片转成铅笔素描");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        String path = FileUtil.convertUriToFilePath(context, uri);
                        PictureTool.work(this, () -> sketch(BitmapFactory.decodeFile(path)), b -> {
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

    /** 灰度 → 反相 → 模糊 → 颜色减淡 */
    private static Bitmap sketch(Bitmap src) {
        if (src == null) return null;
        int w = src.getWidth(), h = src.getHeight(), r = Math.max(2, Math.min(w, h) / 100);
        int[] p = PictureTool.pixels(src), g = new int[p.length], inv = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            g[i] = PictureTool.grey(p[i]);
            inv[i] = 255 - g[i];
        }
        int[] blur = box(box(inv, w, h, r, true), w, h, r, false);
        for (int i = 0; i < p.length; i++) {
            int v = blur[i] == 255 ? 255 : Math.min(255, g[i] * 255 / (255 - blur[i]));
            p[i] = Color.argb(Color.alpha(p[i]), v, v, v);
        }
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
    }

    /** 半径 r 的均值模糊，rows 为 true 按行，否则按列 */
    private static int[] box(int[] in, int w, int h, int r, boolean rows) {
        int[] out = new int[in.length];
        int len = rows ? w : h, step = rows ? 1 : w;
        for (int l = 0; l < (rows ? h : w); l++) {
            int o = l * (rows ? w : 1), s = 0;
            for (int k = 0; k <= Math.min(r, len - 1); k++) s += in[o + k * step];
            for (int i = 0; i < len; i++) {
                out[o + i * step] = s / (Math.min(i + r, len - 1) - Math.max(i - r, 0) + 1);
                if (i + r + 1 < len) s += in[o + (i + r + 1) * step];
                if (i - r >= 0) s -= in[o + (i - r) * step];
            }
        }
        return out;
    }
}
