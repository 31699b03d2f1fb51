package com.dorvanor.simple.utils;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 以 GB2312 编码解析响应体（按其超集 GBK 解码）
 */
public abstract class Gb2312StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return new String(response.body().bytes(), "GBK");
    }
}
