package com.dorvanor.simple.host;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.dorvanor.simple.application.Application;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;

/** The host's part (robolectric.properties names it for the start and every test): the app's own Application, then
 *  what a phone gives it that Robolectric does not. */
public class HostApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // A bound service of the app runs for real while it is bound (started ones: HostContextImpl); audio: HostAudio.
        System.setProperty("robolectric.bindRealServices", "true");
        ShadowMediaPlayer.setMediaInfoProvider(HostAudio::info);
        // Free space on storage (Robolectric reports none): 64 GB, half of it free, in 4 KB blocks.
        ShadowStatFs.registerStats("/", 16_000_000, 8_000_000, 8_000_000);
        // The setting simple.web reaches Glide and HttpURLConnection as it reaches OkHttpUtils: by OkHttpUtils.route.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(OkHttpUtils.route(chain.request().url())).build())).build()));
        routeUrlConnections();
    }

    /** Once per JVM: http(s) URLs open their connection at the routed address, through the JDK's own handlers. */
    private static void routeUrlConnections() {
        try {
            URL http = new URL("http://localhost/"), https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("http") && !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws java.io.IOException {
                    String to = OkHttpUtils.route(HttpUrl.get(u.toString())).toString();
                    return new URL(to.startsWith("https:") ? https : http, to).openConnection();
                }

                @Override
                protected int getDefaultPort() {
                    return protocol.equals("https") ? 443 : 80;
                }
            });
        } catch (Error | java.net.MalformedURLException alreadySet) {
            // the factory of an earlier sandbox is in place
        }
    }
}
