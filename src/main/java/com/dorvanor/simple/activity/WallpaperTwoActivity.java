/*
 * Shows a paged grid of wallpapers for one category, whose id and title arrive as intent extras,
 * and lets the user open, download or copy the link of any item. Data comes as JSON from one of
 * two remote list endpoints, picked by the vertical flag and ordered by sort. Each response is
 * unwrapped from its res object into listmap, which feeds a fresh adapter on first load or refresh
 * and grows in place on load-more. The ye field holds the skip offset shared by every request:
 * refresh resets it to 0, load-more moves it forward by 30 and rolls it back on failure. The
 * toggle groups only change sort or vertical and then start a refresh, so every change of order or
 * mode goes through the refresh listener.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.WallpaperThreeAdapter;
import com.dorvanor.simple.adapter.WallpaperTwoAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityWallpaperTwoBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.Call;

/**
 * All state lives in fields that the asynchronous callbacks below read and overwrite, so each
 * response replaces whatever the previous one left in them.
 */
public class WallpaperTwoActivity extends BaseActivity<ActivityWallpaperTwoBinding> {
    /**
     * Scratch map for parsing: first the whole response object, then its res object. The item
     * click lambdas declare their own map parameter, which hides this field inside them, so map
     * there is the tapped item.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Items currently shown. Each adapter built below is given this list, and load-more appends to
     * it before notifying the installed adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the latest load-more page, so its size is the count of newly appended rows.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Skip offset sent with each request, moved in steps of 30 to match limit=30: 0 for the first
     * page, 30 for the second, 60 for the third.
     */
    private int ye = 0;

    /**
     * True selects the vertical endpoint, WallpaperTwoAdapter and three columns; false selects the
     * wallpaper endpoint, WallpaperThreeAdapter and two columns.
     */
    private boolean vertical = true;
    /**
     * Value of the order query parameter; the first toggle group sets it to "new" or "hot".
     */
    private String sort = "new";

    /**
     * Runs once at creation: styles the bars, sets the title, loads the first page and registers
     * the refresh, load-more and toggle listeners that handle every later request.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 沉浸式状态栏引用对应控件
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        // 设置标题
        binding.ctl.setTitle(getIntent().getStringExtra("bt") + "壁纸");

        // 点击标题栏后退事件
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // 为底部导航栏留出空间
        Utils.setBottomViewPadding(binding.rv, 10);

        // 判断网络是否连接VPN，没有就加载数据
        if (!Utils.isVPNConnected(this)) {
            // The blocking loading dialog is used only for this first load; refresh and load-more
            // report through the swipe layout's own indicators. While a VPN is reported, this
            // block is skipped and the grid stays empty until a refresh.
            Utils.LoadingDialog(context);
            {
                // The first page always uses the vertical endpoint with skip=0 and the current
                // sort, matching the initial true value of vertical; the "id" extra is placed in
                // the path as the category.
                OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + ye + "&order=" + sort).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // 隐藏Loading
                        Utils.loadDialog.dismiss();
                        // On failure only the toast appears and this method sets no adapter, so a
                        // later load-more fails inside its try block until a refresh succeeds.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // 隐藏Loading
                        Utils.loadDialog.dismiss();

                        try {
                            // No model class is used: the body is read as a generic map, then res
                            // is serialized back to JSON and parsed again into a typed map, and
                            // the same round trip turns res.vertical into a list of item maps.
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                            }.getType());
                            // If res or vertical is absent, Gson writes null, reads it back as
                            // null, and the next map access or size() call throws a
                            // NullPointerException that the catch below absorbs, leaving the grid
                            // as it was.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                            }.getType());
                            // Caches as many off-screen item views as there are items, so
                            // scrolling back shows already bound views instead of rebinding them;
                            // the size grows with each appended page.
                            binding.rv.setItemViewCacheSize(listmap.size());
                            // Started before the adapter and layout manager change so the new grid
                            // content animates in.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // A new adapter is built on every load; its click listener receives
                            // the tapped item's map, whose wp value is the full link and thumb the
                            // preview link.
                            WallpaperTwoAdapter wallpaperTwoAdapter = new WallpaperTwoAdapter(listmap);
                            wallpaperTwoAdapter.setOnItemClickListener((view, map, p) -> {
                                // Buttons get null listeners here and are wired in onShowListener,
                                // because getButton returns them only once the dialog is shown.
                                // Setting a view click listener replaces the dialog's own
                                // handling, so each handler dismisses the dialog itself.
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                dialog.setTitle("操作方式");
                                dialog.setMessage(String.valueOf(map.get("wp")));
                                dialog.setOnShowListener(dialogInterface -> {
                                    Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button neu = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    ok.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        // Open hands the wp link to BrowserActivity as its "url"
                                        // extra.
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("wp"))));
                                    });

                                    no.setOnClickListener(v -> {
                                        // Download queues the wp link with Aria, keeping thumb as
                                        // the task's extend field, in a folder named after the app
                                        // under external storage. The file name carries a
                                        // timestamp down to milliseconds
                                        // (yyyy-MM-dd-HH-mm-ss-SSS), so taps in different
                                        // milliseconds get different files.
                                        dialog.dismiss();
                                        // 添加到下载列表
                                        Aria.download(context).load(String.valueOf(map.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("thumb"))).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                        // 显示消息提示
                                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                    });

                                    neu.setOnClickListener(v -> {
                                        // Copy puts the wp link on the clipboard as plain text
                                        // labelled clipboard and confirms with a toast.
                                        dialog.dismiss();
                                        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(map.get("wp")));
                                        cmb.setPrimaryClip(clipData);
                                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                    });
                                });
                                dialog.show();
                            });
                            // Three columns for the vertical list; the layout manager is set on
                            // each load because the other mode uses two.
                            binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                            binding.rv.setAdapter(wallpaperTwoAdapter);
                        } catch (JsonSyntaxException | NullPointerException e) {
                            // JSON and missing-key failures are only logged; the loading dialog
                            // was already dismissed, so the user sees an empty grid with no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        // 刷新
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Refresh branches on vertical; each branch restarts at offset 0 and installs a new
            // adapter, so switching mode swaps both the item layout and the column count.
            if (vertical) {
                // 判断网络是否连接VPN，没有就加载数据
                if (!Utils.isVPNConnected(this)) {
                    // Resetting ye before the request makes the next load-more ask for skip=30.
                    ye = 0;
                    OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + ye + "&order=" + sort).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A network failure closes the refresh header as failed and keeps the
                            // previous adapter and items.
                            binding.srl.finishRefresh(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The header is closed as successful as soon as a body arrives, before
                            // parsing, so a parse failure caught below does not change the
                            // indicator.
                            binding.srl.finishRefresh(true);

                            try {
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                binding.rv.setItemViewCacheSize(listmap.size());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // Same open, download and copy dialog as the first load, rebuilt
                                // for the new adapter.
                                WallpaperTwoAdapter wallpaperTwoAdapter = new WallpaperTwoAdapter(listmap);
                                wallpaperTwoAdapter.setOnItemClickListener((view, map, p) -> {
                                    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                    dialog.setTitle("操作方式");
                                    dialog.setMessage(String.valueOf(map.get("wp")));
                                    dialog.setOnShowListener(dialogInterface -> {
                                        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        Button neu = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                        ok.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("wp"))));
                                        });

                                        no.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            // 添加到下载列表
                                            Aria.download(context).load(String.valueOf(map.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("thumb"))).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                            // 显示消息提示
                                            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                        });

                                        neu.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(map.get("wp")));
                                            cmb.setPrimaryClip(clipData);
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    dialog.show();
                                });
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                binding.rv.setAdapter(wallpaperTwoAdapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // While a VPN is reported the refresh is ended as failed at once, so the
                    // header does not keep spinning.
                    binding.srl.finishRefresh(false);
                }

            } else {
                // 判断网络是否连接VPN，没有就加载数据
                if (!Utils.isVPNConnected(this)) {
                    // Same offset reset for the non-vertical list.
                    ye = 0;
                    // The non-vertical list comes from a different host and sends explicit Host
                    // and User-Agent headers, with the same limit, skip and order parameters.
                    OkHttpUtils.get().url("http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" + ye + "&order=" + sort).addHeader("Host", "service.aibizhi.adesk.com").addHeader("User-Agent", "picasso,285,nearme").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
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
                                // Items for this mode sit under res.wallpaper instead of
                                // res.vertical; a missing key fails the same way as above.
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                binding.rv.setItemViewCacheSize(listmap.size());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                // This mode uses WallpaperThreeAdapter; its items are read for wp
                                // and thumb just like the vertical ones.
                                WallpaperThreeAdapter wallpaperThreeAdapter = new WallpaperThreeAdapter(listmap);
                                wallpaperThreeAdapter.setOnItemClickListener((view, map, p) -> {
                                    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("下载", null).setPositiveButton("打开", null).create();
                                    dialog.setTitle("操作方式");
                                    dialog.setMessage(String.valueOf(map.get("wp")));
                                    dialog.setOnShowListener(dialogInterface -> {
                                        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        Button no = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        Button neu = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                        ok.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("wp"))));
                                        });

                                        no.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            // 添加到下载列表
                                            Aria.download(context).load(String.valueOf(map.get("wp"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("thumb"))).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                            // 显示消息提示
                                            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                        });

                                        neu.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                            ClipData clipData = ClipData.newPlainText("clipboard", String.valueOf(map.get("wp")));
                                            cmb.setPrimaryClip(clipData);
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    dialog.show();
                                });
                                // Two columns for this list, replacing the three-column manager if
                                // the vertical mode was shown before.
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                binding.rv.setAdapter(wallpaperThreeAdapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    binding.srl.finishRefresh(false);
                }

            }
        });

        // 加载更多
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            // Load-more follows the current vertical flag, which must match the adapter the last
            // refresh installed for the appended rows to fit it.
            if (vertical) {
                // 判断网络是否连接VPN，没有就加载数据
                if (!Utils.isVPNConnected(context)) {
                    // The offset moves forward before the request so the URL asks for the next 30;
                    // every failure path below subtracts 30 again so a retry asks for the same
                    // page.
                    ye += 30;
                    OkHttpUtils.get().url("http://service.picasso.adesk.com/v1/vertical/category/" + getIntent().getStringExtra("id") + "/vertical?limit=30&adult=false&skip=" + ye + "&order=" + sort).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A network failure rolls the offset back and ends the footer as
                            // failed.
                            ye -= 30;
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                // Appends to listmap, the list most recently handed to the
                                // installed adapter.
                                listmap.addAll(listmap1);
                                binding.rv.setItemViewCacheSize(listmap.size());
                                // The insert range starts at the old size: with 30 items shown and
                                // 30 new ones, size becomes 60 and rows 30 to 59 are announced.
                                // requireNonNull throws when no adapter was ever installed, which
                                // the catch treats as a failed page.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                // Success is reported only after the rows are appended and
                                // announced.
                                binding.srl.finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                // Parse errors and a missing adapter roll back ye just like
                                // network errors.
                                ye -= 30;
                                binding.srl.finishLoadMore(false);
                            }
                        }
                    });
                } else {
                    // While a VPN is reported, load-more ends as failed; ye was not moved, so
                    // nothing is rolled back.
                    binding.srl.finishLoadMore(false);
                }

            } else {
                // 判断网络是否连接VPN，没有就加载数据
                if (!Utils.isVPNConnected(context)) {
                    // Same advance-then-rollback offset handling for the non-vertical list.
                    ye += 30;
                    OkHttpUtils.get().url("http://service.aibizhi.adesk.com/v1/wallpaper/category/" + getIntent().getStringExtra("id") + "/wallpaper?limit=30&adult=false&skip=" + ye + "&order=" + sort).addHeader("Host", "service.aibizhi.adesk.com").addHeader("User-Agent", "picasso,285,nearme").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ye -= 30;
                            binding.srl.finishLoadMore(false);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The appended page comes from res.wallpaper in this mode.
                                listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                listmap.addAll(listmap1);
                                binding.rv.setItemViewCacheSize(listmap.size());
                                // Same range arithmetic as the vertical branch: the new rows start
                                // at the old list size.
                                Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                binding.srl.finishLoadMore(true);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                ye -= 30;
                                binding.srl.finishLoadMore(false);
                            }
                        }
                    });
                } else {
                    // Same early failure when a VPN is reported, with ye left untouched.
                    binding.srl.finishLoadMore(false);
                }
            }
        });

        // 监听标签切换事件
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // The toggle group reports both checking and unchecking; only the checked event acts,
            // so one switch triggers one refresh, not two.
            if (checkedId == R.id.b1) {
                if (isChecked) {
                    sort = "new";
                    // autoRefresh(0) starts the refresh listener with no delay, which resets ye
                    // and reloads with the new sort.
                    binding.srl.autoRefresh(0);
                }
            }
            if (checkedId == R.id.b2) {
                if (isChecked) {
                    sort = "hot";
                    binding.srl.autoRefresh(0);
                }
            }
        });
        binding.toggle2.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b3) {
                if (isChecked) {
                    // Changing mode also goes through refresh, which installs the matching adapter
                    // and column count before any load-more uses the new endpoint.
                    vertical = true;
                    binding.srl.autoRefresh(0);
                }
            }
            if (checkedId == R.id.b4) {
                if (isChecked) {
                    vertical = false;
                    binding.srl.autoRefresh(0);
                }
            }
        });

    }
}
