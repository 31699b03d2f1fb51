/*
 * Shows the avatar images listed on one HTML page whose address arrives in the "url" intent extra,
 * with the "name" extra as a provisional title. initActivity styles the bars, fetches the page
 * asynchronously behind a loading dialog, cuts one fragment per image out of the markup with
 * Utils.JieQu, and turns each fragment into a map holding its address under "img" for
 * AvatarDetailsAdapter. Tapping an image opens a dialog that can open the address in
 * BrowserActivity, queue it with Aria for download, or copy it to the clipboard. Once the page has
 * been parsed, the title and subtitle are replaced with values read from the same page.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.AvatarDetailsAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAvatarDetailsBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class AvatarDetailsActivity extends BaseActivity<com.dorvanor.simple.databinding.ActivityAvatarDetailsBinding> {
    /**
     * Scratch map, reassigned for each parsed fragment; listmap keeps every map in page order and
     * is the adapter's data, while list holds the raw HTML fragments.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });

        Utils.setBottomViewPadding(binding.rv, 10);
        // With a cache this large, item views already built are kept rather than rebound as the
        // list scrolls back and forth.
        binding.rv.setItemViewCacheSize(999);


        // Both callbacks below dismiss this dialog through Utils.loadDialog, so it closes on
        // success and on failure alike.
        Utils.LoadingDialog(context);
        OkHttpUtils
                .get()
                .url(getIntent().getStringExtra("url"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request no adapter is set, so the list stays empty under the
                        // intent title.
                        Utils.loadDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // The text Utils.JieQu returns for the item marker and "</ul>" is
                            // split on that same marker, giving one fragment per image entry.
                            list = new ArrayList<>(Arrays.asList(Utils.JieQu(context, response, "<li class=\"tx-box size big\">", "</ul>").split("<li class=\"tx-box size big\">")));
                            for (int i = 0; i < list.size(); i++) {
                                map = new HashMap<>();
                                // The data-src value is protocol-relative, so "https:" is
                                // prefixed: a value beginning with "//" becomes a full https
                                // address.
                                map.put("img", "https:".concat(Utils.JieQu(context, list.get(i), "data-src=\"", "\"")));
                                listmap.add(map);
                            }
                            // The adapter is built only after every fragment has been added, so it
                            // sees the complete list.
                            AvatarDetailsAdapter adapter = new AvatarDetailsAdapter(listmap);
                            adapter.setOnItemClickListener((view, map, position) -> {
                                // The buttons get null listeners here and are wired in the show
                                // listener, because getButton returns the buttons only after the
                                // dialog exists; each replacement handler then dismisses the
                                // dialog itself.
                                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                        .setNeutralButton("复制", null)
                                        .setNegativeButton("下载", null)
                                        .setPositiveButton("打开", null)
                                        .create();
                                dialog.setTitle("操作方式");
                                dialog.setMessage(String.valueOf(map.get("img")));
                                dialog.setOnShowListener(dialog1 -> {
                                    Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    positive.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        startActivity(new Intent(context, BrowserActivity.class).putExtra("url",
                                                String.valueOf(map.get("img"))));
                                    });
                                    negative.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        // The download's extend field keeps the source address,
                                        // and the target file is named from the current time to
                                        // the millisecond inside the app's 图片 folder.
                                        Aria.download(context)
                                                .load(String.valueOf(map.get("img")))
                                                .ignoreCheckPermissions()
                                                .ignoreFilePathOccupy()
                                                .setExtendField(String.valueOf(map.get("img")))
                                                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/" + "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                                .create();
                                        // The Snackbar action lets the user jump straight to
                                        // DownloadActivity to follow the queued task.
                                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                                                .setAction("前往", v2 -> startActivity(new Intent(context, DownloadActivity.class)))
                                                .show();
                                    });
                                    neutral.setOnClickListener(v -> {
                                        dialog.dismiss();
                                        ClipboardManager myClipboard;
                                        // The address is copied as plain text with the label
                                        // "clipboard".
                                        myClipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                                        ClipData myClip;
                                        String text = String.valueOf(map.get("img"));
                                        myClip = ClipData.newPlainText("clipboard", text);
                                        myClipboard.setPrimaryClip(myClip);
                                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                    });
                                });
                                dialog.show();
                            });
                            // The delayed transition animates the title, subtitle and list changes
                            // made in the next three lines.
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.ctl.setSubtitle(Utils.JieQu(context, response, "<p class=\"u-username\">", "</p>"));
                            binding.ctl.setTitle(Utils.JieQu(context, response, "<h1 class=\"m-page-title\">", "</h1>"));
                            binding.rv.setAdapter(adapter);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
