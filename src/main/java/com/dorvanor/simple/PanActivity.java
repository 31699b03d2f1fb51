/*
 * Shows a search box above a tabbed ViewPager2 that holds one PanTwoFragment page. A non-empty
 * query sent with the keyboard's search action goes to that fragment's refresh method. The box is
 * prefilled from the "url" intent extra and the starting page comes from the "position" extra,
 * which defaults to 0. The toolbar's up button finishes the activity, and its menu shows overflow
 * icons with horizontal insets.
 */
package com.dorvanor.simple;

import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPanBinding;
import com.dorvanor.simple.fragment.PanFourFragment;
import com.dorvanor.simple.fragment.PanOneFragment;
import com.dorvanor.simple.fragment.PanThreeFragment;
import com.dorvanor.simple.fragment.PanTwoFragment;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PanActivity extends BaseActivity<ActivityPanBinding> {
    /**
     * Matched to titles by index: the tab mediator reads titles.get(position), so each fragment
     * needs a title at the same index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private PanOneFragment panOneFragment;
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        //初始化
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context, R.drawable.twotone_swap_vertical_circle_24));
        binding.searchEdit.setText(getIntent().getStringExtra("url"));
        titles.add("阿里云盘");
        // The single page; the tab title added above sits at the same index 0.
        fragments.add(panTwoFragment = new PanTwoFragment());
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // With one fragment this limit is 1.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // attach links the tabs to the pager, so tab labels come from titles.
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        binding.viewpager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                    Utils.hideSoftInput(context, binding.searchEdit);
                    // Looks up the live PanTwoFragment from the fragment manager, because after
                    // the activity is recreated the attached instance can differ from the one
                    // assigned in initActivity.
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof PanTwoFragment) panTwoFragment = (PanTwoFragment) f;
                    }
                    panTwoFragment.refresh(String.valueOf(binding.searchEdit.getText()));
                }
                // The search action is consumed even when the box is empty; other editor actions
                // return false for default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_music_toolbar, menu);
        // 让菜单项显示图标，并给图标加左右边距
        if (menu instanceof MenuBuilder) {
            MenuBuilder menuBuilder = (MenuBuilder) menu;
            // Makes icons show in the overflow menu, where they are hidden by default.
            menuBuilder.setOptionalIconsVisible(true);
            for (MenuItem item : menuBuilder.getVisibleItems()) {
                // 12 dp in pixels, for example 24 px at a density of 2.0, added on the left and
                // right of each icon.
                int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                if (item.getIcon() != null) {
                    item.setIcon(new InsetDrawable(item.getIcon(), dp, 0, dp, 0));
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exposes the view binding to callers outside this activity.
     */
    public ActivityPanBinding getBinding() {
        return binding;
    }
}
