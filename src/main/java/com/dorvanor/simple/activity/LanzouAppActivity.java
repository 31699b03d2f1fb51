/*
 * Builds a list of search sources from the "影视搜索" entry of FirstActivity.config and, when a search
 * runs, shows one MovieSearchFragment per source in a vertical ViewPager2. For each source string,
 * Utils.JieQu with the markers "" and "|" gives the button label, and with "|" and "" gives the
 * fragment's url. Tapping a button moves the pager to the same index, so the button list and the
 * fragments must keep the same order. The pager stays empty until the search menu item is tapped.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvanor.movie.adapter.MovieButtonAdapter;
import com.dorvanor.movie.fragment.MovieSearchFragment;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityLanzouAppBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class LanzouAppActivity extends BaseActivity<ActivityLanzouAppBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MovieButtonAdapter adapter;
    /**
     * One map per title, holding only the key "name", which is the data MovieButtonAdapter
     * receives.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Round-trips the config value through JSON to turn whatever object it holds into an
        // ArrayList of String; toArray and asList then add its items to titles.
        titles.addAll(Arrays.asList(((ArrayList<String>) GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get("影视搜索")), new TypeToken<ArrayList<String>>() {
        }.getType())).toArray(new String[0])));
        for (int i = 0; i < titles.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", Utils.JieQu(context, titles.get(i), "", "|"));
            listmap.add(map);
        }
        adapter = new MovieButtonAdapter(listmap);
        adapter.setOnItemClickListener((view12, viewType, position) -> {
            adapter.setSelection(position);
            binding.viewPager.setCurrentItem(position);
        });
        // Selects the first button before any search, to match the pager's first page once one is
        // built.
        adapter.setSelection(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.flRv.setLayoutManager(layoutManager);
        binding.flRv.setAdapter(adapter);
    }

    private void search(String string) {
        if (!TextUtils.isEmpty(string)) {
            // The search runs only when no VPN is reported; otherwise nothing happens and no
            // message is shown.
            if (!Utils.isVPNConnected(context)) {
                Utils.hideSoftInput(context, binding.searchEdit);
                adapter.setSelection(0);
                // The old adapter is detached before the fragments are cleared, so the pager never
                // points at removed pages while the new set is built.
                binding.viewPager.setAdapter(null);
                fragments.clear();
                for (int i = 0; i < titles.size(); i++) {
                    Bundle bundle = new Bundle();
                    // Each fragment receives its source's url plus the query text as arguments.
                    bundle.putString("url", Utils.JieQu(context, titles.get(i), "|", ""));
                    bundle.putString("string", string);
                    Fragment fragment = new MovieSearchFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                //使用适配器
                ViewPager2Adapter pagerAdapter = new ViewPager2Adapter(this, fragments);
                // Up to three pages on each side stay built. Swiping is disabled, so the page
                // changes only through the button list.
                binding.viewPager.setOffscreenPageLimit(3);
                binding.viewPager.setAdapter(pagerAdapter);
                binding.viewPager.setUserInputEnabled(false);
                binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            }
        } else {
            Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "搜索")
                .setIcon(R.drawable.twotone_search_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Uses the search box text; search rejects it with a toast if it is empty.
            search(String.valueOf(binding.searchEdit.getText()));
        }
        return super.onOptionsItemSelected(item);
    }
}
