/*
 * Shows a list of live platforms read from the JSON at the FirstActivity.config value under "直播",
 * and opens ShixinListActivity for the tapped one. First it styles the system bars, then it closes
 * the screen unless the app files directory holds a file named by the config value under "任务标题".
 * Only when no VPN is detected does it show the shared loading dialog and request the JSON. The
 * response's "pingtai" array becomes the adapter data, and each item's "address" is joined to the
 * base URL to form the next screen's request.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.LiveOneAdapter;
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

public class ShixinActivity extends BaseActivity<ActivityShixinBinding> {
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // uiMode 33 is night mode with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33))
                .navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33))
                .init();

        // This check runs before any view setup, so a missing file ends the screen at once; the
        // return keeps the rest of the method from running after finish().
        if (!FileUtil.isFile(context.getFilesDir() + "/" + FirstActivity.config.get("任务标题"))) {
            finish();
            return;
        }

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        Utils.setBottomViewPadding(binding.rv, 10);
        // With a cache of 999, off-screen rows are kept without rebinding, up to that many items.
        binding.rv.setItemViewCacheSize(999);

        // When a VPN is connected, no request is made and the list stays empty.
        if (!Utils.isVPNConnected(context)) {

            Utils.LoadingDialog(context);
            OkHttpUtils.get().url(String.valueOf(FirstActivity.config.get("直播"))).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed on both outcomes; on a network error the list simply
                    // stays empty.
                    Utils.loadDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.loadDialog.dismiss();
                    try {
                        // Parsing takes two steps: the body is read as a generic map, then the
                        // "pingtai" value is written back to JSON and read again as a list of maps
                        // to get typed entries.
                        HashMap<String, Object> map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>() {
                        }.getType());
                        // Gson returns null for an empty body, so the method stops before building
                        // anything.
                        if (map == null) {
                            return;
                        }
                        ArrayList<HashMap<String, Object>> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("pingtai")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        if (list == null) {
                            return;
                        }

                        // Animates the layout change caused by attaching the adapter.
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        LiveOneAdapter adapter = new LiveOneAdapter(list);

                        adapter.setOnItemClickListener((view, item, position) -> {
                            Intent intent = new Intent();
                            intent.setClass(context, ShixinListActivity.class);
                            intent.putExtra("name", String.valueOf(list.get(position).get("title")));
                            // Every "json.txt" in the base URL is removed and the item's address
                            // is appended; for example, base dir/json.txt with address p1.txt
                            // gives dir/p1.txt.
                            intent.putExtra("url", String.valueOf(FirstActivity.config.get("直播")).replace("json.txt", "") + list.get(position).get("address"));
                            startActivity(intent);
                        });

                        binding.rv.setAdapter(adapter);

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is only logged; the dialog is already gone and the list
                        // stays empty.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
