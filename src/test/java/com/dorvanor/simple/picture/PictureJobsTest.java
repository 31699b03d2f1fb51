package com.dorvanor.simple.picture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.AriaTasks;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.ImageActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.AvatarActivity;
import com.dorvanor.simple.activity.AvatarDetailsActivity;
import com.dorvanor.simple.activity.AvatarTwoActivity;
import com.dorvanor.simple.activity.WallpaperTwoActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.service.CameraWallpaperService;
import com.dorvanor.simple.utils.FileUtil;
import com.dorvanor.simple.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.WebServer;

/** The picture, avatar, wallpaper and 王者 jobs, each reached by its name (or its caller's intent) with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureJobsTest {
    private HttpServer server;

    @Before
    public void web() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    private static Activity open(String name) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ItemOnClick.item(home, name);
        return start(shadowOf(home).getNextStartedActivity());
    }

    private static Activity start(Intent i) throws Exception {
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static RecyclerView rows(View v, int id, int n) throws InterruptedException {
        RecyclerView rv = v.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
        return rv;
    }

    private static void loadMore(View root) throws Exception {
        SmartRefreshLayout srl = root.findViewById(R.id.srl);
        Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
    }

    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog d) {
        return String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText());
    }

    private static String clip(Context c) {
        return String.valueOf(((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    private static void type(Activity a, String s) {
        ((EditText) a.findViewById(R.id.textInputEditText)).setText(s);
    }

    private static File png(int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void pick(Activity a, int button, File f) {
        a.findViewById(button).performClick();
        ShadowActivity s = shadowOf(a);
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    private static File[] saved(Activity a) {
        File[] files = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/图片/").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void bingDialogOpensCopiesAndDownloads() throws Exception {
        Activity a = open("Bing每日一图");
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv, 7);
        rv.getChildAt(0).performClick();
        String url = message(dialog());
        assertTrue(url.contains("bing-" + java.time.LocalDate.now()));
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(url, clip(a));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        rv.getChildAt(0).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
        rv.getChildAt(0).performClick();
        AlertDialog d = dialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void stickerDialogCopiesAndDownloads() throws Exception {
        Activity a = open("表情包");
        EditText edit = a.findViewById(R.id.text_input_edit_text);
        edit.setText("猫");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv, 100);
        rv.getChildAt(0).performClick();
        String url = message(dialog());
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(url, clip(a));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        File dir = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/图片");
        FileUtil.makeDir(dir.getPath()); // as MainActivity does on start
        rv.getChildAt(0).performClick();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> Aria.download(a).getFirstDownloadEntity(url) != null);
        File f = new File(Aria.download(a).getFirstDownloadEntity(url).getFilePath());
        assertEquals(dir, f.getParentFile());
        assertTrue(f.getName().matches("Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
        Aria.download(a).removeAllTask(false); // Aria keeps its tasks across tests
        AriaTasks.awaitNone(a);
    }

    @Test
    public void pictureUrlUploadsAndCopiesLink() throws Exception {
        Activity a = open("图片转链接");
        File f = png(Color.RED);
        pick(a, R.id.button1, f);
        assertEquals(f.getPath(), text(a, R.id.path));
        a.findViewById(R.id.button2).performClick();
        waitFor(() -> !text(a, R.id.textview).isEmpty());
        assertTrue(text(a, R.id.textview).matches("http://127\\.0\\.0\\.1:\\d+/media\\.example/img/upload-\\w+-" + f.getName()));
        a.findViewById(R.id.copy).performClick();
        assertEquals(text(a, R.id.textview), clip(a));
    }

    @Test
    public void pictureTextDrawsTextAndSaves() throws Exception {
        Activity a = open("图片文字化");
        a.findViewById(R.id.button2).performClick();
        assertEquals("请输入文字内容", String.valueOf(((TextInputLayout) a.findViewById(R.id.textInputLayout)).getError()));
        type(a, "字");
        a.findViewById(R.id.button2).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.button1, png(Color.RED));
        a.findViewById(R.id.button2).performClick();
        waitFor(() -> saved(a).length == 1 && ShadowToast.getTextOfLatestToast().startsWith("已保存到："));
        Bitmap b = BitmapFactory.decodeFile(saved(a)[0].getPath());
        assertEquals(60, b.getWidth());
        boolean red = false;
        for (int y = 0; y < 60; y++) for (int x = 0; x < 60; x++) red |= Color.red(b.getPixel(x, y)) > 128 && Color.green(b.getPixel(x, y)) < 64;
        assertTrue(red);
    }

    @Test
    public void bilibiliCoverShowsAndSaves() throws Exception {
        Activity a = open("B站封面提取");
        type(a, "BV1ab411c7de");
        a.findViewById(R.id.button1).performClick();
        waitFor(() -> ((ImageView) a.findViewById(R.id.img)).getDrawable() != null);
        a.findViewById(R.id.button2).performClick();
        waitFor(() -> saved(a).length == 1 && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到："));
        assertTrue(saved(a)[0].getName().matches("Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
    }

    @Test
    public void wechatCoverNeedsTheMarker() throws Exception {
        Activity a = open("微信文章封面获取");
        type(a, "https://mp.weixin.qq.com/s");
        a.findViewById(R.id.button1).performClick();
        waitFor(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
        type(a, "https://mp.weixin.qq.com/s/Ab3dE");
        a.findViewById(R.id.button1).performClick();
        waitFor(() -> ((ImageView) a.findViewById(R.id.img)).getDrawable() != null);
    }

    @Test
    public void buyerShowLoadsAPicture() throws Exception {
        Activity a = open("买家秀");
        waitFor(() -> ((ImageView) a.findViewById(R.id.img)).getDrawable() != null);
    }

    @Test
    public void cameraWallNeedsCameraThenOpensLiveWallpaper() throws Exception {
        Activity a = open("透明桌面");
        assertEquals(View.VISIBLE, a.findViewById(R.id.qx_card).getVisibility());
        a.findViewById(R.id.button1).performClick();
        assertEquals("请授予相关权限后才能够使用", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, next.getAction());
        assertEquals(new ComponentName(a, CameraWallpaperService.class), next.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void avatarMakeFetchesMaterialPageWhenFolderEmpty() throws Exception {
        Activity a = open("头像加壳");
        WebView w = a.findViewById(R.id.webview);
        waitFor(() -> shadowOf(w).getLastLoadedUrl() != null);
        assertTrue(shadowOf(w).getLastLoadedUrl().endsWith("/media.example/file/ijDZC18fjb1g.zip"));
    }

    @Test
    public void avatarCategoryPagesAppendRows() throws Exception {
        Activity a = open("头像大全");
        rows(a.getWindow().getDecorView(), R.id.rv, 6).getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AvatarTwoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("动漫", next.getStringExtra("bt"));
        Activity two = start(next);
        View root = two.getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.rv, 30);
        loadMore(root);
        waitFor(() -> rv.getAdapter().getItemCount() == 60 && rv.getLayoutManager().getItemCount() == 60);
        rv.getChildAt(0).performClick();
        assertTrue(message(dialog()).endsWith("-hot-1.png"));
    }

    @Test
    public void avatarTabsOpenDetailsWithoutDump() throws Exception {
        Activity a = open("我要个性网");
        View root = a.getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.rv, 12);
        assertEquals(null, ShadowDialog.getLatestDialog());
        loadMore(root);
        waitFor(() -> rv.getLayoutManager().getItemCount() == 24);
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AvatarDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qinglv头像1", next.getStringExtra("name"));
        assertTrue(next.getStringExtra("url").endsWith("m.qqkw.com/touxiang/qinglv/1.html"));
        Activity d = start(next);
        RecyclerView imgs = rows(d.getWindow().getDecorView(), R.id.rv, 6);
        imgs.getChildAt(2).performClick();
        assertEquals("https://m.qqkw.com/img/qinglv-1-3.png", message(dialog()));
    }

    @Test
    public void sgameImageListsSkinsOfTappedHero() throws Exception {
        Activity a = open("王者荣耀图集");
        RecyclerView heroes = rows(a.getWindow().getDecorView(), R.id.rv, 12);
        RecyclerView skins = rows(a.getWindow().getDecorView(), R.id.rv1, 2 + 101 % 4);
        heroes.getChildAt(1).performClick();
        waitFor(() -> skins.getAdapter().getItemCount() == 2 + 102 % 4 && skins.getChildCount() > 0);
        skins.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(message(dialog()).endsWith("/102/102-bigskin-2.jpg"));
    }

    @Test
    public void sgameImageWithoutServiceStaysOpenEmpty() throws Exception {
        server.stop(0);
        Utils.loadDialog = null;
        Activity a = open("王者荣耀图集");
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(null, ((RecyclerView) a.findViewById(R.id.rv)).getAdapter());
    }

    @Test
    public void sgameInfoOpensHeroPicture() throws Exception {
        Activity a = open("王者一图识英雄");
        rows(a.getWindow().getDecorView(), R.id.rv, 12).getChildAt(4).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").endsWith("/heropicdetail/105.jpg"));
    }

    @Test
    public void sgameQueryShowsPowerForChosenArea() throws Exception {
        Activity a = open("战力查询");
        rows(a.getWindow().getDecorView(), R.id.rv, 12).getChildAt(2).performClick();
        AlertDialog choice = dialog();
        choice.getListView().setItemChecked(1, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog() != choice && message(dialog()).contains("区标：wx区"));
        assertTrue(message(dialog()).startsWith("更新时间：" + java.time.LocalDate.now()));
    }

    @Test
    public void searchPictureLoadsResultsForUpload() throws Exception {
        Activity a = open("以图搜图");
        pick(a, R.id.fab, png(Color.BLUE));
        WebView w = (WebView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.linear)).getChildAt(0)).getChildAt(0);
        waitFor(() -> String.valueOf(shadowOf(w).getLastLoadedUrl()).contains("keyword="));
        assertTrue(shadowOf(w).getLastLoadedUrl().matches("https://pic\\.sogou\\.com/pic/ris_searchList\\.jsp\\?statref=pic_index_common&keyword=http://127\\.0\\.0\\.1:\\d+/media\\.example/img/ris-\\w+\\.png"));
    }

    @Test
    public void wallpaperSearchHorizontalLoadsMoreAndCopiesShownAddress() throws Exception {
        Activity a = open("壁纸搜索");
        type(a, "海");
        ((EditText) a.findViewById(R.id.textInputEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertDialog choice = dialog();
        choice.getListView().setItemChecked(1, true);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View root = a.getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.rv, 30);
        loadMore(root);
        waitFor(() -> rv.getLayoutManager().getItemCount() == 60);
        rv.getChildAt(0).performClick();
        String shown = message(dialog());
        assertTrue(shown.matches(".*/media\\.example/img/wallpaper-\\d+-1-wp\\.png"));
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(shown, clip(a));
    }

    @Test
    public void wallpaperCategorySwitchesToHorizontal() throws Exception {
        Activity a = start(new Intent(RuntimeEnvironment.getApplication(), WallpaperTwoActivity.class).putExtra("bt", "风景").putExtra("id", "000000000000000000000001"));
        View root = a.getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.rv, 30);
        rv.getChildAt(0).performClick();
        assertTrue(message(dialog()).contains("/vertical-"));
        dialog().dismiss();
        a.findViewById(R.id.b4).performClick();
        waitFor(() -> rv.getChildCount() > 0 && clickShows(rv, "/wallpaper-"));
        loadMore(root);
        waitFor(() -> rv.getLayoutManager().getItemCount() == 60);
    }

    private static boolean clickShows(RecyclerView rv, String part) {
        rv.getChildAt(0).performClick();
        boolean ok = message(dialog()).contains(part);
        dialog().dismiss();
        return ok;
    }

    @Test
    public void imageActivityOpensWallpaperTab() throws Exception {
        Activity a = start(new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("url", "山").putExtra("position", 0));
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv, 30);
        rv.getChildAt(0).performClick();
        assertTrue(message(dialog()).contains("/media.example/img/vertical-"));
    }

    /** After a rotation each restored page keeps its word and kind, and a search reaches the pages shown. */
    @Test
    public void picturePagesComeBackAfterRotation() throws Exception {
        Activity a = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("url", "山")).setup().recreate().get();
        RecyclerView rv = rows(a.getWindow().getDecorView(), R.id.rv, 30);
        assertTrue(clickShows(rv, "/vertical-" + Math.abs("山".hashCode()) + "-1."));
        ((EditText) a.findViewById(R.id.search_edit)).setText("海");
        ((EditText) a.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> clickShows(rv, "/vertical-" + Math.abs("海".hashCode()) + "-1."));
        Activity b = Robolectric.buildActivity(AvatarActivity.class).setup().recreate().get();
        rows(b.getWindow().getDecorView(), R.id.rv, 12);
    }

    @Test
    public void wallpaperSearchLoadsMoreOfTheSearchedWord() throws Exception {
        Activity a = open("壁纸搜索");
        type(a, "海");
        ((EditText) a.findViewById(R.id.textInputEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View root = a.getWindow().getDecorView();
        RecyclerView rv = rows(root, R.id.rv, 30);
        type(a, "山"); // edited, not searched
        loadMore(root);
        waitFor(() -> rv.getLayoutManager().getItemCount() == 60);
        rv.scrollToPosition(30);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        rv.findViewHolderForAdapterPosition(30).itemView.performClick();
        assertTrue(message(dialog()).endsWith("/vertical-" + Math.abs("海".hashCode()) + "-31-wp.png"));
    }

    @Test
    public void bingRefreshEndsWithVpnOn() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network vpn = ShadowNetwork.newInstance(99);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).addNetwork(vpn, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(cm).setNetworkCapabilities(vpn, caps);
        SmartRefreshLayout srl = open("Bing每日一图").findViewById(R.id.srl);
        waitFor(() -> srl.getState() == RefreshState.None);
    }
}
