/*
 * Fetches an express delivery price for each collected code and publishes the combined result
 * through BaseBlock.setData. Callers fill state with setFlightTime and addExpressCodes, then call
 * loadData. loadData builds one getExpressPrice request per code, zips all replies into a single
 * ExpressPrice holding the total and the per-code prices, and delivers it on the Android main
 * thread. A failed request leads to setData(null) instead. Every method first asks the Robust
 * PatchProxy whether a patch is registered and, if so, runs that patch in place of its own body.
 */
package com.meituan.android.intl.flight.business.submit;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockManager;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.hotel.android.compat.passport.UserCenterCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public final class ExpressPriceBlock extends BaseBlock {
    /**
     * Robust patch hook: when PatchProxy.isSupport finds a patch through it, the method calls
     * accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until setFlightTime runs; loadData sends its decimal string as the second argument
     * of every request, so 42 goes out as "42".
     */
    private long flightTime;
    /**
     * The codes to price, one request each. Their order is kept and becomes the order of the
     * per-code prices. Because the list is public, code outside addExpressCodes can also change
     * it.
     */
    public List<String> expressCodes;

    /**
     * The base constructor takes context before name. expressCodes is created here so that
     * addExpressCodes has a list to append to.
     */
    public ExpressPriceBlock(String name, Context context, BlockManager block) {
        super(context, name, block);
        if (PatchProxy.isSupport(new Object[]{name, context, block}, this, changeQuickRedirect, false, "b22995ab1b03c2633c540d8053823a46", 6917529027641081856L, new Class[]{String.class, Context.class, BlockManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, context, block}, this, changeQuickRedirect, false, "b22995ab1b03c2633c540d8053823a46", new Class[]{String.class, Context.class, BlockManager.class}, Void.TYPE);
        } else {
            this.expressCodes = new ArrayList();
            this.context = context;
        }
    }

    /**
     * Takes the delivery address's district code, stored as given and sent as the requests' region
     * code (its decimal string) by loadData.
     */
    public final void setFlightTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "f1f18d92d8b669180239f38e3513c50e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, changeQuickRedirect, false, "f1f18d92d8b669180239f38e3513c50e", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.flightTime = time;
        }
    }

    /**
     * Appends rather than replaces, so codes from earlier calls remain. A repeated code is
     * requested twice and counted twice in the total.
     */
    public final void addExpressCodes(List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4d3b2478c358ae0439dcdb9402dbd987", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4d3b2478c358ae0439dcdb9402dbd987", new Class[]{List.class}, Void.TYPE);
        } else {
            this.expressCodes.addAll(list);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9d04e4e81fa52eb97997051fcbf686f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9d04e4e81fa52eb97997051fcbf686f", new Class[0], Void.TYPE);
            return;
        }
        // Every request gets "1" when FlightErrorUtils.isEnabled returns true and "0" otherwise.
        String loginFlag = FlightErrorUtils.isEnabled(this.context) ? "1" : "0";
        List arrayList = new ArrayList();
        // flightTime (the district) is sent as regioncode with every request, so setFlightTime
        // should be called before this.
        for (String expressCode : this.expressCodes) {
            // the user token is sent only when the user is logged in
            arrayList.add(FlightRetrofit.getInstance(this.context).getExpressPrice(expressCode, String.valueOf(this.flightTime), "", null, loginFlag, PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3b9103c87e6ce758b875a6f8389c4ef", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3b9103c87e6ce758b875a6f8389c4ef", new Class[0], String.class) : UserCenterCompat.getInstance(this.context).isLogin(this.context) ? UserCenterCompat.getInstance(this.context).getToken(this.context) : "", false, "", 0));
        }
        // combines all express prices into one result holding the total and the single prices
        rx.Observable.zip(arrayList, new FuncN<ExpressPrice>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // zip calls this once, passing one reply per request in the order of expressCodes. If
            // any request errors, zip goes to the error callback instead of calling this.
            public final ExpressPrice call(Object[] objArr) {
                if (PatchProxy.isSupport(new Object[]{objArr}, this, changeQuickRedirect, false, "8bc9089f01ae2f9707c1b9d0fdff12b1", 4611686018427387904L, new Class[]{Object[].class}, ExpressPrice.class)) {
                    return (ExpressPrice) PatchProxy.accessDispatch(new Object[]{objArr}, this, changeQuickRedirect, false, "8bc9089f01ae2f9707c1b9d0fdff12b1", new Class[]{Object[].class}, ExpressPrice.class);
                }
                List arrayList = new ArrayList();
                ExpressPrice expressPrice = new ExpressPrice();
                int totalPrice = 0;
                // Elements that are not ExpressPrice are skipped and add to neither the list nor
                // the total. For example, replies of 30 and 15 give a price of 45 and a price list
                // of [30, 15].
                for (Object priceResult : objArr) {
                    if (priceResult instanceof ExpressPrice) {
                        arrayList.add(Integer.valueOf(((ExpressPrice) priceResult).getPrice()));
                        totalPrice += ((ExpressPrice) priceResult).getPrice();
                    }
                }
                expressPrice.setPrice(totalPrice);
                expressPrice.setPriceList(arrayList);
                return expressPrice;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(avoidStateLoss.<ExpressPrice>avoidStateLoss()).subscribe(new Action1<ExpressPrice>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(ExpressPrice expressPrice) {
                if (PatchProxy.isSupport(new Object[]{expressPrice}, this, changeQuickRedirect, false, "90fc8e3b1fdd6dbe65445733ea9bd0ff", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expressPrice}, this, changeQuickRedirect, false, "90fc8e3b1fdd6dbe65445733ea9bd0ff", new Class[]{ExpressPrice.class}, Void.TYPE);
                } else {
                    // Runs on the main thread because of observeOn, after the avoidStateLoss
                    // transformer has been applied.
                    ExpressPriceBlock.this.setData(expressPrice);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "89e134671fff7d27433d02119b7cff87", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "89e134671fff7d27433d02119b7cff87", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Reached on any request error or on an exception thrown in the zip function;
                    // null is then set as the block's data in place of a price.
                    ExpressPriceBlock.this.setData((Object) null);
                }
            }
        });
    }
}
