package com.dorvanor.simple.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureWaterBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.widget.ColorPickerDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

public class PictureWaterActivity extends BaseActivity<ActivityPictureWaterBinding> {
    private int color = Color.WHITE;
    private Bitmap bitmap, result;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图片加水印");
        binding.ctl.setSubtitle("给图片添加文字水印");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    if (uri != null) {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.card.setVisibility(View.VISIBLE);
                        bitmap = BitmapFactory.decodeFile(FileUtil.convertUriToFilePath(context, uri));
                        draw();
                    }
                });
        binding.button1.setOnClickListener(v -> launcher.launch("image/*"));
        binding.seekbar1.addOnChangeListener((slider, value, fromUser) -> draw());
        binding.selectColor.setOnClickListener(v -> {
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                    .setDialogType(0)
                    .setAllowPresets(false)
                    .setColor(color)
                    .setShowAlphaSlider(true)
                    .create();
            dialog.setColorPickerDialogListener(new ColorPickerDialogListener() {
                @Override
                public void onColorSelected(int dialogId, int c) {
                    color = c;
                    binding.backColor.setBackgroundColor(c);
                    draw();
                }

                @Override
                public void onDialogDismissed(int dialogId) {
                }
            });
            dialog.show(getSupportFragmentManager(), "选择文字颜色");
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
                draw();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
                binding.textInputLayout.setErrorEnabled(true);
            } else if (bitmap == null) {
                Toast.makeText(context, "请选择图片", Toast.LENGTH_SHORT).show();
            } else {
                PictureTool.save(this, result);
            }
        });
    }

    /** 文字画在右下角，字号按图片宽度换算（滑块值相当于 360 宽时的像素） */
    private void draw() {
        if (bitmap == null) return;
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(binding.seekbar1.getValue() * result.getWidth() / 360f);
        paint.setTextAlign(Paint.Align.RIGHT);
        float margin = paint.getTextSize() / 2;
        new Canvas(result).drawText(String.valueOf(binding.textInputEditText.getText()),
                result.getWidth() - margin, result.getHeight() - margin, paint);
        binding.img.setImageBitmap(result);
    }
}
