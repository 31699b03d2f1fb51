package com.dorvanor.simple.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 音乐链接接口的 q= 参数：查询串的 UTF-8 字节做 URL 安全的 Base64（无换行、无填充）。
 */
public class Shixin {

    public String shixin(String query) {
        return Base64.encodeToString(query.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
