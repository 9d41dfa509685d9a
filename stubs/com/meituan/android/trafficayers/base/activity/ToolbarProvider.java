// Stand-in for the maker's base classes: an activity that has a toolbar.
package com.meituan.android.trafficayers.base.activity;

import android.support.v7.widget.Toolbar;

public interface ToolbarProvider {
    Toolbar getToolbar();
}
