// Stand-in for the host's traffic capture debug tool: passes every request on unchanged.
package com.meituan.capturepackage.utils;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public final class CapturePackageInterceptor implements Interceptor {
    public CapturePackageInterceptor(Context context) {
    }

    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
