/*
 * Shows the videos of one special, whose title, subtitle and id come from the starting intent.
 * Every pull refresh asks for that id's details, unwraps "data" then "vodrows", and puts a new
 * adapter over the rows; tapping a row opens XjPlayerActivity. The first load is started right
 * away by an automatic refresh.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjListBinding;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjListActivity extends BaseActivity<ActivityXjListBinding> {
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();
        // If the intent lacks these extras, the title or subtitle is set to null.
        binding.toolbar.setTitle(getIntent().getStringExtra("title"));
        binding.toolbar.setSubtitle(getIntent().getStringExtra("subtitle"));
        
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        
        // The id is read from the intent on each refresh; if it is missing, the text "null" is
        // joined into the URL.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            getList(getIntent().getStringExtra("id")
            );
        });
        
        // autoRefresh(0) starts the first load at once through the refresh listener above.
        binding.srl.autoRefresh(0);
    }
    
    private void getList(String id) {
        OkHttpUtils.get().url("https://ios.bxguwen.com/special/detail/" + id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int code) {
                binding.srl.finishRefresh(false);
            }
            
            @Override
            public void onResponse(String response, int code) {
                // The refresh indicator is stopped before parsing, so it stops even if parsing
                // then fails.
                binding.srl.finishRefresh(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<?,?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {}.getType());
                HashMap<?,?> hashMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {}.getType());
                // listmap is replaced by a new list on every refresh and handed to the new adapter
                // just below.
                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                
                XjOneListAdapter adapter = new XjOneListAdapter(listmap);
                // The click passes the row's play URL and title as text, so a missing field
                // arrives as "null", and islive is always false.
                adapter.setOnItemClickListener((view, model, position) -> {
                    Intent intent = new Intent();
                    intent.putExtra("url", String.valueOf(model.get("play_url")));
                    intent.putExtra("title", String.valueOf(model.get("title")));
                    intent.putExtra("islive", false);
                    intent.setClass(context, XjPlayerActivity.class);
                    startActivity(intent);
                });
                binding.rv.setAdapter(adapter);
            }
        });
    }
}
