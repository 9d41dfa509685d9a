/*
 * Read-only title and content text pair, Serializable so it can be passed as one object. Nothing
 * shown assigns either field, so both read null unless set outside this code; the constructor only
 * checks whether PatchProxy should take over construction.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TitleContentBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String content;

    public TitleContentBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efc822bf9d3167112614102eddb65485", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efc822bf9d3167112614102eddb65485", new Class[0], Void.TYPE);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
