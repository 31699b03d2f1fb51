// Stand-in web server: the endpoints of the app's movie area (see WebServer).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Movie {
    static void routes() {
        // Category feed: 30 titles a page from tag and page_start, three pages long.
        WebServer.add("movie.douban.com/j/search_subjects", r -> {
            int start = r.page("page_start", 0), n = r.page("page_limit", 30);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = start + 1; start < 90 && i <= start + n; i++)
                rows.add(Map.of("title", r.q("tag") + " " + i, "cover", r.url("media.example/img/" + r.q("tag").hashCode() + "-" + i + ".png"),
                        "rate", String.valueOf(5 + i % 5) + ".5", "episodes_info", i % 3 == 0 ? "" : "更新至" + i + "集"));
            return WebServer.json(Map.of("subjects", rows));
        });
        // Source search (ac=detail): 12 results a page made from wd, two pages; the path names the source.
        WebServer.add("vod.example", r -> {
            int pg = r.page("pg", 1);
            String src = r.path.substring(r.path.lastIndexOf('/') + 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (pg - 1) * 12 + 1; pg <= 2 && i <= pg * 12; i++) {
                String name = r.q("wd") + " " + src + i;
                rows.add(Map.of("vod_name", name, "vod_remarks", "第" + i + "集完结", "vod_pic", r.url("media.example/img/" + name.hashCode() + ".png"),
                        "vod_content", "<p>" + name + " 的<b>简介</b></p>", "type_name", i % 2 == 0 ? "电影" : "电视剧",
                        "vod_play_from", "线路一$$$线路二", "vod_play_url", eps(r, name, 1) + "$$$" + eps(r, name, 2)));
            }
            return WebServer.json(Map.of("code", 1, "page", pg, "pagecount", 2, "list", rows));
        });
    }

    /** Three episodes "第k集$url" joined by "#", each an MP4 on this server named from the title, line and episode. */
    static String eps(WebServer.Req r, String name, int line) {
        StringBuilder s = new StringBuilder();
        for (int k = 1; k <= 3; k++)
            s.append(k > 1 ? "#" : "").append("第").append(k).append("集$").append(r.url("media.example/video/" + Integer.toHexString((name + line + k).hashCode()) + ".mp4"));
        return s.toString();
    }
}
