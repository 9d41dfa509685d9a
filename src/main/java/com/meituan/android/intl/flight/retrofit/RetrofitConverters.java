/*
 * Supplies the Gson-based converter factory that FlightRetrofit installs on its Retrofit clients.
 * getConverterFactory creates one GsonConverterFactory on first use and returns it to every later
 * caller, whatever Context or class they pass. For each response type, that factory returns a
 * FlightGsonResponseConverter tagged with its target class. For each request type, it returns a
 * FlightGsonRequestConverter. Both use the Gson adapter for the declared type.
 */
package com.meituan.android.intl.flight.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.retrofit.FlightGsonRequestConverter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class RetrofitConverters {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Once set, this factory is shared by every Retrofit client in the process that asks for one;
     * nothing resets it.
     */
    private static Converter.Factory converterFactory;

    public RetrofitConverters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20e7df1f1f464204150a9843465593bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20e7df1f1f464204150a9843465593bf", new Class[0], Void.TYPE);
        }
    }

    /**
     * Only the first call's context and targetClass are used. For example, if FlightRetrofit
     * passes the application context and NHResponse.class first, a later call with another class
     * still receives the NHResponse-bound factory.
     */
    public static Converter.Factory getConverterFactory(final Context context, final Class<?> targetClass) {
        if (PatchProxy.isSupport(new Object[]{context, targetClass}, null, changeQuickRedirect, true, "5c9efaad4b618089fdb86ed05e156910", 4611686018427387904L, new Class[]{Context.class, Class.class}, Converter.Factory.class)) {
            return (Converter.Factory) PatchProxy.accessDispatch(new Object[]{context, targetClass}, null, changeQuickRedirect, true, "5c9efaad4b618089fdb86ed05e156910", new Class[]{Context.class, Class.class}, Converter.Factory.class);
        }
        // Double-checked under the class lock, so two threads arriving together with null still
        // end up sharing one factory.
        if (converterFactory == null) {
            synchronized (RetrofitConverters.class) {
                if (converterFactory == null) {
                    converterFactory = GsonConverterFactory.create(context, targetClass);
                }
            }
        }
        return converterFactory;
    }

    /**
     * Keeps one Gson together with the Context and target class it was created with; every
     * converter it returns shares that Gson.
     */
    public static final class GsonConverterFactory extends Converter.Factory {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Gson gson;
        private Context context;
        private Class<?> targetClass;

        public static GsonConverterFactory create(Context context, Class<?> targetClass) {
            // Uses a plain new Gson() with default settings, so no custom type adapters or naming
            // policy apply.
            return PatchProxy.isSupport(new Object[]{context, targetClass}, null, changeQuickRedirect, true, "442e459363601224b84c057f5f50410b", 4611686018427387904L, new Class[]{Context.class, Class.class}, GsonConverterFactory.class) ? (GsonConverterFactory) PatchProxy.accessDispatch(new Object[]{context, targetClass}, null, changeQuickRedirect, true, "442e459363601224b84c057f5f50410b", new Class[]{Context.class, Class.class}, GsonConverterFactory.class) : new GsonConverterFactory(new Gson(), context, targetClass);
        }

        public GsonConverterFactory(Gson gson, Context context, Class<?> targetClass) {
            if (PatchProxy.isSupport(new Object[]{gson, context, targetClass}, this, changeQuickRedirect, false, "dfcf2a185e868990d67b5df1424dc16c", 6917529027641081856L, new Class[]{Gson.class, Context.class, Class.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{gson, context, targetClass}, this, changeQuickRedirect, false, "dfcf2a185e868990d67b5df1424dc16c", new Class[]{Gson.class, Context.class, Class.class}, Void.TYPE);
                // Returning here leaves gson, context and targetClass unassigned; the assignments
                // below run only when the PatchProxy check is false.
                return;
            }
            this.gson = gson;
            this.context = context;
            this.targetClass = targetClass;
        }

        @Override
        public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotationArr, retrofit}, this, changeQuickRedirect, false, "3475e904885059967bb7dcb40c1f0c3a", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotationArr, retrofit}, this, changeQuickRedirect, false, "3475e904885059967bb7dcb40c1f0c3a", new Class[]{Type.class, Annotation[].class, Retrofit.class}, Converter.class);
            }
            // A converter is built for each type Retrofit asks about. Gson keeps its own per-type
            // adapter cache, so repeated lookups for the same type reuse one adapter.
            com.google.gson.TypeAdapter<?> TypeAdapter = gson.getAdapter(TypeToken.get(type));
            com.meituan.android.flight.reuse.retrofit.FlightGsonResponseConverter converter = new com.meituan.android.flight.reuse.retrofit.FlightGsonResponseConverter(gson, TypeAdapter, type, context);
            // responseClass is set after construction, so every response converter carries the
            // class given to create, whatever the declared return type.
            converter.responseClass = targetClass;
            return converter;
        }

        @Override
        public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
            if (PatchProxy.isSupport(new Object[]{type, annotationArr, annotationArr2, retrofit}, this, changeQuickRedirect, false, "49ffed7eb028746aef51116c4dd24bea", 4611686018427387904L, new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class)) {
                return (Converter) PatchProxy.accessDispatch(new Object[]{type, annotationArr, annotationArr2, retrofit}, this, changeQuickRedirect, false, "49ffed7eb028746aef51116c4dd24bea", new Class[]{Type.class, Annotation[].class, Annotation[].class, Retrofit.class}, Converter.class);
            }
            // Request bodies get neither the Context nor the target class, only the Gson and the
            // adapter for the parameter type.
            com.google.gson.TypeAdapter<?> TypeAdapter = gson.getAdapter(TypeToken.get(type));
            return new FlightGsonRequestConverter(gson, TypeAdapter);
        }
    }
}
