/*
 * Shows a refreshable, paged list fetched in two steps. A refresh first GETs the page at url and
 * cuts request parameters out of its script text into the string fields. It then POSTs those
 * parameters to a list endpoint, parses the returned "text" array and sets a new adapter on the
 * RecyclerView. Load-more repeats the page GET, POSTs the same parameters with the page number one
 * higher, appends the new rows to listmap, and advances pg only after they are shown, so it
 * depends on a refresh having filled the fields first. Tapping a row opens AppDetailsActivity with
 * an address built from url and the row's id.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.AppDetailsActivity;
import com.dorvanor.simple.adapter.AppListAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentAppListBinding;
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

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Address of the page to scrape. It is set by the one-argument constructor and carried across
     * re-creation in the saved-state bundle under the key "url".
     */
    private String url;
    /**
     * Filled from each refresh's page text and sent unchanged by load-more, except pg, which
     * load-more advances after each page that loads. All stay null until a refresh response has
     * been scraped.
     */
    private String lx, fid, uid, pg, rep, t, k, up;
    /**
     * Last parsed refresh response; only its "text" entry is read.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows of the list. Each refresh replaces the list, each load-more appends to it, and the
     * insert positions reported to the adapter are computed from its size.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Scratch results of the latest load-more; listmap1 is appended to listmap and then only its
     * size is used.
     */
    private HashMap<String, Object> map1 = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Takes the address of the page to list.
     */
    public AppListFragment(String url) {
        this.url = url;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes url
     * back from the saved state.
     */
    public AppListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores url only when the fragment is re-created. On first creation the constructor's
        // value stays, so a fragment made with the no-argument constructor and no saved state has
        // a null url.
        if (savedInstanceState != null) url = savedInstanceState.getString("url");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves url so that the no-argument re-creation path can recover it in onCreate.
        outState.putString("url", url);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of returning them to the recycled
        // pool.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);

        // Each refresh runs two requests in sequence: a GET of the page for its parameters, then a
        // POST for the first list page. Request errors and parse errors inside either callback end
        // the refresh with finishRefresh(false).
        binding.srl.setOnRefreshListener(refreshLayout -> {
            try {
                OkHttpUtils
                        .get()
                        .url(url)
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishRefresh(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    // Pull the list request parameters out of the page's script
                                    String newstr = Utils.JieQu(requireContext(), response, "function file(){", "隐藏");
                                    // Each of these values is cut from newstr, the extracted
                                    // script text, between a key prefix and a closing delimiter.
                                    // lx, fid and up end at a comma, while uid and rep are quoted
                                    // and end at a quote followed by a comma.
                                    lx = Utils.JieQu(requireContext(), newstr, "'lx':", ",");
                                    fid = Utils.JieQu(requireContext(), newstr, "'fid':", ",");
                                    uid = Utils.JieQu(requireContext(), newstr, "'uid':'", "',");
                                    // pg takes two lookups. The text after 'pg': is used as a
                                    // name, and the whole response is searched again for it.
                                    // Example: if that text is x, the page value is whatever
                                    // follows "x =" up to the next ";".
                                    pg = Utils.JieQu(requireContext(),
                                            response,
                                            Utils.JieQu(requireContext(), newstr, "'pg':", ",") + " =",
                                            ";");
                                    rep = Utils.JieQu(requireContext(), newstr, "'rep':'", "',");
                                    // t and k use the same two-step lookup as pg, but their values
                                    // are quoted, so the markers are " = '" and the closing "'".
                                    t = Utils.JieQu(requireContext(),
                                            response,
                                            Utils.JieQu(requireContext(), newstr, "'t':", ",") + " = '",
                                            "'");
                                    k = Utils.JieQu(requireContext(),
                                            response,
                                            Utils.JieQu(requireContext(), newstr, "'k':", ",") + " = '",
                                            "'");
                                    up = Utils.JieQu(requireContext(), newstr, "'up':", ",");

                                    // Sends the eight scraped values as request parameters under
                                    // the same names they were read from.
                                    OkHttpUtils
                                            .post()
                                            .url("https://lanzoui.com/filemoreajax.php")
                                            .addParams("lx", lx)
                                            .addParams("fid", fid)
                                            .addParams("uid", uid)
                                            .addParams("pg", pg)
                                            .addParams("rep", rep)
                                            .addParams("t", t)
                                            .addParams("k", k)
                                            .addParams("up", up)
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    binding.srl.finishRefresh(false);
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    try {
                                                        // The body is read as a map, and its "text" field is
                                                        // re-serialized and parsed as a list of maps.
                                                        map = GsonFactory.getSingletonGson().fromJson(
                                                                response, new TypeToken<HashMap<String, Object>>() {
                                                                }.getType());
                                                        listmap = GsonFactory.getSingletonGson().fromJson(
                                                                GsonFactory.getSingletonGson().toJson(map.get("text")),
                                                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                                }.getType());
                                                        // Animates the layout change caused by the new
                                                        // adapter, using the fragment's root as the scene.
                                                        TransitionManager.beginDelayedTransition(
                                                                binding.getRoot(),
                                                                new AutoTransition());
                                                        // Every refresh builds a new adapter over the
                                                        // freshly parsed listmap, so rows from earlier pages
                                                        // are dropped.
                                                        AppListAdapter adapter = new AppListAdapter(listmap);
                                                        adapter.setOnItemClickListener((view, item, position) -> {
                                                            Intent intent = new Intent(
                                                                    requireContext(),
                                                                    AppDetailsActivity.class);
                                                            // The detail address is assembled as "http", then
                                                            // the part of url between the "http" and ".com/"
                                                            // markers, then ".com/", then the row's "id" value.
                                                            intent.putExtra("url", "http" + Utils.JieQu(context, url, "http", ".com/") +
                                                                    ".com/" +
                                                                    item.get("id"));
                                                            startActivity(intent);
                                                        });
                                                        binding.rv.setAdapter(adapter);
                                                        // Marks the refresh successful only after the list is shown.
                                                        binding.srl.finishRefresh(true);
                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        binding.srl.finishRefresh(false);
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    binding.srl.finishRefresh(false);
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Fetches the next page with the parameters from the last refresh; only the page number
        // changes between calls.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            try {
                // Computes the next page before any request. pg takes it only after that page
                // loads. A null or non-numeric pg throws NumberFormatException, which ends
                // this handler at the catch below.
                String nextPg = String.valueOf(Integer.parseInt(pg) + 1);
                // The same GET and user agent as the refresh; a failed GET ends the load-more
                // through finishLoadMore(false).
                OkHttpUtils
                        .get()
                        .url(url)
                        .addHeader("User-Agent", WebSettings.getDefaultUserAgent(requireContext()))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishLoadMore(false);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    Utils.JieQu(requireContext(), response, "function file(){", "隐藏");
                                    // Posts to the same endpoint as the refresh, with the stored
                                    // fields unchanged.
                                    OkHttpUtils
                                            .post()
                                            .url("https://lanzoui.com/filemoreajax.php")
                                            .addParams("lx", lx)
                                            .addParams("fid", fid)
                                            .addParams("uid", uid)
                                            .addParams("pg", nextPg)
                                            .addParams("rep", rep)
                                            .addParams("t", t)
                                            .addParams("k", k)
                                            .addParams("up", up)
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    binding.srl.finishLoadMore(false);
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    try {
                                                        binding.srl.finishLoadMore(true);
                                                        map1 = GsonFactory.getSingletonGson().fromJson(
                                                                response, new TypeToken<HashMap<String, Object>>() {
                                                                }.getType());
                                                        listmap1 = GsonFactory.getSingletonGson().fromJson(
                                                                GsonFactory.getSingletonGson().toJson(map1.get("text")),
                                                                new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                                }.getType());
                                                        // Animates only within the list, unlike the refresh,
                                                        // which uses the whole root as its scene.
                                                        TransitionManager.beginDelayedTransition(
                                                                binding.rv,
                                                                new AutoTransition());
                                                        // Example: with 20 rows shown and 10 new ones,
                                                        // listmap grows to 30 and the insert is reported at
                                                        // position 30 − 10 = 20 for 10 items, which matches
                                                        // the appended range.
                                                        listmap.addAll(listmap1);
                                                        // requireNonNull throws NullPointerException when no
                                                        // adapter is set yet, and the catch below handles
                                                        // that as a failed load-more.
                                                        Objects.requireNonNull(binding.rv.getAdapter())
                                                                .notifyItemRangeInserted(
                                                                        listmap.size() - listmap1.size(),
                                                                        listmap1.size());
                                                        pg = nextPg;
                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        binding.srl.finishLoadMore(false);
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    binding.srl.finishLoadMore(false);
                                }
                            }
                        });
            } catch (NumberFormatException e) {
                e.printStackTrace();
                binding.srl.finishLoadMore(false);
            }
        });
        // Starts a refresh with zero delay. This runs the refresh listener above, loads the first
        // page and fills the parameters that load-more needs.
        binding.srl.autoRefresh(0);
    }
}
