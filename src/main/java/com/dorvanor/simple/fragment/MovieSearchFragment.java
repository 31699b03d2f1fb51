/*
 * Shows search results for one query as a three-column staggered grid, with pull-to-refresh and
 * load-more paging. onInitView reads the base url and the query from the fragment arguments and
 * registers two handlers. The refresh handler fetches page 1 and builds a fresh adapter over
 * listmap. The load-more handler fetches the next page and appends it to listmap. Both handlers
 * share the page counter ye: refresh resets it, and load-more steps it forward, then back again on
 * any failure. refresh(String) swaps the query and runs the same refresh path that onInitView
 * starts on first display.
 */
package com.dorvanor.simple.fragment;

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


    /**
     * Base address of the search endpoint, taken from the "url" argument; the action, the encoded
     * query and the page are appended to it on each request.
     */
    private String url;

    /**
     * Rows shown by the grid and passed to the current adapter; replaced on refresh and extended
     * on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the last load-more page, kept to size the range announced to the adapter.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * One-based number of the last page requested. Refresh sets it to 1; load-more increments it
     * before requesting and decrements it if the request or parsing fails, so a retry asks for the
     * same page.
     */
    private int ye = 1;
    /**
     * Search term, URI-encoded into the wd parameter; read from the arguments and replaced by
     * refresh(String).
     */
    private String string;


    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentMovieBinding binding, FragmentActivity requireActivity) {
        // Keeps up to 9999 off-screen item views cached instead of handing them back for
        // recycling.
        binding.rv.setItemViewCacheSize(9999);
        // Both values are read once from the arguments bundle; a later query change comes only
        // through refresh(String).
        if (getArguments() != null) {
            url = getArguments().getString("url");
            string = getArguments().getString("string");
        }
        Utils.setBottomViewPadding(binding.rv, 15);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            // Refresh always asks for page 1, as url?ac=detail&wd=<encoded query>&pg=1; unlike
            // load-more, it adds no User-Agent header.
            OkHttpUtils.get()
                    .url(url + "?ac=detail" + "&wd=" + Uri.encode(string) + "&pg=" + ye)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The body is parsed as a generic map first; its "list" value is
                                // then serialized back to JSON and parsed again so that it comes
                                // out as a list of maps.
                                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // If "list" is absent, toJson gives "null", fromJson returns null
                                // and requireNonNull throws; that NullPointerException lands in
                                // the catch below and marks the refresh as failed.
                                listmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType()));
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // A new three-column vertical layout manager and a new adapter are
                                // set on every refresh, replacing whatever the grid showed before.
                                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                                MovieOneAdapter movieOneAdapter = new MovieOneAdapter(listmap);
                                // Tapping an item opens MovieDetailsActivity with the item's
                                // fields as string extras; a missing key becomes the text "null"
                                // through String.valueOf.
                                movieOneAdapter.setOnItemClickListener((view, map, position) -> {
                                    Intent intent = new Intent(requireContext(), MovieDetailsActivity.class);
                                    intent.putExtra("name", String.valueOf(map.get("vod_name")));
                                    intent.putExtra("content", String.valueOf(map.get("vod_content")));
                                    intent.putExtra("image", String.valueOf(map.get("vod_pic")));
                                    intent.putExtra("remarks", String.valueOf(map.get("vod_remarks")));
                                    // The type_name field is sent under the "pubdate" key.
                                    intent.putExtra("pubdate", String.valueOf(map.get("type_name")));
                                    // playurl is taken from vod_play_url through Utils.JieQu with
                                    // the markers shown.
                                    intent.putExtra("playurl", Utils.JieQu(context, String.valueOf(map.get("vod_play_url")), "$$$", ""));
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
            // The page advances before the request so the URL asks for the next one: after page 1
            // has loaded, ye becomes 2 and pg=2 is sent.
            ye++;
            OkHttpUtils.get()
                    .url(url + "?ac=detail" + "&wd=" + Uri.encode(string) + "&pg=" + ye)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Step back so that the next pull-up requests the same page again.
                            ye--;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                morelistmap.clear();
                                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // There is no requireNonNull here: a missing "list" leaves
                                // morelistmap null, and addAll then throws the
                                // NullPointerException that the catch handles.
                                morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                listmap.addAll(morelistmap);
                                // New rows start where the old list ended: with 20 rows and a page
                                // of 10, listmap grows to 30 and positions 20 to 29 are announced.
                                // If no refresh has set an adapter yet, requireNonNull throws into
                                // the catch.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // Reset because the failed parse may have left it null, and the
                                // next load-more calls clear() on it.
                                morelistmap = new ArrayList<>();
                                binding.getRoot().finishLoadMore(false);
                                ye--;
                            }
                        }
                    });
        });
        // Runs the refresh handler with no delay, so page 1 loads as soon as the view is set up.
        binding.srl.autoRefresh(0);
    }

    /**
     * Changes the search term and reloads from page 1 through the refresh handler registered on
     * binding.srl in onInitView.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

    /**
     * Nothing is deferred here: the first load is started by autoRefresh in onInitView.
     */
    @Override
    protected void lazyLoad() {
    }


}
