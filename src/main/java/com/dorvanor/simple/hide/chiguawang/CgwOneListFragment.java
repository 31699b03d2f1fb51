package com.dorvanor.simple.hide.chiguawang;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentCgwOneListBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.HashMap;

//一个分类的子项：参数 data 是子项列表的 JSON，直接列出
public class CgwOneListFragment extends BaseFragment<FragmentCgwOneListBinding> {

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentCgwOneListBinding binding, FragmentActivity activity) {
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(requireArguments().getString("data"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        binding.rv.setAdapter(new CgwOneListAdapter(list));
    }

    @Override
    protected void lazyLoad() {
    }
}
