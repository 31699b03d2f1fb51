/*
 * Builds a text-styling screen: the user types text, picks a style in a dropdown, and taps a
 * button to show the styled result, which can then be cleared or copied. All wiring happens in
 * initActivity, which sets up the transparent bars and toolbar, fills the dropdown, and attaches
 * three click listeners. The convert listener reads the input field and the dropdown choice, runs
 * string replacements on the input, and writes the result into the text view. The copy listener
 * reads that same text view, so what it copies depends on the last conversion or clear.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySpecialTextBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.kwad.sdk.R;

/**
 * binding and context are not declared here and come from BaseActivity, which calls initActivity
 * with the view binding already set.
 */
public class SpecialTextActivity extends BaseActivity<ActivitySpecialTextBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        final ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                // 使用全透明状态栏
                .transparentBar()
                // 指定整个 title 状态栏高度，包含了原始高度和 statusbar 的高度
                .titleBar(binding.toolbar)
                // 非夜间模式时状态栏字体为深色
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                // 非夜间模式时底部导航栏图标为深色
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        // Blanks the title and subtitle on ctl right after the toolbar becomes the action bar.
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // The dropdown entries; their order does not matter to conversion, because the convert
        // listener matches the chosen text, not its position.
        final String[] COUNTRIES = new String[]{"", "", "",
                "", "", "",
                "", "","","",
        };
        // textInputEditText1 takes an adapter, so the user may also type a value that matches no
        // branch, in which case the text view is left unchanged.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item, COUNTRIES);
        binding.textInputEditText1.setAdapter(adapter);

        binding.button1.setOnClickListener(view -> {
            // Started before the two setText calls so the resulting size change of the views is
            // animated rather than abrupt.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textInputEditText.setText("");
            binding.textview.setText("");
        });

        binding.button2.setOnClickListener(view -> {
            // Empty input only shows a toast and skips the transition and every conversion, so the
            // previous result stays visible.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
            }else{
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                try {
                    // Each style is a separate if, not else if, so every branch is tested on every
                    // tap; if two literals match the same selection, the later branch's setText
                    // overwrites the earlier one.
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString();
                        binding.textview.setText("".concat(result));
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        // Replaces each match of the search literal with a fixed run of eight
                        // copies of one escaped character.
                        String result = binding.textInputEditText.getText().toString().replace("", "\u0336\u0336\u0336\u0336\u0336\u0336\u0336\u0336");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        // Chains a second replace that removes every space left after the first
                        // replacement.
                        String result = binding.textInputEditText.getText().toString().replace("", "").replace(" ", "");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        // Same pattern as the run above, but with four copies of a different
                        // escaped character.
                        String result = binding.textInputEditText.getText().toString().replace("", "\u0489\u0489\u0489\u0489");
                        binding.textview.setText(result);
                    }
                    if (binding.textInputEditText1.getText().toString().equals("")) {
                        String result = binding.textInputEditText.getText().toString().replace("", "").replace(" ", "");
                        // Like the other two-step branch, but appends a literal to the result
                        // after both replacements.
                        binding.textview.setText(result.concat(""));
                    }
                }catch (Exception e){}
            }
        });

        // Copies whatever the text view shows at tap time, which is empty after a clear or before
        // any conversion.
        binding.copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
            // The label argument is only metadata; the clip's text is the converted output.
            ClipData clip = ClipData.newPlainText("", binding.textview.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
        });
    }
}
