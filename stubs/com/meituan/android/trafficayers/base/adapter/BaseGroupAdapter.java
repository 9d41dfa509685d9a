// Stand-in for the maker's base classes: an expandable list adapter whose subclass gives the groups and children.
package com.meituan.android.trafficayers.base.adapter;

import android.widget.BaseExpandableListAdapter;

public abstract class BaseGroupAdapter extends BaseExpandableListAdapter {

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
