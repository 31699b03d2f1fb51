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
import com.dorvanor.simple.databinding.ActivityRc4Binding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

/**
 * RC4 over the UTF-8 bytes of the text with the given key: encrypting shows lowercase hex, decrypting
 * takes hex and shows the text.
 */
public class Rc4Activity extends BaseActivity<ActivityRc4Binding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("RC4加解密");
        binding.ctl.setSubtitle("RC4流加密，密文为十六进制");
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

    private void convert(boolean encrypt) {
        boolean noText = TextUtils.isEmpty(binding.textInputEditText1.getText());
        boolean noKey = TextUtils.isEmpty(binding.textInputEditText2.getText());
        binding.textInputLayout1.setError(noText ? "输入不能为空" : null);
        binding.textInputLayout2.setError(noKey ? "输入不能为空" : null);
        if (noText || noKey) return;
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        String text = String.valueOf(binding.textInputEditText1.getText());
        byte[] key = String.valueOf(binding.textInputEditText2.getText()).getBytes(StandardCharsets.UTF_8);
        if (encrypt) {
            StringBuilder sb = new StringBuilder();
            for (byte b : rc4(text.getBytes(StandardCharsets.UTF_8), key)) sb.append(String.format("%02x", b));
            binding.textview.setText(sb.toString());
            return;
        }
        String hex = text.replaceAll("\\s", "");
        if (!hex.matches("([0-9a-fA-F]{2})+")) {
            binding.textview.setText("解密失败");
            return;
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        binding.textview.setText(new String(rc4(data, key), StandardCharsets.UTF_8));
    }

    private static byte[] rc4(byte[] data, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }
}
