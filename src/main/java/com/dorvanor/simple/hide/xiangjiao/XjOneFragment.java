/*
 * Builds a home screen from one index request. A pull-to-refresh fetches the index, reads six row
 * arrays from its data object and gives each array to its own XjOneListAdapter and RecyclerView.
 * The dayrows section shows every row it receives; the other five show at most their first six
 * rows. Six header buttons all open XjCategoryActivity with no extras, and tapping any row opens
 * XjPlayerActivity with that row's play path and title. Nothing loads in onInitView; lazyLoad
 * starts the first refresh, and each later refresh rebuilds all six adapters.
 */
package com.dorvanor.simple.hide.xiangjiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentXjOneBinding;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class XjOneFragment extends BaseFragment<FragmentXjOneBinding> {

    /**
     * Only wires the buttons and the refresh listener. The network request runs when the refresh
     * layout fires, first through lazyLoad.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentXjOneBinding binding, FragmentActivity activity) {
        // Opens XjCategoryActivity with a bare intent. No extra names the section, so each of the
        // six buttons sends exactly the same intent.
        binding.ttGo.setOnClickListener(
                v ->
                        startActivity(new Intent(context, XjCategoryActivity.class)));
        // Same target and same empty intent as ttGo.
        binding.zxGo.setOnClickListener(
                v ->
                        startActivity(
                                new Intent(context, XjCategoryActivity.class)));
        // Same target and same empty intent as ttGo; it sits above the section filled from
        // likerows.
        binding.xhGo.setOnClickListener(
                v ->
                        startActivity(
                                new Intent(context, XjCategoryActivity.class)));
        // Same empty intent again; this button heads the section filled from a_vodrows.
        binding.tpGo.setOnClickListener(
                v ->
                        startActivity(
                                new Intent(context, XjCategoryActivity.class)));
        // Same empty intent again; this button heads the section filled from b_vodrows.
        binding.crdmGo.setOnClickListener(
                v ->
                        startActivity(
                                new Intent(context, XjCategoryActivity.class)));
        // Same empty intent again; this button heads the section filled from hotrows.
        binding.rmGo.setOnClickListener(
                v ->
                        startActivity(
                                new Intent(context, XjCategoryActivity.class)));
        // Each refresh issues one GET for the index with no query string and no extra headers.
        // Unlike the listing and player requests, it adds no timestamp and no cookie. The
        // callbacks below update views directly.
        binding.srl.setOnRefreshListener(
                refreshLayout ->
                        OkHttpUtils.get()
                                .url("https://ios.bxguwen.com/index")
                                .build()
                                .execute(
                                        new StringCallback() {
                                            // Failure path: no section is touched.
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // Ends the refresh animation marked as failed. All
                                                // six sections keep whatever adapters an earlier
                                                // refresh installed.
                                                binding.srl.finishRefresh(false);
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {
                                                // Stops the spinner before any parsing, so a parse
                                                // failure further down still leaves the layout out
                                                // of its refreshing state.
                                                binding.srl.finishRefresh(true);
                                                // Animates the layout changes made in this pass,
                                                // including linear becoming visible and the lists
                                                // getting new content.
                                                TransitionManager.beginDelayedTransition(
                                                        binding.getRoot(), new AutoTransition());
                                                // The linear container becomes visible after the
                                                // first successful response; nothing in this file
                                                // hides it again.
                                                binding.linear.setVisibility(View.VISIBLE);
                                                // With Object values, Gson maps nested objects to
                                                // its own map type, arrays to ArrayList and numbers
                                                // to Double.
                                                HashMap<String, Object> map =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        response,
                                                                        new TypeToken<
                                                                                HashMap<
                                                                                        String,
                                                                                        Object>>() {}.getType());
                                                // Re-serializes data and parses it again into a
                                                // HashMap so the section arrays can be read by key.
                                                // If data is absent, toJson yields "null", fromJson
                                                // returns null, and the next get call throws.
                                                HashMap<String, Object> map1 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map.get(
                                                                                                "data")),
                                                                        new TypeToken<
                                                                                HashMap<
                                                                                        String,
                                                                                        Object>>() {}.getType());

                                                // dayrows fills the first section. Each section
                                                // repeats the same round trip through JSON to get a
                                                // list of HashMap rows.
                                                ArrayList<HashMap<String, Object>> listmap =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "dayrows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // This section receives the parsed list whole, with
                                                // no six-row cap, unlike the five that follow.
                                                XjOneListAdapter adapter =
                                                        new XjOneListAdapter(listmap);
                                                // Tapping a row opens the player for that row. Every
                                                // section below uses this same handler.
                                                adapter.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            // The intent carries the row's play path and title,
                                                            // plus a live flag.
                                                            Intent intent = new Intent();
                                                            // String.valueOf turns a missing play_url into the
                                                            // text null, and the player then appends that text
                                                            // to its host.
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            // A missing title likewise becomes the text null and
                                                            // shows as the player title.
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            // false makes the player build on-demand controls
                                                            // and allow seeking.
                                                            intent.putExtra("islive", false);
                                                            // Uses the explicit class, so no intent filter is
                                                            // involved.
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // Replacing the adapter on each refresh drops the
                                                // old rows instead of merging them.
                                                binding.ttRv.setAdapter(adapter);

                                                // latestrows fills the second section. If this key
                                                // or any later one is missing, the parsed list is
                                                // null and the size call in the cap throws. The
                                                // sections already set keep their new adapters, and
                                                // the later ones keep their old ones.
                                                ArrayList<HashMap<String, Object>> listmap1 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "latestrows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // Copies at most the first six rows into a new
                                                // ArrayList, so the adapter's list is independent of
                                                // the subList view. Example: 10 rows give indices 0
                                                // to 5, 4 rows give all 4, and 0 rows give an empty
                                                // list.
                                                XjOneListAdapter adapter1 =
                                                        new XjOneListAdapter(
                                                                new ArrayList<
                                                                        HashMap<
                                                                                String,
                                                                                Object>>(
                                                                        listmap1.subList(0, Math.min(6, listmap1.size()))));
                                                // Same click handling as the first section; only the
                                                // adapter it is attached to differs.
                                                adapter1.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            intent.putExtra("islive", false);
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // The second RecyclerView shows the capped copy, not
                                                // the full latestrows list.
                                                binding.zxRv.setAdapter(adapter1);

                                                // likerows fills the third section with the same
                                                // six-row cap.
                                                ArrayList<HashMap<String, Object>> listmap2 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "likerows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // Example: 7 liked rows give Math.min(6, 7) = 6, so
                                                // the seventh row is dropped.
                                                XjOneListAdapter adapter2 =
                                                        new XjOneListAdapter(
                                                                new ArrayList<
                                                                        HashMap<
                                                                                String,
                                                                                Object>>(
                                                                        listmap2.subList(0, Math.min(6, listmap2.size()))));
                                                // Same handler again, attached to the third
                                                // section's adapter.
                                                adapter2.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            intent.putExtra("islive", false);
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // The third RecyclerView gets its capped adapter.
                                                binding.xhRv.setAdapter(adapter2);

                                                // a_vodrows fills the fourth section.
                                                ArrayList<HashMap<String, Object>> listmap3 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "a_vodrows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // Same six-row cap; an empty array gives subList(0,
                                                // 0) and an empty section.
                                                XjOneListAdapter adapter3 =
                                                        new XjOneListAdapter(
                                                                new ArrayList<
                                                                        HashMap<
                                                                                String,
                                                                                Object>>(
                                                                        listmap3.subList(0, Math.min(6, listmap3.size()))));
                                                // Same handler, attached to the fourth section.
                                                adapter3.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            intent.putExtra("islive", false);
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // The fourth RecyclerView gets its adapter.
                                                binding.tpRv.setAdapter(adapter3);

                                                // b_vodrows fills the fifth section.
                                                ArrayList<HashMap<String, Object>> listmap4 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "b_vodrows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // Capped at six rows the same way as the sections
                                                // above.
                                                XjOneListAdapter adapter4 =
                                                        new XjOneListAdapter(
                                                                new ArrayList<
                                                                        HashMap<
                                                                                String,
                                                                                Object>>(
                                                                        listmap4.subList(0, Math.min(6, listmap4.size()))));
                                                // Same handler, attached to the fifth section.
                                                adapter4.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            intent.putExtra("islive", false);
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // The fifth RecyclerView gets its adapter.
                                                binding.crdmRv.setAdapter(adapter4);

                                                // hotrows fills the sixth and last section.
                                                ArrayList<HashMap<String, Object>> listmap5 =
                                                        GsonFactory.getSingletonGson()
                                                                .fromJson(
                                                                        GsonFactory
                                                                                .getSingletonGson()
                                                                                .toJson(
                                                                                        map1.get(
                                                                                                "hotrows")),
                                                                        new TypeToken<
                                                                                ArrayList<
                                                                                        HashMap<
                                                                                                String,
                                                                                                Object>>>() {}.getType());

                                                // Capped at six rows like the others.
                                                XjOneListAdapter adapter5 =
                                                        new XjOneListAdapter(
                                                                new ArrayList<
                                                                        HashMap<
                                                                                String,
                                                                                Object>>(
                                                                        listmap5.subList(0, Math.min(6, listmap5.size()))));
                                                // Same handler, attached to the sixth section.
                                                adapter5.setOnItemClickListener(
                                                        (View itemView,
                                                                HashMap<String, Object> item,
                                                                int position) -> {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(
                                                                    "url",
                                                                    String.valueOf(
                                                                            item.get("play_url")));
                                                            intent.putExtra(
                                                                    "title",
                                                                    String.valueOf(
                                                                            item.get("title")));
                                                            intent.putExtra("islive", false);
                                                            intent.setClass(
                                                                    context, XjPlayerActivity.class);
                                                            startActivity(intent);
                                                        });
                                                // Last step of a successful refresh; it runs only if
                                                // every parse above succeeded.
                                                binding.rmRv.setAdapter(adapter5);
                                            }
                                        }));
    }

    /**
     * The first load happens here rather than in onInitView.
     */
    @Override
    protected void lazyLoad() {
        // autoRefresh(0) fires the refresh listener at once, which sends the index request.
        binding.srl.autoRefresh(0);
    }
}
