/*
 * Hosts the main screen: a bottom navigation bar drives a swipe-disabled ViewPager2 of three
 * fragments, plus a fourth page added only when a file named by FirstActivity.config's "任务标题"
 * entry exists in the app's files directory. On start it loads the saved "collect" list and
 * fetches a line of text for the toolbar subtitle. It then either creates four media folders under
 * external storage or first asks for the all-files permission. Meanwhile checkUpdate reads a JSON
 * version record on a worker thread and posts it to mHandler, which compares version codes on the
 * main thread and calls startUpdate to show the update dialog.
 */
package com.dorvanor.simple;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.MovieSearchActivity;
import com.dorvanor.simple.activity.SearchToolActivity;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityMainBinding;
import com.dorvanor.simple.databinding.DialogPermissionBinding;
import com.dorvanor.simple.fragment.HomeOne1Fragment;
import com.dorvanor.simple.fragment.HomeThreeFragment;
import com.dorvanor.simple.fragment.HomeTwoFragment;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.permissions.XXPermissions;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    private AppUpdater mAppUpdater;
    /**
     * Set when the toolbar menu is inflated and null before that, so onResume checks it before
     * use.
     */
    private MenuItem hideMenuItem;
    /**
     * Replaced in initActivity by the list parsed from the "collect" preference; public and
     * static, so other classes can read it without a reference to this activity.
     */
    public static ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * The permission dialog, kept as a field so the button and permission callbacks can dismiss
     * it.
     */
    AlertDialog dialog;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Shared static value that starts empty and is not assigned in this class.
     */
    public static String cgw_token = "";

    /**
     * Each key names both the JSON field in the update reply and the Bundle entry that checkUpdate
     * passes to mHandler.
     */
    private static final String APP_VERSIONNAME = "versionName";
    private static final String APP_VERSIONCODE = "versionCode";
    private static final String APP_CONTENT = "content";
    private static final String APP_MD5 = "md5";
    private static final String APP_URL = "url";

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so
     * handleMessage runs on the main thread and may show dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the activity is gone shows no dialog.
            if (isDestroyed()) return;
            try {
                PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = msg.getData().getString(APP_VERSIONNAME);
                // The server's versionCode arrives as a string and must parse as an int; for
                // example, an installed code of 5 with "6" gives 5 < 6 and shows the dialog, while
                // "5" shows nothing.
                int versionCode = Integer.parseInt(msg.getData().getString(APP_VERSIONCODE));
                String content = msg.getData().getString(APP_CONTENT);
                String md5 = msg.getData().getString(APP_MD5);
                String url = msg.getData().getString(APP_URL);
                if (packageInfo.versionCode < versionCode) {
                    startUpdate(versionName, content, url, versionCode, md5);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Starts first because it only spawns a thread, so the network request runs while the rest
        // of setup continues.
        checkUpdate();
        //初始化
        ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Removes the up arrow that the two calls above enable, while keeping the action bar set
        // up.
        binding.toolbar.setNavigationIcon(null);
        // With no saved value the default "[]" parses to an empty list.
        list = GsonFactory.getSingletonGson().fromJson(context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("collect", "[]"), new TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType());
        fragments = new ArrayList<>();
        fragments.add(new HomeOne1Fragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());
        // The hidden page becomes index 3, after the three fixed pages, only if the file exists at
        // this moment.
        if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            fragments.add(HomeTwoFragment.hides());
        }
        ViewPager2Adapter adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
        // Keeps every page, three or four, alive rather than recreating them on switch.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(adapter);
        // Disables swiping, so pages change only through the bottom navigation below.
        binding.viewPager.setUserInputEnabled(false);
        // Menu order and page order differ: stars opens index 2 (HomeThreeFragment) and tool opens
        // index 1 (HomeTwoFragment); returning false leaves the tapped item unselected.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.search: {
                    binding.viewPager.setCurrentItem(0);
                    return true;
                }
                case R.id.stars: {
                    binding.viewPager.setCurrentItem(2);
                    return true;
                }
                case R.id.tool: {
                    binding.viewPager.setCurrentItem(1);
                    return true;
                }
                case R.id.hides: {
                    // Repeats the file test from initActivity before selecting index 3; without
                    // the file it calls Utils.ShiXin and keeps the current selection.
                    if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                        binding.viewPager.setCurrentItem(3);
                        return true;
                    }
                    Utils.ShiXin(context);
                    return false;
                }
                default:
                    return false;
            }
        });
        // The response text becomes the collapsing toolbar's subtitle; on any error the subtitle
        // falls back to a welcome line built from the app name.
        OkHttpUtils.get().url("https://v1.jinrishici.com/all.txt").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.ctl.setSubtitle("欢迎使用" + getString(R.string.app_name));
            }

            @Override
            public void onResponse(String response, int id) {
                binding.ctl.setSubtitle(response);
            }
        });
        // Creates the folders only when all-files access is already granted; otherwise the request
        // dialog runs and the folders are made in its grant callback or in a later onResume.
        if (checkPermission()) {
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
        } else {
            getPermission();
        }
    }

    /**
     * Shows a custom explanation dialog whose second button requests MANAGE_EXTERNAL_STORAGE
     * through XXPermissions; on a full grant it closes the dialog and creates the same four
     * folders as initActivity.
     */
    private void getPermission() {
        DialogPermissionBinding pmsBinding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        dialog = new MaterialAlertDialogBuilder(context).setView(pmsBinding.getRoot()).create();
        dialog.show();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // Integer division happens before the multiply, so a 1080-pixel screen gives 108 * 8 = 864
        // and a 1085-pixel screen also gives 864.
        int w = (context.getResources().getDisplayMetrics().widthPixels) / 10 * 8;
        attributes.width = w;
        dialog.getWindow().setAttributes(attributes);
        pmsBinding.lottie.setAnimation("file.json");
        pmsBinding.title.setText("储存权限");
        pmsBinding.subTitle.setText("软件需要申请 \"手机储存\" 权限后，才能够正常使用，此权限用于保存文件与文件操作等");
        pmsBinding.button1.setText("取消");
        pmsBinding.button2.setText("授权");
        pmsBinding.button1.setOnClickListener(v -> dialog.dismiss());
        pmsBinding.button2.setOnClickListener(v -> {
            XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                // all is true only when every requested permission was granted.
                if (all) {
                    dialog.dismiss();
                    Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
                    FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
                } else {
                    Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /**
     * Checks only MANAGE_EXTERNAL_STORAGE; the result decides whether folders are created here or
     * the request dialog is shown.
     */
    private boolean checkPermission() {
        List<String> ps = new ArrayList<>();
        ps.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        return XXPermissions.isGranted(this, ps);
    }

    /**
     * Returns the installed versionName, or null when the package lookup throws.
     */
    private String getVersionName(Context context) {
        String version = null;
        PackageManager pm = context.getPackageManager();
        try {
            version = pm.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_toolbar, menu);
        hideMenuItem = menu.findItem(R.id.hide);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.download) {
            startActivity(new Intent(context, DownloadActivity.class));
        }
        // Which search screen opens depends on the visible page: pages 0 and 1 open
        // SearchToolActivity, page 2 opens MovieSearchActivity, and page 3 opens nothing.
        if (id == R.id.search) {
            if (binding.viewPager.getCurrentItem() == 0 || binding.viewPager.getCurrentItem() == 1) {
                startActivity(new Intent(context, SearchToolActivity.class));
            }
            if (binding.viewPager.getCurrentItem() == 2) {
                startActivity(new Intent(context, MovieSearchActivity.class));
            }
        }
        if (id == R.id.hide) {
            // Calls Utils.ShiXin only while the "任务标题" file is missing.
            if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                Utils.ShiXin(context);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Exposes the view binding to callers outside this activity.
     */
    public ActivityMainBinding getBinding() {
        return binding;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume the menu may not be built yet, so nothing is done until hideMenuItem
        // is set.
        if (hideMenuItem != null) {
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                if (binding.viewPager.getAdapter() != null) {
                    binding.viewPager.getAdapter().getItemCount();
                }
                // Runs only when the file exists, so the negated test makes the hide item
                // invisible.
                hideMenuItem.setVisible(!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题")));
            }
        }
        // Repeats folder creation on every resume, which covers access granted outside the request
        // callback, such as in system settings.
        if (checkPermission()) {
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, also finishes the activities below this one in the task
        // that share its affinity.
        finishAffinity();
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // Network I/O runs on a new thread because Android rejects it on the main thread; results
        // reach the UI only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL("https://update.example:8080/getBook/updatjianyingyong");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Both the connect and the read timeout are 60000 ms, that is 60 seconds each.
                    conn.setConnectTimeout(60000);
                    conn.setReadTimeout(60000);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Any status other than 200 ends the thread silently, with no dialog.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                        String str;
                        // readLine drops line breaks, so the body is joined into one string before
                        // JSON parsing.
                        while ((str = bufferedReader.readLine()) != null) {
                            stringBuilder.append(str);
                        }
                        // An empty body sends no message.
                        if (TextUtils.isEmpty(stringBuilder.toString())) {
                            return;
                        }
                        // A missing key or bad JSON throws JSONException, caught below, so no
                        // message is sent.
                        JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                        android.os.Message msg = new android.os.Message();
                        Bundle data = new Bundle();
                        data.putString(APP_VERSIONNAME, jsonObject.getString(APP_VERSIONNAME));
                        // The version code is copied as a string and parsed later in
                        // handleMessage.
                        data.putString(APP_VERSIONCODE, jsonObject.getString(APP_VERSIONCODE));
                        data.putString(APP_CONTENT, jsonObject.getString(APP_CONTENT));
                        data.putString(APP_MD5, jsonObject.getString(APP_MD5));
                        data.putString(APP_URL, jsonObject.getString(APP_URL));
                        msg.setData(data);
                        mHandler.sendMessage(msg);
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 对外提供显示更新提示对话框
     *
     * @param title   升级标题
     * @param content 升级内容
     * @param url     升级apk的下载地址
     */
    public void startUpdate(String title, String content, final String url, int versionCode, String md5) {
        // Builds the update dialog from the dialog_update layout: the title shows "升级到：" followed
        // by the version name, and the content shows the release notes; the dialog is shown
        // through the AppDialog singleton.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText("升级到：");
        ((TextView) view.findViewById(R.id.tvTitle)).append(title);
        ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        TextView download = view.findViewById(R.id.tv_download);
        // Underlines the link text so it reads as a link.
        download.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  // 下划线
        download.getPaint().setAntiAlias(true);  // 抗锯齿
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //浏览器打开下载页面
                // Opens the url from the update record in whatever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the same AppDialog singleton that showed the dialog.
                AppDialog.INSTANCE.dismissDialog();
            }
        });
        view.findViewById(R.id.btnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed page, not the url passed in.
                Uri uri = Uri.parse("https://wwu.lanzouv.com/jianyingyong");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        com.king.app.dialog.AppDialog.INSTANCE.showDialog(this, view);
    }
}
