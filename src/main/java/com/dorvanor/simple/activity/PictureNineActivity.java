package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureNineBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    private Bitmap[] tiles;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("九宫格切图");
        binding.ctl.setSubtitle("将图片切成九张方形图片");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        String path = FileUtil.convertUriToFilePath(context, uri);
                        PictureTool.work(this, () -> cut(BitmapFactory.decodeFile(path)), t -> {
                            if (t == null) {
                                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            tiles = t;
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.card.setVisibility(View.VISIBLE);
                            binding.img.setImageBitmap(preview(t));
                        });
                    }
                });
        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));
        binding.button2.setOnClickListener(v -> {
            if (tiles == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                PictureTool.save(this, tiles);
            }
        });
    }

    /** 取居中的正方形，按行切成 3×3 */
    private static Bitmap[] cut(Bitmap src) {
        if (src == null) return null;
        int s = Math.min(src.getWidth(), src.getHeight()) / 3;
        int x = (src.getWidth() - 3 * s) / 2, y = (src.getHeight() - 3 * s) / 2;
        Bitmap[] t = new Bitmap[9];
        for (int i = 0; i < 9; i++) t[i] = Bitmap.createBitmap(src, x + i % 3 * s, y + i / 3 * s, s, s);
        return t;
    }

    /** 九张图之间留出间隙的预览 */
    private static Bitmap preview(Bitmap[] t) {
        int s = t[0].getWidth(), gap = s / 30 + 1;
        Bitmap b = Bitmap.createBitmap(3 * s + 2 * gap, 3 * s + 2 * gap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        for (int i = 0; i < 9; i++) canvas.drawBitmap(t[i], i % 3 * (s + gap), i / 3 * (s + gap), null);
        return b;
    }
}
