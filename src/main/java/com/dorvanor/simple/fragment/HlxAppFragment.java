/*
 * Searches a remote app catalogue for the keyword held in string and shows the results 20 at a
 * time in a pull-to-refresh list backed by HlxAppAdapter. A refresh requests offset 0, parses the
 * "gameapps" array of the JSON response into maps and installs a new adapter over listmap; a
 * load-more adds 20 to pageIndex, fetches that offset and appends the items, notifying only the
 * new range. Tapping a result opens a dialog that can copy the item's download URL, queue it with
 * Aria, or open it in BrowserActivity. refresh lets the host swap the keyword and reload, and the
 * keyword is kept across re-creation in the saved-state bundle.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.adapter.HlxAppAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHlxAppBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class HlxAppFragment extends BaseFragment<FragmentHlxAppBinding> {
    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding view, FragmentActivity activity) {
        view.rv.setItemViewCacheSize(9999);
        view.srl.setOnRefreshListener(refreshLayout -> {
            // pageIndex is a start offset, not a page number: 0 for the first batch, then 20, 40
            // and so on.
            pageIndex = 0;
            // The keyword is encoded with Uri.encode before it is appended; the query asks for
            // count=20 starting at 0.
            OkHttpUtils.get()
                    .url("https://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start=0&count=20&keyword=" + Uri.encode(string))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            view.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The indicator is finished as successful before parsing; parse errors
                            // below are only printed.
                            view.getRoot().finishRefresh(true);
                            String res = response;
                            try {
                                // The
                                // "gameapps" part is written back to JSON and parsed again to get
                                // a list of maps.
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // With no "gameapps" key, toJson(null) yields "null" and Gson
                                // parses that back to null, so listmap becomes null.
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("gameapps")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(view.rv, new AutoTransition());
                                HlxAppAdapter adapter = new HlxAppAdapter(listmap);
                                adapter.setOnItemClickListener((child, data, position) -> {
                                    // localurl is a nested object in the item; it is serialised
                                    // and parsed again as a map only to read its url field.
                                    HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("localurl")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());

                                    String url = String.valueOf(map1.get("url"));
                                    // guessFileName works from the URL alone because no content
                                    // disposition or MIME type is passed; the result names both
                                    // the saved file and Aria's extend field.
                                    String name = URLUtil.guessFileName(url, null, null);
                                    AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                            .setNeutralButton("复制", (d, which) -> {
                                                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", url));
                                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                            })
                                            .setNegativeButton("下载", (d, which) -> {
                                                // The target path is the external storage directory,
                                                // then a folder named after app_name, then a 软件
                                                // subfolder, then the guessed file name.
                                                Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(name).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/" + name).create();
                                                // The snackbar action opens DownloadActivity.
                                                Snackbar.make(view.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                            })
                                            .setPositiveButton("打开", (d, which) -> startActivity(new Intent(context, BrowserActivity.class).putExtra("url", url)))
                                            .create();

                                    // Title and message are set on the built dialog rather than
                                    // through the builder.
                                    dialog.setTitle(String.valueOf(data.get("apptitle")));
                                    // appdesc is parsed as HTML in compact mode, so tags in the
                                    // description show as formatting instead of raw text.
                                    dialog.setMessage(HtmlCompat.fromHtml(String.valueOf(data.get("appdesc")), HtmlCompat.FROM_HTML_MODE_COMPACT));

                                    dialog.show();
                                });
                                // The new adapter replaces the previous result set, and the
                                // transition begun above animates the change.
                                view.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
        view.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset moves by the batch size of 20 before the request; both failure paths
            // below subtract it again so the same offset is retried.
            pageIndex += 20;
            OkHttpUtils.get()
                    .url("https://search.huluxia.com/game/search/ANDROID/4.1.5?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start=" + pageIndex + "&count=20&keyword=" + Uri.encode(string))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            view.getRoot().finishLoadMore(false);
                            pageIndex -= 20;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Unlike refresh, the indicator is finished only after the items are
                            // appended, or with false when parsing fails.
                            String res = response;
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("gameapps")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Example: with 20 rows shown and 20 new, listmap holds 40 and
                                // positions 20 to 39 are inserted; a null list or a missing
                                // adapter throws NullPointerException, which the catch handles.
                                listmap.addAll(morelistmap);
                                // Replaces the 9999 set in onInitView with the current total row
                                // count.
                                view.rv.setItemViewCacheSize(listmap.size());
                                Objects.requireNonNull(view.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                                view.getRoot().finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                view.getRoot().finishLoadMore(false);
                                pageIndex -= 20;
                            }
                        }
                    });
        });
        // Starts the first search as soon as the view is built.
        view.srl.autoRefresh(0);
    }

    @Override
    protected void lazyLoad() {
    }

    public HlxAppFragment(String string) {
        this.string = string;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes string
     * back from the saved state.
     */
    public HlxAppFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the keyword only when saved state exists, using the key written in
        // onSaveInstanceState.
        if (savedInstanceState != null) string = savedInstanceState.getString("string");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("string", string);
    }

    /**
     * Swaps the keyword and fires the refresh listener, which resets the offset and rebuilds the
     * list; it dereferences binding, so it needs that binding to be set.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }

    /**
     * Search keyword sent in every request.
     */
    private String string;

    /**
     * Start offset of the next request, moved in steps of 20.
     */
    private int pageIndex = 0;
    /**
     * All results shown so far, in adapter order; each refresh replaces the list object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Items parsed from the latest load-more, used for the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
}
