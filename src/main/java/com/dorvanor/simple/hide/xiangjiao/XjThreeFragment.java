/*
 * Loads a paged list of topics from a remote listing endpoint into a pull-to-refresh list once the
 * fragment is lazily loaded. lazyLoad starts a refresh, whose listener resets the page counter to
 * 1 so that getList replaces listmap and sets a new XjTwoListAdapter. Load-more bumps the counter,
 * and getMoreList appends that page's rows and notifies only the new range. Each row renders its
 * own nested video grid inside the adapter.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentXjThreeBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjThreeFragment extends BaseFragment<FragmentXjThreeBinding> {

    /**
     * Last page requested; the load-more listener increments it before sending.
     */
    int page = 1;
    String string = "recommend";
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentXjThreeBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList(1);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> getMoreList(++page));
    }

    @Override
    protected void lazyLoad() {
        // Runs the refresh listener with no delay, so the first visible load comes from getList
        // with page 1.
        binding.srl.autoRefresh(0);
    }

    private void getList(int page) {
        // The page number is the last path segment of the URL.
        OkHttpUtils.get().url("https://ios.bxguwen.com/" + "special/listing-0-0-" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // Topics come from data.rows; each row keeps its own videos under vodrows, which
                // the adapter reads.
                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("rows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                XjTwoListAdapter adapter = new XjTwoListAdapter(listmap);
                // Taps on a whole row do nothing here; the row's button and inner grid handle
                // navigation.
                adapter.setOnItemClickListener((v, item, position) -> {
                });
                binding.rv.setAdapter(adapter);
            }
        });
    }

    private void getMoreList(int page) {
        OkHttpUtils.get().url("https://ios.bxguwen.com/" + "special/listing-0-0-" + page).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishLoadMore(false);
                // Rolls back only if the counter still equals this request's page. A failed page 3
                // with the counter at 3 leaves it at 2, so the next load-more retries page 3; if
                // the counter has moved on, it is left alone.
                if (XjThreeFragment.this.page == page) {
                    XjThreeFragment.this.page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishLoadMore(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<String, Object> hashMap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("data")), new TypeToken<HashMap<String, Object>>() {
                }.getType());
                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("rows")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType());
                listmap.addAll(listmap1);
                // Requires that getList has already set an adapter, since requireNonNull throws
                // otherwise; the start index is the size before addAll.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
            }
        });
    }
}
