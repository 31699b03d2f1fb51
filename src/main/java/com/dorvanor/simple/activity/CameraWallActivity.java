/*
 * Lets the user grant camera access and then open the system live-wallpaper picker preset to
 * CameraWallpaperService. The permission card is hidden at start when CAMERA is already granted,
 * or after a request grants it, and a permanent denial sends the user to the app's permission
 * settings. The set button checks the permission again before each launch and otherwise shows a
 * toast.
 */
package com.dorvanor.simple.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityCameraWallBinding;
import com.dorvanor.simple.service.CameraWallpaperService;
import com.dorvanor.simple.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class CameraWallActivity extends BaseActivity<ActivityCameraWallBinding> {

    @Override
    protected void initActivity(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("透明桌面");
        binding.ctl.setSubtitle("将手机摄像头设置成壁纸");

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.linear, 10);

        // Hides the permission card at start when access was granted earlier.
        if (XXPermissions.isGranted(this, Permission.CAMERA)) {
            binding.qxCard.setVisibility(View.GONE);
        }

        binding.qx.setOnClickListener(v -> XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted, which here
                        // means CAMERA alone.
                        if (all) {
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.qxCard.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the system will no longer show the request dialog, so
                        // the only remaining route is the settings screen that
                        // startPermissionActivity opens.
                        if (never) {
                            XXPermissions.startPermissionActivity(CameraWallActivity.this, permissions);
                        }
                    }
                }));

        binding.button1.setOnClickListener(v -> {
            // Checked again on every click, since the card can be ignored or the permission
            // revoked after the screen opened.
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                try {
                    // The extra names the service so the picker opens straight on its preview; a
                    // failed start, such as no activity handling this action, is caught and only
                    // logged.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, CameraWallpaperService.class));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(context, "请授予相关权限后才能够使用", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
