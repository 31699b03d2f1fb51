/*
 * Hosts a search screen with a collapsing toolbar, a text field with a floating action button, and
 * a ViewPager2 holding three result fragments whose tab labels come from titles by position.
 * Tapping the button sends a non-empty query to each fragment's refresh. An empty field shows an
 * inline error instead, and the next edit clears it. The class also holds reward-ad state for the
 * helpers in this package: ttRewardVideoAd2, which DiskRewardAdInteractionListener clears; timer,
 * which is cancelled in onDestroy and by DiskSearchCountDownTimer; and getCurrentDate, whose value
 * those helpers store.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDiskSearchBinding;
import com.dorvanor.simple.fragment.PanFourFragment;
import com.dorvanor.simple.fragment.PanThreeFragment;
import com.dorvanor.simple.fragment.PanTwoFragment;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends BaseActivity<ActivityDiskSearchBinding> {

    /**
     * fragments and titles are filled in the same order, so titles.get(i) labels the tab for page
     * i in the TabLayoutMediator callback.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网盘搜索");
        binding.ctl.setSubtitle("阿里百度夸克网盘资源搜索");
        binding.toolbar.setNavigationOnClickListener((v) -> this.onBackPressed());
        // Each inset pass recomputes the button margins as 20dp on every side, with the bottom
        // system-window inset added at the bottom so the button clears the navigation bar. At
        // density 3 with a 48px inset, the bottom margin is 60 + 48 = 108px.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, padding) -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            layoutParams.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20),
                    insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return insets;
        });
        titles.add("阿里云盘");
        titles.add("百度云盘");
        titles.add("夸克网盘");
        panTwoFragment = new PanTwoFragment();
        panThreeFragment = new PanThreeFragment();
        panFourFragment = new PanFourFragment();
        fragments.add(panTwoFragment);
        fragments.add(panThreeFragment);
        fragments.add(panFourFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // With three pages, an offscreen limit of 2 keeps every other page within reach of any
        // current position, so all three fragments can stay alive together.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(adapter);
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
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
        binding.fab.setOnClickListener((v) -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The fragment manager is searched for live instances because it restores its own
                // fragments after recreation, so the ones built above may not be the ones on
                // screen. If none match, the fields keep the instances created in initActivity.
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof PanTwoFragment) panTwoFragment = (PanTwoFragment) f;
                    if (f instanceof PanThreeFragment) panThreeFragment = (PanThreeFragment) f;
                    if (f instanceof PanFourFragment) panFourFragment = (PanFourFragment) f;
                }
                panTwoFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panThreeFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                panFourFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
            } else {
                // The error is switched off again by onTextChanged as soon as the user types.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }

    CountDownTimer timer;
    TTRewardVideoAd ttRewardVideoAd2;

    String getCurrentDate() {
        // yyyyMMdd yields an 8-digit, zero-padded day stamp in the default time zone, so two calls
        // on the same local day return equal strings.
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyyMMdd");
        java.util.Date curDate = new java.util.Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending countdown from running onFinish against a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    private static void dismissDialog(final AlertDialog dialog, View clickView) {
        dialog.dismiss();
    }

    private void onDialogClick(AlertDialog dialog, View clickView) {
    }

    private void onDialogDismiss(AlertDialog dialog, DialogInterface dialogInterface) {
    }

    private AdSlot buildRewardAdlost() {
        return null;
    }

    private void loadRewardAd2(Activity activity) {
    }

    final void showRewardAd(Activity activity, TTRewardVideoAd ad) {
    }
}
