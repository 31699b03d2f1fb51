package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureColorBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class PictureColorActivity extends BaseActivity<ActivityPictureColorBinding> {
    private Bitmap bitmap;
    private boolean lock;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setTitle("图片取色");
        binding.toolbar.setSubtitle("点按图片获取该处的颜色");
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.root, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        bitmap = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
                        binding.mImageView1.setImageBitmap(bitmap);
                    }
                });
        binding.xztp.setOnClickListener(v -> launcher.launch("image/*"));
        binding.mImageView1.setOnTouchListener((v, e) -> {
            if (bitmap != null && !lock && e.getActionMasked() != MotionEvent.ACTION_UP) pick(e.getX(), e.getY());
            return bitmap != null;
        });
        binding.suo.setOnClickListener(v -> {
            lock = !lock;
            binding.suo.setText(lock ? "解锁" : "锁定");
        });
        binding.copy.setOnClickListener(v -> {
            if (bitmap == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(
                        ClipData.newPlainText("clipboard", String.valueOf(binding.mTVc.getText())));
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 视图坐标经图片矩阵换算成位图坐标，标记移到触点，显示该像素的 ARGB */
    private void pick(float x, float y) {
        Matrix m = new Matrix();
        binding.mImageView1.getImageMatrix().invert(m);
        float[] pt = {x - binding.mImageView1.getPaddingLeft(), y - binding.mImageView1.getPaddingTop()};
        m.mapPoints(pt);
        int px = (int) (pt[0] * bitmap.getWidth() / binding.mImageView1.getDrawable().getBounds().width());
        int py = (int) (pt[1] * bitmap.getHeight() / binding.mImageView1.getDrawable().getBounds().height());
        if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) return;
        binding.mImageView2.setX(binding.mImageView1.getX() + x - binding.mImageView2.getWidth() / 2f);
        binding.mImageView2.setY(binding.mImageView1.getY() + y - binding.mImageView2.getHeight() / 2f);
        int c = bitmap.getPixel(px, py);
        binding.mTVx.setText("X：" + px);
        binding.mTVy.setText("Y：" + py);
        binding.mTVa.setText("A：" + Color.alpha(c));
        binding.mTVr.setText("R：" + Color.red(c));
        binding.mTVg.setText("G：" + Color.green(c));
        binding.mTVb.setText("B：" + Color.blue(c));
        binding.mTVc.setText(String.format("#%08X", c));
        binding.mLayout2.setBackgroundColor(c);
    }
}
