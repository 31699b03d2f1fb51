// Stand-in web server: the endpoints of the app's picture area (see WebServer).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Picture {
    static void routes() {
        // 小人举牌生成: a picture of the message sent
        WebServer.add("api.ahfi.cn/apis/xrjupai/index.php", r -> WebServer.png("举牌 " + r.q("msg"), r.q("msg")));
        // 壁纸大全: the category list (ids are what WallpaperTwoActivity puts in its paths) and each category's
        // horizontal wallpapers under the same path
        WebServer.add("service.aibizhi.adesk.com/v1/wallpaper/category", r -> {
            String[] p = r.path.split("/");
            if (p.length == 6) return walls(r, "wallpaper", p[4] + r.q("order"));
            String[] names = {"风景", "动漫", "游戏", "汽车", "动物", "植物", "城市", "星空"};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++)
                list.add(Map.of("name", names[i], "_id", String.format("%024x", i + 1), "cover", r.url("media.example/img/wallpaper-" + (i + 1) + ".png")));
            return WebServer.json(Map.of("res", Map.of("category", list)));
        });
        WebServer.add("service.picasso.adesk.com/v1/vertical/category", r -> walls(r, "vertical", r.path.split("/")[4] + r.q("order")));
        // 壁纸搜索: the keyword is the last path segment
        WebServer.add("so.picasso.adesk.com/v1/search", r -> {
            String[] p = r.path.split("/");
            return walls(r, p[3], p[5]);
        });
        // 头像大全: categories, then 30 avatars a page, three pages
        WebServer.add("m.adesk.com/v1/avatar/category", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String n : new String[]{"情侣", "动漫", "男生", "女生", "萌宠", "风景"})
                list.add(Map.of("name", n, "_id", String.format("%024x", n.hashCode()), "img", r.url("media.example/img/avatar-" + n + ".png")));
            return WebServer.json(Map.of("res", Map.of("category", list)));
        });
        WebServer.add("service.aibizhi.adesk.com/v1/avatar/avatar", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = r.page("skip", 0); i < Math.min(r.page("skip", 0) + 30, 90); i++)
                list.add(Map.of("thumb", r.url("media.example/img/avatar-" + r.q("cid") + "-" + r.q("order") + "-" + (i + 1) + ".png")));
            return WebServer.json(Map.of("res", Map.of("avatar", list)));
        });
        // 我要个性网: list pages (12 entries, three pages) and each entry's page of six avatars
        WebServer.add("www.qqkw.com/touxiang", r -> {
            String[] p = r.path.split("/");
            int page = p.length > 3 ? Integer.parseInt(p[3].replaceAll("\\D", "")) : 1;
            StringBuilder b = new StringBuilder("<html><div class=\"pMain\"><ul>");
            for (int i = (page - 1) * 12 + 1; page <= 3 && i <= page * 12; i++)
                b.append(String.format("<li><a href=\"/touxiang/%1$s/%2$d.html\"><img src=\"/img/%1$s-%2$d.png\" alt=\"%1$s头像%2$d\"><span> 共6张 </span></a></li>", p[2], i));
            return WebServer.html(b.append("</ul></div></html>").toString());
        });
        WebServer.add("m.qqkw.com/touxiang", r -> {
            String id = r.path.substring(10).replace(".html", "").replace("/", "-");
            StringBuilder b = new StringBuilder("<h1 class=\"m-page-title\">" + id + "头像</h1><p class=\"u-username\">用户" + id.hashCode() % 1000 + "</p><ul>");
            for (int k = 1; k <= 6; k++) b.append("<li class=\"tx-box size big\"><img data-src=\"//m.qqkw.com/img/").append(id).append("-").append(k).append(".png\"></li>");
            return WebServer.html(b.append("</ul>").toString());
        });
        // Bing每日一图: the last seven days
        WebServer.add("api.oioweb.cn/api/bing", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                String d = java.time.LocalDate.now().minusDays(i).toString();
                list.add(Map.of("title", d + " 每日一图", "url", r.url("media.example/img/bing-" + d + ".png")));
            }
            return WebServer.json(Map.of("code", 200, "result", list));
        });
        // 图片转链接: the link names the uploaded file; slashes escaped as a JSON encoder may write them
        WebServer.add("changyan.sohu.com/api/2/comment/attachment", r -> {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(r.body);
            String url = r.url("media.example/img/upload-" + Integer.toHexString(r.body.hashCode()) + "-" + (m.find() ? m.group(1) : "file"));
            return WebServer.text("application/json", "{\"url\":\"" + url.replace("/", "\\/") + "\"}");
        });
        // 以图搜图: the upload answers with the picture's address, which the app puts in the results link
        WebServer.add("pic.sogou.com/pic/upload_pic.jsp", r -> WebServer.text("text/plain", r.url("media.example/img/ris-" + Integer.toHexString(r.body.hashCode()) + ".png")));
        // B站封面提取 and 微信文章封面获取: the cover is named by the video id / article; an article without an id has no cover
        WebServer.add("api.bilibili.com/x/web-interface/view", r -> WebServer.json(Map.of("code", 0,
                "data", Map.of("bvid", r.q("bvid"), "title", r.q("bvid") + " 视频", "pic", r.url("media.example/img/cover-" + r.q("bvid") + ".png")))));
        WebServer.add("mp.weixin.qq.com/s", r -> {
            String id = (r.path.substring(2) + r.q("__biz")).replace("/", "");
            return WebServer.html("<html><script>" + (id.isEmpty() ? "" : "var msg_cdn_url = \"" + r.url("media.example/img/wx-" + id + ".png") + "\";") + "</script><h1>文章" + id + "</h1></html>");
        });
        // 买家秀: a new picture on every call
        WebServer.add("api.uomg.com/api/rand.img3", r -> WebServer.json(Map.of("code", 1, "imgurl", r.url("media.example/img/buyer-" + Long.toHexString(System.nanoTime()) + ".png"))));
        // 头像加壳: the share page of the material archive; the two parts make its download address
        WebServer.add("wwqp.lanzoue.com/tp/ijDZC18fjb1g", r -> WebServer.html("<script>var vkjxld = '" + r.url("media.example/file/") + "';\nvar hyggid = '"
                + r.path.substring(4) + ".zip';</script>"));
        // 王者荣耀: twelve heroes; a hero page names 2-5 skins; the lowest power for a hero and area type
        WebServer.add("pvp.qq.com/web201605/js/herolist.json", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 1; i <= 12; i++) list.add(Map.of("ename", 100 + i, "cname", "英雄" + i, "hero_type", i % 6 + 1));
            return WebServer.json(list);
        });
        WebServer.add("pvp.qq.com/web201605/herodetail/m", r -> {
            int e = Integer.parseInt(r.path.replaceAll("\\D", "").substring(6));
            StringBuilder n = new StringBuilder();
            for (int k = 1; k <= 2 + e % 4; k++) n.append(k > 1 ? "|" : "").append("皮肤").append(e).append("-").append(k);
            return WebServer.html("<div><a href=\"\" class=\"hero-skin\" data-imgname=\"" + n + "\">皮肤</a></div>");
        });
        WebServer.add("www.sapi.run/hero/select.php", r -> {
            int h = Math.abs((r.q("hero") + r.q("type")).hashCode());
            return WebServer.json(Map.of("code", 200, "data", Map.of("alias", r.q("hero"), "updatetime", java.time.LocalDate.now().toString(),
                    "area", r.q("type") + "区" + h % 100, "areaPower", 1000 + h % 3000, "city", r.q("type") + "市" + h % 50, "cityPower", 3000 + h % 3000,
                    "province", r.q("type") + "省" + h % 30, "provincePower", 6000 + h % 3000)));
        });
        // 图标库搜索: 24 icons a page, three pages, each a small polygon SVG made from the query and its number
        WebServer.add("api.picture.example/icon/search", r -> {
            int page = r.page("page", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; page <= 3 && i < 24; i++) {
                int n = (page - 1) * 24 + i + 1;
                list.add(Map.of("name", r.q("q") + "图标" + n, "show_svg", svg(r.q("q").hashCode() + n, 3 + n % 6)));
            }
            return WebServer.json(Map.of("data", list));
        });
        // 表情包搜索 (StickerFragment): 100 stickers from each start offset, two pages
        WebServer.add("www.dbbqb.com/api/search/json", r -> {
            int start = r.page("start", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = start; i < Math.min(start + 100, 200); i++)
                list.add(Map.of("path", "stand-in/" + Math.abs(r.q("w").hashCode()) + "-" + i + ".png", "width", 200 + i % 3 * 40, "height", 200 + i % 4 * 30));
            return WebServer.json(list);
        });
    }

    /** 30 wallpapers a page (skip), three pages, named by the list key. */
    static WebServer.Reply walls(WebServer.Req r, String kind, String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = r.page("skip", 0); i < Math.min(r.page("skip", 0) + 30, 90); i++) {
            String n = "media.example/img/" + kind + "-" + Math.abs(key.hashCode()) + "-" + (i + 1);
            list.add(Map.of("id", String.format("%024x", i + 1), "thumb", r.url(n + "-t.png"), "img", r.url(n + ".png?v=1"), "wp", r.url(n + "-wp.png")));
        }
        return WebServer.json(Map.of("res", Map.of(kind, list)));
    }

    static String svg(int seed, int sides) {
        StringBuilder d = new StringBuilder();
        for (int k = 0; k < sides; k++) {
            double a = 2 * Math.PI * k / sides - Math.PI / 2;
            d.append(k == 0 ? "M" : "L").append(String.format(Locale.ROOT, "%.1f %.1f", 12 + 10 * Math.cos(a), 12 + 10 * Math.sin(a)));
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 24\"><path d=\"" + d + "Z\" fill=\""
                + String.format("#%06x", seed & 0xFFFFFF) + "\"/></svg>";
    }
}
