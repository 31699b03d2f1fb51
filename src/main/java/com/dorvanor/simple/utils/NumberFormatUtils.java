package com.dorvanor.simple.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * 播放量文本：万、亿保留一位小数；kBool 为 true 时千位以上显示为 k。
     */
    public static String formatNum(int num, boolean kBool) {
        DecimalFormat df = new DecimalFormat("0.#");
        if (num >= 100000000) return df.format(num / 1e8) + "亿";
        if (num >= 10000) return df.format(num / 1e4) + "万";
        if (kBool && num >= 1000) return df.format(num / 1e3) + "k";
        return String.valueOf(num);
    }
}
