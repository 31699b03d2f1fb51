package com.dorvanor.simple.utils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 只看响应头：r[0] 为 Content-Type，r[1] 为大小（Content-Length，未知时 "0"），不读响应体。
 */
public abstract class TypeCallback extends Callback<String[]> {
    @Override
    public String[] parseNetworkResponse(Response response, int id) {
        return new String[]{response.header("Content-Type", ""), response.header("Content-Length", "0")};
    }
}
