// Stand-in for the maker's MVP library: a model a view can be given.
package com.meituan.android.flight.reuse.mvp.model;

public interface MvpModel extends BaseModel {
}
