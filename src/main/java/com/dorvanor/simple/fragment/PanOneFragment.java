/*
 * Lists search results for a query from a fixed GET endpoint, with pull-to-refresh and load-more
 * paging. The query comes from the constructor, survives re-creation through the saved-state
 * bundle, and can be replaced by refresh(String). Refresh resets the page counter ye to 1, parses
 * data.list from the response into listmap and sets a new PanOneAdapter over it. Load-more
 * advances ye and appends the next page to listmap, stepping back on failure. onInitView starts
 * the first refresh itself, and tapping a row opens a dialog whose text is taken from the
 * response.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.PanOneAdapter;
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

public class PanOneFragment extends BaseFragment<FragmentPanBinding> {


    /**
     * Rows passed to the current adapter; replaced on refresh and extended on load-more.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows of the last load-more page, used to size the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Number of the last page requested; refresh sets it to 1.
     */
    private int ye = 1;
    /**
     * Search term sent as the name parameter; saved and restored by the lifecycle methods below.
     */
    private String string;

    public PanOneFragment(String string) {
        this.string = string;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes string
     * back from the saved state.
     */
    public PanOneFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the bundle is null and the value from the constructor is kept.
        if (savedInstanceState != null) string = savedInstanceState.getString("string");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the query under the same "string" key that onCreate reads back.
        outState.putString("string", string);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentPanBinding binding, FragmentActivity requireActivity) {
        binding.rv.setItemViewCacheSize(9999);
        Utils.setBottomViewPadding(binding.rv, 10);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            ye = 1;
            // A GET with the encoded query and pageNo in the URL and the WebView default
            // User-Agent; refresh always sends pageNo=1.
            OkHttpUtils.get().url("https://yiso.fun/api/search?name=" + Uri.encode(string) + "&pageNo=" + ye).addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.getRoot().finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    // Shows the raw response in a copyable dialog
                    Utils.CopyDialog(context, "", response);
                    // The refresh is reported as successful before parsing; a parse failure leaves
                    // the previous adapter in place and only prints the stack trace.
                    binding.getRoot().finishRefresh(true);
                    try {
                        HashMap<String, Object> res = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Rows sit under data.list, and each level is re-serialized and parsed
                        // again to get typed maps.
                        HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(res.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter on each refresh replaces the previous one.
                        PanOneAdapter panAdapter = new PanOneAdapter(listmap);
                        panAdapter.setOnItemClickListener((view, map, position) -> {
                            final AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
                            dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(map.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                            // The message comes from the response captured by this listener at
                            // refresh time. Two nested Utils.JieQu calls on it use the HTML
                            // markers shown, and the first heading is prepended before the result
                            // is rendered as HTML.
                            dialog.setMessage(HtmlCompat.fromHtml("<h3>软件介绍" + Utils.JieQu(context, Utils.JieQu(context, response, "<div class=\"article-content\">", "</div>"), "<h3>软件介绍", "<h3>下载地址"), HtmlCompat.FROM_HTML_MODE_COMPACT));
                            // Button listeners are attached in the show listener, since the
                            // buttons are available from getButton only then.
                            dialog.setOnShowListener(dialog1 -> {
                                Button nb = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                Button okb = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                // The neutral button only dismisses the dialog.
                                nb.setOnClickListener(v -> {
                                    dialog.dismiss();
                                });
                                okb.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", ""));
                                });
                            });
                            dialog.show();
                        });
                        binding.rv.setAdapter(panAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Advance before requesting; the failure paths below step back so the same page is
            // retried.
            ye++;
            OkHttpUtils.get().url("https://yiso.fun/api/search?name=" + Uri.encode(string) + "&pageNo=" + ye).addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.getRoot().finishLoadMore(false);
                    ye--;
                }

                @Override
                public void onResponse(String response, int id) {
                    // Load-more is marked finished before parsing, so a failed parse only steps
                    // the page back.
                    binding.getRoot().finishLoadMore(true);
                    try {
                        HashMap<String, Object> res = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(res.get("data")), new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("list")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        listmap.addAll(morelistmap);
                        // New rows are announced from the old end of listmap: 10 existing rows
                        // plus 10 new ones gives positions 10 to 19.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                        ye--;
                    }
                }
            });
        });
        // Starts the first refresh with no delay, using the query from the constructor or from the
        // restored state.
        binding.srl.autoRefresh(0);
    }

    /**
     * Empty, because the first load comes from autoRefresh in onInitView.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Replaces the query and reloads from page 1; the new value is also what onSaveInstanceState
     * stores.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }


}
