/*
 * Builds a four-tab pager from category JSON passed in the "data" argument. It decodes the
 * argument as a list and takes the "child" list of its second element. For each of the first four
 * entries it creates a CgwOneListFragment whose "data" argument is that entry's own "child" list
 * serialized back to JSON, and titles the tab with secondCategoryName. The argument must hold at
 * least two top-level entries and four entries under the second one, or indexing throws.
 */
package com.dorvanor.simple.hide.chiguawang;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentCgwOneBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class CgwTwoFragment extends BaseFragment<FragmentCgwOneBinding> {

    int page = 1;
    private String data;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentCgwOneBinding binding, FragmentActivity activity) {

        if (getArguments() != null) {
            data = getArguments().getString("data");
        }

        // The same field holds the top-level list first and is then overwritten with the second
        // entry's children.
        listmap =
                GsonFactory.getSingletonGson().fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

        listmap =
                GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(listmap.get(1).get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonFactory.getSingletonGson().toJson(listmap.get(i).get("child")));
            CgwOneListFragment fragment = new CgwOneListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            strings.add(String.valueOf(listmap.get(i).get("secondCategoryName")));
        }

        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        // With four pages, a limit of 3 keeps every page alive whichever tab is shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        // Tab titles come from strings at the same index as the fragment, since both lists are
        // filled in the same loop.
        new TabLayoutMediator(binding.tab, binding.viewPager,
                (tab, position) -> tab.setText(strings.get(position))
        ).attach();
    }

    @Override
    protected void lazyLoad() {

    }
}
