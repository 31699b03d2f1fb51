package com.dorvanor.simple.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.util.CommonUtil;
import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.AriaTasks;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.SniffActivity;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.XjVideoActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.WebServer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The short-video and image-set parsers, the video pagers, 影视解析 and the sniffer, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    private HttpServer server;
    private String web;
    private Activity host;

    @Before
    public void start() throws Exception {
        server = WebServer.start(0);
        web = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("simple.web", web);
        FirstActivity.atlas_api.clear();
        host = Robolectric.buildActivity(FirstActivity.class).setup().get();
        await(() -> !FirstActivity.atlas_api.isEmpty());
    }

    @After
    public void stop() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the tool the way a user does, by its name, and starts the screen it asks for. */
    private Activity open(String name) {
        ItemOnClick.item(host, name);
        return follow(host);
    }

    private static Activity follow(Activity from) {
        Intent next;
        do next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent().getClassName().equals(MainActivity.class.getName()));
        return next == null ? null : start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.text_input_edit_text)).setText(text);
    }

    private static String playing(VideoView v) {
        try {
            Field f = BaseVideoView.class.getDeclaredField("mUrl");
            f.setAccessible(true);
            return (String) f.get(v);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String clip(Activity a) {
        return String.valueOf(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    private String video(String link) {
        return web + "/media.example/video/" + Integer.toHexString(link.hashCode()) + ".mp4";
    }

    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static RecyclerView laidOut(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** Parses the link in the share text with the chosen interface; the video plays and 复制 copies it. */
    private void parsePlays(Activity a, String text, String host, String link) throws Exception {
        link = host + link;
        type(a, text);
        a.findViewById(R.id.fab).performClick();
        VideoView player = a.findViewById(R.id.videoview);
        String expected = video(link);
        await(() -> expected.equals(playing(player)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear).getVisibility());
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());
        assertEquals(video(link), playing(player));
        a.findViewById(R.id.button1).performClick();
        assertEquals(video(link), clip(a));
    }

    private static void chooseInterface(Activity a, int which) {
        a.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog d = dialog();
        d.getListView().setItemChecked(which, true);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shortVideoParsesWithEachInterface() throws Exception {
        Activity a = open("短视频解析");
        String link = "https://v.share.example/s/9fKq2";
        parsePlays(a, "复制打开看看 " + link + " 好看的作品", "api.video.example", link);
        chooseInterface(a, 1);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        parsePlays(a, link, "watermark-api.example", link);
        a.findViewById(R.id.button2).performClick();
        assertEquals(2, FirstActivity.shortvideo_api.size());
    }

    /** 下载 after a parse: Aria saves the stand-in's video in the tool's folder and 下载管理 lists the task as done. */
    @Test
    public void shortVideoDownloadIsSavedAndListedDone() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // the home screen makes the app's folders
        Activity a = open("短视频解析");
        String link = "https://v.share.example/s/9fKq2";
        parsePlays(a, link, "api.video.example", link);
        a.findViewById(R.id.button2).performClick();
        byte[] served = new URL(video(link)).openStream().readAllBytes();
        File dir = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/视频");
        FileFilter saved = f -> f.getName().endsWith(".mp4") && f.length() == served.length;
        await(() -> dir.listFiles(saved).length == 1);
        File[] files = dir.listFiles(saved);
        assertEquals(1, files.length);
        assertArrayEquals(served, Files.readAllBytes(files[0].toPath()));
        Activity d = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        await(() -> "打开".contentEquals(((TextView) laidOut(d).getChildAt(0).findViewById(R.id.button)).getText()));
        View row = laidOut(d).getChildAt(0);
        assertEquals("打开", String.valueOf(((TextView) row.findViewById(R.id.button)).getText()));
        assertEquals(CommonUtil.formatFileSize(served.length), String.valueOf(((TextView) row.findViewById(R.id.fileSize)).getText()));
        Aria.download(a).removeAllTask(false); // Aria keeps its tasks across tests
        AriaTasks.awaitNone(a);
    }

    @Test
    public void shortVideoBuiltInsServeWithoutConfig() throws Exception {
        FirstActivity.shortvideo_api.clear();
        Activity a = open("短视频去水印");
        String link = "https://v.share.example/s/AbC1";
        parsePlays(a, link, "203.0.113.10", link);
        chooseInterface(a, 1);
        parsePlays(a, link + " 来自分享", "watermark-api.example", link);
    }

    @Test
    public void expressScreenIsTheShortVideoParser() throws Exception {
        Activity a = open("快递查询");
        assertEquals("短视频解析", String.valueOf(((com.google.android.material.appbar.CollapsingToolbarLayout) a.findViewById(R.id.ctl)).getTitle()));
        String link = "https://v.share.example/s/ExP7";
        parsePlays(a, link, "api.video.example", link);
    }

    @Test
    public void atlasShowsTheImagesAndOpensOneInTheBrowser() throws Exception {
        Activity a = open("图集作品");
        String link = "https://v.share.example/note/77";
        type(a, "图集 " + link);
        a.findViewById(R.id.fab).performClick();
        await(() -> a.findViewById(R.id.down).getVisibility() == View.VISIBLE);
        RecyclerView rv = laidOut(a);
        int n = 2 + Math.floorMod(Integer.toHexString(link.hashCode()).hashCode(), 4);
        assertEquals(n, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity browser = follow(a);
        String image = web + "/media.example/img/" + Integer.toHexString(link.hashCode()) + "-0.png";
        assertEquals(BrowserActivity.class, browser.getClass());
        assertEquals(image, browser.getIntent().getStringExtra("url"));
        assertEquals(image, String.valueOf(((androidx.appcompat.widget.Toolbar) browser.findViewById(R.id.toolbar)).getSubtitle()));
    }

    @Test
    public void kuaishouListsTheMediaOfAPostAndItsImages() throws Exception {
        Activity a = open("快手作品解析");
        type(a, "看看这个作品 https://v.kuaishou.com/5xq3 ");
        a.findViewById(R.id.fab).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 3);
        laidOut(a);
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < 3; i++) types.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.content)).getText());
        assertTrue(types.toString(), types.toString().contains("图片") && types.toString().contains("视频") && types.toString().contains("音频"));
        a.findViewById(R.id.fab).performClick();
        AlertDialog d = dialog();
        d.getListView().setItemChecked(1, true);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> rv.getAdapter().getItemCount() == 3 && rv.getLayoutManager() instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void beautyVideoPagesItsSource() throws Exception {
        Activity a = open("美女短视频");
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView rv = laidOut(a);
        await(() -> true);
        assertEquals(99, rv.getAdapter().getItemCount());
        a.findViewById(R.id.b2).performClick();
        laidOut(a);
        VideoView player = (VideoView) ((ViewGroup) rv.getChildAt(0).findViewById(R.id.container)).getChildAt(0);
        assertEquals("美女短视频", String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText()));
        assertTrue(playing(player).contains("mnapi.cn/"));
    }

    /** Three pages before the end the feed grows, so it goes on past page 99; a source picked deep in it plays at once. */
    @Test
    public void beautyVideoFeedGoesOnPastItsFirstPages() throws Exception {
        Activity a = open("美女短视频");
        RecyclerView rv = laidOut(a);
        await(() -> true);
        com.dorvanor.simple.widget.ViewPagerLayoutManager pager = (com.dorvanor.simple.widget.ViewPagerLayoutManager) rv.getLayoutManager();
        for (int page : new int[]{96, 150}) {
            rv.scrollToPosition(page);
            laidOut(a);
            pager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
        assertEquals(198, rv.getAdapter().getItemCount());
        a.findViewById(R.id.b3).performClick();
        laidOut(a);
        VideoView player = (VideoView) ((ViewGroup) rv.getChildAt(0).findViewById(R.id.container)).getChildAt(0);
        assertEquals("https://www.mnapi.cn/sl.php?type=video", playing(player));
    }

    @Test
    public void xjVideoPlaysTheResolvedAddressOfEachRow() throws Exception {
        Activity a = Robolectric.buildActivity(XjVideoActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 10);
        laidOut(a);
        ViewGroup container = rv.getChildAt(0).findViewById(R.id.container);
        await(() -> container.getChildAt(0) instanceof VideoView);
        String title = String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText());
        assertTrue(title, title.matches("短片 \\d+-1"));
        assertEquals(web + "/media.example/video/mini" + title.substring(3) + ".mp4", playing((VideoView) container.getChildAt(0)));
        System.setProperty("simple.web", "http://127.0.0.1:1");
        Robolectric.buildActivity(XjVideoActivity.class).setup();
        await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoParsePlaysTheInterfacesVideo() throws Exception {
        Activity a = open("影视解析");
        String link = "https://v.movie.example/play/42.html";
        ((EditText) a.findViewById(R.id.textInputEditText)).setText(link);
        a.findViewById(R.id.fab).performClick();
        await(() -> a.findViewById(R.id.linear).getVisibility() == View.VISIBLE);
        assertEquals(video(link), playing(a.findViewById(R.id.videoview)));
        a.findViewById(R.id.button1).performClick();
        assertEquals(video(link), clip(a));
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** 资源嗅探 from the tool list, on the gallery page, once its web view is up. */
    private SniffActivity openSniff() throws Exception {
        ItemOnClick.item(host, "资源嗅探");
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.textInputEditText)).setText("https://page.example/gallery");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        SniffActivity a = (SniffActivity) follow(host);
        await(() -> webView(a.getWindow().getDecorView()) != null);
        return a;
    }

    private static BadgeDrawable badge(SniffActivity a, int tab) {
        return a.getBinding().tab.getTabAt(tab).getOrCreateBadge();
    }

    /** After a rotation the pages shown are the restored ones, and what the page loads reaches them. */
    @Test
    public void sniffAfterRotationFillsTheShownTabs() throws Exception {
        SniffActivity a = Robolectric.buildActivity(SniffActivity.class, new Intent().putExtra("url", "https://page.example/gallery")).setup().recreate().get();
        await(() -> webView(a.getWindow().getDecorView()) != null);
        WebView w = webView(a.getWindow().getDecorView());
        shadowOf(w).getWebViewClient().onPageStarted(w, "https://page.example/gallery", null);
        shadowOf(w).getWebViewClient().onLoadResource(w, web + "/media.example/img/a.png");
        RecyclerView images = a.sniffImageFragment.requireView().findViewById(R.id.rv);
        await(() -> images.getAdapter().getItemCount() == 1);
        assertEquals(1, images.getAdapter().getItemCount());
    }

    @Test
    public void sniffSortsThePagesResourcesIntoTabs() throws Exception {
        SniffActivity a = openSniff();
        WebView w = webView(a.getWindow().getDecorView());
        android.webkit.WebViewClient client = shadowOf(w).getWebViewClient();
        client.onPageStarted(w, "https://page.example/gallery", null);
        for (String r : new String[]{"media.example/img/a.png", "media.example/img/b.png", "media.example/video/c.mp4", "media.example/audio/d.wav", "page.example/style.css"})
            client.onLoadResource(w, web + "/" + r);
        await(() -> badge(a, 1).getNumber() == 2 && badge(a, 2).getNumber() == 1 && badge(a, 3).getNumber() == 1);
        assertEquals(2, badge(a, 1).getNumber());
        assertEquals(1, badge(a, 2).getNumber());
        assertEquals(1, badge(a, 3).getNumber());
        client.onPageStarted(w, "https://page.example/next", null);
        assertFalse(badge(a, 1).isVisible());
        assertEquals(0, badge(a, 2).getNumber());
        // 网页 tab: a download the page offers is opened elsewhere by 外置打开 and queued into 图片/ by 下载
        String file = web + "/media.example/file/pack.zip";
        shadowOf(w).getDownloadListener().onDownloadStart(file, "", null, "application/zip", 10);
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file, view.getDataString());
        File dir = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/图片");
        FileUtil.makeDir(dir.getPath()); // as MainActivity does on start
        shadowOf(w).getDownloadListener().onDownloadStart(file, "", null, "application/zip", 10);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> Aria.download(a).getFirstDownloadEntity(file) != null);
        assertEquals(new File(dir, "pack.zip").getPath(), Aria.download(a).getFirstDownloadEntity(file).getFilePath());
        Aria.download(a).removeAllTask(false); // Aria keeps its tasks across tests
        AriaTasks.awaitNone(a);
    }

    /** A download whose name holds a percent sign still gets its dialog, titled with that name. */
    @Test
    public void sniffOffersADownloadNamedWithAPercentSign() throws Exception {
        SniffActivity a = openSniff();
        String file = web + "/media.example/file/100%25.zip";
        shadowOf(webView(a.getWindow().getDecorView())).getDownloadListener().onDownloadStart(file, "", null, "application/zip", 10);
        assertTrue(dialog().isShowing());
        assertEquals("100%.zip", String.valueOf(((TextView) dialog().findViewById(R.id.alertTitle)).getText()));
    }

    /** The rules these jobs rest on: empty input, a reply without a link, the gate names, the interface list, back in full screen. */
    @Test
    public void rulesAndErrors() throws Exception {
        Activity a = open("短视频解析");
        assertNull(ShadowDialog.getLatestDialog());
        a.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
        type(a, "没有链接的分享文字");
        a.findViewById(R.id.fab).performClick();
        await(() -> "解析失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());
        open("短视频解析");
        assertEquals(2, FirstActivity.shortvideo_api.size());
        VideoView player = a.findViewById(R.id.videoview);
        player.startFullScreen();
        a.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        ItemOnClick.item(host, "视频");
        Dialog task = ShadowDialog.getLatestDialog();
        assertEquals("task_unlock", String.valueOf(((TextView) task.findViewById(android.R.id.message)).getText()));
    }
}
