package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.VideoParseAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityVideoParsseBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.TypeCallback;
import com.dorvanor.simple.utils.UrlUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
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

/**
 * 影视解析：接口（配置“接口”，每项 名称/网址）的网址后接视频页链接，取回内容中的视频地址播放，可复制、下载；
 * “网页解析”与影视网站（FirstActivity.movies：名称/图片/链接）在 VideoParseBrowserActivity 中打开。
 */
public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {
    private int position = 0;
    private String video;
    private int parseId = 0;

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        if (FirstActivity.movies_api.isEmpty()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("名称", "解析接口①");
            map.put("网址", "http://jx.video.example/?url=");
            FirstActivity.movies_api.add(map);
        }
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("影视解析");
        binding.ctl.setSubtitle("点击右上角可以切换接口");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.layout, 10);
        binding.imageHelp.setImageResource(R.drawable.twotone_ondemand_video_24);
        binding.textHelp.setText("复制视频网站的播放页链接，粘贴后点击解析；无法播放时可切换接口，或用网页解析");

        VideoParseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
        adapter.setOnItemClickListener((view, map, i) -> browse(String.valueOf(map.get("链接"))));
        binding.moviesRv.setAdapter(adapter);

        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this), new CompleteView(this), new ErrorView(this), new PrepareView(this), new GestureView(this), new VodControlView(this));
        binding.videoview.setVideoController(controller);

        binding.textInputLayout.setEndIconOnClickListener(v -> binding.textInputEditText.setText(Utils.paste(context)));
        binding.fab.setOnClickListener(v -> {
            if (input()) parse(UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText())));
        });
        binding.web.setOnClickListener(v -> {
            if (input()) browse(UrlUtil.getUrl(String.valueOf(binding.textInputEditText.getText())));
        });
        binding.button1.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("clipboard", video));
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
        });
        binding.button2.setOnClickListener(v -> {
            Aria.download(context).load(video).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频")
                    .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
                    .create();
            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                    .setAction("前往", p -> startActivity(new Intent(context, DownloadActivity.class))).show();
        });
    }

    private boolean input() {
        boolean empty = TextUtils.isEmpty(binding.textInputEditText.getText());
        binding.textInputLayout.setErrorEnabled(empty);
        if (empty) binding.textInputLayout.setError("输入不能为空");
        return !empty;
    }

    private String api() {
        return String.valueOf(FirstActivity.movies_api.get(position).get("网址"));
    }

    private void browse(String url) {
        startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra("url", url).putExtra("api", api()));
    }

    private void parse(String url) {
        if (Utils.isVPNConnected(context)) return;
        video = null;
        final int current = ++parseId;
        binding.videoview.release();
        Utils.LoadingDialog(context);
        OkHttpUtils.get().url(api() + url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.loadDialog.dismiss();
                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.loadDialog.dismiss();
                if (!response.contains("http")) {
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                for (String s : Utils.JieQu(context, response, "http", "").split("http")) {
                    String link = UrlUtil.getUrl("http" + s.replace("\\", ""));
                    if (link.isEmpty()) continue;
                    OkHttpUtils.get().url(link).build().execute(new TypeCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String[] info, int id) {
                            String type = info[0].toLowerCase();
                            if (current == parseId && video == null && (type.contains("video") || type.contains("mpegurl"))) {
                                video = link;
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                binding.linear.setVisibility(View.VISIBLE);
                                Toast.makeText(context, "解析成功", Toast.LENGTH_SHORT).show();
                                binding.videoview.setUrl(link);
                                binding.videoview.start();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 0, 0, "接口").setIcon(R.drawable.twotone_format_list_numbered_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            String[] names = new String[FirstActivity.movies_api.size()];
            for (int i = 0; i < names.length; i++) names[i] = String.valueOf(FirstActivity.movies_api.get(i).get("名称"));
            new MaterialAlertDialogBuilder(context)
                    .setTitle("解析接口")
                    .setSingleChoiceItems(names, position, null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        int checked = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        if (checked != -1) {
                            position = checked;
                            Toast.makeText(context, "切换成功", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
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
        binding.videoview.release();
    }

    @Override
    public void onBackPressed() {
        if (!binding.videoview.onBackPressed()) super.onBackPressed();
    }
}
