package com.dorvanor.simple.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityFontSizeBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class FontSizeActivity extends BaseActivity<ActivityFontSizeBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("系统字体大小调节");
        binding.ctl.setSubtitle("调节整个系统的字体大小");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        if (Settings.System.canWrite(context)) {
            binding.qxCard.setVisibility(View.GONE);
        }
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (Settings.System.canWrite(context)) {
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.qxCard.setVisibility(View.GONE);
                    }
                });
        binding.qx.setOnClickListener(v -> launcher.launch(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + getPackageName()))));

        binding.seekbar.addOnChangeListener((slider, value, fromUser) -> preview(value));
        float scale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1f);
        binding.seekbar.setValue(Math.max(0.5f, Math.min(2f, Math.round(scale * 20) / 20f)));
        preview(binding.seekbar.getValue());

        binding.button1.setOnClickListener(v -> {
            if (Settings.System.canWrite(context)) {
                Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, binding.seekbar.getValue());
                Toast.makeText(context, "设置成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show();
            }
        });
        binding.button2.setOnClickListener(v -> {
            binding.seekbar.setValue(1f);
            binding.button1.performClick();
        });
    }

    /** 预览用 dp 定字号，不受当前系统字体缩放影响 */
    private void preview(float value) {
        binding.textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * value);
        binding.textview.setText(String.format("字体大小：%.2f 倍\n这是一段示例文字，拖动滑块预览效果", value));
    }
}
