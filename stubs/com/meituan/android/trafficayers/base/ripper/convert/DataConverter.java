// Stand-in for the maker's block framework: a converter (see Converter) under the name its callers use.
package com.meituan.android.trafficayers.base.ripper.convert;

public interface DataConverter<F, T> extends Converter<F, T> {
}
