package com.zhy.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.MediaType;

/** The rules the jobs rest on: callbacks on the main thread, GET params in the query, POST params in a form body, -Dsimple.web routing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {
    private HttpServer server;
    private String base;
    private String result;
    private boolean onMain;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Echoes what arrived: method, path?query, the X-T header, the content type and the body.
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("X-T") + " "
                    + ex.getRequestHeaders().getFirst("Content-Type") + " " + body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        System.clearProperty("simple.web");
        server.stop(0);
    }

    private final StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            result = "error " + e;
        }

        @Override
        public void onResponse(String response, int id) {
            onMain = Looper.myLooper() == Looper.getMainLooper();
            result = response;
        }
    };

    private String await() throws InterruptedException {
        for (int i = 0; i < 500 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void getPutsParamsInTheQueryAndAnswersOnTheMainThread() throws Exception {
        OkHttpUtils.get().url(base + "/list?page=1").addHeader("X-T", "h").addParams("wd", "歌 曲").build().execute(callback);
        assertEquals("GET /list?page=1&wd=%E6%AD%8C%20%E6%9B%B2 h null ", await());
        assertTrue(onMain);
    }

    @Test
    public void postSendsParamsAsAForm() throws Exception {
        OkHttpUtils.post().url(base + "/search").addParams("a", "1").addParams("b", "x y").build().execute(callback);
        assertEquals("POST /search null application/x-www-form-urlencoded a=1&b=x%20y", await());
        assertTrue(onMain);
    }

    @Test
    public void simpleWebRoutesToTheStandInKeepingMethodHeadersAndBody() throws Exception {
        System.setProperty("simple.web", base + "/");
        OkHttpUtils.postString().url("https://api.video.example/open/disk?k=v").addHeader("X-T", "h").content("{\"q\":1}")
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
        assertEquals("POST /api.video.example/open/disk?k=v h application/json; charset=utf-8 {\"q\":1}", await());
    }
}
