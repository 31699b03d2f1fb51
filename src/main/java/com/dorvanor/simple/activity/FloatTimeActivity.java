/*
 * Lets the user start and stop FloatingTimeService, which needs the permission to draw over other
 * apps. A card asking for that permission is hidden when it is already granted at start or once a
 * request grants it. The start and stop buttons check the permission again on each click, since it
 * can be withdrawn in system settings at any time.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityFloatTimeBinding;
import com.dorvanor.simple.service.FloatingTimeService;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class FloatTimeActivity extends BaseActivity<ActivityFloatTimeBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Dark status and navigation icons are used unless uiMode equals exactly night-yes
        // combined with the normal UI type. Any other uiMode value, such as night mode with a
        // different type bit, is treated as light.
        ImmersionBar.with(FloatTimeActivity.this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("悬浮时间");
        binding.ctl.setSubtitle("悬浮在屏幕上的时间");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        if (XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) {
            binding.qxCard.setVisibility(View.GONE);
        }

        // A grant of every requested permission hides the card with an animated transition. A
        // permanent denial opens the system permission page instead, and an ordinary denial does
        // nothing, so the card stays.
        binding.qx.setOnClickListener(v -> XXPermissions.with(this)
                .permission(Permission.SYSTEM_ALERT_WINDOW)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.qxCard.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions);
                        }
                    }
                }));


        binding.button1.setOnClickListener(v -> {
            if (XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) {
                // Calling startService while the service already runs creates no second instance;
                // Android delivers the intent to the running one.
                startService(new Intent(this, FloatingTimeService.class));
                Toast.makeText(context, "秒数框已经出现！可以拖动自动吸附边缘", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show();
            }
        });

        binding.button2.setOnClickListener(v -> {
            if (XXPermissions.isGranted(this, Permission.SYSTEM_ALERT_WINDOW)) {
                Intent intent = new Intent();
                intent.setClass(this, FloatingTimeService.class);
                // stopService has no effect when the service is not running, but the toast is
                // still shown.
                stopService(intent);
                Toast.makeText(context, "秒数框已隐藏", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
