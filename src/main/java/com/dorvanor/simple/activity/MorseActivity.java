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
import com.dorvanor.simple.databinding.ActivityMorseBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

/**
 * Turns letters, digits and common punctuation into Morse code and back: letters are parted by a
 * space, words by "/".
 */
public class MorseActivity extends BaseActivity<ActivityMorseBinding> {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,?'!/()&:;=+-_\"$@";
    private static final List<String> CODES = Arrays.asList(".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....",
            "..", ".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--",
            "-..-", "-.--", "--..", "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..",
            "----.", ".-.-.-", "--..--", "..--..", ".----.", "-.-.--", "-..-.", "-.--.", "-.--.-", ".-...", "---...",
            "-.-.-.", "-...-", ".-.-.", "-....-", "..--.-", ".-..-.", "...-..-", ".--.-.");

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("摩斯电码");
        binding.ctl.setSubtitle("文本与摩斯电码互相转换");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.button1.setOnClickListener(v -> convert(false));
        binding.button2.setOnClickListener(v -> convert(true));
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    private void convert(boolean encode) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            return;
        }
        binding.textInputLayout.setError(null);
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        String text = String.valueOf(binding.textInputEditText.getText()).trim();
        StringBuilder sb = new StringBuilder();
        if (encode) {
            for (String word : text.toUpperCase().split("\\s+")) {
                if (sb.length() > 0) sb.append(" / ");
                for (int i = 0; i < word.length(); i++) {
                    int k = CHARS.indexOf(word.charAt(i));
                    if (k < 0) {
                        binding.textview.setText("编码失败：仅支持字母、数字和常用标点");
                        return;
                    }
                    sb.append(i > 0 ? " " : "").append(CODES.get(k));
                }
            }
        } else {
            for (String code : text.split("\\s+")) {
                int k = CODES.indexOf(code);
                if (!code.equals("/") && k < 0) {
                    binding.textview.setText("解码失败");
                    return;
                }
                sb.append(k < 0 ? ' ' : CHARS.charAt(k));
            }
        }
        binding.textview.setText(sb.toString());
    }
}
