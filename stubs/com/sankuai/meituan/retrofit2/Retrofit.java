// Stand-in for the maker's Retrofit-like client: builds requests from a service interface's http
// annotations, runs the interceptors, executes through a RawCall.Factory and converts the answer.
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.cache.RetrofitCache;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public final class Retrofit {
    private final String baseUrl;
    private final List<RxJavaCallAdapterFactory> callAdapterFactories;
    private final List<Converter.Factory> converterFactories;
    private final RawCall.Factory callFactory;
    private final List<Interceptor> interceptors;
    private final RetrofitCache cache;

    private Retrofit(Builder b) {
        baseUrl = b.baseUrl;
        callAdapterFactories = new ArrayList<>(b.callAdapterFactories);
        converterFactories = new ArrayList<>(b.converterFactories);
        callFactory = b.callFactory;
        interceptors = new ArrayList<>(b.interceptors);
        cache = b.cache;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public RetrofitCache cache() {
        return cache;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return call(method, args == null ? new Object[0] : args);
        });
    }

    private Observable<Object> call(final Method method, final Object[] args) {
        Type returnType = method.getGenericReturnType();
        // This stub accepts only rx.Observable<T> as a service method's return type and throws for
        // anything else, unlike the library, whose service methods can also return its own Call
        // type.
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != Observable.class) {
            throw new IllegalArgumentException(method + ": a service method returns rx.Observable<T>");
        }
        final Type bodyType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        Observable<Object> observable = Observable.create((Subscriber<? super Object> subscriber) -> {
            final RawCall[] current = new RawCall[1];
            subscriber.add(Subscriptions.create(() -> {
                synchronized (current) {
                    if (current[0] != null) {
                        current[0].cancel();
                    }
                }
            }));
            try {
                Request request = buildRequest(method, args);
                RawResponse response = new RealChain(0, request, current, subscriber).proceed(request);
                if (response.code() < 200 || response.code() >= 300) {
                    throw new IOException("HTTP " + response.code() + " " + response.reason() + " for " + response.url());
                }
                Object value = convert(bodyType, method.getAnnotations(), response.body());
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                }
            } catch (Throwable t) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(t);
                }
            }
        });
        // Every registered adapter factory is applied in turn, wrapping the Observable once for
        // each. In the library, the first call adapter factory that handles the method's return
        // type is the one used.
        for (RxJavaCallAdapterFactory factory : callAdapterFactories) {
            observable = factory.adapt(observable);
        }
        return observable;
    }

    private Object convert(Type type, Annotation[] annotations, ResponseBody body) throws IOException {
        if (type == ResponseBody.class) {
            return body;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter.convert(body);
            }
        }
        throw new IllegalStateException("No converter for " + type);
    }

    @SuppressWarnings("unchecked")
    private RequestBody requestBody(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Object value) throws IOException {
        if (value instanceof RequestBody) {
            return (RequestBody) value;
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<Object, RequestBody> converter = (Converter<Object, RequestBody>) factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter.convert(value);
            }
        }
        throw new IllegalStateException("No request converter for " + type);
    }

    private Request buildRequest(Method method, Object[] args) throws IOException {
        String httpMethod;
        String relative;
        if (method.getAnnotation(GET.class) != null) {
            httpMethod = "GET";
            relative = method.getAnnotation(GET.class).value();
        } else if (method.getAnnotation(POST.class) != null) {
            httpMethod = "POST";
            relative = method.getAnnotation(POST.class).value();
        } else {
            throw new IllegalArgumentException(method + ": no GET or POST");
        }
        Request.Builder builder = new Request.Builder();
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null) {
            for (String header : headers.value()) {
                int colon = header.indexOf(':');
                builder.addHeader(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
        }
        List<String[]> query = new ArrayList<>();
        StringBuilder form = method.getAnnotation(FormUrlEncoded.class) != null ? new StringBuilder() : null;
        List<MultipartBody.Part> parts = method.getAnnotation(Multipart.class) != null ? new ArrayList<>() : null;
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            for (Annotation a : parameterAnnotations[i]) {
                if (a instanceof Url) {
                    relative = (String) arg;
                } else if (a instanceof Path) {
                    relative = relative.replace("{" + ((Path) a).value() + "}", encode(String.valueOf(arg)).replace("+", "%20"));
                } else if (a instanceof Query) {
                    if (arg != null) {
                        query.add(new String[]{((Query) a).value(), String.valueOf(arg)});
                    }
                } else if (a instanceof QueryMap) {
                    for (Map.Entry<?, ?> e : entries(arg)) {
                        query.add(new String[]{String.valueOf(e.getKey()), String.valueOf(e.getValue())});
                    }
                } else if (a instanceof HeaderMap) {
                    for (Map.Entry<?, ?> e : entries(arg)) {
                        builder.addHeader(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof Field) {
                    if (arg != null) {
                        addField(form, ((Field) a).value(), String.valueOf(arg));
                    }
                } else if (a instanceof FieldMap) {
                    for (Map.Entry<?, ?> e : entries(arg)) {
                        addField(form, String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                    }
                } else if (a instanceof Part && arg != null) {
                    parts.add(arg instanceof MultipartBody.Part ? (MultipartBody.Part) arg : MultipartBody.Part.createFormData(((Part) a).value(), null,
                            requestBody(method.getGenericParameterTypes()[i], parameterAnnotations[i], method.getAnnotations(), arg)));
                }
            }
        }
        com.squareup.okhttp.HttpUrl base = com.squareup.okhttp.HttpUrl.parse(baseUrl);
        com.squareup.okhttp.HttpUrl resolved = base == null ? com.squareup.okhttp.HttpUrl.parse(relative) : base.resolve(relative);
        if (resolved == null) {
            throw new IllegalArgumentException("Bad URL " + relative + " against " + baseUrl);
        }
        com.squareup.okhttp.HttpUrl.Builder url = resolved.newBuilder();
        for (String[] q : query) {
            // encoded as Retrofit does: OkHttp 2 leaves '|' and the like raw, which servers refuse
            url.addEncodedQueryParameter(encode(q[0]).replace("+", "%20"), encode(q[1]).replace("+", "%20"));
        }
        RequestBody body = null;
        if (form != null) {
            body = new RequestBody("application/x-www-form-urlencoded", form.toString().getBytes(StandardCharsets.UTF_8));
        } else if (parts != null) {
            body = MultipartBody.build(parts);
        }
        return builder.url(url.build().toString()).method(httpMethod, body).build();
    }

    /** A map's entries whose values are not null; a null map has none. */
    private static List<Map.Entry<?, ?>> entries(Object map) {
        List<Map.Entry<?, ?>> list = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                if (e.getValue() != null) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private static void addField(StringBuilder form, String name, String value) throws UnsupportedEncodingException {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(encode(name)).append('=').append(encode(value));
    }

    private static String encode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Runs the interceptors in order, then the call factory. */
    private final class RealChain implements Interceptor.Chain {
        private final int index;
        private final Request request;
        private final RawCall[] current;
        private final Subscriber<?> subscriber;

        RealChain(int index, Request request, RawCall[] current, Subscriber<?> subscriber) {
            this.index = index;
            this.request = request;
            this.current = current;
            this.subscriber = subscriber;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public RawResponse proceed(Request request) throws IOException {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new RealChain(index + 1, request, current, subscriber));
            }
            RawCall call = callFactory.get(request);
            synchronized (current) {
                current[0] = call;
            }
            if (subscriber.isUnsubscribed()) {
                call.cancel();
            }
            return call.execute();
        }
    }

    public static final class Builder {
        private String baseUrl;
        private final List<RxJavaCallAdapterFactory> callAdapterFactories = new ArrayList<>();
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private RawCall.Factory callFactory;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private RetrofitCache cache;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder addCallAdapterFactory(RxJavaCallAdapterFactory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder callFactory(RawCall.Factory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public Builder cache(RetrofitCache cache) {
            this.cache = cache;
            return this;
        }

        public Retrofit build() {
            if (callFactory == null) {
                throw new IllegalStateException("callFactory required");
            }
            return new Retrofit(this);
        }
    }
}
