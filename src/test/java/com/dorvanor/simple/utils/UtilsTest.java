package com.dorvanor.simple.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilsTest {

    @Test
    public void jieQuCutsBetweenMarkers() {
        assertEquals("123", Utils.JieQu(null, "MUSIC_123", "MUSIC_", ""));
        assertEquals("电影", Utils.JieQu(null, "电影|http://a.example/1", "", "|"));
        assertEquals("http://a/x.mp3", Utils.JieQu(null, "type=mp3\nurl=http://a/x.mp3\nsig=1", "url=", "\n"));
        assertEquals("b", Utils.JieQu(null, "a$$$b", "$$$", ""));
        assertEquals("", Utils.JieQu(null, "only one source", "$$$", ""));
        assertEquals("", Utils.JieQu(null, "var x = \"y", "var x = \"", "\";"));
    }

    @Test
    public void getUrlFindsFirstLink() {
        assertEquals("https://v.example.com/AbC12/", UrlUtil.getUrl("7.9 复制打开看看 https://v.example.com/AbC12/ 作品"));
        assertEquals("http://img.example/a.jpg", UrlUtil.getUrl("http" + "://img.example/a.jpg\",\"next\":\"http://b"));
        assertEquals("", UrlUtil.getUrl("没有链接"));
    }

    @Test
    public void configCipherDecryptsWhatItsAlgorithmEncrypts() throws Exception {
        String json = "{\"任务标题\":\"完成任务\",\"接口\":[]}";
        byte[] b = json.getBytes("GBK"), k = "CONFIG_KEY_PLACEHOLDER".getBytes("GBK");
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < b.length; i++) hex.append(String.format("%02x", (b[i] ^ k[i % k.length]) & 0xff));
        assertEquals(json, QQ1602965165.shixin(hex.toString(), "CONFIG_KEY_PLACEHOLDER", "GBK"));
    }

    @Test
    public void pinyinSortOrdersNames() {
        assertEquals("CHONGQINGWEISHI", CharacterParser.getInstance().getSelling("重庆卫视").toUpperCase());
        List<HashMap<String, Object>> list = new ArrayList<>();
        for (String name : new String[]{"指南针", "CCTV-1 综合", "摩斯电码", "Base64加解密", "分贝仪"}) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pinyin", CharacterParser.getInstance().getSelling(name).toUpperCase());
            map.put("name", name);
            list.add(map);
        }
        list.sort(new PinyinComparator());
        List<Object> names = new ArrayList<>();
        for (HashMap<String, Object> map : list) names.add(map.get("name"));
        assertEquals(List.of("Base64加解密", "CCTV-1 综合", "分贝仪", "摩斯电码", "指南针"), names);
    }
}
