/*
 * Static helpers for the flight module: feature and region checks, build and channel queries,
 * filling and formatting addresses, looking up the application context, and showing a
 * name-description dialog. The static initializer sets featureEnabled to true and fallbackFlag to
 * false, unless the initializer itself is redirected through PatchProxy. Every method consults
 * PatchProxy with patchRedirect first and returns the dispatched result when a redirect applies.
 * getApplication also consults AppContextHolder's own patchRedirect before reading its appContext.
 */
package com.meituan.android.intl.flight.common;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.address.AddressProvider;
import com.meituan.android.intl.flight.AppContextHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.singleton.ApplicationSingleton;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.pay.model.request.address.Address;
import com.sankuai.rn.flight.dialog.TrafficNameDescFragment;

public final class FlightCommonUtils {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Both flags are public, static and writable by any caller, so reads see the last write rather
     * than the initializer's values.
     */
    public static boolean fallbackFlag;
    public static boolean featureEnabled;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4854e6111ca77162e8edc898f42d8f2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4854e6111ca77162e8edc898f42d8f2a", new Class[0], Void.TYPE);
        } else {
            featureEnabled = true;
            fallbackFlag = false;
        }
    }

    /**
     * The constructor does nothing beyond the redirect check, since every other member is static.
     */
    public FlightCommonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5008a104a0d1253d8b67de0561090435", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5008a104a0d1253d8b67de0561090435", new Class[0], Void.TYPE);
        }
    }

    public static boolean isAvailable(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "dff63510d4368503e361d69566aefd8c", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "dff63510d4368503e361d69566aefd8c", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // Without a redirect the result is always true and context is never read.
        return true;
    }

    public static boolean isSupportedRegion(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, "e3e3fe8ce5c8fe0393860037ee4f624b", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, "e3e3fe8ce5c8fe0393860037ee4f624b", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        // As in isAvailable, the unredirected result is always true and context is unused.
        return true;
    }

    public static void fillAddressNames(Context context, AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{context, addressBean}, null, patchRedirect, true, "15da5efb70cdec3774dd940c0d807e11", 4611686018427387904L, new Class[]{Context.class, AddressBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, addressBean}, null, patchRedirect, true, "15da5efb70cdec3774dd940c0d807e11", new Class[]{Context.class, AddressBean.class}, Void.TYPE);
            return;
        }
        // Each stored code (province, city, district) is turned into its display name through
        // AddressProvider, fetched afresh for every lookup. The bean is changed in place and
        // nothing is returned. A null addressBean throws NullPointerException.
        addressBean.setProvinceName(AddressProvider.getInstance(context).getName(addressBean.getProvince()));
        addressBean.setCityName(AddressProvider.getInstance(context).getName(addressBean.getCity()));
        addressBean.setDistrictName(AddressProvider.getInstance(context).getName(addressBean.getDistrict()));
    }

    public static String formatAddress(AddressBean addressBean) {
        if (PatchProxy.isSupport(new Object[]{addressBean}, null, patchRedirect, true, "906593e788231cbfb272de5815ad7bd9", 4611686018427387904L, new Class[]{AddressBean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{addressBean}, null, patchRedirect, true, "906593e788231cbfb272de5815ad7bd9", new Class[]{AddressBean.class}, String.class);
        }
        // The bean is converted to the payment Address model. Region name and street address are
        // then joined with no separator, so region R and address A give RA. A null part appears as
        // the text null through string concatenation.
        Address address = com.meituan.hotel.android.compat.address.AddressConverter.toAddress(addressBean);
        return address.getRegionName() + address.getAddress();
    }

    public static boolean isTestMode() {
        // The unredirected result is always false.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b40c1498ae8fc3f104a89af6f1597ba2", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b40c1498ae8fc3f104a89af6f1597ba2", new Class[0], Boolean.TYPE)).booleanValue() : false;
    }

    public static boolean isInternalBuild() {
        // True when AppConfig.debug is set or BaseConfig.channel equals the internal-test channel
        // literal. equals is called on the literal, so a null channel gives false instead of
        // throwing.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "68a922847b9d607bb7c91220722cc6fc", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "68a922847b9d607bb7c91220722cc6fc", new Class[0], Boolean.TYPE)).booleanValue() : com.sankuai.meituan.AppConfig.debug || "meituaninternaltest".equals(BaseConfig.channel);
    }

    public static String getDefaultChannel() {
        // Returns ModelConfig.defaultChannel as it is.
        return PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "cd3a36d5e54a8a1b5f17daaa466be861", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "cd3a36d5e54a8a1b5f17daaa466be861", new Class[0], String.class) : com.sankuai.meituan.model.ModelConfig.defaultChannel;
    }

    public static Application getApplication() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0ca6a1c885c3d60fe97f74047e8e6a63", 4611686018427387904L, new Class[0], Application.class)) {
            return (Application) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0ca6a1c885c3d60fe97f74047e8e6a63", new Class[0], Application.class);
        }
        Application application;
        // The holder's value is read behind its own redirect check against
        // AppContextHolder.patchRedirect. Without that redirect, the static appContext field is
        // read directly.
        if (PatchProxy.isSupport(new Object[0], null, AppContextHolder.patchRedirect, true, "113a9ca2c0020f42fd1744dbb83eca92", 4611686018427387904L, new Class[0], Application.class)) {
            application = (Application) PatchProxy.accessDispatch(new Object[0], null, AppContextHolder.patchRedirect, true, "113a9ca2c0020f42fd1744dbb83eca92", new Class[0], Application.class);
        } else {
            application = AppContextHolder.appContext;
        }
        // Fall back to the shared application singleton when the flight module holds none.
        if (application == null) {
            application = ApplicationSingleton.getInstance();
        }
        // Null is returned only when both the holder and ApplicationSingleton yield null.
        return application;
    }

    public static void showNameDescDialog(FragmentManager manager, Context context, String[] items) {
        if (PatchProxy.isSupport(new Object[]{manager, context, items}, null, patchRedirect, true, "ff9ef5c5a64eeede83429c5efd0400e4", 4611686018427387904L, new Class[]{FragmentManager.class, Context.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, context, items}, null, patchRedirect, true, "ff9ef5c5a64eeede83429c5efd0400e4", new Class[]{FragmentManager.class, Context.class, String[].class}, Void.TYPE);
        } else if (manager != null) {
            TrafficNameDescFragment.newInstance(context.getString(R.string.trip_iflight_dialog_name_title), R.style.trip_iflight_dialog_alpha, null).show(manager, "name desc");
        }
    }
}
