// Stand-in web server: the endpoints of the app's tools area (see WebServer).
package standin;

import java.nio.charset.Charset;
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
    static final String[] PLACES = {"北京", "上海 上海", "广东 广州", "浙江 杭州", "四川 成都", "湖北 武汉"};

    static void routes() {
        WebServer.add("translate-api-fykz.xiangtatech.com/translation/webs/index", r ->
                WebServer.json(Map.of("by", "[" + r.q("sgid") + "→" + r.q("egid") + "] " + r.q("content"))));
        WebServer.add("api.oioweb.cn/api/txt/dict", r -> {
            String c = r.q("text");
            int n = c.isEmpty() ? 1 : c.codePointAt(0) % 17 + 1;
            return WebServer.json(Map.of("code", 200, "result", Map.of("words", c + "心、" + c + "意、一" + c, "bushou", c.isEmpty() ? "" : c.substring(0, 1),
                    "bihua", String.valueOf(n), "pinyin", "zi" + (n % 4 + 1), "detail_explain", "「" + c + "」共" + n + "画。", "basic_explain", "「" + c + "」的基本解释。")));
        });
        WebServer.add("tenapi.cn/v2/phone", r -> {
            String tel = r.q("tel").replaceAll("\\D", "");
            if (tel.length() < 7) return WebServer.json(Map.of("code", 400, "msg", "手机号格式错误"));
            String num = tel.substring(0, 7);
            return WebServer.json(Map.of("code", 200, "data", Map.of("local", PLACES[Math.floorMod(num.hashCode(), PLACES.length)], "num", num,
                    "type", "手机号码", "isp", tel.matches("(13[4-9]|15[0-27-9]|18[2-478]|147|178|198).*") ? "中国移动"
                            : tel.matches("(13[0-2]|15[56]|18[56]|166|17[56]).*") ? "中国联通" : "中国电信", "std", "4G/5G")));
        });
        WebServer.add("jzw.m.supfree.net/xbox.asp", r -> {
            int n = r.page("id", 0) % 9 + 2;
            String page = "<html><body><table><tr><td>树上有" + n + "只鸟，猎人开枪打下一只，树上还剩几只？</td></tr></table>"
                    + "<div style=\"display:none\">一只也不剩，其余" + (n - 1) + "只都被吓飞了</div></body></html>";
            return new WebServer.Reply(200, "text/html; charset=gb2312", page.getBytes(Charset.forName("GB2312")));
        });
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
