package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dorvanor.simple.adapter.HistoryAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityHistoryBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

//历史上的今天：按今天的月日取事件 data[]{img, time, name}
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("历史上的今天");
        binding.ctl.setSubtitle(new SimpleDateFormat("M月d日").format(new Date()) + "发生过的事");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        Utils.LoadingDialog(context);
        OkHttpUtils.get()
                .url("https://api.tools.example/history?date=" + new SimpleDateFormat("MMdd").format(new Date()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            binding.rv.setAdapter(new HistoryAdapter(list));
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
