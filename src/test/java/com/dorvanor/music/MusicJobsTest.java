package com.dorvanor.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.music.notification.MediaControllerUtil;
import com.dorvanor.music.notification.MediaService;
import com.dorvanor.simple.AriaTasks;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.dorvanor.simple.host.HostContextImpl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    private HttpServer server;
    private Activity a;
    private org.robolectric.android.controller.ActivityController<? extends Activity> screen;

    @Before
    public void start() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
        // Songs of three minutes here, in place of the stand-in's thirty-second tones (HostAudio).
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("simple.web");
        MediaControllerUtil.getInstance().setController(null);
    }

    /** Opens a tool by its name, as the home lists do. */
    private void open(String name) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ItemOnClick.item(home, name);
        Intent i = shadowOf(home).getNextStartedActivity();
        screen = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup();
        a = screen.get();
        idle();
    }

    private MusicActivity music() {
        return (MusicActivity) a;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView laid(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        laid(rv).scrollToPosition(position);
        laid(rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View v, int id) {
        return String.valueOf(((TextView) v.findViewById(id)).getText());
    }

    private RecyclerView songs() {
        return music().musicListFragment.requireView().findViewById(R.id.rv);
    }

    private int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Menu item → the bottom-sheet dialog: types the text and presses its second button. */
    private void menu(int id, String text) {
        shadowOf(a).clickMenuItem(id);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.textInputEditText1)).setText(text);
        d.findViewById(R.id.button2).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The MediaService the screen started and bound, as the host runs it. */
    private MediaService service() {
        Application app = RuntimeEnvironment.getApplication();
        return (MediaService) HostContextImpl.running(new ComponentName(app, MediaService.class));
    }

    /** The stand-in's address of the song of that row, which the service's player should play. */
    private DataSource address(int row) {
        String rid = String.valueOf(MusicActivity.playList.get(row).get("MUSICRID")).replace("MUSIC_", "");
        return DataSource.toDataSource("http://127.0.0.1:" + server.getAddress().getPort() + "/media.example/audio/" + rid + ".wav");
    }

    private DataSource playerSource() throws Exception {
        return shadowOf((MediaPlayer) field(service(), "player")).getDataSource();
    }

    private void shows(String title) throws InterruptedException {
        await(() -> title.equals(String.valueOf(music().getBinding().sheetName.getText())));
        assertEquals(title, String.valueOf(music().getBinding().songName.getText()));
    }

    private int state() {
        return MediaControllerUtil.getInstance().getController().getPlaybackState().getState();
    }

    private void playing() throws InterruptedException {
        await(() -> state() == PlaybackStateCompat.STATE_PLAYING);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    @Test
    public void searchPagesAndEmptyInputStays() throws Exception {
        open("音乐搜索");
        assertNotNull(MediaControllerUtil.getInstance().getController());
        menu(0, "");
        assertEquals("输入不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        assertEquals("晴天 1", text(row(songs(), 0), R.id.name));
        assertEquals("晴天 30", text(row(songs(), 29), R.id.name));
    }

    /** Tapping a row makes the list the queue; the session plays it, the sheet shows the song, its lyrics and time; the
     *  screen's next, previous, seek and pause reach the service and come back to the screen. */
    @Test
    public void playQueueFromListWithControls() throws Exception {
        open("音乐搜索");
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        row(songs(), 2).performClick();
        shows("晴天 3");
        playing();
        assertEquals(address(2), playerSource());
        MusicActivity m = music();
        assertEquals("03:00", String.valueOf(m.getBinding().max.getText()));
        assertEquals(R.drawable.twotone_pause_24, shadowOf(m.getBinding().playFab.getDrawable()).getCreatedFromResId());
        assertEquals(4, ((java.util.List<?>) field(m.lrcFragment.lrcView, "lines")).size());
        m.getBinding().nextButton.performClick();
        shows("晴天 4");
        playing();
        assertEquals(address(3), playerSource());
        m.getBinding().prevButton.performClick();
        m.getBinding().prevButton.performClick();
        shows("晴天 2");
        playing();
        assertEquals(address(1), playerSource());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(1, ticks());
        Object before = MediaControllerUtil.getInstance().getController();
        screen.stop().start();
        await(() -> MediaControllerUtil.getInstance().getController() != before);
        await(() -> com.dorvanor.music.notification.MusicCache.getInstance().getMusicList().size() == 30);
        assertEquals(30, com.dorvanor.music.notification.MusicCache.getInstance().getMusicList().size());
        assertEquals(1, ticks());
        MediaControllerUtil.getInstance().getController().getTransportControls().seekTo(60000);
        idle();
        assertTrue(String.valueOf(m.getBinding().time.getText()).startsWith("01:0"));
        m.getBinding().playFab.performClick();
        await(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        long at = MediaControllerUtil.getInstance().getController().getPlaybackState().getPosition();
        assertTrue(at >= 60000 && at < 70000);
        assertEquals(R.drawable.twotone_play_arrow_24, shadowOf(m.getBinding().playFab.getDrawable()).getCreatedFromResId());
        assertEquals(0, ticks());
    }

    /** A pause sent while the picked song still loads holds once the song is ready. */
    @Test
    public void pauseWhileLoadingStaysPaused() throws Exception {
        open("音乐搜索");
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        row(songs(), 0).performClick();
        MediaControllerUtil.getInstance().getController().getTransportControls().pause();
        shows("晴天 1");
        await(() -> state() != PlaybackStateCompat.STATE_BUFFERING);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertTrue(!((MediaPlayer) field(service(), "player")).isPlaying());
    }

    /** The screen's one-second progress ticks waiting in the main queue. */
    private int ticks() throws Exception {
        Runnable tick = field(a, "runnable");
        int n = 0;
        for (android.os.Message m = org.robolectric.util.ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
             m = org.robolectric.util.ReflectionHelpers.getField(m, "next"))
            if (m.getCallback() == tick) n++;
        return n;
    }

    @Test
    public void bindPlaylistByIdIsSavedAndListed() throws Exception {
        open("音乐搜索");
        menu(1, "777");
        await(() -> count(songs()) > 0);
        assertEquals("歌单777 第1首", text(row(songs(), 0), R.id.name));
        assertEquals("777", a.getSharedPreferences("config", 0).getString("歌单ID", ""));
        shadowOf(a).clickMenuItem(1);
        assertEquals("777", String.valueOf(((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText1)).getText()));
    }

    /** 热门推荐: a playlist card and a chart of the header each open their songs on the first tab. */
    @Test
    public void recommendedPlaylistsAndCharts() throws Exception {
        open("音乐搜索");
        MusicActivity m = music();
        m.getBinding().viewPager.setCurrentItem(1);
        RecyclerView grid = m.musicTwoFragment.requireView().findViewById(R.id.rv);
        await(() -> count(grid) == 13);
        View card = row(grid, 1);
        String name = text(card, R.id.name);
        assertTrue(name.startsWith("推荐new-1 歌单1"));
        card.performClick();
        assertEquals(0, m.getBinding().viewPager.getCurrentItem());
        await(() -> count(songs()) > 0);
        assertTrue(text(row(songs(), 0), R.id.name).endsWith("第1首"));
        m.getBinding().viewPager.setCurrentItem(1);
        RecyclerView charts = row(grid, 0).findViewById(R.id.rv);
        await(() -> count(charts) == 8);
        View chart = row(charts, 2);
        assertEquals("榜单3", text(chart, R.id.title));
        chart.performClick();
        await(() -> count(songs()) > 0 && text(row(songs(), 0), R.id.name).startsWith("榜单"));
        assertEquals("1", text(row(songs(), 0), R.id.text));
    }

    /** 歌单大全: a tag button turns the page to that tag's playlists; a playlist opens its songs. */
    @Test
    public void playlistCategories() throws Exception {
        open("音乐搜索");
        MusicActivity m = music();
        m.getBinding().viewPager.setCurrentItem(2);
        View page = m.playListAllFragment.requireView();
        RecyclerView tags = page.findViewById(R.id.fl_rv);
        await(() -> count(tags) == 6);
        assertEquals("风格2", text(row(tags, 1), R.id.text));
        row(tags, 1).performClick();
        androidx.viewpager2.widget.ViewPager2 pager = page.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView[] lists = new RecyclerView[1];
        await(() -> {
            androidx.fragment.app.Fragment f = m.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(1));
            lists[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.rv);
            return lists[0] != null && count(lists[0]) == 12;
        });
        assertTrue(text(row(lists[0], 0), R.id.name).startsWith("分类"));
        row(lists[0], 0).performClick();
        assertEquals(0, m.getBinding().viewPager.getCurrentItem());
        await(() -> count(songs()) > 0);
        assertTrue(text(row(songs(), 0), R.id.name).endsWith("第1首"));
    }

    /** A row's more button queues the song in the download list; the menu opens that list. */
    @Test
    public void downloadSongAndOpenDownloads() throws Exception {
        open("音乐搜索");
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        row(songs(), 0).findViewById(R.id.more).performClick();
        await(() -> find(a.getWindow().getDecorView(), "已添加到下载列表"));
        assertTrue(find(a.getWindow().getDecorView(), "已添加到下载列表"));
        shadowOf(a).clickMenuItem(2);
        assertEquals(DownloadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Aria.download(a).removeAllTask(false); // Aria keeps its tasks across tests
        AriaTasks.awaitNone(a);
    }

    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (find(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The notification shows the song and its buttons drive the service. */
    @Test
    public void notificationControls() throws Exception {
        open("音乐搜索");
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        row(songs(), 0).performClick();
        shows("晴天 1");
        playing();
        Notification n = shadowOf(service()).getLastForegroundNotification();
        assertEquals("晴天 1", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("下一首", String.valueOf(n.actions[2].title));
        n.actions[2].actionIntent.send();
        shows("晴天 2");
        playing();
        assertEquals(address(1), playerSource());
        n = shadowOf(service()).getLastForegroundNotification();
        assertEquals("晴天 2", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        n.actions[1].actionIntent.send();
        await(() -> state() == PlaybackStateCompat.STATE_PAUSED);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        assertEquals(R.drawable.twotone_play_arrow_24, shadowOf(music().getBinding().playFab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void lyricsSearchShowsLrc() throws Exception {
        open("歌词搜索");
        a.findViewById(R.id.fab).performClick();
        assertEquals("输入不能为空", String.valueOf(((com.google.android.material.textfield.TextInputLayout) a.findViewById(R.id.text_input_layout)).getError()));
        ((EditText) a.findViewById(R.id.text_input_edit_text)).setText("稻香");
        a.findViewById(R.id.fab).performClick();
        RecyclerView rv = a.findViewById(R.id.rv);
        await(() -> count(rv) == 30);
        assertEquals("稻香 2", text(row(rv, 1), R.id.name));
        row(rv, 1).performClick();
        await(() -> ShadowDialog.getLatestDialog() != com.dorvanor.simple.utils.Utils.loadDialog);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(String.valueOf(msg.getText()).startsWith("[ti:歌曲"));
    }

    /** Without the service the search closes its loading dialog and leaves the list as it was. */
    @Test
    public void searchFailureLeavesListEmpty() throws Exception {
        open("音乐搜索");
        server.stop(0);
        menu(0, "晴天");
        await(() -> !com.dorvanor.simple.utils.Utils.loadDialog.isShowing());
        assertTrue(!com.dorvanor.simple.utils.Utils.loadDialog.isShowing());
        assertEquals(0, count(songs()));
    }
}
