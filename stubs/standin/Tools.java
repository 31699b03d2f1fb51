// Stand-in web server: the endpoints of the app's tools area (see WebServer).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Tools {
    /** For each initial, three common characters read with it (phrases for pinyin abbreviations are built from them). */
    static final String INITIALS = "a爱阿安b不把白c吃从超d的大到e饿二恩f发飞分g个高哥h好很还j就见家k看开快l了来老m没吗妈n你那能"
            + "o哦欧偶p跑朋怕q去钱请r人日然s是说谁t他太天w我为玩x小想笑y一有要z在自真";
    static final String[][] BINS = {{"可回收物", "轻投轻放，清洁干燥，避免污染"}, {"有害垃圾", "轻放，易碎的连同包装投放"},
            {"厨余垃圾", "沥干水分后投放，去除包装"}, {"其他垃圾", "沥干水分，难以辨别的投放于此"}};

    static void routes() {
        WebServer.add("api.tools.example/abbreviation", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (int k = 0; k < 3; k++) {
                StringBuilder sb = new StringBuilder();
                for (char c : r.q("text").toLowerCase().toCharArray()) {
                    int at = c >= 'a' && c <= 'z' ? INITIALS.indexOf(c) : -1;
                    sb.append(at < 0 ? c : INITIALS.charAt(at + 1 + k));
                }
                data.add(Map.of("name", sb.toString()));
            }
            return WebServer.json(Map.of("code", 200, "data", data));
        });
        WebServer.add("api.tools.example/idiom", r -> {
            String w = r.q("word");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("word", w);
            data.put("explanation", "形容" + w + "的样子。");
            data.put("derivation", "《" + w + "记》");
            data.put("example", "他做事" + w + "，大家都很佩服。");
            return WebServer.json(Map.of("code", 200, "data", data));
        });
        WebServer.add("api.tools.example/rubbish", r -> {
            String[] bin = BINS[Math.floorMod(r.q("name").hashCode(), BINS.length)];
            return WebServer.json(Map.of("code", 200, "data", Map.of("name", r.q("name"), "type", bin[0], "tip", bin[1])));
        });
    }
}
