package com.dorvanor.simple.hide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.LivePlayerActivity;
import com.dorvanor.simple.activity.PlayerActivity;
import com.dorvanor.simple.activity.ShixinActivity;
import com.dorvanor.simple.activity.ShixinListActivity;
import com.dorvanor.simple.activity.ShixinVideoActivity;
import com.dorvanor.simple.activity.ShixinVideoListActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.fragment.ShixinVideoFragment;
import com.dorvanor.simple.hide.chiguawang.Cgw1Activity;
import com.dorvanor.simple.hide.chiguawang.CgwActivity;
import com.dorvanor.simple.hide.chiguawang.CgwDetailActivity;
import com.dorvanor.simple.hide.chiguawang.CgwSearchActivity;
import com.dorvanor.simple.hide.wowoshequ.WwCategoryActivity;
import com.dorvanor.simple.hide.wowoshequ.WwListFragment;
import com.dorvanor.simple.hide.wowoshequ.WwPlayerActivity;
import com.dorvanor.simple.hide.wowoshequ.WwsqActivity;
import com.dorvanor.simple.hide.xiangjiao.XjActivity;
import com.dorvanor.simple.hide.xiangjiao.XjCategoryActivity;
import com.dorvanor.simple.hide.xiangjiao.XjFourFragment;
import com.dorvanor.simple.hide.xiangjiao.XjThreeFragment;
import com.dorvanor.simple.hide.xiangjiao.XjTwoFragment;
import com.dorvanor.simple.hide.xiangjiao.XjPlayerActivity;
import com.dorvanor.simple.hide.xiangjiao.XjSearchActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.WebServer;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The hidden sections behind the task gate: the entries show the task, the screens are started directly as their callers do. */
@RunWith(RobolectricTestRunner.class)
public class HiddenJobsTest {
    static HttpServer server;
    static String web;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WebServer.start(0);
        web = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("simple.web", web);
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    @Before
    public void loadConfig() throws Exception {
        if (FirstActivity.config.isEmpty()) {
            Robolectric.buildActivity(FirstActivity.class).setup();
            await(() -> !FirstActivity.config.isEmpty());
        }
    }

    static void await(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 200 && !ok.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(ok.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The next screen started, past the splash (shown when the app comes to the front) and the main screen it goes on to. */
    static Intent next(Activity a, Class<?> c) throws InterruptedException {
        Intent[] i = {null};
        await(() -> {
            Intent n = shadowOf(a).getNextStartedActivity();
            if (n != null && !n.getComponent().getClassName().matches(".*\\.(FirstActivity|MainActivity)")) i[0] = n;
            return i[0] != null;
        });
        assertEquals(c.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    static AppCompatActivity host(Fragment f) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    static <T extends View> T one(Activity a, Class<T> c) {
        return all(a.getWindow().getDecorView(), c, new ArrayList<>()).get(0);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView rv, int position) {
        return String.valueOf(((TextView) row(rv, position).findViewById(R.id.text)).getText());
    }

    static String url(VideoView v) throws Exception {
        Field f = BaseVideoView.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(v);
    }

    static RecyclerView page(AppCompatActivity a, Class<?> c) throws InterruptedException {
        Fragment[] f = {null};
        await(() -> {
            for (Fragment g : a.getSupportFragmentManager().getFragments()) if (c.isInstance(g) && g.getView() != null) f[0] = g;
            return f[0] != null;
        });
        return f[0].requireView().findViewById(R.id.rv);
    }

    static List<String> tabs(Activity a) {
        List<String> l = new ArrayList<>();
        for (TabLayout t : all(a.getWindow().getDecorView(), TabLayout.class, new ArrayList<>()))
            for (int i = 0; i < t.getTabCount(); i++) l.add(String.valueOf(t.getTabAt(i).getText()));
        return l;
    }

    /** 直播: a host as ShixinListActivity passes it plays in LivePlayerActivity with the live controls and its title. */
    @Test
    public void liveHostPlays() throws Exception {
        String stream = web + "/media.example/video/live2-1.mp4";
        LivePlayerActivity p = start(LivePlayerActivity.class, new Intent().putExtra("url", stream).putExtra("title", "平台2 主播1").putExtra("islive", true));
        assertEquals(stream, url(one(p, VideoView.class)));
        assertEquals("平台2 主播1", ((TextView) one(p, TitleView.class).findViewById(xyz.doikki.videocontroller.R.id.title)).getText().toString());
        assertEquals(1, all(p.getWindow().getDecorView(), LiveControlView.class, new ArrayList<>()).size());
        assertTrue(all(p.getWindow().getDecorView(), VodControlView.class, new ArrayList<>()).isEmpty());
    }

    /** 视频: the sources come from the config; a category's grid pages on and a row plays its first episode. */
    @Test
    public void videoSourceCategoryPagesAndPlays() throws Exception {
        assertEquals("影视源一", FirstActivity.shixinVideo.get(0).get("标题"));
        Bundle b = new Bundle();
        b.putString("url", String.valueOf(FirstActivity.shixinVideo.get(0).get("链接")));
        b.putString("string", "2");
        ShixinVideoFragment f = new ShixinVideoFragment();
        f.setArguments(b);
        AppCompatActivity a = host(f);
        RecyclerView rv = f.requireView().findViewById(R.id.rv);
        await(() -> count(rv) == 12);
        assertEquals("剧集 2-1-1", text(rv, 0));
        ((SmartRefreshLayout) f.requireView()).autoLoadMore();
        await(() -> count(rv) == 24);
        row(rv, 0).performClick();
        Intent i = next(a, PlayerActivity.class);
        assertEquals(web + "/media.example/video/vod2-1-1.mp4", i.getStringExtra("url"));
        assertEquals(i.getStringExtra("url"), url(one(start(PlayerActivity.class, i), VideoView.class)));
    }

    /** 窝窝: a category's list shows names and play counts; a row opens the player with its video. */
    @Test
    public void wowoCategoryListsAndOpensThePlayer() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", "3");
        WwListFragment f = new WwListFragment();
        f.setArguments(b);
        AppCompatActivity a = host(f);
        RecyclerView rv = f.requireView().findViewById(R.id.rv);
        await(() -> count(rv) == 10);
        assertEquals("喜剧 第1页 视频2", text(rv, 1));
        assertEquals("74", ((TextView) row(rv, 1).findViewById(R.id.position)).getText().toString());
        row(rv, 1).performClick();
        Intent i = next(a, WwPlayerActivity.class);
        assertEquals("喜剧 第1页 视频2", i.getStringExtra("title"));
        assertTrue(i.getStringExtra("url").startsWith(web + "/media.example/video/ww"));
    }

    /** 香蕉: home rails, a card to the categories, a category's list to the player, which resolves the stream; the other
     *  three tabs (short videos, specials, sorted list); the search lists the query. */
    @Test
    public void bananaHomeCategoryPlayerAndSearch() throws Exception {
        XjActivity x = start(XjActivity.class, new Intent());
        RecyclerView tt = x.findViewById(R.id.tt_rv), zx = x.findViewById(R.id.zx_rv);
        await(() -> count(zx) == 6);
        assertEquals(8, count(tt));
        assertEquals("最新 1", text(zx, 0));
        x.findViewById(R.id.zx_go).performClick();
        XjCategoryActivity c = start(XjCategoryActivity.class, next(x, XjCategoryActivity.class));
        await(() -> tabs(c).size() == 5);
        assertEquals("分类1", tabs(c).get(0));
        RecyclerView rv = c.findViewById(R.id.rv);
        await(() -> count(rv) == 10);
        assertEquals("分类1 1", text(rv, 0));
        row(rv, 0).performClick();
        Intent i = next(c, XjPlayerActivity.class);
        XjPlayerActivity p = start(XjPlayerActivity.class, i);
        VideoView v = one(p, VideoView.class);
        await(() -> { try { return url(v) != null; } catch (Exception e) { return false; } });
        assertEquals(web + "/media.example/video/xj" + i.getStringExtra("url").substring(10) + ".mp4", url(v));
        BottomNavigationView nav = x.findViewById(R.id.bottomNavigationView);
        nav.setSelectedItemId(R.id.four);
        RecyclerView four = page(x, XjFourFragment.class);
        await(() -> count(four) == 10);
        assertEquals("recommend 1", text(four, 0));
        nav.setSelectedItemId(R.id.three);
        RecyclerView three = page(x, XjThreeFragment.class);
        await(() -> count(three) == 4);
        assertEquals("专题11", ((TextView) row(three, 0).findViewById(R.id.title)).getText().toString());
        nav.setSelectedItemId(R.id.two);
        RecyclerView two = page(x, XjTwoFragment.class);
        await(() -> count(two) == 10);
        shadowOf(x).clickMenuItem(R.id.search);
        XjSearchActivity s = start(XjSearchActivity.class, next(x, XjSearchActivity.class));
        ((EditText) s.findViewById(R.id.search_edit)).setText("猫");
        shadowOf(s).clickMenuItem(R.id.search);
        RecyclerView sr = s.findViewById(R.id.rv);
        await(() -> count(sr) == 10);
        assertEquals("猫 1", text(sr, 0));
        System.setProperty("simple.web", "http://127.0.0.1:1");
        try {
            XjActivity offline = start(XjActivity.class, new Intent());
            ((BottomNavigationView) offline.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.two);
            await(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("simple.web", web);
        }
    }

    /** 吃瓜: channel tabs with their posts; the search dialog asks for a word, lists its posts, and a post opens with or without its video. */
    @Test
    public void melonChannelsSearchAndPosts() throws Exception {
        Cgw1Activity a = start(Cgw1Activity.class, new Intent());
        await(() -> tabs(a).size() == 5);
        assertEquals("今日吃瓜", tabs(a).get(0));
        RecyclerView list = a.findViewById(R.id.rv);
        await(() -> count(list) == 20);
        assertEquals("频道1 帖子1001", text(list, 0));
        shadowOf(a).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertEquals("输入不能为空", String.valueOf(((com.google.android.material.textfield.TextInputLayout) d.findViewById(R.id.textInputLayout)).getError()));
        ((EditText) d.findViewById(R.id.textInputEditText)).setText("明星");
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Intent si = next(a, CgwSearchActivity.class);
        assertEquals("明星", si.getStringExtra("name"));
        CgwSearchActivity s = start(CgwSearchActivity.class, si);
        RecyclerView rv = s.findViewById(R.id.rv);
        await(() -> count(rv) == 20);
        assertEquals("明星 帖子900001", text(rv, 0));
        for (int n = 0; n < 2; n++) {
            row(rv, n).performClick();
            CgwDetailActivity p = start(CgwDetailActivity.class, next(s, CgwDetailActivity.class));
            assertEquals("帖子90000" + (n + 1), String.valueOf(((Toolbar) p.findViewById(R.id.toolbar)).getTitle()));
            assertEquals(n == 1 ? View.VISIBLE : View.GONE, p.findViewById(R.id.card_view).getVisibility());
        }
    }

    /** 吃瓜: a search word with "&" reaches the service whole. */
    @Test
    public void melonSearchKeepsTheWholeWord() throws Exception {
        CgwSearchActivity s = start(CgwSearchActivity.class, new Intent().putExtra("name", "猫&狗"));
        RecyclerView rv = s.findViewById(R.id.rv);
        await(() -> count(rv) == 20);
        assertEquals("猫&狗 帖子900001", text(rv, 0));
    }

    /** 香蕉: pulling up before the first search leaves the screen working, and the search then lists the query. */
    @Test
    public void bananaSearchLoadMoreBeforeSearch() throws Exception {
        XjSearchActivity s = start(XjSearchActivity.class, new Intent());
        SmartRefreshLayout srl = s.findViewById(R.id.srl);
        srl.autoLoadMore();
        await(() -> srl.getState() != RefreshState.None);
        await(() -> srl.getState() == RefreshState.None);
        ((EditText) s.findViewById(R.id.search_edit)).setText("猫");
        shadowOf(s).clickMenuItem(R.id.search);
        RecyclerView sr = s.findViewById(R.id.rv);
        await(() -> count(sr) == 10);
        assertEquals("猫 1", text(sr, 0));
    }

    /** 吃瓜网 app: the CDN line and the category tree arrive encrypted; the two bottom pages show different category tabs. */
    @Test
    public void melonAppDecryptsAndShowsBothPages() throws Exception {
        CgwActivity a = start(CgwActivity.class, new Intent());
        await(() -> tabs(a).size() == 4);
        assertEquals(web + "/media.example/img", CgwActivity.cdn);
        assertEquals("大类1-1", tabs(a).get(0));
        ((BottomNavigationView) a.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.two);
        await(() -> tabs(a).contains("大类2-1"));
    }

    /** The gate stays shut: every hidden entry shows the task and starts nothing; the gated screens close when started directly. */
    @Test
    public void gateShowsTheTaskAndGatedScreensClose() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        for (String name : new String[]{"直播", "视频", "窝窝", "香蕉", "吃瓜"}) {
            ItemOnClick.item(a, name);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("task_unlock", String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()));
            d.dismiss();
            assertNull(shadowOf(a).getNextStartedActivity());
        }
        String live = web + "/live.example/live1.txt";
        for (Intent i : new Intent[]{new Intent(a, ShixinActivity.class), new Intent(a, ShixinListActivity.class).putExtra("url", live).putExtra("name", "平台1"),
                new Intent(a, ShixinVideoActivity.class), new Intent(a, ShixinVideoListActivity.class).putExtra("url", "http://cms.example/one/api"),
                new Intent(a, WwsqActivity.class), new Intent(a, WwCategoryActivity.class), new Intent(a, WwPlayerActivity.class).putExtra("url", live)}) {
            Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            assertTrue(c.getName(), Robolectric.buildActivity(c, i).setup().get().isFinishing());
        }
    }
}
