/*
 * Takes a link typed or pasted by the user and sends it to one of the parsing endpoints held in
 * FirstActivity.atlas_api. Every http URL found in the reply is shown as a two-column image grid,
 * with actions to open, download or copy each image and to download them all. The fab click fills
 * the selected endpoint's request method, headers and parameter template from the input and passes
 * them to getImages. getImages runs a GET or POST, refills listmap from the response and rebuilds
 * the grid and its download buttons. The options menu switches endpoints by updating api and
 * position together, so the next request uses matching settings.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.AtlasParseAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAtlasParseBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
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

public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {
    /**
     * The "网址" value of the chosen endpoint. It starts as entry 0 and is replaced only when the
     * menu dialog confirms a choice.
     */
    private String api;
    /**
     * Index into FirstActivity.atlas_api that supplies the request method, headers and parameter
     * template, and preselects the endpoint dialog. It has to point at the same entry api was read
     * from.
     */
    private int position = 0;
    /**
     * One map per parsed image, each holding only the "img" key. The grid adapter and the
     * bulk-download button both read this list, and each new request clears it.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    protected void initActivity(Bundle bundle) {
        // The transparent bars are laid over content, and titleBar keeps the toolbar clear of the
        // status bar. Dark status-bar text and navigation icons are used unless uiMode equals 33.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("图集解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // Recomputes the fab margins each time window insets are dispatched: 20 dp on every side,
        // plus the system bottom inset at the bottom. For example, at 3x density with a 48 px
        // inset, the bottom margin is 60 + 48 = 108 px, which keeps the button above the
        // navigation bar.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view, insets, initialPadding) -> {
            int bottomViewMargin = 20;
            ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , (int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , (int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, bottomViewMargin));
            // Returns the insets unconsumed so other views still receive them.
            return insets;
        });
        // Applies the same margin rule to the bulk-download button so it also clears the
        // navigation bar.
        ViewUtils.doOnApplyWindowInsets(binding.down, (view, insets, initialPadding) -> {
            int bottomViewMargin = 20;
            ((CoordinatorLayout.LayoutParams) binding.down.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , (int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , (int) ViewUtils.dpToPx(context, bottomViewMargin)
                    , insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, bottomViewMargin));
            return insets;
        });
        // Defaults to the first endpoint. If atlas_api is empty or missing, the exception is
        // printed and api keeps its null value.
        try {
            api = String.valueOf(FirstActivity.atlas_api.get(0).get("网址"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the empty-input error that the fab click may have shown.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.fab.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // Reads settings from the entry at position. "请求头" and "请求参数" hold JSON text that
                // the shared Gson parses into string maps. Before parsing, every "链接" in the
                // parameter template is replaced with UrlUtil.getUrl of the input. The raw input
                // is passed on as paramsStr for the GET URL.
                getImages(api,
                        String.valueOf(FirstActivity.atlas_api.get(position).get("请求方式")),
                        GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get("请求头")), new TypeToken<HashMap<String, String>>() {
                        }.getType()),
                        GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.atlas_api.get(position).get("请求参数")).replace("链接", UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
                        }.getType()),
                        String.valueOf(binding.textInputEditText.getText()));
            } else {
                // Enables the error slot before setting its text; the text watcher disables it
                // again on the next edit.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
        // The end icon replaces the field's text with what Utils.paste returns.
        binding.textInputLayout.setEndIconOnClickListener(v -> binding.textInputEditText.setText(Utils.paste(context)));
    }

    /**
     * Only the exact strings "GET" and "POST" start a request. GET appends the link taken from
     * paramsStr to api and sends paramsMap as query parameters, while POST sends paramsMap to api
     * alone. Both replies go through the same parsing and grid setup.
     */
    private void getImages(String api, String type, HashMap<String, String> headerMap, HashMap<String, String> paramsMap, String paramsStr) {
        // No request is made while a VPN is active
        if (!Utils.isVPNConnected(context)) {
            // Both callbacks below close this through Utils.loadDialog before doing anything else.
            Utils.LoadingDialog(context);
            // Clears the list before the request so results from an earlier search are not mixed
            // into the new grid.
            listmap.clear();
            if (binding.rv.getAdapter() != null) {
                binding.rv.getAdapter().notifyDataSetChanged();
            }
            if (type.equals("GET")) {
                OkHttpUtils.get().headers(headerMap).params(paramsMap).url(api + UrlUtil.getUrl(paramsStr)).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the loading dialog closes, the bulk-download button
                        // is hidden and a message is shown.
                        Utils.loadDialog.dismiss();
                        binding.down.setVisibility(View.GONE);
                        Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // A reply that contains no "http" at all is treated as a parse
                            // failure.
                            if (response.contains("http")) {
                                for (String value : Utils.JieQu(context, response, "http", "").split("http")) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put("img", UrlUtil.getUrl("http" + value.replace("\\", "")));
                                    listmap.add(item);
                                }
                                // Animates the grid change caused by attaching the new adapter
                                // below.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                AtlasParseAdapter mAdapter = new AtlasParseAdapter(listmap);
                                // Buttons are created with null listeners and rewired in the show
                                // listener, because getButton returns the buttons only once the
                                // dialog is showing. Each replacement handler dismisses the dialog
                                // itself.
                                mAdapter.setOnItemClickListener((view2, item, position) -> {
                                    AlertDialog ad = new MaterialAlertDialogBuilder(context)
                                            .setNeutralButton("复制", null)
                                            .setNegativeButton("下载", null)
                                            .setPositiveButton("打开", null).create();
                                    ad.setTitle("操作方式");
                                    ad.setMessage(String.valueOf(item.get("img")));
                                    ad.setOnShowListener(dialog -> {
                                        Button b1 = ad.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button b2 = ad.getButton(DialogInterface.BUTTON_NEGATIVE);
                                        Button b3 = ad.getButton(DialogInterface.BUTTON_NEUTRAL);
                                        b1.setOnClickListener(v -> {
                                            ad.dismiss();
                                            // Opens the image URL in BrowserActivity through the
                                            // "url" extra.
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                                        });
                                        b2.setOnClickListener(v -> {
                                            ad.dismiss();
                                            // Names the file by the date and the time to the
                                            // millisecond.
                                            // ignoreFilePathOccupy lets the task be created
                                            // anyway. The extend field stores the URL with a
                                            // suffix appended.
                                            Aria.download(context).load(String.valueOf(item.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(item.get("img") + "&imageView2/3/h/360").setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                            // The snackbar action opens the download list.
                                            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                        });
                                        b3.setOnClickListener(v -> {
                                            ad.dismiss();
                                            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    ad.show();
                                });
                                // Sets the view cache to the item count, so every item view is
                                // kept once it has been created.
                                binding.rv.setItemViewCacheSize(listmap.size());
                                // Uses two vertical columns. GAP_HANDLING_NONE stops items from
                                // being moved between columns to fill gaps while scrolling.
                                StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                binding.rv.setLayoutManager(mLayoutManager);
                                binding.rv.setItemAnimator(new DefaultItemAnimator());
                                binding.rv.setAdapter(mAdapter);
                                // The bulk-download button appears only after a reply has parsed
                                // successfully.
                                binding.down.setVisibility(View.VISIBLE);
                                binding.down.setOnClickListener(v -> {
                                    // Appends the item index after the time stamp to keep names
                                    // within one batch apart. For example, item 3 is saved as
                                    // "Image-2024-01-02-14-05-09-1233.png".
                                    for (int i = 0; i < listmap.size(); i++) {
                                        Aria.download(context).load(String.valueOf(listmap.get(i).get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(listmap.get(i).get("img"))).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + i + ".png").create();
                                    }
                                    // Anchors the snackbar above the fab so it does not cover the
                                    // button.
                                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAnchorView(binding.fab).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                });
                            } else {
                                // On failure, shows a toast and hides the bulk-download button.
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                                binding.down.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception thrown while parsing or building the grid ends the
                            // same way as a reply without links.
                            e.printStackTrace();
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            binding.down.setVisibility(View.GONE);
                        }
                    }
                });
            }
            // This is checked separately rather than with else-if, but the two string values
            // exclude each other, so at most one request is sent.
            if (type.equals("POST")) {
                // The POST URL is api alone; the entered link reaches the endpoint only through
                // the parameter map.
                OkHttpUtils.post().headers(headerMap).params(paramsMap).url(api).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        binding.down.setVisibility(View.GONE);
                        Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // Parses the reply and builds the grid exactly as in the GET branch
                            // above.
                            if (response.contains("http")) {
                                for (String value : Utils.JieQu(context, response, "http", "").split("http")) {
                                    HashMap<String, Object> item = new HashMap<>();
                                    item.put("img", UrlUtil.getUrl("http" + value.replace("\\", "")));
                                    listmap.add(item);
                                }
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                AtlasParseAdapter mAdapter = new AtlasParseAdapter(listmap);
                                mAdapter.setOnItemClickListener((view2, item, position) -> {
                                    AlertDialog ad = new MaterialAlertDialogBuilder(context)
                                            .setNeutralButton("复制", null)
                                            .setNegativeButton("下载", null)
                                            .setPositiveButton("打开", null).create();
                                    ad.setTitle("操作方式");
                                    ad.setMessage(String.valueOf(item.get("img")));
                                    ad.setOnShowListener(dialog -> {
                                        Button b1 = ad.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button b2 = ad.getButton(DialogInterface.BUTTON_NEGATIVE);
                                        Button b3 = ad.getButton(DialogInterface.BUTTON_NEUTRAL);
                                        b1.setOnClickListener(v -> {
                                            ad.dismiss();
                                            startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
                                        });
                                        b2.setOnClickListener(v -> {
                                            ad.dismiss();
                                            Aria.download(context).load(String.valueOf(item.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(item.get("img") + "&imageView2/3/h/360").setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                                            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                        });
                                        b3.setOnClickListener(v -> {
                                            ad.dismiss();
                                            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                        });
                                    });
                                    ad.show();
                                });
                                binding.rv.setItemViewCacheSize(listmap.size());
                                StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                binding.rv.setLayoutManager(mLayoutManager);
                                binding.rv.setItemAnimator(new DefaultItemAnimator());
                                binding.rv.setAdapter(mAdapter);
                                binding.down.setVisibility(View.VISIBLE);
                                // Bulk download with the same time-plus-index file naming as the
                                // GET branch.
                                binding.down.setOnClickListener(v -> {
                                    for (int i = 0; i < listmap.size(); i++) {
                                        Aria.download(context).load(String.valueOf(listmap.get(i).get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(listmap.get(i).get("img"))).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + i + ".png").create();
                                    }
                                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAnchorView(binding.fab).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                });
                            } else {
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                                binding.down.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            binding.down.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the endpoint switcher and always appears on the toolbar;
        // onOptionsItemSelected matches this id.
        menu.add(0, 0, 0, "接口").setIcon(R.drawable.twotone_format_list_numbered_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // Builds the dialog list from each endpoint's "名称", in the same order as atlas_api, so
            // a checked row index is also an index into atlas_api.
            String[] items = new String[FirstActivity.atlas_api.size()];
            for (int i = 0; i < FirstActivity.atlas_api.size(); i++) {
                items[i] = String.valueOf(FirstActivity.atlas_api.get(i).get("名称"));
            }
            // The single-choice list has a null click listener, so it only tracks the checked row.
            // The positive button reads that row from the ListView when pressed.
            AlertDialog ad = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialog, which) -> {
                ListView lv = ((AlertDialog) dialog).getListView();
                int checkedItemPosition = lv.getCheckedItemPosition();
                // getCheckedItemPosition returns -1 when nothing is checked; the current endpoint
                // is then left unchanged.
                if (checkedItemPosition != -1) {
                    // Updates api and position together so the URL and the request settings come
                    // from the same endpoint.
                    api = String.valueOf(FirstActivity.atlas_api.get(checkedItemPosition).get("网址"));
                    position = checkedItemPosition;
                    Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
                }
            }).setNegativeButton("取消", null).setSingleChoiceItems(items, position, null).create();
            ad.setTitle("解析接口");
            ad.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
