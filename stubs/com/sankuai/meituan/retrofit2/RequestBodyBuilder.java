// Stand-in for the maker's Retrofit-like client: builds a request body from bytes.
package com.sankuai.meituan.retrofit2;

public final class RequestBodyBuilder {
    public static RequestBody build(byte[] bytes, String contentType) {
        return new RequestBody(contentType, bytes);
    }
}
