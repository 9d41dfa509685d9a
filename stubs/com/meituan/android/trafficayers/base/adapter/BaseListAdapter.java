// Stand-in for the maker's base classes: a list adapter over a list of items.
package com.meituan.android.trafficayers.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends com.meituan.hotel.android.compat.template.base.BaseListAdapter<T> {
    protected Context context;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data != null ? data : new ArrayList<T>();
    }
}
