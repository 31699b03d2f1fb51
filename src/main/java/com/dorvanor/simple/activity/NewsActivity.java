/*
 * Shows a daily news digest fetched from one JSON endpoint and lets the user queue its image for
 * download. initActivity requests the feed unless a VPN is connected. It then fills the header
 * image, main image, news text, date and closing line from the response's "data" object. That
 * inner object is kept in the map field, which the toolbar's save item later reads for the "image"
 * URL. A two-button toggle swaps which of two content blocks is visible.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorvanor.simple.R;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityNewsBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    /**
     * Starts empty and is replaced by the response's inner "data" object. Until a response has
     * been parsed, the save item reads an absent "image" key.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Status and navigation icons are dark unless uiMode is exactly night mode with normal type,
     * using the same exact-equality test as the other screens.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // Activity状态栏设置
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        // 设置标题，副标题
        binding.ctl.setTitle("每日早报");
        binding.ctl.setSubtitle("每天60秒读懂世界");
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        Utils.setBottomViewPadding(binding.linear, 10);
        // 判断是否打开VPN
        if (!Utils.isVPNConnected(this)) {
            // With a VPN connected no request is sent, and the views keep their layout defaults.
            Utils.LoadingDialog(context);
            OkHttpUtils
                    .get()
                    .url("http://excerpt.rubaoo.com/toolman/getMiniNews")
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure only the loading dialog closes; nothing is shown to the
                            // user.
                            Utils.loadDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is dismissed before parsing, so a parse failure still
                            // closes it.
                            Utils.loadDialog.dismiss();
                            // The body is parsed twice: first as a map, then its "data" value is
                            // re-serialized and parsed again into a map of the inner fields.
                            // Malformed JSON ends in the catch. So does a missing "data" value,
                            // which parses to null and fails on the next get. In both cases the
                            // views stay as they were.
                            try {
                                // 添加到集合内
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // 再次将其中的data取出从新放入集合中
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")), new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // 设置图片
                                Glide.with(context)
                                        .load(map.get("head_image"))
                                        .fitCenter()
                                        .priority(Priority.IMMEDIATE)
                                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true).build()))
                                        .into(binding.img);
                                // Both images use the same cross-fade options: "head_image" fills
                                // img and "image" fills image.
                                Glide.with(context)
                                        .load(map.get("image"))
                                        .fitCenter()
                                        .priority(Priority.IMMEDIATE)
                                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder()
                                                .setCrossFadeEnabled(true).build()))
                                        .into(binding.image);
                                // 设置Transition：AutoTransition
                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                // The AutoTransition begun just above animates the text changes
                                // made below.
                                Type type = new TypeToken<ArrayList<String>>() {
                                }.getType();
                                // "news" must be a JSON array of strings, so that it parses into
                                // this list.
                                ArrayList<String> objects = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("news")), type);
                                String[] strings = objects.toArray(new String[0]);
                                // 拼接新闻字符
                                StringBuilder builder = new StringBuilder();
                                // Each item is followed by a blank line, so ["a","b"] becomes
                                // "a\n\nb\n\n".
                                for (String s : strings) {
                                    builder.append(s);
                                    builder.append("\n");
                                    builder.append("\n");
                                }
                                // 设置新闻布局
                                binding.news.setText(builder.toString());
                                // 设置其他布局
                                binding.name.setText("每天60秒读懂世界");
                                // Gson stores JSON strings in an Object-typed map as String, so
                                // these casts need "date" and "weiyu" to be strings. A missing key
                                // gives null, and the view shows empty text.
                                binding.date.setText((CharSequence) map.get("date"));
                                binding.weiyu.setText((CharSequence) map.get("weiyu"));
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                                Snackbar.make(binding.getRoot(), "加载失败", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });
        }
        // Only the checked event acts. The unchecked event fired for the other button is skipped,
        // so each switch runs one transition.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.linear1.setVisibility(View.VISIBLE);
                binding.linear2.setVisibility(View.GONE);
            }
            if (checkedId == R.id.b2 && isChecked) {
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.linear1.setVisibility(View.GONE);
                binding.linear2.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 0 is the value onOptionsItemSelected matches. SHOW_AS_ACTION_ALWAYS keeps the save
        // icon on the toolbar instead of in the overflow menu.
        menu.add(Menu.NONE, 0, Menu.NONE, "保存图片").setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any other item, including toolbar navigation, falls through to default and is passed to
        // the superclass.
        switch (item.getItemId()) {
            case 0:
                // The file name carries only the time of day, for example "Image-14-05-09.png" at
                // 14:05:09. Saves made at the same second on any day get the same path. If no feed
                // has loaded, there is no image URL and nothing is queued.
                if (map == null || map.get("image") == null) {
                    Snackbar.make(binding.getRoot(), "加载失败", Snackbar.LENGTH_LONG).show();
                    break;
                }
                Aria.download(context)
                        .load(String.valueOf(map.get("image")))
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .setExtendField(String.valueOf(map.get("image")))
                        .setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
                        .create();
                // The snackbar action opens DownloadActivity, where the queued task can be
                // followed.
                Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG)
                        .setAction("前往", view -> startActivity(new Intent(context, DownloadActivity.class)))
                        .show();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
