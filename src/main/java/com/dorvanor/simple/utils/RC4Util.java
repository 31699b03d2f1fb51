package com.dorvanor.simple.utils;

import java.io.UnsupportedEncodingException;

public class RC4Util {

    /**
     * 线路地址是代码自己隐藏的字符串，这里不解密：一律以调用方捕获的异常拒绝。
     */
    public static String decryRC4(String data, String key, String charset) throws UnsupportedEncodingException {
        throw new IllegalArgumentException("线路地址不解密");
    }
}
