/*
 * Loads avatar entries for one category by fetching an HTML listing page, cutting it into list
 * items and turning each item into a map with img, name, content and url keys for an
 * AvatarAdapter. A refresh sets pageIndex to 1, fetches the category root page, then replaces
 * listmap's contents and installs a new adapter. A load-more raises pageIndex, fetches the
 * matching index page, appends the new items to listmap and notifies only the inserted range, so
 * it depends on a refresh having set the adapter first. onInitView starts that refresh itself, and
 * the category survives re-creation through the saved-state bundle.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.activity.AvatarDetailsActivity;
import com.dorvanor.simple.adapter.AvatarAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentAvatarBinding;
import com.dorvanor.simple.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    /**
     * Path segment appended to the listing URL; after the no-argument constructor it stays null
     * until onCreate finds saved state.
     */
    private String category;

    public AvatarFragment(String category) {
        this.category = category;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes category
     * back from the saved state.
     */
    public AvatarFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when there is saved state, so a fresh instance keeps the value given to
        // the constructor; the key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) category = savedInstanceState.getString("category");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "category" key that onCreate reads back.
        outState.putString("category", category);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentAvatarBinding view, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views instead of recycling them.
        view.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(view.rv, 10);
        // Refresh starts over at page 1 and rebuilds both the item list and the adapter.
        view.srl.setOnRefreshListener(refreshLayout -> {
            // Requests are skipped while a VPN is active
            if (Utils.isVPNConnected(requireContext())) {
                view.srl.finishRefresh(false);
                return;
            }
            // Page 1 is the category root URL; load-more builds index_2.html, index_3.html and so
            // on from this counter.
            pageIndex = 1;
            // Only this first-page request sends the device's default WebView user agent as a
            // header.
            OkHttpUtils.get()
                    .url("https://www.qqkw.com/touxiang/" + category)
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed refresh leaves the previous list and adapter in place.
                            view.srl.finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The indicator is finished as successful before parsing starts; any
                            // exception from parsing is only printed.
                            view.srl.finishRefresh(true);
                            try {
                                list.clear();
                                listmap.clear();
                                // The response is passed through Utils.JieQu with the pMain div
                                // and "</ul>" markers, that result through Utils.JieQu again with
                                // "<li>", and the final text is split on "<li>"; String.split
                                // keeps a leading empty segment when text starts with the
                                // separator, so "<li>A<li>B" gives "", "A" and "B".
                                list = new ArrayList(Arrays.asList(
                                        Utils.JieQu(
                                                context,
                                                Utils.JieQu(context, response, "<div class=\"pMain\">", "</ul>"),
                                                "<li>",
                                                ""
                                        ).split("<li>")
                                ));
                                // Each segment becomes one map: img and url join the site prefix
                                // to the path found after src="/ and href="/, name comes from the
                                // alt attribute, and content from the span text, trimmed.
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("img", "https://m.qqkw.com/" + Utils.JieQu(context, list.get(i), "src=\"/", "\""));
                                    map1.put("name", Utils.JieQu(context, list.get(i), "alt=\"", "\""));
                                    map1.put("content", Utils.JieQu(context, list.get(i), "<span>", "</span>").trim());
                                    map1.put("url", "https://m.qqkw.com/" + Utils.JieQu(context, list.get(i), "<a href=\"/", "\""));
                                    listmap.add(map1);
                                }
                                // A new adapter is made on every refresh over listmap, and the
                                // later load-more notifications go to this instance.
                                AvatarAdapter adapter = new AvatarAdapter(listmap);
                                // String.valueOf turns a missing key into the text "null" rather
                                // than a null extra.
                                adapter.setOnItemClickListener((child, data, position) -> {
                                    Intent intent = new Intent(requireContext(), AvatarDetailsActivity.class);
                                    intent.putExtra("name", String.valueOf(data.get("name")));
                                    intent.putExtra("content", String.valueOf(data.get("content")));
                                    intent.putExtra("img", String.valueOf(data.get("img")));
                                    intent.putExtra("url", String.valueOf(data.get("url")));
                                    startActivity(intent);
                                });
                                // The transition is begun before setAdapter so the layout change
                                // caused by the new adapter is animated.
                                TransitionManager.beginDelayedTransition(view.getRoot(), new AutoTransition());
                                view.rv.setAdapter(adapter);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        });
        // Load-more fetches the next numbered page of the same category and appends it.
        view.srl.setOnLoadMoreListener(refreshLayout -> {
            if (Utils.isVPNConnected(requireContext())) {
                view.srl.finishLoadMore(false);
                return;
            }
            // The counter is advanced before the request and stepped back in onError, so a failed
            // page is requested again on the next load-more.
            pageIndex++;
            // This request sends no User-Agent header of its own.
            OkHttpUtils.get()
                    .url("https://www.qqkw.com/touxiang/" + category + "/index_" + pageIndex + ".html")
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            view.srl.finishLoadMore(false);
                            pageIndex--;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            view.srl.finishLoadMore(true);
                            try {
                                list.clear();
                                // listmapa holds only this page's items, so its size after the
                                // loop is the number of rows to append.
                                listmapa.clear();
                                list = new ArrayList(Arrays.asList(
                                        Utils.JieQu(
                                                context,
                                                Utils.JieQu(context, response, "<div class=\"pMain\">", "</ul>"),
                                                "<li>",
                                                ""
                                        ).split("<li>")
                                ));
                                for (int i = 0; i < list.size(); i++) {
                                    HashMap<String, Object> map1 = new HashMap<>();
                                    map1.put("img", "https://m.qqkw.com/" + Utils.JieQu(context, list.get(i), "src=\"/", "\""));
                                    map1.put("name", Utils.JieQu(context, list.get(i), "alt=\"", "\""));
                                    map1.put("content", Utils.JieQu(context, list.get(i), "<span>", "</span>").trim());
                                    map1.put("url", "https://m.qqkw.com/" + Utils.JieQu(context, list.get(i), "<a href=\"/", "\""));
                                    listmapa.add(map1);
                                }
                                listmap.addAll(listmapa);
                                TransitionManager.beginDelayedTransition(view.getRoot(), new AutoTransition());
                                // The range starts at the old size: with 20 rows shown and 15 new,
                                // listmap grows to 35 and positions 20 to 34 are inserted;
                                // requireNonNull throws if no adapter is set yet, and the catch
                                // below prints it.
                                Objects.requireNonNull(view.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmapa.size(), listmapa.size());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
        });
        // Fires the refresh listener at once, so the first page loads as soon as the view is set
        // up.
        view.srl.autoRefresh(0);
    }

    /**
     * Starts at 0, but each refresh sets it to 1 before a load-more reads it.
     */
    private int pageIndex = 0;
    /**
     * Every item shown so far, in adapter order; refresh clears it and load-more appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmapa = new ArrayList<>();

    /**
     * Raw HTML segments of the page being parsed, reassigned on every response.
     */
    private ArrayList<String> list = new ArrayList<>();

    /**
     * Left empty; loading is started from onInitView instead.
     */
    @Override
    protected void lazyLoad() {
    }
}
