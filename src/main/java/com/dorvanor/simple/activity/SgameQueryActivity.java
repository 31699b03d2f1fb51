/*
 * Fetches the hero-list JSON behind a loading dialog and lists the heroes. Tapping one opens a
 * single-choice dialog of two regions; the positive button sends a second request whose type is qq
 * for choice 0 and wx for choice 1. The area, city and province figures from that request are
 * shown in a copyable dialog. Every request shows the shared Utils.loadDialog, and both of its
 * callbacks dismiss it. While a VPN is reported connected, nothing is fetched.
 */
package com.dorvanor.simple.activity;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.dorvanor.simple.adapter.SgameQueryAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySgameQueryBinding;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class SgameQueryActivity extends BaseActivity<ActivitySgameQueryBinding> {
	private HashMap<String,Object> map = new HashMap<>();
	private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
	private String[] skin_name;
	
	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("最低战力查询");
		binding.ctl.setSubtitle("查询指定英雄最低战力的地区");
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
					// Dismissed before parsing so the dialog closes even if the list cannot be
					// parsed.
					Utils.loadDialog.dismiss();
					try {
						ArrayList<HashMap<String,Object>> listmap = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
						SgameQueryAdapter adapter = new SgameQueryAdapter(listmap);
						adapter.setOnItemClickListener((view,item,itemId) -> {
							// Choice labels; position 0 leads to type=qq and position 1 to type=wx
							// below.
							String[] item1 = {"安卓QQ区","安卓微信区"};
							AlertDialog Dialog = new MaterialAlertDialogBuilder(context)
							.setPositiveButton("查询",(dialog,which) -> {
								// The choice is read from the dialog's list view when the button
								// is pressed, because setSingleChoiceItems gets no listener; -1
								// means nothing is checked, though item 0 starts preselected.
								int Index = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
								if (Index != -1) {
									if (Index==0) {
										Utils.LoadingDialog(context);
										// The hero's cname is the hero parameter and type selects
										// the region.
										OkHttpUtils.get().url("https://www.sapi.run/hero/select.php?hero=" + String.valueOf(item.get("cname")) + "&type=qq").build().execute(new StringCallback() {
											@Override
											public void onError(Call call, Exception e, int id) {
												Utils.loadDialog.dismiss();
											}

											@Override
											public void onResponse(String response, int id) {
												Utils.loadDialog.dismiss();
												try {
													// The response is an object whose "data" member
													// holds the figures.
													HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<HashMap<String,Object>>(){}.getType());
													// data is written back to JSON and parsed again so
													// it arrives as a HashMap instead of Gson's own map
													// type. A missing data member serialises to "null"
													// and parses to null, so map1.get throws a
													// NullPointerException, which the catch below
													// handles.
													HashMap<String,Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")),new TypeToken<HashMap<String,Object>>(){}.getType());
													// The title is the alias; the body gives the update
													// time, then area, city and province, each followed
													// by its power in parentheses. An absent key prints
													// as "null".
													Utils.CopyDialog(context, String.valueOf(map1.get("alias")), "更新时间："+ map1.get("updatetime") +"\n\n区标："+ map1.get("area") +" ("+ map1.get("areaPower") +")\n\n市标："+ map1.get("city") +" ("+ map1.get("cityPower") +")\n\n省标："+ map1.get("province") +" ("+ map1.get("provincePower") +")");
												} catch (JsonSyntaxException | NullPointerException e) {
													e.printStackTrace();
												}
											}
										});
									}
									// Same request as the branch above with type=wx; the two
									// branches differ only in that parameter.
									if (Index==1) {
										Utils.LoadingDialog(context);
										OkHttpUtils.get().url("https://www.sapi.run/hero/select.php?hero=" + String.valueOf(item.get("cname")) + "&type=wx").build().execute(new StringCallback() {
											@Override
											public void onError(Call call, Exception e, int id) {
												Utils.loadDialog.dismiss();
											}

											@Override
											public void onResponse(String response, int id) {
												Utils.loadDialog.dismiss();
												try {
													HashMap<String,Object> map = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<HashMap<String,Object>>(){}.getType());
													HashMap<String,Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map.get("data")),new TypeToken<HashMap<String,Object>>(){}.getType());
													Utils.CopyDialog(context, String.valueOf(map1.get("alias")), "更新时间："+ map1.get("updatetime") +"\n\n区标："+ map1.get("area") +" ("+ map1.get("areaPower") +")\n\n市标："+ map1.get("city") +" ("+ map1.get("cityPower") +")\n\n省标："+ map1.get("province") +" ("+ map1.get("provincePower") +")");
												} catch (JsonSyntaxException | NullPointerException e) {
													e.printStackTrace();
												}
											}
										});
									}
								}
							}).setNegativeButton("取消",null)
							.setSingleChoiceItems(item1,0,null)
							.create();
							Dialog.setTitle("选择分区");
							// Shown after create so the title set just above appears.
							Dialog.show();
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
