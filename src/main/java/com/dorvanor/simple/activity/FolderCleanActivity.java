package com.dorvanor.simple.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityFolderCleanBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderCleanActivity extends BaseActivity<ActivityFolderCleanBinding> {
    /** 扫描到的空文件夹，子文件夹排在父文件夹之前，按顺序删除即可 */
    private final List<File> folders = new ArrayList<>();

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("空文件夹清理");
        binding.ctl.setSubtitle("查找并删除手机存储中的空文件夹");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);

        binding.button1.setOnClickListener(v -> {
            Utils.LoadingDialog(context);
            new Thread(() -> {
                List<File> found = new ArrayList<>();
                scan(new File(FileUtil.getExternalStorageDir()), found);
                StringBuilder text = new StringBuilder("共找到 " + found.size() + " 个空文件夹\n");
                for (File file : found) {
                    text.append("\n").append(Utils.JieQu(context, file.getPath(), FileUtil.getExternalStorageDir(), ""));
                }
                runOnUiThread(() -> {
                    Utils.loadDialog.dismiss();
                    folders.clear();
                    folders.addAll(found);
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.textview.setText(text);
                });
            }).start();
        });

        binding.button2.setOnClickListener(v -> {
            if (folders.isEmpty()) {
                Toast.makeText(context, "没有可清理的空文件夹，请先扫描", Toast.LENGTH_SHORT).show();
                return;
            }
            int count = 0;
            for (File file : folders) {
                if (file.delete()) count++;
            }
            folders.clear();
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
            binding.textview.setText("已清理 " + count + " 个空文件夹");
            Toast.makeText(context, "清理完成", Toast.LENGTH_SHORT).show();
        });
    }

    /** 把 dir 下的空文件夹（只含空文件夹的也算）加入 found，返回 dir 本身是否为空 */
    private static boolean scan(File dir, List<File> found) {
        File[] files = dir.listFiles();
        if (files == null) return false;
        boolean empty = true;
        for (File file : files) {
            if (file.isDirectory() && scan(file, found)) found.add(file);
            else empty = false;
        }
        return empty;
    }
}
