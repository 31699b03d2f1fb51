package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.WallpaperOneAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWallpaperOneBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 壁纸分类，点选后由 WallpaperTwoActivity 按分类 id 列出壁纸
 */
public class WallpaperOneActivity extends BaseActivity<ActivityWallpaperOneBinding> {
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸大全");
        binding.ctl.setSubtitle("多种分类高清壁纸");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);
        if (!Utils.isVPNConnected(this)) {
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("http://service.aibizhi.adesk.com/v1/wallpaper/category")
                    .addHeader("Host", "service.aibizhi.adesk.com")
                    .addHeader("User-Agent", "picasso,285,nearme")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                WallpaperOneAdapter adapter = new WallpaperOneAdapter(listmap);
                                adapter.setOnItemClickListener((v, map, position) -> startActivity(new Intent(context, WallpaperTwoActivity.class)
                                        .putExtra("bt", String.valueOf(map.get("name")))
                                        .putExtra("id", String.valueOf(map.get("_id")))));
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
