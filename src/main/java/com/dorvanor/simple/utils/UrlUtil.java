package com.dorvanor.simple.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {
    private static final Pattern URL = Pattern.compile("https?://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /**
     * 文本中的第一个 http(s) 链接，没有则返回 ""
     */
    public static String getUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 跟随重定向后的最终地址（阻塞，在工作线程调用）；请求失败时返回文本中的链接本身。
     */
    public static String getRedirectUrl(String text) {
        String url = getUrl(text);
        try {
            HttpURLConnection connection = (HttpURLConnection) new java.net.URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
            return connection.getURL().toString();
        } catch (IOException e) {
            return url;
        }
    }
}
