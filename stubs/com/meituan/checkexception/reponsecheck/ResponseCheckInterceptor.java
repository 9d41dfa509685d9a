// Stand-in for the host's response check reporter (crash reports): passes every request on unchanged.
package com.meituan.checkexception.reponsecheck;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public final class ResponseCheckInterceptor implements Interceptor {
    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
