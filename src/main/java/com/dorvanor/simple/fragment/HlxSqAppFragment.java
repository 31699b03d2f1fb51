/*
 * Searches posts under a fixed cat_id for the keyword held in string and lists them 20 at a time
 * with HlxSqAppAdapter. A refresh fetches offset 0, parses the "posts" array of the JSON response
 * into maps and installs a new adapter over listmap; a load-more adds 20 to pageIndex, fetches
 * that offset and appends, notifying only the new rows. Tapping a post shows a dialog with its
 * title and its detail text rendered as HTML, after which reflection reaches the dialog's message
 * TextView so its links respond to taps and pass through SpanUtils. The keyword is kept across
 * re-creation and can be changed through refresh.
 */
package com.dorvanor.simple.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.HlxSqAppAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentHlxAppBinding;
import com.dorvanor.simple.utils.SpanUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

public class HlxSqAppFragment extends BaseFragment<FragmentHlxAppBinding> {
    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentHlxAppBinding view, FragmentActivity activity) {
        view.rv.setItemViewCacheSize(9999);
        view.srl.setOnRefreshListener(refreshLayout -> {
            // pageIndex is a start offset, not a page number: 0, then 20, 40 and so on.
            pageIndex = 0;
            // The query fixes cat_id and flag, asks for 20 posts from offset 0 and appends the
            // keyword encoded with Uri.encode.
            OkHttpUtils.get()
                    .url("https://floor.huluxia.com/post/search/ANDROID/4.1.8?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start=0&count=20&cat_id=43&flag=1&keyword=" + Uri.encode(string))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            view.getRoot().finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Finished as successful before parsing; parse errors below are only
                            // printed.
                            view.getRoot().finishRefresh(true);
                            String res = response;
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // "posts" is written back to JSON and parsed again into a list of
                                // maps.
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("posts")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                TransitionManager.beginDelayedTransition(view.rv, new AutoTransition());
                                // A new adapter is made on every refresh, and later load-more
                                // notifications go to this instance.
                                HlxSqAppAdapter adapter = new HlxSqAppAdapter(listmap);
                                adapter.setOnItemClickListener((child, data, position) -> {
                                    // The dialog has no buttons; only a title and a message are
                                    // set.
                                    AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();

                                    // In the message below, newlines become <br/> first because
                                    // HTML parsing treats a bare newline as whitespace, so "a\nb"
                                    // shows on two lines.
                                    dialog.setTitle(String.valueOf(data.get("title")));
                                    // Image tags are turned into HTML comments so they are not rendered
                                    dialog.setMessage(HtmlCompat.fromHtml(String.valueOf(data.get("detail")).replace("\n", "<br/>").replace("<image>", "<!--").replace("</image>", "-->"), HtmlCompat.FROM_HTML_MODE_COMPACT));
                                    // The reflective lookup below runs after show(), once the
                                    // dialog has installed its content, including the message
                                    // view.
                                    dialog.show();
                                    // mAlert and mMessageView are private fields of the AppCompat
                                    // dialog classes; if they are not found, NoSuchFieldException
                                    // is caught and the message stays without tappable links.
                                    Field field = null;
                                    try {
                                        //通过反射拿到AlertController的属性mAlert
                                        field = AlertDialog.class.getDeclaredField("mAlert");

                                        //授权，使用私有成员变量不报错。
                                        field.setAccessible(true);

                                        Object mAlert = null;
                                        //通过AlertDialog获取Alert
                                        mAlert = field.get(dialog);

                                        //通过AlertController获取MessageView
                                        Field field_message = Objects.requireNonNull(mAlert).getClass().getDeclaredField("mMessageView");

                                        //授权，使用私有成员变量不报错
                                        field_message.setAccessible(true);

                                        TextView text_message = null;
                                        //通过mAlert获取MessageView
                                        text_message = (TextView) field_message.get(mAlert);
                                        // LinkMovementMethod makes link spans in the HTML message
                                        // respond to taps; the view is then passed to
                                        // SpanUtils.interceptHyperLink.
                                        Objects.requireNonNull(text_message).setMovementMethod(LinkMovementMethod.getInstance());
                                        SpanUtils.getInstance(context).interceptHyperLink(text_message);
                                    } catch (IllegalAccessException | NoSuchFieldException e) {
                                        e.printStackTrace();
                                    }

                                });
                                // Replaces the previous result set with the new adapter, animated
                                // by the transition begun above.
                                view.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        });
        view.srl.setOnLoadMoreListener(refreshLayout -> {
            // The offset moves by the batch size of 20 before the request; both failure paths
            // subtract it again so the same offset is retried.
            pageIndex += 20;
            OkHttpUtils.get()
                    .url("https://floor.huluxia.com/post/search/ANDROID/4.1.8?platform=2&gkey=000000&app_version=4.2.1.6&versioncode=366&market_id=tool_web&_key=YOUR_API_KEY&device_code=%5Bd%5D748319f7-cf43-4372-8a14-a2bee901c562&phone_brand_type=OP&start=" + pageIndex + "&count=20&cat_id=43&flag=1&keyword=" + Uri.encode(string))
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            view.getRoot().finishLoadMore(false);
                            pageIndex -= 20;
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Unlike refresh, the indicator is finished only after the rows are
                            // appended, or with false on a parse failure.
                            String res = response;
                            try {
                                HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(res, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                morelistmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("posts")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Example: with 40 rows shown and 20 new, listmap holds 60 and
                                // positions 40 to 59 are inserted; a null list or a missing
                                // adapter throws NullPointerException into the catch.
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

    public HlxSqAppFragment(String string) {
        this.string = string;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes string
     * back from the saved state.
     */
    public HlxSqAppFragment() {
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
     * All posts shown so far, in adapter order; each refresh replaces the list object.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Posts parsed from the latest load-more, used for the inserted range.
     */
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
}
