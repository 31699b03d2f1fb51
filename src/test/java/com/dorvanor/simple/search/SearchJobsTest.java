package com.dorvanor.simple.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.aria.core.Aria;
import com.dorvanor.simple.AriaTasks;
import com.dorvanor.simple.BrowserActivity;
import com.dorvanor.simple.PanActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.AppDetailsActivity;
import com.dorvanor.simple.activity.AppSearchActivity;
import com.dorvanor.simple.activity.DiskSearchActivity;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.HotSearchActivity;
import com.dorvanor.simple.activity.LanzouActivity;
import com.dorvanor.simple.activity.LanzouAppActivity;
import com.dorvanor.simple.activity.SearchToolActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.utils.CharacterParser;
import com.dorvanor.simple.utils.FileUtil;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.SupportRequestBarManagerFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchJobsTest {
    static HttpServer server;
    static String web;

    @BeforeClass
    public static void start() throws Exception {
        server = WebServer.start(0);
        web = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("simple.web", web);
    }

    @AfterClass
    public static void stop() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static void await(String want, Supplier<String> got) throws InterruptedException {
        for (int i = 0; i < 150 && !want.equals(got.get()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(want, got.get());
    }

    /** The screen a tool name opens, as the tool search opens it. */
    static Activity open(String name) {
        return start(shadowOf(tool(name)).getNextStartedActivity());
    }

    static SearchToolActivity tool(String name) {
        SearchToolActivity s = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        ItemOnClick.item(s, name);
        return s;
    }

    static Activity start(Intent i) {
        try {
            return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    static void search(Activity a, int id) { ((EditText) a.findViewById(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH); }

    static RecyclerView rv(Fragment f) { return f.requireView().findViewById(R.id.rv); }

    /** The activity's pages, without the status bar's helper fragment. */
    static List<Fragment> pages(Activity a) {
        List<Fragment> pages = new java.util.ArrayList<>(((FragmentActivity) a).getSupportFragmentManager().getFragments());
        pages.removeIf(f -> f instanceof SupportRequestBarManagerFragment);
        return pages;
    }

    static String counts(List<Fragment> tabs) {
        StringBuilder b = new StringBuilder();
        for (Fragment f : tabs) b.append(count(rv(f))).append(' ');
        return b.toString();
    }

    static int count(RecyclerView rv) { return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount(); }

    /** All texts of a row (laid out first). */
    static String row(RecyclerView rv, int p) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.scrollToPosition(p);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return texts(rv.getLayoutManager().findViewByPosition(p));
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(Activity a) { return String.valueOf(((CollapsingToolbarLayout) a.findViewById(R.id.ctl)).getTitle()); }

    static Intent next(Activity a) { return shadowOf(a).getNextStartedActivity(); }

    @Test
    public void diskSearchFillsThreeDriveTabsAndPagesByNumber() throws Exception {
        Activity a = open("网盘搜索");
        type(a, R.id.text_input_edit_text, "电影");
        a.findViewById(R.id.fab).performClick();
        List<Fragment> tabs = pages(a);
        await("20 20 20 ", () -> counts(tabs));
        assertTrue(row(rv(tabs.get(0)), 0).startsWith("电影 ALY 1-1|"));
        assertTrue(row(rv(tabs.get(1)), 0).startsWith("电影 BDY 1-1|"));
        assertTrue(row(rv(tabs.get(2)), 0).startsWith("电影 QUARK 1-1|"));
        ((SmartRefreshLayout) tabs.get(2).requireView().findViewById(R.id.srl)).autoLoadMore();
        await(() -> count(rv(tabs.get(2))) == 40);
        assertTrue(row(rv(tabs.get(2)), 20).startsWith("电影 QUARK 2-1|"));
        rv(tabs.get(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(web + "/pan.example/ALY/1-1", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
        rv(tabs.get(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(web + "/pan.example/ALY/1-1", next(a).getStringExtra("url"));
        // the page's view is made again (detached, then attached): the search still reaches the view shown
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().detach(tabs.get(0)).commitNow();
        ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().attach(tabs.get(0)).commitNow();
        type(a, R.id.text_input_edit_text, "书");
        a.findViewById(R.id.fab).performClick();
        await(() -> row(rv(tabs.get(0)), 0).startsWith("书 ALY 1-1|"));
    }

    @Test
    public void panActivitySearchesFromItsBox() throws Exception {
        Activity a = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PanActivity.class).putExtra("url", "音乐"));
        search(a, R.id.search_edit);
        RecyclerView rv = rv(pages(a).get(0));
        await(() -> count(rv) == 20);
        assertTrue(row(rv, 1).startsWith("音乐 ALY 1-2|"));
    }

    @Test
    public void lanzouFolderTabsAreAddedListedAndDeleted() throws Exception {
        Activity a = open("蓝奏云软件库");
        assertEquals(View.VISIBLE, a.findViewById(R.id.card).getVisibility());
        a.onOptionsItemSelected(new RoboMenuItem(0));
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.text_input_edit_text1)).setText("工具");
        ((EditText) d.findViewById(R.id.text_input_edit_text2)).setText("https://lanzou.example.com/b12");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TabLayout tabs = a.findViewById(R.id.tabs);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("工具", String.valueOf(tabs.getTabAt(0).getText()));
        assertTrue(a.getSharedPreferences("config", Context.MODE_PRIVATE).getString("lanzou", "").contains("b12"));
        RecyclerView rv = rv(pages(a).get(0));
        await(() -> count(rv) == 10);
        assertTrue(row(rv, 0).startsWith("应用12-1-1|"));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("https://lanzou.example.com/i12x1x2", next(a).getStringExtra("url"));
        ((SmartRefreshLayout) pages(a).get(0).requireView().findViewById(R.id.srl)).autoLoadMore();
        await(() -> count(rv) == 20);
        tabs.getTabAt(0).view.performLongClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("[]", a.getSharedPreferences("config", Context.MODE_PRIVATE).getString("lanzou", ""));
        assertEquals(View.VISIBLE, a.findViewById(R.id.card).getVisibility());
    }

    @Test
    public void lanzouAppPageAndDirectLinkLoadTheFileAddress() throws Exception {
        Activity a = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("url", "https://lanzou.example.com/i12x1x2"));
        WebView w = a.findViewById(R.id.webview);
        await(() -> shadowOf(w).getLastLoadedUrl() != null);
        assertEquals(web + "/lanzou.example.com/file/i12x1x2.apk", shadowOf(w).getLastLoadedUrl());
        Activity u = open("蓝奏云直链提取");
        type(u, R.id.text_input_edit_text, "https://lanzou.example.com/iabc");
        search(u, R.id.text_input_edit_text);
        WebView w2 = u.findViewById(R.id.webview);
        await(() -> shadowOf(w2).getLastLoadedUrl() != null);
        assertEquals(web + "/lanzou.example.com/file/iabc.apk", shadowOf(w2).getLastLoadedUrl());
    }

    @Test
    public void lanzouAppActivityMakesOnePageASource() {
        Object old = FirstActivity.config.put("影视搜索", List.of("源甲|https://movie.example/a/", "源乙|https://movie.example/b/"));
        try {
            Activity a = start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LanzouAppActivity.class));
            RecyclerView buttons = a.findViewById(R.id.fl_rv);
            assertEquals("源乙|", row(buttons, 1));
            type(a, R.id.search_edit, "星");
            a.onOptionsItemSelected(new RoboMenuItem(0));
            assertEquals(2, ((ViewPager2) a.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        } finally {
            FirstActivity.config.put("影视搜索", old);
        }
    }

    @Test
    public void appSearchFillsThreeSourcesAndOpensADownload() throws Exception {
        Activity a = open("软件搜索");
        List<Fragment> tabs = pages(a);
        await("20 20 10 ", () -> counts(tabs));
        type(a, R.id.text_input_edit_text, "笔记");
        a.findViewById(R.id.fab).performClick();
        await(() -> row(rv(tabs.get(0)), 0).contains("笔记 应用1|") && row(rv(tabs.get(1)), 0).contains("笔记 帖子1|")
                && row(rv(tabs.get(2)), 0).contains("笔记 1-1|"));
        rv(tabs.get(2)).findViewHolderForAdapterPosition(0).itemView.performClick();
        BooleanSupplier shown = () -> dialog().getButton(AlertDialog.BUTTON_POSITIVE) != null && dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().length() > 0;
        await(shown);
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(web + "/pan.example/soft/1-1.html", String.valueOf(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
        rv(tabs.get(2)).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(shown);
        Button open = dialog().getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("本地下载", String.valueOf(open.getText()));
        open.performClick();
        assertEquals(web + "/pan.example/soft/1-1.html", next(a).getStringExtra("url"));
    }

    @Test
    public void hlxAppDialogCopiesDownloadsAndOpensItsAddress() throws Exception {
        Activity a = open("软件搜索");
        List<Fragment> tabs = pages(a);
        await("20 20 10 ", () -> counts(tabs));
        row(rv(tabs.get(0)), 0);
        String url = web + "/media.example/apk/0.apk";
        rv(tabs.get(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, String.valueOf(((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText()));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        rv(tabs.get(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = next(a);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(url, browser.getStringExtra("url"));
        File dir = new File(FileUtil.getExternalStorageDir() + "/" + a.getString(R.string.app_name) + "/软件");
        FileUtil.makeDir(dir.getPath()); // as MainActivity does on start
        rv(tabs.get(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        await(() -> Aria.download(a).getFirstDownloadEntity(url) != null);
        assertEquals(new File(dir, "0.apk").getPath(), Aria.download(a).getFirstDownloadEntity(url).getFilePath());
        Aria.download(a).removeAllTask(false); // Aria keeps its tasks across tests
        AriaTasks.awaitNone(a);
    }

    @Test
    public void appManagerListsInstalledApps() throws Exception {
        android.content.pm.PackageInfo p = new android.content.pm.PackageInfo();
        p.packageName = "com.example.notes";
        p.versionName = "2.1";
        p.applicationInfo = new android.content.pm.ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        p.applicationInfo.nonLocalizedLabel = "便签";
        p.applicationInfo.sourceDir = File.createTempFile("notes", ".apk").getPath();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        Activity a = open("软件管理");
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(row(rv, count(rv) - 1).contains("便签|"));
    }

    @Test
    public void hotSearchShowsFiveRankedTabs() throws Exception {
        Activity a = open("热搜榜单");
        assertEquals(5, ((TabLayout) a.findViewById(R.id.tab)).getTabCount());
        RecyclerView rv = rv(pages(a).get(0));
        await(() -> count(rv) == 40);
        assertEquals("微博热搜1|100000|", row(rv, 0));
    }

    @Test
    public void newsShowsTextAndImageAndSaves() throws Exception {
        Activity a = open("每日早报");
        String d = LocalDate.now().toString();
        await(() -> texts(a.findViewById(R.id.news)).contains(d + " 示例新闻5"));
        assertEquals(d + "|", texts(a.findViewById(R.id.date)));
        a.findViewById(R.id.b2).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.linear2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linear1).getVisibility());
        a.onOptionsItemSelected(new RoboMenuItem(0));
    }

    @Test
    public void dayReadShowsAnEssay() throws Exception {
        Activity a = open("每日一文");
        await(() -> texts(a.findViewById(R.id.linear)).contains("篇随笔的正文"));
        assertTrue(title(a).startsWith("随笔"));
    }

    @Test
    public void webCodeShowsThePageSource() throws Exception {
        Activity a = open("网页获源");
        type(a, R.id.text_input_edit_text, "https://api.tools.example/game/play?id=3");
        search(a, R.id.text_input_edit_text);
        await(() -> texts(a.findViewById(R.id.text)).equals("<h1>游戏 3</h1>|"));
    }

    @Test
    public void toolSearchSortsByPinyinFiltersAndOpens() {
        SearchToolActivity s = Robolectric.buildActivity(SearchToolActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv);
        CharacterParser p = CharacterParser.getInstance();
        for (int i = 0; i < 6; i++) assertTrue(p.getSelling(row(rv, i)).toUpperCase().compareTo(p.getSelling(row(rv, i + 1)).toUpperCase()) <= 0);
        type(s, R.id.text_input_edit_text, "网盘");
        assertEquals(1, count(rv));
        assertEquals("网盘搜索|", row(rv, 0));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(next(s).getComponent().getClassName().endsWith("DiskSearchActivity"));
        type(s, R.id.text_input_edit_text, "");
        assertTrue(count(rv) > 70);
    }

    @Test
    public void iptvFiltersChannelsAndPlaysOne() {
        Activity a = open("电视直播");
        RecyclerView rv = a.findViewById(R.id.rv);
        int all = count(rv);
        type(a, R.id.text_input_edit_text, "CCTV");
        assertTrue(count(rv) > 0 && count(rv) < all);
        String first = row(rv, 0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = next(a);
        assertTrue(play.getComponent().getClassName().endsWith("PlayerActivity"));
        assertTrue(play.getBooleanExtra("islive", false));
        assertTrue(first.contains(play.getStringExtra("title")));
        assertTrue(play.getStringExtra("url").startsWith("http"));
    }

    @Test
    public void historyListsTodaysEvents() throws Exception {
        Activity a = open("历史上的今天");
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> count(rv) == 8);
        LocalDate d = LocalDate.now();
        assertTrue(row(rv, 0).contains("1900年" + d.getMonthValue() + "月" + d.getDayOfMonth() + "日"));
    }

    @Test
    public void gameSearchListsAndOpensAGame() throws Exception {
        Activity a = open("小霸王游戏");
        type(a, R.id.text_input_edit_text, "坦克");
        a.findViewById(R.id.fab).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> count(rv) == 6);
        assertTrue(row(rv, 2).contains("坦克 3"));
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(web + "/api.tools.example/game/play?id=3", next(a).getStringExtra("url"));
    }

    /** Empty input is refused with the house error; an incomplete folder is not added. */
    @Test
    public void emptyInputIsRefused() {
        for (String name : new String[]{"网盘搜索", "软件搜索", "小霸王游戏"}) {
            Activity a = open(name);
            a.findViewById(R.id.fab).performClick();
            assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
        }
        for (String name : new String[]{"网页获源", "蓝奏云直链提取"}) {
            Activity a = open(name);
            search(a, R.id.text_input_edit_text);
            assertEquals("输入不能为空", String.valueOf(((TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
        }
        Activity a = open("蓝奏云软件库");
        a.onOptionsItemSelected(new RoboMenuItem(0));
        ((EditText) dialog().findViewById(R.id.text_input_edit_text1)).setText("工具");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("输入不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog().isShowing());
    }

    /** A failed load-more steps the page back, so the next one asks for the same page again. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        Activity a = open("网盘搜索");
        type(a, R.id.text_input_edit_text, "书");
        a.findViewById(R.id.fab).performClick();
        Fragment f = pages(a).get(1);
        SmartRefreshLayout srl = f.requireView().findViewById(R.id.srl);
        await(() -> count(rv(f)) == 20);
        System.setProperty("simple.web", "http://127.0.0.1:1");
        try {
            srl.autoLoadMore();
            await(() -> texts(srl).contains("Load Failed"));
            await(() -> srl.getState() == RefreshState.None);
        } finally {
            System.setProperty("simple.web", web);
        }
        assertEquals(20, count(rv(f)));
        srl.autoLoadMore();
        await(() -> count(rv(f)) == 40);
        assertTrue(row(rv(f), 20).startsWith("书 BDY 2-1|"));
    }

    /** After the screen is made anew (a rotation), a search reaches the tabs that the pager shows. */
    @Test
    public void searchAfterRotationFillsTheShownTabs() throws Exception {
        ActivityController<DiskSearchActivity> c = Robolectric.buildActivity(DiskSearchActivity.class, shadowOf(tool("网盘搜索")).getNextStartedActivity()).setup();
        Activity a = c.recreate().get();
        type(a, R.id.text_input_edit_text, "电影");
        a.findViewById(R.id.fab).performClick();
        await("20 20 20 ", () -> counts(pages(a)));
        ActivityController<PanActivity> p = Robolectric.buildActivity(PanActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PanActivity.class).putExtra("url", "音乐")).setup();
        Activity b = p.recreate().get();
        search(b, R.id.search_edit);
        await(() -> count(rv(pages(b).get(0))) == 20);
        Activity s = Robolectric.buildActivity(AppSearchActivity.class, next(tool("软件搜索"))).setup().recreate().get();
        type(s, R.id.text_input_edit_text, "笔记");
        s.findViewById(R.id.fab).performClick();
        await(() -> row(rv(pages(s).get(0)), 0).contains("笔记 应用1|") && row(rv(pages(s).get(2)), 0).contains("笔记 1-1|"));
        Activity h = Robolectric.buildActivity(HotSearchActivity.class, next(tool("热搜榜单"))).setup().recreate().get();
        await(() -> count(rv(pages(h).get(0))) == 40);
        assertEquals("微博热搜1|100000|", row(rv(pages(h).get(0)), 0));
        ActivityController<LanzouActivity> l = Robolectric.buildActivity(LanzouActivity.class, next(tool("蓝奏云软件库"))).setup();
        l.get().onOptionsItemSelected(new RoboMenuItem(0));
        ((EditText) dialog().findViewById(R.id.text_input_edit_text1)).setText("工具");
        ((EditText) dialog().findViewById(R.id.text_input_edit_text2)).setText("https://lanzou.example.com/b12");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity lb = l.recreate().get();
        await(() -> count(rv(pages(lb).get(0))) == 10);
    }

    /** A failed folder load-more ends, and the next one asks for the same page again. */
    @Test
    public void lanzouFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        Activity a = open("蓝奏云软件库");
        a.onOptionsItemSelected(new RoboMenuItem(0));
        ((EditText) dialog().findViewById(R.id.text_input_edit_text1)).setText("工具");
        ((EditText) dialog().findViewById(R.id.text_input_edit_text2)).setText("https://lanzou.example.com/b7");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = pages(a).get(0);
        SmartRefreshLayout srl = f.requireView().findViewById(R.id.srl);
        await(() -> count(rv(f)) == 10);
        System.setProperty("simple.web", "http://127.0.0.1:1");
        try {
            srl.autoLoadMore();
            await(() -> srl.getState() == RefreshState.None);
        } finally {
            System.setProperty("simple.web", web);
        }
        srl.autoLoadMore();
        await(() -> count(rv(f)) == 20);
        assertTrue(row(rv(f), 10).startsWith("应用7-2-1|"));
    }
}
