/*
 * Sets up the main screen: three fixed pages in a ViewPager2, driven by a bottom navigation bar.
 * At start it fetches a remote JSON document and unwraps it into the static task map. If a file
 * named by that map's "任务标题" value exists in internal storage, it appends a fourth page and a
 * matching menu item. It then creates four media folders in external storage if all-files access
 * is already granted, or asks for it first. Finally it may show an update dialog whose text,
 * buttons and links all come from FirstActivity.config.
 */
package com.dorvanor.simple.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.ViewPager2Adapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityHomeBinding;
import com.dorvanor.simple.fragment.HomeOneFragment;
import com.dorvanor.simple.fragment.HomeThreeFragment;
import com.dorvanor.simple.fragment.HomeTwoFragment;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Written by the network callback and read by the navigation listener. It starts empty, so
     * until the response arrives task.get returns null and the checked path ends in "/null".
     */
    public static HashMap<String, Object> task = new HashMap<>();
    /**
     * Pages handed to the adapter, in the same order as the bottom bar items. The network callback
     * may append a fourth page at index 3.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Returns the view binding to callers outside the activity.
     */
    public ActivityHomeBinding getBinding() {
        return binding;
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        //沉浸式状态栏
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();

        fragments = new ArrayList<>();
        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());
        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);
        // Keeps all three pages loaded off screen. The limit is taken before any fourth page can
        // be added, so it stays at 3.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(viewPager2Adapter);
        // Swiping is turned off, so pages change only through the bottom bar.
        binding.viewPager.setUserInputEnabled(false);
        // Returning true shows the tapped item as selected. Returning false leaves the earlier
        // item highlighted and the page unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.search:
                    binding.viewPager.setCurrentItem(0);
                    return true;
                case R.id.tool:
                    binding.viewPager.setCurrentItem(1);
                    return true;
                case R.id.about:
                    binding.viewPager.setCurrentItem(2);
                    return true;
                // Same ID the network callback gives the added menu item. The file is checked
                // again on every tap; if it is gone, Utils.ShiXin is called and false keeps the
                // current page and selection.
                case 1602965165:
                    if (FileUtil.isFile(context.getFilesDir() + "/" + task.get("任务标题"))) {
                        binding.viewPager.setCurrentItem(3);
                    } else {
                        Utils.ShiXin(context);
                        return false;
                    }
                    return true;
            }
            return false;
        });
        // Runs asynchronously. onError does nothing, so after a failed request task keeps its old
        // value and no fourth page appears.
        OkHttpUtils.get().url("https://depot.example/api/user/sample-user/project/toolbox/shared-depot/toolbox/git/blob/master/task").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // The response is unwrapped level by level: the top-level "data", then its
                    // "file", then that object's own "data".
                    HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // Serialising the nested value back to JSON and parsing it again turns it into
                    // a HashMap. If a level is missing it becomes null, and the next get throws
                    // NullPointerException, which the catch below absorbs.
                    HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    HashMap<String, Object> file = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("file")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    // The innermost "data" holds JSON as text, so it is turned into a string and
                    // parsed again. The result replaces the shared task map.
                    task = GsonFactory.getSingletonGson().fromJson(String.valueOf(file.get("data")), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    if (FileUtil.isFile(context.getFilesDir() + "/" + task.get("任务标题"))) {
                        fragments.add(new HomeThreeFragment());
                        if (binding.viewPager.getAdapter() != null) {
                            // Position 3 is where the appended page sits, after the three pages
                            // built in initActivity.
                            Objects.requireNonNull(binding.viewPager.getAdapter()).notifyItemInserted(3);
                        }
                        // This menu ID must match the case in the selection listener, so that a
                        // tap on this item routes to page 3.
                        binding.bottomNavigationView.getMenu().add(0, 1602965165, 0, "高级").setIcon(R.drawable.twotone_diamond_24);
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // The folders are created here only if all-files access is already granted. Otherwise the
        // same four folders are made in the permission callback inside getPermission.
        if (checkPermission()) {
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频/");
            FileUtil.makeDir(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/软件/");
        } else {
            getPermission();
        }

        //更新
        if (!String.valueOf(FirstActivity.config.get("最新版本")).equals("1.3.0") || !String.valueOf(FirstActivity.config.get("最新版本")).equals(getVersionName(context))) {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(String.valueOf(FirstActivity.config.get("更新标题"))).setMessage(String.valueOf(FirstActivity.config.get("更新内容"))).setPositiveButton(String.valueOf(FirstActivity.config.get("更新按钮一")), null).setNegativeButton(String.valueOf(FirstActivity.config.get("更新按钮二")), null).setNeutralButton(String.valueOf(FirstActivity.config.get("更新按钮三")), null).create();
            // The buttons can be fetched only after the dialog is shown. Replacing their click
            // listeners here also stops the default dismiss on tap.
            dialog.setOnShowListener(di -> {
                Button btYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btNo = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button btNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // String.valueOf turns a missing key into "null", which is not empty. So only a
                // key present with an empty value hides its button.
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮一")))) {
                    btYes.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮二")))) {
                    btNo.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮三")))) {
                    btNeutral.setVisibility(View.GONE);
                }
                // After a successful launch the dialog stays open. It is dismissed only when
                // parsing the link or starting the activity throws.
                btYes.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮一链接")));
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });
                btNo.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮二链接")));
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });
                btNeutral.setOnClickListener(v -> {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮三链接")));
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dialog.dismiss();
                    }
                });
            });
            dialog.show();
            // Applied after show. When "强制更新" equals "开启", back presses and outside taps no longer
            // close the dialog.
            dialog.setCancelable(!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启"));
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the task, instead of returning to an earlier
        // screen.
        finishAffinity();
    }

    private void getPermission() {
        // The button listeners are left null here and set in the show listener, so a tap does not
        // dismiss the dialog on its own.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("授权", null).setNegativeButton("取消", null).create();
        dialog.setTitle("储存权限");
        dialog.setMessage("尊敬的用户，本软件部分功能使用过程中需要申请 “储存权限” 后才能够正常运行，该权限仅用于常规的文件处理等操作，您可放心授权");
        dialog.setOnShowListener(di -> {
            Button btYes = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button btNo = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            btYes.setOnClickListener(v -> {
                dialog.dismiss();
                // Asks for all-files access. The callback reports whether every requested
                // permission was granted, and the four folders are created only in that case.
                XXPermissions.with(context).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request((permissions, all) -> {
                    if (all) {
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
            btNo.setOnClickListener(v -> dialog.dismiss());
        });
        dialog.show();
    }

    private boolean checkPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
        // True only when this single permission is granted.
        return XXPermissions.isGranted(this, permissions);
    }

    /**
     * Returns null when the package lookup fails, and that null makes the update check in
     * initActivity show its dialog.
     */
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String versionName = null;
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
