// Stand-in for the host's list adapter template: a ListView adapter whose items are set later; the subclass makes the rows.
package com.meituan.hotel.android.compat.template.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> data = new ArrayList<>();

    public void setData(List<T> list) {
        this.data = list != null ? new ArrayList<>(list) : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public List<T> getData() {
        return data;
    }

    public void clear() {
        data.clear();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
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
