/*
 * Shows a screen for choosing an airline extra product, built from serialized AirlineXProductInfo.
 * launch checks the data, puts it in a router intent and starts the activity for a result.
 * onCreate reads the same extra, installs XProductSelectFragment and adds one toolbar tab per
 * title; switching tabs moves the fragment to that group. Back presses go through a wrapper that
 * resets fragment-manager state before the usual back handling and click tracking. Each method
 * first asks PatchProxy for a redirect and, when one exists, dispatches there and skips its own
 * body.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.base.FlightBackgroundActivity;
import com.meituan.android.trafficayers.common.utils.IntentUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class XProductSelectActivity extends FlightBackgroundActivity {

    /**
     * Describes the execution of onBackPressed. It is filled once by ajc$preClinit during static
     * initialisation, and onBackPressed needs it to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Shared by every method here. When PatchProxy.isSupport finds a redirect for a method's key,
     * accessDispatch runs instead of that method's own logic.
     */
    public static ChangeQuickRedirect patchRedirect4;
    /**
     * Set from the intent in onCreate and read later by tab setup and by back-press tracking. It
     * may stay null if the extra is absent.
     */
    public AirlineXProductInfo productData;
    /**
     * Created in onCreate. The tab listener reaches it through getFragment, and back tracking asks
     * it for the selected type.
     */
    private XProductSelectFragment fragment;

    static {
        // Runs ajc$preClinit so that ajc$tjp_0 is ready before any onBackPressed call.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect4, true, "e10930670b5a12aee790b335ea53b5d2",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect4, true,
                    "e10930670b5a12aee790b335ea53b5d2", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    public XProductSelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "47cdacf7e70d43096836d2965d41dd7b",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false,
                    "47cdacf7e70d43096836d2965d41dd7b", new Class[0], Void.TYPE);
        }
    }

    /**
     * 打开 Xproduct 选择页面
     *
     * @param context     来源页面 context
     * @param requestCode startActivityForResult 的 requestCode
     * @param productData Xproduct 构建的数据
     */
    public static void launch(Context context, int requestCode, AirlineXProductInfo productData) {
        // Starts the screen only when context is non-null and productData has non-empty titles and
        // itemsByGroup. If context is non-null but the data fails these checks, a dialog is shown
        // instead. If context is null, nothing happens.
        if (PatchProxy.isSupport(new Object[]{context, Integer.valueOf(requestCode), productData}, null,
                patchRedirect4, true, "cc71c16aa6f06016637f9c7c00e1578e", 4611686018427387904L,
                new Class[]{Context.class, Integer.TYPE, AirlineXProductInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Integer.valueOf(requestCode), productData}, null,
                    patchRedirect4, true, "cc71c16aa6f06016637f9c7c00e1578e",
                    new Class[]{Context.class, Integer.TYPE, AirlineXProductInfo.class}, Void.TYPE);
        } else if (context != null && !CollectionUtils.isEmpty(productData.titles) &&
                !CollectionUtils.isEmpty(productData.itemsByGroup)) {
            // The cast requires the caller's context to be an Activity, because
            // startActivityForResult is called on it below.
            Activity activity = (Activity) context;
            Intent intent;
            if (PatchProxy.isSupport(new Object[]{productData}, null, patchRedirect4, true,
                    "a0c3cdd94958fbf97d1323f0f6cbc000", 4611686018427387904L,
                    new Class[]{AirlineXProductInfo.class}, Intent.class)) {
                intent = (Intent) PatchProxy.accessDispatch(new Object[]{productData}, null, patchRedirect4, true,
                        "a0c3cdd94958fbf97d1323f0f6cbc000", new Class[]{AirlineXProductInfo.class}, Intent.class);
            } else {
                // Builds the intent from a router path rather than from the class name.
                IntentUtils.Builder ibgRouterIntent = new IntentUtils.Builder("flight/intl_flight_xproduct_select");
                intent = ibgRouterIntent.build();
                // This key must match the one onCreate reads with getSerializableExtra, so
                // productData has to be Serializable.
                intent.putExtra("INTENT_KEY_X_PRODUCT_DATA", productData);
            }
            // The caller receives the result under requestCode.
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
        } else if (context != null) {
            DialogUtils.show(context, "XProductSelectViewModel 构建存在问题！");
        }
    }

    /**
     * Builds the static join-point descriptor for onBackPressed, with its declaring class, return
     * type and a source position. This descriptor is what the advice wrapper receives.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("XProductSelectActivity.java", XProductSelectActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.XProductSelectActivity", "", "", "", "void"), 83);
    }

    /**
     * Static accessor so the anonymous tab listener in onCreate can read the private fragment
     * field.
     */
    public static XProductSelectFragment getFragment(XProductSelectActivity xProductSelectActivity) {
        return xProductSelectActivity.fragment;
    }

    /**
     * Runs around the real back handling. It first sets mStateSaved on the activity's framework
     * FragmentManager to false by reflection; the existing note says this avoids an exception when
     * going back after state is saved. Any reflection failure is swallowed, and then the original
     * body always runs.
     */
    private static final void onBackPressed_aroundBody1$advice(XProductSelectActivity xProductSelectActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // 重置 FragmentManager 的 mStateSaved，避免状态保存后返回时抛出异常
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable th) {
        }
        proceedingJoinPoint.getArgs();
        // Proceeds to the actual back logic after the state reset.
        onBackPressed_aroundBody0(xProductSelectActivity, proceedingJoinPoint);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "e9463699af1bcbd7c92a3ed9e4b183a3",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false,
                    "e9463699af1bcbd7c92a3ed9e4b183a3", new Class[0], Void.TYPE);
            return;
        }
        // Uses this activity as both the executing object and the target. The join point is then
        // passed to the advice, which calls onBackPressed_aroundBody0.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    /**
     * Uses the same grey that onCreate applies to the status bar.
     */
    public final int getNavigationColor() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "aead0c4eced99acc115e2d561bf623ac",
                4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0],
                this, patchRedirect4, false, "aead0c4eced99acc115e2d561bf623ac", new Class[0],
                Integer.TYPE)).intValue() : ColorUtils.parseColor("#757575");
    }

    @Override
    public final int getThemeStyle() {
        return R.style.Trip_Flight_INTL_ToolBarWhiteStyle;
    }

    public final int getToolbarLayoutId() {
        // onCreate expects the toolbar built from this layout to contain a TabLayout with id tabs.
        return R.layout.trip_iflight_toolbar_xproduct_select_title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect4, false, "098c740a2d2ddc7fde9dccaa6307930c",
                4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect4, false,
                    "098c740a2d2ddc7fde9dccaa6307930c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The base class must be set up before the indicator, the content view and getToolbar()
        // are used.
        super.onCreate(bundle);
        setUpIndicator(R.drawable.trip_iflight_up_indicator);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // With no intent, neither the fragment nor the tabs are created.
        if (getIntent() != null) {
            this.productData =
                    (AirlineXProductInfo) getIntent().getSerializableExtra("INTENT_KEY_X_PRODUCT_DATA");
            // The fragment is created even when the extra is missing, so it receives null data in
            // that case.
            this.fragment = XProductSelectFragment.newInstance(this.productData);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.fragment).commit();
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect4, false, "4f1148a6940953dddf012ce62a31b341",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect4, false,
                        "4f1148a6940953dddf012ce62a31b341", new Class[0], Void.TYPE);
            } else if (this.productData != null && !CollectionUtils.isEmpty(this.productData.titles)) {
                StatusBarUtils.setStatusBarColor(this, ColorUtils.parseColor("#757575"));
                TabLayout tabLayout = (TabLayout) getToolbar().findViewById(R.id.tabs);
                // A selectable product with one title gets no indicator and the same text colour
                // for both states, so the lone tab reads as a plain title.
                if (this.productData.selectable && this.productData.titles.size() == 1) {
                    tabLayout.setSelectedTabIndicatorHeight(0);
                    tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.trip_iflight_black1),
                            ContextCompat.getColor(this, R.color.trip_iflight_black1));
                }
                // Tab positions match title indexes, and only the tab at sortOrder starts
                // selected. For example, with three titles and sortOrder 1, the second tab is
                // selected.
                for (int i = 0; i < this.productData.titles.size(); i++) {
                    TabLayout.Tab tab = tabLayout.newTab();
                    tab.setText(this.productData.titles.get(i));
                    tabLayout.addTab(tab, i == this.productData.sortOrder);
                }
                // The listener is added after the tabs, so the first selection above does not run
                // this refresh logic.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    public ChangeQuickRedirect patchRedirect;

                    public final void onTabSelected(TabLayout.Tab tab) {
                        if (PatchProxy.isSupport(new Object[]{tab}, this, patchRedirect, false,
                                "cf86511bbd381812c326f26404e79d30", 4611686018427387904L,
                                new Class[]{TabLayout.Tab.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{tab}, this, patchRedirect, false,
                                    "cf86511bbd381812c326f26404e79d30", new Class[]{TabLayout.Tab.class},
                                    Void.TYPE);
                        } else {
                            XProductSelectFragment fragment = XProductSelectActivity.getFragment(
                                    XProductSelectActivity.this);
                            int position = tab.getPosition();
                            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, fragment,
                                    XProductSelectFragment.changeQuickRedirect, false,
                                    "24c9a623bd3e774d14e34a24fc9c0e47", 4611686018427387904L,
                                    new Class[]{Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, fragment,
                                        XProductSelectFragment.changeQuickRedirect, false,
                                        "24c9a623bd3e774d14e34a24fc9c0e47", new Class[]{Integer.TYPE},
                                        Void.TYPE);
                            } else {
                                // Called with the menu and content positions that were current
                                // before the switch.
                                fragment.refreshMenuContent(fragment.menuPosition,
                                        fragment.contentPosition);
                                // Both sortOrder and contentPosition take the new tab position,
                                // and then the selection is synced to them.
                                fragment.data.sortOrder = position;
                                fragment.contentPosition = position;
                                fragment.syncContentSelection(fragment.menuPosition,
                                        fragment.contentPosition);
                                if (fragment.data != null &&
                                        !CollectionUtils.isEmpty(fragment.data.itemsByGroup)) {
                                    // itemsByGroup and notices are indexed by the same tab
                                    // position. For example, tab 2 shows itemsByGroup[2] in the
                                    // right list and notices[2] in the tip.
                                    fragment.rightAdapter.setData(fragment.data.itemsByGroup.get(
                                            fragment.data.sortOrder));
                                    fragment.tipView.setText(fragment.data.notices.get(
                                            fragment.data.sortOrder));
                                }
                                fragment.trackPage();
                            }
                        }
                    }

                    // Unselecting or reselecting a tab changes nothing.
                    public final void onTabUnselected(TabLayout.Tab tab) {
                    }

                    public final void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                getToolbar().setContentInsetStartWithNavigation(0);
            }
        }
    }

    private static final void onBackPressed_aroundBody0(XProductSelectActivity xProductSelectActivity, JoinPoint joinPoint) {
        // Normal back handling, which finishes the activity, always runs before tracking.
        xProductSelectActivity.super$onBackPressed();
        if (xProductSelectActivity.productData != null && xProductSelectActivity.fragment != null) {
            // Selectable products never send a back-click event.
            if (xProductSelectActivity.productData.selectable) {
                return;
            }
            // Only selected types 15 and 16 send an event, each with its own page label. Other
            // types send nothing.
            if (xProductSelectActivity.fragment.getSelectedType() == 15) {
                EventTracker.trackClick("b_t6l2j7q4", "逾重行李选择页", "点击返回");
            } else if (xProductSelectActivity.fragment.getSelectedType() == 16) {
                EventTracker.trackClick("b_0j1jqzx6", "机上餐食选择页", "点击返回");
            }
        }
    }

    /**
     * Lets the static body call the superclass onBackPressed for this activity.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
