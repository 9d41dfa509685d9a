/*
 * Fetches the bottom-icon data for the flight homepage card and passes it on through the block's
 * postData. loadData makes the request with an empty parameter map on the io scheduler, delivers
 * on the Android main thread, and runs the stream through the inherited avoidStateLoss transformer
 * before subscribing. Successful results and any Throwable both go through postData, so receivers
 * get one channel and must tell them apart by type. loadData reads context, which only the
 * unpatched constructor sets.
 */
package com.meituan.android.intl.flight.business.homepage;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class FlightBottomIconBlock extends BaseBlock
{

    /**
     * Posts the Throwable through the same postData call as a successful result, so nothing but
     * its type marks it as an error.
     */
    public static void dispatchError(FlightBottomIconBlock flightbottomiconblock, Object error)
    {
        flightbottomiconblock.postData(error);
    }

    /**
     * Static bridge the anonymous success subscriber uses to post the fetched object from the
     * outer block.
     */
    public static void dispatchResult(FlightBottomIconBlock flightbottomiconblock, Object result)
    {
        flightbottomiconblock.postData(result);
    }

    public final void loadData()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66cb8343ebf057ec430f7a8a06aa6b9c", 0x4000000000000000L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66cb8343ebf057ec430f7a8a06aa6b9c", new Class[0], Void.TYPE);
            return;
        }
        // Each call starts a new request and keeps no state here, so every request that completes
        // posts once, either its result or its error.
        FlightRetrofit.getInstance(context).getINTLCardBottomIcon(new HashMap()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.avoidStateLoss()).subscribe(new Action1<Object>() {

            public final void call(Object iconBean)
            {
                if (PatchProxy.isSupport(new Object[] {
    iconBean
}, this, changeQuickRedirect, false, "695a75dda3b034b92a9b8945af18337b", 0x4000000000000000L, new Class[] {
    Object.class
}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[] {
                        iconBean
                    }, this, changeQuickRedirect, false, "695a75dda3b034b92a9b8945af18337b", new Class[] {
                        Object.class
                    }, Void.TYPE);
                } else
                {
                    // observeOn(AndroidSchedulers.mainThread()) runs this callback on the main
                    // thread, so postData is called from there.
                    FlightBottomIconBlock.dispatchResult(FlightBottomIconBlock.this, iconBean);
                }
            }

            public static ChangeQuickRedirect changeQuickRedirect;

        }, new Action1<Throwable>() {

            public final void call(Throwable throwable)
            {
                if (PatchProxy.isSupport(new Object[] {
    throwable
}, this, changeQuickRedirect, false, "454326cc5d23f0b686fc4c517e835a11", 0x4000000000000000L, new Class[] {
    Throwable.class
}, Void.TYPE))
                    PatchProxy.accessDispatch(new Object[] {
                        throwable
                    }, this, changeQuickRedirect, false, "454326cc5d23f0b686fc4c517e835a11", new Class[] {
                        Throwable.class
                    }, Void.TYPE);
                else
                    FlightBottomIconBlock.dispatchError(FlightBottomIconBlock.this, throwable);
            }

            public static ChangeQuickRedirect changeQuickRedirect;

        });
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the constructor and read only by loadData to get the FlightRetrofit instance.
     */
    private Context context;

    public FlightBottomIconBlock(Context context1, String s, BlockHost host)
    {
        super(context1, s, host);
        // The negated check puts the normal path first. context is stored only when no patch
        // redirects the constructor, and a patching body must set it itself because loadData
        // reads it.
        if (!PatchProxy.isSupport(new Object[] {
    context1, s, host
}, this, changeQuickRedirect, false, "be367d924ab1071ad4f2a36f77d9ef9d", 0x6000000000000000L, new Class[] {
    Context.class, String.class, BlockHost.class
}, Void.TYPE))
        {
            context = context1;
            return;
        } else
        {
            PatchProxy.accessDispatch(new Object[] {
                context1, s, host
            }, this, changeQuickRedirect, false, "be367d924ab1071ad4f2a36f77d9ef9d", new Class[] {
                Context.class, String.class, BlockHost.class
            }, Void.TYPE);
            return;
        }
    }
}
