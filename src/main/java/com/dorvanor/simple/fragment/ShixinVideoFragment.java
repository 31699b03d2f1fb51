/*
 * Loads a paged video list by GET from the base url in the fragment arguments, filtered by the
 * "string" argument as the t parameter, and shows it in a pull-to-refresh list. The refresh
 * listener fetches page 1 and installs a new adapter over listmap, and the load-more listener
 * appends the next page and notifies only the new rows. onInitView sets both listeners and then
 * triggers a first refresh, and refresh(String) swaps the filter and reloads. Tapping a row starts
 * PlayerActivity with the play address, the title and islive false.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.PlayerActivity;
import com.dorvanor.simple.adapter.ShixinVideoListAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentShixinVideoBinding;
import com.dorvanor.simple.utils.UrlUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class ShixinVideoFragment extends BaseFragment<FragmentShixinVideoBinding> {

    /**
     * Base address and t value, both read from the fragment arguments; refresh(String) can later
     * replace string.
     */
    private String url,string;
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    /**
     * Page last asked for; 1 after a refresh and moved back on a failed load-more.
     */
    private int pageIndex=1;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentShixinVideoBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        // With no arguments both fields stay null and go into the request address as they are.
        if (getArguments() != null) {
            url = getArguments().getString("url");
            string = getArguments().getString("string");
        }



        binding.srl.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            // Request address example: with t value 5 on page 2 the query part is
            // "?ac=detail&t=5&pg=2".
            OkHttpUtils.get().url(url+"?ac=detail&t="+string+"&pg="+pageIndex).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.getRoot().finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    // Reported as success before the body is parsed, so a parse failure still ends
                    // the refresh as successful.
                    binding.getRoot().finishRefresh(true);
                    try {
                        HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                        // The top-level "list" is re-serialised and parsed as a list of maps,
                        // which replaces listmap.
                        listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A fresh adapter per refresh; load-more relies on it being set before it
                        // can notify inserts.
                        ShixinVideoListAdapter adapter = new ShixinVideoListAdapter(listmap);
                        adapter.setOnItemClickListener((view, item, position) -> {
                            Intent intent = new Intent();
                            // The play address comes from UrlUtil.getUrl applied to vod_play_url,
                            // and the title from vod_name; a missing key becomes "null".
                            intent.putExtra("url", UrlUtil.getUrl(String.valueOf(item.get("vod_play_url"))));
                            intent.putExtra("title", String.valueOf(item.get("vod_name")));
                            intent.putExtra("islive",false);
                            intent.setClass(context, PlayerActivity.class);
                            startActivity(intent);
                        });
                        binding.rv.setAdapter(adapter);

                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            // This request also sends the default WebView user agent; the page was raised just
            // before, so after page 1 it asks for page 2.
            OkHttpUtils.get().url(url+"?ac=detail&t="+string+"&pg="+pageIndex).addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            pageIndex--;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                morelistmap.clear();
                                HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                                // The previous page list is cleared and replaced; listmap keeps
                                // the rows addAll copied from it earlier.
                                morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("list")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
                                listmap.addAll(morelistmap);
                                // Start of the insert is the old size: 20 rows plus 20 new give
                                // 40-20=20 and count 20.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());
                                // Here success is reported only after the rows are added, unlike
                                // the refresh path.
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // Parse failure or no adapter yet reports failure and rolls the
                                // page back so the next pull retries it.
                                binding.getRoot().finishLoadMore(false);
                                pageIndex--;
                            }
                        }
                    });
                });

                // Placed after both listeners are set so the first page loads as soon as the view
                // is initialised.
                binding.srl.autoRefresh(0);
            }

            @Override
            protected void lazyLoad () {

            }

            /**
             * Replaces the t value and reloads from page 1.
             */
            public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

}
