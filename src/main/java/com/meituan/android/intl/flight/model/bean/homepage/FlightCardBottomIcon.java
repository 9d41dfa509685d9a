/*
 * Describes one icon in a card's bottom bar: its id, type, colour, name and redirect url, its
 * image urls and a fallback int resource. The two constructors set the same five fields, and the
 * six-argument one also sets defaultRes. Each constructor first checks PatchProxy; when a
 * replacement is registered, it forwards to it and returns without assigning any field. After
 * construction, only iconImageUrl, defaultRes and iconId can be changed through setters.
 */
package com.meituan.android.intl.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class FlightCardBottomIcon implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No constructor or setter here assigns iconSuperscript, opaqueImageUrl or
     * iconInactiveImageUrl, so their getters return null unless the fields are filled another way.
     */
    private String iconSuperscript;
    private String iconName;
    private int iconType;
    private String iconImageUrl;
    private String opaqueImageUrl;
    private String iconInactiveImageUrl;

    // icon资源的索引id
    private int iconId;

    // icon的颜色
    private String iconColor;

    // icon的跳转url
    private String iconRedirectUrl;

    // icon的默认资源值
    private int defaultRes;

    public FlightCardBottomIcon(int iconId, int iconType, String iconColor, String iconName, String iconRedirectUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "b1e7efabbe2da775d1412f26541ef5bc", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl}, this, changeQuickRedirect, false, "b1e7efabbe2da775d1412f26541ef5bc", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE);
            // Because of this early return, none of the assignments below run when the replacement
            // is used, so the fields keep their Java defaults unless the replacement sets them.
            return;
        }
        this.iconId = iconId;
        this.iconType = iconType;
        this.iconColor = iconColor;
        this.iconName = iconName;
        this.iconRedirectUrl = iconRedirectUrl;
    }

    /**
     * Does the same as the five-argument constructor and also stores defaultRes; built with the
     * five-argument one, defaultRes stays 0.
     */
    public FlightCardBottomIcon(int iconId, int iconType, String iconColor, String iconName, String iconRedirectUrl,
                                int defaultRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "9d2c22d4692a47197155ca5e294de160", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconId), new Integer(iconType), iconColor, iconName, iconRedirectUrl, new Integer(defaultRes)}, this, changeQuickRedirect, false, "9d2c22d4692a47197155ca5e294de160", new Class[]{Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.iconId = iconId;
        this.iconType = iconType;
        this.iconColor = iconColor;
        this.iconName = iconName;
        this.iconRedirectUrl = iconRedirectUrl;
        this.defaultRes = defaultRes;
    }

    public String getIconColor() {
        return iconColor;
    }

    /**
     * iconImageUrl is set only through this setter, because neither constructor takes it.
     */
    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconRedirectUrl() {
        return iconRedirectUrl;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconType() {
        return iconType;
    }

    public String getIconSuperscript() {
        return iconSuperscript;
    }

    public String getIconInactiveImageUrl() {
        return iconInactiveImageUrl;
    }

    /**
     * Lets a fallback resource be attached after building through the five-argument constructor,
     * where defaultRes starts at 0.
     */
    public void setDefaultRes(int defaultRes) {
        this.defaultRes = defaultRes;
    }

    public int getDefaultRes() {
        return defaultRes;
    }

    public String getOpaqueImageUrl() {
        return opaqueImageUrl;
    }

    /**
     * Apart from defaultRes, iconId is the only constructor-set field that has a setter, so it can
     * be replaced after construction.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
