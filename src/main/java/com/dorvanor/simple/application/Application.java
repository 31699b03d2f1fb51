/*
 * Sets up process-wide services when the app starts: the TTAdSdk ad SDK with a fixed privacy
 * controller, UMConfigure, UILKit, Glide and OkHttpUtils on OkHttp clients, Aria download
 * broadcasts, and a notification channel. A registered receiver listens for Aria task broadcasts
 * and hands each finished file to the media scanner. A lifecycle callback counts started
 * activities to detect a return to the foreground and, after at least three minutes away, opens
 * FirstActivity. onCreate also empties per-day markers in the "user" preferences that no longer
 * hold today's date.
 */
package com.dorvanor.simple.application;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.widget.xrichtext.UILKit;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import okhttp3.OkHttpClient;

public class Application extends android.app.Application {
    /**
     * Set to the application instance at the very start of onCreate; getContext returns null until
     * then.
     */
    private static Context context;
    /**
     * Minimum time in the background before a return to the foreground opens FirstActivity: 3 × 60
     * × 1000 = 180000 ms.
     */
    private static final long MIN_SPLASH_INTERVAL = 3 * 60 * 1000;
    private Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    /**
     * Initialises the ad SDK with the config from buildConfig, then starts it; the start
     * callback's success and fail methods have empty bodies.
     */
    private void initMediationAdSdk(Context context) {
        //初始化广告SDK
        TTAdSdk.init(context, buildConfig(context));
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int i, String s) {
            }
        });
    }

    /**
     * Builds the ad SDK config: mediation on, debug off, theme status 0, single process, and the
     * capability answers from getTTCustomController.
     */
    private TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .appName("吾阅")
                //使用聚合功能
                .useMediation(true)
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false)
                .customController(getTTCustomController())
                .build();
    }


    /**
     * Answers the ad SDK's capability queries with fixed values: every isCanUse method here
     * returns true, programmatic recommendation is on, and personalised ads are not limited.
     */
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isProgrammaticRecommend() {
                        return true;
                    }
                    @Override
                    public boolean isLimitPersonalAds() {
                        return false;
                    }
                };
            }
            @Override
            public boolean isCanUseLocation() {
                return true;
            }
            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }
            @Override
            public boolean isCanUseWriteExternal() {
                return true;
            }
            @Override
            public boolean isCanUseAndroidId() {
                return true;
            }
        };
    }

    /**
     * Registered in onCreate for ARIA_TASK_INFO_ACTION; the action check makes it ignore any other
     * intent that reaches it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), "ARIA_TASK_INFO_ACTION")) {
                // -1 is the fallback when the intent has no ARIA_TASK_STATE extra, so such an
                // intent falls through without a scan.
                int TaskState = intent.getIntExtra("ARIA_TASK_STATE", -1);
                // 下载完成后通知媒体库扫描文件
                if (TaskState == 6) {
                    // requireNonNull throws a NullPointerException inside onReceive if the
                    // broadcast has no ARIA_TASK_ENTITY extra.
                    DownloadEntity entity = Objects.requireNonNull(intent.getParcelableExtra("ARIA_TASK_ENTITY"));
                    String[] path = new String[1];
                    path[0] = entity.getFilePath();
                    // scanFile takes an array of paths, so the single file path is wrapped in one;
                    // once the scan finishes, an ACTION_MEDIA_SCANNER_SCAN_FILE broadcast is sent
                    // for the resulting Uri.
                    MediaScannerConnection.scanFile(context, path, null,
                                                    (path1, uri) -> context.sendBroadcast(
                                                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).setData(
                                                                    uri)));
                }
            }
        }
    };

    @Override
    public void onCreate() {
        // Assigned before anything else so code run during the later initialisation can already
        // call getContext.
        context = this ;
        // Registering the lifecycle callback here, before any activity starts, lets activityCount
        // see the first onActivityStarted; with leaveTime still 0, that first start always passes
        // the interval check.
        setMinSplashInterval(MIN_SPLASH_INTERVAL);
        initMediationAdSdk(this);

        //初始化友盟
        UMConfigure.init(this, //上下文
                         "YOUR_UMENG_APPKEY", //appkey
                         "Umeng", //渠道名
                         1, //设备类型
                         null //Push推送业务的secret
        );

        UILKit.init(getApplicationContext());

        // Replaces Glide's GlideUrl-to-InputStream loader so image requests go through an OkHttp
        // client, a separate instance from the one handed to OkHttpUtils below.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(
                new OkHttpClient()));

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .build();
        OkHttpUtils.initClient(okHttpClient);
        // Turns on Aria's broadcast mode, whose ARIA_TASK_INFO_ACTION intents are what the
        // receiver registered next handles.
        Aria.get(this).getAppConfig().setUseBroadcast(true);
        // From API 33 a receiver flag is passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("ARIA_TASK_INFO_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("ARIA_TASK_INFO_ACTION"));
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so on older versions no channel is created.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("MUSIC_NOTIFICATION_ID",
                                                                  "音乐播放", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("适用于音乐播放媒体");
            notificationManager.createNotificationChannel(channel);
        }
        super.onCreate();
        // Each of currentdate1 to currentdate5 is emptied when it doesn't hold today's yyyyMMdd
        // string, so a marker written on an earlier day reads as empty after the next launch; one
        // holding today's date is left as it is.
        if (!getSharedPreferences("user",MODE_PRIVATE).getString("currentdate1","").equals(getCurrentDate())) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate1","").commit();
        }
        if (!getSharedPreferences("user",MODE_PRIVATE).getString("currentdate2","").equals(getCurrentDate())) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate2","").commit();
        }
        if (!getSharedPreferences("user",MODE_PRIVATE).getString("currentdate3","").equals(getCurrentDate())) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate3","").commit();
        }
        if (!getSharedPreferences("user",MODE_PRIVATE).getString("currentdate4","").equals(getCurrentDate())) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate4","").commit();
        }
        if (!getSharedPreferences("user",MODE_PRIVATE).getString("currentdate5","").equals(getCurrentDate())) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate5","").commit();
        }
        // Unlike the five markers above, currentdate is written only while empty, so it keeps the
        // date of the first launch that found it unset.
        if (TextUtils.isEmpty(getSharedPreferences("user",MODE_PRIVATE).getString("currentdate",""))) {
            getSharedPreferences("user",MODE_PRIVATE).edit().putString("currentdate", getCurrentDate()).commit();
        }
    }

    /**
     * Formats the current time in the device's default time zone as yyyyMMdd, the eight-digit
     * string compared with the stored markers.
     */
    String getCurrentDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(d);
    }

    private String getStackTrace(Throwable throwable) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        Throwable cause = throwable;
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String result = writer.toString();
        printWriter.close();
        return result;
    }

    /**
     * Returns the application instance stored in onCreate, or null if called before it.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Counts started minus stopped activities; the count reaches 0 only when no activity of the
     * app is started, and that moment is recorded as the leave time.
     */
    private void setMinSplashInterval(final long minSplashInterval) {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int activityCount = 0;
            private long leaveTime = 0;
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // 应用回到前台时显示启动页面
                if (activityCount == 1) {
                    // Example: coming back 120000 ms after leaveTime gives 120000 < 180000, so
                    // nothing opens; after 200000 ms, FirstActivity is started with isLogin set to
                    // "1".
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - leaveTime >= minSplashInterval) {
                        // 显示启动页面
                        if (!(activity instanceof FirstActivity))
                        {
                            // Skipped when the activity starting is FirstActivity itself, so it
                            // never launches a second copy of itself.
                            Intent intent = new Intent(activity, FirstActivity.class);
                            intent.putExtra("isLogin", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // 在恢复时不做处理
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // 在暂停时不做处理
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // 所有页面都不可见时记录离开时间
                if (activityCount == 0) {
                    leaveTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                // 在保存实例状态时不做处理
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // 在销毁时不做处理
            }
        });
    }
}
