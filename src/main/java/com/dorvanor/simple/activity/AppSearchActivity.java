package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAppSearchBinding;
import com.dorvanor.simple.fragment.HlxAppFragment;
import com.dorvanor.simple.fragment.HlxSqAppFragment;
import com.dorvanor.simple.fragment.VxatApkFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

//软件搜索：同一个关键字交给三个来源的页面
public class AppSearchActivity extends BaseActivity<ActivityAppSearchBinding> {
    private HlxAppFragment hlxAppFragment;
    private HlxSqAppFragment hlxSqAppFragment;
    private VxatApkFragment vxatApkFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("软件搜索");
        binding.ctl.setSubtitle("多个软件资源站搜索");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        String[] titles = {"葫芦侠", "葫芦侠社区", "Vxat"};
        String text = String.valueOf(binding.textInputEditText.getText());
        hlxAppFragment = new HlxAppFragment(text);
        hlxSqAppFragment = new HlxSqAppFragment(text);
        vxatApkFragment = new VxatApkFragment(text);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(hlxAppFragment);
        fragments.add(hlxSqAppFragment);
        fragments.add(vxatApkFragment);
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles[position])).attach();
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
        binding.fab.setOnClickListener(v -> {
            String string = String.valueOf(binding.textInputEditText.getText());
            if (TextUtils.isEmpty(string)) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            } else {
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof HlxAppFragment) hlxAppFragment = (HlxAppFragment) f;
                    if (f instanceof HlxSqAppFragment) hlxSqAppFragment = (HlxSqAppFragment) f;
                    if (f instanceof VxatApkFragment) vxatApkFragment = (VxatApkFragment) f;
                }
                hlxAppFragment.refresh(string);
                hlxSqAppFragment.refresh(string);
                vxatApkFragment.refresh(string);
            }
        });
    }
}
