// Stand-in for the host's list layout manager that keeps section headers stuck at the top (ceiling).
package com.meituan.hotel.android.compat.template.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CeilingLayoutManager extends LinearLayoutManager {
    public CeilingLayoutManager(Context context) {
        super(context);
    }
}
