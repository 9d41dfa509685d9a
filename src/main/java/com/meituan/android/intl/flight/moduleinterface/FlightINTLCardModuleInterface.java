/*
 * Plugs the international flight card into a ModuleInterface host. isAvailable always reports the
 * module as usable, and createFragment builds the card fragment from the given bundle alone.
 */
package com.meituan.android.intl.flight.moduleinterface;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.base.search.ModuleInterface;
import com.meituan.android.intl.flight.business.homepage.FlightCardFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

public class FlightINTLCardModuleInterface implements ModuleInterface {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightINTLCardModuleInterface() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "904ac5e25753e91138d13bed738ef9eb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "904ac5e25753e91138d13bed738ef9eb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true whatever the context, query, source or bundle, so the card is never filtered
     * out here.
     */
    @Override // com.meituan.android.base.search.ModuleInterface
    public final boolean isAvailable(Context context, Query query, String source, Bundle bundle) {
        return true;
    }

    /**
     * Only the bundle is passed to FlightCardFragment.newInstance; context, query and source are
     * ignored unless PatchProxy dispatches.
     */
    @Override // com.meituan.android.base.search.ModuleInterface
    public final Fragment createFragment(Context context, Query query, String source, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{context, query, source, bundle}, this, changeQuickRedirect, false, "0c29d2b4f05c3f9c095cb437bc23ad9b", 4611686018427387904L, new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{context, query, source, bundle}, this, changeQuickRedirect, false, "0c29d2b4f05c3f9c095cb437bc23ad9b", new Class[]{Context.class, Query.class, String.class, Bundle.class}, Fragment.class);
        }
        return FlightCardFragment.newInstance(bundle);
    }
}
