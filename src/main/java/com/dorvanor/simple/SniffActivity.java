package com.dorvanor.simple;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySniffBinding;
import com.dorvanor.simple.fragment.SniffAudioFragment;
import com.dorvanor.simple.fragment.SniffImageFragment;
import com.dorvanor.simple.fragment.SniffVideoFragment;
import com.dorvanor.simple.fragment.SniffWebFragment;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

/**
 * 资源嗅探：网页页载入 extra url，其加载的图片、视频、音频分到后三页（标签上的数字由 SniffWebFragment 计）。
 */
public class SniffActivity extends BaseActivity<ActivitySniffBinding> {
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;
    private SniffWebFragment sniffWebFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        binding.searchEdit.setText(url);
        List<Fragment> fragments = Arrays.asList(sniffWebFragment = new SniffWebFragment(url), sniffImageFragment = new SniffImageFragment(),
                sniffVideoFragment = new SniffVideoFragment(), sniffAudioFragment = new SniffAudioFragment());
        String[] titles = {"网页", "图片", "视频", "音频"};
        binding.viewpager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewpager.setAdapter(new ViewPager2Adapter(this, fragments));
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles[position])).attach();
        // After a re-creation the pages shown are the restored fragments, and the fields follow
        // them.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SniffWebFragment) sniffWebFragment = (SniffWebFragment) f;
            if (f instanceof SniffImageFragment) sniffImageFragment = (SniffImageFragment) f;
            if (f instanceof SniffVideoFragment) sniffVideoFragment = (SniffVideoFragment) f;
            if (f instanceof SniffAudioFragment) sniffAudioFragment = (SniffAudioFragment) f;
        }
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO && !TextUtils.isEmpty(binding.searchEdit.getText())) {
                Utils.hideSoftInput(context, binding.searchEdit);
                binding.viewpager.setCurrentItem(0);
                sniffWebFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(String.valueOf(binding.searchEdit.getText()));
                return true;
            }
            return false;
        });
    }

    public ActivitySniffBinding getBinding() {
        return binding;
    }

    @Override
    public void onBackPressed() {
        if (sniffWebFragment.mAgentWeb == null || !sniffWebFragment.mAgentWeb.back()) super.onBackPressed();
    }
}
