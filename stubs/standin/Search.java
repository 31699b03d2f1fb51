// Stand-in web server: the endpoints of the app's search area (see WebServer).
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Search {
    static void routes() {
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
