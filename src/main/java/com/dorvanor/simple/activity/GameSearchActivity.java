package com.dorvanor.simple.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.GameSearchAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityGameSearchBinding;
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

//小霸王游戏：按名称搜索 data[]{img, name, url}，点击在浏览器里打开游戏
public class GameSearchActivity extends BaseActivity<ActivityGameSearchBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("小霸王游戏");
        binding.ctl.setSubtitle("搜索经典小霸王游戏在线玩");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
                return;
            }
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("https://api.tools.example/game?name=" + Uri.encode(String.valueOf(binding.textInputEditText.getText())))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.loadDialog.dismiss();
                            Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                if (list == null) {
                                    Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                GameSearchAdapter adapter = new GameSearchAdapter(list);
                                adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("url")))));
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        });
    }
}
