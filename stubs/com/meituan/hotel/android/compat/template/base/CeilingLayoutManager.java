// Stand-in for the host's list layout manager for lists with section headers: a vertical list (headers are not pinned here).
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CeilingLayoutManager extends LinearLayoutManager {
    /** A vertical list; LinearLayoutManager keeps no context, so none is needed. */
    public CeilingLayoutManager() {
        super((Context) null);
    }
}
