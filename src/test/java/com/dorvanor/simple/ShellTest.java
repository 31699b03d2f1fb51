package com.dorvanor.simple;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvanor.simple.activity.FirstActivity;
import com.dorvanor.simple.activity.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
