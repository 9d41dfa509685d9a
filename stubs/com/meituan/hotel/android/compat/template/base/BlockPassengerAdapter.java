// Stand-in for the host's list adapter template: a ListView adapter over a list; the subclass makes the rows.
package com.meituan.hotel.android.compat.template.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BlockPassengerAdapter<T> extends BaseAdapter {
    protected List<T> data;

    public BlockPassengerAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
