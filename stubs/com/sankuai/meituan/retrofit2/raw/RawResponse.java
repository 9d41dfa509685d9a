// Stand-in for the maker's Retrofit-like client: a transport's answer (status, headers, body).
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.List;

public final class RawResponse {
    private final String url;
    private final int code;
    private final String reason;
    private final List<String[]> headers;
    private final ResponseBody body;

    public RawResponse(String url, int code, String reason, List<String[]> headers, ResponseBody body) {
        this.url = url;
        this.code = code;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }

    public String url() {
        return url;
    }

    public int code() {
        return code;
    }

    public String reason() {
        return reason;
    }

    public List<String[]> headers() {
        return headers;
    }

    public ResponseBody body() {
        return body;
    }
}
