// Stand-in for the maker's Retrofit-like client: a response body read fully into memory.
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResponseBody {
    private final String contentType;
    private final byte[] bytes;

    public ResponseBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] bytes() {
        return bytes;
    }

    public InputStream byteStream() {
        return new ByteArrayInputStream(bytes);
    }

    public Reader charStream() {
        return new InputStreamReader(byteStream(), charset());
    }

    public String string() {
        return new String(bytes, charset());
    }

    private Charset charset() {
        Matcher m = Pattern.compile("charset=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        return m.find() ? Charset.forName(m.group(1)) : StandardCharsets.UTF_8;
    }
}
