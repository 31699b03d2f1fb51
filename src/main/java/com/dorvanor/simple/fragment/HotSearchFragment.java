package com.dorvanor.simple.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.adapter.HotSearchAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHotSearchBinding;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

//一个平台的热搜榜：url 返回 data[]{text, heat}，下拉刷新
public class HotSearchFragment extends BaseFragment<FragmentHotSearchBinding> {
    private String url;

    public HotSearchFragment(String url) {
        this.url = url;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes url
     * back from the saved state.
     */
    public HotSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) url = savedInstanceState.getString("url");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHotSearchBinding binding, FragmentActivity activity) {
        binding.srl.setOnRefreshListener(refreshLayout -> OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                try {
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    binding.rv.setAdapter(new HotSearchAdapter(list));
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }));
        binding.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {
    }
}
