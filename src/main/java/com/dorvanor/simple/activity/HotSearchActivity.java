/*
 * Shows a tabbed screen of trending-search lists. Each of five tabs holds a HotSearchFragment
 * built with one endpoint URL from the url array. A TabLayoutMediator labels the tabs by position
 * from the name list. The toolbar is styled and titled, and its navigation icon goes back.
 */
package com.dorvanor.simple.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityHotSearchBinding;
import com.dorvanor.simple.fragment.HotSearchFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

	/**
	 * Endpoint URLs for the lists: url[i] feeds the fragment shown in tab i.
	 */
	private String[] url = new String[]{"https://api.mse.360.cn/seaword/catrgory?ptag=%E5%BE%AE%E5%8D%9A&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=b8f734fa34f9fc120c631b19fd715711&_zkt=3", "https://api.mse.360.cn/seaword/catrgory?ptag=%E7%9F%A5%E4%B9%8E&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=842906c8c98ad0786bedc7a3c8da697c&_zkt=3", "https://api.mse.360.cn/seaword/catrgory?ptag=%E5%BE%AE%E4%BF%A1&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=81df28fbe9a3faecf386d5ef1edcaf2a&_zkt=3", "https://api.mse.360.cn/seaword/catrgory?ptag=B%E7%AB%99&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=e204e18e7e9e8260f8e5ab22f7d462ad&_zkt=3", "https://api.mse.360.cn/seaword/catrgory?ptag=%E7%99%BE%E5%BA%A6&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=94805a379053391eeb9bd4c3c3b4e206&_zkt=3", "https://api.mse.360.cn/seaword/catrgory?ptag=%E5%A4%A9%E6%B6%AF&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=06662bbb685478fff6c90ccd06535328&_zkt=3"};

	@Override
	protected void initActivity(Bundle savedInstanceState) {

		// Same dark-icon rule as the home screen. The toolbar is also padded below the status bar.
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();

		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("热搜榜单");
		binding.ctl.setSubtitle("多个平台热门搜索排行榜");
		binding.toolbar.setNavigationOnClickListener(v -> {
			onBackPressed();
		});

		// fragments and name are filled in the same order, so position i gets the title for the
		// page built from url[i]. Adding a page needs a matching name at the same index.
		List<Fragment> fragments = new ArrayList<>();
		List<String> name = new ArrayList<>();
		name.add("微博");
		name.add("知乎");
		name.add("微信");
		name.add("哔哩哔哩");
		name.add("百度");
		fragments.add(new HotSearchFragment(url[0]));
		fragments.add(new HotSearchFragment(url[1]));
		fragments.add(new HotSearchFragment(url[2]));
		fragments.add(new HotSearchFragment(url[3]));
		fragments.add(new HotSearchFragment(url[4]));
		ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragments);
		binding.viewPager.setAdapter(viewPager2Adapter);
		// Keeps up to two pages on each side of the current one loaded.
		binding.viewPager.setOffscreenPageLimit(2);


		// Links the tab strip to the pager. attach builds one tab per adapter item and calls this
		// lambda to set each tab's text.
		new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> {
			tab.setText(name.get(position));
		}).attach();
	}
}
