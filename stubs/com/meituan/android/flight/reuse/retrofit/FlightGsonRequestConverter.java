// Stand-in for the maker's request converter: writes an object as a JSON request body.
package com.meituan.android.flight.reuse.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FlightGsonRequestConverter<T> implements Converter<T, RequestBody> {
    private final TypeAdapter<T> adapter;

    /**
     * The gson argument is ignored in this stub; only adapter writes the JSON.
     */
    public FlightGsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return new RequestBody("application/json; charset=UTF-8", adapter.toJson(value).getBytes(StandardCharsets.UTF_8));
    }
}
