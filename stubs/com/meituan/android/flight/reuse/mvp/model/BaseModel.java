// Stand-in for the maker's MVP library: the data a view shows.
package com.meituan.android.flight.reuse.mvp.model;

public interface BaseModel {
}
