/*
 * Shows search results scraped from an HTML search page in a pull-to-refresh list and loads
 * further pages on demand. A refresh resets the page counter to 1, downloads the page, splits its
 * result section into one map per article and sets a new VxatApkAdapter built on listmap. A
 * load-more fetches the next page into morelistmap, appends it to listmap and notifies the
 * existing adapter of the new range. Tapping a row downloads its article page and shows a dialog
 * with the introduction text and the first download link, which can be copied or opened in
 * BrowserActivity. The search term in string survives re-creation through the saved state and is
 * replaced by refresh.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.VxatApkAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentVxatApkBinding;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class VxatApkFragment extends BaseFragment<FragmentVxatApkBinding> {
    /**
     * Rows of the current result list. Refresh clears and refills it before passing it to a new
     * adapter, and load-more appends to it before notifying the adapter of the inserted range.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the most recently loaded page; its size gives the count passed to
     * notifyItemRangeInserted.
     */
    private final ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    /**
     * Search term, URI-encoded into the q query parameter of every request.
     */
    private String string;
    /**
     * Number of the last requested page: 1 after a refresh, raised by one before each load-more
     * request and lowered again if that request fails.
     */
    private int ye = 1;

    public VxatApkFragment(String string) {
        this.string = string;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes string
     * back from the saved state.
     */
    public VxatApkFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment has saved state, so a fresh fragment keeps the term given to
        // its constructor.
        if (savedInstanceState != null) string = savedInstanceState.getString("string");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current term, including one set by refresh, so a re-created fragment repeats
        // the same search.
        outState.putString("string", string);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentVxatApkBinding binding, FragmentActivity activity) {
        // A large view cache keeps bound rows instead of recycling them; load-more later sets the
        // cache size to the row count.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(layout -> {
            // A refresh always restarts from the first page, so the next load-more asks for page
            // 2.
            ye = 1;
            OkHttpUtils.get().url("https://www.vxat.com/search.php?q=" + Uri.encode(string) + "&page=" + ye).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only ends the refresh animation as failed; the rows already
                    // shown stay unchanged.
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.srl.finishRefresh(true);
                    try {
                        // The list is cleared only after a response arrives, so a failed request
                        // never empties it.
                        listmap.clear();
                        // Cut the result list out of the search page and split it into one entry per article
                        String source = Utils.JieQu(context, response, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
                        source = Utils.JieQu(context, source, "<article class=\"post\">", "");
                        // Splitting on the article opening tag gives one piece per article; each
                        // piece is then searched for its image source, title, link and author and
                        // time spans.
                        String[] source_list = source.split("<article class=\"post\">");
                        if (source_list.length != 0) {
                            for (String value : source_list) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("img", Utils.JieQu(context, value, "<img src=\"", "\""));
                                map.put("name", Utils.JieQu(context, value, "title=\"", "\""));
                                map.put("url", Utils.JieQu(context, value, "href=\"", "\""));
                                // The time field holds HTML: author and time joined by two HTML
                                // en-space entities rather than plain spaces.
                                map.put("time", Utils.JieQu(context, value, "<span class=\"author\">", "</span>") + "&ensp;&ensp;" + Utils.JieQu(context, value, "<span class=\"time\">", "</span>"));
                                listmap.add(map);
                            }

                            // Animates the list change caused by setting the new adapter below.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // Each successful refresh builds a new adapter; load-more later
                            // reaches it through getAdapter.
                            VxatApkAdapter adapter = new VxatApkAdapter(listmap);
                            adapter.setOnItemClickListener((view, map, position) -> {
                                // Shows the loading dialog held in Utils.loadDialog; both
                                // callbacks below dismiss it, whether the request succeeds or
                                // fails.
                                Utils.LoadingDialog(context);
                                // Downloads the article page at the link stored in the tapped row.
                                OkHttpUtils.get().url(String.valueOf(map.get("url"))).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Utils.loadDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Utils.loadDialog.dismiss();
                                        // The buttons get null listeners here and are wired in the
                                        // show listener, because getButton returns them only once
                                        // the dialog is shown. A listener set through getButton
                                        // replaces the default one, so each handler dismisses the
                                        // dialog itself.
                                        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
                                        dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(map.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                        String text = Utils.JieQu(context, response, "<div class=\"article-content\">", "</div>");
                                        // Puts the introduction heading back in front of the text
                                        // cut between it and the download heading.
                                        text = "<h3>软件介绍" + Utils.JieQu(context, text, "<h3>软件介绍", "<h3>下载地址");
                                        dialog.setMessage(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
                                        dialog.setOnShowListener(dialogInterface -> {
                                            // Download links are the list items after the download
                                            // heading. Splitting on the li tag gives one piece per
                                            // item, and both buttons use only the first piece,
                                            // list[0].
                                            String text2 = Utils.JieQu(context, response, "<h3>下载地址</h3>", "</ul></div>");
                                            text2 = Utils.JieQu(context, text2, "<li>", "");
                                            String[] list = text2.split("<li>");
                                            Button button2 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                            Button button3 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            // The open button is labelled with the first download link
                                            button3.setText(HtmlCompat.fromHtml(Utils.JieQu(context, list[0], "target=\"_blank\">", "</a>").trim(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                            button2.setOnClickListener(v -> {
                                                dialog.dismiss();
                                                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", UrlUtil.getUrl(list[0])));
                                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                            });
                                            button3.setOnClickListener(v -> {
                                                dialog.dismiss();
                                                // Opens that same URL in BrowserActivity under the
                                                // url extra.
                                                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", UrlUtil.getUrl(list[0])));
                                            });
                                        });
                                        dialog.show();
                                    }
                                });
                            });
                            binding.rv.setAdapter(adapter);
                        }
                    } catch (JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        binding.srl.setOnLoadMoreListener(layout -> {
            // Raised before the request so that the URL asks for the next page; onError undoes the
            // change.
            ye = ye + 1;
            OkHttpUtils.get().url("https://www.vxat.com/search.php?q=" + Uri.encode(string) + "&page=" + ye).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the increment so the next load-more retries the same page. For
                    // example, after a refresh ye is 1, load-more asks for page 2, and a failure
                    // sets ye back to 1.
                    ye--;
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.srl.finishLoadMore(true);
                    try {
                        morelistmap.clear();
                        String source = Utils.JieQu(context, response, "<div data-async=\"append\">", "<div class=\"pagination pagination-multi\">");
                        source = Utils.JieQu(context, source, "<article class=\"post\">", "");
                        String[] source_list = source.split("<article class=\"post\">");
                        if (source_list.length != 0) {
                            for (String value : source_list) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("img", Utils.JieQu(context, value, "<img src=\"", "\""));
                                map.put("name", Utils.JieQu(context, value, "title=\"", "\""));
                                map.put("url", Utils.JieQu(context, value, "href=\"", "\""));
                                map.put("time", Utils.JieQu(context, value, "<span class=\"author\">", "</span>") + "&ensp;" + Utils.JieQu(context, value, "<span class=\"time\">", "</span>"));
                                morelistmap.add(map);
                            }

                            listmap.addAll(morelistmap);
                            // Sets the cache size to the row count after the append.
                            binding.rv.setItemViewCacheSize(listmap.size());
                            // Notifies only the appended range. With 20 rows before and 10 new
                            // ones, listmap has 30 rows, so the insertion starts at 30 - 10 = 20
                            // and covers 10 items. If no refresh has set an adapter,
                            // requireNonNull throws a NullPointerException, which the catch below
                            // logs.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                        }
                    } catch (JsonSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
            });
        });

        // Starts a refresh with no delay once the view is set up, which runs the refresh listener
        // above for page 1.
        binding.srl.autoRefresh(0);
    }

    /**
     * Replaces the search term and starts a new refresh. It uses binding, so it relies on
     * onInitView having run first.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }
}
