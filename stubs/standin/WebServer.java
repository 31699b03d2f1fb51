// Stand-in web server (README): answers the web services the app calls, on 127.0.0.1, each reply computed from the
// request. The app reaches it through the setting simple.web: a request to http(s)://host/path?query arrives here as
// /host/path?query. Each area's endpoints are in its own class.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class WebServer {
    /** What the app sent: host, path, query and form parameters, body. */
    public static class Req {
        public String host, path, method, body, base;
        public final Map<String, String> q = new LinkedHashMap<>();
        public String q(String name) { return q.getOrDefault(name, ""); }
        public int page(String name, int first) { try { return Integer.parseInt(q(name)); } catch (NumberFormatException e) { return first; } }
        /** An address on this server for media or links: http://127.0.0.1:port/host/path. */
        public String url(String hostPath) { return base + "/" + hostPath; }
    }

    /** A reply: status, content type, bytes. */
    public static class Reply {
        final int status; final String type; final byte[] body;
        String location;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    public interface Route { Reply answer(Req r) throws Exception; }

    static final Gson GSON = new Gson();
    static final Map<String, Route> ROUTES = new LinkedHashMap<>();

    /** Routes "host/path" and everything below it. */
    public static void add(String hostPath, Route route) { ROUTES.put(hostPath, route); }

    static {
        add("media.example/img", r -> png(r.path, ""));
        add("media.example/audio", r -> wav(r.path));
        add("media.example/apk", r -> new Reply(200, "application/vnd.android.package-archive", ("apk " + r.path).getBytes(StandardCharsets.UTF_8)));
        add("media.example/file", r -> new Reply(200, "application/octet-stream", ("file " + r.path).getBytes(StandardCharsets.UTF_8)));
        Shell.routes();
        Search.routes();
        Picture.routes();
        Tools.routes();
        Music.routes();
        Movie.routes();
        Video.routes();
        Hidden.routes();
    }

    /** A redirect to another address. */
    public static Reply redirect(String to) {
        Reply reply = new Reply(302, "text/plain", new byte[0]);
        reply.location = to;
        return reply;
    }

    public static Reply json(Object o) { return text("application/json; charset=utf-8", GSON.toJson(o)); }
    public static Reply html(String s) { return text("text/html; charset=utf-8", s); }
    public static Reply text(String type, String s) { return new Reply(200, type, s.getBytes(StandardCharsets.UTF_8)); }

    /** A small PNG of one solid colour taken from the name, with a circle in the opposite shade and the text. */
    static Reply png(String name, String text) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(h & 0xFFFFFF));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(~h & 0xFFFFFF));
        g.fillOval(110, 70, 100, 100);
        g.drawString(text, 10, 225);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** A thirty-second tone (16-bit mono WAV) whose pitch comes from the name. */
    static Reply wav(String name) {
        int rate = 8000, n = rate * 30;
        double hz = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * hz * i / rate) * 8000));
        return new Reply(200, "audio/wav", b.array());
    }

    static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.base = "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
            String p = ex.getRequestURI().getRawPath().substring(1);
            int slash = p.indexOf('/');
            r.host = slash < 0 ? p : p.substring(0, slash);
            r.path = URLDecoder.decode(slash < 0 ? "/" : p.substring(slash), "UTF-8");
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            params(r, ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) params(r, r.body);
            String key = r.host + r.path;
            Route route = longest(key);
            // a picture the code names on a host without its own route is a generated one
            if (route == null && key.matches("(?i).+\\.(png|jpe?g|gif|webp)")) route = q -> png(key, "");
            reply = route == null ? new Reply(404, "text/plain", ("no stand-in for " + key).getBytes()) : route.answer(r);
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        int status = reply.status;
        byte[] body = reply.body;
        // A ranged request (a downloader's, e.g. Aria's "bytes=0-") gets that part as 206, as media servers answer it
        // (answered 200, Aria falls back to one buffered thread and checks the file's length before its last write lands).
        Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (status == 200 && range.matches() && Integer.parseInt(range.group(1)) < body.length) {
            int from = Integer.parseInt(range.group(1));
            int to = range.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(range.group(2)), body.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            body = Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        if (body.length > 0) contentLength(ex.getResponseHeaders(), body.length);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    /** Aria reads the length from getHeaderFields() under "Content-Length". A phone's HttpURLConnection finds it there
     *  in any spelling; the host's keeps the spelling sent, and the JDK server writes "Content-length" (Headers respells
     *  every name it is given). So replies also carry it spelled so, put straight into Headers' map (the pom opens it). */
    @SuppressWarnings("unchecked")
    static void contentLength(Headers h, int length) throws IOException {
        try {
            Field map = Headers.class.getDeclaredField("map");
            map.setAccessible(true);
            ((Map<String, List<String>>) map.get(h)).put("Content-Length", List.of(String.valueOf(length)));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    static Route longest(String key) {
        String best = null;
        for (String k : ROUTES.keySet())
            if ((key.equals(k) || key.startsWith(k + "/")) && (best == null || k.length() > best.length())) best = k;
        return best == null ? null : ROUTES.get(best);
    }

    static void params(Req r, String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            r.q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/", WebServer::handle);
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        HttpServer s = start(Integer.parseInt(args.length > 0 ? args[0] : "8086"));
        System.out.println("stand-in web server on http://127.0.0.1:" + s.getAddress().getPort());
    }
}
