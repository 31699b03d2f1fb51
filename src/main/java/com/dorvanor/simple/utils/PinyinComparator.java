package com.dorvanor.simple.utils;

import java.util.Comparator;
import java.util.HashMap;

/**
 * 按 "pinyin" 字段排序
 */
public class PinyinComparator implements Comparator<HashMap<String, Object>> {
    @Override
    public int compare(HashMap<String, Object> o1, HashMap<String, Object> o2) {
        return String.valueOf(o1.get("pinyin")).compareTo(String.valueOf(o2.get("pinyin")));
    }
}
