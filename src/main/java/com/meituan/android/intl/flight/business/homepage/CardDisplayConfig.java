/*
 * Holds a homepage card's display settings as public fields that other code reads and writes
 * directly: text, URLs, colors, tag, flags and ordering numbers. The constructor fills in defaults
 * unless PatchProxy takes over the call.
 */
package com.meituan.android.intl.flight.business.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CardDisplayConfig
{

    public CardDisplayConfig()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ea838a98841ffc51da6acbc992e2d10", 0x6000000000000000L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ea838a98841ffc51da6acbc992e2d10", new Class[0], Void.TYPE);
            return;
        } else
        {
            // Defaults are set only on the normal path: styleKey "_default", level 0 and priority
            // -1. Every other field keeps Java's default of null or false.
            styleKey = "_default";
            level = 0;
            priority = -1;
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String bgColor;
    public String bgImageUrl;
    public boolean enabled;
    public String iconUrl;
    public String jumpUrl;
    public int level;
    public int priority;
    public String styleKey;
    public String tag;
    public String text;
    public String title;
    public String subtitle;
    public String description;
}
