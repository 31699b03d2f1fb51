/*
 * Lets the user paste a share link for a short-video post, resolve it to a post id and fetch
 * either its media links or its image set, then open, download or copy each result. The floating
 * button asks for the post type. Both branches resolve the link's redirect on a worker thread,
 * then post JSON to the same info endpoint from the UI thread. The video branch fills ParseAdapter
 * in a linear list. The atlas branch builds an AtlasParseAdapter in a two-column staggered grid.
 * Both adapters share the listmap list, and each item's dialog hands downloads to Aria under
 * folders named after the app.
 */
package com.dorvanor.simple.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.adapter.AtlasParseAdapter;
import com.dorvanor.simple.adapter.ParseAdapter;
import com.dorvanor.simple.base.BaseActivity;
import com.dorvanor.simple.databinding.ActivityShortVideoTestBinding;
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

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Screen whose layout comes from ActivityShortVideoTestBinding through BaseActivity, which
 * supplies the binding and context fields used throughout.
 */
public class ShortVideoTestActivity extends BaseActivity<ActivityShortVideoTestBinding> {
	
	/**
	 * Created once in initActivity and kept for the activity's life; the video branch puts it back
	 * on the RecyclerView after an atlas parse has replaced it.
	 */
	private ParseAdapter adapter;
	
	/**
	 * Backing rows for both adapters: video rows use the keys 链接, 类型 and 大小, and atlas rows use
	 * img.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<HashMap<String, Object>>();
	
	@Override
	protected void initActivity(Bundle savedInstanceState) {
		ImmersionBar.with(this).transparentBar().titleBar(binding.toolbar)
		.statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
		.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle("快手作品解析");
		binding.ctl.setSubtitle("解析快手平台的视频/图集");
		binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
		Utils.setBottomViewPadding(binding.rv, 10);
		// Keeps the floating button 20dp from the edges and lifts its bottom margin by the system
		// bottom inset, so it clears the navigation bar.
		ViewUtils.doOnApplyWindowInsets(binding.fab, (view, insets, initialPadding) -> {
			((CoordinatorLayout.LayoutParams)binding.fab.getLayoutParams()).setMargins((int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), (int)ViewUtils.dpToPx(context, 20), insets.getSystemWindowInsetBottom() + (int)ViewUtils.dpToPx(context, 20));
			return insets;
		});
		// Any edit clears the empty-input error that the floating button sets.
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				binding.textInputLayout.setErrorEnabled(false);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		// Returns true for the search action, which consumes the key without starting a parse;
		// parsing only starts from the floating button.
		binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEARCH);
		// The end icon replaces the whole field with whatever Utils.paste returns.
		binding.textInputLayout.setEndIconOnClickListener(v -> {
			binding.textInputEditText.setText(Utils.paste(context));
		});
		adapter = new ParseAdapter(listmap);
		// Each video row opens a dialog built with null button handlers; the real handlers are
		// attached in the show listener so a click can run code before dismissing.
		adapter.setOnItemClickListener((view, item, position) -> {
			AlertDialog dialog = new MaterialAlertDialogBuilder(context)
			.setNeutralButton("复制", null)
			.setNegativeButton("下载", null)
			.setPositiveButton("打开", null)
			.create();
			// The title is a file name guessed from the link alone, since no content disposition
			// or MIME type is passed.
			dialog.setTitle(URLUtil.guessFileName(String.valueOf(item.get("链接")), null, null));
			dialog.setMessage(String.valueOf(item.get("链接")));
			// getButton only returns the buttons once the dialog is showing, so they are wired
			// here rather than before show().
			dialog.setOnShowListener(d -> {
				Button b1 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
				Button b2 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
				Button b3 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
				
				b1.setOnClickListener(v -> {
					dialog.dismiss();
					startActivity(new Intent(context, BrowserActivity.class)
							.putExtra("url", String.valueOf(item.get("链接"))));
				});
				// The file name only has second resolution: a download queued at 14:05:09 is saved
				// as Video-14-05-09.mp4, so two downloads in the same second share a path.
				b2.setOnClickListener(v -> {
					dialog.dismiss();
					// The three type checks are independent ifs on the stored content type; a type
					// matching none of them queues nothing, yet the snackbar below still appears.
					if (String.valueOf(item.get("类型")).contains("image")) {
						Aria.download(context)
						.load(String.valueOf(item.get("链接")))
						.ignoreCheckPermissions()
						.ignoreFilePathOccupy()
						.setExtendField(String.valueOf(item.get("链接")))
						.setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片"
								+ "/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
						.create();
					}
					if (String.valueOf(item.get("类型")).contains("video")) {
						Aria.download(context)
						.load(String.valueOf(item.get("链接")))
						.ignoreCheckPermissions()
						.ignoreFilePathOccupy()
						.setExtendField("视频")
						.setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/视频"
								+ "/Video-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp4")
						.create();
					}
					if (String.valueOf(item.get("类型")).contains("audio")) {
						Aria.download(context)
						.load(String.valueOf(item.get("链接")))
						.ignoreCheckPermissions()
						.ignoreFilePathOccupy()
						.setExtendField("音频")
						.setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/音频"
								+ "/Audio-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".mp3")
						.create();
					}
					// Anchoring to the floating button keeps the snackbar above it; the action
					// opens DownloadActivity.
					Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAnchorView(binding.fab).setAction("前往", v2 -> {
						startActivity(new Intent(context, DownloadActivity.class));
					}).show();
				});
				// Copies the raw link as plain text under the label clipboard.
				b3.setOnClickListener(v -> {
					dialog.dismiss();
					((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("链接"))));
					Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
				});
			});
			dialog.show();
		});
		binding.rv.setAdapter(adapter);
		// Only empty text is rejected; anything else, including whitespace, reaches the type
		// dialog.
		binding.fab.setOnClickListener(v -> {
			if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
				final String[] items = new String[] {"视频作品","图集作品"};
				// The single-choice list starts with index 0 checked, so video is chosen unless
				// the user changes it.
				final AlertDialog ds = new MaterialAlertDialogBuilder(context)
				.setPositiveButton("确定", (DialogInterface dialog, int which) -> {
					// Selected work type: 0 = video, 1 = atlas
					int _answerWhich = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
					// The checked position is -1 only if nothing is selected, in which case the
					// dialog closes without doing anything.
					if (_answerWhich != -1) {
						if (_answerWhich == 0) {
							// Both the loading dialog and the cleared adapter are set before the
							// worker starts, so stale rows vanish while the request runs.
							Utils.LoadingDialog(context);
							binding.rv.setAdapter(adapter);
							adapter.removeDataAll();
							// The redirect lookup runs off the UI thread; its result is then
							// carried back with runOnUiThread to build and send the request.
							Executors.newCachedThreadPool().execute(() -> {
								final String url = UrlUtil.getRedirectUrl(String.valueOf(binding.textInputEditText.getText()));
								runOnUiThread(() -> {
									Map<String, String> parheaders = new HashMap<>();
									// Fixed cookie, origin and referer headers go with the
									// request; the referer is the resolved URL, not the text the
									// user typed.
									parheaders.put("Cookie", "_did=web_4611110883127BC1; did=web_9a0b966fb1674f6c9a4886a504bee5e5");
									parheaders.put("Origin", "https://m.gifshow.com");
									parheaders.put("Referer", url);
									parheaders.put("Content-Type", "application/json;charset=UTF-8");
									HashMap<String, Object> map = new HashMap<>();
									// The post id is whatever Utils.JieQu yields from the resolved
									// URL for the markers photoId= and &, and isLongVideo is
									// always sent as false.
									map.put("photoId", Utils.JieQu(context, url, "photoId=", "&"));
									map.put("isLongVideo", false);
									try {
										OkHttpUtils.postString()
										.headers(parheaders)
										.content(GsonFactory.getSingletonGson().toJson(map))
										.url("https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=")
										.mediaType(MediaType.parse("application/json; charset=utf-8"))
										.build()
										.execute(new StringCallback() {
											@Override
											public void onError(Call call, Exception e, int id) {
												// A failed request closes the loading dialog and
												// shows the failure toast.
												Utils.loadDialog.dismiss();
												Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
											}
											
											@Override
											public void onResponse(String response, int id) {
												Utils.loadDialog.dismiss();
												try {
													// A response with no http substring is treated as a
													// failed parse.
													if (response.contains("http")) {
														// Restores the linear layout and ParseAdapter,
														// because an earlier atlas parse may have left the
														// grid and AtlasParseAdapter in place.
														binding.rv.setLayoutManager(new LinearLayoutManager(context));
														binding.rv.setAdapter(adapter);
														// Narrows the response to the text between the photo
														// and photos keys, then to what follows the first
														// http; splitting on http yields one fragment per
														// link.
														String photoText = Utils.JieQu(context, Utils.JieQu(context, response, "\"photo\"", "\"photos\""), "http", "");
														String[] parts = photoText.split("http");
														for (String part : parts) {
															// Each link gets its own thread and GET; rows are
															// added as responses arrive, so list order can
															// differ from the order of links in the response.
															new Thread(() -> {
																OkHttpUtils.get()
																.url(UrlUtil.getUrl("http" + part.replace("\\", "")))
																.build()
																.execute(new TypeCallback() {
																	@Override
																	public void onResponse(String[] items, int id) {
																		((Activity) context).runOnUiThread(() -> {
																			// TypeCallback hands back a string array whose first
																			// element is stored as the type and second as the
																			// size; only image, video or audio types become
																			// rows.
																			if (!TextUtils.isEmpty(items[0]) && (items[0].contains("image") || items[0].contains("video") || items[0].contains("audio"))) {
																				HashMap<String, Object> map = new HashMap<>();
																				map.put("链接", UrlUtil.getUrl("http" + part.replace("\\", "")));
																				map.put("类型", items[0]);
																				map.put("大小", items[1]);
																				adapter.addData(map);
																			}
																		});
																	}
																	
																	@Override
																	public void onError(Call call, Exception e, int id) {}
																});
															}).start();
														}
													} else {
														// Same toast as the exception path below, so the
														// user cannot tell a missing link from a parse
														// error.
														Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
													}
												} catch (java.lang.Exception e2) {
													e2.printStackTrace();
													Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
												}
											}
										});
									} catch (Exception e) {
										e.printStackTrace();
									}
								});
							});
						}
						// Atlas branch: same redirect lookup, headers and request body as the
						// video branch; only the response handling differs.
						if (_answerWhich == 1) {
							Utils.LoadingDialog(context);
							binding.rv.setAdapter(adapter);
							adapter.removeDataAll();
							Executors.newCachedThreadPool().execute(() -> {
								final String url = UrlUtil.getRedirectUrl(String.valueOf(binding.textInputEditText.getText()));
								runOnUiThread(() -> {
									Map<String, String> parheaders = new HashMap<>();
									parheaders.put("Cookie", "_did=web_4611110883127BC1; did=web_9a0b966fb1674f6c9a4886a504bee5e5");
									parheaders.put("Origin", "https://m.gifshow.com");
									parheaders.put("Referer", url);
									parheaders.put("Content-Type", "application/json;charset=UTF-8");
									HashMap<String, Object> map = new HashMap<>();
									map.put("photoId", Utils.JieQu(context, url, "photoId=", "&"));
									map.put("isLongVideo", false);
									try {
										OkHttpUtils.postString()
										.headers(parheaders)
										.content(GsonFactory.getSingletonGson().toJson(map))
										.url("https://m.gifshow.com/rest/wd/photo/info?kpn=KUAISHOU&captchaToken=")
										.mediaType(MediaType.parse("application/json; charset=utf-8"))
										.build()
										.execute(new StringCallback() {
											@Override
											public void onError(Call call, Exception e, int id) {
												Utils.loadDialog.dismiss();
												Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
											}
											
											@Override
											public void onResponse(String response, int id) {
												Utils.loadDialog.dismiss();
												try {
													// The response is parsed into a generic map and each
													// nested value is re-serialized and parsed again to
													// get a typed HashMap or list.
													Type type = new TypeToken<HashMap<String, Object>>(){}.getType();
													HashMap<String, Object> result = GsonFactory.getSingletonGson().fromJson(response, type);
													// If atlas, cdn or list is missing, the round trip
													// yields null and the next get throws; the catch
													// below turns that into the failure toast.
													HashMap<String, Object> map1 = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(result.get("atlas")), type);
													ArrayList<String> cdnlist = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("cdn")), new TypeToken<ArrayList<String>>(){}.getType());
													ArrayList<String> list = GsonFactory.getSingletonGson().fromJson(GsonFactory.getSingletonGson().toJson(map1.get("list")), new TypeToken<ArrayList<String>>(){}.getType());
													for (String str : list) {
														HashMap<String, Object> map2 = new HashMap<>();
														map2.put("img", "https://" + cdnlist.get(0) + str);
														listmap.add(map2);
													}
													// Animates the swap of layout manager and adapter
													// that follows.
													TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
													// The atlas adapter wraps the same listmap that
													// ParseAdapter was given, so both adapters see the
													// rows added above.
													AtlasParseAdapter atlasParseAdapter = new AtlasParseAdapter(listmap);
													// Atlas rows reuse the video dialog pattern but read
													// the img key and always download as a timestamped
													// png in the image folder.
													atlasParseAdapter.setOnItemClickListener((view, item, position) -> {
														AlertDialog dialog = new MaterialAlertDialogBuilder(context)
														.setNeutralButton("复制", null)
														.setNegativeButton("下载", null)
														.setPositiveButton("打开", null)
														.create();
														dialog.setTitle("操作方式");
														dialog.setMessage(String.valueOf(item.get("img")));
														dialog.setOnShowListener(d -> {
															Button b1 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
															Button b2 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
															Button b3 = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
															
															b1.setOnClickListener(v -> {
																dialog.dismiss();
																startActivity(new Intent(context, BrowserActivity.class)
																.putExtra("url", String.valueOf(item.get("img"))));
															});
															b2.setOnClickListener(v -> {
																dialog.dismiss();
																Aria.download(context)
																.load(String.valueOf(item.get("img")))
																.ignoreCheckPermissions()
																.ignoreFilePathOccupy()
																.setExtendField(String.valueOf(item.get("img")))
																.setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(R.string.app_name) + "/图片"
																+ "/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png")
																.create();
																Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAnchorView(binding.fab).setAction("前往", v2 -> {
																	startActivity(new Intent(context, DownloadActivity.class));
																}).show();
															});
															b3.setOnClickListener(v -> {
																dialog.dismiss();
																((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(item.get("img"))));
																Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
															});
														});
														dialog.show();
													});
													// The view cache is sized to the row count, so every
													// image row's view can stay cached when scrolled off
													// screen.
													binding.rv.setItemViewCacheSize(listmap.size());
													StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
													// GAP_HANDLING_NONE stops the grid from moving items
													// between its two columns to fill gaps.
													staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
													binding.rv.setLayoutManager(staggeredGridLayoutManager);
													binding.rv.setItemAnimator(new DefaultItemAnimator());
													binding.rv.setAdapter(atlasParseAdapter);
												} catch (java.lang.Exception e2) {
													e2.printStackTrace();
													Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
												}
											}
										});
									} catch (Exception e) {
										e.printStackTrace();
									}
								});
							});
						}
					}
				})
				.setNegativeButton("取消",null)
				.setSingleChoiceItems(items,0,null)
				.create();
				ds.setTitle("作品类型");
				ds.show();
			} else {
				// Sets the empty-input error that the text watcher above clears on the next edit.
				binding.textInputLayout.setErrorEnabled(true);
				binding.textInputLayout.setError("输入不能为空");
			}
		});
	}
}
