// Stand-in web server: the endpoints of the app's picture area (see WebServer).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Picture {
    static void routes() {
        // 壁纸大全: the category list (ids are what WallpaperTwoActivity puts in its paths)
        WebServer.add("service.aibizhi.adesk.com/v1/wallpaper/category", r -> {
            if (!r.path.equals("/v1/wallpaper/category")) return new WebServer.Reply(404, "text/plain", new byte[0]);
            String[] names = {"风景", "动漫", "游戏", "汽车", "动物", "植物", "城市", "星空"};
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < names.length; i++)
                list.add(Map.of("name", names[i], "_id", String.format("%024x", i + 1), "cover", r.url("media.example/img/wallpaper-" + (i + 1) + ".png")));
            return WebServer.json(Map.of("res", Map.of("category", list)));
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
