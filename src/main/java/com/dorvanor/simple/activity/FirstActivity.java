/*
 * Acts as a launch screen that fetches and decrypts a remote configuration while it also loads and
 * shows a splash ad. makeHttpRequest starts at the first address and, on each network error,
 * advances tries to the next one. A successful response is decrypted into config and split into
 * static lists that stay available after this activity finishes. Half a second after start the
 * splash ad is requested. A failed load or render, or closing the shown ad, ends in jump, which
 * opens MainActivity unless the intent marks isLogin as 1, and then finishes. The config request
 * and the ad run independently, so jump can run before config has arrived.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityFirstBinding;
import com.dorvanor.simple.utils.QQ1602965165;
import com.dorvanor.simple.utils.RC4Util;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class FirstActivity extends BaseActivity<ActivityFirstBinding> {

    /**
     * Static lists that onResponse replaces whole on each successful parse; until then they are
     * empty.
     */
    public static ArrayList<HashMap<String, Object>> shixinVideo = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> movies_api = new ArrayList<>();
    /**
     * The whole decrypted config object; the list fields are cut from its entries.
     */
    public static HashMap<String, Object> config = new HashMap<>();
    public static ArrayList<HashMap<String, Object>> shortvideo_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> atlas_api = new ArrayList<>();
    public static ArrayList<HashMap<String, Object>> hotTools = new ArrayList<>();
    /**
     * Index into urls of the line currently in use; onError advances it and switchUrl sets it to
     * the chosen line.
     */
    private int tries = 0;

    /**
     * Bounds both the retry chain and the chooser dialog, so through them only the first six
     * addresses and all six titles are reachable.
     */
    private int max_tries = 6;
    /**
     * Encrypted request addresses; each one is turned into a URL by RC4Util.decryRC4 with the GBK
     * charset just before its request, unless the simple.web system property overrides it.
     */
    private String[] urls = {"fdb84d24c0f53bf13799752ef24be6ea4b3b524db82374c5bd06863239a776e7cf90611846542000d31588de6767d0672600b84a10a90851b166eba572cf801308df9c42c83852c8d73412a92cc2f0574b3b2f15b3046ccd30e6438a7c75d3485618be5dba4de1fd6680c9",
            "fdb84d24c0f53bf137dd6237eb5cfab6136d0557f93f64d1f5409c233dfb2db889cd751c0d41661396039bc7613093337a41bc5d11b74351aa24b6ac77c787144b839553ca725b84da3f4da7289d",
            "fdb84d24c0f53bf128d82771f444a7b30839525ab83732d3b619c63d3ee779",
            "fdb84d24c0f53bf128d82471f444a7b3083a525ab83732d3b61ac63d3ee779",
            "fdb84d24c0f53bf128d82571f444a7b3083b525ab83732d3b61bc63d3ee779",
            "fdb84d24c0f53bf128d82271f444a7b3083c525ab83732d3b61cc63d3ee779",
            "fdb84d24c0f53bf137dc383cf150faa81427145aa3376e91f5079a363aa670fed2d7610956556a159d1997c6773b957e7640a5170cab044aac27adfd2a929e1748c0964cc2725b84da3f4db23782fe4c5629",
            "fdb84d24c0f53bf136d5652bf247fab10f6c1942be316f85b44d9c782ae038e4ced66c024d123d54d10296dd7e378e285542a95111ec195daa25fba061"};
    /**
     * Display names for the selectable lines, matched to urls by index in switchUrl.
     */
    private String[] titles = {"默认线路", "备用线路一", "备用线路二", "备用线路三", "备用线路四", "备用线路五"};

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(FirstActivity.this).fullScreen(true).transparentStatusBar().transparentBar().transparentNavigationBar().init();

        // Issues the first request from a background thread; later retries are issued from the
        // error callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                makeHttpRequest(urls[0]);
            }
        }).start();

        Utils.CardViewShape(context, binding.bottom, 36, 36, 0, 0);

        // This Handler binds to the looper of the thread running initActivity, so loadSplashAd
        // runs there 500 ms after start.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSplashAd(FirstActivity.this);
            }
        }, 500);
    }

    public void makeHttpRequest(String urls0) {
        try {
            // When the simple.web system property is set, its value plus /config replaces the
            // encrypted line; otherwise urls0 is decrypted. An IllegalArgumentException or
            // UnsupportedEncodingException while building the request is only logged, and since
            // onError never fires no further line is tried.
            OkHttpUtils
                    .get()
                    .url(System.getProperty("simple.web") != null ? System.getProperty("simple.web") + "/config" : RC4Util.decryRC4(urls0, "RC4_KEY_PLACEHOLDER", "GBK"))//请求的url
                    .addHeader("User-Agent", WebSettings.getDefaultUserAgent(context))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            tries++;
                            // The next line is tried until every line has failed.
                            if (tries < max_tries) makeHttpRequest(urls[tries]);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Parse or decrypt failures are only logged and do not move on to the
                            // next line. If the failure comes after config was assigned, some
                            // lists may already hold new data and others old data.
                            try {
                                // Wrapped response: the encrypted config sits in data.file.data
                                if (response.contains("fullMessage")) {
                                    // Each nested level is serialized again with toJson and parsed
                                    // back, so that it arrives as a HashMap rather than the map
                                    // type Gson builds for nested objects.
                                    HashMap<String, Object> js = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    HashMap<String, Object> data = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(js.get("data")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    HashMap<String, Object> file = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(data.get("file")), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                    // shixin decrypts the trimmed payload with the GBK charset;
                                    // trimming drops whitespace or line breaks around the text.
                                    config = GsonFactory.getSingletonGson().fromJson(QQ1602965165.shixin(String.valueOf(file.get("data")).trim(), "CONFIG_KEY_PLACEHOLDER", "GBK"), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                } else {
                                    config = GsonFactory.getSingletonGson().fromJson(QQ1602965165.shixin(response.trim(), "CONFIG_KEY_PLACEHOLDER", "GBK"), new TypeToken<HashMap<String, Object>>() {
                                    }.getType());
                                }
                                // Key mapping: 推荐工具 to hotTools, 短视频解析接口 to shortvideo_api, 图集解析接口
                                // to atlas_api, 接口 to movies_api, 视频 to shixinVideo. A missing key
                                // makes its field null rather than empty, because toJson(null)
                                // gives "null" and Gson parses that back to null.
                                hotTools = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(config.get("推荐工具")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                shortvideo_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(config.get("短视频解析接口")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                atlas_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(config.get("图集解析接口")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                movies_api = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(config.get("接口")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());
                                shixinVideo = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(config.get("视频")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                                }.getType());

                            } catch (NumberFormatException | JsonSyntaxException | NullPointerException | UnsupportedEncodingException error) {
                                error.printStackTrace();
                            }
                        }
                    });
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable chooser over the first max_tries lines with checkedItem preselected.
     * Confirming sets tries to the choice and requests that line, so later failures continue from
     * the line after it.
     */
    private void switchUrl(int checkedItem) {
        String[] title = new String[max_tries];
        String[] url = new String[max_tries];
        for (int i = 0; i < max_tries; i++) {
            title[i] = titles[i];
            url[i] = urls[i];
        }

        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setTitle("选择线路")
                .setCancelable(false)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .setNeutralButton("官方地址", null)
                .setSingleChoiceItems(title, checkedItem, null)
                .create();
        // Listeners are attached after the dialog is shown so they replace its default
        // dismiss-on-click. The positive button dismisses the dialog itself, the negative one
        // closes the whole task with finishAffinity, and the neutral one does nothing, leaving the
        // dialog open.
        alertDialog.setOnShowListener(dialogInterface -> {
            Button buttonP = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button buttonN = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button buttonM = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            buttonP.setOnClickListener(view -> {
                alertDialog.dismiss();
                int checkedPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                // The list view returns -1 when no item is checked; the dialog then closes and no
                // request is made.
                if (checkedPosition != -1) {
                    tries = checkedPosition;
                    makeHttpRequest(url[checkedPosition]);
                }
            });
            buttonN.setOnClickListener(view -> finishAffinity());
            buttonM.setOnClickListener(view -> {
            });
        });
        alertDialog.show();
    }

    /**
     * The ad is shown only after render succeeds, since load success alone does nothing. The 5000
     * ms value is the load timeout passed to the SDK, and each failure callback goes to jump.
     */
    private void loadSplashAd(Activity activity) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
        mTTAdNative.loadSplashAd(buildSplashAdslot(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                jump();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                showSplashAd(splashAd, binding.getRoot());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
                jump();
            }
        }, 5000);
    }

    /**
     * Image size is given in pixels, while the express size is in dp as a float: a 1080 x 2400
     * screen at density 3.0 gives 360.5 x 800.5.
     */
    private AdSlot buildSplashAdslot() {
        return new AdSlot.Builder()
                .setCodeId("SPLASH_CODE_ID_PLACEHOLDER")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels)
                .setExpressViewAcceptedSize(
                        getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density + 0.5f,
                        getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density + 0.5f)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
    }

    private void showSplashAd(CSJSplashAd splashAd, CoordinatorLayout layout) {
        // A null ad or layout returns without showing anything and without calling jump.
        if (splashAd == null || layout == null) return;
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // Reads the winning network's eCPM, SDK name and slot id only when mediation
                // reports a shown eCPM; the values are held in locals.
                MediationBaseManager mManager = splashAd.getMediationManager();
                if (mManager != null && mManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo showEcpm = mManager.getShowEcpm();
                    double ecpm = showEcpm.getEcpm();// 获取到eCPM
                    String sdkName = showEcpm.getSdkName();//获取胜利adn的sdk name
                    String slotId = showEcpm.getSlotId();//当前广告代码位对应的广告位id
                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                jump();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }
        });
        splashAd.showSplashView(layout);
    }

    /**
     * With isLogin equal to 1 only finish runs, returning to whatever started this activity. A
     * missing or any other value starts MainActivity first. isEmpty runs before equals, so a
     * missing extra never reaches equals on null.
     */
    private void jump() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("isLogin")) || !getIntent().getStringExtra("isLogin").equals("1")) {
            Intent intent = new Intent();
            intent.setClass(FirstActivity.this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

}
