/*
 * Handles navigation away from the order-submission screen for one order, using the activity and
 * orderId fields: it can open the order detail page, start the cashier, or go back to the order
 * list. openOrderDetail uses request code 25 and pay uses 23, so the owning activity tells their
 * results apart by those numbers. Each method first checks PatchProxy against patchRedirect. When
 * a redirect applies, the call goes to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.intl.flight.business.submitorder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.FlightPrefs;
import com.meituan.android.intl.flight.model.bean.PayParameterBean;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderNavigator {
    public static ChangeQuickRedirect patchRedirect;
    private Activity activity;
    public boolean enabled;
    public String orderId;
    public boolean ready;

    public SubmitOrderNavigator(final Activity activity, final String orderId, final boolean enabled) {
        // On the redirected path none of the fields below is assigned, so activity and orderId
        // stay null and ready stays false.
        if (PatchProxy.isSupport(new Object[]{activity, orderId, new Byte((byte) 1)}, this, patchRedirect, false, "7c18505eaac58abc2a50b3086610a7c6", 6917529027641081856L, new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId, new Byte((byte) 1)}, this, patchRedirect, false, "7c18505eaac58abc2a50b3086610a7c6", new Class[]{Activity.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.orderId = orderId;
        this.ready = true;
    }

    public void openOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0f5eb937b8ad09aaac370b51fa15f137", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0f5eb937b8ad09aaac370b51fa15f137", new Class[0], Void.TYPE);
            return;
        }
        try {
            // The detail URL template comes from the stored home config. A missing config or an
            // empty URL returns without navigating.
            FlightHomeConfigResult.InternationalUrl url = FlightPrefs.getInternationalUrl(this.activity);
            if (url == null || TextUtils.isEmpty(url.getOrderDetailUrl())) {
                return;
            }
            // The {flightOrderId} placeholder is replaced with this order's id, so a template
            // ending in id={flightOrderId} with orderId 123 becomes id=123. A null orderId makes
            // replace throw, and the catch below swallows that, so nothing opens.
            this.activity.startActivityForResult(FlightErrorUtils.buildIntent(url.getOrderDetailUrl().replace("{flightOrderId}", this.orderId)), 25);
        } catch (Exception e) {
        }
    }

    public final void pay(PayParameterBean payParameterBean) {
        if (PatchProxy.isSupport(new Object[]{payParameterBean}, this, patchRedirect, false, "cab4e24df5f90287c4adfe87ea875773", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payParameterBean}, this, patchRedirect, false, "cab4e24df5f90287c4adfe87ea875773", new Class[]{PayParameterBean.class}, Void.TYPE);
        } else {
            // The trade number and pay token are read from the bean's pay parameter. There is no
            // catch here, so a null bean or pay parameter throws NullPointerException to the
            // caller.
            CashierLauncher.startForResult(this.activity, payParameterBean.getPayParameter().getTradeNumber(), payParameterBean.getPayParameter().getPayToken(), 23);
        }
    }

    public void backToOrderList() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d87115e6b254fa7a13cab9ca3f22ba65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d87115e6b254fa7a13cab9ca3f22ba65", new Class[0], Void.TYPE);
            return;
        }
        try {
            // Targets the flight/order_list route with backToHomePage set to true.
            final UriUtils.Builder builder = new UriUtils.Builder("flight/order_list");
            builder.appendParam("backToHomePage", (Object) true);
            final Intent intent = builder.build();
            // setFlags replaces any flags the builder put on the intent rather than adding to
            // them.
            intent.setFlags(67108864);
            this.activity.startActivity(intent);
            // The list is started before the current activity is finished, and finish is skipped
            // if it is already finishing. If building or starting the intent throws, the catch
            // leaves this activity open.
            if (this.activity.isFinishing()) {
                return;
            }
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
