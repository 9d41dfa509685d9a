// Stand-in for the maker's response converter: a type that implements responseClass is read from
// the whole body; any other is read from the envelope's "data", and its @ConvertField fields take
// the envelope's values (e.g. apiCode, msg). A failure apiCode is no error: callers test it.
package com.meituan.android.flight.reuse.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.trafficayers.network.ConvertField;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FlightGsonResponseConverter<T> implements Converter<ResponseBody, T> {
    public Class<?> responseClass;
    private final TypeAdapter<T> adapter;
    private final Type type;

    public FlightGsonResponseConverter(Gson gson, TypeAdapter<T> adapter, Type type, Context context) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody body) throws IOException {
        JsonElement root = new JsonParser().parse(body.charStream());
        Class<?> raw = TypeToken.get(type).getRawType();
        if (responseClass != null && responseClass.isAssignableFrom(raw) || !root.isJsonObject()) {
            return adapter.fromJsonTree(root);
        }
        JsonObject envelope = root.getAsJsonObject();
        JsonElement data = envelope.get("data");
        List<Field> convertFields = convertFields(raw);
        if ((data == null || data.isJsonNull()) && !convertFields.isEmpty()) {
            // No payload (a failure answer): an empty object still carries the envelope's code.
            data = new JsonObject();
        }
        T value = adapter.fromJsonTree(data == null ? JsonNull.INSTANCE : data);
        for (Field field : convertFields) {
            JsonElement v = find(envelope, key(field.getAnnotation(ConvertField.class), field.getName()));
            if (v != null && !v.isJsonNull()) {
                try {
                    field.set(value, v.isJsonPrimitive() ? v.getAsString() : v.toString());
                } catch (IllegalAccessException e) {
                    throw new IOException(e);
                }
            }
        }
        return value;
    }

    private static List<Field> convertFields(Class<?> raw) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(ConvertField.class) && f.getType() == String.class) {
                    f.setAccessible(true);
                    list.add(f);
                }
            }
        }
        return list;
    }

    /** The envelope key a field names: callers give it as a, from, source or sourceKey. */
    private static String key(ConvertField cf, String fieldName) {
        for (String k : new String[]{cf.a(), cf.from(), cf.source(), cf.sourceKey()}) {
            if (!k.isEmpty()) {
                return k;
            }
        }
        return fieldName;
    }

    /** Envelope keys match without regard to case ("apicode" is the envelope's "apiCode"). */
    private static JsonElement find(JsonObject envelope, String key) {
        for (Map.Entry<String, JsonElement> e : envelope.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }
}
