package com.dorvanor.simple.hide.chiguawang;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentCgwOneListBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

//一个频道的帖子：参数 id 是频道，每页 20 条，点击打开详情
public class CgwOneList1Fragment extends BaseFragment<FragmentCgwOneListBinding> {
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentCgwOneListBinding binding, FragmentActivity activity) {
        CgwOneListAdapter adapter = new CgwOneListAdapter(listmap);
        adapter.setOnItemClickListener((v, data, position) -> {
            Utils.LoadingDialog(context);
            OkHttpUtils.get().url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/posts/view/" + Math.round(Double.parseDouble(String.valueOf(data.get("id")))))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            startActivity(new Intent(context, CgwDetailActivity.class).putExtra("data", response));
                        }
                    });
        });
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(refreshLayout -> load(1));
        binding.srl.setOnLoadMoreListener(refreshLayout -> load(page + 1));
        binding.srl.autoRefresh(0);
    }

    private void load(int p) {
        OkHttpUtils.get().url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/posts/list?channelId=" + requireArguments().getString("id") + "&pageNo=" + p + "&pageSize=20")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishRefresh(false);
                        binding.srl.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishRefresh(true);
                        binding.srl.finishLoadMore(true);
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("content")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            if (p == 1) {
                                listmap.clear();
                            }
                            page = p;
                            listmap.addAll(list);
                            binding.rv.getAdapter().notifyDataSetChanged();
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void lazyLoad() {
    }
}
