/*
 * Shows an error report passed in the "error" intent extra and exits the whole task on back. When
 * the report contains "启动失败", it also opens a download page in an external viewer, and the
 * floating button opens a chat link. Both launches catch the exception that is thrown when no app
 * handles the intent.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityDebugBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class DebugActivity extends BaseActivity<ActivityDebugBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("程序出错");
        binding.ctl.setSubtitle("请截图后联系开发者");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // Keeps the button 20dp from each edge and also lifts it by the bottom system inset, so it
        // stays above the navigation bar. The insets are returned as they were passed in.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (v, insets, padding) -> {
            ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).setMargins((int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (int) ViewUtils.dpToPx(context, 20), (insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20)));
            return insets;
        });
        binding.text.setText(getIntent().getStringExtra("error"));
        // The "error" extra is required; if it is missing, requireNonNull throws here.
        if (Objects.requireNonNull(getIntent().getStringExtra("error")).contains("启动失败")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://download.example/simple"));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        binding.fab.setOnClickListener(view -> {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + "123456789" + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one that share its affinity, so
        // back leaves the app instead of returning to the screen that failed.
        finishAffinity();
    }
}
