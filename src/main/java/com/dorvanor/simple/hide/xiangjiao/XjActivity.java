/*
 * Hosts four fixed fragment pages in a ViewPager2 that is moved only by the bottom navigation bar,
 * under a toolbar with a back arrow and a search action. Swiping is turned off, so the pager and
 * the bottom bar cannot drift apart. The search menu item opens XjSearchActivity.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Objects;

public class XjActivity extends BaseActivity<ActivityXjBinding> {


    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless the whole uiMode value equals exactly
        // 33; the value is compared unmasked.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();
        binding.toolbar.setTitle("香蕉视频");

        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if there is no action bar, which the setSupportActionBar call just
        // above is there to supply.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The order here is the page index: the bottom bar maps item ids one to four onto indexes
        // 0 to 3, so reordering these fragments means changing that listener too.
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(new XjOneFragment());
        fragmentArrayList.add(new XjTwoFragment());
        fragmentArrayList.add(new XjThreeFragment());
        fragmentArrayList.add(new XjFourFragment());

        // The cast needs context to be a FragmentActivity, or it throws ClassCastException.
        ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragmentArrayList);
        binding.viewPager.setAdapter(adapter);
        // With swiping off, the bottom bar is the only way to change pages, and nothing here
        // updates its selection when the page changes.
        binding.viewPager.setUserInputEnabled(false);

        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.one) {
                binding.viewPager.setCurrentItem(0);
            } else if (item.getItemId() == R.id.two) {
                binding.viewPager.setCurrentItem(1);
            } else if (item.getItemId() == R.id.three) {
                binding.viewPager.setCurrentItem(2);
            } else if (item.getItemId() == R.id.four) {
                binding.viewPager.setCurrentItem(3);
            }
            // Returning true marks the tapped item as selected even when its id matches none of
            // the four branches.
            return true;
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item starts the search screen, and super is still called and its result
        // returned for every item.
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(context, XjSearchActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
