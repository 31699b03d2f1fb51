package com.dorvanor.simple.hide.chiguawang;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentCgwOneBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class CgwOneFragment extends BaseFragment<FragmentCgwOneBinding> {
    private String data;
    int ye = 1;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> strings = new ArrayList<>();

    @Override
    protected void onInitView(Bundle saveInstanceState, FragmentCgwOneBinding binding, FragmentActivity activity) {
        if (getArguments() != null) {
            data = getArguments().getString("data");
        }

        Gson gson = GsonFactory.getSingletonGson();
        listmap = gson.fromJson(data, new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        gson = GsonFactory.getSingletonGson();
        listmap = gson.fromJson(GsonFactory.getSingletonGson().toJson(listmap.get(0).get("child")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("data", GsonFactory.getSingletonGson().toJson(listmap.get(i).get("child")));
            CgwOneListFragment cyyFragment = new CgwOneListFragment();
            cyyFragment.setArguments(bundle);
            fragments.add(cyyFragment);
            strings.add(String.valueOf(listmap.get(i).get("secondCategoryName")));
        }
        ViewPager2Adapter adapter = new ViewPager2Adapter(context, fragments);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> tab.setText(strings.get(position))).attach();

    }

    @Override
    protected void lazyLoad() {

    }
}
