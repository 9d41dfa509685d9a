/*
 * Fetches the card's Ftd data for the flight homepage and passes it on through the block's
 * postData. loadData makes the request with an empty parameter map on the io scheduler, delivers
 * on the Android main thread, and runs the stream through the inherited avoidStateLoss
 * transformer. The success callback and the error callback both post through postData, so
 * receivers must tell a Throwable from a result by its type. loadData depends on context, which
 * the constructor sets only on its unpatched path.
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

public final class FlightFtdBlock extends BaseBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only by loadData, to get the FlightRetrofit instance.
     */
    private Context context;

    /**
     * The parameter shadows the field, so the assignment below needs this.context to reach the
     * field.
     */
    public FlightFtdBlock(Context context, String tag, BlockHost block) {
        super(context, tag, block);
        if (PatchProxy.isSupport(new Object[]{context, tag, block}, this, changeQuickRedirect, false, "88baa584e26a1b2c1197ee4316823dd7", 0x6000000000000000L, new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, block}, this, changeQuickRedirect, false, "88baa584e26a1b2c1197ee4316823dd7", new Class[]{Context.class, String.class, BlockHost.class}, Void.TYPE);
        } else {
            // context is set only on the unpatched path. A patch replacing this constructor must
            // set it itself, because loadData reads it.
            this.context = context;
        }
    }

    /**
     * Sends the Throwable through the same postData as a result, so nothing but its type marks it
     * as an error.
     */
    public static void dispatchError(FlightFtdBlock block, Object msg) {
        block.postData(msg);
    }

    /**
     * Static bridge the anonymous subscriber uses to post the fetched object from the outer block.
     */
    public static void dispatchResult(FlightFtdBlock block, Object result) {
        block.postData(result);
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64a8cd0d69aa79082e6540cfe41faf35", 0x4000000000000000L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64a8cd0d69aa79082e6540cfe41faf35", new Class[0], Void.TYPE);
            return;
        }
        // Each call starts a new request and keeps no state here, so every request that completes
        // posts exactly once, either its result or its error.
        FlightRetrofit.getInstance(context).getINTLCardFtd(new HashMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(avoidStateLoss.avoidStateLoss())
                .subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Object result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "ab561f088370b1003fc3101dc91d7910", 0x4000000000000000L, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "ab561f088370b1003fc3101dc91d7910", new Class[]{Object.class}, Void.TYPE);
                        } else {
                            // The unqualified call resolves to the outer class's static
                            // dispatchResult. Because of observeOn, it runs on the main thread.
                            dispatchResult(FlightFtdBlock.this, result);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(Throwable throwable) {
                        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "95aacd79adb7be23adc76936f8c70e00", 0x4000000000000000L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "95aacd79adb7be23adc76936f8c70e00", new Class[]{Throwable.class}, Void.TYPE);
                        } else {
                            // A failed request still reaches the host, but only as the Throwable
                            // itself passed to postData.
                            dispatchError(FlightFtdBlock.this, throwable);
                        }
                    }
                });
    }
}
