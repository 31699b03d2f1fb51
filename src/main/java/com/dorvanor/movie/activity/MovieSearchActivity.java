/*
 * Searches every source listed under "影视搜索" in FirstActivity.config for the "name" intent extra.
 * It shows one MovieSearchFragment per source in a vertical pager that only the side buttons can
 * switch. initActivity sets up the toolbar, builds the buttons from the labels before "|", fills
 * the edit box and runs search once. The toolbar search item reruns search with the edited text.
 * Button i and page i always refer to titles entry i.
 */
package com.dorvanor.movie.activity;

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
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySearchMovieBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MovieSearchActivity extends BaseActivity<ActivitySearchMovieBinding> {
    private MovieButtonAdapter adapter;
    /**
     * Rebuilt on each accepted search in titles order, so page index matches button index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 初始化沉浸式
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        // requireNonNull throws if no action bar was set; the navigation listener below sends the
        // up arrow to onBackPressed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // As in the browse screen, the key must exist and hold a string array, or the list copy
        // below throws.
        List<String> c = GsonFactory.getSingletonGson().fromJson(
                //先将 JsonObject 转成 Json 字符串
                GsonFactory.getSingletonGson().toJson(FirstActivity.config.get("影视搜索")), new TypeToken<ArrayList<String>>() {
                }.getType());
        //创建一个与转换后大小相同的 String 数组
        ArrayList<String> categories = new ArrayList<>(c);
        String[] stringArray = categories.toArray(new String[0]);
        titles.addAll(Arrays.asList(stringArray));
        // A missing extra gives null, which leaves the edit box empty.
        binding.searchEdit.setText(getIntent().getStringExtra("name"));
        for (int i = 0; i < titles.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", Utils.JieQu(context, titles.get(i), "", "|"));
            listmap.add(map);
        }
        adapter = new MovieButtonAdapter(listmap);
        adapter.setOnItemClickListener((itemView, item, position) -> {
            adapter.setSelection(position);
            binding.viewPager.setCurrentItem(position);
        });
        // The first button starts highlighted to match page 0 of the first search.
        adapter.setSelection(0);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.flRv.setLayoutManager(manager);
        binding.flRv.setAdapter(adapter);
        // The first search uses the extra directly; with a null or empty extra, TextUtils.isEmpty
        // is true and only the toast appears.
        search(getIntent().getStringExtra("name"));
    }

    private void search(String string) {
        if (!TextUtils.isEmpty(string)) {
            // Results are built only when Utils.isVPNConnected reports false; otherwise the call
            // has no effect.
            if (!Utils.isVPNConnected(context)) {
                Utils.hideSoftInput(context, binding.searchEdit);
                adapter.setSelection(0);
                // The old adapter is detached before the fragment list it came from is cleared and
                // refilled.
                binding.viewPager.setAdapter(null);
                fragments.clear();
                for (int i = 0; i < titles.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Utils.JieQu(context, titles.get(i), "|", ""));
                    bundle.putString("string", string);
                    MovieSearchFragment searchFragment = new MovieSearchFragment();
                    searchFragment.setArguments(bundle);
                    fragments.add(searchFragment);
                }
                ViewPager2Adapter pager2Adapter2 = new ViewPager2Adapter(MovieSearchActivity.this, fragments);
                binding.viewPager.setOffscreenPageLimit(3);
                binding.viewPager.setAdapter(pager2Adapter2);
                // Swiping is disabled, so only the buttons change the page.
                binding.viewPager.setUserInputEnabled(false);
                binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            }
        } else {
            Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is what onOptionsItemSelected checks to start a search.
        menu.add(0, 0, 0, "搜索").setIcon(R.drawable.twotone_search_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Searches with the current edit-box text, so an edited query replaces the one from
            // the intent.
            search(String.valueOf(binding.searchEdit.getText()));
        }
        return super.onOptionsItemSelected(item);
    }
}
