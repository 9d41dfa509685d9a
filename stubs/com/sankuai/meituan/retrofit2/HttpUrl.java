// Stand-in for the maker's Retrofit-like client: a parsed URL, over OkHttp's.
package com.sankuai.meituan.retrofit2;

import java.util.Set;

public final class HttpUrl {
    private final com.squareup.okhttp.HttpUrl url;

    private HttpUrl(com.squareup.okhttp.HttpUrl url) {
        this.url = url;
    }

    public static HttpUrl parse(String url) {
        com.squareup.okhttp.HttpUrl parsed = com.squareup.okhttp.HttpUrl.parse(url);
        return parsed == null ? null : new HttpUrl(parsed);
    }

    public Set<String> queryParameterNames() {
        return url.queryParameterNames();
    }

    public Builder newBuilder() {
        return new Builder(url.newBuilder());
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private final com.squareup.okhttp.HttpUrl.Builder builder;

        Builder(com.squareup.okhttp.HttpUrl.Builder builder) {
            this.builder = builder;
        }

        public Builder addQueryParameter(String name, String value) {
            builder.addQueryParameter(name, value);
            return this;
        }

        public HttpUrl build() {
            return new HttpUrl(builder.build());
        }
    }
}
