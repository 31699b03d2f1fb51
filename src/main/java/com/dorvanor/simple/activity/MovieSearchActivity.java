/*
 * Builds a search screen where one typed query fans out to several result pages, one for each
 * entry of the "影视搜索" list read from FirstActivity.config. initActivity only wires listeners and
 * fills the titles list once. Each tap on the search button rebuilds the fragments list from
 * titles and the current query, then puts a fresh adapter and tab mediator on the pager. The text
 * watcher and the empty-query branch share the input layout's error state: the empty-query branch
 * shows the error, and the next keystroke clears it.
 */
package com.dorvanor.simple.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.dorvanor.movie.fragment.MovieSearchFragment;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityMovieSearchBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    /**
     * Rebuilt on every search that goes through. The adapter created for that search holds this
     * same list, so the list is only changed while the pager's adapter is null.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private TabLayoutMediator mediator;

    /**
     * Status and navigation bar icons are dark unless uiMode equals exactly UI_MODE_NIGHT_YES |
     * UI_MODE_TYPE_NORMAL (0x21). The test is exact equality, so any other bit set in uiMode also
     * gives dark icons.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Activity状态栏设置
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // 设置标题，副标题
        binding.ctl.setTitle("搜索");
        binding.ctl.setSubtitle("搜索观看电影电视剧等");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // 适配底部导航
        ViewUtils.doOnApplyWindowInsets(binding.fab, ((v, compat, padding) -> {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            // The FAB keeps 20 dp on every side and adds the bottom system inset below it. For
            // example, at density 2.75 with a 48 px inset, the sides get 55 px and the bottom gets
            // 103 px.
            params.setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20), compat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            return compat;
        }));
        // 监听AppBar是否折叠
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset grows negative in pixels as the bar collapses: at -120 the field is
            // hidden, at -40 it is shown. INVISIBLE keeps its space, so the layout does not shift.
            if (Math.abs(verticalOffset) >= 90) {
                binding.textInputLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.textInputLayout.setVisibility(View.VISIBLE);
            }
        });
        // 从数据集合中获取标题并放入集合中
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        // The config value is round-tripped through JSON to turn it into a list of strings, so it
        // must be a JSON array of strings. Each entry is later passed to JieQu, both for the
        // fragment url and for the tab label.
        ArrayList<String> objects = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(FirstActivity.config.get("影视搜索")), type);
        String[] strings = objects.toArray(new String[0]);
        titles.addAll(Arrays.asList(strings));
        // 监听输入框是否输入字符串
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit removes the "输入不能为空" error that an empty search turned on.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 搜索 FAB 点击操作
        binding.fab.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // While a VPN is connected the tap does nothing, and no message is shown.
                if (!Utils.isVPNConnected(context)) {
                    Utils.hideSoftInput(context, v);
                    // The adapter is detached before the shared fragments list is cleared, so the
                    // old adapter never sees the list while it is being rebuilt.
                    if (mediator != null) {
                        mediator.detach();
                    }
                    binding.viewpager.setAdapter(null);
                    fragments.clear();
                    for (int i = 0; i < titles.size(); i++) {
                        Bundle bundle = new Bundle();
                        // The same title entry goes to JieQu with "|" as the third argument here
                        // and as the fourth for the tab label. The query text is passed as
                        // "string".
                        bundle.putString("url", Utils.JieQu(context, titles.get(i), "|", ""));
                        bundle.putString("string", String.valueOf(binding.textInputEditText.getText()));
                        MovieSearchFragment fragment = new MovieSearchFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    ViewPager2Adapter adapter = new ViewPager2Adapter(this, fragments);
                    // Keeps two pages on each side of the current one alive, so neighbouring
                    // result pages are created before the user swipes to them.
                    binding.viewpager.setOffscreenPageLimit(2);
                    binding.viewpager.setAdapter(adapter);
                    // A new mediator is attached for each search so the tab labels match the
                    // freshly built pages. position indexes titles in the same order the fragments
                    // were added.
                    mediator = new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(Utils.JieQu(context, titles.get(position), "", "|")));
                    mediator.attach();
                }
            } else {
                // 开启错误显示
                binding.textInputLayout.setErrorEnabled(true);
                // 设置错误信息
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }

}
