/*
 * Pretty-prints text typed as JSON on a background thread and shows the result, with buttons that
 * clear both fields and copy the output. The formatter makes one pass over the characters. It
 * tracks whether it is inside a quoted string and a nesting level, puts line breaks and four
 * spaces per level around brackets and commas, and drops whitespace outside strings. It does not
 * parse or validate, so any text is reshaped by the same rules. Utils.LoadingDialog is called
 * before the thread starts, and Utils.loadDialog is dismissed on the UI thread when the result is
 * posted.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityJsonFormatBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Scanner;

public class JsonFormatActivity extends BaseActivity<ActivityJsonFormatBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(this.getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Json格式化");
        binding.ctl.setSubtitle("将Json内容格式化");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Clears both the input and the formatted output together.
        binding.button1.setOnClickListener(v -> {
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });
        binding.button2.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "请输入Json内容", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Input is read into a char array on the UI thread, so the worker never
                    // touches the view.
                    char[] chars = binding.textInputEditText.getText().toString().toCharArray();
                    String LINE_SEPARATOR = System.lineSeparator();
                    // One-element arrays let the lambda change these values, since captured locals
                    // must be effectively final.
                    boolean[] isQuote = {false};
                    String[] formatString = {""};
                    Utils.LoadingDialog(context);
                    Thread threadA = new Thread(() -> {
                        // Gives this new worker thread a Looper; a thread has none until prepare
                        // is called.
                        Looper.prepare();
                        int level = 0;
                        for (int index = 0; index < chars.length; index++) {
                            char key = chars[index];
                            // A quote switches string mode. An escaped quote never reaches here,
                            // because the backslash branch below consumes it.
                            if (key == '\"') {
                                formatString[0] += key;
                                isQuote[0] = !isQuote[0];
                            } else if (isQuote[0]) {
                                formatString[0] += key;
                                // Copying the character after a backslash keeps \" inside a string
                                // from ending it; the bound check stops a trailing backslash from
                                // reading past the array.
                                if (key == '\\' && index + 1 < chars.length) {
                                    formatString[0] += chars[++index];
                                }
                            } else {
                                switch (key) {
                                    case '[':
                                    case '{':
                                        // Level is raised before indenting, so the bracket's
                                        // contents sit one level deeper. Example: {"a":1} becomes
                                        // {, newline, four spaces, "a": 1, newline, }.
                                        formatString[0] += key + LINE_SEPARATOR + (++level > 0 ? String.format("%" + level * 4 + "s", "") : "");
                                        break;
                                    case ']':
                                    case '}':
                                        // Level is lowered first so the closing bracket lines up
                                        // with its opener. The level > 0 checks avoid building a
                                        // width of zero or below, such as "%0s".
                                        formatString[0] += LINE_SEPARATOR + (--level > 0 ? String.format("%" + level * 4 + "s", "") : "") + key;
                                        break;
                                    case ',':
                                        // Each element after a comma starts on a new line at the
                                        // current depth.
                                        formatString[0] += key + LINE_SEPARATOR + (level > 0 ? String.format("%" + level * 4 + "s", "") : "");
                                        break;
                                    case ':':
                                        formatString[0] += key + " ";
                                        break;
                                    default:
                                        // Whitespace outside strings is dropped, so the input's
                                        // own layout is replaced rather than added to.
                                        if (!Character.isWhitespace(key)) {
                                            formatString[0] += key;
                                        }
                                        break;
                                }
                            }
                        }
                        // The dialog and views are touched only on the UI thread.
                        runOnUiThread(() -> {
                            Utils.loadDialog.dismiss();
                            StringBuilder string = new StringBuilder();
                            try {
                                // The \Z delimiter makes the scanner return the text as one token
                                // instead of splitting on whitespace; empty output yields no token
                                // and leaves the text view empty.
                                Scanner scanner = new Scanner(formatString[0]).useDelimiter("\\Z");
                                while (scanner.hasNext()) {
                                    string.append(scanner.next());
                                }
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.textview.setText(string);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    });
                    threadA.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Copies the formatted output text, not the input, as plain text under the label
        // "clipboard".
        binding.copy.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("clipboard", binding.textview.getText().toString()));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

}
