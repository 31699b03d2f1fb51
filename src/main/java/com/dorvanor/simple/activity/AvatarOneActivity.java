/*
 * Shows a list of avatar categories fetched once from a remote JSON endpoint, and opens
 * AvatarTwoActivity for the tapped category. initActivity styles the bars and the collapsing
 * toolbar. Unless Utils.isVPNConnected reports a VPN, it then shows a loading dialog and sends a
 * GET request. The callback closes that dialog on both error and success, unwraps the response's
 * res.category array into listmap and hands it to AvatarOneAdapter. The tapped row's "name" and
 * "_id" travel as the "bt" and "id" extras.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.AvatarOneAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityAvatarOneBinding;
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

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    
    /**
     * Reused as the target of each parsing step: first the whole response, then its "res" object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Category rows parsed from res.category; each row is read for its "name" and "_id" keys on
     * click.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        // 33 = normal UI type with night mode on
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("头像大全");
        binding.ctl.setSubtitle("多种分类高质量头像");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        Utils.setBottomViewPadding(binding.rv, 10);
        // A cache of 999 detached item views keeps rows that scroll off screen instead of
        // rebinding them.
        binding.rv.setItemViewCacheSize(999);
        // When a VPN is reported, nothing is requested, no dialog appears and the list stays
        // empty.
        if (!Utils.isVPNConnected(this)) {
            Utils.LoadingDialog(context);
            OkHttpUtils.get()
                    .url("http://m.adesk.com/v1/avatar/category")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed request only closes the loading dialog; no message is
                            // shown.
                            Utils.loadDialog.dismiss();
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            Utils.loadDialog.dismiss();
                            try {
                                // Each nested level is serialized again with toJson and parsed
                                // again as an untyped map; a missing "res" key leaves map null, so
                                // the next get throws the NullPointerException caught below.
                                map = GsonFactory.getSingletonGson().fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                map = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("res")), new TypeToken<HashMap<String, Object>>(){}.getType());
                                listmap = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("category")), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
                                // Animates the RecyclerView as it changes from empty to filled.
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                AvatarOneAdapter adapter = new AvatarOneAdapter(listmap);
                                // The lambda's map parameter is the tapped row and shadows the
                                // field of the same name.
                                adapter.setOnItemClickListener((v, map, position) -> {
                                    Intent intent = new Intent();
                                    intent.setClass(context, AvatarTwoActivity.class);
                                    intent.putExtra("bt", String.valueOf(map.get("name")));
                                    intent.putExtra("id", String.valueOf(map.get("_id")));
                                    startActivity(intent);
                                });
                                binding.rv.setAdapter(adapter);
                            } catch (JsonSyntaxException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}
