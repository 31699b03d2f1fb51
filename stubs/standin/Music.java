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
        // Playlists: recommended (by order and page) and those of a category tag.
        WebServer.add("wapi.kuwo.cn/api/pc/classify/playlist/getRcmPlayList", r -> WebServer.json(Map.of("data", Map.of("data", playlists(r, "推荐" + r.q("order") + "-" + r.page("pn", 1))))));
        WebServer.add("wapi.kuwo.cn/api/pc/classify/playlist/getTagPlayList", r -> WebServer.json(Map.of("data", Map.of("data", playlists(r, "分类" + r.q("id"))))));
        // Category tags: the code reads the second group.
        WebServer.add("wapi.kuwo.cn/api/pc/classify/playlist/getTagList", r -> WebServer.json(Map.of("data", List.of(Map.of("data", tags("主题", 3)), Map.of("data", tags("风格", 6))))));
        // Charts: one group of charts, each with a sourceid.
        WebServer.add("wapi.kuwo.cn/api/pc/bang/list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 1; i <= 8; i++) rows.add(Map.of("name", "榜单" + i, "sourceid", String.valueOf(rid("榜" + i)), "pic2", r.url("media.example/img/bang" + i + ".png")));
            return WebServer.json(Map.of("child", List.of(Map.of("child", rows))));
        });
        // Songs of a playlist (under data) and of a chart (top level), built from the id.
        WebServer.add("mobilist.kuwo.cn/list.s", r -> WebServer.json(Map.of("data", Map.of("musiclist", songs(r, "歌单", "rid")))));
        WebServer.add("kbangserver.kuwo.cn/ksong.s", r -> WebServer.json(Map.of("musiclist", songs(r, "榜单", "id"))));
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

    static List<Map<String, Object>> playlists(WebServer.Req r, String seed) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= Math.min(r.page("rn", 12), 12); i++) {
            long id = rid(seed + "-" + i);
            rows.add(Map.of("id", String.valueOf(id), "name", seed + " 歌单" + i, "listencnt", id % 2000000, "img", r.url("media.example/img/" + id + ".png")));
        }
        return rows;
    }

    static List<Map<String, Object>> tags(String group, int n) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 1; i <= n; i++) rows.add(Map.of("id", String.valueOf(rid(group + i)), "name", group + i));
        return rows;
    }

    /** 10 to 19 songs of a list id; key names the song id field. */
    static List<Map<String, Object>> songs(WebServer.Req r, String kind, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String id = r.q("id");
        for (int i = 1; i <= 10 + rid(id) % 10; i++) {
            long song = rid(id + "/" + i);
            rows.add(Map.of("name", kind + id + " 第" + i + "首", "artist", "歌手" + i % 7, key, String.valueOf(song), "img", r.url("media.example/img/" + song + ".png")));
        }
        return rows;
    }

    static long rid(String s) {
        return Math.floorMod(s.hashCode(), 90000000L) + 10000000L;
    }
}
