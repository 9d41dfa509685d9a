// Stand-in for the host's tracking tag interceptor (analytics): passes every request on unchanged.
package com.meituan.android.iceberg.tag.net;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public final class IcebergTagInterceptor implements Interceptor {
    public static IcebergTagInterceptor create() {
        return new IcebergTagInterceptor();
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
