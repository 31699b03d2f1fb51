package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.dorvanor.simple.R;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * 图片工具共用：工作线程处理图片，保存到 /<app_name>/图片/ 并扫描
 */
final class PictureTool {
    static <T> void work(Activity a, Supplier<T> job, Consumer<T> done) {
        Utils.LoadingDialog(a);
        new Thread(() -> {
            T t = job.get();
            a.runOnUiThread(() -> {
                Utils.loadDialog.dismiss();
                done.accept(t);
            });
        }).start();
    }

    static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    static int grey(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    static String dir(Activity a) {
        return "/" + a.getString(R.string.app_name) + "/图片/";
    }

    static String name(String suffix) {
        return "Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + suffix;
    }

    /** 多张图片依次命名为 Image-yyyy-MM-dd-HH-mm-ss-SSS-1.png … */
    static void save(Activity a, Bitmap... bitmaps) {
        Utils.LoadingDialog(a);
        new Thread(() -> {
            String[] paths = new String[bitmaps.length];
            for (int i = 0; i < bitmaps.length; i++) {
                paths[i] = Utils.SaveImage(a, bitmaps[i], dir(a), name(bitmaps.length > 1 ? "-" + (i + 1) + ".png" : ".png"));
                if (paths[i] == null) {
                    Utils.loadDialog.dismiss();
                    return;
                }
            }
            scan(a, paths);
        }).start();
    }

    static void write(Activity a, byte[] data, String suffix) {
        Utils.LoadingDialog(a);
        new Thread(() -> {
            File file = new File(FileUtil.getExternalStorageDir() + dir(a), name(suffix));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
                Utils.loadDialog.dismiss();
                return;
            }
            scan(a, file.getAbsolutePath());
        }).start();
    }

    private static void scan(Activity a, String... paths) {
        MediaScannerConnection.scanFile(a, paths, null, (path, uri) -> {
            a.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(uri));
            if (path.equals(paths[paths.length - 1])) {
                Utils.loadDialog.dismiss();
                a.runOnUiThread(() -> Toast.makeText(a, "已保存到：" + Utils.JieQu(a, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
            }
        });
    }
}
