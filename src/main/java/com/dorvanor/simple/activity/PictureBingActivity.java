/*
 * Shows a pull-to-refresh list of Bing daily pictures fetched as JSON from a web API, and lets the
 * user open, download or copy each picture's URL. Each refresh makes a GET request, parses the
 * response into a list of maps and builds a new adapter for the RecyclerView. Tapping an item
 * opens a three-button dialog whose actions all use that item's "url" value. The first load starts
 * as soon as the activity is set up.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.PictureBingAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityPictureBingBinding;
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

import okhttp3.Call;

public class PictureBingActivity extends BaseActivity<ActivityPictureBingBinding> {

    /**
     * Holds the whole parsed response. It is replaced on every successful refresh.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Holds the entries taken from the response's "result" field. Each entry is one picture's map,
     * which is handed to the adapter.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("Bing每日一图");
        binding.ctl.setSubtitle("最近七天必应每日一图");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // This large view cache keeps item views that have already been built, so they are not
        // rebound while scrolling.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(refreshLayout -> {
            // Nothing is loaded while a VPN is active
            if (!Utils.isVPNConnected(context)) {
                OkHttpUtils.get().url("https://api.oioweb.cn/api/bing").build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Passing false ends the refresh animation as failed, so the list is left
                        // unchanged.
                        binding.srl.finishRefresh(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The refresh is ended before parsing, so it is marked as finished even if
                        // the parse below throws.
                        binding.srl.finishRefresh(true);
                        try {
                            map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                            // Turns the untyped "result" value back into JSON and parses it again
                            // with an explicit list-of-maps type, so each element comes out as a
                            // HashMap the adapter accepts.
                            listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("result")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                            // Animates the change in the RecyclerView when the new adapter is set
                            // below.
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            PictureBingAdapter adapter = new PictureBingAdapter(listmap);
                            // All three actions read the same "url" entry of the tapped item's
                            // map.
                            adapter.setOnItemClickListener((_view, _data, _position) -> {
                                // The buttons are created with null listeners. Their real handlers
                                // are attached in the show listener, because getButton only
                                // returns the buttons once the dialog is shown.
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                        .setNeutralButton("复制", null)
                                        .setNegativeButton("下载", null)
                                        .setPositiveButton("打开", null)
                                        .create();
                                dialog.setTitle("操作方式");
                                dialog.setMessage(String.valueOf(_data.get("url")));
                                dialog.setOnShowListener(dialogInterface -> {
                                    // Listeners set directly on these buttons replace the dialog's
                                    // automatic dismiss, so each handler calls dismiss itself.
                                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                                    positive.setOnClickListener(view -> {
                                        dialog.dismiss();
                                        startActivity(new Intent(context, BrowserActivity.class)
                                                .putExtra("url", String.valueOf(_data.get("url"))));
                                    });

                                    negative.setOnClickListener(view -> {
                                        dialog.dismiss();
                                        // The URL is also stored as the task's extended field. The
                                        // download is created without a permission check.
                                        Aria.download(context)
                                                .load(String.valueOf(_data.get("url")))
                                                .ignoreCheckPermissions()
                                                .ignoreFilePathOccupy()
                                                .setExtendField(String.valueOf(_data.get("url")))
                                                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/"
                                                        + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")
                                                        .format(new Date()) + ".png")
                                                .create();
                                        // The Snackbar's action opens the download list screen.
                                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往",
                                                v ->
                                                        startActivity(new Intent(context, DownloadActivity.class))
                                        ).show();
                                    });

                                    neutral.setOnClickListener(view -> {
                                        dialog.dismiss();
                                        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                                                .setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(_data.get("url"))));
                                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT)
                                                .show();
                                    });
                                });
                                dialog.show();
                            });
                            // A new layout manager and adapter are set on every response, which
                            // replaces the whole previous list.
                            binding.rv.setLayoutManager(new LinearLayoutManager(context));
                            binding.rv.setAdapter(adapter);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is only logged, and the list from the last successful
                            // load stays on screen.
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                binding.srl.finishRefresh(false);
            }
        });
        // Starts a refresh with no delay, which runs the refresh listener above, so the pictures
        // load when the activity opens.
        binding.srl.autoRefresh(0);
    }
}
