/*
 * Shows one installed app per row: name, icon, version name, and the size of its package file,
 * read from disk on each bind and printed in KB or MB. All rows share one view type.
 */
package com.dorvanor.simple.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dorvanor.simple.base.BaseAdapter;
import com.dorvanor.simple.databinding.ItemAppManagerBinding;
import com.dorvanor.simple.utils.appmanager.AppInfo;

import java.io.File;
import java.util.ArrayList;

public class AppManagerAdapter extends BaseAdapter<AppInfo> {

    public AppManagerAdapter(ArrayList<AppInfo> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position, AppInfo appInfo) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemAppManagerBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AppInfo appInfo, int position, int viewType, ArrayList<AppInfo> data) {
        ItemAppManagerBinding binding = (ItemAppManagerBinding) viewBinding;
        binding.name.setText(appInfo.getAppName());
        binding.imgIcon.setImageDrawable(appInfo.getAppIcon());
        // sourceDir is the installed package file's path; File.length returns 0 if that file does
        // not exist, which prints "0KB".
        File file = new File(appInfo.getApplicationInfo().sourceDir);
        String size;
        // The threshold and both texts use 1024: 5,242,880 bytes gives "5.0MB",
        // while 1,024,999 bytes gives "1000KB".
        if (file.length() / 1024 >= 1024) {
            // String.format uses the default locale, so the decimal mark may be a comma, as in
            // "5,0MB".
            size = String.format("%.1f", file.length() / 1048576.0) + "MB";
        } else {
            // Integer division truncates, so 1,500 bytes shows "1KB".
            size = file.length() / 1024 + "KB";
        }
        binding.size.setText(size);
        binding.versionName.setText(appInfo.getVersionName());
    }
}
