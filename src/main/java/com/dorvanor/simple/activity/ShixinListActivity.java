/*
 * Shows the anchors of one platform in a three-column grid and opens LivePlayerActivity for the
 * tapped one. It reads the "name" and "url" extras that ShixinActivity sends: "name" becomes the
 * title and "url" is fetched. The request is made only when the same app-file check passes and no
 * VPN is detected. The response's "zhubo" array feeds LiveTwoAdapter, and each tap forwards the
 * item's "address" and "title" with islive set to true.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.LiveTwoAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityShixinBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ShixinListActivity extends BaseActivity<ActivityShixinBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is night mode with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();

        if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            finish();
            return;
        }

        setSupportActionBar(binding.toolbar);
        // The title comes straight from the "name" extra, so a screen started without it shows no
        // title.
        binding.ctl.setTitle(getIntent().getStringExtra("name"));
        binding.ctl.setSubtitle("请勿相信直播中的广告");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.rv, 10);
        binding.rv.setItemViewCacheSize(999);

        if (!Utils.isVPNConnected(context)) {

            Utils.LoadingDialog(context);
            // The request carries the device's default WebView User-Agent string as its User-Agent
            // header.
            OkHttpUtils.get().url(getIntent().getStringExtra("url")).addHeader("User-Agent", WebSettings.getDefaultUserAgent(this)).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The dialog closes before parsing, so a parse failure below never leaves it
                    // on screen.
                    Utils.loadDialog.dismiss();
                    try {

                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        if (map == null) {
                            return;
                        }
                        // The "zhubo" value is written back to JSON and read again so each anchor
                        // becomes a typed map.
                        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("zhubo")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());

                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        LiveTwoAdapter adapter = new LiveTwoAdapter(list);

                        // This listener reads the tapped item directly; String.valueOf turns a
                        // missing key into the text "null".
                        adapter.setOnItemClickListener((view, item, position) -> {
                            Intent intent = new Intent();
                            intent.putExtra("url", String.valueOf(item.get("address")));
                            intent.putExtra("title", String.valueOf(item.get("title")));
                            // The player gets islive=true together with the stream address and
                            // title.
                            intent.putExtra("islive", true);
                            intent.setClass(context, LivePlayerActivity.class);
                            startActivity(intent);
                        });

                        // The three-column grid layout is set here in the callback, together with
                        // the adapter.
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
                        binding.rv.setAdapter(adapter);

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is only logged, and the grid stays empty.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
