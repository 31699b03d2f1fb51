/*
 * Builds a browsing screen of six tabbed MovieFragment pages and a search panel that queries
 * several sources. Each entry in titles and in the "影视搜索" config list holds a label and a url
 * joined by "|", and Utils.JieQu is called with "|" to split them. The label becomes a tab or
 * button text and the url becomes a fragment argument. Submitting a search rebuilds the second
 * pager, viewpager, with one vertical, non-swipeable MovieSearchFragment per source. The button
 * list drives that pager by index, so titles2, listmap2 and fragments2 must stay in the same
 * order.
 */
package com.dorvanor.movie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvanor.movie.adapter.MovieButtonAdapter;
import com.dorvanor.movie.fragment.MovieFragment;
import com.dorvanor.movie.fragment.MovieSearchFragment;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityMovieBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MovieActivity extends BaseActivity<ActivityMovieBinding> {
    private MovieButtonAdapter adapter;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds one MovieFragment per titles entry at the same index, because the tab mediator looks
     * labels up in titles by page position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Rebuilt on every accepted search; page i holds the results for titles2 entry i, which is
     * also button i in flRv.
     */
    private List<Fragment> fragments2 = new ArrayList<>();
    private List<String> titles2 = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap2 = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 初始化沉浸式
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        // The order of these entries sets both the tab order and the fragment order.
        titles.add("电视剧|https://movie.douban.com/j/search_subjects?type=tv&tag=国产剧&page_limit=30&page_start=页数");
        titles.add("电影|https://movie.douban.com/j/search_subjects?tag=电影&page_limit=30&page_start=页数");
        titles.add("综艺|https://movie.douban.com/j/search_subjects?tag=综艺&page_limit=30&page_start=页数");
        titles.add("动漫|https://movie.douban.com/j/search_subjects?tag=动漫&page_limit=30&page_start=页数");
        titles.add("韩剧|https://movie.douban.com/j/search_subjects?tag=韩剧&page_limit=30&page_start=页数");
        titles.add("美剧|https://movie.douban.com/j/search_subjects?tag=美剧&page_limit=30&page_start=页数");
        for (int i = 0; i < titles.size(); i++) {
            Bundle bundle = new Bundle();
            // The url argument is taken from the "|" side of the entry, so the fragment receives
            // only the address part.
            bundle.putString("url", Utils.JieQu(context, titles.get(i), "|", ""));
            MovieFragment fragment = new MovieFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager2Adapter pager2Adapter = new ViewPager2Adapter(this, fragments);
        // A limit of 3 keeps up to three pages on each side of the current one alive, so nearby
        // tabs are not rebuilt when swiped back to.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(pager2Adapter);
        // Tab text is the label before "|", looked up by position, so titles and fragments must
        // have the same length.
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(Utils.JieQu(context, titles.get(position), "", "|"))).attach();
        // The config value is serialized and parsed again to turn it into a List<String>; the key
        // must exist and hold a string array, otherwise c is null and the copy below throws
        // NullPointerException.
        List<String> c = GsonFactory.getSingletonGson().fromJson(
                //先将 JsonObject 转成 Json 字符串
                GsonFactory.getSingletonGson().toJson(FirstActivity.config.get("影视搜索")), new TypeToken<ArrayList<String>>() {
                }.getType());
        //创建一个与转换后大小相同的 String 数组
        ArrayList<String> categories = new ArrayList<>(c);
        String[] stringArray = categories.toArray(new String[0]);
        titles2.addAll(Arrays.asList(stringArray));
        for (int i = 0; i < titles2.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("name", Utils.JieQu(context, titles2.get(i), "", "|"));
            listmap2.add(map);
        }
        adapter = new MovieButtonAdapter(listmap2);
        // Clicking button i highlights it and moves the search pager to page i, which shows source
        // i's results.
        adapter.setOnItemClickListener((itemView, item, position) -> {
            adapter.setSelection(position);
            binding.viewpager.setCurrentItem(position);
        });
        // The first button starts highlighted, matching page 0 that a fresh search shows first.
        adapter.setSelection(0);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Layout changes on the root in the next frame are animated, including the list appearing
        // after its adapter is set.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        binding.flRv.setLayoutManager(manager);
        binding.flRv.setAdapter(adapter);
        // Search runs for any editor action, and returning false lets the default action handling
        // continue.
        binding.searchView.getEditText().setOnEditorActionListener((v, actionId, event) -> {
            search(String.valueOf(v.getText()));
            return false;
        });
        // Any show or hide transition of the search view hides the buttons and results; only an
        // accepted search shows them again.
        binding.searchView.addTransitionListener((searchView, previousState, newState) -> {
            binding.flRv.setVisibility(View.GONE);
            binding.viewpager.setVisibility(View.GONE);
        });
    }

    /**
     * Empty input shows a toast, and input while Utils.isVPNConnected reports true does nothing;
     * otherwise the result pager is rebuilt for the new query.
     */
    private void search(String string) {
        if (!TextUtils.isEmpty(string)) {
            if (!Utils.isVPNConnected(context)) {
                Utils.hideSoftInput(context, binding.searchView.getEditText());
                adapter.setSelection(0);
                // The pager is emptied before fragments2 is cleared and refilled, then a new
                // adapter is set on the rebuilt list.
                binding.viewpager.setAdapter(null);
                fragments2.clear();
                for (int i = 0; i < titles2.size(); i++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Utils.JieQu(context, titles2.get(i), "|", ""));
                    // Every source fragment gets the same query together with its own url.
                    bundle.putString("string", string);
                    MovieSearchFragment searchFragment = new MovieSearchFragment();
                    searchFragment.setArguments(bundle);
                    fragments2.add(searchFragment);
                }
                ViewPager2Adapter pager2Adapter2 = new ViewPager2Adapter(MovieActivity.this, fragments2);
                binding.viewpager.setOffscreenPageLimit(3);
                binding.viewpager.setAdapter(pager2Adapter2);
                // Swiping is turned off, so pages change only through the button list.
                binding.viewpager.setUserInputEnabled(false);
                binding.viewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                binding.flRv.setVisibility(View.VISIBLE);
                binding.viewpager.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(context, "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search view and finishes the activity only when it is already
        // closed.
        if (binding.searchView.isShowing()) {
            binding.searchView.hide();
        } else {
            finish();
        }
    }
}
