/*
 * Fetches the hero-list JSON once behind a loading dialog and shows the heroes in a list. Tapping
 * a hero opens the in-app browser on a single image for that hero, addressed by its numeric ename.
 * While a VPN is reported connected, no request is made and the list stays empty.
 */
package com.dorvanor.simple.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.adapter.SgameQueryAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySgameQueryBinding;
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

public class SgameInfoActivity extends BaseActivity<ActivitySgameQueryBinding> {
	private HashMap<String,Object> map = new HashMap<>();
	private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
	private String[] skin_name;
	
	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("一图识英雄");
		binding.ctl.setSubtitle("一张图带你认识王者英雄");
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		Utils.setBottomViewPadding(binding.rv,10);
		
		// Keeps up to 999 off-screen rows cached instead of rebinding them.
		binding.rv.setItemViewCacheSize(999);
		if (!Utils.isVPNConnected(this)){
			Utils.LoadingDialog(context);
			OkHttpUtils.get().url("https://pvp.qq.com/web201605/js/herolist.json").build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					Utils.loadDialog.dismiss();
				}
				
				@Override
				public void onResponse(String response, int id) {
					// Dismissed before parsing so the dialog closes even when the body cannot be
					// parsed.
					Utils.loadDialog.dismiss();
					try {
						ArrayList<HashMap<String,Object>> listmap = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
						SgameQueryAdapter adapter = new SgameQueryAdapter(listmap);
						adapter.setOnItemClickListener((view,item,itemId) -> {
							// Works whatever the numeric form of ename: "105.0" parses to 105.0,
							// rounds to 105 and gives heropicdetail/105.jpg.
							startActivity(new Intent(context, BrowserActivity.class).putExtra("url", "https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/".concat(String.valueOf((int)Math.round(Double.parseDouble(String.valueOf(item.get("ename"))))).concat(".jpg"))));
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
