// Stand-in web server: the shell's endpoints: the remote config, encrypted as the app decrypts it, and the texts
// that ItemOnClick fetches and offers to copy.
package standin;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Shell {
    static final String CONFIG_KEY = "CONFIG_KEY_PLACEHOLDER";

    static void routes() {
        WebServer.add("config", r -> WebServer.text("text/plain; charset=GBK", encrypt(WebServer.GSON.toJson(config(r)))));
        // the fetch-and-copy texts of ItemOnClick: a line made up here, new on each call
        WebServer.add("api.oick.cn/api/dog", r -> WebServer.text("text/plain; charset=utf-8", line("今天", "你没有回我的消息")));
        WebServer.add("api.shadiao.pro/kfc", r -> WebServer.json(Map.of("data", Map.of("text", line("星期四", "谁请我吃炸鸡")))));
        WebServer.add("api.vvhan.com/api/text/joke", r -> WebServer.text("text/plain; charset=utf-8", line("同事", "把键盘当成了枕头")));
        WebServer.add("api.kit9.cn/api/random_word/api.php", r -> WebServer.json(Map.of("data", Map.of("text", line("小明", "把闹钟调快了十分钟")))));
        WebServer.add("v2.api-m.com/api/renjian", r -> WebServer.json(Map.of("data", line("我", "在人间凑数"))));
        WebServer.add("v1.jinrishici.com/all.txt", r -> WebServer.text("text/plain; charset=utf-8", line("山间", "落满了桂花")));
        WebServer.add("depot.example/api/user/sample-user/project/toolbox/shared-depot/toolbox/git/blob/master/task",
                r -> WebServer.json(Map.of("data", Map.of("file", Map.of("data", WebServer.GSON.toJson(Map.of("任务标题", config(r).get("任务标题"))))))));
        // ImageActivity's wallpaper tabs: /v1/search/<wallpaper|vertical>/resource/<query>, 30 a page from skip
        WebServer.add("so.picasso.adesk.com/v1/search", r -> {
            String[] p = r.path.split("/");
            return WebServer.json(Map.of("res", Map.of(p[3], java.util.stream.IntStream.range(0, 30).mapToObj(i -> Map.of("img",
                    r.url("media.example/img/" + p[3] + "-" + Integer.toHexString(p[5].hashCode()) + "-" + (r.page("skip", 0) + i) + ".png?v=1"))).toList())));
        });
        // MainActivity's update check: a version above the manifest's (versionCode 1)
        WebServer.add("update.example/getBook/updatjianyingyong", r -> WebServer.json(Map.of("versionName", "1.4.0", "versionCode", "2",
                "content", "1. 新增工具\n2. 修复已知问题", "md5", "", "url", r.url("update.example/apk/simple-1.4.0.apk"))));
        WebServer.add("v.api.aa1.cn/api/api-wenan-shenhuifu/index.php", r -> WebServer.html("问：" + line("为什么", "要早睡") + "<br>答：因为梦里什么都有。"));
    }

    static final String[] WHEN = {"早上", "中午", "傍晚", "深夜", "周末"};

    static String line(String who, String what) {
        return WHEN[new java.util.Random().nextInt(WHEN.length)] + "，" + who + what + "。";
    }

    /** The inverse of QQ1602965165.shixin: GBK bytes XOR the key, as hex. */
    static String encrypt(String text) {
        Charset gbk = Charset.forName("GBK");
        byte[] b = text.getBytes(gbk), k = CONFIG_KEY.getBytes(gbk);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < b.length; i++) s.append(String.format("%02x", (b[i] ^ k[i % k.length]) & 0xFF));
        return s.toString();
    }

    static Map<String, Object> config(WebServer.Req r) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("推荐工具", List.of(
                Map.of("img", r.url("media.example/img/banner1.png"), "url", "", "title", "音乐搜索", "type", "工具"),
                Map.of("img", r.url("media.example/img/banner2.png"), "url", "", "title", "短视频解析", "type", "工具"),
                Map.of("img", r.url("media.example/img/banner3.png"), "url", "", "title", "指南针", "type", "工具")));
        c.put("短视频解析接口", List.of(api("解析接口①", "http://api.video.example/parse", "{\"url\":\"链接\"}")));
        c.put("图集解析接口", List.of(api("图集接口①", "http://api.video.example/atlas", "{\"url\":\"链接\"}")));
        c.put("接口", List.of(Map.of("名称", "解析接口①", "网址", "http://jx.video.example/?url=")));
        c.put("影视搜索", List.of("影视源一|http://vod.example/api/one", "影视源二|http://vod.example/api/two"));
        c.put("任务标题", "task_unlock");
        c.put("直播", "http://live.example/json.txt");
        c.put("视频", List.of(Map.of("标题", "影视源一", "副标题", "电影、剧集、综艺、动漫", "链接", "http://cms.example/one/api")));
        c.put("香蕉视频", "standin");
        c.put("吃瓜网域名", "http://cgw.example/");
        c.put("群KEY", "standin");
        c.put("最新版本", "1.3.0");
        c.put("更新标题", "版本更新");
        c.put("更新内容", "当前已是最新版本");
        c.put("更新按钮一", "");
        c.put("更新按钮二", "");
        c.put("更新按钮三", "");
        c.put("更新按钮一链接", "");
        c.put("更新按钮二链接", "");
        c.put("更新按钮三链接", "");
        c.put("强制更新", "关闭");
        return c;
    }

    static Map<String, Object> api(String name, String url, String params) {
        return Map.of("名称", name, "网址", url, "请求方式", "POST", "请求头", "{}", "请求参数", params);
    }
}
