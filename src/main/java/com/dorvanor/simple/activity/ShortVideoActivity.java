/*
 * Turns a pasted share link into a playable video by sending it to one of the parse interfaces in
 * the static FirstActivity.shortvideo_api list; each entry is a map of name, method, headers JSON,
 * params JSON and URL. initActivity seeds that list and builds the toolbar, player and input, and
 * the menu dialog picks the interface by setting api and position together. getVideoUrl sends the
 * request, cuts every "http" piece out of the reply and probes each piece with a GET. On the UI
 * thread it plays a piece whose probe result's first element contains "video", wiring copy and
 * download buttons to it. parseId drops probe replies from earlier parses.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityShortVideoBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.TypeCallback;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
    private StandardVideoController controller;
    /**
     * Request URL of the chosen interface. It must stay in step with position, since getVideoUrl
     * takes its URL from here but takes method, headers and params from the entry at position.
     */
    private String api;

    /**
     * Index of the chosen entry in FirstActivity.shortvideo_api. It starts at 0 to match the api
     * read from entry 0 in initActivity, and it also preselects the row in the chooser dialog.
     */
    private int position = 0;
    /**
     * Parse generation counter, incremented on the UI thread at each getVideoUrl call; probe
     * callbacks compare their captured copy with it and ignore themselves once a newer parse has
     * begun.
     */
    private int parseId = 0;

    /**
     * Interface names shown in the chooser, rebuilt from the list each time the menu item is
     * picked, so that entries added since then appear.
     */
    String[] strings = null;



    @Override
    protected void initActivity(Bundle savedInstanceState) {

        // The list is static, so these defaults are added once per process: an empty list gets
        // entries ① and ②, whose params JSON carry the placeholder 链接 that the click handler swaps
        // for the link.
        if (FirstActivity.shortvideo_api.size() ==0){

            HashMap<String, Object> itemmap = new HashMap<>();
            itemmap.put("名称", "解析接口①");
            itemmap.put("请求方式", "POST");
            itemmap.put("请求头", "{}");
            itemmap.put("请求参数", "{\"content\":\"链接\"}");
            itemmap.put("网址", "http://203.0.113.10/video-crack/v2/parse");
            HashMap<String, Object> itemmap1 = new HashMap<>();
            itemmap1.put("名称", "解析接口②");
            itemmap1.put("请求方式", "POST");
            itemmap1.put("请求头", "{}");
            itemmap1.put("请求参数", "{\"link\":\"链接\"}");
            itemmap1.put("网址", "https://watermark-api.example/Watermark/Index?appid=YOUR_APP_ID");
            FirstActivity.shortvideo_api.add(itemmap);
            FirstActivity.shortvideo_api.add(itemmap1);

        }else if (!String.valueOf(FirstActivity.shortvideo_api).contains("watermark-api.example")) {

            // Reached when the list already has entries but its toString text lacks the host of
            // entry ②. For example, a list holding only ① gains ③, with the same URL and params as
            // ②, while a list naming that host anywhere is left alone.
            HashMap<String, Object> itemmap2 = new HashMap<>();
            itemmap2.put("名称", "解析接口③");
            itemmap2.put("请求方式", "POST");
            itemmap2.put("请求头", "{}");
            itemmap2.put("请求参数", "{\"link\":\"链接\"}");
            itemmap2.put("网址", "https://watermark-api.example/Watermark/Index?appid=YOUR_APP_ID");
            FirstActivity.shortvideo_api.add(itemmap2);

        }

        //沉浸式状态栏
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode!=(Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode!=(Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        //ToolBar
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("短视频解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        binding.toolbar.setNavigationOnClickListener(v-> onBackPressed());
        //其它
        Utils.setBottomViewPadding(binding.linear,10);
        // Keeps the button clear of the navigation bar with 20dp on every side, plus the bottom
        // system inset on the bottom side. For example, at density 2 with a 48px inset the margins
        // are 40px and the bottom one is 88px.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view1, insets, initialPadding) -> {
            CoordinatorLayout.LayoutParams layoutParams =(CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            int margin = (int)ViewUtils.dpToPx(context,20);
            layoutParams.setMargins(margin,margin,margin,margin+insets.getSystemWindowInsetBottom());
            return insets;
        });
        // ExoPlayer backs the view, and the controller stacks title, completion, error,
        // preparation, gesture and on-demand control overlays; it is attached once here and reused
        // for every parsed video.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller); //设置控制器
        try {
            // The first entry is the default interface, matching position 0; the seeding above
            // leaves at least one entry in the list.
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get("网址"));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the empty-input error that the button sets.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.fab.setOnClickListener(v -> {

            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))){

                // Builds the request from the entry at position. Gson parses the headers JSON into
                // a string map, so the defaults' "{}" gives an empty map. In the params JSON, 链接
                // is replaced by UrlUtil.getUrl of the input before parsing, so {"link":"链接"} with
                // result U becomes {link=U}. The raw input text goes along for the GET URL.
                getVideoUrl(api,String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求方式")), GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求头")),new TypeToken<HashMap<String, String>>(){}.getType()),GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求参数")).replace("链接",UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText()))),new TypeToken<HashMap<String, String>>(){}.getType()),String.valueOf(binding.textInputEditText.getText()));

            }else {

                // Blank input sends nothing and shows the error under the field instead.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");

            }


        });




        // The end icon fills the field with Utils.paste(context), replacing whatever was typed.
        binding.textInputLayout.setEndIconOnClickListener(v -> binding.textInputEditText.setText(Utils.paste(context)));

    }


    private void setupDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        Button ck  =  dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button qx  =  dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        ck.setOnClickListener(v -> dismissDialog(dialog, v));
        qx.setOnClickListener(v -> dialog.dismiss());
    }


    private void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }



    /**
     * Runs one parse: method chooses GET or POST, headers and params go into the request, and text
     * is the raw input, which only the GET branch uses to extend the URL. Results come back
     * through asynchronous callbacks, so this returns before any reply arrives.
     */
    private void getVideoUrl(String api ,String method,HashMap<String, String> headers,HashMap<String, String> params,String text) {

        // Runs only when Utils.isVPNConnected is false; otherwise the click has no visible effect.
        if (!Utils.isVPNConnected(context)){

            // The old video is released before a new parse, and current captures this parse's
            // number so that later probe replies can be checked against parseId.
            binding.videoview.release();
            final int current = ++parseId;

            Utils.LoadingDialog(context);

            // The GET URL is api followed by UrlUtil.getUrl of the raw text, with params added by
            // the builder. Both branches are plain ifs, so a method other than GET or POST sends
            // no request.
            if (method.equals("GET")){

                OkHttpUtils.get()//
                        .headers(headers)//
                        .params(params)//
                        .url(api+UrlUtil.getUrl(text))//
                        .build()//
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Each outer callback closes the loading dialog first, whether it
                                // succeeds or fails.
                                Utils.loadDialog.dismiss();
                                Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                Utils.loadDialog.dismiss();


                                try {

                                    if (response.contains("http")) {


                                        String[] urlarray =  Utils.JieQu(context,response,"http","").split("http");

                                        for (String url : urlarray){

                                            // One thread per piece, started as soon as it is built
                                            // by the instance initializer {{start();}} of the
                                            // anonymous Thread subclass, so all probes run
                                            // concurrently.
                                            new Thread(()->{

                                                OkHttpUtils.get()
                                                        .url(UrlUtil.getUrl("http"+url.replace("\\","")))
                                                        .build()
                                                        .execute(new TypeCallback() {

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {


                                                            }

                                                            @Override
                                                            public void onResponse(String[] response, int id) {

                                                                ((Activity)context).runOnUiThread(()->{

                                                                    // Back on the UI thread so views can change. A piece
                                                                    // is used only while its parse is still the latest
                                                                    // and the probe's first result contains "video".
                                                                    // Matching pieces each call setUrl and start, so the
                                                                    // last match to arrive is the one left playing.
                                                                    if (current == parseId && response[0].contains("video")){

                                                                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                                        binding.linear.setVisibility(View.VISIBLE);
                                                                        Toast.makeText(context,"解析成功",Toast.LENGTH_SHORT).show();
                                                                        binding.videoview.setUrl(UrlUtil.getUrl("http"+url.replace("\\","")));
                                                                        binding.videoview.start();
                                                                        // The copy and download listeners are replaced at
                                                                        // each match, so they act on the URL now playing.
                                                                        binding.button1.setOnClickListener(v -> {

                                                                            try {
                                                                                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                                                cm.setPrimaryClip(ClipData.newPlainText("clipboard", UrlUtil.getUrl("http"+url.replace("\\",""))));
                                                                                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                                                                            }catch (Exception exception){
                                                                                exception.printStackTrace();
                                                                            }

                                                                        });

                                                                        binding.button2.setOnClickListener(v -> {

                                                                            // Queues a download with Aria, skipping its
                                                                            // permission and path-in-use checks, into the
                                                                            // app-named folder under external storage. The file
                                                                            // name carries the time to the millisecond, so taps
                                                                            // in different milliseconds get different files.
                                                                            Aria.download(context)
                                                                                    .load(UrlUtil.getUrl("http"+url.replace("\\","")))//读取下载地址
                                                                                    .ignoreCheckPermissions()//是否忽略cd权限问题
                                                                                    .ignoreFilePathOccupy()//是否忽略路径被占用
                                                                                    .setExtendField("视频")
                                                                                    .setFilePath(FileUtil.getExternalStorageDir()+"/"+getString(R.string.app_name)+"/视频/Video-" +new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())+".mp4")//设置文件保存路径
                                                                                    .create();

                                                                            Snackbar.make(binding.getRoot(),"已添加到下载列表", Snackbar.LENGTH_LONG)
                                                                                    .setAction("前往", p -> {

                                                                                        ActivityOptions options = ActivityOptions
                                                                                                .makeSceneTransitionAnimation((Activity) context,p, "transition");
                                                                                        startActivity(new Intent(context, DownloadActivity.class));

                                                                                    }).show();

                                                                        });

                                                                    }

                                                                });


                                                            }
                                                        });

                                            }){{start();}};



                                        }


                                    } else {

                                        // A reply without "http" has nothing to probe, so the
                                        // result area is hidden and a failure is reported.
                                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

                                        binding.linear.setVisibility(View.INVISIBLE);

                                        Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {

                                    // Any exception while splitting or starting probes is handled
                                    // the same way as a reply without links.
                                    e.printStackTrace();

                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

                                    binding.linear.setVisibility(View.INVISIBLE);

                                    Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                                }

                            }
                        });

            }

            // The POST branch sends params as form parameters to api unchanged, ignoring text, and
            // then handles the reply exactly as the GET branch does.
            if (method.equals("POST")){

                OkHttpUtils.post()
                        .headers(headers)//
                        .params(params)//
                        .url(api)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                                Utils.loadDialog.dismiss();
                                Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onResponse(String response, int id) {

                                Utils.loadDialog.dismiss();


                                try {

                                    if (response.contains("http")) {


                                        // Same splitting and backslash removal as in the GET
                                        // branch.
                                        String[] urlarray =  Utils.JieQu(context,response,"http","").split("http");

                                        for (String url : urlarray){

                                            new Thread(()->{

                                                OkHttpUtils.get()
                                                        .url(UrlUtil.getUrl("http"+url.replace("\\","")))
                                                        .build()
                                                        .execute(new TypeCallback() {

                                                            @Override
                                                            public void onError(Call call, Exception e, int id) {


                                                            }

                                                            @Override
                                                            public void onResponse(String[] response, int id) {

                                                                ((Activity)context).runOnUiThread(()->{

                                                                    // Same stale-parse and "video" check as in the GET
                                                                    // branch.
                                                                    if (current == parseId && response[0].contains("video")){

                                                                        TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());

                                                                        binding.linear.setVisibility(View.VISIBLE);

                                                                        Toast.makeText(context,"解析成功",Toast.LENGTH_SHORT).show();
                                                                        binding.videoview.setUrl(UrlUtil.getUrl("http"+url.replace("\\","")));
                                                                        binding.videoview.start();
                                                                        binding.button1.setOnClickListener(v -> {
                                                                            try {
                                                                                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                                                cm.setPrimaryClip(ClipData.newPlainText("clipboard", UrlUtil.getUrl("http"+url.replace("\\",""))));
                                                                                Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
                                                                            }catch (Exception exception){
                                                                                exception.printStackTrace();
                                                                            }

                                                                        });

                                                                        binding.button2.setOnClickListener(v -> {

                                                                            Aria.download(context)
                                                                                    .load(UrlUtil.getUrl("http"+url.replace("\\","")))//读取下载地址
                                                                                    .ignoreCheckPermissions()//是否忽略cd权限问题
                                                                                    .ignoreFilePathOccupy()//是否忽略路径被占用
                                                                                    .setExtendField("视频")
                                                                                    .setFilePath(FileUtil.getExternalStorageDir()+"/"+getString(R.string.app_name)+"/视频/Video-" +new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date())+".mp4")//设置文件保存路径
                                                                                    .create();

                                                                            Snackbar.make(binding.getRoot(),"已添加到下载列表", Snackbar.LENGTH_LONG)
                                                                                    .setAction("前往", p -> {

                                                                                        ActivityOptions options = ActivityOptions
                                                                                                .makeSceneTransitionAnimation((Activity) context,p, "transition");
                                                                                        startActivity(new Intent(context, DownloadActivity.class));

                                                                                    }).show();

                                                                        });

                                                                    }

                                                                });


                                                            }
                                                        });

                                            }){{start();}};



                                        }


                                    } else {

                                        TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());

                                        binding.linear.setVisibility(View.INVISIBLE);

                                        Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                                    }

                                } catch (Exception e) {

                                    e.printStackTrace();

                                    TransitionManager.beginDelayedTransition(binding.getRoot(),new AutoTransition());

                                    binding.linear.setVisibility(View.INVISIBLE);

                                    Toast.makeText(context,"解析失败",Toast.LENGTH_SHORT).show();

                                }



                            }
                        });

            }

        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the only item added here, and it is the id onOptionsItemSelected checks
        // for; the item stays in the toolbar as an icon.
        menu.add(0,0,0,"接口").setIcon(R.drawable.twotone_format_list_numbered_24)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==0){

            // Names are copied in list order, so the checked row index equals the list index used
            // for api and position.
            strings = new String[FirstActivity.shortvideo_api.size()];

            for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
                strings[i] = (String.valueOf(FirstActivity.shortvideo_api.get(i).get("名称")));
            }

            // The dialog opens with the current position preselected; picking a row alone changes
            // nothing until 确定 is pressed.
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("确定", (dialog1, which) -> {

                        // This local shadows the field, hence this.position below; -1 means no row
                        // is checked, which leaves both api and position as they were.
                        int position = ((AlertDialog) dialog1).getListView().getCheckedItemPosition();

                        if (position!=-1){
                            //获取选项
                            api = String.valueOf(FirstActivity.shortvideo_api.get(position).get("网址"));
                            this.position = position;
                            Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
                        }

                    })
                    .setNegativeButton("取消", null)
                    .setSingleChoiceItems(strings, position,null)
                    .create();
            dialog.setTitle("解析接口");
            dialog.show();
        }

        // The superclass call runs for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and stops the shared timer, which LoadDialogTimer also cancels when
        // it finishes.
        binding.videoview.release();
        if (timer!=null){
            timer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back while in full screen leaves full screen and forces portrait instead of closing;
        // otherwise the activity finishes after its transition.
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
        }else {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }
    
    
    
    
    
     final void showRewardAd(Activity act, TTRewardVideoAd ttRewardVideoAd) {
    	
    }
    
    private void loadRewardAd2(Activity act) {
    	
    }
    private AdSlot buildRewardAdlost() {
        return  new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setOrientation(1)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder()
                                .setMuted(true)//在不同的mediation配置平台设置是否mute。有的mediation的视频广告必须为mute.使用该设置mediation平台会自动忽略该广告的声音
                                .build()
                )
                .build();
    }

    /**
     * Countdown cancelled here on destroy and by LoadDialogTimer when it finishes; both calls
     * check for null first.
     */
    CountDownTimer timer;
    
    /**
     * Today's date in the default time zone as eight digits, four for the year then two each for
     * month and day. LoadDialogTimer and RewardAdActionListener store it under "currentdate1".
     */
    String getCurrentDate(){

        Date date = new Date(System.currentTimeMillis());


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");


        return simpleDateFormat.format(date);

    }
    
    /**
     * Reward video held for the activity; RewardAdActionListener sets it to null when the ad
     * closes or the reward arrives.
     */
    TTRewardVideoAd ttRewardVideoAd2;

}
