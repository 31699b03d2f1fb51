/*
 * Shows video categories as tabs, each backed by a WwListFragment that loads that category's
 * videos. It finishes unless a file named by a config entry exists in the app's files directory.
 * It then posts a JSON body, keeps a loading dialog up until the reply arrives, and reads only
 * classifyList from the response. From that list it builds one tab per category except the first,
 * passing each category's id as the fragment's "id" argument. The pager is set up once, guarded by
 * the first flag.
 */
package com.dorvanor.simple.hide.wowoshequ;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjCategoryBinding;
import com.dorvanor.simple.utils.FileUtil;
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
import okhttp3.MediaType;

public class WwCategoryActivity extends BaseActivity<ActivityXjCategoryBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();

    /**
     * Ensures tabs and fragments are added only once; it is cleared after the mediator is
     * attached.
     */
    private boolean first = true;

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        // finish() only schedules the close, so the toolbar setup and the request below still run
        // when the file is absent.
        if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            finish();
        }

        binding.toolbar.setTitle("影片分类");

        setSupportActionBar(binding.toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Dismissed in both callbacks, so any reply closes it.
        Utils.LoadingDialog(context);

        // Values are sent as strings here, while WwListFragment puts pageNum and mostPlay in as
        // numbers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifyId", "1");
        map.put("pageNum", "1");
        map.put("mostPlay", "1");

        OkHttpUtils.postString().url("http://api.video.example/openapi/getVideoByStarId")

                .content(GsonFactory.getSingletonGson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        // Animates the layout change when the tabs appear.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (first) {
                            ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("classifyList")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // The first category is skipped
                            for (int i = 1; i < list.size(); i++) {
                                HashMap<String, Object> map2 = list.get(i);
                                strings.add(String.valueOf(map2.get("name")));
                                Bundle bundle = new Bundle();
                                bundle.putString("id", String.valueOf(map2.get("id")));
                                WwListFragment fragment = new WwListFragment();
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            // context is this activity, so the cast gives the pager adapter its
                            // host.
                            ViewPager2Adapter adapter = new ViewPager2Adapter(((FragmentActivity) context), fragments);
                            // Keeps up to three pages on each side of the current one alive, so
                            // swiping back does not recreate nearby lists.
                            binding.viewPager.setOffscreenPageLimit(3);
                            binding.viewPager.setAdapter(adapter);
                            new TabLayoutMediator(binding.tab, binding.viewPager,
                                    (tab, position) -> tab.setText(strings.get(position))
                            ).attach();
                            first = false;
                        }
                    }
                });
    }
}
