// Stand-in for the maker's Retrofit-like client: the response cache setting (directory and size).
package com.sankuai.meituan.retrofit2.cache;

import java.io.File;

public final class RetrofitCache {
    public final File directory;
    public final long maxSize;

    public RetrofitCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
