package com.dorvanor.simple.utils;

import java.io.UnsupportedEncodingException;

/**
 * 远程配置数据的解密：十六进制文本 → 字节，与 key（按 charset 编码）循环异或，再按 charset 解码。
 */
public class QQ1602965165 {

    public static String shixin(String data, String key, String charset) throws UnsupportedEncodingException {
        byte[] k = key.getBytes(charset);
        byte[] b = new byte[data.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16) ^ k[i % k.length]);
        }
        return new String(b, charset);
    }
}
