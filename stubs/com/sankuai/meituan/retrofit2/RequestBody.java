// Stand-in for the maker's Retrofit-like client: a request body (content type and bytes).
package com.sankuai.meituan.retrofit2;

public class RequestBody {
    private final String contentType;
    private final byte[] content;

    public RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] content() {
        return content;
    }
}
