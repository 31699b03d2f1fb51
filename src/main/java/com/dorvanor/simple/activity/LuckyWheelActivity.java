package com.dorvanor.simple.activity;

import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLuckyWheelBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Random;

public class LuckyWheelActivity extends BaseActivity<ActivityLuckyWheelBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("做决定");
        binding.ctl.setSubtitle("纠结的时候让它帮你选");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        binding.button1.setOnClickListener(v -> {
            String text = String.valueOf(binding.textInputEditText.getText()).trim();
            if (text.isEmpty()) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            } else {
                binding.textInputLayout.setErrorEnabled(false);
                String[] options = text.split("\\s*[\\n,，、]+\\s*");
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.textview.setText(options[new Random().nextInt(options.length)]);
            }
        });
    }
}
