/*
 * Runs the same paged disk-link search as PanThreeFragment, but sends "ALY" as the request's type
 * field. refresh(String) sets the query and triggers the refresh listener, which fetches page 1
 * and installs a fresh adapter over listmap. The load-more listener fetches the following page,
 * appends it to listmap and notifies only the new range. pageIndex is shared between the two and
 * drops back by one whenever a load-more request or its parsing fails. Each row opens a dialog to
 * open the link in BrowserActivity or copy it to the clipboard.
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

public class PanTwoFragment extends BaseFragment<FragmentPanBinding> {

    /**
     * Query sent as "q"; null until refresh(String) runs.
     */
    private String string;
    /**
     * Current result rows; a refresh replaces it and load-more grows it.
     */
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    /**
     * Rows of the most recent load-more page only.
     */
    private ArrayList<HashMap<String,Object>> morelistmap = new ArrayList<>();
    /**
     * Last page asked for; reset to 1 on refresh and undone on a failed load-more.
     */
    private int pageIndex=1;

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);

        // Every refresh starts over at page 1 with a page size of 20.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            HashMap<String,Object> map = new HashMap<>();
            map.put("q",string);
            map.put("page",pageIndex);
            map.put("size",20);
            map.put("time","year");
            map.put("type","ALY");
            map.put("exact",false);
            // POSTs the JSON body with the default WebView user agent; results are handled in the
            // callback below.
            OkHttpUtils.postString().url("https://hunhepan.com/open/search/disk")
                    .content(GsonFactory.getSingletonGson().toJson(map))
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
                            // The layout is told the refresh succeeded before the body is parsed,
                            // so a bad body still counts as success there.
                            binding.getRoot().finishRefresh(true);
                            try {
                                // Cleared first so that a failed parse leaves no old rows in this
                                // list.
                                listmap.clear();
                                HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                                // Nested "data" is re-serialised and parsed as a map; a missing
                                // "data" yields null here, and map2.get then throws the caught
                                // NullPointerException.
                                HashMap<String,Object> map2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String,Object>>(){}.getType());
                                // A missing "list" becomes a NullPointerException through
                                // requireNonNull and lands in the catch.
                                listmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map2.get("list")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType()));

                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // Each refresh builds a new adapter; until one exists, load-more
                                // has nothing to notify.
                                PanTwoAdapter adapter = new PanTwoAdapter(listmap);
                                adapter.setOnItemClickListener((view, item, position) -> {
                                    // Listeners are attached in the show listener instead, since
                                    // the buttons can be fetched with getButton only once the
                                    // dialog is showing.
                                    AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                            .setNeutralButton("复制", null)
                                                .setPositiveButton("打开", null)
                                                    .create();
                                            // The name is rendered from HTML in compact mode; an
                                            // absent key shows as "null".
                                            dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(item.get("disk_name")),HtmlCompat.FROM_HTML_MODE_COMPACT));
                                            dialog.setMessage(String.valueOf(item.get("link")));
                                            dialog.setOnShowListener(dialog2 -> {
                                                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                positive.setOnClickListener(p -> {
                                                    dialog.dismiss();
                                                    // Passes the link to BrowserActivity as the "url"
                                                    // extra.
                                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("link"))));
                                                });
                                                neutral.setOnClickListener(p -> {
                                                    dialog.dismiss();
                                                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("link"))));
                                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                });
                                            });
                                            dialog.show();
                                });
                                binding.rv.setAdapter(adapter);

                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // listmap was emptied before the failure, so an existing adapter
                                // is asked to redraw in full.
                                if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
                });

        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before sending, so with pages 1 to 3 loaded the request asks for page 4.
            pageIndex = pageIndex+1;
            HashMap<String,Object> map = new HashMap<>();
            map.put("q",string);
            map.put("page",pageIndex);
            map.put("size",20);
            map.put("time","year");
            map.put("type","ALY");
            map.put("exact",false);
            OkHttpUtils.postString().url("https://hunhepan.com/open/search/disk")
                    .content(GsonFactory.getSingletonGson().toJson(map))
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            binding.getRoot().finishLoadMore(false);
                            // Undone so the same page is requested on the next pull.
                            pageIndex = pageIndex-1;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            binding.getRoot().finishLoadMore(true);
                            try {
                                // Clearing the previous page list does not change listmap, because
                                // addAll copied its elements.
                                morelistmap.clear();
                                HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String,Object>>(){}.getType());
                                HashMap<String,Object> map2 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String,Object>>(){}.getType());
                                morelistmap = Objects.requireNonNull(GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map2.get("list")), new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType()));
                                listmap.addAll(morelistmap);
                                // Notifies just the new tail: with 40 rows then 20 more, size 60
                                // gives start 40 and count 20. If no adapter was set yet,
                                // requireNonNull throws into the catch after listmap has already
                                // grown.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size()-morelistmap.size(),morelistmap.size());
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // A body that fails to parse also rolls the page back, so the next
                                // pull retries it.
                                pageIndex = pageIndex-1;
                            }
                        }
                    });
                });
    }

    /**
     * Stores the query first because the refresh listener reads it when building the request.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {

    }

}
