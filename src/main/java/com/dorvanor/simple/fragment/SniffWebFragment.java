/*
 * Loads a page in an AgentWeb view and sorts the resources it loads into image, video and audio
 * lists for the sniffing screen. Each URL seen in onLoadResource is fetched again, and the
 * TypeCallback result is handled on the UI thread. There it joins the matching list, is counted on
 * a SniffActivity tab badge, and is passed to that activity's image, video or audio fragment.
 * onPageStarted clears the lists, badges and fragments, so counts start over for every page. Every
 * callback casts requireActivity to SniffActivity, so the fragment only works when hosted there.
 * WebView downloads open a dialog to copy the link, open it externally, or queue it with Aria.
 */
package com.dorvanor.simple.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.SniffActivity;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.base.BaseFragment;
import com.dorvanor.simple.databinding.FragmentSniffWebBinding;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.TypeCallback;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebView;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.kwad.sdk.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    private String url;
    public AgentWeb mAgentWeb;
    /**
     * The three lists hold the rows sent to the sniff fragments, and their sizes are the numbers
     * drawn on tabs 1, 2 and 3.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The search box gets the view's current URL, not the received title, so it shows the
            // address of the page being displayed.
            Objects.requireNonNull((SniffActivity) requireActivity()).getBinding().searchEdit.setText(view.getUrl());
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each media kind is reset in the same order: clear its own list, clear the fragment's
            // rows, then hide the badge and set its number to the now-zero size.
            imageList.clear();
            ((SniffActivity) requireActivity()).sniffImageFragment.removeDataAll();
            BadgeDrawable imageBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
            imageBadge.setVisible(false);
            imageBadge.setHorizontalOffset(0);
            imageBadge.setNumber(imageList.size());

            videoList.clear();
            ((SniffActivity) requireActivity()).sniffVideoFragment.removeDataAll();
            BadgeDrawable videoBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
            videoBadge.setVisible(false);
            videoBadge.setHorizontalOffset(0);
            videoBadge.setNumber(videoList.size());

            audioList.clear();
            ((SniffActivity) requireActivity()).sniffAudioFragment.removeDataAll();
            BadgeDrawable audioBadge = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
            audioBadge.setVisible(false);
            audioBadge.setHorizontalOffset(0);
            audioBadge.setNumber(audioList.size());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // The resource is requested again with a GET so that TypeCallback can report its type
            // and size. The request is started from a thread of a cached pool rather than from the
            // WebView callback.
            Runnable r = () -> {
                TypeCallback c = new TypeCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String[] info, int id) {
                        // The lists are shared with onPageStarted, and the badges and adapters are
                        // views, so all updates run on the UI thread.
                        context.runOnUiThread(() -> {
                            try {
                                // info[0] is tested for "image", then "video", then "audio", and
                                // the first match wins. An empty or unmatched value adds nothing.
                                // info[1] is stored as the size, and video and audio rows also
                                // keep info[0] as their type.
                                if (!TextUtils.isEmpty(info[0])) {
                                    if (info[0].contains("image")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("大小", info[1]);
                                        imageList.add(map);

                                        // The badge number is the list size after the add, e.g.
                                        // the third image found on a page shows 3.
                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(1)).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        badgeDrawable.setNumber(imageList.size());

                                        ((SniffActivity) requireActivity()).sniffImageFragment.addImages(map);
                                    } else if (info[0].contains("video")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("类型", info[0]);
                                        map.put("大小", info[1]);
                                        videoList.add(map);

                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(2)).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        badgeDrawable.setNumber(videoList.size());

                                        ((SniffActivity) requireActivity()).sniffVideoFragment.addImages(map);
                                    } else if (info[0].contains("audio")) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("链接", url);
                                        map.put("类型", info[0]);
                                        map.put("大小", info[1]);
                                        audioList.add(map);

                                        BadgeDrawable badgeDrawable = Objects.requireNonNull(((SniffActivity) requireActivity()).getBinding().tab.getTabAt(3)).getOrCreateBadge();
                                        badgeDrawable.setVisible(true);
                                        badgeDrawable.setHorizontalOffset(0);
                                        badgeDrawable.setNumber(audioList.size());

                                        ((SniffActivity) requireActivity()).sniffAudioFragment.addImages(map);
                                    }
                                }
                            } catch (Exception e) {
                                // This also catches the IllegalStateException from requireActivity
                                // when the fragment has detached before the response arrives. It
                                // catches the index error if info has fewer than two entries as
                                // well.
                                e.printStackTrace();
                            }
                        });
                    }
                };
                OkHttpUtils
                        .get()
                        .url(url)
                        .build()
                        .execute(c);
            };
            // A new cached thread pool is created for every loaded resource.
            Executors.newCachedThreadPool().execute(r);
        }
    };

    /**
     * The url given here is the page loaded in onInitView.
     */
    public SniffWebFragment(String url) {
        this.url = url;
    }

    /**
     * The system re-creates the fragment through this constructor; onCreate then takes url
     * back from the saved state.
     */
    public SniffWebFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation through the no-argument constructor, the page address comes back from
        // the state saved in onSaveInstanceState.
        if (savedInstanceState != null) url = savedInstanceState.getString("url");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", url);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity activity) {
        Utils.setBottomViewPadding(binding.getRoot(), 0);
        // The web view fills the root (-1 means match-parent in both directions). The progress
        // indicator takes the theme's colorPrimary, falling back to md_theme_primary if the
        // attribute is absent. Other-page handling is set to DISALLOW, unknown URL schemes are
        // intercepted, and url is loaded at once.
        mAgentWeb = AgentWeb.with(context).setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(MaterialColors.getColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, com.dorvanor.simple.R.color.md_theme_primary))).setWebChromeClient(mWebChromeClient).setWebViewClient(mWebViewClient).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW).interceptUnkownUrl().setWebView(new AgentWebView(context)).createAgentWeb().ready().go(url);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A response the WebView treats as a download opens this dialog instead.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setNeutralButton("复制", null).setNegativeButton("外置打开", null).setPositiveButton("下载", null).create();
            try {
                // The guessed file name is percent-decoded for the title, e.g. my%20file.pdf
                // becomes my file.pdf. A malformed escape such as a trailing % makes decode throw
                // IllegalArgumentException, and the raw guessed name is shown instead.
                dialog.setTitle(URLDecoder.decode(URLUtil.guessFileName(url, contentDisposition, mimetype), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException e) {
                dialog.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
            dialog.setMessage(url);
            dialog.setOnShowListener(dialogInterface -> {
                Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                neutral.setOnClickListener(view -> {
                    dialog.dismiss();
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("clipboard", url);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                });
                negative.setOnClickListener(view -> {
                    dialog.dismiss();
                    // ACTION_VIEW hands the raw link to whichever installed app handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                });
                positive.setOnClickListener(view -> {
                    dialog.dismiss();
                    // The file is saved under the app folder's 图片 directory with the guessed,
                    // undecoded name, and the link is kept as the task's extend field.
                    Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(url).setFilePath(FileUtil.getExternalStorageDir() + "/" + getString(com.dorvanor.simple.R.string.app_name) + "/图片/" + URLUtil.guessFileName(url, contentDisposition, mimetype)).create();
                    Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v1 -> startActivity(new Intent(context, DownloadActivity.class))).show();
                });
            });
            dialog.show();
            WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
            // Integer division comes before the multiply, e.g. a width of 1080 px gives 108 * 9 =
            // 972 and 1085 px also gives 972. The window is resized after show().
            params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        });
    }

    @Override
    protected void lazyLoad() {
    }
}
