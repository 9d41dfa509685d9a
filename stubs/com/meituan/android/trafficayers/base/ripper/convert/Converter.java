// Stand-in for the maker's block framework: converts a page's data into a block's data.
package com.meituan.android.trafficayers.base.ripper.convert;

public interface Converter<F, T> {
    T convert(F data);
}
