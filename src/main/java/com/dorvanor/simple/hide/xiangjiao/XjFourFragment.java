/*
 * Shows a paged video list whose order the user picks with three toggle buttons. A pull refresh
 * requests page 1 and replaces the adapter with one over a new list; load-more raises the page
 * number, adds the next rows to that same list and tells the adapter which range was inserted. The
 * page and sort fields and the list are shared between the two paths, and the first refresh is
 * started from lazyLoad.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentXjFourBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class XjFourFragment extends BaseFragment<FragmentXjFourBinding> {

    /**
     * Number of the last page asked for; load-more raises it before its request, and a failed
     * request lowers it again.
     */
    int page = 1;
    String sort = "recommend";
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentXjFourBinding binding, FragmentActivity activity) {
        // A very large view cache keeps bound item views in memory instead of rebinding them when
        // they scroll back in.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Resetting page before the refresh makes the next load-more ask for page 2.
            page = 1;
            getList(sort, 1);
        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; onError of getMoreList takes the step back if
            // it fails.
            page += 1;
            getMoreList(sort, page);
        });

        // The listener runs for unchecks as well as checks; sort changes only on a check, but a
        // refresh is asked for on every event.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if(checkedId == R.id.b1 && isChecked) sort = "recommend";
            if(checkedId == R.id.b2 && isChecked) sort = "hot";
            if(checkedId == R.id.b3 && isChecked) sort = "latest";
            binding.srl.autoRefresh(0);
        });
    }

    @Override
    protected void lazyLoad() {
        binding.srl.autoRefresh(0);
    }

    /**
     * The parameters hide the fields of the same names; the URL is built from the sort key and the
     * page number.
     */
    private void getList(String sort, int page){
        OkHttpUtils.get().url("https://ios.bxguwen.com/vod/"+sort+"-0-0-0-0-0-0-0-0-0-"+page+"?timestamp="+System.currentTimeMillis()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.srl.finishRefresh(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishRefresh(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<?,?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<?,?> hashMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
                // listmap is replaced by a new list, and the new adapter below is given it, so
                // later load-more rows go into the list the adapter was built with.
                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                // A new adapter is made on every refresh; tapping an item opens XjPlayerActivity
                // with the item's play URL and title and islive set to false.
                XjOneListAdapter adapter = new XjOneListAdapter(listmap);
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

    private void getMoreList(String sort, int page){
        OkHttpUtils.get().url("https://ios.bxguwen.com/vod/"+sort+"-0-0-0-0-0-0-0-0-0-"+page+"?timestamp="+System.currentTimeMillis()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The page is rolled back only if no later load-more has moved it: if page 3 fails
                // while the field still reads 3, it becomes 2 and the next load-more asks for 3
                // again.
                if (XjFourFragment.this.page == page) XjFourFragment.this.page = page - 1;
                binding.srl.finishLoadMore(false);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.srl.finishLoadMore(true);
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                HashMap<?,?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                HashMap<?,?> hashMap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>(){}.getType());
                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(hashMap.get("vodrows")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());

                // Rows are added first and the range worked out after, for example 20 rows plus 10
                // new gives a size of 30, so the inserted range starts at 20 with a count of 10;
                // this assumes the adapter reads this same listmap.
                listmap.addAll(listmap1);
                // requireNonNull throws if a load-more response arrives before any refresh has set
                // an adapter.
                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-listmap1.size(), listmap1.size());
            }
        });
    }
}
