/*
 * Downloads a JSON list of heroes, shows it in the upper list, and for a chosen hero fetches that
 * hero's detail page to build a list of skin images below it. Selecting a hero goes through
 * getImage, and so does the first hero once the list arrives; getImage installs a pull-to-refresh
 * listener bound to that hero's page and triggers it. The refresh callback rebuilds listmap1 and
 * the lower adapter. Tapping a skin opens a dialog to view, download or copy its image address.
 * Nothing is requested while Utils reports a VPN connection.
 */
package com.dorvanor.simple.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.SgameImageAdapter;
import com.dorvanor.simple.adapter.SgameQueryAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivitySgameImageBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
	/**
	 * Skin names from the last parsed page; the name at index i belongs to the image numbered i +
	 * 1.
	 */
	private String[] skin_name;
	private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
	/**
	 * Skin entries for the hero shown now, each holding "img" and "name"; this one instance is
	 * cleared and refilled on every refresh, and the lower adapter is built over it.
	 */
	private ArrayList<HashMap<String,Object>> listmap1 = new ArrayList<>();
	
	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("王者图集");
		binding.ctl.setSubtitle("王者荣耀英雄皮肤图集");
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		Utils.setBottomViewPadding(binding.rv,10);
		Utils.setBottomViewPadding(binding.rv1,10);
		
		if (!Utils.isVPNConnected(this)){
			OkHttpUtils.get().url("https://pvp.qq.com/web201605/js/herolist.json").addHeader("User-Agent",WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
				}
				
				@Override
				public void onResponse(String response, int id) {
					try {
						ArrayList<HashMap<String,Object>> listmap = GsonFactory.getSingletonGson().fromJson(response,new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());
						TransitionManager.beginDelayedTransition(binding.rv,new AutoTransition());
						SgameQueryAdapter adapter = new SgameQueryAdapter(listmap);
						adapter.setOnItemClickListener((view,item,itemId) -> {
							// ename becomes the page name: if Gson reads it as a double, 105
							// prints as "105.0", and replace drops ".0" to give 105.html.
							getImage("https://pvp.qq.com/web201605/herodetail/m/"+String.valueOf(item.get("ename")).replace(".0", "")+".html");
						});
						// Keeps as many off-screen item views as there are heroes, so rows are not
						// rebound while scrolling.
						binding.rv.setItemViewCacheSize(listmap.size());
						binding.rv.setAdapter(adapter);
						// The first hero is loaded without a tap; an empty list makes get(0)
						// throw, which the catch below swallows, so no skins appear.
						getImage("https://pvp.qq.com/web201605/herodetail/m/"+String.valueOf(listmap.get(0).get("ename")).replace(".0", "")+".html");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	/**
	 * Only captures url in a new refresh listener and starts a refresh; each call replaces the
	 * previous listener, so a later pull-to-refresh reloads the hero chosen last.
	 */
	private void getImage(final String url) {
		binding.srl.setOnRefreshListener(v -> {
			if (!Utils.isVPNConnected(this)){
				OkHttpUtils.get().url(url).addHeader("User-Agent",WebSettings.getDefaultUserAgent(context)).build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// listmap1 is untouched on failure, so the previous skin list stays on
						// screen.
						binding.srl.finishRefresh(false);
					}
					
					@Override
					public void onResponse(String response, int id) {
						// The indicator is stopped before parsing, so a page that fails to parse
						// still ends the refresh as successful.
						binding.srl.finishRefresh(true);
						try {
							// Clearing first stops a repeated refresh from appending the same
							// skins a second time.
							listmap1.clear();
							// Skin names are listed in the hero page, separated by '|'
							skin_name = Utils.JieQu(context,response,"<a href=\"\" class=\"hero-skin\" data-imgname=\"","\"").split("\\|");
							// One entry per split name, so the number of images follows the number
							// of names.
							for(int repeat = 0; repeat < skin_name.length; repeat++) {
								HashMap<String,Object> map1 = new HashMap<>();
								// Image numbers are 1-based and taken from the list size before
								// adding, so the first pass builds -bigskin-1.jpg and the third
								// -bigskin-3.jpg; the segment Utils.JieQu takes from url between
								// "/m/" and ".html" fills both the folder and the file prefix.
								map1.put("img","https://game.gtimg.cn/images/yxzj/img201606/skin/hero-info/"+Utils.JieQu(context,url,"/m/",".html")+"/"+Utils.JieQu(context,url,"/m/",".html")+"-bigskin-"+String.valueOf(listmap1.size() + 1)+".jpg");
								// listmap1.size() equals repeat at this point, so name i is paired
								// with image i + 1.
								map1.put("name",skin_name[listmap1.size()]);
								listmap1.add(map1);
							}
							TransitionManager.beginDelayedTransition(binding.rv1,new AutoTransition());
							SgameImageAdapter adapter = new SgameImageAdapter(listmap1);
							adapter.setOnItemClickListener((view,item,itemId) -> {
								// The buttons get null listeners and are wired in the show
								// listener, because getButton returns them only once the dialog is
								// shown; a listener set directly on a button replaces the
								// automatic dismissal, so each handler calls dismiss itself.
								AlertDialog builder = new MaterialAlertDialogBuilder(context).setNeutralButton("复制",null).setNegativeButton("下载",null).setPositiveButton("打开",null).create();
								builder.setTitle("操作方式");
								builder.setMessage(String.valueOf(item.get("img")));
								builder.setOnShowListener(dialog -> {
									Button OK = builder.getButton(AlertDialog.BUTTON_POSITIVE);
									Button Download = builder.getButton(AlertDialog.BUTTON_NEGATIVE);
									Button Copy = builder.getButton(AlertDialog.BUTTON_NEUTRAL);
									OK.setOnClickListener(v1 -> {
										builder.dismiss();
										startActivity(new Intent(context, BrowserActivity.class).putExtra("url", String.valueOf(item.get("img"))));
									});
									Download.setOnClickListener(v12 -> {
										builder.dismiss();
										// The Aria library queues the image under the external
										// storage directory, in a folder named after the app. The
										// file is named by date and time, for example
										// Image-2024-01-31-14-05-09-123.png, and the extend field carries the
										// source address.
										Aria.download(context).load(String.valueOf(item.get("img"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("img"))).setFilePath(FileUtil.getExternalStorageDir()+"/"+getString(R.string.app_name)+"/图片/"+"Image-"+(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS")).format(new Date())+".png").create();
										// The snackbar action opens DownloadActivity.
										Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v121 -> startActivity(new Intent(context, DownloadActivity.class))).show();
									});
									Copy.setOnClickListener(v13 -> {
										builder.dismiss();
										((ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
										Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
									});
								});
								builder.show();
							});
							binding.rv1.setItemViewCacheSize(listmap1.size());
							binding.rv1.setAdapter(adapter);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				binding.srl.finishRefresh(false);
			}
		});
		// Fires the listener installed above at once, with no delay, so picking a hero loads its
		// skins without a pull gesture.
		binding.srl.autoRefresh(0);
	}
}
