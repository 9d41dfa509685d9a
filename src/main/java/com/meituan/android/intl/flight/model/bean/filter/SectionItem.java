/*
 * Models one filter section: its index, title, style string and the list of OptionItem entries
 * shown under it. As with OptionItem, equals and hashCode look at one field only, here the title,
 * so sections sharing a title count as equal whatever their options.
 */
package com.meituan.android.intl.flight.model.bean.filter;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class SectionItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int index;

    private String title;

    private String style;

    private List<OptionItem> options;

    public SectionItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d08bfa552da02199c6bec5da988bfd47", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d08bfa552da02199c6bec5da988bfd47", new Class[0], Void.TYPE);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public List<OptionItem> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * section, and null is accepted.
     */
    public void setOptions(List<OptionItem> options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        // When PatchProxy reports support, the dispatched result replaces the whole comparison.
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "842490ade9b152fae041947d01e66154", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "842490ade9b152fae041947d01e66154", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == other) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal to a SectionItem.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        SectionItem item = (SectionItem) other;
        // Two sections titled "Airline" are equal even if their index or options differ; two
        // sections with null titles are also equal.
        if (this.title != null) {
            return this.title.equals(item.title);
        }
        if (item.title != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6dfee86774477968d0d031b93993ddb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6dfee86774477968d0d031b93993ddb", new Class[0], Integer.TYPE)).intValue();
        }
        // Matches equals by hashing only the title, with 0 for null.
        if (this.title != null) {
            return this.title.hashCode();
        }
        return 0;
    }
}
