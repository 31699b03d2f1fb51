package com.dorvanor.simple.utils;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

public class Utils {
    /**
     * 全局加载框。Dialog.dismiss() 在非主线程调用时会自行投递到主线程，工作线程里关闭也安全。
     */
    public static Dialog loadDialog;

    public static void LoadingDialog(Context context) {
        loadDialog = new MaterialAlertDialogBuilder(context).setView(R.layout.utils_dialog_loading).create();
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
    }

    public static void CopyDialog(Context context, String title, String text) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("复制", (dialog, which) -> {
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", text));
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static CharSequence paste(Context context) {
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? "" : clip.getItemAt(0).coerceToText(context);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 截取 src 中 start 之后到下一个 end 之前的文本；start 为空从头开始，end 为空截到末尾，找不到标记返回 ""。
     */
    public static String JieQu(Context context, String src, String start, String end) {
        int i = src.indexOf(start);
        if (i < 0) return "";
        i += start.length();
        int j = end.isEmpty() ? src.length() : src.indexOf(end, i);
        return j < 0 ? "" : src.substring(i, j);
    }

    /**
     * 以 PNG 保存到 外部存储根目录 + dir + name，返回绝对路径，失败返回 null。
     */
    public static String SaveImage(Context context, Bitmap bitmap, String dir, String name) {
        File file = new File(FileUtil.getExternalStorageDir() + dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ShapeAppearanceModel corners(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, dp2px(context, topLeft))
                .setTopRightCorner(CornerFamily.ROUNDED, dp2px(context, topRight))
                .setBottomRightCorner(CornerFamily.ROUNDED, dp2px(context, bottomRight))
                .setBottomLeftCorner(CornerFamily.ROUNDED, dp2px(context, bottomLeft))
                .build();
    }

    /**
     * 背景：填充色、描边宽度(dp)、阴影高度(dp)、描边色，四角圆角(dp)依次为左上、右上、右下、左下。
     */
    public static void setShape(Context context, View view, int color, int strokeWidth, int elevation, int strokeColor, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(corners(context, topLeft, topRight, bottomRight, bottomLeft));
        drawable.setFillColor(ColorStateList.valueOf(color));
        drawable.setStroke(dp2px(context, strokeWidth), strokeColor);
        view.setBackground(drawable);
        view.setElevation(dp2px(context, elevation));
    }

    /**
     * 卡片四角圆角(dp)：左上、右上、右下、左下。
     */
    public static void CardViewShape(Context context, MaterialCardView card, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        card.setShapeAppearanceModel(corners(context, topLeft, topRight, bottomRight, bottomLeft));
    }

    /**
     * 底部内边距 = 导航栏高度 + dp。
     */
    public static void setBottomViewPadding(View view, int dp) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + dp2px(v.getContext(), dp));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    public static boolean isVPNConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true;
        }
        return false;
    }

    /**
     * 桌面壁纸
     */
    public static Bitmap getHomeWallpaper(Context context) {
        return ((BitmapDrawable) WallpaperManager.getInstance(context).getDrawable()).getBitmap();
    }

    /**
     * 锁屏壁纸；未单独设置时锁屏显示的就是桌面壁纸。
     */
    public static Bitmap getLockWallpaper(Context context) throws IOException {
        ParcelFileDescriptor fd = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_LOCK);
        if (fd == null) return getHomeWallpaper(context);
        try (ParcelFileDescriptor f = fd) {
            return BitmapFactory.decodeFileDescriptor(f.getFileDescriptor());
        }
    }

    /**
     * 按 rid 取播放地址，加入下载列表（音频）。
     */
    public static void downMusic(Context context, String rid, View view) {
        LoadingDialog(context);
        OkHttpUtils.get().url("http://mobi.kuwo.cn/mobi.s?f=kuwo&q=" + new Shixin().shixin("orp=kuwo&p2p=1&type=convert_url2&format=mp3&rid=" + rid)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadDialog.dismiss();
                Snackbar.make(view, "加载失败", Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                loadDialog.dismiss();
                Aria.download(context)
                        .load(JieQu(context, response, "url=", "\n"))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField("音频")
                        .setFilePath(FileUtil.getExternalStorageDir() + "/" + context.getString(R.string.app_name) + "/音频/Audio-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp3")
                        .create();
                Snackbar.make(view, "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", v -> context.startActivity(new Intent(context, DownloadActivity.class)))
                        .show();
            }
        });
    }

    public static void joinQQGroup(Context context, String key) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key)));
        } catch (Exception e) {
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 视频首帧，在工作线程调用；取不到返回 null。
     */
    public static Bitmap getVideoThumbnail(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        if (size < 1048576) return df.format(size / 1024d) + "KB";
        if (size < 1073741824) return df.format(size / 1048576d) + "MB";
        return df.format(size / 1073741824d) + "GB";
    }

    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 毫秒 → mm:ss
     */
    public static String timeParse(long ms) {
        return String.format(Locale.CHINA, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static void removeViewFormParent(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static Bitmap pictureDrawable2Bitmap(PictureDrawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPicture(drawable.getPicture());
        return bitmap;
    }

    /**
     * 用其它应用打开文件（需清单中的 FileProvider，见 res/xml/utils_file_paths.xml）。
     */
    public static void openFileNew(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "打开方式"));
    }

    /**
     * 隐藏内容的任务说明。只告知任务（配置项“任务标题”），不创建解锁文件。
     */
    public static void ShiXin(Context context) {
        new MaterialAlertDialogBuilder(context)
                .setTitle("任务")
                .setMessage(String.valueOf(FirstActivity.config.get("任务标题")))
                .setPositiveButton("确定", null)
                .show();
    }
}
