// Replacement for XXPermissions over Android's runtime permission API; special permissions are granted on their settings screens.
package com.hjq.permissions;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= 30 ? context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:manage_external_storage",
                        Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED : isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            case Permission.SYSTEM_ALERT_WINDOW:
                return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
            case Permission.POST_NOTIFICATIONS:
                if (Build.VERSION.SDK_INT < 33) return NotificationManagerCompat.from(context).areNotificationsEnabled();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) if (!isGranted(context, p)) return false;
        return true;
    }

    public static void startPermissionActivity(Context context, List<String> permissions) {
        context.startActivity(settings(context, permissions.get(0)));
    }

    /** Granted on a settings screen, not in the runtime dialog. */
    private static boolean special(String p) {
        return p.equals(Permission.SYSTEM_ALERT_WINDOW) || p.equals(Permission.MANAGE_EXTERNAL_STORAGE)
                || p.equals(Permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT < 33;
    }

    private static Intent settings(Context context, String p) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (p.equals(Permission.SYSTEM_ALERT_WINDOW) && Build.VERSION.SDK_INT >= 23)
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        if (p.equals(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= 30)
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Asks for the runtime permissions, then opens the settings screen of each special one, then reports. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        OnPermissionCallback callback;
        private final ArrayDeque<String> screens = new ArrayDeque<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            List<String> ask = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(requireContext(), p)) (special(p) ? screens : ask).add(p);
            }
            if (ask.isEmpty()) next();
            else requestPermissions(ask.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            next();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            next();
        }

        private void next() {
            if (!screens.isEmpty()) {
                startActivityForResult(settings(requireContext(), screens.poll()), 2);
                return;
            }
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String p : permissions) {
                boolean ok = isGranted(requireContext(), p);
                (ok ? granted : denied).add(p);
                never |= !ok && !special(p) && !shouldShowRequestPermissionRationale(p);
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
