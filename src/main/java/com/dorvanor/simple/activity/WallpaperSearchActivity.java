/*
 * Lets the user type a keyword and pick portrait or landscape in a single-choice dialog, then
 * fetches the first page of matching wallpapers as JSON over HTTP and shows them in a grid. Each
 * search parses its rows into listmap and attaches a new adapter. Pull-to-load-more then fetches
 * the next page for the same keyword and orientation and appends it to listmap. The fields
 * keyword, vertical and pageOffset are set by a search and read by load-more, so a search has to
 * fill the grid before load-more can succeed. Tapping a result opens a dialog that opens the image
 * URL in the in-app browser, queues it for download, or copies it to the clipboard.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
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
import com.dorvanor.simple.databinding.ActivityWallpaperSearchBinding;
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

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

    /**
     * Scratch holder for each response: first the whole parsed body, then its res object. It is
     * overwritten on every request, whether from a search or from load-more.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows shown in the grid. A new search replaces this list, and load-more extends it in place,
     * computing its insert position from this list's size.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Rows from the latest load-more page only; its size gives the number of items reported as
     * inserted.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Skip value sent with each paged request, moved in steps of 30 to match limit=30. A search
     * resets it to 0, load-more raises it before each request, and a failed page lowers it again.
     */
    private int pageOffset = 0;
    /**
     * Orientation chosen in the dialog. It selects the endpoint, the response member (vertical or
     * wallpaper), the adapter class and the column count, and load-more reads it to page through
     * the same kind of result.
     */
    private boolean vertical = true;
    /**
     * Keyword of the last search, reused by load-more so that editing the input box afterwards
     * does not change which pages are fetched.
     */
    private String keyword = "";

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Status and navigation bar icons are dark unless uiMode equals 33; the toolbar is passed
        // as the title bar to the transparent bars.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("壁纸搜索");
        binding.ctl.setSubtitle("通过关键字搜索横竖屏壁纸");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);

        // Keeps up to 9999 off-screen item views cached rather than handing them back to the
        // recycled pool.
        binding.rv.setItemViewCacheSize(9999);

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the empty-input error on the first edit, so the error only lasts until
                // the user types again.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Handles only the keyboard's search action; any other action returns false so the
        // editor's default handling still runs.
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input shows an inline error on the text field instead of opening the
                // orientation dialog.
                if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                    // Index 0 maps to portrait and index 1 to landscape in the switch below.
                    final String[] orientation = new String[]{"搜索竖屏壁纸", "搜索横屏壁纸"};
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialogInterface, which) -> {
                        // Reads the radio selection at the moment OK is pressed; -1 means nothing
                        // is checked, and then nothing happens. Item 0 is preselected, so a plain
                        // OK runs a portrait search.
                        int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                        if (position != -1) {
                            switch (position) {
                                case 0:
                                    vertical = true;
                                    break;
                                case 1:
                                    vertical = false;
                                    break;
                            }
                            // Both branches follow the same flow and differ only in endpoint, the
                            // res member read, the adapter class and the grid width.
                            if (vertical) {
                                // No request is sent while a VPN connection is reported, and no
                                // loading dialog is shown in that case.
                                if (!Utils.isVPNConnected(context)) {
                                    Utils.LoadingDialog(context);
                                    // A new search restarts paging from the first page, and the
                                    // keyword is captured here so that load-more continues this
                                    // query.
                                    pageOffset = 0;
                                    keyword = String.valueOf(binding.textInputEditText.getText());
                                    // The keyword is URI-encoded into the path. Skip is
                                    // pageOffset, which is 0 at this point, and limit=30 sets the
                                    // page size that load-more steps by.
                                    OkHttpUtils.get()
                                            .url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(keyword) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + pageOffset + "&order=new")
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    // On network failure the loading dialog is closed
                                                    // and the grid keeps whatever it showed before.
                                                    Utils.loadDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    // The loading dialog is closed before parsing, so it
                                                    // also goes away when the body cannot be parsed.
                                                    Utils.loadDialog.dismiss();
                                                    try {
                                                        // Parsing runs in three steps: the whole body into a
                                                        // map, then the res member, then its vertical array.
                                                        // Gson returns nested values as generic objects, so
                                                        // each one is written back to JSON and read again
                                                        // with the wanted TypeToken. If a member is missing,
                                                        // get gives null, toJson(null) gives the text null,
                                                        // and fromJson returns null, so the next get or size
                                                        // call throws the NullPointerException caught below.
                                                        map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                        }.getType());
                                                        // Animates the change in grid contents when the new
                                                        // adapter is attached below.
                                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                        // A fresh adapter over listmap replaces any earlier
                                                        // one, so the grid shows only this search's first
                                                        // page.
                                                        WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(listmap);
                                                        // Each tapped row offers three actions on its wp
                                                        // URL.
                                                        adapter.setOnItemClickListener((v, item, position1) -> {
                                                            // Buttons get null listeners here and real ones in
                                                            // the show listener, so each handler dismisses the
                                                            // dialog itself before acting.
                                                            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                                    .setNeutralButton("复制", null)
                                                                    .setNegativeButton("下载", null)
                                                                    .setPositiveButton("打开", null)
                                                                    .create();
                                                            dialog.setTitle("操作方式");
                                                            // Shows the image URL; String.valueOf yields the
                                                            // text null when the row has no wp key.
                                                            dialog.setMessage(String.valueOf(item.get("wp")));
                                                            // Buttons are looked up once the dialog is shown,
                                                            // because getButton only returns them after the
                                                            // dialog's views exist.
                                                            dialog.setOnShowListener(dialog1 -> {
                                                                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                                Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                                // Open: passes the URL to the in-app browser under
                                                                // the url extra.
                                                                button1.setOnClickListener(v12 -> {
                                                                    dialog.dismiss();
                                                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("wp"))));
                                                                });
                                                                // Download: queues a task that saves the URL under
                                                                // the app-named folder on external storage. The file
                                                                // name carries the current time down to
                                                                // milliseconds, so taps in different milliseconds
                                                                // get different files. The row's thumb URL is stored
                                                                // as the task's extend field.
                                                                button2.setOnClickListener(v1 -> {
                                                                    dialog.dismiss();
                                                                    Aria.download(context)
                                                                            .load(String.valueOf(item.get("wp")))
                                                                            .ignoreCheckPermissions()
                                                                            .ignoreFilePathOccupy()
                                                                            .setExtendField(String.valueOf(item.get("thumb")))
                                                                            .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                                                            .create();
                                                                    // The snackbar's action opens the download list
                                                                    // screen.
                                                                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v11 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                                                });
                                                                // Copy: puts the URL on the clipboard as plain text
                                                                // and confirms with a toast.
                                                                button3.setOnClickListener(v13 -> {
                                                                    dialog.dismiss();
                                                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                                                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("wp"))));
                                                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                                });
                                                            });
                                                            dialog.show();
                                                        });
                                                        // Portrait results are laid out three per row.
                                                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                                                        binding.rv.setAdapter(adapter);
                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                }
                            } else {
                                // Landscape path: the same steps as portrait, but with the
                                // wallpaper endpoint and an extra package query parameter.
                                if (!Utils.isVPNConnected(context)) {
                                    Utils.LoadingDialog(context);
                                    pageOffset = 0;
                                    keyword = String.valueOf(binding.textInputEditText.getText());
                                    OkHttpUtils.get()
                                            .url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(keyword) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + pageOffset + "&order=new")
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Utils.loadDialog.dismiss();
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    Utils.loadDialog.dismiss();
                                                    try {
                                                        map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                                        }.getType());
                                                        // Landscape rows are read from the res member named
                                                        // wallpaper rather than vertical.
                                                        listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                                        }.getType());
                                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                                        WallpaperThreeAdapter adapter = new WallpaperThreeAdapter(listmap);
                                                        adapter.setOnItemClickListener((v, item, position1) -> {
                                                            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                                                                    .setNeutralButton("复制", null)
                                                                    .setNegativeButton("下载", null)
                                                                    .setPositiveButton("打开", null)
                                                                    .create();
                                                            dialog.setTitle("操作方式");
                                                            dialog.setMessage(String.valueOf(item.get("wp")));
                                                            dialog.setOnShowListener(dialog1 -> {
                                                                Button button1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                                Button button2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                                Button button3 = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                                button1.setOnClickListener(v12 -> {
                                                                    dialog.dismiss();
                                                                    startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("wp"))));
                                                                });
                                                                button2.setOnClickListener(v1 -> {
                                                                    dialog.dismiss();
                                                                    Aria.download(context)
                                                                            .load(String.valueOf(item.get("wp")))
                                                                            .ignoreCheckPermissions()
                                                                            .ignoreFilePathOccupy()
                                                                            .setExtendField(String.valueOf(item.get("thumb")))
                                                                            .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                                                                            .create();
                                                                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v11 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                                                });
                                                                button3.setOnClickListener(v13 -> {
                                                                    dialog.dismiss();
                                                                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                                                                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("wp"))));
                                                                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                                });
                                                            });
                                                            dialog.show();
                                                        });
                                                        // Landscape results are laid out two per row,
                                                        // against three for portrait.
                                                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                                                        binding.rv.setAdapter(adapter);
                                                    } catch (JsonSyntaxException | NullPointerException e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(context, "搜索失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }).setNegativeButton("取消", null).setSingleChoiceItems(orientation, 0, null).create();
                    alertDialog.setTitle("横竖屏选择");
                    alertDialog.show();
                } else {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError("输入不能为空");
                }
                // Returning true marks the search action as consumed, whether or not the input was
                // empty.
                return true;
            } else {
                return false;
            }
        });

        // Fetches the next page of the last search, using keyword and vertical as that search left
        // them.
        binding.srl.setOnLoadMoreListener(refreshLayout -> {
            if (vertical) {
                // While a VPN is reported, the footer is finished as failed and pageOffset is left
                // unchanged.
                if (!Utils.isVPNConnected(context)) {
                    // The offset is raised before the request so the URL asks for the next page.
                    // After a search, skip is 0; the first load-more asks for skip=30 and the
                    // second for 60.
                    pageOffset = pageOffset + 30;
                    OkHttpUtils.get()
                            .url("http://so.picasso.adesk.com/v1/search/vertical/resource/" + Uri.encode(keyword) + "?limit=30&channel=nearme&adult=false&first=0&skip=" + pageOffset + "&order=new")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Undoing the raise keeps the next attempt on the same page: a
                                    // failed request at skip=30 puts pageOffset back to 0, so
                                    // retrying asks for 30 again.
                                    pageOffset = pageOffset - 30;
                                    binding.srl.finishLoadMore(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        // Uses the same three-step parse as the search, but the
                                        // page goes into listmap1 so that listmap can be extended.
                                        map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("vertical")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        // Throws before listmap changes when no search has
                                        // attached an adapter yet; the NullPointerException is
                                        // caught below and the offset is rolled back.
                                        Objects.requireNonNull(binding.rv.getAdapter());
                                        // Appends in place. If listmap1 is null because the member
                                        // was missing, addAll throws and listmap stays as it was.
                                        listmap.addAll(listmap1);
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        // The start index is the old size. With 30 rows shown and
                                        // 30 new ones, listmap grows to 60 and positions 30 to 59
                                        // are reported as inserted; an empty page reports zero
                                        // items.
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                        // Marks this load as successful so the footer can be
                                        // pulled again.
                                        binding.srl.finishLoadMore(true);
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                        // Parse failures roll back the offset just like network
                                        // errors, so the same page is requested next time.
                                        pageOffset = pageOffset - 30;
                                        binding.srl.finishLoadMore(false);
                                    }
                                }
                            });
                } else {
                    // Ends the load-more attempt as failed without sending a request.
                    binding.srl.finishLoadMore(false);
                }
            } else {
                // Landscape paging mirrors the portrait branch, using the wallpaper endpoint and
                // res member.
                if (!Utils.isVPNConnected(context)) {
                    // Same step of 30 as the portrait branch, shared through the single pageOffset
                    // field.
                    pageOffset = pageOffset + 30;
                    OkHttpUtils.get()
                            .url("http://so.picasso.adesk.com/v1/search/wallpaper/resource/" + Uri.encode(keyword) + "?package=com.lovebizhi.wallpaper&limit=30&channel=nearme&adult=false&first=0&skip=" + pageOffset + "&order=new")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // Rolls back the landscape offset so a retry asks for the same
                                    // page.
                                    pageOffset = pageOffset - 30;
                                    binding.srl.finishLoadMore(false);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>() {
                                        }.getType());
                                        listmap1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("wallpaper")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                        }.getType());
                                        // Fails before appending if no landscape search has set an
                                        // adapter; the catch below then undoes the offset raise.
                                        Objects.requireNonNull(binding.rv.getAdapter());
                                        listmap.addAll(listmap1);
                                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                        // Reports the new landscape rows as inserted at the old
                                        // end of listmap, counted by listmap1's size.
                                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                                        binding.srl.finishLoadMore(true);
                                    } catch (JsonSyntaxException | NullPointerException e) {
                                        e.printStackTrace();
                                        // Landscape parse failures restore the previous offset as
                                        // well.
                                        pageOffset = pageOffset - 30;
                                        binding.srl.finishLoadMore(false);
                                    }
                                }
                            });
                } else {
                    // Ends the landscape load-more attempt as failed while a VPN is reported.
                    binding.srl.finishLoadMore(false);
                }
            }
        });
    }
}
