/*
 * Builds one tab per video category from the JSON at the "url" extra. The response's "class" array
 * is stored in the static list_fl. For each entry, its "type_name" becomes a tab label in strings,
 * and a ShixinVideoFragment is made with the same url and that entry's "type_id" under "string".
 * Labels and fragments are appended in the same loop, so index i of both lists is the same
 * category, which the tab mediator relies on when naming tabs.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityShixinVideoListBinding;
import com.dorvanor.simple.fragment.ShixinVideoFragment;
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

import okhttp3.Call;

public class ShixinVideoListActivity extends BaseActivity<ActivityShixinVideoListBinding> {
    /**
     * Public and static, so other classes can read the categories; each response replaces the
     * whole list.
     */
    public static ArrayList<HashMap<String, Object>> list_fl = new ArrayList<>();
    /**
     * Kept parallel to strings: the fragment at index i belongs to the tab labelled strings[i].
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is night mode with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();

        if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            finish();
        }

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra("title"));
        binding.ctl.setSubtitle(getIntent().getStringExtra("subtitle"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Unlike the live screens, this request has no VPN check.
        Utils.LoadingDialog(context);
        OkHttpUtils.get().url(getIntent().getStringExtra("url")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                try {
                    HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The "class" value is written back to JSON and read again as a list of maps,
                    // replacing any list left by an earlier screen.
                    list_fl = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("class")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    for (int i = 0; i < list_fl.size(); i++) {
                        strings.add(String.valueOf(list_fl.get(i).get("type_name")));

                        Bundle bundle = new Bundle();
                        bundle.putString("url", getIntent().getStringExtra("url"));
                        // Each fragment gets the shared source url plus its own category id; for
                        // example, the third entry's type_id goes to the third tab's fragment.
                        bundle.putString("string", String.valueOf(list_fl.get(i).get("type_id")));
                        ShixinVideoFragment fragment = new ShixinVideoFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    // The pager adapter is created only after all fragments exist, because it
                    // receives the completed list.
                    ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
                    // Up to three pages on each side of the current one are kept alive, so nearby
                    // tabs are not recreated when swiped back to.
                    binding.viewPager.setOffscreenPageLimit(3);
                    binding.viewPager.setAdapter(adapter);
                    // Tab text is looked up by position in strings, which matches the fragment
                    // order given to the adapter.
                    new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(strings.get(position))).attach();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
