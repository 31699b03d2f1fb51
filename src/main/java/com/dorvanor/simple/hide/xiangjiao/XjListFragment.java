/*
 * Shows one category's videos as a paged list, using the category id from the fragment arguments.
 * A refresh fetches page 1 and installs a new adapter over listmap. A load-more raises the shared
 * page counter, fetches that page, appends its rows to listmap and reports the inserted range to
 * the adapter already on the list. Load-more therefore depends on a refresh having succeeded
 * first, and on that adapter reading the same list object listmap points to. Tapping a row opens
 * XjPlayerActivity with the row's play path and title.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentXjListBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjListFragment extends BaseFragment<FragmentXjListBinding> {

    /**
     * Last page requested: reset to 1 on refresh, raised before each load-more and lowered again
     * if that request fails.
     */
    int page = 1;
    String id = "";

    /**
     * Rows behind the current adapter; replaced by each refresh and grown by each load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    /**
     * Rows of the latest load-more page only, kept so the inserted range can be sized.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    protected void onInitView(
            final Bundle savedInstanceState,
            final FragmentXjListBinding binding,
            final FragmentActivity context) {
        // Keeps up to 9999 off-screen item views cached instead of sending them to the recycled
        // pool, so rows scrolled past are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            // If the arguments lack "id", getString returns null, and the request URL then carries
            // the text null as the category.
            id = getArguments().getString("id");
        }
        binding.srl.setOnRefreshListener(
                (RefreshLayout refreshLayout) -> {
                    // Resetting here means the next load-more asks for page 2.
                    page = 1;
                    getList(1);
                });
        binding.srl.setOnLoadMoreListener(
                (RefreshLayout refreshLayout1) -> {
                    // Incremented before the request. After a refresh this asks for page 2; if
                    // that fails, onError steps back to 1 so the next attempt asks for page 2
                    // again.
                    page++;
                    getMoreList(page);
                });

        // Starts a refresh with no delay, which runs the refresh listener above and so loads page
        // 1.
        binding.srl.autoRefresh(
                0);
    }

    /**
     * Empty because loading already starts in onInitView.
     */
    @Override
    protected void lazyLoad() {}

    private void getList(int page) {
        // The millisecond timestamp makes each request URL differ from the one before.
        OkHttpUtils.get().url("https://ios.bxguwen.com/vod/listing-" + id + "---0-0-0-0-0-0-" + page + "?timestamp=" + System.currentTimeMillis()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends the refresh animation marked as failed and leaves the previous adapter in
                // place.
                binding.srl.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                TransitionManager.beginDelayedTransition(
                        binding.getRoot(),
                        new AutoTransition());

                // Parses into Object maps, then re-serializes data and vodrows and parses them
                // again with concrete HashMap and ArrayList types.
                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());

                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

                // A new adapter on each refresh discards the rows from earlier pages.
                XjOneListAdapter adapter = new XjOneListAdapter(listmap);
                adapter.setOnItemClickListener(
                        (View itemView, HashMap<String, Object> item, int position) -> {
                            Intent intent = new Intent();
                            intent.putExtra("url", String.valueOf(item.get("play_url")));
                            intent.putExtra("title", String.valueOf(item.get("title")));
                            intent.putExtra("islive", false);
                            intent.setClass(context, XjPlayerActivity.class);
                            startActivity(intent);
                        });
                binding.rv.setAdapter(
                        adapter);

            }
        });
    }

    private void getMoreList(int page) {
        OkHttpUtils.get().url("https://ios.bxguwen.com/vod/listing-" + id + "---0-0-0-0-0-0-" + page + "?timestamp=" + System.currentTimeMillis()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Qualified because a bare page here would name the method parameter; this undoes
                // the increment made before the request.
                XjListFragment.this.page--;
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishLoadMore(true);
                TransitionManager.beginDelayedTransition(
                        binding.getRoot(),
                        new AutoTransition());
                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());

                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());

                listmap.addAll(listmap1);

                // Throws if no adapter is set yet. Example: 20 rows plus a page of 10 gives size
                // 30, so items 20 to 29 are reported as inserted.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(
                        listmap.size() - listmap1.size(),
                        listmap1.size());
            }
        });
    }
}
