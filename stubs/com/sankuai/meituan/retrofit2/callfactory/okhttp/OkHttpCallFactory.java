// Stand-in for the maker's Retrofit-like client: runs requests through an OkHttp 2 client.
package com.sankuai.meituan.retrofit2.callfactory.okhttp;

import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OkHttpCallFactory implements RawCall.Factory {
    /** A request header naming the call's timeout in milliseconds; it is applied, not sent. */
    static final String TIMEOUT_HEADER = "retrofit-mt-request-timeout";
    private final OkHttpClient client;

    private OkHttpCallFactory(OkHttpClient client) {
        this.client = client;
    }

    public static OkHttpCallFactory create(OkHttpClient client) {
        return new OkHttpCallFactory(client);
    }

    @Override
    public RawCall get(Request request) {
        OkHttpClient callClient = client;
        String timeout = request.header(TIMEOUT_HEADER);
        if (timeout != null) {
            long millis = Long.parseLong(timeout.trim());
            callClient = client.clone();
            callClient.setConnectTimeout(millis, TimeUnit.MILLISECONDS);
            callClient.setReadTimeout(millis, TimeUnit.MILLISECONDS);
            callClient.setWriteTimeout(millis, TimeUnit.MILLISECONDS);
        }
        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder().url(request.url());
        for (String[] h : request.headers()) {
            if (!h[0].equalsIgnoreCase(TIMEOUT_HEADER)) {
                builder.addHeader(h[0], h[1]);
            }
        }
        com.squareup.okhttp.RequestBody body = null;
        if (request.body() != null) {
            String type = request.body().contentType();
            body = com.squareup.okhttp.RequestBody.create(type == null ? null : MediaType.parse(type), request.body().content());
        } else if ("POST".equals(request.method()) || "PUT".equals(request.method())) {
            body = com.squareup.okhttp.RequestBody.create(null, new byte[0]);
        }
        final Call call = callClient.newCall(builder.method(request.method(), body).build());
        return new RawCall() {
            @Override
            public RawResponse execute() throws IOException {
                Response response = call.execute();
                Headers headers = response.headers();
                List<String[]> list = new ArrayList<>();
                for (int i = 0; i < headers.size(); i++) {
                    list.add(new String[]{headers.name(i), headers.value(i)});
                }
                byte[] bytes = response.body().bytes();
                return new RawResponse(response.request().urlString(), response.code(), response.message(), list,
                        new ResponseBody(response.header("Content-Type"), bytes));
            }

            @Override
            public void cancel() {
                call.cancel();
            }
        };
    }
}
