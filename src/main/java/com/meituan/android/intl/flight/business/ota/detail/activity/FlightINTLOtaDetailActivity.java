/*
 * Shows the OTA detail page for an international flight inside a hosted fragment. newIntent builds
 * the launch Intent: the type goes into the URI query, and the flight info, query map and tax flag
 * go into extras. onCreate reads these back, and checkParams either chooses one-way or round trip
 * or finishes the page. Only after that are the toolbar filled and FlightINTLOtaFragment placed in
 * R.id.content by showFragment. Activity results are forwarded to that fragment, and a back press
 * finishes the page and records a tracking event.
 */
package com.meituan.android.intl.flight.business.ota.detail.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.base.FlightBackgroundActivity;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.ota.detail.fragment.FlightINTLOtaFragment;
import com.meituan.android.intl.flight.common.utils.PageStack;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.PageRecorder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightINTLOtaDetailActivity extends FlightBackgroundActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static description of the onBackPressed join point. It is built once in ajc$preClinit when
     * the class initialises, and each back press passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Wraps the query map from the Intent. A null value makes checkParams finish the page.
     */
    private OtaQueryParams queryParams;
    private GoBackFlightInfo flightInfo;
    /**
     * Read from the URI query parameter, not from an extra. It drives checkParams and is passed on
     * to the fragment.
     */
    private String type;
    private boolean withTax;
    /**
     * Set only by checkParams. It is true for a round trip, which picks the go-back arrow in the
     * toolbar.
     */
    private boolean isGoBack;

    static {
        // The join-point setup is skipped only when a patch takes over the static initialiser.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c2bc7c87052462241abbd39e4540b6cc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c2bc7c87052462241abbd39e4540b6cc", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    /**
     * Body of the back action. It finishes the page directly instead of calling
     * super.onBackPressed, then sends the tracking event with no extra parameters.
     */
    private static final void onBackPressed_aroundBody0(FlightINTLOtaDetailActivity flightINTLOtaDetailActivity, JoinPoint joinPoint) {
        flightINTLOtaDetailActivity.finish();
        EventTracker.trackEvent((Activity) flightINTLOtaDetailActivity, "b_6h12mf64", "40006769", (Map) null);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlightINTLOtaDetailActivity.java", FlightINTLOtaDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity", "", "", "", "void"), 258);
    }

    /**
     * Runs before the back body. It sets mStateSaved to false, through reflection, on the
     * activity's platform fragment manager. Any failure, such as that class or field being absent,
     * is caught and ignored, so the page still finishes.
     */
    private static final void onBackPressed_aroundBody1$advice(FlightINTLOtaDetailActivity flightINTLOtaDetailActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable e) {
        }
        proceedingJoinPoint.getArgs();
        onBackPressed_aroundBody0(flightINTLOtaDetailActivity, proceedingJoinPoint);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c097cd7fd6edea5cd5f6fea2a80bf620", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c097cd7fd6edea5cd5f6fea2a80bf620", new Class[0], Void.TYPE);
            return;
        }
        // The join point carries this activity as both this and target. The advice reaches the
        // fragment manager through getThis.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, makeJP, AspectHelper.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "fe436e6a5079fccbb7ce59fa8583dbd5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, "fe436e6a5079fccbb7ce59fa8583dbd5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // After the activity's own handling, every result is passed on to the fragment that
        // showFragment placed in R.id.content.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, intent);
    }

    public FlightINTLOtaDetailActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53725fff14514c8f8272d6dd2846f46e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53725fff14514c8f8272d6dd2846f46e", new Class[0], Void.TYPE);
        } else {
            // These defaults hold until onCreate reads the tax extra and checkParams sets the trip
            // kind.
            this.withTax = false;
            this.isGoBack = false;
        }
    }

    /**
     * Returns null when there is no flight info or no forward leg, so callers must check the
     * result before starting it. The map is wrapped in OtaQueryParams to travel as a Serializable
     * extra. The type is appended to the URI, where onCreate reads it back with getQueryParameter.
     */
    public static Intent newIntent(Context context, GoBackFlightInfo goBackFlightInfo, Map<String, String> map, String type, boolean withTax) {
        if (PatchProxy.isSupport(new Object[]{context, goBackFlightInfo, map, type, new Byte(withTax ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a74fd9549ed11e65292ab365412693b4", 4611686018427387904L, new Class[]{Context.class, GoBackFlightInfo.class, Map.class, String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, goBackFlightInfo, map, type, new Byte(withTax ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "a74fd9549ed11e65292ab365412693b4", new Class[]{Context.class, GoBackFlightInfo.class, Map.class, String.class, Boolean.TYPE}, Intent.class);
        } else if (goBackFlightInfo == null || goBackFlightInfo.getForward() == null) {
            return null;
        } else {
            OtaQueryParams otaQueryParams = new OtaQueryParams();
            otaQueryParams.params = map;
            com.meituan.android.trafficayers.common.utils.UriUtils.Builder builder = new com.meituan.android.trafficayers.common.utils.UriUtils.Builder("flight/internation_ota_detail");
            builder.appendParam("type", type);
            Intent intent = builder.toIntent();
            intent.putExtra("arg_page_data", goBackFlightInfo);
            intent.putExtra("FLIGHT_INTL_OTA_QUERY_KEY", otaQueryParams);
            intent.putExtra("FLIGHT_INTL_OTA_TAX", withTax);
            // Stores the time the Intent was built, in milliseconds, under enter_time.
            intent.putExtra("enter_time", System.currentTimeMillis());
            ArrayList arrayList = new ArrayList();
            arrayList.add("InfoCell");
            arrayList.add("ListCell");
            // Page tracking with the two cell names runs when the Intent is built, not when the
            // activity starts.
            AnalyticsUtils.trackPage("flight", context, "INTLOTADetailPage", arrayList);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "75ad3e13e29e08325dae605b0685abda", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "75ad3e13e29e08325dae605b0685abda", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Without a data URI there is no type to read. super.onCreate must still run before
        // finish, because an activity that skips it fails with SuperNotCalledException.
        if (getIntent() == null || getIntent().getData() == null) {
            super.onCreate(bundle);
            finish();
            return;
        }
        // All four inputs are read before checkParams, which needs queryParams, flightInfo and the
        // type.
        this.type = getIntent().getData().getQueryParameter("type");
        this.flightInfo = (GoBackFlightInfo) getIntent().getSerializableExtra("arg_page_data");
        this.queryParams = (OtaQueryParams) getIntent().getSerializableExtra("FLIGHT_INTL_OTA_QUERY_KEY");
        this.withTax = getIntent().getBooleanExtra("FLIGHT_INTL_OTA_TAX", false);
        // checkParams may call finish. super.onCreate still runs afterwards, and isFinishing then
        // stops the rest of the setup.
        checkParams(this.type);
        super.onCreate(bundle);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cdc73b6b33730faef8c6b26774fa9d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cdc73b6b33730faef8c6b26774fa9d6", new Class[0], Void.TYPE);
        } else if (this.isGoBack) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25acf63947834d428b1edc625b0495b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25acf63947834d428b1edc625b0495b3", new Class[0], Void.TYPE);
            } else {
                setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                if (!(this.flightInfo == null || this.flightInfo.getForward() == null || this.flightInfo.getBackward() == null)) {
                    ImageView imageView = (ImageView) toolbar.findViewById(R.id.to_icon);
                    imageView.setImageResource(R.drawable.trip_iflight_title_goback_arrow_drawable);
                    TextView textView = (TextView) toolbar.findViewById(R.id.from_city);
                    TextView textView2 = (TextView) toolbar.findViewById(R.id.to_city);
                    textView.setText(this.flightInfo.getForward().getDepart());
                    textView2.setText(this.flightInfo.getForward().getArrive());
                }
                // The fragment is shown even when the toolbar was left unfilled.
                showFragment();
            }
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c924163e24025633eabeef26da4b946", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c924163e24025633eabeef26da4b946", new Class[0], Void.TYPE);
            } else {
                setBackIcon(R.drawable.trip_traffic_ic_back_arrow);
                if (this.flightInfo != null && this.flightInfo.getForward() != null) {
                    ImageView imageView2 = (ImageView) toolbar.findViewById(R.id.to_icon);
                    imageView2.setImageResource(R.drawable.trip_iflight_title_go_arrow_drawable);
                    TextView textView3 = (TextView) toolbar.findViewById(R.id.from_city);
                    TextView textView4 = (TextView) toolbar.findViewById(R.id.to_city);
                    textView3.setText(this.flightInfo.getForward().getDepart());
                    textView4.setText(this.flightInfo.getForward().getArrive());
                }
                showFragment();
            }
        }
        // Reached only when setup went ahead, because the isFinishing check returns earlier.
        PageRecorder.recordCreate(this);
    }

    // Finishes the page unless the type matches the available legs; type "1" or "3" means a round trip.
    private void checkParams(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "9acf2e3ca98a911023bad627d800830a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "9acf2e3ca98a911023bad627d800830a", new Class[]{String.class}, Void.TYPE);
        } else if (this.queryParams == null || this.flightInfo == null || TextUtils.isEmpty(type)) {
            finish();
        } else if ("0".equals(type) && this.flightInfo.getForward() != null) {
            this.isGoBack = false;
        } else if (!"1".equals(type) && !"3".equals(type)) {
            finish();
        } else if (this.flightInfo.getForward() == null || this.flightInfo.getBackward() == null) {
            finish();
        } else {
            this.isGoBack = true;
        }
    }

    @Override
    public final int getToolbarLayout() {
        // This layout supplies the from_city, to_icon and to_city views that onCreate looks up on
        // the toolbar.
        return R.layout.trip_iflight_toolbar_go_back_title;
    }

    private void showFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e30f138ced8dcb33b0fdaff4aec468bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e30f138ced8dcb33b0fdaff4aec468bb", new Class[0], Void.TYPE);
            return;
        }
        FlightINTLOtaFragment newInstance = FlightINTLOtaFragment.newInstance(this.queryParams, this.flightInfo, this.type, this.withTax);
        // replace leaves a single fragment in R.id.content. commitAllowingStateLoss lets the
        // commit go ahead even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).commitAllowingStateLoss();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2d897902119dc375aeba54dd59f411b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2d897902119dc375aeba54dd59f411b", new Class[0], Void.TYPE);
        } else {
            // Runs unless a patch takes over, and only after the fragment transaction has been
            // committed.
            setBackgroundResource(R.drawable.trip_iflight_info_list_background);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51f604b7659d9206000cb4d106f138b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51f604b7659d9206000cb4d106f138b9", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "087f2818d76ec796f472fe1c8ad9e2e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "087f2818d76ec796f472fe1c8ad9e2e3", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Records the resume by class, while onCreate recorded the instance.
        PageRecorder.recordResume(FlightINTLOtaDetailActivity.class);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fff550b5313e039ca636c4f3e97ac66", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fff550b5313e039ca636c4f3e97ac66", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Clears PageStack each time this page pauses.
        PageStack.clearStack();
    }
}
