// Stand-in for the maker's Retrofit-like client: multipart/form-data bodies and their parts.
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

public final class MultipartBody {
    public static final class Part {
        final String disposition;
        final RequestBody body;

        Part(String disposition, RequestBody body) {
            this.disposition = disposition;
            this.body = body;
        }

        public static Part createFormData(String name, String filename, RequestBody body) {
            String disposition = "form-data; name=\"" + name + "\"";
            if (filename != null) {
                disposition += "; filename=\"" + filename + "\"";
            }
            return new Part(disposition, body);
        }
    }

    /** Joins the parts into one multipart/form-data body. */
    static RequestBody build(List<Part> parts) {
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Part part : parts) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\nContent-Disposition: ").append(part.disposition);
            if (part.body.contentType() != null) {
                head.append("\r\nContent-Type: ").append(part.body.contentType());
            }
            head.append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8), 0, head.length());
            out.write(part.body.content(), 0, part.body.content().length);
            out.write('\r');
            out.write('\n');
        }
        byte[] end = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        out.write(end, 0, end.length);
        return new RequestBody("multipart/form-data; boundary=" + boundary, out.toByteArray());
    }
}
