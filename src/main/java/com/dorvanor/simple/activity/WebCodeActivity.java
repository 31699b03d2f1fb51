/*
 * Fetches the raw text of a typed URL and shows it on screen. After the bars and toolbar are set
 * up, the input field is watched: any edit hides the error, and the keyboard's search action
 * either flags an empty field or starts a GET that uses the field text as the URL. A loading
 * dialog opens before the request and is closed in both callbacks, and the response body replaces
 * the text view's content.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWebCodeBinding;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WebCodeActivity extends BaseActivity<ActivityWebCodeBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Bars are transparent and the toolbar is padded for the status bar; dark status text and
        // navigation icons are used for every uiMode value except exactly 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网页获源");
        binding.ctl.setSubtitle("获取指定网页的源码");
        binding.toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit hides the error an empty submit set, so the error shows only until the
                // user types again.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled and consumed; returning false for other actions
            // leaves them to the editor's default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                } else {
                    Utils.LoadingDialog(context);
                    // The field text is used as the URL exactly as typed; the library's callbacks
                    // arrive on the main thread, where they change views.
                    OkHttpUtils.get()
                            .url(String.valueOf(binding.textInputEditText.getText()))
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A failed request closes the dialog, clears text from an
                                    // earlier fetch and shows the failure toast.
                                    Utils.loadDialog.dismiss();
                                    binding.text.setText("");
                                    Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    Utils.loadDialog.dismiss();
                                    // The delayed transition animates the layout change caused by
                                    // filling the text view with the page source.
                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                    binding.text.setText(response);
                                }
                            });
                }
                return true;
            }
            return false;
        });
    }
}
