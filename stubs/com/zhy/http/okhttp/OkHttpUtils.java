// Replacement for okhttputils over OkHttp 3: callbacks on the main thread; -Dsimple.web reroutes every request to the stand-in.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient client = new OkHttpClient();

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static Builder get() {
        return new Builder("GET");
    }

    public static Builder post() {
        return new Builder("POST");
    }

    public static Builder postString() {
        return new Builder("STRING");
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void fail(Callback<?> callback, Call call, Exception e) {
        onMain(() -> {
            callback.onError(call, e, 0);
            callback.onAfter(0);
        });
    }

    /** `<simple.web>/<host><path>?<query>` when the setting is given, else the URL as it is (the host's part routes
     *  HttpURLConnection and Glide by it too). */
    public static HttpUrl route(HttpUrl url) {
        String web = System.getProperty("simple.web", "");
        if (web.isEmpty() || url.toString().startsWith(web)) return url;
        String query = url.encodedQuery();
        return HttpUrl.get(web.replaceAll("/+$", "") + "/" + url.host() + url.encodedPath() + (query == null ? "" : "?" + query));
    }

    public static class Builder {
        private final String kind;
        private String url, content;
        private MediaType mediaType;
        private final Map<String, String> headers = new LinkedHashMap<>(), params = new LinkedHashMap<>();
        private final List<MultipartBody.Part> files = new ArrayList<>();

        Builder(String kind) {
            this.kind = kind;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            if (headers != null) this.headers.putAll(headers);
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder params(Map<String, String> params) {
            if (params != null) this.params.putAll(params);
            return this;
        }

        public Builder addFile(String name, String filename, File file) {
            String type = URLConnection.guessContentTypeFromName(filename);
            files.add(MultipartBody.Part.createFormData(name, filename,
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file)));
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder build() {
            return this;
        }

        private Request request() {
            HttpUrl u = HttpUrl.get(url);
            RequestBody body = null;
            if (kind.equals("GET")) {
                HttpUrl.Builder b = u.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
                u = b.build();
            } else if (kind.equals("STRING")) {
                body = RequestBody.create(mediaType, content);
            } else if (files.isEmpty()) {
                FormBody.Builder f = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) f.add(e.getKey(), e.getValue());
                body = f.build();
            } else {
                MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> e : params.entrySet()) m.addFormDataPart(e.getKey(), e.getValue());
                for (MultipartBody.Part p : files) m.addPart(p);
                body = m.build();
            }
            return new Request.Builder().url(route(u)).headers(Headers.of(headers)).method(body == null ? "GET" : "POST", body).build();
        }

        public <T> void execute(Callback<T> callback) {
            Request request;
            try {
                request = request();
            } catch (RuntimeException e) {
                fail(callback, null, e);
                return;
            }
            onMain(() -> callback.onBefore(request, 0));
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(callback, call, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        T result = callback.parseNetworkResponse(r, 0);
                        onMain(() -> {
                            callback.onResponse(result, 0);
                            callback.onAfter(0);
                        });
                    } catch (Exception e) {
                        fail(callback, call, e);
                    }
                }
            });
        }
    }
}
