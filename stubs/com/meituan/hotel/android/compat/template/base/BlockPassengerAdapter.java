// Stand-in for the host's list adapter template: a ListView adapter over a list; the subclass makes the rows.
package com.meituan.hotel.android.compat.template.base;

import java.util.ArrayList;
import java.util.List;

public abstract class BlockPassengerAdapter<T> extends BaseListAdapter<T> {
    public BlockPassengerAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<T>();
    }
}
