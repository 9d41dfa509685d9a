package com.meituan.android.intl.flight.business.homepage;

import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes each Note from the home config to the fragment to show as the ticket description. Null
 * handling is left to FlightCardFragment.showTicketDesc.
 */
public final class FlightCardFragment$4 implements Action1<FlightHomeConfigResult.Note>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public FlightCardFragment$4(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(FlightHomeConfigResult.Note note) {
            // If a Robust patch redirects this method, the patched body runs instead.
            if(PatchProxy.isSupport(new Object[] {
                    note
                }, this, changeQuickRedirect, false, "5a3edbc82157021b49dbc8745b0664b8", 0x4000000000000000L, new Class[] {
                    FlightHomeConfigResult.Note.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    note
                }, this, changeQuickRedirect, false, "5a3edbc82157021b49dbc8745b0664b8", new Class[] {
                    FlightHomeConfigResult.Note.class
                }, Void.TYPE);
            } else {
                FlightCardFragment.showTicketDesc(owner, note);
            }
        }
    }
