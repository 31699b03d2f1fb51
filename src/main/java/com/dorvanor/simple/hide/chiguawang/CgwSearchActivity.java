/*
 * Searches posts on a remote site by the keyword in the search box and lists the results 20 at a
 * time, opening a post's detail screen on tap. A refresh sets page to 1, fetches that page and
 * installs a new adapter over the parsed rows. Load-more first increments page, fetches that page,
 * appends the rows to listmap and notifies the adapter of the inserted range; if the request or
 * the parsing fails it rolls page back. Both requests read the keyword from the edit text when
 * they start. The first search runs automatically with the keyword from the launching intent.
 */
package com.dorvanor.simple.hide.chiguawang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityXjSearchBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class CgwSearchActivity extends BaseActivity<ActivityXjSearchBinding> {

    /**
     * Last page requested. Load-more raises it before sending and its failure paths lower it
     * again, so it tracks the pages actually shown.
     */
    int page = 1;
    String name = "美女";
    /**
     * Rows of the current result list: replaced on each refresh, extended on each load-more, and
     * indexed by position in the click handler.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows from the latest load-more; their count gives the start and size of the range inserted
     * into the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Makes the bars transparent and pads the toolbar under the status bar; the icon shade
        // depends on the current uiMode value.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        
        binding.toolbar.setTitle("");
        
        setSupportActionBar(binding.toolbar);
        
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(true);

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // A very large cache keeps bound item views around instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);

        // Pull-to-refresh always restarts from page 1.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getList(page);
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            page = page + 1;
            getMoreList(page);
        });

        // Prefills the keyword passed by the launching screen so the automatic refresh below
        // searches for it.
        binding.searchEdit.setText(getIntent().getStringExtra("name"));

        // Fires the refresh listener at once, so the first page loads without user action.
        binding.srl.autoRefresh(0);

    }

    /**
     * Fetches one page of 20 results for the URI-encoded keyword, with the base URL taken from
     * FirstActivity.config. On failure the refresh indicator is stopped and the old list stays on
     * screen.
     */
    private void getList(int page) {
        OkHttpUtils.get().url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/search?pageNo=" + page + "&pageSize=20&kw=" + Uri.encode(String.valueOf(binding.searchEdit.getText())))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicator is stopped before parsing, so a malformed body still ends
                        // the refresh animation.
                        binding.srl.finishRefresh(true);
                        try {
                            // Decodes in stages: body to a map, then "data" serialized and decoded
                            // again as a map, then its "content" array decoded as a list of row
                            // maps. A body without "data" ends in a NullPointerException that is
                            // caught and only logged.
                            HashMap<String, Object> map =
                                    GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            HashMap<String, Object> map1 =
                                    GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            listmap =
                                    GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("content")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());

                            // Each refresh builds a fresh adapter, which replaces the previous
                            // results entirely.
                            CgwOneListAdapter adapter = new CgwOneListAdapter(listmap);

                            // A tap shows a loading dialog, fetches the post by id and hands the
                            // raw response to CgwDetailActivity as the "data" extra.
                            adapter.setOnItemClickListener((v, data, position) -> {
                                Utils.LoadingDialog(context);
                                // id, 123 or text like "123.0", is parsed and rounded to 123 for
                                // the path.
                                OkHttpUtils.get().url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/posts/view/" + (int) Math.round(Double.parseDouble(String.valueOf(listmap.get(position).get("id")))))

                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // The dialog is dismissed on failure too; otherwise
                                                // it would stay open.
                                                Utils.loadDialog.dismiss();
                                            }

                                            @Override
                                            public void onResponse(String response, int id) {

                                                Utils.loadDialog.dismiss();

                                                Intent intent = new Intent(context, CgwDetailActivity.class);
                                                intent.putExtra("data", response);
                                                startActivity(intent);

                                            }
                                        });
                            });
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request as getList for the already incremented page. If 20 rows are shown and 20 more
     * arrive, listmap grows to 40 and the notified range starts at 40 - 20 = 20 with 20 items.
     */
    private void getMoreList(int page) {
        OkHttpUtils.get().url(FirstActivity.config.get("吃瓜网域名") + "front/api/v1/search?pageNo=" + page + "&pageSize=20&kw=" + Uri.encode(String.valueOf(binding.searchEdit.getText())))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishLoadMore(false);
                        // Restores the value from before the increment (the parameter minus one),
                        // so the next load-more asks for the same page again.
                        CgwSearchActivity.this.page = page - 1;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishLoadMore(true);
                        try {
                            HashMap<String, Object> map =
                                    GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            HashMap<String, Object> map1 =
                                    GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                            listmap1 =
                                    GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("content")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                    }.getType());
                            listmap.addAll(listmap1);
                            // Load-more relies on an adapter set by an earlier successful refresh.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            // A parse failure rolls page back as well, so the failed page is
                            // retried.
                            CgwSearchActivity.this.page = page - 1;
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search action reruns the refresh, and with it page 1, only when the box holds text;
        // an empty keyword is ignored.
        if (item.getItemId() == R.id.search) {
            if (!TextUtils.isEmpty(binding.searchEdit.getText())) {
                binding.srl.autoRefresh(0);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
