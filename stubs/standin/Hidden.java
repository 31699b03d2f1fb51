// Stand-in web server: the endpoints of the app's hidden sections (see WebServer): 直播, 视频, 窝窝, 香蕉, 吃瓜.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Hidden {
    static final String[] TYPES = {"电影", "剧集", "综艺", "动漫"}, WW = {"全部", "剧情", "喜剧", "动作", "科幻", "纪录"},
            CHANNELS = {"今日吃瓜", "热门大瓜", "明星八卦", "社会新闻", "往期回顾"};

    static void routes() {
        // 直播 (config 直播 = http://live.example/json.txt): pingtai[]{title, Number, xinimg, address}; an address -> zhubo[]{title, img, address}
        WebServer.add("live.example", r -> {
            if (r.path.equals("/json.txt"))
                return WebServer.json(Map.of("pingtai", list(6, i -> Map.of("title", "平台" + i, "Number", hosts(i),
                        "xinimg", r.url("media.example/img/live" + i + ".png"), "address", "live" + i + ".txt"))));
            int p = Integer.parseInt(r.path.replaceAll("\\D", ""));
            return WebServer.json(Map.of("zhubo", list(hosts(p), i -> Map.of("title", "平台" + p + " 主播" + i,
                    "img", r.url("media.example/img/live" + p + "-" + i + ".png"), "address", r.url("media.example/video/live" + p + "-" + i + ".mp4")))));
        });
        // 视频 (config 视频 sources, MacCMS style): no ac -> class[]{type_id, type_name}; ?ac=detail&t&pg -> list[]{vod_name, vod_pic, vod_play_url}
        WebServer.add("cms.example", r -> {
            if (!r.q("ac").equals("detail"))
                return WebServer.json(Map.of("class", list(TYPES.length, i -> Map.of("type_id", i, "type_name", TYPES[i - 1]))));
            int t = r.page("t", 0), pg = r.page("pg", 1);
            return WebServer.json(Map.of("list", list(t < 1 || t > TYPES.length || pg > 3 ? 0 : 12, i -> {
                String id = t + "-" + pg + "-" + i;
                return Map.of("vod_name", TYPES[t - 1] + " " + id, "vod_pic", r.url("media.example/img/vod" + id + ".png"),
                        "vod_play_url", "正片$" + r.url("media.example/video/vod" + id + ".mp4"));
            })));
        });
        // 窝窝: the home rails, and per classifyId/pageNum (JSON body) classifyList[]{id, name} with data[] videos
        WebServer.add("api.xmdsyey.com/openapi/indexInfo", r -> WebServer.json(Map.of("data", Map.of("newVideoList", ww(r, "最新", 8),
                "mostVideoList", ww(r, "最热", 8), "classifyListCollect", list(4, i -> Map.of("name", WW[i], "videoList", ww(r, WW[i], 6)))))));
        WebServer.add("api.video.example/openapi/getVideoByStarId", r -> {
            Map<?, ?> b = WebServer.GSON.fromJson(r.body, Map.class);
            int p = (int) Double.parseDouble(String.valueOf(b.get("pageNum"))), id = 0;
            try { id = Integer.parseInt(String.valueOf(b.get("classifyId"))); } catch (NumberFormatException e) { }
            return WebServer.json(Map.of("classifyList", list(WW.length, i -> Map.of("id", i, "name", WW[i - 1])),
                    "data", id < 1 || id > WW.length || p > 3 ? List.of() : ww(r, WW[id - 1] + " 第" + p + "页", 10)));
        });
        // 香蕉 (ios.bxguwen.com): rows {title, coverpic, playNum, play_url}; play_url -> data.httpurl
        String xj = "ios.bxguwen.com";
        WebServer.add(xj + "/index", r -> WebServer.json(Map.of("data", Map.of("dayrows", xj(r, "今日", 8), "latestrows", xj(r, "最新", 8),
                "likerows", xj(r, "猜你喜欢", 8), "a_vodrows", xj(r, "精选", 8), "b_vodrows", xj(r, "推荐", 8), "hotrows", xj(r, "热播", 8)))));
        WebServer.add(xj + "/vod", r -> {
            String[] s = r.path.substring(5).split("-", -1);
            int p = Integer.parseInt(s[s.length - 1]);
            if (!s[0].equals("listing")) return data("vodrows", pages(r, s[0], p));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("vodrows", pages(r, s[1].isEmpty() ? "全部" : "分类" + s[1], p));
            d.put("categories", list(5, i -> Map.of("cateid", i, "catename", "分类" + i)));
            return WebServer.json(Map.of("data", d));
        });
        WebServer.add(xj + "/vod/play", r -> data("httpurl", r.url("media.example/video/xj" + r.path.substring(10) + ".mp4")));
        WebServer.add(xj + "/special", r -> {
            if (r.path.startsWith("/special/detail/")) return data("vodrows", xj(r, "专题" + r.path.substring(16), 12));
            int p = Integer.parseInt(r.path.substring(r.path.lastIndexOf('-') + 1));
            return data("rows", list(p > 3 ? 0 : 4, i -> Map.of("spid", p * 10 + i, "spname", "专题" + (p * 10 + i),
                    "intro", "专题简介 " + (p * 10 + i), "vodrows", xj(r, "专题" + (p * 10 + i), 4))));
        });
        WebServer.add(xj + "/search", r -> data("vodrows", pages(r, r.q("wd"), r.page("page", 1))));
        // 吃瓜 (config 吃瓜网域名 = http://cgw.example/): channels, a channel's posts, search, a post
        String cgw = "cgw.example/front/api/v1/";
        WebServer.add(cgw + "channels/list", r -> WebServer.json(Map.of("data", list(CHANNELS.length, i -> Map.of("id", i, "name", CHANNELS[i - 1])))));
        WebServer.add(cgw + "posts/list", r -> posts(r, r.page("channelId", 1) * 1000, "频道" + r.q("channelId")));
        WebServer.add(cgw + "search", r -> posts(r, 900000, r.q("kw")));
        WebServer.add(cgw + "posts/view", r -> {
            int id = Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("title", "帖子" + id);
            d.put("content", "帖子" + id + "的正文。[](" + r.url("media.example/img/cgw" + id + "-1.png") + ")");
            if (id % 2 == 0) d.put("videoUrl", r.url("media.example/video/cgw" + id + ".mp4"));
            return WebServer.json(Map.of("data", d));
        });
        // 吃瓜网 app (CgwActivity): the reply is a quoted Base64 AES/ECB blob of {data:…}, as the app decrypts it
        WebServer.add("2tuhjw.com/front/system/cdnline/getCdnLineByMerAcct", r -> aes(List.of(Map.of("cdnLine", r.url("media.example/img")))));
        WebServer.add("2tuhjw.com/front/media/category/listAllCategory", r -> aes(list(2, k -> Map.of("categoryName", "大类" + k,
                "child", list(4, j -> Map.of("secondCategoryName", "大类" + k + "-" + j, "child", list(6, i -> Map.of("id", k * 100 + j * 10 + i,
                        "title", "条目" + k + "-" + j + "-" + i, "cover", r.url("media.example/img/cgwc" + k + j + i + ".png")))))))));
    }

    static int hosts(int platform) { return 3 + platform * 2; }

    static List<Object> list(int n, IntFunction<Object> item) {
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= n; i++) l.add(item.apply(i));
        return l;
    }

    static WebServer.Reply data(String key, Object value) { return WebServer.json(Map.of("data", Map.of(key, value))); }

    static List<Object> ww(WebServer.Req r, String name, int n) {
        return list(n, i -> Map.of("videoName", name + " 视频" + i, "videoCover", r.url("media.example/img/ww" + (name + i).hashCode() + ".png"),
                "playNum", i * 37, "videoUrl", r.url("media.example/video/ww" + (name + i).hashCode() + ".mp4")));
    }

    static Object row(WebServer.Req r, String name, int i) {
        String id = Integer.toHexString((name + i).hashCode());
        return Map.of("title", name + " " + i, "coverpic", r.url("media.example/img/xj" + id + ".png"), "playNum", i * 101, "play_url", "/vod/play/" + id);
    }

    static List<Object> xj(WebServer.Req r, String name, int n) { return list(n, i -> row(r, name, i)); }

    /** Three pages of ten rows named after the query. */
    static List<Object> pages(WebServer.Req r, String name, int page) { return list(page > 3 ? 0 : 10, i -> row(r, name, (page - 1) * 10 + i)); }

    /** data.content[]{id, title, cover}: three pages of pageSize posts. */
    static WebServer.Reply posts(WebServer.Req r, int base, String name) {
        int page = r.page("pageNo", 1), size = r.page("pageSize", 20);
        return WebServer.json(Map.of("data", Map.of("content", list(page > 3 ? 0 : size, i -> {
            int id = base + (page - 1) * size + i;
            return Map.of("id", id, "title", name + " 帖子" + id, "cover", r.url("media.example/img/cgw" + id + ".png"));
        }))));
    }

    static WebServer.Reply aes(Object data) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode("R2CwryLYYGLdDKNsLVQGutv6qOoiF7GMDNn4MLPvRIC="), "AES"));
        byte[] b = c.doFinal(WebServer.GSON.toJson(Map.of("data", data)).getBytes(StandardCharsets.UTF_8));
        return WebServer.text("application/json; charset=utf-8", "\"" + Base64.getEncoder().encodeToString(b) + "\"");
    }
}
