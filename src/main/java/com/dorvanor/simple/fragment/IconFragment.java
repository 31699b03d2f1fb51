package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvanor.simple.IconMakerActivity;
import com.dorvanor.simple.adapter.IconAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentWallBinding;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 按关键字搜索矢量图标，三列网格，下拉刷新从第 1 页开始，上拉加载下一页；点选后进入 IconMakerActivity
 */
public class IconFragment extends BaseFragment<FragmentWallBinding> {
    private String keyword;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private int page = 1;

    public IconFragment(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes keyword
     * back from the saved state.
     */
    public IconFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) keyword = savedInstanceState.getString("keyword");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.srl.setOnRefreshListener(refreshLayout -> load(1));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        binding.srl.autoRefresh(0);
    }

    private void load(int p) {
        OkHttpUtils.get().url("http://api.picture.example/icon/search?page=" + p + "&q=" + Uri.encode(keyword)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                finish(p, false);
            }

            @Override
            public void onResponse(String response, int id) {
                finish(p, true);
                try {
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    page = p;
                    if (p == 1) {
                        listmap = list;
                        IconAdapter adapter = new IconAdapter(listmap);
                        adapter.setOnItemClickListener((v, item, position) -> startActivity(new Intent(context, IconMakerActivity.class)
                                .putExtra("title", String.valueOf(item.get("name")))
                                .putExtra("svg", String.valueOf(item.get("show_svg")))));
                        binding.rv.setAdapter(adapter);
                    } else {
                        listmap.addAll(list);
                        binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - list.size(), list.size());
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void finish(int p, boolean success) {
        if (p == 1) binding.srl.finishRefresh(success);
        else binding.srl.finishLoadMore(success);
    }

    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {
    }
}
