/*
 * Search screen with four swipeable tabs: two wallpaper pages, a sticker page and an icon page,
 * each built with the query passed as the "url" extra. Fragments and tab titles are kept in two
 * lists with matching order, and TabLayoutMediator labels each tab from the title at the same
 * index. The activity opens on the tab given by the "position" extra. A search submitted from the
 * edit box is sent to every fragment the fragment manager holds, through each type's refresh
 * method.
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
import com.dorvanor.simple.databinding.ActivityImageBinding;
import com.dorvanor.simple.fragment.IconFragment;
import com.dorvanor.simple.fragment.StickerFragment;
import com.dorvanor.simple.fragment.WallFragment;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageActivity extends BaseActivity<ActivityImageBinding> {


    /**
     * Parallel to titles: index i here is the page whose tab shows titles.get(i), so both lists
     * must be kept in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private WallFragment wallFragment1;
    private WallFragment wallFragment2;
    private StickerFragment stickerFragment;
    private IconFragment iconFragment;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.toolbar.setOverflowIcon(ContextCompat.getDrawable(context, R.drawable.twotone_swap_vertical_circle_24));
        binding.searchEdit.setText(getIntent().getStringExtra("url"));
        titles.add("竖屏壁纸");
        titles.add("横屏壁纸");
        titles.add("表情包");
        titles.add("阿里矢量图");
        // The two wallpaper pages share the query and differ only in the boolean: false for the
        // first tab, true for the second.
        wallFragment1 = new WallFragment(getIntent().getStringExtra("url"), false);
        wallFragment2 = new WallFragment(getIntent().getStringExtra("url"), true);
        stickerFragment = new StickerFragment(getIntent().getStringExtra("url"));
        iconFragment = new IconFragment(getIntent().getStringExtra("url"));
        fragments.add(wallFragment1);
        fragments.add(wallFragment2);
        fragments.add(stickerFragment);
        fragments.add(iconFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
        // The limit equals the page count (4), so every page stays alive once created and keeps
        // its loaded results while swiping.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();
        // false jumps straight to the page without a scroll animation; a missing extra opens the
        // first tab.
        binding.viewpager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query is ignored, yet the search action is still consumed below.
                if (!TextUtils.isEmpty(String.valueOf(binding.searchEdit.getText()))) {
                    Utils.hideSoftInput(context, binding.searchEdit);
                    // After a re-creation the pages shown are the restored fragments, not the ones
                    // made above, so the search goes to each fragment the activity holds.
                    for (Fragment f : getSupportFragmentManager().getFragments()) {
                        if (f instanceof WallFragment) ((WallFragment) f).refresh(String.valueOf(binding.searchEdit.getText()));
                        if (f instanceof StickerFragment) ((StickerFragment) f).refresh(String.valueOf(binding.searchEdit.getText()));
                        if (f instanceof IconFragment) ((IconFragment) f).refresh(String.valueOf(binding.searchEdit.getText()));
                    }
                }
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_music_toolbar, menu);
        // Only a MenuBuilder allows icons in the overflow list, so other Menu types keep default
        // rendering.
        if (menu instanceof MenuBuilder) {
            MenuBuilder m = (MenuBuilder) menu;
            m.setOptionalIconsVisible(true);
            for (MenuItem item : m.getVisibleItems()) {
                // 12dp becomes pixels by screen density, e.g. 36px at density 3.0, and is used as
                // left and right inset.
                int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
                if (item.getIcon() != null) {
                    item.setIcon(new InsetDrawable(item.getIcon(), horizontalPadding, 0, horizontalPadding, 0));
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item, whatever its id, is passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exposes the activity's view binding to code outside this class.
     */
    public ActivityImageBinding getBinding() {
        return binding;
    }
}
