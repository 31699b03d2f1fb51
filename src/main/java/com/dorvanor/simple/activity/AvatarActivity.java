/*
 * Shows avatar categories as swipeable tabs: six AvatarFragment pages, each built with a category
 * key, in a ViewPager2 whose tabs are labelled by a TabLayoutMediator.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAvatarBinding;
import com.dorvanor.simple.fragment.AvatarFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends BaseActivity<ActivityAvatarBinding> {
    @Override
    protected void initActivity(Bundle bundle) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("头像大全");
        binding.ctl.setSubtitle("多种分类高质量头像");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The two lists are paired by index: the mediator labels the tab at position with
        // tabTitles.get(position), so both must keep the same order and length.
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("情侣");
        tabTitles.add("男生");
        tabTitles.add("女生");
        tabTitles.add("卡通");
        tabTitles.add("欧美");
        tabTitles.add("微信");
        fragmentList.add(new AvatarFragment("qinglv"));
        fragmentList.add(new AvatarFragment("nansheng"));
        fragmentList.add(new AvatarFragment("nvsheng"));
        fragmentList.add(new AvatarFragment("katong"));
        fragmentList.add(new AvatarFragment("oumei"));
        fragmentList.add(new AvatarFragment("weixin"));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        // The ViewPager2 adapter must be set before attach, because TabLayoutMediator throws if
        // the pager has no adapter when attached.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(tabTitles.get(position))).attach();
    }
}
