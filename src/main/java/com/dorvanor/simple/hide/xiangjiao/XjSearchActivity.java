/*
 * Runs a paged video search against a remote endpoint, using the text in the search field, and
 * shows the hits in a pull-to-refresh list. The toolbar search action starts a refresh only when
 * the field has text. The refresh listener resets the shared page counter to 1, and getList
 * replaces listmap and the adapter. Load-more bumps the counter, and getMoreList appends that
 * page's rows to listmap and notifies only the inserted range. Each request rereads the search
 * field when it is sent, and tapping a hit opens XjPlayerActivity with its play URL and title.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjSearchBinding;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjSearchActivity extends BaseActivity<ActivityXjSearchBinding> {
    /**
     * Next page to request; both listeners share it, and getMoreList moves it back when a page
     * fails, so the next load-more asks for the same page again.
     */
    int page = 1;
    String id = "";
    /**
     * Rows currently shown; getList replaces it and getMoreList appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the most recent extra page, kept so the inserted range can be computed after they
     * are appended.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        binding.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Keeps up to 9999 off-screen item views bound instead of returning them to the recycled
        // pool.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Reset before the request so the next load-more asks for page 2.
            page = 1;
            getList(1);
        });
        // The counter is incremented before the request is sent and is rolled back if the
        // request fails.
        binding.srl.setOnLoadMoreListener(refreshLayout -> getMoreList(++page));
    }

    private void getList(int page) {
        // The page parameter shadows the field; Uri.encode escapes the query text so spaces and
        // non-ASCII characters survive in the URL.
        OkHttpUtils.get().url("https://ios.bxguwen.com/search?page=" + page + "&wd=" + Uri.encode(String.valueOf(binding.searchEdit.getText()))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                // Gson leaves nested objects as generic maps, so data and vodrows are written back
                // to JSON and read again into typed HashMap and ArrayList values.
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                // A fresh adapter per refresh drops earlier pages; later pages reach listmap
                // through getMoreList.
                XjOneListAdapter adapter = new XjOneListAdapter(listmap);
                adapter.setOnItemClickListener((v, item, position) -> {
                    Intent intent = new Intent();
                    // String.valueOf turns a missing key into the text "null" rather than failing.
                    intent.putExtra("url", String.valueOf(item.get("play_url")));
                    intent.putExtra("title", String.valueOf(item.get("title")));
                    intent.putExtra("islive", false);
                    intent.setClass(context, XjPlayerActivity.class);
                    startActivity(intent);
                });
                binding.rv.setAdapter(adapter);
            }
        });
    }

    /**
     * Appends the next page. If no refresh has set an adapter yet, nothing is notified.
     */
    private void getMoreList(int page) {
        OkHttpUtils.get().url("https://ios.bxguwen.com/search?page=" + page + "&wd=" + Uri.encode(String.valueOf(binding.searchEdit.getText()))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Qualified because the parameter page hides the field; this undoes the increment
                // made in the load-more listener.
                XjSearchActivity.this.page--;
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishLoadMore(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                listmap.addAll(listmap1);
                if (binding.rv.getAdapter() != null) {
                    // The start index is the old size: with 20 rows shown and 10 new ones, the
                    // size after addAll is 30, so 30 - 10 = 20 and rows 20 to 29 are reported, 10
                    // in all.
                    binding.rv.getAdapter().notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                // Searches only when the field has text; autoRefresh(0) starts the refresh without
                // delay, which runs the refresh listener and so getList from page 1.
                if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
                    binding.srl.autoRefresh(0);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
