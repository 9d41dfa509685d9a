// Stand-in for the maker's MVP library: a presenter holding its context and the view it drives.
package com.meituan.android.flight.reuse.mvp.base;

import android.content.Context;

public abstract class BasePresenter<V> {
    public Context context;
    public V view;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public void attachView(V view) {
        this.view = view;
    }

    /** The first show of the view's data, once the view is attached. */
    public void loadData() {
    }

    public void onDestroy() {
    }
}
