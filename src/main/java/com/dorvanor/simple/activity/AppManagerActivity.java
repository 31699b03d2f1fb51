package com.dorvanor.simple.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.dorvanor.simple.adapter.AppManagerAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAppManagerBinding;
import com.dorvanor.simple.utils.Utils;
import com.dorvanor.simple.utils.appmanager.AppInfo;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

//软件管理：列出用户安装的软件，点击进入系统的应用信息页
public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        ArrayList<AppInfo> list = new ArrayList<>();
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                list.add(new AppInfo(getPackageManager(), info));
            }
        }
        binding.ctl.setTitle("软件管理");
        binding.ctl.setSubtitle("已安装" + list.size() + "个软件");
        AppManagerAdapter adapter = new AppManagerAdapter(list);
        adapter.setOnItemClickListener((view, item, position) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + item.getApplicationInfo().packageName))));
        binding.rv.setAdapter(adapter);
    }
}
