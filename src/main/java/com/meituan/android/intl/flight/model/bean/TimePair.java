/*
 * Read-only pair of a name and a time string: there are no constructor arguments or setters, so
 * both fields stay null unless assigned outside this code, and the getters return them as stored.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class TimePair implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String name;
    private String time;

    public TimePair() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59df2c09dbc234bbad144a6a0d01d886", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59df2c09dbc234bbad144a6a0d01d886", new Class[0], Void.TYPE);
        }
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
