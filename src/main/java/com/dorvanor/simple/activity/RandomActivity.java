package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityRandomBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Draws a whole number between the two bounds, both included.
 */
public class RandomActivity extends BaseActivity<ActivityRandomBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("随机数生成");
        binding.ctl.setSubtitle("在范围内随机生成一个整数");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button.setOnClickListener(v -> {
            Long min = read(binding.textInputLayout1, binding.textInputEditText1);
            Long max = read(binding.textInputLayout2, binding.textInputEditText2);
            if (min == null || max == null) return;
            if (min > max) {
                binding.textInputLayout2.setError("最大值不能小于最小值");
                return;
            }
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            ThreadLocalRandom r = ThreadLocalRandom.current();
            binding.textview.setText(String.valueOf(max < Long.MAX_VALUE ? r.nextLong(min, max + 1) : min > Long.MIN_VALUE ? r.nextLong(min - 1, max) + 1 : r.nextLong()));
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    /** The field's number, or null after showing why it has none. */
    private Long read(TextInputLayout layout, TextInputEditText edit) {
        String s = String.valueOf(edit.getText()).trim();
        try {
            long n = Long.parseLong(s);
            layout.setError(null);
            return n;
        } catch (NumberFormatException e) {
            layout.setError(s.isEmpty() ? "输入不能为空" : "请输入整数");
            return null;
        }
    }
}
