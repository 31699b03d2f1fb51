// Stand-in web server: the endpoints of the app's music area (see WebServer).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class Music {
    static void routes() {
        // Song search: rn rows per page, made from the keyword and the page.
        WebServer.add("search.kuwo.cn/r.s", r -> {
            int pn = r.page("pn", 0), rn = r.page("rn", 30);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = pn * rn + 1; i <= (pn + 1) * rn; i++)
                rows.add(Map.of("SONGNAME", r.q("all") + " " + i, "ARTIST", "歌手" + i % 7, "MUSICRID", "MUSIC_" + rid(r.q("all") + i)));
            return WebServer.json(Map.of("abslist", rows));
        });
        // Playlists of a category tag.
        WebServer.add("wapi.kuwo.cn/api/pc/classify/playlist/getTagPlayList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                long id = rid(r.q("id") + "-" + i);
                rows.add(Map.of("id", String.valueOf(id), "name", "分类" + r.q("id") + " 歌单" + i, "listencnt", id % 2000000, "img", r.url("media.example/img/" + id + ".png")));
            }
            return WebServer.json(Map.of("data", Map.of("data", rows)));
        });
        // Per song: q is the query in URL-safe Base64; type picks the stream address, the cover address or the LRC text.
        WebServer.add("mobi.kuwo.cn/mobi.s", r -> {
            WebServer.Req q = new WebServer.Req();
            WebServer.params(q, new String(Base64.getUrlDecoder().decode(r.q("q")), StandardCharsets.UTF_8));
            String rid = q.q("rid");
            switch (q.q("type")) {
                case "convert_url2": return WebServer.text("text/plain", "format=mp3\nurl=" + r.url("media.example/audio/" + rid + ".wav") + "\n");
                case "rid_pic": return WebServer.text("text/plain", r.url("media.example/img/" + rid + ".png"));
                default:
                    StringBuilder lrc = new StringBuilder("[ti:歌曲" + rid + "]\n");
                    for (int i = 0; i < 4; i++) lrc.append(String.format("[00:00.%02d]第%d句 %s\n", i * 25, i + 1, rid));
                    return WebServer.text("text/plain; charset=utf-8", lrc.toString());
            }
        });
    }

    static long rid(String s) {
        return Math.floorMod(s.hashCode(), 90000000L) + 10000000L;
    }
}
