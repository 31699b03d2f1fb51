/*
 * Encodes or decodes the text field's content as Base64 over its UTF-8 bytes, shows the result and
 * offers a button that copies it. Both action buttons reject empty input with a toast. Otherwise
 * they pass the text to base64Decode or base64Encode, and show a failure text if that call throws.
 * The copy button takes whatever the result view holds, including those failure texts.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityBase64Binding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;

public class Base64Activity extends BaseActivity<ActivityBase64Binding> {
    
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 = normal UI type with night mode on
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Base64加解密");
        binding.ctl.setSubtitle("字符串加解密工具");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // button1 decodes the input; button2 below encodes it.
        binding.button1.setOnClickListener(v -> {
            if(TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
            } else {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
                    // reaches this catch and shows the decode-failure text.
                    binding.textview.setText(base64Decode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("解密失败");
                }
            }
        });
        binding.button2.setOnClickListener(v -> {
            if(TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show();
            } else {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    binding.textview.setText(base64Encode(String.valueOf(binding.textInputEditText.getText()), "UTF-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.textview.setText("加密失败");
                }
            }
        });
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the displayed text, which may be a failure message or empty if nothing was
            // converted yet.
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }
    /**
     * Returns the Base64 of the string's bytes in charset, using UTF-8 when charset is empty. With
     * Base64.DEFAULT the output breaks lines every 76 characters and ends with a newline, so "hi"
     * gives "aGk=" followed by a newline. An unsupported charset returns the empty string.
     */
    private String base64Encode(String values, String charset) {
        String result = "";
        if (TextUtils.isEmpty(charset)) {
            charset = "UTF-8";
        }
        byte[] bytes;
        try {
            bytes = values.getBytes(charset);
            result = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * 字符串Base64解密
     */
    private String base64Decode(String values, String charset) {
        String result = "";
        if (TextUtils.isEmpty(charset)) {
            charset = "UTF-8";
        }
        // Decoding sits outside the try, so an IllegalArgumentException from malformed input goes
        // up to the caller; Base64.DEFAULT accepts line breaks, and "aGk=" decodes to the bytes of
        // "hi".
        byte[] bytes = Base64.decode(values, Base64.DEFAULT);
        try {
            // Java replaces byte sequences that are not valid in charset with replacement
            // characters instead of throwing, so binary data still yields a string.
            result = new String(bytes, charset);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
