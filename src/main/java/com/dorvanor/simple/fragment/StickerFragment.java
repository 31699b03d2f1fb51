/*
 * Searches an online sticker service for keyword and shows the results in a two-column staggered
 * grid with pull-to-refresh and load-more. The refresh listener fetches the page at offset 0,
 * replaces listmap, and builds a new StickerAdapter and layout manager. The load-more listener
 * fetches the page 100 further on, appends it to listmap and reports the inserted range to the
 * current adapter. A tap opens a dialog to open, download or copy the sticker, whose address is
 * the image host's base followed by the item's path value. refresh swaps the keyword and starts
 * again from the first page.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.adapter.StickerAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentWallBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class StickerFragment extends BaseFragment<FragmentWallBinding> {
    private String keyword;
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Start index sent to the search API. It moves in steps of 100 and is stepped back after a
     * failed load-more, so the same page is requested next time.
     */
    private int offset = 0;

    public StickerFragment(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes keyword
     * back from the saved state.
     */
    public StickerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation through the no-argument constructor, the search word comes back from
        // the state saved in onSaveInstanceState.
        if (savedInstanceState != null) keyword = savedInstanceState.getString("keyword");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from the first page, whatever load-more reached.
            offset = 0;
            // Uri.encode keeps spaces and non-ASCII words valid inside the query. Every request
            // also sends the header Web-Agent: h5.
            OkHttpUtils.get().url("https://www.dbbqb.com/api/search/json?start=" + offset + "&w=" + Uri.encode(keyword)).addHeader("Web-Agent", "h5").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishRefresh(false);
                }

                @Override
                public void onResponse(String response, int id) {
                    // The spinner is stopped before parsing, so it stops even if the body cannot
                    // be read.
                    binding.srl.finishRefresh(true);
                    try {
                        // The response, expected as a JSON array of objects, replaces listmap with
                        // a new list. A malformed body throws JsonSyntaxException, which is caught
                        // below.
                        listmap = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // A new adapter with a new click handler is built on every refresh, so the
                        // grid drops earlier pages and shows only the first one again.
                        StickerAdapter stickerAdapter = new StickerAdapter(listmap);
                        stickerAdapter.setOnItemClickListener((v, map, position) -> {
                            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                            // The item's path value is appended to the image host's base address;
                            // the title is the last segment of that address.
                            dialog.setTitle(URLUtil.guessFileName("https://image.dbbqb.com/" + map.get("path"), null, null));
                            dialog.setMessage("https://image.dbbqb.com/" + map.get("path"));
                            dialog.setOnShowListener(dialogInterface -> {
                                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                positive.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + map.get("path")));
                                });
                                negative.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    // The file goes under the app folder's 图片 directory as Image-
                                    // plus a millisecond timestamp, always with a .png suffix, and
                                    // the full address is the task's extend field.
                                    Aria.download(context).load("https://image.dbbqb.com/" + map.get("path")).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("https://image.dbbqb.com/" + map.get("path")).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> {
                                        startActivity(new Intent(context, DownloadActivity.class));
                                    }).show();
                                });
                                neutral.setOnClickListener(view -> {
                                    dialog.dismiss();
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("clipboard", "https://image.dbbqb.com/" + map.get("path"));
                                    clipboard.setPrimaryClip(clip);
                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                });
                            });
                            dialog.show();
                        });
                        // The grid has two vertical columns. GAP_HANDLING_NONE stops the manager
                        // from moving items by itself, so span assignments are recomputed on each
                        // scroll-state change to rebalance the columns.
                        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layout.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                layout.invalidateSpanAssignments();
                            }
                        });
                        binding.rv.setLayoutManager(layout);
                        binding.rv.setItemAnimator(new DefaultItemAnimator());
                        binding.rv.setAdapter(stickerAdapter);
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset moves before the request is made, e.g. 0 becomes 100 for the second page
            // and 200 for the third.
            offset += 100;
            OkHttpUtils.get().url("https://www.dbbqb.com/api/search/json?start=" + offset + "&w=" + Uri.encode(keyword)).addHeader("Web-Agent", "h5").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    binding.srl.finishLoadMore(false);
                    // The advance is undone so a retry asks for the same page.
                    offset -= 100;
                }

                @Override
                public void onResponse(String response, int id) {
                    binding.srl.finishLoadMore(true);
                    try {
                        listmap1 = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        listmap.addAll(listmap1);
                        // With 100 items shown and 100 new, the size becomes 200, so the inserted
                        // range starts at 100 and has 100 items. This is only right if the adapter
                        // reads the same listmap it was given. Before any successful refresh there
                        // is no adapter, and requireNonNull's NullPointerException is caught
                        // below.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                    } catch (JsonSyntaxException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        // autoRefresh(0) runs the refresh listener without delay, which performs the first search.
        binding.srl.autoRefresh(0);
    }

    /**
     * binding is used at once, so this must only be called after onInitView has run.
     */
    public void refresh(String keyword) {
        this.keyword = keyword;
        binding.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {

    }
}
