// Stand-in for the maker's Retrofit-like client: an HTTP request (URL, method, headers, body).
package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;
import java.util.List;

public final class Request {
    private final String url;
    private final String method;
    private final List<String[]> headers;
    private final RequestBody body;

    private Request(Builder builder) {
        url = builder.url;
        method = builder.method;
        headers = new ArrayList<>(builder.headers);
        body = builder.body;
    }

    public String url() {
        return url;
    }

    public String method() {
        return method;
    }

    /** Name and value pairs, in the order they were added. */
    public List<String[]> headers() {
        return headers;
    }

    public String header(String name) {
        for (String[] h : headers) {
            if (h[0].equalsIgnoreCase(name)) {
                return h[1];
            }
        }
        return null;
    }

    public RequestBody body() {
        return body;
    }

    public Builder newBuilder() {
        Builder b = new Builder().url(url).method(method, body);
        b.headers.addAll(headers);
        return b;
    }

    public static final class Builder {
        private String url;
        private String method = "GET";
        private final List<String[]> headers = new ArrayList<>();
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }

        public Builder removeHeader(String name) {
            headers.removeIf(h -> h[0].equalsIgnoreCase(name));
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
