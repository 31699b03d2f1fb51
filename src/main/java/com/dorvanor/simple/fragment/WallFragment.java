/*
 * Shows wallpaper search results from a JSON search API in a pull-to-refresh grid and chooses
 * between two endpoints with the is flag. When is is true, refresh and load-more query the
 * wallpaper resource and read res.wallpaper into a two-column grid through WallTwoAdapter;
 * otherwise they query the vertical resource and read res.vertical into a three-column grid
 * through WallOneAdapter. Paging moves the skip offset ye in steps of 30, which matches limit=30.
 * A refresh rebuilds listmap, the adapter and the layout manager, while a load-more appends
 * listmap1 to listmap and notifies the existing adapter. Tapping a row shows a dialog titled with
 * the file name guessed from its img URL, and the open button loads that URL in BrowserActivity.
 */
package com.dorvanor.simple.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.WallOneAdapter;
import com.dorvanor.simple.adapter.WallTwoAdapter;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentWallBinding;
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

public class WallFragment extends BaseFragment<FragmentWallBinding> {
    /**
     * Search term, URI-encoded into the request path.
     */
    private String string;
    /**
     * Scratch map reused by each parse step: it first holds the whole response and then its res
     * object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows of the grid. Each refresh replaces it with a newly parsed list, and load-more appends
     * to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows parsed from the most recently loaded page; its size gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Chooses the endpoint, the JSON key, the adapter and the column count: true selects the
     * wallpaper resource and false selects the vertical one.
     */
    private boolean is;
    /**
     * Skip offset of the last request: 0 after a refresh, raised by 30 for each load-more and
     * lowered by 30 when that load fails.
     */
    private int ye = 0;

    public WallFragment(String string, boolean is) {
        this.string = string;
        this.is = is;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes string
     * and is back from the saved state.
     */
    public WallFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a re-created fragment has saved state, so a fresh fragment keeps its
            // constructor values.
            string = savedInstanceState.getString("string");
            is = savedInstanceState.getBoolean("is");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("string", string);
        // Saving is keeps the same endpoint after re-creation. Without it, the no-argument
        // constructor would leave is false, and the vertical endpoint would be used.
        outState.putBoolean("is", is);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentWallBinding binding, FragmentActivity activity) {
        // A large view cache keeps bound grid cells instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(layout -> {
            if (is) {
                // A refresh always starts again at offset 0.
                ye = 0;
                OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(string) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + ye + "&order=new").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request ends the refresh as failed and keeps the current grid.
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishRefresh(true);
                        try {
                            // Unwrap response -> "res" -> item list by re-serialising each nested node
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            // A missing "res" serialises to "null" and parses back to null. The
                            // next get then throws a NullPointerException, which the catch below
                            // handles.
                            map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            // Each nested node is serialised back to JSON and parsed again with an
                            // explicit TypeToken, so the rows come back as HashMap objects rather
                            // than the generic types Gson chose for the outer map.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            // Animates the change to the new adapter and layout manager set below.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            WallTwoAdapter adapter = new WallTwoAdapter(listmap);
                            // The map parameter is the tapped row and shadows the field of the
                            // same name, so map.get("img") reads that row's image URL.
                            adapter.setOnItemClickListener((view, map, position) -> {
                                // The buttons get null listeners and are wired in the show
                                // listener, because getButton returns them only after the dialog
                                // is shown. Each handler dismisses the dialog itself.
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                // The title is the file name that URLUtil.guessFileName derives
                                // from the image URL alone, with no content disposition or MIME
                                // type.
                                dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("img")), null, null));
                                dialog.setMessage(String.valueOf(map.get("img")));
                                dialog.setOnShowListener(dialogInterface -> {
                                    Button b1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button b2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button b3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    b1.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        // Opens the image URL itself in BrowserActivity under the
                                        // url extra.
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("img"))));
                                    });
                                    b2.setOnClickListener(v -> dialog.dismiss());
                                    b3.setOnClickListener(v -> dialog.dismiss());
                                });
                                dialog.show();
                            });
                            // Two columns for wallpaper results; the vertical branch uses three.
                            // The layout manager is set on every refresh together with the new
                            // adapter.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The vertical branch repeats the flow above with its own path, the vertical key,
                // WallOneAdapter and three columns; its query has no package parameter.
                ye = 0;
                OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(string) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + ye + "&order=new").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishRefresh(true);
                        try {
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            // In this branch the rows come from res.vertical.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            WallOneAdapter adapter = new WallOneAdapter(listmap);
                            adapter.setOnItemClickListener((view, map, position) -> {
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                dialog.setTitle(URLUtil.guessFileName(String.valueOf(map.get("img")), null, null));
                                dialog.setMessage(String.valueOf(map.get("img")));
                                dialog.setOnShowListener(dialogInterface -> {
                                    Button b1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button b2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button b3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    b1.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("img"))));
                                    });
                                    b2.setOnClickListener(v -> dialog.dismiss());
                                    b3.setOnClickListener(v -> dialog.dismiss());
                                });
                                dialog.show();
                            });
                            // Three columns for vertical results.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        binding.srl.setOnLoadMoreListener(layout -> {
            if (is) {
                // The offset moves by one page of 30 before the request. For example, after a
                // refresh ye is 0, the first load-more asks for skip=30 and the second asks for
                // skip=60.
                ye = ye + 30;
                OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(string) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + ye + "&order=new").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishLoadMore(false);
                        // Undoes the step so a retry asks for the same offset: a failed skip=60
                        // request sets ye back to 30.
                        ye = ye - 30;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishLoadMore(true);
                        try {
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            // Appends the new page to the grid rows before the range below is
                            // announced.
                            listmap.addAll(listmap1);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // Announces only the appended range. With 30 rows before and 30 new
                            // ones, listmap has 60 rows, so the insertion starts at 60 - 30 = 30
                            // and covers 30 items. Without an adapter from a successful refresh,
                            // requireNonNull throws a NullPointerException, which the catch logs.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // The same offset step as the wallpaper branch, applied to the vertical endpoint.
                ye = ye + 30;
                OkHttpUtils.get().url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(string) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + ye + "&order=new").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        binding.srl.finishLoadMore(false);
                        // Restores the offset after a failed vertical load, so the next attempt
                        // asks for the same page.
                        ye = ye - 30;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        binding.srl.finishLoadMore(true);
                        try {
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());

                            listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());

                            // Appends the vertical page; the range below uses the same arithmetic
                            // as the wallpaper branch.
                            listmap.addAll(listmap1);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        } catch (JsonSyntaxException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Runs the refresh listener at once, so the first page loads from whichever endpoint is
        // selects.
        binding.srl.autoRefresh(0);
    }

    /**
     * Changes only the term; is keeps its value, so the same endpoint is searched again. It uses
     * binding, so it relies on onInitView having run first.
     */
    public void refresh(String string) {
        this.string = string;
        binding.srl.autoRefresh(0);
    }
}
