/*
 * Drives the homepage's bottom icon row. It builds a FlightBottomView, requests icon data over the
 * Ripper event bus, turns each received icon bean into a FlightCardBottomIcon stored in the view's
 * BottomModel, and opens an icon's redirect link when it is tapped. The constructor and the
 * subscriber both call setFlags(65535) on the model after changing it, and handleAction acts only
 * when the model's clickState is 1. Each method first asks PatchProxy whether a Robust patch is
 * present; if so, the call is handed to the patch and the method's own body is skipped. Some icon
 * types open their link only once the user is logged in.
 */
package com.meituan.android.intl.flight.business.homepage.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.homepage.bean.RainBowINTLFlightIconBean;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public final class FlightBottomIconBlock extends RipperBlock<FlightBottomView> {
    /**
     * Static Robust patch slot read by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightBottomIconBlock(Context context, boolean isInternational) {
        super(context);
        // A patch, when present, replaces the whole constructor body; the boolean argument travels
        // as a Byte of 1 or 0 because the argument array holds objects.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(isInternational ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e15802bf7f6e43db6d0bf46e55f3e70", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(isInternational ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e15802bf7f6e43db6d0bf46e55f3e70", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The model's logEnabled keeps the isInternational value; handleAction later reads it to
        // choose the tracking module.
        this.view = new FlightBottomView(context);
        ((FlightBottomView) this.view).block = this;
        ((FlightBottomView) this.view).getBottomModel().setFlags(65535);
        ((FlightBottomView) this.view).getBottomModel().logEnabled = isInternational;
    }

    /**
     * Supplies no Converter; the icon data is built by the subscriber set up in onBindBlock
     * instead.
     */
    public final Converter getConverter() {
        return null;
    }

    /**
     * Handles a tap. clickedIcon is expected to be a FlightCardBottomIcon, and the work runs only
     * when the model's clickState is 1. After that branch, clickState is set back to 0 whether or
     * not anything was opened.
     */
    @Override
    public final void handleAction(Object clickedIcon) {
        if (PatchProxy.isSupport(new Object[]{clickedIcon}, this, changeQuickRedirect, false, "76be2d9935e4a1304139f1cf4bbec704", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{clickedIcon}, this, changeQuickRedirect, false, "76be2d9935e4a1304139f1cf4bbec704", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (((FlightBottomView) this.view).getBottomModel().clickState == 1) {
            FlightCardBottomIcon flightCardBottomIcon = (FlightCardBottomIcon) clickedIcon;
            // Each nested PatchProxy check lets a patch replace just that step; here a patch skips
            // the null check and navigation, but clickState is still reset afterwards.
            if (PatchProxy.isSupport(new Object[]{flightCardBottomIcon}, this, changeQuickRedirect, false, "2e48c5c6bf8adb9cdf5700cf792bbb46", 4611686018427387904L, new Class[]{FlightCardBottomIcon.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{flightCardBottomIcon}, this, changeQuickRedirect, false, "2e48c5c6bf8adb9cdf5700cf792bbb46", new Class[]{FlightCardBottomIcon.class}, Void.TYPE);
            } else if (flightCardBottomIcon != null) {
                // Exceptions from tracking or from starting an activity are caught and only logged
                // with a fixed message, so a bad redirect link does not crash the tap.
                try {
                    String iconRedirectUrl = flightCardBottomIcon.getIconRedirectUrl();
                    String iconName = flightCardBottomIcon.getIconName();
                    if (PatchProxy.isSupport(new Object[]{iconRedirectUrl, iconName}, this, changeQuickRedirect, false, "90757537e4d94896c0c55f956bca6038", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{iconRedirectUrl, iconName}, this, changeQuickRedirect, false, "90757537e4d94896c0c55f956bca6038", new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        // Two analytics records go out per tap under the same id. The frontPage
                        // event's module is flight_int when logEnabled is true and flight_gn
                        // otherwise. The click event carries the icon name and its redirect URL.
                        HashMap hashMap = new HashMap();
                        if (((FlightBottomView) this.view).getBottomModel().logEnabled) {
                            hashMap.put("module", "flight_int");
                        } else {
                            hashMap.put("module", "flight_gn");
                        }
                        hashMap.put("id", "0102100605");
                        hashMap.put("title", iconName);
                        EventTracker.trackEvent("frontPage", hashMap);
                        HashMap hashMap2 = new HashMap();
                        hashMap2.put("iconname", iconName);
                        hashMap2.put("url", iconRedirectUrl);
                        EventTracker.trackClick("0102100605", context.getString(R.string.trip_iflight_cid_front), "点击底部ICON", hashMap2);
                    }
                    // Type 2 icons normally go through openIconTarget, which requires login. The
                    // one exception is icon id 10002 when FlightCommonUtils.isAvailable(context)
                    // is true, which opens directly. Any other icon type opens its link directly
                    // with no login check.
                    if (flightCardBottomIcon.getIconType() == 2) {
                        if (10002 == flightCardBottomIcon.getIconId()) {
                            if (FlightCommonUtils.isAvailable(context)) {
                                Intent intent = FlightErrorUtils.buildIntent(flightCardBottomIcon.getIconRedirectUrl());
                                context.startActivity(intent);
                            } else {
                                openIconTarget(flightCardBottomIcon);
                            }
                        } else {
                            openIconTarget(flightCardBottomIcon);
                        }
                    } else {
                        Intent intent = FlightErrorUtils.buildIntent(flightCardBottomIcon.getIconRedirectUrl());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    ExceptionLogger.log("start activity failed");
                }
            }
        }
        ((FlightBottomView) this.view).getBottomModel().clickState = 0;
    }

    @Override
    public final void onBindBlock(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "74aaa58ab8ab681ab1d30de5ab406d99", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "74aaa58ab8ab681ab1d30de5ab406d99", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        // The parent binding runs first. Then an icon request keyed INTL_CARD_ICON_REQUEST is
        // registered and fired, and a subscriber on the same key receives its result.
        super.onBindBlock(container);
        // The request is the homepage package's FlightBottomIconBlock, a different class from this
        // one despite sharing its simple name.
        addRequest(new com.meituan.android.intl.flight.business.homepage.FlightBottomIconBlock(context, "INTL_CARD_ICON_REQUEST", container));
        getEventBus().trigger("INTL_CARD_ICON_REQUEST");
        subscribe("INTL_CARD_ICON_REQUEST", Object.class, new Action1<Object>() {
            // The listener has its own patch slot, separate from the block's.
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object iconResult) {
                if (PatchProxy.isSupport(new Object[]{iconResult}, this, changeQuickRedirect, false, "3950612f8c3b6572ec277b14de3c4016", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{iconResult}, this, changeQuickRedirect, false, "3950612f8c3b6572ec277b14de3c4016", new Class[]{Object.class}, Void.TYPE);
                } else if (iconResult != null && (iconResult instanceof RainBowINTLFlightIconBean)) {
                    BottomModel bottomModel = ((FlightBottomView) FlightBottomIconBlock.this.view).getBottomModel();
                    List<RainBowINTLFlightIconBean.RainBowINTLFlightBaseBean> list = ((RainBowINTLFlightIconBean) iconResult).icon;
                    if (PatchProxy.isSupport(new Object[]{list}, bottomModel, BottomModel.changeQuickRedirect, false, "614f318c3ed17fd16d4aaa4bc2442977", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, bottomModel, BottomModel.changeQuickRedirect, false, "614f318c3ed17fd16d4aaa4bc2442977", new Class[]{List.class}, Void.TYPE);
                    } else if (!CollectionUtils.isEmpty(list)) {
                        List<FlightCardBottomIcon> icons = new ArrayList<>();
                        // Null entries are skipped, but ids come from the list index, so ids can
                        // have gaps: for [a, null, c] the icons get ids 0 and 2. Index 0 gets the
                        // special-ticket default drawable and index 1 the low-price-remind one;
                        // all others keep the generic item drawable passed to the constructor.
                        for (int i = 0; i < list.size(); i++) {
                            RainBowINTLFlightIconBean.RainBowINTLFlightBaseBean rainBowINTLFlightBaseBean = list.get(i);
                            if (rainBowINTLFlightBaseBean != null) {
                                FlightCardBottomIcon flightCardBottomIcon = new FlightCardBottomIcon(0, 1, "#FFFFFF", rainBowINTLFlightBaseBean.iconName, rainBowINTLFlightBaseBean.iconUrl, R.drawable.trip_iflight_homepage_rainbow_bottom_item_icon);
                                if (i == 0) {
                                    flightCardBottomIcon.setDefaultRes(R.drawable.trip_iflight_homepage_rainbow_bottom_special_ticket);
                                } else if (i == 1) {
                                    flightCardBottomIcon.setDefaultRes(R.drawable.trip_iflight_homepage_rainbow_bottom_low_price_remind);
                                }
                                flightCardBottomIcon.setIconId(i);
                                flightCardBottomIcon.setIconImageUrl(rainBowINTLFlightBaseBean.iconImgUrl);
                                icons.add(flightCardBottomIcon);
                            }
                        }
                        // The new list replaces the model's icons wholesale rather than being
                        // merged with the old ones.
                        bottomModel.icons = icons;
                    }
                    ((FlightBottomView) FlightBottomIconBlock.this.view).getBottomModel().setFlags(65535);
                }
            }
        });
    }

    /**
     * Opens the icon's redirect link straight away if the user is logged in. Otherwise it starts
     * login and opens the link in the callback only when login succeeds. The login call casts
     * context to Activity, so this path needs the block to have been built with an Activity
     * context. Here, failures to start the activity are dropped without logging.
     */
    private void openIconTarget(final FlightCardBottomIcon flightCardBottomIcon) {
        if (PatchProxy.isSupport(new Object[]{flightCardBottomIcon}, this, changeQuickRedirect, false, "0157e8b5056e2eba126de662b31d5924", 4611686018427387904L, new Class[]{FlightCardBottomIcon.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCardBottomIcon}, this, changeQuickRedirect, false, "0157e8b5056e2eba126de662b31d5924", new Class[]{FlightCardBottomIcon.class}, Void.TYPE);
        } else if (PassportManager.getInstance(context).isLogin(context)) {
            try {
                context.startActivity(FlightErrorUtils.buildIntent(flightCardBottomIcon.getIconRedirectUrl()));
            } catch (Exception e) {
            }
        } else {
            // not logged in: open the target only after a successful login
            PassportManager.getInstance(context).login((Activity) context, new LoginCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // When success is false nothing happens and no link is opened.
                public final void onLoginResult(boolean success) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8651be0da18411359a8b9a3fdc530ca4", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8651be0da18411359a8b9a3fdc530ca4", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (success) {
                        try {
                            // The outer block's context is used here because the callback runs
                            // inside the anonymous LoginCallback.
                            FlightBottomIconBlock.this.context.startActivity(FlightErrorUtils.buildIntent(flightCardBottomIcon.getIconRedirectUrl()));
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }
}
