// Stand-in web server: the endpoints of the app's search area (see WebServer).
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.IntFunction;

final class Search {
    static <T> List<T> rows(int from, int to, IntFunction<T> f) {
        List<T> l = new ArrayList<>();
        for (int i = from; i < to; i++) l.add(f.apply(i));
        return l;
    }

    /** A Lanzou-style folder page (/b<fid>) whose script names the list request's values, or a file page (/tp/<id>). */
    static WebServer.Reply lanzou(WebServer.Req r) {
        if (r.path.startsWith("/tp/")) {
            String id = r.path.substring(4);
            return WebServer.html("<script>var vkjxld = '" + r.url("lanzou.example.com/file/") + "';var hyggid = '" + id + ".apk';</script>");
        }
        if (r.path.startsWith("/file/")) return WebServer.text("application/vnd.android.package-archive", "APK " + r.path);
        String fid = r.path.replaceAll("\\D", "");
        return WebServer.html("<script>var pgs =1;var ib3x = 't" + fid + "';var _h8k = 'k" + fid + "';\nfunction file(){ $.ajax({data : { 'lx':2,'fid':"
                + fid + ",'uid':'u" + fid + "','pg':pgs,'rep':'0','t':ib3x,'k':_h8k,'up':1,'ls':1},});} // 隐藏</script>");
    }

    static void routes() {
        // 网盘搜索: POST JSON {q, page, size, type} -> data.list[]{disk_name, update_time, link}; three pages
        WebServer.add("hunhepan.com/open/search/disk", r -> {
            Map<?, ?> b = WebServer.GSON.fromJson(r.body, Map.class);
            int page = ((Number) b.get("page")).intValue(), size = ((Number) b.get("size")).intValue();
            Object q = b.get("q"), type = b.get("type");
            return WebServer.json(Map.of("data", Map.of("list", rows(0, page > 3 ? 0 : size, i -> Map.of("disk_name", "<em>" + q + "</em> " + type + " " + page + "-" + (i + 1),
                    "update_time", "2026-01-" + (10 + page), "link", r.url("pan.example/" + type + "/" + page + "-" + (i + 1)))))));
        });
        // 蓝奏云: folder and file pages under this host (the user adds the folder link); the list request posts the folder's values
        WebServer.add("lanzou.example.com", Search::lanzou);
        WebServer.add("lanzoui.com/filemoreajax.php", r -> {
            int pg = r.page("pg", 1);
            String fid = r.q("fid");
            return WebServer.json(Map.of("zt", 1, "text", rows(0, pg > 3 ? 0 : 10, i -> Map.of("name_all", "应用" + fid + "-" + pg + "-" + (i + 1) + ".apk",
                    "size", (i + 1) + ".5 M", "time", i == 0 ? "3 小时前" : "2026-01-0" + pg, "ico", "apk", "id", "i" + fid + "x" + pg + "x" + (i + 1)))));
        });
        // 软件搜索: apps and posts by keyword from offset start (20 a page, 60 in all), and a site search paged by page
        WebServer.add("search.huluxia.com/game/search", r -> {
            int start = r.page("start", 0);
            return WebServer.json(Map.of("gameapps", rows(start, Math.min(start + 20, 60), i -> Map.of("applogo", r.url("media.example/img/app" + i + ".png"),
                    "apptitle", r.q("keyword") + " 应用" + (i + 1), "categoryname", "工具", "appsize", 1 + i % 9, "appdesc", "<b>" + r.q("keyword") + "</b> 的简介",
                    "localurl", Map.of("url", r.url("media.example/apk/" + i + ".apk"))))));
        });
        WebServer.add("floor.huluxia.com/post/search", r -> {
            int start = r.page("start", 0);
            return WebServer.json(Map.of("posts", rows(start, Math.min(start + 20, 60), i -> Map.of("title", r.q("keyword") + " 帖子" + (i + 1),
                    "createTime", 1767225600000L + i * 3600000L, "detail", "关于 " + r.q("keyword") + "\n<image>x</image>链接 " + r.url("pan.example/post/" + i)))));
        });
        WebServer.add("www.vxat.com/search.php", r -> {
            int page = r.page("page", 1);
            StringBuilder b = new StringBuilder("<div data-async=\"append\">");
            for (int i = 1; page <= 3 && i <= 10; i++) {
                String id = page + "-" + i;
                b.append("<article class=\"post\"><a href=\"").append(r.url("www.vxat.com/soft/" + id + ".html")).append("\" title=\"").append(r.q("q")).append(' ').append(id)
                        .append("\"><img src=\"").append(r.url("media.example/img/vxat" + id + ".png")).append("\"></a><span class=\"author\">作者").append(i)
                        .append("</span><span class=\"time\">2026-01-0").append(page).append("</span></article>");
            }
            return WebServer.html(b + "<div class=\"pagination pagination-multi\"></div>");
        });
        WebServer.add("www.vxat.com/soft", r -> WebServer.html("<div class=\"article-content\"><h3>软件介绍</h3><p>软件 " + r.path.substring(1)
                + " 的介绍</p><h3>下载地址</h3><ul><li><a href=\"" + r.url("pan.example" + r.path) + "\" target=\"_blank\">本地下载</a></li></ul></div>"));
        // 热搜榜单: ?ptag=<platform> -> data[]{text, heat}, forty rows
        WebServer.add("api.mse.360.cn/seaword/catrgory", r -> WebServer.json(Map.of("data",
                rows(0, r.page("n", 40), i -> Map.of("text", r.q("ptag") + "热搜" + (i + 1), "heat", (100 - i) * 1000)))));
        // 每日早报: today's news, with images
        WebServer.add("excerpt.rubaoo.com/toolman/getMiniNews", r -> {
            String d = LocalDate.now().toString();
            return WebServer.json(Map.of("data", Map.of("head_image", r.url("media.example/img/news-head" + d + ".png"), "image", r.url("media.example/img/news" + d + ".png"),
                    "news", rows(1, 6, i -> i + "、" + d + " 示例新闻" + i), "date", d, "weiyu", "【微语】示例微语 " + d)));
        });
        // 每日一文: one of nine made-up essays
        WebServer.add("m.dushu.com/meiwen/random", r -> {
            int n = ThreadLocalRandom.current().nextInt(1, 10);
            return WebServer.html("<div class=\"article-detail\"><h1>随笔" + n + "</h1><div><span class=\"border-right\">作者" + n
                    + "</span></div><div class=\"text\"><p>第" + n + "篇随笔的正文。</p></div></div>");
        });
        // HistoryActivity: ?date=MMdd -> data[]{img, time, name}, eight made-up events on that day
        WebServer.add("api.tools.example/history", r -> {
            String d = r.q("date") + "0101";
            int month = Integer.parseInt(d.substring(0, 2)), day = Integer.parseInt(d.substring(2, 4));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < 8; i++)
                list.add(Map.of("img", r.url("media.example/img/history" + month + "-" + day + "-" + i + ".png"),
                        "time", (1900 + i * 15) + "年" + month + "月" + day + "日", "name", "示例事件" + (i + 1)));
            return WebServer.json(Map.of("data", list));
        });
        // GameSearchActivity: ?name= -> data[]{img, name, url}, six games named after the query
        WebServer.add("api.tools.example/game", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 6; i++)
                list.add(Map.of("img", r.url("media.example/img/game" + i + ".png"), "name", r.q("name") + " " + i,
                        "url", r.url("api.tools.example/game/play?id=" + i)));
            return WebServer.json(Map.of("data", list));
        });
        WebServer.add("api.tools.example/game/play", r -> WebServer.html("<h1>游戏 " + r.q("id") + "</h1>"));
    }
}
