package com.dorvanor.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.movie.activity.MovieActivity;
import com.dorvanor.movie.activity.MovieSearchActivity;
import com.dorvanor.movie.adapter.MovieButtonAdapter;
import com.dorvanor.simple.MainActivity;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.LivePlayerActivity;
import com.dorvanor.simple.activity.MovieDetailsActivity;
import com.dorvanor.simple.activity.PlayerActivity;
import com.dorvanor.simple.base.BaseAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.search.SearchView;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.WebServer;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The movie jobs: multi-source search, category browsing, details with episodes, and the players. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {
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

    static void until(BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The splash loads the config from the stand-in and starts MainActivity. */
    static MainActivity main() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(first).getNextStartedActivity()) != null, 6000);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    static <T extends View> List<T> all(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), c, out);
        return out;
    }

    /** The result lists (BaseAdapter rows, not pager internals) on screen, in page order. */
    static List<RecyclerView> lists(Activity a, Class<?> adapter) {
        List<RecyclerView> l = new ArrayList<>();
        for (RecyclerView rv : all(a.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()))
            if (adapter.isInstance(rv.getAdapter())) l.add(rv);
        return l;
    }

    static String text(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.text)).getText().toString();
    }

    static String url(VideoView v) throws Exception {
        Field f = BaseVideoView.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(v);
    }

    static VideoView video(Activity a) {
        return all(a.getWindow().getDecorView(), VideoView.class, new ArrayList<>()).get(0);
    }

    static boolean hasText(Activity a, String s) {
        for (TextView t : all(a.getWindow().getDecorView(), TextView.class, new ArrayList<>())) if (t.getText().toString().contains(s)) return true;
        return false;
    }

    /** Page 2's search opens the multi-source screen; a query fills one tab per source, pull-up adds the next page, a tap opens the details. */
    @Test
    public void searchFromMainPagesAndOpensDetails() throws Exception {
        MainActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.stars);
        shadowOf(main).clickMenuItem(R.id.search);
        Intent next = shadowOf(main).getNextStartedActivity();
        com.dorvanor.simple.activity.MovieSearchActivity s = Robolectric.buildActivity(com.dorvanor.simple.activity.MovieSearchActivity.class, next).setup().get();
        ((EditText) s.findViewById(R.id.textInputEditText)).setText("流浪");
        s.findViewById(R.id.fab).performClick();
        until(() -> lists(s, BaseAdapter.class).size() == 2 && lists(s, BaseAdapter.class).get(1).getAdapter().getItemCount() > 0, 5000);
        assertTrue(hasText(s, "影视源一") && hasText(s, "影视源二"));
        List<RecyclerView> l = lists(s, BaseAdapter.class);
        RecyclerView one = l.get(0);
        assertEquals(12, one.getAdapter().getItemCount());
        assertEquals("流浪 one1", text(one, 0));
        assertEquals("流浪 two1", text(l.get(1), 0));
        ((SmartRefreshLayout) one.getParent()).autoLoadMore();
        until(() -> one.getAdapter().getItemCount() == 24, 5000);
        assertEquals("流浪 one24", text(one, 23));
        one.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent d = shadowOf(s).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), d.getComponent().getClassName());
        assertEquals("流浪 one2", d.getStringExtra("name"));
        assertEquals("电影", d.getStringExtra("pubdate"));
        assertTrue(d.getStringExtra("playurl").startsWith("第1集$" + web + "/media.example/video/"));
    }

    /** A query with "&" reaches each source whole. */
    @Test
    public void searchSendsTermWithAmpersandWhole() throws Exception {
        main();
        com.dorvanor.simple.activity.MovieSearchActivity s = Robolectric.buildActivity(com.dorvanor.simple.activity.MovieSearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.textInputEditText)).setText("速度&激情");
        s.findViewById(R.id.fab).performClick();
        until(() -> !lists(s, BaseAdapter.class).isEmpty() && lists(s, BaseAdapter.class).get(0).getAdapter().getItemCount() > 0, 5000);
        assertEquals("速度&激情 one1", text(lists(s, BaseAdapter.class).get(0), 0));
    }

    /** The details show the title, text and the episodes of the play line; tapping an episode hands its url and title to the player. */
    @Test
    public void detailsListEpisodesAndPlayOne() throws Exception {
        String ep2 = web + "/media.example/video/b2.mp4";
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("name", "山海").putExtra("content", "<p>一段<b>简介</b></p>").putExtra("image", web + "/media.example/img/a.png")
                .putExtra("remarks", "第3集完结").putExtra("pubdate", "电视剧")
                .putExtra("playurl", "第1集$" + web + "/media.example/video/b1.mp4#第2集$" + ep2 + "#第3集$" + web + "/media.example/video/b3.mp4");
        MovieDetailsActivity a = Robolectric.buildActivity(MovieDetailsActivity.class, i).setup().get();
        assertTrue(hasText(a, "一段简介"));
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("第2集", text(rv, 1));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.card_view).getVisibility());
        assertEquals(ep2, url(a.findViewById(R.id.videoview)));
        assertTrue(hasText(a, "山海 第2集"));
    }

    /** The category screen fills each tab from its feed, pages by offset, and a card searches the sources for its title. */
    @Test
    public void categoriesPageAndCardSearchesSources() throws Exception {
        main();
        MovieActivity m = Robolectric.buildActivity(MovieActivity.class).setup().get();
        until(() -> !lists(m, com.dorvanor.movie.adapter.MovieItemAdapter.class).isEmpty(), 5000);
        assertTrue(hasText(m, "电视剧") && hasText(m, "美剧"));
        RecyclerView tv = lists(m, com.dorvanor.movie.adapter.MovieItemAdapter.class).get(0);
        assertEquals(30, tv.getAdapter().getItemCount());
        assertEquals("国产剧 1", text(tv, 0));
        ((SmartRefreshLayout) tv.getParent()).autoLoadMore();
        until(() -> tv.getAdapter().getItemCount() == 60, 5000);
        assertEquals("国产剧 60", text(tv, 59));
        tv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(m).getNextStartedActivity();
        MovieSearchActivity s = Robolectric.buildActivity(MovieSearchActivity.class, next).setup().get();
        assertEquals("国产剧 3", ((EditText) s.findViewById(R.id.search_edit)).getText().toString());
        until(() -> lists(s, com.dorvanor.simple.adapter.MovieOneAdapter.class).size() == 2, 5000);
        RecyclerView buttons = s.findViewById(R.id.fl_rv);
        assertTrue(buttons.getAdapter() instanceof MovieButtonAdapter);
        text(buttons, 1);
        buttons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) s.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("国产剧 3 two1", text(lists(s, com.dorvanor.simple.adapter.MovieOneAdapter.class).get(1), 0));
    }

    /** The category screen's own search box shows the source buttons and results in place. */
    @Test
    public void categorySearchBoxShowsResultsInPlace() throws Exception {
        main();
        MovieActivity m = Robolectric.buildActivity(MovieActivity.class).setup().get();
        m.findViewById(R.id.search_bar).performClick();
        until(() -> false, 1000);
        EditText box = ((SearchView) m.findViewById(R.id.search_view)).getEditText();
        box.setText("星际");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> lists(m, com.dorvanor.simple.adapter.MovieOneAdapter.class).size() == 2, 5000);
        assertEquals(View.VISIBLE, m.findViewById(R.id.fl_rv).getVisibility());
        assertEquals("星际 one1", text(lists(m, com.dorvanor.simple.adapter.MovieOneAdapter.class).get(0), 0));
    }

    /** The players get url and title as their callers send them; live hides seeking, on-demand has the seek bar. */
    @Test
    public void playersTakeUrlTitleAndLiveMode() throws Exception {
        String u = web + "/media.example/video/live1.mp4";
        Intent live = new Intent().putExtra("url", u).putExtra("title", "频道一").putExtra("islive", true);
        Activity p = Robolectric.buildActivity(PlayerActivity.class, new Intent(live).setClass(org.robolectric.RuntimeEnvironment.getApplication(), PlayerActivity.class)).setup().get();
        VideoView v = video(p);
        assertEquals(u, url(v));
        assertTrue(hasText(p, "频道一"));
        assertFalse(all(v, LiveControlView.class, new ArrayList<>()).isEmpty());
        Activity l = Robolectric.buildActivity(LivePlayerActivity.class, new Intent(live).setClass(org.robolectric.RuntimeEnvironment.getApplication(), LivePlayerActivity.class)).setup().get();
        assertEquals(u, url(video(l)));
        Intent vod = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("url", u).putExtra("title", "一集").putExtra("islive", false);
        VideoView v2 = video(Robolectric.buildActivity(PlayerActivity.class, vod).setup().get());
        assertFalse(all(v2, VodControlView.class, new ArrayList<>()).isEmpty());
        assertTrue(all(v2, LiveControlView.class, new ArrayList<>()).isEmpty());
    }

    /** Rules: an empty query shows "输入不能为空" on both search screens; a source that fails leaves its page empty. */
    @Test
    public void emptyQueryAndFailingSource() throws Exception {
        main();
        com.dorvanor.simple.activity.MovieSearchActivity s = Robolectric.buildActivity(com.dorvanor.simple.activity.MovieSearchActivity.class).setup().get();
        s.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) s.findViewById(R.id.textInputLayout)).getError()));
        Robolectric.buildActivity(MovieSearchActivity.class).setup();
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        FirstActivity.config.put("影视搜索", List.of("坏源|http://down.example/api"));
        com.dorvanor.simple.activity.MovieSearchActivity s2 = Robolectric.buildActivity(com.dorvanor.simple.activity.MovieSearchActivity.class).setup().get();
        ((EditText) s2.findViewById(R.id.textInputEditText)).setText("流浪");
        s2.findViewById(R.id.fab).performClick();
        until(() -> false, 1500);
        SmartRefreshLayout srl = all(s2.getWindow().getDecorView(), SmartRefreshLayout.class, new ArrayList<>()).get(0);
        assertEquals(RefreshState.None, srl.getState());
        assertNull(((RecyclerView) srl.findViewById(R.id.rv)).getAdapter());
    }
}
