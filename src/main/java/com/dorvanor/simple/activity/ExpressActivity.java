/*
 * Lets the user paste a share link, sends it to one of the parsing endpoints listed in
 * FirstActivity.shortvideo_api, and plays, copies or queues for download the video address found
 * in the reply. initActivity builds the screen and wires the button, which reads the chosen
 * endpoint's method, headers and params and passes them to getVideoUrl. getVideoUrl sends the
 * request, cuts the reply into "http" candidates and probes each candidate on its own thread,
 * showing only those that pass the check. The fields api and position together select the endpoint
 * and change only through the options menu, while parseId tags each parse so replies from an
 * earlier one are ignored. The lifecycle callbacks pause, resume and release the player, and back
 * leaves fullscreen before it leaves the screen.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityExpressBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.TypeCallback;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.kwad.sdk.R;
import com.zhy.http.okhttp.OkHttpUtils;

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

public class ExpressActivity extends BaseActivity<ActivityExpressBinding> {
    /**
     * Index into FirstActivity.shortvideo_api of the chosen endpoint; the button reads method,
     * headers and params from this entry, and the menu dialog preselects this row. It starts at 0
     * to match the default api taken from entry 0.
     */
    private int position = 0;
    /**
     * Counts parses: every getVideoUrl call that passes the VPN check increments it, and probe
     * callbacks compare it with the value they captured, so only the newest parse can change the
     * screen.
     */
    private int parseId = 0;
    /**
     * Base address from the "网址" entry of the chosen endpoint. It stays null if the list is empty
     * at start, but the button returns before reaching getVideoUrl in that case.
     */
    private String api;
    private StandardVideoController controller;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        // Registers the toolbar as the action bar so that onCreateOptionsMenu adds its endpoint
        // item there.
        setSupportActionBar(binding.toolbar);
        //设置标题
        binding.ctl.setTitle("短视频解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        // Routes the toolbar arrow through onBackPressed, so fullscreen playback is closed first
        // rather than the screen.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        //设置底部间距
        Utils.setBottomViewPadding(binding.linear, 10);
        // Keeps the floating button 20dp from every edge and adds the bottom system inset, so it
        // sits above the navigation bar. With density 2 and a 48px inset, the side and top margins
        // are 40px and the bottom margin is 40 + 48 = 88px.
        ViewUtils.doOnApplyWindowInsets(binding.fab, (view, windowInsetsCompat, initialPadding) -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            layoutParams.setMargins((int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20),
                    (int) ViewUtils.dpToPx(context, 20),
                    windowInsetsCompat.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
            // Returns the insets unchanged so other views still receive them.
            return windowInsetsCompat;
        });
        // Nine fixed labels that fill the dropdown of textInputEditText2; nothing else in this
        // class reads what is picked there.
        String[] strings = new String[]{
                "顺丰速运",
                "申通快递",
                "中通快递",
                "圆通速递",
                "韵达快递",
                "极兔速递",
                "邮政快递包裹",
                "EMS",
                "京东物流"
        };
        // The row layout resolves through the imported R, while app resources use com.dorvanor.simple.R
        // in full.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, strings);
        // Rounds all corners of the dropdown popup by 12dp, converted to pixels.
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, Utils.dp2px(context, 12.0F)).build();
        Drawable dropDownBackground = binding.textInputEditText2.getDropDownBackground();
        // The fill colour and shape are applied only when the popup background is a
        // MaterialShapeDrawable; any other background keeps its default look.
        if (dropDownBackground instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable background = (MaterialShapeDrawable) dropDownBackground;
            background.setFillColor(ContextCompat.getColorStateList(this, com.dorvanor.simple.R.color.md_theme_background));
            background.setShapeAppearanceModel(shapeAppearanceModel);
        }
        binding.textInputEditText2.setAdapter(adapter);
        // Sets the player to use the ExoPlayer factory; this is done before the controller is
        // attached and before any URL is set.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        //创建控制器
        controller = new StandardVideoController(this);
        TitleView titleView = new TitleView(this);
        controller.addControlComponent(titleView);
        controller.addControlComponent(new CompleteView(this)); //自动完成播放界面
        controller.addControlComponent(new ErrorView(this)); //错误界面
        controller.addControlComponent(new PrepareView(this)); //准备播放界面
        controller.addControlComponent(new GestureView(this));
        controller.addControlComponent(new VodControlView(this));
        binding.videoview.setVideoController(controller); //设置控制器
        //获取默认解析接口地址
        try {
            // The default endpoint is entry 0. An empty list throws IndexOutOfBoundsException,
            // which is caught and only logged, so the screen still opens with api left null.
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
                // Clears the "empty input" error as soon as the user types, so it does not stay
                // after the field is filled.
                binding.textInputLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置按钮点击事件
        binding.fab.setOnClickListener(view -> {
            // Refuses to parse when no endpoints are loaded, because every lookup below indexes
            // the list.
            if (FirstActivity.shortvideo_api.isEmpty()) {
                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // Builds the request from the entry at position: "请求方式" gives the method, "请求头" is
                // JSON turned into a header map, and "请求参数" is JSON in which the text 链接 is
                // replaced, before parsing, with UrlUtil.getUrl of the input. For example
                // {"u":"链接"} becomes {"u":"<that value>"}, so the placeholder can sit in any
                // value. The raw input goes along as input_url.
                getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求方式")), GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求头")), new TypeToken<HashMap<String, String>>() {
                }.getType()), GsonFactory.getSingletonGson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("请求参数")).replace("链接", UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>() {
                }.getType()), String.valueOf(binding.textInputEditText.getText()));
            } else {
                //设置错误信息
                binding.textInputLayout.setErrorEnabled(true);
                // Empty input only shows this error on the layout and sends nothing.
                binding.textInputLayout.setError("输入不能为空");
            }
        });
        //从剪切板粘贴
        binding.textInputLayout.setEndIconOnClickListener(view -> {
            // The end icon fills the field from the clipboard and replaces any text already there.
            binding.textInputEditText.setText(Utils.paste(context));
        });
    }

    //获取视频地址
    private void getVideoUrl(String api, String method, HashMap<String, String> url_headers, HashMap<String, String> url_params, String input_url) {
        // When Utils reports a VPN connection the method does nothing: no request, dialog or
        // message.
        if (!Utils.isVPNConnected(context)) {
            // Stops the video of the previous parse before the new request starts.
            binding.videoview.release();
            // Raises the counter and keeps this parse's value; probe threads of older parses then
            // hold a smaller value and fail the check on the UI thread.
            final int current = ++parseId;
            // Shows the shared loading dialog; both branches dismiss it through Utils.loadDialog
            // in onError and in onResponse.
            Utils.LoadingDialog(context);
            // The method string is matched exactly and case-sensitively against "GET" and "POST".
            // GET appends UrlUtil.getUrl of the input to api, while POST sends to api alone and
            // relies on the params.
            if (method.equals("GET")) {
                OkHttpUtils.get().headers(url_headers).params(url_params).url(api + UrlUtil.getUrl(input_url)).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog is closed and the failure is told; any
                        // earlier result stays visible.
                        Utils.loadDialog.dismiss();
                        // The dialog is closed first, then the failure is shown.
                        Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            // A reply without "http" anywhere counts as a failure and hides the
                            // result area.
                            if (response.contains("http")) {
                                String[] videourl = Utils.JieQu(context, response, "http", "").split("http");
                                for (String url : videourl) {
                                    // Each candidate gets its own thread and GET probe, so
                                    // candidates are checked in parallel; a failed probe is
                                    // dropped without any message.
                                    new Thread(() -> OkHttpUtils.get().url(UrlUtil.getUrl("http" + url.replace("\\", ""))).build().execute(new TypeCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        // The probe result reaches the views only through
                                        // runOnUiThread, since it arrives from a background probe.
                                        // It is used only if response[0] contains "video".
                                        @Override
                                        public void onResponse(String[] response, int id) {
                                            ((Activity) context).runOnUiThread(() -> {
                                                // Only candidates of the latest parse whose first returned value
                                                // contains "video" are used. Others are dropped
                                                // without any message.
                                                if (current == parseId && response[0].contains("video")) {
                                                    //显示界面
                                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                    // Every candidate that passes sets the player URL
                                                    // and restarts playback, so when several pass, the
                                                    // one whose check arrives last is the one left
                                                    // playing.
                                                    binding.linear.setVisibility(View.VISIBLE);
                                                    Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                                    binding.videoview.setUrl(UrlUtil.getUrl("http" + url.replace("\\", "")));
                                                    binding.videoview.start();

                                                    //设置复制按钮
                                                    binding.button1.setOnClickListener(view -> {
                                                        try {
                                                            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clipData = ClipData.newPlainText("clipboard", UrlUtil.getUrl("http" + url.replace("\\", "")));
                                                            clipboard.setPrimaryClip(clipData);
                                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    });
                                                    binding.button2.setOnClickListener(view -> {
                                                        // Queues the address with Aria under the app-named
                                                        // folder on external storage. The file name carries
                                                        // a timestamp down to milliseconds, so taps in
                                                        // different milliseconds write to different files,
                                                        // and ignoreFilePathOccupy allows a path that is
                                                        // already taken.
                                                        Aria.download(context)
                                                                .load(UrlUtil.getUrl("http" + url.replace("\\", "")))
                                                                .ignoreCheckPermissions()
                                                                .ignoreFilePathOccupy()
                                                                .setExtendField("视频")
                                                                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(com.dorvanor.simple.R.string.app_name) + "/视频/" + "Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
                                                                .create();
                                                        // The snackbar action opens DownloadActivity, where
                                                        // the new task can be seen.
                                                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", view1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                                    });
                                                }
                                            });


                                        }
                                    })).start();
                                }

                            } else {
                                //隐藏界面
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                // Hides the result area but keeps its space, so the layout does
                                // not jump; the transition animates the change.
                                binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, such as one thrown by
                            // Utils.JieQu, ends up here and is treated like a reply without
                            // "http".
                            e.printStackTrace();
                            //隐藏界面
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            // A separate if rather than else, so a method that is neither "GET" nor "POST" sends
            // no request.
            if (method.equals("POST")) {
                // The POST callback handles the reply the same way as the GET branch above: same
                // dialog, candidate split, probes, staleness check and buttons.
                OkHttpUtils.post().headers(url_headers).params(url_params).url(api).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.loadDialog.dismiss();
                        Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.loadDialog.dismiss();
                        try {
                            if (response.contains("http")) {
                                String[] videourl = Utils.JieQu(context, response, "http", "").split("http");
                                for (String url : videourl) {

                                    // Same per-candidate probe as in the GET branch.
                                    new Thread(() -> OkHttpUtils.get().url(UrlUtil.getUrl("http" + url.replace("\\", ""))).build().execute(new TypeCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }

                                        @Override
                                        public void onResponse(String[] response, int id) {
                                            ((Activity) context).runOnUiThread(() -> {
                                                // Same staleness and "video" check as in the GET
                                                // branch, using the counter captured before the POST
                                                // was sent.
                                                if (current == parseId && response[0].contains("video")) {
                                                    //显示界面
                                                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                    binding.linear.setVisibility(View.VISIBLE);
                                                    Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                                    binding.videoview.setUrl(UrlUtil.getUrl("http" + url.replace("\\", "")));
                                                    binding.videoview.start();

                                                    //设置复制按钮
                                                    binding.button1.setOnClickListener(view -> {
                                                        try {
                                                            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                                            ClipData clipData = ClipData.newPlainText("clipboard", UrlUtil.getUrl("http" + url.replace("\\", "")));
                                                            clipboard.setPrimaryClip(clipData);
                                                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    });
                                                    binding.button2.setOnClickListener(view -> {
                                                        Aria.download(context)
                                                                .load(UrlUtil.getUrl("http" + url.replace("\\", "")))
                                                                .ignoreCheckPermissions()
                                                                .ignoreFilePathOccupy()
                                                                .setExtendField("视频")
                                                                .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(com.dorvanor.simple.R.string.app_name) + "/视频/" + "Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
                                                                .create();
                                                        Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", view1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                                                    });
                                                }
                                            });


                                        }
                                    })).start();
                                }

                            } else {
                                //隐藏界面
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            //隐藏界面
                            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                            binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    //添加Menu项
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the value onOptionsItemSelected switches on; the item always shows as an
        // icon in the toolbar.
        MenuItem setting = menu.add(Menu.NONE, 0, Menu.NONE, "接口");
        setting.setIcon(com.dorvanor.simple.R.drawable.twotone_format_list_numbered_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    //设定特定Item的触发事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Dialog labels come from each entry's "名称", in list order, so a row index equals
                // the list index used for api and position.
                String[] items = new String[FirstActivity.shortvideo_api.size()];
                for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
                    items[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get("名称"));
                }
                // The single-choice list starts checked at the current position, and tapping a row
                // only moves the check; nothing changes until the confirm button is pressed.
                AlertDialog bottomsheet2 = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (value1, value2) -> {
                    // getCheckedItemPosition returns -1 when no row is checked, and that case
                    // leaves the endpoint unchanged.
                    int selected = ((AlertDialog) value1).getListView().getCheckedItemPosition();
                    if (selected != -1) {
                        // api and position are updated together so the address and the method,
                        // headers and params all come from the same entry.
                        api = String.valueOf(FirstActivity.shortvideo_api.get(selected).get("网址"));
                        position = selected;
                        Toast.makeText(this, "切换成功", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("取消", null).setSingleChoiceItems(items, position, null).create();
                bottomsheet2.setTitle("解析接口");
                bottomsheet2.show();
                break;
        }
        // Passes every item to the superclass as well, including id 0 after the dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the screen leaves the foreground and resumed in onResume.
        binding.videoview.pause(); //暂停播放器
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.videoview.resume(); //恢复播放器
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed; getVideoUrl also releases it before
        // each new parse.
        binding.videoview.release();
    }

    @Override
    public void onBackPressed() {
        // Outside fullscreen, back ends the screen with its shared-element exit transition.
        if (!binding.videoview.isFullScreen()) {
            supportFinishAfterTransition();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            // In fullscreen, back forces portrait on the hosting activity and leaves fullscreen,
            // keeping the user on this screen; if no activity is found, nothing happens.
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }
}
