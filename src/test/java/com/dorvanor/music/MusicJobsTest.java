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
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvanor.music.activity.MusicActivity;
import com.dorvanor.music.notification.MediaControllerUtil;
import com.dorvanor.music.notification.MediaService;
import com.dorvanor.simple.R;
import com.dorvanor.simple.activity.DownloadActivity;
import com.dorvanor.simple.activity.LrcSearchActivity;
import com.dorvanor.simple.click.ItemOnClick;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.WebServer;

@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    private HttpServer server;
    private ServiceController<MediaService> service;
    private Activity a;

    @Before
    public void start() throws Exception {
        server = WebServer.start(0);
        System.setProperty("simple.web", "http://127.0.0.1:" + server.getAddress().getPort());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        Application app = RuntimeEnvironment.getApplication();
        // The browser binds the service; Robolectric hands it the running service's binder.
        service = Robolectric.buildService(MediaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class),
                service.get().onBind(new Intent("android.media.browse.MediaBrowserService")));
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
        a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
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

    /** What a MediaController's command does: the session's callback runs it (Robolectric passes no command on). */
    private MediaSessionCompat.Callback session() throws Exception {
        return field(service.get(), "callback");
    }

    /** The framework hands the session's metadata to the controller's callback; Robolectric needs it done. */
    private void publish() throws Exception {
        MediaMetadataCompat m = ((MediaMetadataCompat.Builder) field(service.get(), "meta")).build();
        shadowOf((MediaController) MediaControllerUtil.getInstance().getController().getMediaController())
                .executeOnMetadataChanged((MediaMetadata) m.getMediaMetadata());
        idle();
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

    /** Tapping a row makes the list the queue; the session plays it, the sheet shows the song, its lyrics and time. */
    @Test
    public void playQueueFromListWithControls() throws Exception {
        open("音乐搜索");
        menu(0, "晴天");
        await(() -> count(songs()) == 30);
        row(songs(), 2).performClick();
        session().onPlay();
        playing();
        publish();
        MusicActivity m = music();
        assertEquals("晴天 3", String.valueOf(m.getBinding().songName.getText()));
        assertEquals("03:00", String.valueOf(m.getBinding().max.getText()));
        assertEquals(R.drawable.twotone_pause_24, shadowOf(m.getBinding().playFab.getDrawable()).getCreatedFromResId());
        assertEquals(4, ((java.util.List<?>) field(m.lrcFragment.lrcView, "lines")).size());
        session().onSkipToNext();
        playing();
        publish();
        assertEquals("晴天 4", String.valueOf(m.getBinding().sheetName.getText()));
        session().onSkipToPrevious();
        session().onSkipToPrevious();
        playing();
        publish();
        assertEquals("晴天 2", String.valueOf(m.getBinding().sheetName.getText()));
        session().onSeekTo(60000);
        idle();
        session().onPause();
        idle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
        long at = MediaControllerUtil.getInstance().getController().getPlaybackState().getPosition();
        assertTrue(at >= 60000 && at < 70000);
        assertEquals(R.drawable.twotone_play_arrow_24, shadowOf(m.getBinding().playFab.getDrawable()).getCreatedFromResId());
    }
}
