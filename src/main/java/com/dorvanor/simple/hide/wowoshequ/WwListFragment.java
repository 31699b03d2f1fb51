/*
 * Lists the videos of one category, whose id arrives in the "id" argument and is sent as
 * classifyId. A refresh posts page 1 and installs a new adapter over the "data" array of the
 * reply. Load-more increments page, posts it, appends the rows and notifies the inserted range,
 * and rolls page back if the request fails. Tapping a row opens WwPlayerActivity with the row's
 * videoUrl and videoName as "url" and "title", with "islive" false. The first load starts
 * automatically when the view is initialized.
 */
package com.dorvanor.simple.hide.wowoshequ;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentWwListBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;

public class WwListFragment extends BaseFragment<FragmentWwListBinding> {

    /**
     * Last page requested. Load-more raises it before sending and its error path lowers it again.
     */
    int page = 1;
    /**
     * Category id from the "id" argument; it stays empty if no arguments were set.
     */
    String id = "";
    /**
     * Rows of the current list: replaced on refresh, extended on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows from the latest load-more, whose count sets the notified range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentWwListBinding binding, FragmentActivity activity) {
        // A very large cache keeps bound item views instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // Pull-to-refresh always restarts from page 1.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList(page);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getMoreList(page);
        });
        // Triggers the refresh listener immediately, so page 1 loads without user action.
        binding.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {

    }

    private void getList(int page) {
        // Gson turns this map into the JSON body; pageNum and mostPlay are written as numbers, not
        // strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifyId", id);
        map.put("pageNum", page);
        map.put("mostPlay", 1);
        OkHttpUtils.postString().url("http://api.video.example/openapi/getVideoByStarId")

                .content(GsonFactory.getSingletonGson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure only stops the indicator; the current list stays.
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishRefresh(true);
                        // Animates the layout change when the new list replaces the old one.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // The reply's "data" array becomes the whole list, one map per video.
                        listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        WwOneListAdapter adapter = new WwOneListAdapter(listmap);
                        // data is the tapped row's map, so the extras come straight from the
                        // response fields.
                        adapter.setOnItemClickListener((v, data, position) -> {

                            Intent intent = new Intent();
                            intent.putExtra("url", String.valueOf(data.get("videoUrl")));
                            intent.putExtra("title", String.valueOf(data.get("videoName")));
                            intent.putExtra("islive", false);
                            intent.setClass(context, WwPlayerActivity.class);
                            startActivity(intent);

                        });
                        binding.rv.setAdapter(adapter);
                    }
                });
    }

    /**
     * Posts the already incremented page. With 20 rows shown and 20 arriving, listmap reaches 40
     * and the notified range starts at 40 - 20 = 20 with 20 items.
     */
    private void getMoreList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classifyId", id);
        map.put("pageNum", page);
        map.put("mostPlay", 1);
        OkHttpUtils.postString().url("http://api.video.example/openapi/getVideoByStarId")

                .content(GsonFactory.getSingletonGson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Restores the value from before the increment, so the next load-more
                        // retries the same page.
                        WwListFragment.this.page = page - 1;
                        binding.srl.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishLoadMore(true);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("data")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(listmap1);
                        // Load-more relies on an adapter installed by an earlier successful
                        // refresh.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    }
                });
    }

}
