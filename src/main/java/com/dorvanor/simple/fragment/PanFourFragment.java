/*
 * Searches a fixed endpoint for entries matching a query and lists them with pull-to-refresh and
 * load-more paging. Both handlers POST the same JSON body: the query, the page, a page size of 20
 * and fixed filters. They read the rows from the response's data.list. Refresh resets the page
 * counter ye to 1 and builds a new PanTwoAdapter over listmap; load-more advances ye, appends the
 * next page to listmap and steps ye back on failure. Nothing loads until refresh(String) supplies
 * the query and starts a refresh. Tapping a row opens a dialog that copies or opens its link.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.PanTwoAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentPanBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;

public class PanFourFragment extends BaseFragment<FragmentPanBinding> {


    /**
     * Rows passed to the current adapter; cleared and replaced on refresh, extended on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the last load-more page, used to size the range announced to the adapter.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Query sent as "q". It stays null until refresh(String) sets it, because this fragment reads
     * no arguments.
     */
    private String string;
    /**
     * Number of the last page requested, starting at 1.
     */
    private int ye = 1;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity requireActivity) {
        // Caches up to 9999 off-screen item views rather than recycling them.
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        // Only registered here; onInitView does not trigger it, so the first request comes from
        // refresh(String).
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            // Request body fields; only q and page vary, and page is 1 on every refresh.
            HashMap<String, Object> params = new HashMap<>();
            params.put("q", string);
            params.put("page", ye);
            params.put("size", 20);
            params.put("time", "year");
            params.put("type", "QUARK");
            params.put("exact", false);
            // The map is serialized to JSON and posted with a JSON media type and the WebView
            // default User-Agent.
            OkHttpUtils.postString().url("https://hunhepan.com/open/search/disk")
                    .content(GsonFactory.getSingletonGson().toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The refresh is reported as successful as soon as any response
                            // arrives, before parsing; a later parse failure does not change that.
                            binding.getRoot().finishRefresh(true);
                            try {
                                // listmap is emptied before parsing, so after a failed parse it is
                                // empty and the catch asks the current adapter to rebind.
                                listmap.clear();
                                HashMap<String, Object> res = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The rows are nested one level down. The top-level "data" object
                                // is re-serialized and parsed as a map, then its "list" is
                                // re-serialized and parsed as a list of maps. A missing "data"
                                // makes data null and data.get throw; a missing "list" trips
                                // requireNonNull. Both end in the catch.
                                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(res.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType()));
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // A fresh adapter on each refresh replaces any earlier one, and
                                // load-more appends to the list passed here.
                                PanTwoAdapter panTwoAdapter = new PanTwoAdapter(listmap);
                                panTwoAdapter.setOnItemClickListener((view, map, position) -> {
                                    // The buttons get null listeners in the builder and real ones
                                    // in the show listener, because getButton returns them only
                                    // once the dialog is shown. Listeners set this way replace the
                                    // automatic dismiss, so each handler calls dismiss itself.
                                    final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
                                    // disk_name is rendered as HTML in compact mode for the title,
                                    // while the message shows the raw link.
                                    dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(map.get("disk_name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                    dialog.setMessage(String.valueOf(map.get("link")));
                                    dialog.setOnShowListener(dialog1 -> {
                                        Button okb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        Button nb = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                        okb.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            // The positive button opens the row's link in
                                            // BrowserActivity under the "url" extra.
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("link"))));
                                        });
                                        nb.setOnClickListener(v -> {
                                            // The neutral button copies the link to the clipboard
                                            // as plain text and confirms with a short toast.
                                            dialog.dismiss();
                                            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("link"))));
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    dialog.show();
                                });
                                binding.rv.setAdapter(panTwoAdapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // getAdapter is null until a refresh has parsed successfully, so
                                // the rebind is skipped then.
                                if (binding.rv.getAdapter() != null) {
                                    binding.rv.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }
                    });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the next page; onError steps back, so the next attempt repeats it.
            ye = ye + 1;
            // Same body as refresh, but with the advanced page number.
            HashMap<String, Object> params = new HashMap<>();
            params.put("q", string);
            params.put("page", ye);
            params.put("size", 20);
            params.put("time", "year");
            params.put("type", "QUARK");
            params.put("exact", false);
            OkHttpUtils.postString().url("https://hunhepan.com/open/search/disk")
                    .content(GsonFactory.getSingletonGson().toJson(params))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            ye = ye - 1;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // morelistmap is not null here: it starts as an empty list, and
                                // the catch below resets it whenever a parse leaves it null.
                                morelistmap.clear();
                                HashMap<String, Object> res = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(res.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                listmap.addAll(morelistmap);
                                // The inserted range starts at the old size: 20 rows plus a page
                                // of 20 gives 40, announcing positions 20 to 39. A null adapter
                                // throws into the catch, which steps the page back.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                binding.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                binding.getRoot().finishLoadMore(false);
                                ye = ye - 1;
                                // Reset because the failed parse may have left it null before the
                                // next clear().
                                morelistmap = new ArrayList<>();
                            }
                        }
                    });
        });
    }

    /**
     * The first load is left to refresh(String), so nothing runs here.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Sets the query and starts the refresh handler with no delay, which resets to page 1 and
     * replaces the list.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

}
