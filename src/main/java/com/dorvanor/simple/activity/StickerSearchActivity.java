package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityStickerSearchBinding;
import com.dorvanor.simple.fragment.StickerFragment;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {
    private StickerFragment fragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("表情包搜索");
        binding.ctl.setSubtitle("通过关键字搜索表情包");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.frame, 10);
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = String.valueOf(binding.textInputEditText.getText());
                if (TextUtils.isEmpty(keyword)) {
                    binding.textInputLayout.setError("输入不能为空");
                    binding.textInputLayout.setErrorEnabled(true);
                } else {
                    Utils.hideSoftInput(context, binding.textInputEditText);
                    if (fragment == null) {
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment = new StickerFragment(keyword)).commit();
                    } else {
                        fragment.refresh(keyword);
                    }
                }
                return true;
            }
            return false;
        });
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
