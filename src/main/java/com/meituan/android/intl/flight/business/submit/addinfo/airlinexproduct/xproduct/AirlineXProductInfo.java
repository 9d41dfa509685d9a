/*
 * Holds the add-on product data for one selection screen: a selectable flag, an ordering value,
 * codes, notices and titles, plus a list of groups and a parallel list of item lists indexed by
 * group position. getGroupItems reads one group's item list by position. It returns null instead
 * of throwing when that list of lists is empty or the position is past its end.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class AirlineXProductInfo implements Serializable {
    /**
     * PatchProxy checks this on every call; when it routes a method, the patched code runs in
     * place of the body below.
     */
    public static ChangeQuickRedirect patchRedirect;
    public boolean selectable;
    public int sortOrder;
    public List<Integer> codes;
    public List<String> notices;
    public List<String> titles;
    public List<XProductGroup> groups;
    /**
     * Holds one list of items per group, indexed by the same positions that getGroupItems
     * receives.
     */
    public List<List<XProductItem>> itemsByGroup;

    /**
     * One entry shown in a row; viewType picks its layout in RightContentAdapter, and that adapter
     * changes count and selected in place.
     */
    public static class XProductItem implements Serializable {
        public String name;
        public int count;
        public String title;
        public int price;
        public boolean selected;
        public String logoUrl;
        public int viewType;
        public String itemId;
        public int segmentIndex;
    }

    public static class XProductGroup implements Serializable {
        public String key;
        public String name;
        public List<List<XProductItem>> sections;
        public boolean selected;
    }

    /**
     * selectable is set to false only when no patch takes over the constructor.
     */
    public AirlineXProductInfo() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6b24c2b61edfbc03f8cea26c34211b5e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.selectable = false;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6b24c2b61edfbc03f8cea26c34211b5e", new Class[0], Void.TYPE);
        }
    }

    /**
     * With three lists, position 3 gives null and position 2 gives the last list; a negative
     * position passes the size check and reaches get, which throws.
     */
    public final List<XProductItem> getGroupItems(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "8563b20d3fbff2b5275dee43bd2583a6", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "8563b20d3fbff2b5275dee43bd2583a6", new Class[]{Integer.TYPE}, List.class);
        } else if (CollectionUtils.isEmpty(this.itemsByGroup) || this.itemsByGroup.size() <= position) {
            return null;
        } else {
            return this.itemsByGroup.get(position);
        }
    }
}
