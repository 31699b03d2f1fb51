/*
 * Turns the label of a tapped built-in list item into the action behind it, all inside one static
 * method that tests the label against a long run of separate if blocks. Most blocks start a screen
 * with an explicit Intent. Others open an input dialog whose confirm button checks the field
 * before starting a screen or a URI, save a wallpaper on a worker thread, or fetch text over HTTP
 * and show it in Utils.CopyDialog. Five blocks first check for a file named by
 * FirstActivity.config in the app's files directory and call Utils.ShiXin when it is missing. No
 * block returns and none uses else, so a label that holds several keys runs every matching block
 * in source order.
 */
package com.dorvanor.simple.click;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.SniffActivity;
import com.dorvanor.simple.activity.AbbreviationActivity;
import com.dorvanor.simple.activity.AppManagerActivity;
import com.dorvanor.simple.activity.AppSearchActivity;
import com.dorvanor.simple.activity.AtlasParseActivity;
import com.dorvanor.simple.activity.AvatarActivity;
import com.dorvanor.simple.activity.AvatarMakeActivity;
import com.dorvanor.simple.activity.AvatarOneActivity;
import com.dorvanor.simple.activity.Base64Activity;
import com.dorvanor.simple.activity.BeautyVideoActivity;
import com.dorvanor.simple.activity.BilibiliCoverActivity;
import com.dorvanor.simple.activity.BrainsActivity;
import com.dorvanor.simple.activity.BuyerWelfareActivity;
import com.dorvanor.simple.activity.CameraWallActivity;
import com.dorvanor.simple.activity.CompassActivity;
import com.dorvanor.simple.activity.DayReadActivity;
import com.dorvanor.simple.activity.DecibelActivity;
import com.dorvanor.simple.activity.DictionaryActivity;
import com.dorvanor.simple.activity.DiskSearchActivity;
import com.dorvanor.simple.activity.DrawActivity;
import com.dorvanor.simple.activity.ExpressActivity;
import com.dorvanor.simple.activity.ExtractAudioActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.FloatTimeActivity;
import com.dorvanor.simple.activity.FolderCleanActivity;
import com.dorvanor.simple.activity.FontSizeActivity;
import com.dorvanor.simple.activity.GameSearchActivity;
import com.dorvanor.simple.activity.HistoryActivity;
import com.dorvanor.simple.activity.HotSearchActivity;
import com.dorvanor.simple.activity.IconSearchActivity;
import com.dorvanor.simple.activity.IdCardActivity;
import com.dorvanor.simple.activity.IdiomActivity;
import com.dorvanor.simple.activity.IptvActivity;
import com.dorvanor.simple.activity.JsonFormatActivity;
import com.dorvanor.simple.activity.LanzouActivity;
import com.dorvanor.simple.activity.LanzouUrlActivity;
import com.dorvanor.simple.activity.LedActivity;
import com.dorvanor.simple.activity.LengthActivity;
import com.dorvanor.simple.activity.LevelActivity;
import com.dorvanor.simple.activity.LrcSearchActivity;
import com.dorvanor.simple.activity.LuckyWheelActivity;
import com.dorvanor.simple.activity.MiniEnglishActivity;
import com.dorvanor.simple.activity.MorseActivity;
import com.dorvanor.simple.activity.NewsActivity;
import com.dorvanor.simple.activity.PhoneAttributionActivity;
import com.dorvanor.simple.activity.PianoActivity;
import com.dorvanor.simple.activity.PictureBingActivity;
import com.dorvanor.simple.activity.PictureClarityActivity;
import com.dorvanor.simple.activity.PictureColorActivity;
import com.dorvanor.simple.activity.PictureColorMakeActivity;
import com.dorvanor.simple.activity.PictureCompressActivity;
import com.dorvanor.simple.activity.PictureGreyActivity;
import com.dorvanor.simple.activity.PictureHideActivity;
import com.dorvanor.simple.activity.PictureNineActivity;
import com.dorvanor.simple.activity.PictureSketchActivity;
import com.dorvanor.simple.activity.PictureTextActivity;
import com.dorvanor.simple.activity.PictureUrlActivity;
import com.dorvanor.simple.activity.PictureWaterActivity;
import com.dorvanor.simple.activity.PlacardActivity;
import com.dorvanor.simple.activity.ProtractorActivity;
import com.dorvanor.simple.activity.QqBindActivity;
import com.dorvanor.simple.activity.RandomActivity;
import com.dorvanor.simple.activity.Rc4Activity;
import com.dorvanor.simple.activity.RelationActivity;
import com.dorvanor.simple.activity.RubbishActivity;
import com.dorvanor.simple.activity.RulerActivity;
import com.dorvanor.simple.activity.ScreenActivity;
import com.dorvanor.simple.activity.SearchPictureActivity;
import com.dorvanor.simple.activity.SgameImageActivity;
import com.dorvanor.simple.activity.SgameInfoActivity;
import com.dorvanor.simple.activity.SgameQueryActivity;
import com.dorvanor.simple.activity.ShixinActivity;
import com.dorvanor.simple.activity.ShixinVideoActivity;
import com.dorvanor.simple.activity.ShortVideoActivity;
import com.dorvanor.simple.activity.ShortVideoTestActivity;
import com.dorvanor.simple.activity.SpecialTextActivity;
import com.dorvanor.simple.activity.StickerSearchActivity;
import com.dorvanor.simple.activity.TextReplaceActivity;
import com.dorvanor.simple.activity.TimeActivity;
import com.dorvanor.simple.activity.TranslationActivity;
import com.dorvanor.simple.activity.VideoParseActivity;
import com.dorvanor.simple.activity.VolumeActivity;
import com.dorvanor.simple.activity.WallpaperOneActivity;
import com.dorvanor.simple.activity.WallpaperSearchActivity;
import com.dorvanor.simple.activity.WebCodeActivity;
import com.dorvanor.simple.activity.WechatCoverActivity;
import com.dorvanor.simple.activity.WordBoardActivity;
import com.dorvanor.simple.databinding.DialogEditBinding;
import com.dorvanor.simple.hide.chiguawang.Cgw1Activity;
import com.dorvanor.simple.hide.wowoshequ.WwsqActivity;
import com.dorvanor.simple.hide.xiangjiao.XjActivity;
import com.dorvanor.simple.utils.DeviceInfoUtils;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds no state; callers pass the Context that owns the dialogs and the label text of the tapped
 * item. That context has to be an Activity for the wallpaper branch, which casts it for
 * runOnUiThread. The plain startActivity calls add no FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when starting from a context that is not an Activity.
 */
public class ItemOnClick {

    /**
     * 内置列表项点击方法
     *
     * @param context  上下文
     * @param listName 将要启动的目标
     */
    public static void item(Context context, String listName) {

        //根据字符串类型匹配
        if (listName.equals("直播")) {
            // Gate shared by the first five entries: the file name is the value stored under 任务标题
            // in FirstActivity.config, joined to the app's private files directory. If the file
            // exists the screen opens at once; otherwise control passes to Utils.ShiXin and no
            // screen starts here. If the key is absent, Java string concatenation turns null into
            // the text null, so the check looks for a file named null.
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                context.startActivity(new Intent(context, ShixinActivity.class));
            } else {
                Utils.ShiXin(context);
            }
        }

        // Exact match, unlike most tests below, so a label such as 美女短视频 that only contains 视频
        // skips this gate and reaches only its own branch further down.
        if (listName.equals("视频")) {
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                context.startActivity(new Intent(context, ShixinVideoActivity.class));
            } else {
                Utils.ShiXin(context);
            }
        }

        // From here the gated entries use contains, so any label that includes the key passes,
        // even with extra text around it, and still goes through the same file check and ShiXin
        // fallback.
        if (listName.contains("窝窝")) {
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                context.startActivity(new Intent(context, WwsqActivity.class));
            } else {
                Utils.ShiXin(context);
            }
        }

        // Same gate and fallback as the 窝窝 entry, keyed on any label containing 香蕉.
        if (listName.contains("香蕉")) {
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                context.startActivity(new Intent(context, XjActivity.class));
            } else {
                Utils.ShiXin(context);
            }
        }

        // Same gate and fallback again, keyed on any label containing 吃瓜.
        if (listName.contains("吃瓜")) {
            if (FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
                context.startActivity(new Intent(context, Cgw1Activity.class));
            } else {
                Utils.ShiXin(context);
            }
        }

        // Asks for a web address and hands the typed text, unchanged, to SniffActivity as the url
        // extra; the only check is that the field is not empty.
        if (listName.contains("资源嗅探")) {

            // A fresh binding is inflated on every tap, so each dialog starts with an empty field
            // and no error left over from a previous one; it is final so the listeners below can
            // capture it.
            final DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));

            //创建对话框生成器
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .create();

            //设置对话框标题
            dialog.setTitle("资源嗅探");

            //设置对话框说明文本
            dialog.setMessage("嗅探网页中的图片、视频、音频等资源文件");

            //设置对话框视图
            dialog.setView(dialogEditBinding.getRoot());

            //设置输入框提示
            dialogEditBinding.textInputLayout.setHint("请输入网站链接");

            //设置输入框出错时处理
            dialogEditBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                // Any edit hides the error that an empty submit turned on, so the message
                // disappears as soon as the user starts typing again.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    dialogEditBinding.textInputLayout.setErrorEnabled(false);
                }

                // Required by the TextWatcher interface; only onTextChanged does work.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable e) {
                }
            });

            //对话框显示监听器
            dialog.setOnShowListener(di -> {
                //确定按钮
                Button btn_determine = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                //取消按钮
                Button btn_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                //设置确定按钮点击监听器
                btn_determine.setOnClickListener(view -> {
                    //判断输入是否为空
                    if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                        //显示错误
                        dialogEditBinding.textInputLayout.setError("输入不能为空");
                        // The dialog stays open on empty input because this handler replaces the
                        // button's default one after show, so no automatic dismiss happens.
                        // getButton only returns the buttons once the dialog is shown, which is
                        // why the wiring sits in the OnShowListener. A listener passed to the
                        // builder would dismiss the dialog after every click, empty or not.
                        dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    } else {
                        //隐藏对话框
                        dialog.dismiss();
                        //跳转资源嗅探界面
                        context.startActivity(new Intent(context, SniffActivity.class).putExtra("url", String.valueOf(dialogEditBinding.textInputEditText.getText())));
                    }
                });
                //设置取消按钮点击监听器
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
            });

            //显示对话框
            dialog.show();
        }

        // Exact label only; a label that merely contains 音乐搜索 does nothing here.
        if (listName.equals("音乐搜索")) {
            context.startActivity(new Intent(context, MusicActivity.class));
        }

        // From here most entries are one-to-one: a label containing the key starts the matching
        // screen with an explicit Intent and no extras.
        if (listName.contains("特殊文本生成")) {
            context.startActivity(new Intent(context, SpecialTextActivity.class));
        }

        if (listName.contains("Json格式化")) {
            context.startActivity(new Intent(context, JsonFormatActivity.class));
        }

        if (listName.contains("B站封面提取")) {
            context.startActivity(new Intent(context, BilibiliCoverActivity.class));
        }

        if (listName.contains("手机号归属地查询")) {
            context.startActivity(new Intent(context, PhoneAttributionActivity.class));
        }

        // Matches any label containing 字典. The label 成语词典 does not contain that pair, so the idiom
        // entry below starts only IdiomActivity.
        if (listName.contains("字典")) {
            context.startActivity(new Intent(context, DictionaryActivity.class));
        }

        if (listName.contains("成语词典")) {
            context.startActivity(new Intent(context, IdiomActivity.class));
        }

        if (listName.contains("微信文章封面获取")) {
            context.startActivity(new Intent(context, WechatCoverActivity.class));
        }

        if (listName.contains("悬浮时间")) {
            context.startActivity(new Intent(context, FloatTimeActivity.class));
        }

        if (listName.contains("空文件夹清理")) {
            context.startActivity(new Intent(context, FolderCleanActivity.class));
        }

        if (listName.contains("美女短视频")) {
            context.startActivity(new Intent(context, BeautyVideoActivity.class));
        }

        if (listName.contains("歌词搜索")) {
            context.startActivity(new Intent(context, LrcSearchActivity.class));
        }

        if (listName.contains("身份证归属地")) {
            context.startActivity(new Intent(context, IdCardActivity.class));
        }

        // Either key reaches the same screen, so both 短视频去水印 and 短视频解析 open ShortVideoActivity.
        if (listName.contains("短视频去水印") || listName.contains("短视频解析")) {
            context.startActivity(new Intent(context, ShortVideoActivity.class));
        }

        if (listName.contains("刻度尺")) {
            context.startActivity(new Intent(context, RulerActivity.class));
        }

        if (listName.contains("每日早报")) {
            context.startActivity(new Intent(context, NewsActivity.class));
        }

        if (listName.contains("历史上的今天")) {
            context.startActivity(new Intent(context, HistoryActivity.class));
        }

        if (listName.contains("简易画板")) {
            context.startActivity(new Intent(context, DrawActivity.class));
        }

        if (listName.contains("指南针")) {
            context.startActivity(new Intent(context, CompassActivity.class));
        }

        if (listName.contains("水平仪")) {
            context.startActivity(new Intent(context, LevelActivity.class));
        }

        if (listName.contains("量角器")) {
            context.startActivity(new Intent(context, ProtractorActivity.class));
        }

        if (listName.contains("分贝仪")) {
            context.startActivity(new Intent(context, DecibelActivity.class));
        }

        if (listName.contains("跑马灯")) {
            context.startActivity(new Intent(context, LedActivity.class));
        }

        if (listName.contains("时间屏幕")) {
            context.startActivity(new Intent(context, TimeActivity.class));
        }

        if (listName.contains("翻译")) {
            context.startActivity(new Intent(context, TranslationActivity.class));
        }

        if (listName.contains("每日一文")) {
            context.startActivity(new Intent(context, DayReadActivity.class));
        }

        // A label of exactly 电视直播 fails the equals test for 直播 at the top and passes only this
        // one, so it opens IptvActivity without the file gate.
        if (listName.contains("电视直播")) {
            context.startActivity(new Intent(context, IptvActivity.class));
        }

        if (listName.contains("热搜榜单")) {
            context.startActivity(new Intent(context, HotSearchActivity.class));
        }

        if (listName.contains("打字板")) {
            context.startActivity(new Intent(context, WordBoardActivity.class));
        }

        if (listName.contains("蓝奏云软件库")) {
            context.startActivity(new Intent(context, LanzouActivity.class));
        }

        if (listName.contains("透明桌面")) {
            context.startActivity(new Intent(context, CameraWallActivity.class));
        }

        if (listName.contains("字体大小")) {
            context.startActivity(new Intent(context, FontSizeActivity.class));
        }

        if (listName.contains("屏幕坏点检测")) {
            context.startActivity(new Intent(context, ScreenActivity.class));
        }

        if (listName.contains("软件管理")) {
            context.startActivity(new Intent(context, AppManagerActivity.class));
        }

        // Lets the user pick the home or the lock-screen wallpaper and saves it as a PNG through
        // Utils.SaveImage into a folder named after the app with a 图片 subfolder. Pressing 提取
        // closes the dialog as usual; 取消 only closes it.
        if (listName.contains("提取手机壁纸")) {
            //选项数组
            final CharSequence[] choiceItems = {"提取桌面壁纸", "提取锁屏壁纸"};
            //构建对话框
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("提取", (di, i) -> {
                        //获取选中项
                        int position = ((AlertDialog) di).getListView().getCheckedItemPosition();
                        //校验
                        if (position != -1) {
                            //显示加载对话框
                            Utils.LoadingDialog(context);
                            //判断
                            if (position == 0) {
                                // Reading and writing the bitmap runs on a worker thread so the UI
                                // thread stays free to draw the loading dialog opened just before.
                                // The list starts with item 0 checked (see setSingleChoiceItems
                                // below), so position is -1 only if no item is checked; then
                                // neither the loading dialog nor a thread starts.
                                new Thread(() -> {
                                    // Results leave this thread in two ways. With a saved path,
                                    // the file is scanned; when the scan completes, its content
                                    // Uri is broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE, the
                                    // loading dialog closes, and a toast shows the location that
                                    // Utils.JieQu derives from the path and the external storage
                                    // directory. A null path skips the scan and only closes the
                                    // loading dialog, with no message.
                                    try {
                                        //保存图片
                                        String path = Utils.SaveImage(context, Utils.getHomeWallpaper(context), "/" + context.getString(R.string.app_name) + "/图片/", "桌面壁纸.png");
                                        //检验
                                        if (path != null) {
                                            //扫描指定文件
                                            MediaScannerConnection.scanFile(context, new String[]{path}, null, (filePath, uri) -> {
                                                //发送广播通知更新数据库
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                //设置文件Uri
                                                intent.setData(uri);
                                                //发送
                                                context.sendBroadcast(intent);
                                                //取消对话框
                                                Utils.loadDialog.dismiss();
                                                //成功信息提示
                                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                                            });
                                        } else {
                                            //取消对话框
                                            Utils.loadDialog.dismiss();
                                        }
                                    } catch (final Exception e) {
                                        // Any exception while getting, saving or scanning ends
                                        // here: the loading dialog is closed and a 保存失败 toast is
                                        // posted to the UI thread, which again needs context to be
                                        // an Activity.
                                        e.printStackTrace();
                                        //取消对话框
                                        Utils.loadDialog.dismiss();
                                        //失败信息提示
                                        ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
                                    }
                                }).start();
                            }
                            // Same flow for the lock-screen wallpaper through getLockWallpaper,
                            // saved as 锁屏壁纸.png. The two position checks are exclusive, so only
                            // one thread starts per click.
                            if (position == 1) {
                                new Thread(() -> {
                                    try {
                                        //保存图片
                                        String path = Utils.SaveImage(context, Utils.getLockWallpaper(context), "/" + context.getString(R.string.app_name) + "/图片/", "锁屏壁纸.png");
                                        //检验
                                        if (path != null) {
                                            //扫描指定文件
                                            MediaScannerConnection.scanFile(context, new String[]{path}, null, (filePath, uri) -> {
                                                //发送广播通知更新数据库
                                                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                //设置文件Uri
                                                intent.setData(uri);
                                                //发送
                                                context.sendBroadcast(intent);
                                                //取消对话框
                                                Utils.loadDialog.dismiss();
                                                //成功信息提示
                                                ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "已保存到：" + Utils.JieQu(context, path, FileUtil.getExternalStorageDir(), ""), Toast.LENGTH_SHORT).show());
                                            });
                                        } else {
                                            //取消对话框
                                            Utils.loadDialog.dismiss();
                                        }
                                    } catch (final Exception e) {
                                        e.printStackTrace();
                                        //取消对话框
                                        Utils.loadDialog.dismiss();
                                        //失败信息提示
                                        ((Activity) context).runOnUiThread(() -> Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show());
                                    }
                                }).start();
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    //设置对话框选项和初始选中位置
                    .setSingleChoiceItems(choiceItems, 0, null)
                    //创建
                    .create();
            //设置对话框标题
            dialog.setTitle("提取壁纸");
            //显示对话框
            dialog.show();
        }

        // Shows the text from DeviceInfoUtils.getDeviceAllInfo in the shared copy dialog; nothing
        // is fetched over the network.
        if (listName.contains("设备信息")) {
            Utils.CopyDialog(context, "设备信息", DeviceInfoUtils.getDeviceAllInfo(context));
        }

        if (listName.contains("系统界面调节")) {
            // On a device whose system UI lacks this activity, or does not let other apps start
            // it, startActivity throws; the catch only prints the trace, so the tap then shows
            // nothing.
            try {
                // Targets an explicit component in the system UI package. The variable named
                // action holds the class name passed as the second ComponentName argument, not an
                // intent action.
                Intent intent = new Intent();
                String action = "com.android.systemui.DemoMode";
                String pekage = "com.android.systemui";
                intent.setComponent(new ComponentName(pekage, action));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The picture tools from here to 图片压缩 each start a single screen with no extras; none
        // reads a result back in this method.
        if (listName.contains("头像加壳")) {
            context.startActivity(new Intent(context, AvatarMakeActivity.class));
        }

        if (listName.contains("图片清晰度提升")) {
            context.startActivity(new Intent(context, PictureClarityActivity.class));
        }

        if (listName.contains("图片加水印")) {
            context.startActivity(new Intent(context, PictureWaterActivity.class));
        }

        if (listName.contains("九宫格切图")) {
            context.startActivity(new Intent(context, PictureNineActivity.class));
        }

        if (listName.contains("图片转素描")) {
            context.startActivity(new Intent(context, PictureSketchActivity.class));
        }

        // 壁纸大全 and 壁纸搜索 share no full key, so a label naming either starts only its own wallpaper
        // screen.
        if (listName.contains("壁纸大全")) {
            context.startActivity(new Intent(context, WallpaperOneActivity.class));
        }

        if (listName.contains("头像大全")) {
            context.startActivity(new Intent(context, AvatarOneActivity.class));
        }

        if (listName.contains("我要个性网")) {
            context.startActivity(new Intent(context, AvatarActivity.class));
        }

        if (listName.contains("图片转链接")) {
            context.startActivity(new Intent(context, PictureUrlActivity.class));
        }

        if (listName.contains("图片取色")) {
            context.startActivity(new Intent(context, PictureColorActivity.class));
        }

        if (listName.contains("隐藏图制作")) {
            context.startActivity(new Intent(context, PictureHideActivity.class));
        }

        if (listName.contains("纯色图制作")) {
            context.startActivity(new Intent(context, PictureColorMakeActivity.class));
        }

        if (listName.contains("王者荣耀图集")) {
            context.startActivity(new Intent(context, SgameImageActivity.class));
        }

        if (listName.contains("以图搜图")) {
            context.startActivity(new Intent(context, SearchPictureActivity.class));
        }

        if (listName.contains("王者一图识英雄")) {
            context.startActivity(new Intent(context, SgameInfoActivity.class));
        }

        if (listName.contains("买家秀")) {
            context.startActivity(new Intent(context, BuyerWelfareActivity.class));
        }

        if (listName.contains("图片黑白化")) {
            context.startActivity(new Intent(context, PictureGreyActivity.class));
        }

        if (listName.contains("图片文字化")) {
            context.startActivity(new Intent(context, PictureTextActivity.class));
        }

        if (listName.contains("Bing每日一图")) {
            context.startActivity(new Intent(context, PictureBingActivity.class));
        }

        if (listName.contains("小人举牌生成")) {
            context.startActivity(new Intent(context, PlacardActivity.class));
        }

        if (listName.contains("图片压缩")) {
            context.startActivity(new Intent(context, PictureCompressActivity.class));
        }

        if (listName.contains("Q绑查询111")) {
            context.startActivity(new Intent(context, QqBindActivity.class));
        }

        // The search entries that follow are likewise one-to-one; any query input is collected
        // inside the started screen, not here.
        if (listName.contains("软件搜索")) {
            context.startActivity(new Intent(context, AppSearchActivity.class));
        }

        if (listName.contains("网盘搜索")) {
            context.startActivity(new Intent(context, DiskSearchActivity.class));
        }

        if (listName.contains("图标库搜索")) {
            context.startActivity(new Intent(context, IconSearchActivity.class));
        }

        if (listName.contains("表情包")) {
            context.startActivity(new Intent(context, StickerSearchActivity.class));
        }

        if (listName.contains("壁纸搜索")) {
            context.startActivity(new Intent(context, WallpaperSearchActivity.class));
        }

        if (listName.contains("拼音缩写")) {
            context.startActivity(new Intent(context, AbbreviationActivity.class));
        }

        if (listName.contains("战力查询")) {
            context.startActivity(new Intent(context, SgameQueryActivity.class));
        }

        if (listName.contains("垃圾分类")) {
            context.startActivity(new Intent(context, RubbishActivity.class));
        }

        if (listName.contains("小霸王游戏")) {
            context.startActivity(new Intent(context, GameSearchActivity.class));
        }

        if (listName.contains("快递查询")) {
            context.startActivity(new Intent(context, ExpressActivity.class));
        }

        if (listName.contains("图集作品")) {
            context.startActivity(new Intent(context, AtlasParseActivity.class));
        }

        if (listName.contains("提取音频")) {
            context.startActivity(new Intent(context, ExtractAudioActivity.class));
        }

        if (listName.contains("蓝奏云直链提取")) {
            context.startActivity(new Intent(context, LanzouUrlActivity.class));
        }

        if (listName.contains("影视解析")) {
            context.startActivity(new Intent(context, VideoParseActivity.class));
        }

        if (listName.contains("快手作品解析")) {
            context.startActivity(new Intent(context, ShortVideoTestActivity.class));
        }

        // Network entries are skipped entirely while Utils.isVPNConnected reports a VPN: no
        // loading dialog, request or message appears then. Otherwise the loading dialog is shown
        // first, then an asynchronous GET goes out with the WebView default user agent, and both
        // callbacks close Utils.loadDialog.
        if (listName.contains("舔狗日记") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://api.oick.cn/api/dog")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        // On failure the loading dialog closes and nothing else is shown, so the
                        // tap ends without any message.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                        }

                        // The body is shown exactly as received, without parsing, so any JSON or
                        // markup around the text appears as is.
                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            //显示复制对话框
                            Utils.CopyDialog(context, "舔狗日记", response);
                        }
                    });
        }

        // Same VPN check and request pattern as above, but the body is parsed as JSON before
        // display.
        if (listName.contains("疯狂星期四") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://api.shadiao.pro/kfc")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                        }

                        // The loading dialog closes before parsing, so it is gone even when
                        // parsing fails below.
                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            //显示复制对话框
                            try {
                                //反序列化Map
                                Map<?, ?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                //取data值反序列化Map
                                Map<?, ?> data = map == null ? null : GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // The text is reached in two steps: the top-level object is parsed
                                // into a map, its data value is written back to JSON with toJson
                                // and parsed again into a map. For a body {"data":{"text":"abc"}}
                                // the dialog shows abc. If data is missing, toJson(null) gives
                                // JSON null and fromJson returns null, so no dialog appears; a
                                // missing text key shows the word null through String.valueOf.
                                if (data != null) {
                                    Utils.CopyDialog(context, "疯狂星期四", String.valueOf(data.get("text")));
                                }
                            } catch (JsonSyntaxException e) {
                                // A body that is not valid JSON lands here; only a stack trace is
                                // printed and no dialog appears.
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // Same raw-text flow as 舔狗日记. The keys 随机笑话① and 随机笑话② differ in their last character, so
        // each label triggers only its own request.
        if (listName.contains("随机笑话①") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://api.vvhan.com/api/text/joke")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        // Failure closes the loading dialog and shows nothing, as in the other
                        // raw-text entries.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                        }

                        // The body is passed to the copy dialog without parsing.
                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            //显示复制对话框
                            Utils.CopyDialog(context, "随机笑话①", response);
                        }
                    });
        }

        // Uses the same two-step data.text extraction as 疯狂星期四, so the same null and missing-key
        // cases apply.
        if (listName.contains("随机笑话②") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://api.kit9.cn/api/random_word/api.php")
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            // Parsing starts only after the loading dialog is closed, so a bad
                            // body leaves no dialog on screen.
                            try {
                                //反序列化Map
                                Map<?, ?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                //取data值反序列化Map
                                Map<?, ?> data = map == null ? null : GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                //显示复制对话框
                                if (data != null) {
                                    Utils.CopyDialog(context, "随机笑话②", String.valueOf(data.get("text")));
                                }
                            } catch (JsonSyntaxException e) {
                                // An invalid JSON body only prints a trace; the user sees nothing.
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // Sends no User-Agent header, unlike the four requests above.
        if (listName.contains("我在人间凑数的日子") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://v2.api-m.com/api/renjian")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            // Here the top-level data value is used directly, with no second
                            // parse.
                            try {
                                //反序列化Map
                                Map<?, ?> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                //显示复制对话框
                                if (map != null) {
                                    // data is printed with String.valueOf: a body {"data":"hello"}
                                    // shows hello, a missing data key shows null, and a nested
                                    // object shows in map form such as {k=v}.
                                    Utils.CopyDialog(context, "我在人间凑数的日子", String.valueOf(map.get("data")));
                                }
                            } catch (JsonSyntaxException e) {
                                // A body that is not valid JSON ends here with only a printed
                                // trace.
                                e.printStackTrace();
                            }
                        }
                    });
        }

        // No User-Agent header either; the body is treated as HTML rather than JSON.
        if (listName.contains("神回复") && !Utils.isVPNConnected(context)) {
            //显示加载对话框
            Utils.LoadingDialog(context);
            //发起GET请求
            OkHttpUtils.get()
                    .url("https://v.api.aa1.cn/api/api-wenan-shenhuifu/index.php?aa1=text")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //关闭加载对话框
                            Utils.loadDialog.dismiss();
                            // Unlike the other network entries, a failure is reported: the
                            // exception's toString text goes into the copy dialog.
                            Utils.CopyDialog(context, "", e.toString());
                        }

                        // The body is rendered by HtmlCompat.fromHtml with the flag value given
                        // here and turned back into plain text with String.valueOf. The replace
                        // then works on that rendered text, so only <br> sequences still present
                        // as literal text after rendering become blank lines.
                        @Override
                        public void onResponse(String response, int id) {
                            //取消加载对话框
                            Utils.loadDialog.dismiss();
                            //显示复制对话框
                            Utils.CopyDialog(context, "神回复", String.valueOf(HtmlCompat.fromHtml(response, 63)).replace("<br>", "\n\n"));
                        }
                    });
        }

        // The text tools from here to 体积单位换算 each start one screen, with no network or dialog work
        // in this method.
        if (listName.contains("脑筋急转弯")) {
            context.startActivity(new Intent(context, BrainsActivity.class));
        }

        if (listName.contains("网页获源")) {
            context.startActivity(new Intent(context, WebCodeActivity.class));
        }

        if (listName.contains("文本替换")) {
            context.startActivity(new Intent(context, TextReplaceActivity.class));
        }

        if (listName.contains("摩斯电码")) {
            context.startActivity(new Intent(context, MorseActivity.class));
        }

        if (listName.contains("RC4加解密")) {
            context.startActivity(new Intent(context, Rc4Activity.class));
        }

        if (listName.contains("Base64加解密")) {
            context.startActivity(new Intent(context, Base64Activity.class));
        }

        if (listName.contains("迷你英文")) {
            context.startActivity(new Intent(context, MiniEnglishActivity.class));
        }

        if (listName.contains("长度单位换算")) {
            context.startActivity(new Intent(context, LengthActivity.class));
        }

        if (listName.contains("体积单位换算")) {
            context.startActivity(new Intent(context, VolumeActivity.class));
        }

        // Exact label. Asks for a number and, on confirm, puts the digits into an mqqwpa chat URI
        // opened with ACTION_VIEW, so whichever installed app handles that scheme receives it.
        if (listName.equals("QQ临时会话")) {

            // A fresh binding per tap, as in the 资源嗅探 dialog; the number input type set below
            // applies only to this instance.
            final DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));

            //创建对话框生成器
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .create();

            //设置对话框标题
            dialog.setTitle("QQ临时会话");

            //设置对话框说明文本
            dialog.setMessage("此功能仅适用于已开启临时会话权限的QQ");

            //设置对话框视图
            dialog.setView(dialogEditBinding.getRoot());

            //设置输入框提示
            dialogEditBinding.textInputLayout.setHint("请输入QQ帐号");

            //设置输入框输入类型为数字
            dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            //设置输入框出错时处理
            dialogEditBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                // Clears the error on any edit, the same as the other input dialogs.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    dialogEditBinding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable e) {
                }
            });

            //对话框显示监听器
            dialog.setOnShowListener(di -> {
                //确定按钮
                Button btn_determine = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                //取消按钮
                Button btn_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                //设置确定按钮点击监听器
                btn_determine.setOnClickListener(view -> {
                    //判断输入是否为空
                    if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                        //显示错误
                        dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                        // Confirm follows the same keep-open rule as the 资源嗅探 dialog. Entering
                        // 12345 builds a URI with uin=12345; the number input type only limits the
                        // keyboard, and no length or range check runs before use.
                        dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    } else {
                        //隐藏对话框
                        dialog.dismiss();
                        //跳转Qq
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + dialogEditBinding.textInputEditText.getText() + "&version=1")));
                    }
                });
                //设置取消按钮点击监听器
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
            });

            //显示对话框
            dialog.show();
        }

        // Exact label. Same dialog pattern; the number goes into an mqqapi card URI with
        // card_type=person.
        if (listName.equals("搜索隐藏QQ")) {

            final DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));

            //创建对话框生成器
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .create();

            //设置对话框标题
            dialog.setTitle("搜索隐藏QQ");

            //设置对话框说明文本
            dialog.setMessage("查找那些存在但无法搜索到的QQ号");

            //设置对话框视图
            dialog.setView(dialogEditBinding.getRoot());

            //设置输入框提示
            dialogEditBinding.textInputLayout.setHint("请输入QQ帐号");

            //设置输入框输入类型为数字
            dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            //设置输入框出错时处理
            dialogEditBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Editing hides the 请输入QQ帐号 error shown after an empty submit.
                    dialogEditBinding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable e) {
                }
            });

            //对话框显示监听器
            dialog.setOnShowListener(di -> {
                //确定按钮
                Button btn_determine = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                //取消按钮
                Button btn_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                //设置确定按钮点击监听器
                btn_determine.setOnClickListener(view -> {
                    //判断输入是否为空
                    if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                        //显示错误
                        dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                        // Entering 12345 yields uin=12345 in the person card URI, opened with
                        // ACTION_VIEW.
                        dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    } else {
                        //隐藏对话框
                        dialog.dismiss();
                        //跳转Qq
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + dialogEditBinding.textInputEditText.getText() + "&card_type=person&source=qrcode")));
                    }
                });
                //设置取消按钮点击监听器
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
            });

            //显示对话框
            dialog.show();
        }

        // Exact label. Identical to the previous entry except the URI uses card_type=group, so the
        // number is opened as a group card.
        if (listName.equals("搜索隐藏Q群")) {

            final DialogEditBinding dialogEditBinding = DialogEditBinding.inflate(LayoutInflater.from(context));

            //创建对话框生成器
            final AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", null)
                    .setNegativeButton("取消", null)
                    .create();

            //设置对话框标题
            dialog.setTitle("搜索隐藏Q群");

            //设置对话框说明文本
            dialog.setMessage("查找那些存在但无法搜索到的QQ群");

            //设置对话框视图
            dialog.setView(dialogEditBinding.getRoot());

            //设置输入框提示
            dialogEditBinding.textInputLayout.setHint("请输入QQ群号码");

            //设置输入框输入类型为数字
            dialogEditBinding.textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            //设置输入框出错时处理
            dialogEditBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Same error reset on edit as the other dialogs.
                    dialogEditBinding.textInputLayout.setErrorEnabled(false);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable e) {
                }
            });

            //对话框显示监听器
            dialog.setOnShowListener(di -> {
                //确定按钮
                Button btn_determine = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                //取消按钮
                Button btn_cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                //设置确定按钮点击监听器
                btn_determine.setOnClickListener(view -> {
                    //判断输入是否为空
                    if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                        //显示错误
                        dialogEditBinding.textInputLayout.setError("请输入QQ帐号");
                        // Entering 6789 yields uin=6789 with card_type=group; the dialog closes
                        // before the URI is opened.
                        dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    } else {
                        //隐藏对话框
                        dialog.dismiss();
                        //跳转Qq
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + dialogEditBinding.textInputEditText.getText() + "&card_type=group&source=qrcode")));
                    }
                });
                //设置取消按钮点击监听器
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
            });

            //显示对话框
            dialog.show();
        }

        // Exact label with no input: a fixed mqqapi forward URI is opened with ACTION_VIEW.
        if (listName.equals("QQ单项好友管理")) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqapi://forward/url?url_prefix=aHR0cHM6Ly90aS5xcS5jb20vZnJpZW5kcy91bmlkaXJlY3Rpb24/X3d2PTImX3d3dj0xMjgmdHVpbj0=")));
        }

        // The last screen entries each start one activity with no extras.
        if (listName.contains("电子琴")) {
            context.startActivity(new Intent(context, PianoActivity.class));
        }

        if (listName.contains("做决定")) {
            context.startActivity(new Intent(context, LuckyWheelActivity.class));
        }

        if (listName.contains("亲戚称呼计算")) {
            context.startActivity(new Intent(context, RelationActivity.class));
        }

        if (listName.contains("随机数生成")) {
            context.startActivity(new Intent(context, RandomActivity.class));
        }

        // Only shows a usage tip in the copy dialog; no install step runs here.
        if (listName.contains("APK.1安装器")) {
            Utils.CopyDialog(context, "温馨提示", "解决QQ/微信无法打开APK的问题\n\n使用方法：用其它应用打开>选择Apk.1安装器>安装");
        }
    }
}
