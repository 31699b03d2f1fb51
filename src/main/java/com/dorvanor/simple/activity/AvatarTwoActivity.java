/*
 * Shows a two-column grid of avatars for the category id passed in the "id" extra, with
 * pull-to-refresh and load-more paging in steps of 30. The initial load and the refresh listener
 * send the same GET request with skip=skipOffset, and each builds a fresh AvatarTwoAdapter over
 * listmap. Load more requests skipOffset + 30, appends that page to listmap and notifies the
 * existing adapter of the inserted range. Tapping an avatar opens a dialog that opens its thumb
 * URL in BrowserActivity, queues it for download with Aria, or copies it. No request is sent while
 * Utils.isVPNConnected reports a VPN.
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
import com.dorvanor.simple.adapter.AvatarTwoAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAvatarTwoBinding;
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

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
    
    /**
     * Parsing target shared by all three response handlers; it holds whichever response was parsed
     * last.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid; the initial load and refresh replace this list, and load more
     * appends to it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent load-more page, whose size gives the range to notify.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Number of items already paged past; refresh resets it to 0 and each received load-more page
     * raises it by 30.
     */
    private int skipOffset = 0;
    /**
     * Sent as the order parameter; nothing in this class changes it from "hot".
     */
    private String sort = "hot";
    
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 = normal UI type with night mode on
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        // The "bt" extra set by the category screen supplies the title.
        binding.ctl.setTitle(getIntent().getStringExtra("bt"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        if (!Utils.isVPNConnected(this)) {
            Utils.LoadingDialog(context);
            // The first page uses skipOffset, still 0 here, with limit=30; the "id" extra becomes
            // the cid parameter.
            OkHttpUtils.get()
                    .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                    .addHeader("Host","service.aibizhi.adesk.com")
                    .addHeader("User-Agent", "picasso,285,nearme")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only the loading dialog is closed, and the grid stays
                            // empty.
                            Utils.loadDialog.dismiss();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>(){}.getType());
                                // Each nested level is serialized again and parsed again as an
                                // untyped map; a missing "res" key leaves map null, so the next
                                // get throws the NullPointerException caught below.
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                // The detached-view cache is sized to the list, so all loaded rows
                                // are kept without rebinding; it is resized after each page.
                                binding.rv.setItemViewCacheSize(listmap.size());
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                AvatarTwoAdapter adapter = new AvatarTwoAdapter(listmap);
                                // The lambda's map is the tapped row and shadows the field; its
                                // "thumb" value is the URL that all three buttons use.
                                adapter.setOnItemClickListener((v, map, position) -> {
                                    // Buttons are created with null listeners and wired in the
                                    // show listener, because getButton returns them only once the
                                    // dialog is shown; each handler then dismisses the dialog
                                    // itself.
                                    final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                            .setNeutralButton("复制", null)
                                            .setNegativeButton("下载", null)
                                            .setPositiveButton("打开", null)
                                            .create();
                                        dialog.setTitle("操作方式");
                                        dialog.setMessage(String.valueOf(map.get("thumb")));
                                        dialog.setOnShowListener(dialogInterface -> {
                                            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                            Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                            Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                            positiveButton.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("thumb"))));
                                            });
                                            // Download queues the thumb URL with Aria into an
                                            // app-named folder under external storage, and also
                                            // stores the URL as the task's extend field.
                                            negativeButton.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                // The path uses the date and time to the
                                                // millisecond, so 14:05:09.123 on 2024-01-02 gives
                                                // Image-2024-01-02-14-05-09-123.png.
                                                Aria.download(context)
                                                        .load(String.valueOf(map.get("thumb")))
                                                        .ignoreCheckPermissions()
                                                        .ignoreFilePathOccupy()
                                                        .setExtendField(String.valueOf(map.get("thumb")))
                                                        .setFilePath(FileUtil.getExternalStorageDir() + "/"+getString(R.string.app_name)+"/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                                        .create();
                                                // The snackbar's action leads to DownloadActivity,
                                                // where the queued task can be followed.
                                                Snackbar.make(binding.getRoot(),"已添加到下载列表", Snackbar.LENGTH_LONG)
                                                        .setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class)))
                                                        .show();
                                            });
                                            neutralButton.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                // Copy puts the thumb URL on the clipboard as plain
                                                // text.
                                                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("thumb"))));
                                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                            });
                                        });
                                        dialog.show();
                                });
                                // The two-column grid manager is set together with each new
                                // adapter.
                                binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // Pull-to-refresh restarts paging at offset 0 and repeats the initial request, then
        // replaces the adapter instead of updating the old one. The refresh indicator stands in
        // for the loading dialog.
        binding.srl.setOnRefreshListener(refreshLayout -> {
            if (!Utils.isVPNConnected(this)) {
                skipOffset = 0;
                OkHttpUtils.get()
                        .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + skipOffset + "&order=" + sort)
                        .addHeader("Host","service.aibizhi.adesk.com")
                        .addHeader("User-Agent", "picasso,285,nearme")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // finishRefresh(false) ends the refresh indicator in its failed
                                // state.
                                binding.srl.finishRefresh(false);
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                // The indicator is finished as successful before parsing, so a
                                // response that cannot be parsed still ends as a success.
                                binding.srl.finishRefresh(true);
                                try {
                                    map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                    map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>(){}.getType());
                                    listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                    AvatarTwoAdapter adapter = new AvatarTwoAdapter(listmap);
                                    // Builds the same three-button dialog as the initial load,
                                    // over rows from the new list.
                                    adapter.setOnItemClickListener((v, map, position) -> {
                                        final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                .setNeutralButton("复制", null)
                                                .setNegativeButton("下载", null)
                                                .setPositiveButton("打开", null)
                                                .create();
                                            dialog.setTitle("操作方式");
                                            dialog.setMessage(String.valueOf(map.get("thumb")));
                                            dialog.setOnShowListener(dialogInterface -> {
                                                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                positiveButton.setOnClickListener(view -> {
                                                    dialog.dismiss();
                                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(map.get("thumb"))));
                                                });
                                                negativeButton.setOnClickListener(view -> {
                                                    dialog.dismiss();
                                                    Aria.download(context)
                                                            .load(String.valueOf(map.get("thumb")))
                                                            .ignoreCheckPermissions()
                                                            .ignoreFilePathOccupy()
                                                            .setExtendField(String.valueOf(map.get("thumb")))
                                                            .setFilePath(FileUtil.getExternalStorageDir() + "/"+getString(R.string.app_name)+"/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                                            .create();
                                                    Snackbar.make(binding.getRoot(),"已添加到下载列表", Snackbar.LENGTH_LONG)
                                                            .setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class)))
                                                            .show();
                                                });
                                                neutralButton.setOnClickListener(view -> {
                                                    dialog.dismiss();
                                                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                    cm.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("thumb"))));
                                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                });
                                            });
                                            dialog.show();
                                    });
                                    binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                    binding.rv.setAdapter(adapter);
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // With a VPN reported, the refresh ends as failed at once, so the indicator does
                // not keep spinning.
                binding.srl.finishRefresh(false);
            }
        });
        // Load more fetches the next 30 items and adds them after the current rows.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            if (!Utils.isVPNConnected(context)) {
                // The next page is requested at offset + 30; the offset is raised only once that
                // page has been received.
                OkHttpUtils.get()
                        .url("http://service.aibizhi.adesk.com/v1/avatar/avatar?cid=" + getIntent().getStringExtra("id") + "&limit=30&adult=false&skip=" + (skipOffset + 30) + "&order=" + sort)
                        .addHeader("Host","service.aibizhi.adesk.com")
                        .addHeader("User-Agent", "picasso,285,nearme")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                binding.srl.finishLoadMore(false);
                            }
                            @Override
                            public void onResponse(String response, int id) {
                                // Like refresh, load more is marked successful before the body is
                                // parsed.
                                binding.srl.finishLoadMore(true);
                                try {
                                    map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                    map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>(){}.getType());
                                    listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("avatar")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                    // The new page is added to the same list the grid was built
                                    // from.
                                    listmap.addAll(listmap1);
                                    // Example: after the first received page skipOffset goes from
                                    // 0 to 30, so the next load more asks for skip=60; a failed
                                    // request leaves it unchanged.
                                    skipOffset += 30;
                                    binding.rv.setItemViewCacheSize(listmap.size());
                                    // With 30 rows shown and 30 new ones, listmap grows to 60 and
                                    // the notified range starts at 60 - 30 = 30 with a count of
                                    // 30. requireNonNull throws when no adapter was ever set, for
                                    // example after a failed first load, and the catch below takes
                                    // that exception.
                                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                } catch (JsonSyntaxException | NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            } else {
                // With a VPN reported, load more ends as failed at once.
                binding.srl.finishLoadMore(false);
            }
        });
    }
}
