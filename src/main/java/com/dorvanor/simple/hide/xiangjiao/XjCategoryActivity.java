/*
 * Builds a tabbed pager of video categories from a single listing request. The response is
 * unwrapped through "data"; its "categories" array gives one tab title and one XjListFragment per
 * entry, and the fragment gets the entry's "cateid" as its "id" argument. The tab titles and
 * fragments share one index, which TabLayoutMediator uses to label each tab. The flag field makes
 * sure the pager and tabs are built at most once per activity instance, even if a response arrives
 * again.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjCategoryBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjCategoryActivity extends BaseActivity<ActivityXjCategoryBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();
    /**
     * True until the first successful response has built the tabs; it guards against adding the
     * categories twice.
     */
    private boolean is = true;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();
        binding.toolbar.setTitle("影片分类");

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The loading dialog is shown before the request, and both callbacks close it through
        // Utils.loadDialog.
        Utils.LoadingDialog(context);
        // The current time is added to the query, so each request URL is different.
        OkHttpUtils.get().url("https://ios.bxguwen.com/vod/listing----0-0-0-0-0-0-1?timestamp="+System.currentTimeMillis()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                // The response is unwrapped in steps, root to "data" to "vodrows", and each nested
                // value is turned back into JSON and parsed again to get a plain map or list.
                HashMap<?,?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<?,?> mp = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(mp.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                if(is){
                    // Each category adds one title to strings and one fragment to fragments in the
                    // same step, so the entry at index i in both lists belongs to the same
                    // category.
                    ArrayList<HashMap<?,?>> cate = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(mp.get("categories")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                    for(HashMap<?,?> hash : cate){
                        // String.valueOf turns a missing "catename" into the text "null" instead
                        // of throwing.
                        strings.add(String.valueOf(hash.get("catename")));
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(hash.get("cateid")));
                        XjListFragment fg = new XjListFragment();
                        fg.setArguments(bundle);
                        fragments.add(fg);
                    }

                    ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
                    // Keeps up to three pages on each side of the current one alive, so nearby
                    // category lists are not rebuilt when the user moves between tabs.
                    binding.viewPager.setOffscreenPageLimit(3);
                    binding.viewPager.setAdapter(adapter);

                    // Tab i is labelled strings.get(i); the mediator is attached only after the
                    // adapter is set, and once per instance because of the flag.
                    new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(strings.get(position))).attach();

                    is = false;
                }
            }
        });
    }
}
