package com.meituan.android.intl.flight.business.homepage;

import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards each background-image config to the owning fragment, passing the value through
 * unchanged, null included.
 */
public final class FlightCardFragment$2 implements Action1<FlightHomeConfigResult.BgImageInfo>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public FlightCardFragment$2(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(FlightHomeConfigResult.BgImageInfo bgimageinfo) {
            // If a Robust patch redirects this method, the patched body replaces the forwarding.
            if(PatchProxy.isSupport(new Object[] {
                    bgimageinfo
                }, this, changeQuickRedirect, false, "f19b632e8dfb741e064497bc2cc0c22a", 0x4000000000000000L, new Class[] {
                    FlightHomeConfigResult.BgImageInfo.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    bgimageinfo
                }, this, changeQuickRedirect, false, "f19b632e8dfb741e064497bc2cc0c22a", new Class[] {
                    FlightHomeConfigResult.BgImageInfo.class
                }, Void.TYPE);
            } else {
                FlightCardFragment.updateListBackground(owner, bgimageinfo);
            }
        }
    }
