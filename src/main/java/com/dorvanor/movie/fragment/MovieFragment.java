/*
 * Shows a paged, three-column staggered grid of subjects fetched from a URL template passed in the
 * fragment arguments. A refresh requests offset 0, parses the subjects array and installs a new
 * MovieItemAdapter built on a fresh list. Each load-more advances the offset by 30, appends the
 * parsed page to that same list and reports the inserted range. Both handlers share the offset ye,
 * and load-more rolls it back on failure. autoRefresh at the end of onInitView triggers the first
 * load once both listeners are attached.
 */
package com.dorvanor.movie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.movie.activity.MovieSearchActivity;
import com.dorvanor.movie.adapter.MovieItemAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentMovieBinding;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class MovieFragment extends BaseFragment<FragmentMovieBinding> {
    private String url;
    /**
     * listmap backs the adapter built on the last refresh; morelistmap holds only the most recent
     * page and is used to compute the inserted range.
     */
    private ArrayList< HashMap<String,Object> > listmap = new ArrayList<>(),morelistmap = new ArrayList<>();
    /**
     * Offset substituted into the URL: 0 for the first page, then 30, 60 and so on.
     */
    private int ye = 0;
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity activity) {
        // Caches up to 9999 offscreen item views, so loaded cards are kept rather than rebound.
        binding.rv.setItemViewCacheSize( 9999);
        if (getArguments() != null) {
            // url holds a placeholder token, which both handlers replace with the current ye
            // before each request.
            url = getArguments().getString("url");
        }
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 0;
            OkHttpUtils
                    .get()
                    .url(url.replace("页数",String.valueOf(ye)))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.srl.finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // subjects is round-tripped through JSON to get a typed list. A
                                // null parse result or a missing subjects key makes get or
                                // requireNonNull throw NullPointerException, which the catch
                                // reports as a failed refresh.
                                listmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("subjects")), new TypeToken<ArrayList< HashMap<String,Object> >>(){}.getType()));
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // Each refresh sets a new layout manager and adapter, which
                                // discards any pages appended since the previous refresh.
                                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                MovieItemAdapter movieOneAdapter = new MovieItemAdapter(listmap);
                                movieOneAdapter.setOnItemClickListener((v, map1, position) -> {
                                    context.startActivity(new Intent(context, MovieSearchActivity.class).putExtra("name",String.valueOf(map1.get("title"))));
                                });
                                binding.rv.setAdapter(movieOneAdapter);
                                binding.srl.finishRefresh(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.srl.finishRefresh(false);
                            }

                        }
                    });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset is advanced before the request, so both failure paths subtract the same
            // 30 and the next attempt asks for the same page again.
            ye += 30;
            OkHttpUtils
                    .get()
                    .url(url.replace("页数",String.valueOf(ye)))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ye -= 30;
                            binding.getRoot().finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                morelistmap.clear();
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("subjects")), new TypeToken<ArrayList< HashMap<String,Object> >>(){}.getType()));
                                // The new rows reach the screen only because the adapter from the
                                // last refresh was built on this same listmap object.
                                listmap.addAll(morelistmap);
                                // Example: with 30 rows and a 30-row page, listmap becomes 60 and
                                // rows 30 to 59 are reported as inserted. If no refresh has set an
                                // adapter yet, getAdapter is null, requireNonNull throws, and the
                                // load-more fails.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishLoadMore(false);
                                ye -= 30;
                            }
                        }

                    });



        });
        // Fires the refresh listener with no delay, loading the first page as soon as the view is
        // set up.
        binding.srl.autoRefresh(0);
    }
}
