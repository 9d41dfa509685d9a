/*
 * Models one selectable option inside a filter section: display text, a type string, enabled and
 * selected flags, the ids of its filter type and item, and an insert position. Identity depends on
 * text alone: equals and hashCode both ignore every other field, so options with the same text act
 * as one in sets and as map keys.
 */
package com.meituan.android.intl.flight.model.bean.filter;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class OptionItem {
    /**
     * Sentinel position that also serves as the default of addPosition.
     */
    public static final int FILTER_ADD_END = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    private String text;

    private String type;

    private boolean enable;

    private boolean selected;

    //筛选条类型ID
    private String filterTypeId;
    //筛选条ID
    private String filterItemId;

    private int addPosition;

    public OptionItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31b5a32ad84540032b095c66cb167216", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31b5a32ad84540032b095c66cb167216", new Class[0], Void.TYPE);
        } else {
            // Defaults the position to -1, the same value as FILTER_ADD_END; when PatchProxy
            // dispatches construction this line is skipped and the position stays 0.
            this.addPosition = -1;
        }
    }

    public int getAddPosition() {
        return addPosition;
    }

    public void setAddPosition(int addPosition) {
        this.addPosition = addPosition;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFilterTypeId() {
        return filterTypeId;
    }

    public void setFilterTypeId(String filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public String getFilterItemId() {
        return filterItemId;
    }

    public void setFilterItemId(String filterItemId) {
        this.filterItemId = filterItemId;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;
        if (PatchProxy.isSupport(new Object[]{other}, this, changeQuickRedirect, false, "37c29282cc195a16963083e3404a323a", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{other}, this, changeQuickRedirect, false, "37c29282cc195a16963083e3404a323a", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        }
        if (this == other) {
            return true;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals an
        // OptionItem.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OptionItem optionItem = (OptionItem) other;
        // Only text is compared: a selected item with text "A" equals an unselected "A" with a
        // different filterItemId. Two items whose text is null are also equal.
        if (this.text != null) {
            return this.text.equals(optionItem.text);
        }
        if (optionItem.text != null) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddf9ef4d587169e8a5b82ca702a46f18", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddf9ef4d587169e8a5b82ca702a46f18", new Class[0], Integer.TYPE)).intValue();
        }
        // Hashes the same single field that equals compares, so equal items hash alike, and null
        // text gives 0. Changing text while the item sits in a HashSet leaves it under its old
        // hash.
        if (this.text != null) {
            return this.text.hashCode();
        }
        return 0;
    }
}
