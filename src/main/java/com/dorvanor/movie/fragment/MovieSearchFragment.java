/*
 * Shows search results for a query string as a two-column staggered grid of MovieOneAdapter cards,
 * using an endpoint passed in the fragment arguments. A refresh requests page 1, with the query
 * sent as wd and the page as pg, parses the list array and installs a new adapter. Each load-more
 * increments the page, appends the parsed list to the same backing list and reports the inserted
 * range. refresh(String) swaps in a new query and reruns the refresh listener. Tapping a card
 * opens MovieDetailsActivity with fields copied from that result.
 */
package com.dorvanor.movie.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.MovieDetailsActivity;
import com.dorvanor.simple.adapter.MovieOneAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentMovieBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class MovieSearchFragment extends BaseFragment<FragmentMovieBinding> {
    private ArrayList< HashMap<String,Object> > listmap = new ArrayList<>(),morelistmap = new ArrayList<>();
    /**
     * Page number sent as pg; it starts at 1 and load-more moves it by one.
     */
    private int ye = 1;
    /**
     * url is the search endpoint without a query string; string is the current search text.
     */
    private String url,string;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            string = getArguments().getString("string");
        }
        Utils.setBottomViewPadding(binding.rv,15);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            OkHttpUtils
                    .get()
                    .url(url+"?ac=detail&wd="+Uri.encode(string)+"&pg="+ye)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // list is round-tripped through JSON to get typed maps. A missing
                                // list key or an unparseable body lands in the catch and is
                                // reported as a failed refresh.
                                listmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("list")), new TypeToken<ArrayList< HashMap<String,Object> >>(){}.getType()));
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // Each refresh replaces both the layout manager and the adapter,
                                // so pages appended earlier are dropped.
                                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                                MovieOneAdapter movieOneAdapter = new MovieOneAdapter(listmap);
                                movieOneAdapter.setOnItemClickListener((v, map1, position) -> {
                                    // Each extra is the string form of the map value, so a missing
                                    // key arrives as the text null.
                                    Intent intent = new Intent(requireContext(), MovieDetailsActivity.class);
                                    intent.putExtra("name", String.valueOf(map1.get("vod_name")));
                                    intent.putExtra("content", String.valueOf(map1.get("vod_content")));
                                    intent.putExtra("image", String.valueOf(map1.get("vod_pic")));
                                    intent.putExtra("remarks", String.valueOf(map1.get("vod_remarks")));
                                    intent.putExtra("pubdate", String.valueOf(map1.get("type_name")));
                                    // playurl is the vod_play_url value passed through Utils.JieQu
                                    // together with $$$ and an empty string.
                                    intent.putExtra("playurl", Utils.JieQu(context,String.valueOf(map1.get("vod_play_url")),"$$$",""));
                                    startActivity(intent);
                                });
                                binding.rv.setAdapter(movieOneAdapter);
                                binding.getRoot().finishRefresh(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishRefresh(false);
                            }

                        }
                    });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The page is incremented before the request and decremented again on a network error
            // or a parse failure, so a retry asks for the same page.
            ye++;
            OkHttpUtils
                    .get()
                    .url(url+"?ac=detail&wd="+Uri.encode(string)+"&pg="+ye)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            ye--;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                morelistmap.clear();
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("list")), new TypeToken<ArrayList< HashMap<String,Object> >>(){}.getType()));
                                // The appended rows appear only because the adapter from the last
                                // refresh holds this same listmap. Example: with 20 rows and a
                                // 20-row page, rows 20 to 39 are reported as inserted.
                                listmap.addAll(morelistmap);
                                // A load-more that runs before any refresh finds no adapter;
                                // requireNonNull then throws, the catch reports failure, and the
                                // page number is rolled back.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishLoadMore(false);
                                ye--;
                            }
                        }

                    });



        });
        // Starts the first search immediately after both listeners are attached.
        binding.srl.autoRefresh(0);
    }
    /**
     * Replaces the query and fires the refresh listener, which resets ye to 1. It uses binding, so
     * it can only be called after onInitView has run.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

}
