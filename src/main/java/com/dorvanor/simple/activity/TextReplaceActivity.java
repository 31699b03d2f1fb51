package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityTextReplaceBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Replaces every occurrence of the search text, taken literally, with the replacement (which may be
 * empty).
 */
public class TextReplaceActivity extends BaseActivity<ActivityTextReplaceBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("文本替换");
        binding.ctl.setSubtitle("批量替换文本中的内容");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText1.setText("");
            binding.textInputEditText2.setText("");
            binding.textInputEditText3.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            boolean noText = TextUtils.isEmpty(binding.textInputEditText1.getText());
            boolean noFind = TextUtils.isEmpty(binding.textInputEditText2.getText());
            binding.textInputLayout1.setError(noText ? "输入不能为空" : null);
            binding.textInputLayout2.setError(noFind ? "输入不能为空" : null);
            if (noText || noFind) return;
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText(String.valueOf(binding.textInputEditText1.getText())
                    .replace(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText3.getText())));
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
}
