// Stand-in web server: the endpoints of the app's video area (see WebServer).
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Video {
    static final AtomicInteger BATCH = new AtomicInteger();

    static void routes() {
        // 影视解析 interface: a player page for the link in url, naming the video it plays
        WebServer.add("jx.video.example", r -> {
            String video = r.url("media.example/video/" + Integer.toHexString(r.q("url").hashCode()) + ".mp4");
            return WebServer.html("<html><head><title>解析 " + r.q("url") + "</title></head><body><video src=\"" + video
                    + "\" controls autoplay></video><script>var url = \"" + video + "\";</script></body></html>");
        });
        WebServer.add("media.example/video", r -> new WebServer.Reply(200, "video/mp4", mp4()));
        // 短视频解析: the config's interface, then the two built into ShortVideoActivity (form fields url, content, link)
        WebServer.add("api.video.example/parse", r -> parsed(r, r.q("url")));
        WebServer.add("203.0.113.10/video-crack/v2/parse", r -> parsed(r, r.q("content")));
        WebServer.add("watermark-api.example/Watermark/Index", r -> parsed(r, r.q("link")));
        // 图集解析: the images of the post named by the link
        WebServer.add("api.video.example/atlas", r -> {
            String id = id(r.q("url"));
            if (id == null) return failed();
            List<String> images = new ArrayList<>();
            for (int i = 0; i < 2 + Math.floorMod(id.hashCode(), 4); i++) images.add(r.url("media.example/img/" + id + "-" + i + ".png"));
            return WebServer.json(Map.of("code", 200, "data", Map.of("title", "图集 " + id, "images", images)));
        });
        // 快手作品解析: a short link leads to the post's page, which names its photoId
        WebServer.add("v.kuaishou.com", r -> WebServer.redirect(r.url("m.gifshow.com/fw/photo" + r.path + "?photoId=" + r.path.substring(1) + "&fid=1")));
        WebServer.add("m.gifshow.com/fw/photo", r -> WebServer.html("<html><title>作品 " + r.q("photoId") + "</title></html>"));
        // 快手作品解析: photo (video, cover, music) and atlas of the photoId in the JSON body
        WebServer.add("m.gifshow.com/rest/wd/photo/info", r -> {
            String id = String.valueOf(WebServer.GSON.fromJson(r.body, Map.class).get("photoId"));
            if (id.isEmpty() || id.equals("null")) return WebServer.json(Map.of("result", 2, "error_msg", "作品不存在"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("result", 1);
            m.put("photo", Map.of("caption", "作品 " + id, "mainMvUrls", List.of(Map.of("url", r.url("media.example/video/" + id + ".mp4"))),
                    "coverUrls", List.of(Map.of("url", r.url("media.example/img/" + id + ".png"))),
                    "music", Map.of("audioUrls", List.of(Map.of("url", r.url("media.example/audio/" + id + ".wav"))))));
            m.put("photos", List.of());
            m.put("atlas", Map.of("cdn", List.of("media.example"), "list", List.of("/img/" + id + "-0.png", "/img/" + id + "-1.png", "/img/" + id + "-2.png")));
            return WebServer.json(m);
        });
        // XjVideoActivity's pager: a new batch of ten rows on each call; each play_url resolves to a video
        WebServer.add("ios.bxguwen.com/minivod/reqlist", r -> {
            int b = BATCH.incrementAndGet();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 1; i <= 10; i++) {
                String id = b + "-" + i;
                rows.add(Map.of("vodrow", Map.of("title", "短片 " + id, "coverpic", r.url("media.example/img/mini" + id + ".png"), "play_url", "/minivod/play/" + id)));
            }
            return WebServer.json(Map.of("data", Map.of("rows", rows)));
        });
        WebServer.add("ios.bxguwen.com/minivod/play", r -> WebServer.json(Map.of("data",
                Map.of("httpurl", r.url("media.example/video/mini" + r.path.substring(r.path.lastIndexOf('/') + 1) + ".mp4")))));
    }

    /** The id a share link names: the hex of its hash, or null when no link was sent. */
    static String id(String link) { return link.contains("http") ? Integer.toHexString(link.hashCode()) : null; }

    static WebServer.Reply failed() { return WebServer.json(Map.of("code", 201, "msg", "链接有误")); }

    /** A parse answer of this interface: the watermark-free video and its cover for the link. */
    static WebServer.Reply parsed(WebServer.Req r, String link) {
        if (id(link) == null) return failed();
        String id = id(r.host + link);
        return WebServer.json(Map.of("code", 200, "msg", "解析成功", "data", Map.of("title", "作品 " + id,
                "cover", r.url("media.example/img/" + id + ".png"), "url", r.url("media.example/video/" + id + ".mp4"))));
    }

    /** An MP4 of one second with no tracks: the ftyp box and a moov box holding only mvhd. */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(136);
        b.putInt(20).put("ftypisom".getBytes()).putInt(0x200).put("isom".getBytes());
        b.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(1000)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]);
        for (int m : new int[]{0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000}) b.putInt(m);
        b.put(new byte[24]).putInt(1);
        return b.array();
    }
}
