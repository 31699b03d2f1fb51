package com.dorvanor.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.activity.BeautyVideoActivity;
import com.dorvanor.simple.activity.CompassActivity;
import com.dorvanor.simple.activity.DebugActivity;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.HomeActivity;
import com.dorvanor.simple.activity.IptvActivity;
import com.dorvanor.simple.activity.MovieSearchActivity;
import com.dorvanor.simple.activity.PlacardActivity;
import com.dorvanor.simple.activity.RulerActivity;
import com.dorvanor.simple.activity.SearchToolActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.fragment.HomeThreeFragment;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    static void run(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The splash loads the config through the setting and goes on to MainActivity; the home banner shows the recommended tools. */
    @Test
    public void splashLoadsConfigAndOpensMain() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        run(3000);
        assertEquals("task_unlock", FirstActivity.config.get("任务标题"));
        assertEquals(3, FirstActivity.hotTools.size());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(500);
        ViewPager2 banner = (ViewPager2) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getItemCount());
    }

    /** A config request that fails goes out again, so the config still arrives: the server in front fails the first. */
    @Test
    public void splashAsksAgainWhenTheConfigRequestFails() throws Exception {
        String web = System.getProperty("simple.web");
        AtomicInteger asked = new AtomicInteger();
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", x -> {
            if (asked.getAndIncrement() > 0) x.getResponseHeaders().add("Location", web + x.getRequestURI());
            x.sendResponseHeaders(asked.get() > 1 ? 307 : 503, -1);
            x.close();
        });
        front.start();
        System.setProperty("simple.web", "http://127.0.0.1:" + front.getAddress().getPort());
        try {
            FirstActivity.config.clear();
            Robolectric.buildActivity(FirstActivity.class).setup();
            run(3000);
            assertEquals("task_unlock", FirstActivity.config.get("任务标题"));
        } finally {
            System.setProperty("simple.web", web);
            front.stop(0);
        }
    }

    static MainActivity main() throws Exception {
        if (FirstActivity.config.isEmpty()) {
            Robolectric.buildActivity(FirstActivity.class).setup();
            run(2000);
        }
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(300);
        return m;
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type, text);
            if (t != null) return t;
        }
        return null;
    }

    static String dialogText(int id) {
        TextView t = ShadowDialog.getLatestDialog().findViewById(id);
        return String.valueOf(t.getText());
    }

    static String title() {
        return dialogText(androidx.appcompat.R.id.alertTitle);
    }

    /** The next screen started, past the splash that the app shows when it comes to the foreground. */
    static Intent next(android.app.Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) if (!"1".equals(i.getStringExtra("isLogin"))) return i;
        return null;
    }

    static String started(android.app.Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent() == null ? i.getDataString() : i.getComponent().getClassName();
    }

    static void item(MainActivity m, String name) {
        ItemOnClick.item(m, name);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void addFavourite(MainActivity m, String name) {
        find(m.getWindow().getDecorView(), Chip.class, name).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tools tab: long-press adds a favourite; the stars page lists it, opens it, removes it; removed it can be added again. */
    @Test
    public void favouritesAddOpenRemove() throws Exception {
        MainActivity m = main();
        BottomNavigationView nav = m.findViewById(R.id.bottom_navigation_view);
        nav.setSelectedItemId(R.id.tool);
        assertEquals(1, ((ViewPager2) m.findViewById(R.id.view_pager)).getCurrentItem());
        addFavourite(m, "指南针");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        addFavourite(m, "指南针");
        assertEquals("功能已收藏", ShadowToast.getTextOfLatestToast());
        m = main();
        ((BottomNavigationView) m.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.stars);
        RecyclerView rv = null;
        for (androidx.fragment.app.Fragment f : m.getSupportFragmentManager().getFragments())
            if (f instanceof HomeThreeFragment) rv = f.requireView().findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("指南针", String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.text)).getText()));
        rv.getChildAt(0).performClick();
        assertEquals(CompassActivity.class.getName(), started(m));
        rv.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", m.getSharedPreferences("config", 0).getString("collect", ""));
        addFavourite(m, "指南针");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(m.getSharedPreferences("config", 0).getString("collect", "").contains("指南针"));
    }

    static void press(View v, long ms) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Tools tab: a long press on a chip offers 添加收藏 and the tool does not open on release; a short tap opens it. */
    @Test
    public void chipLongPressOnlyOffersFavourite() throws Exception {
        MainActivity m = main();
        ((BottomNavigationView) m.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tool);
        Chip chip = find(m.getWindow().getDecorView(), Chip.class, "刻度尺");
        press(chip, 1000);
        assertEquals("添加收藏", dialogText(R.id.title));
        assertNull(started(m));
        press(chip, 0);
        assertEquals(RulerActivity.class.getName(), started(m));
    }

    /** Toolbar: search opens the tool search on pages 0/1, movie search on page 2; the menu opens downloads; the subtitle is fetched. */
    @Test
    public void toolbarSearchDownloadsAndSubtitle() throws Exception {
        MainActivity m = main();
        assertTrue(String.valueOf(m.getBinding().toolbar.getSubtitle()).contains("山间落满了桂花"));
        m.onOptionsItemSelected(new RoboMenuItem(R.id.search));
        assertEquals(SearchToolActivity.class.getName(), started(m));
        ((BottomNavigationView) m.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.stars);
        m.onOptionsItemSelected(new RoboMenuItem(R.id.search));
        assertEquals(MovieSearchActivity.class.getName(), started(m));
        m.onOptionsItemSelected(new RoboMenuItem(R.id.download));
        assertEquals(DownloadActivity.class.getName(), started(m));
    }

    /** The hidden sections show the task while its file is absent; tools whose names contain 直播/视频 open only their own screen. */
    @Test
    public void hiddenGateShowsTheTask() throws Exception {
        MainActivity m = main();
        for (String name : new String[]{"直播", "视频", "窝窝", "香蕉", "吃瓜"}) {
            item(m, name);
            assertEquals("任务", title());
            assertEquals("task_unlock", dialogText(android.R.id.message));
            assertNull(started(m));
        }
        ((BottomNavigationView) m.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.hides);
        assertEquals(0, ((ViewPager2) m.findViewById(R.id.view_pager)).getCurrentItem());
        Dialog last = ShadowDialog.getLatestDialog();
        last.dismiss();
        m.onOptionsItemSelected(new RoboMenuItem(R.id.hide));
        assertTrue(ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        item(m, "电视直播");
        assertEquals(IptvActivity.class.getName(), started(m));
        item(m, "美女短视频");
        assertEquals(BeautyVideoActivity.class.getName(), started(m));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** The six fetch-and-copy texts show what the service sent in a copy dialog; 复制 copies it. */
    @Test
    public void fetchedTextsShowInCopyDialog() throws Exception {
        MainActivity m = main();
        String[][] cases = {{"舔狗日记", "你没有回我的消息"}, {"疯狂星期四", "谁请我吃炸鸡"}, {"随机笑话①", "把键盘当成了枕头"},
                {"随机笑话②", "把闹钟调快了十分钟"}, {"我在人间凑数的日子", "在人间凑数"}, {"神回复", "答：因为梦里什么都有。"}};
        for (String[] c : cases) {
            item(m, c[0]);
            run(600);
            assertEquals(c[0], title());
            assertTrue(dialogText(android.R.id.message), dialogText(android.R.id.message).contains(c[1]));
        }
        assertTrue(dialogText(android.R.id.message).startsWith("问："));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(com.dorvanor.simple.utils.Utils.paste(m).toString().contains("梦里"));
    }

    /** 资源嗅探 asks for an address (empty: error, dialog stays); 设备信息 and APK.1安装器 show text; 提取手机壁纸 offers two choices. */
    @Test
    public void dialogTools() throws Exception {
        MainActivity m = main();
        item(m, "资源嗅探");
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) d.findViewById(R.id.textInputLayout)).getError()));
        assertTrue(d.isShowing());
        ((TextView) d.findViewById(R.id.textInputEditText)).setText("http://page.example/a");
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent i = next(m);
        assertEquals(SniffActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://page.example/a", i.getStringExtra("url"));
        item(m, "设备信息");
        assertEquals("设备信息", title());
        assertTrue(dialogText(android.R.id.message).length() > 20);
        item(m, "APK.1安装器");
        assertEquals("温馨提示", title());
        item(m, "系统界面调节");
        assertEquals("com.android.systemui.DemoMode", started(m));
        item(m, "提取手机壁纸");
        d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, d.getListView().getCount());
        assertEquals(0, d.getListView().getCheckedItemPosition());
    }

    /** 提取手机壁纸 saves the home wallpaper, and for the lock screen (none set of its own) the home one, each with 已保存到. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wallpaperExtractSavesHomeAndLockWallpapers() throws Exception {
        MainActivity m = main();
        int home = ((BitmapDrawable) WallpaperManager.getInstance(m).getDrawable()).getBitmap().getPixel(0, 0);
        String[] names = {"桌面壁纸.png", "锁屏壁纸.png"};
        for (int i = 0; i < names.length; i++) {
            item(m, "提取手机壁纸");
            androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            d.getListView().setItemChecked(i, true);
            d.getButton(Dialog.BUTTON_POSITIVE).performClick();
            String name = names[i];
            for (int t = 0; t < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(name); t++) run(50);
            assertEquals("已保存到：/" + m.getString(R.string.app_name) + "/图片/" + name, ShadowToast.getTextOfLatestToast());
            assertEquals(home, BitmapFactory.decodeFile(FileUtil.getExternalStorageDir() + "/" + m.getString(R.string.app_name) + "/图片/" + name).getPixel(5, 5));
        }
    }

    /** HomeActivity reads the task; while its file is absent the bottom bar gets no 高级 item. */
    @Test
    public void homeReadsTheTask() throws Exception {
        main();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(800);
        assertEquals("task_unlock", HomeActivity.task.get("任务标题"));
        assertEquals(3, home.getBinding().bottomNavigationView.getMenu().size());
    }

    /** A download made from a stand-in media address shows in the list with its name and a state button. */
    @Test
    public void downloadListShowsTasks() throws Exception {
        MainActivity m = main();
        String url = System.getProperty("simple.web") + "/media.example/video/clip.mp4";
        String path = m.getExternalFilesDir(null) + "/clip.mp4";
        Aria.download(m).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField("视频").setFilePath(path).create();
        run(1500);
        DownloadActivity d = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        run(500);
        RecyclerView rv = d.findViewById(R.id.rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("clip.mp4", String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText()));
        assertTrue(!String.valueOf(((TextView) rv.getChildAt(0).findViewById(R.id.button)).getText()).isEmpty());
        d.onOptionsItemSelected(new RoboMenuItem(0));
        assertEquals(0, rv.getAdapter().getItemCount());
        AriaTasks.awaitNone(d);
    }

    /** The crash screen shows the report; a start failure also opens the download page. */
    @Test
    public void debugShowsTheReport() {
        DebugActivity d = Robolectric.buildActivity(DebugActivity.class, new Intent().putExtra("error", "java.lang.RuntimeException: 启动失败")).setup().get();
        assertEquals("java.lang.RuntimeException: 启动失败", String.valueOf(((TextView) d.findViewById(R.id.text)).getText()));
        assertEquals("https://download.example/simple", started(d));
    }

    /** ImageActivity searches its query: the first wallpaper tab lists the stand-in's results. */
    @Test
    public void imageSearchListsWallpapers() throws Exception {
        ImageActivity a = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("url", "猫")).setup().get();
        run(1500);
        assertEquals("猫", String.valueOf(((TextView) a.findViewById(R.id.search_edit)).getText()));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(30, rv.getAdapter().getItemCount());
    }

    /** PanActivity opens on its one drive tab with the query in its field. */
    @Test
    public void panOpensWithQuery() {
        PanActivity a = Robolectric.buildActivity(PanActivity.class, new Intent().putExtra("url", "教程")).setup().get();
        assertEquals("教程", String.valueOf(((TextView) a.findViewById(R.id.search_edit)).getText()));
        assertEquals("阿里云盘", String.valueOf(a.getBinding().tab.getTabAt(0).getText()));
    }

    /** IconMakerActivity shows the icon it is given and saves it as a PNG (the toast waits for a media scan, which Robolectric never ends). */
    @Test
    public void iconMakerSavesTheIcon() throws Exception {
        IconMakerActivity a = Robolectric.buildActivity(IconMakerActivity.class, new Intent().putExtra("title", "星")
                .putExtra("svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"24\"><path d=\"M2 2h20v20H2z\" fill=\"#ff0000\"/></svg>")).setup().get();
        assertEquals("星", String.valueOf(((TextView) a.findViewById(R.id.name_edit)).getText()));
        assertTrue(((com.caverock.androidsvg.SVGImageView) a.findViewById(R.id.img)).getDrawable() instanceof android.graphics.drawable.PictureDrawable);
        java.io.File dir = new java.io.File(com.dorvanor.simple.utils.FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/图片/");
        a.onOptionsItemSelected(new RoboMenuItem(0));
        for (int i = 0; i < 50 && dir.list() == null; i++) run(100);
        assertTrue(dir.list()[0].matches("Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
    }

    /** The update check reaches its address through the setting: a newer version shows the dialog; 浏览器下载 opens its url. */
    @Test
    public void updateCheckShowsNewerVersion() throws Exception {
        MainActivity m = main();
        Dialog d = null;
        for (int i = 0; i < 60 && d == null; i++, run(50))
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && shown.findViewById(R.id.tvTitle) != null) d = shown;
        assertEquals("升级到：1.4.0", String.valueOf(((TextView) d.findViewById(R.id.tvTitle)).getText()));
        assertEquals("1. 新增工具\n2. 修复已知问题", String.valueOf(((TextView) d.findViewById(R.id.tvContent)).getText()));
        d.findViewById(R.id.tv_download).performClick();
        assertEquals(System.getProperty("simple.web") + "/update.example/apk/simple-1.4.0.apk", started(m));
    }

    /** A newer version that is told only after MainActivity is gone shows no dialog. */
    @Test
    public void updateReplyAfterMainIsGoneShowsNoDialog() throws Exception {
        String web = System.getProperty("simple.web");
        CountDownLatch late = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", x -> {
            byte[] newer = "{\"versionName\":\"1.4.0\",\"versionCode\":\"2\",\"content\":\"\",\"md5\":\"\",\"url\":\"\"}".getBytes();
            boolean update = x.getRequestURI().getPath().startsWith("/update.example/");
            try {
                if (update) late.await();
            } catch (InterruptedException ignored) {
            }
            x.sendResponseHeaders(update ? 200 : 404, update ? newer.length : -1);
            if (update) x.getResponseBody().write(newer);
            x.close();
        });
        slow.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        slow.start();
        System.setProperty("simple.web", "http://127.0.0.1:" + slow.getAddress().getPort());
        try {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            late.countDown();
            run(1500);
            for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.tvTitle));
        } finally {
            System.setProperty("simple.web", web);
            slow.stop(0);
        }
    }

    /** 小人举牌生成: Glide loads each text's picture from the placard host through the setting. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placardShowsPictureOfEachText() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ItemOnClick.item(home, "小人举牌生成");
        Activity a = Robolectric.buildActivity(PlacardActivity.class, next(home)).setup().get();
        ImageView img = a.findViewById(R.id.img);
        for (String text : new String[]{"你好", "再见"}) {
            ((TextView) a.findViewById(R.id.textInputEditText)).setText(text);
            a.findViewById(R.id.button1).performClick();
            int color = 0xFF000000 | ("举牌 " + text).hashCode() & 0xFFFFFF;
            for (int i = 0; i < 100 && !(img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(1, 1) == color); i++) run(50);
            assertEquals(color, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(1, 1));
        }
    }
}
