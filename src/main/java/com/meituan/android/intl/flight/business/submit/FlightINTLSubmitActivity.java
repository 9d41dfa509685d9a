/*
 * Builds the route intent that opens the international flight order-submit page, and hosts that
 * page's fragment. buildSubmitIntent turns airport codes, trip dates, price and agent site data
 * into query parameters of a route URI. onCreate hands the launching intent's data URI to a
 * FlightINTLSubmitFragment placed in R.id.content. Activity results go on to that fragment,
 * lifecycle steps are recorded for page tracking, and destroying the page resets the submit-tips
 * dialog state.
 */
package com.meituan.android.intl.flight.business.submit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.base.FlightBackgroundActivity;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.submit.dialog.SubmitTipsDialog;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.PageRecorder;

import java.util.ArrayList;
import java.util.List;

public class FlightINTLSubmitActivity extends FlightBackgroundActivity {

    public FlightINTLSubmitActivity() {
    }

    public static Intent buildSubmitIntent(Context context, INTLOtaInfoItemBean otaInfoItemBean, GoBackFlightInfo flightInfo, String tag, OtaQueryParams otaQueryParams) {
        // Codes start empty, so the URI still gets both keys when the query params or their map
        // are null.
        String departCode = "";
        String arriveCode = "";
        if (otaQueryParams != null && otaQueryParams.params != null) {
            departCode = otaQueryParams.params.get("departCode");
            arriveCode = otaQueryParams.params.get("arriveCode");
        }
        String backwardDate = "";
        // A one-way trip has no backward leg, so backwardDate stays empty in that case.
        if (flightInfo.getBackward() != null) {
            backwardDate = flightInfo.getBackward().getDepartDate();
        }
        String siteNo = otaInfoItemBean.getShowSiteNo();
        // An empty or null shown site number falls back to the single agent id from getSiteRes,
        // and to empty if either level is missing.
        if (TextUtils.isEmpty(siteNo)) {
            siteNo = otaInfoItemBean.getSiteRes() == null || otaInfoItemBean.getSiteRes().single == null ? "" : otaInfoItemBean.getSiteRes().single.agentId;
        }
        UriUtils.Builder uriBuilder = new UriUtils.Builder("flight/internation_sumbit")
                .appendParam("departName", flightInfo.getForward().getDepart())
                .appendParam("arriveName", flightInfo.getForward().getArrive())
                .appendParam("departCode", departCode)
                .appendParam("arriveCode", arriveCode)
                .appendParam("site_num", siteNo)
                .appendParam("forwardDate", flightInfo.getForward().getDepartDate())
                .appendParam("backwardDate", backwardDate)
                .appendParam("priceId", flightInfo.getPriceId())
                .appendParam("campaignType", otaInfoItemBean.getCampaignType())
                .appendParam("combineType", otaInfoItemBean.getCombineType())
                .appendParam("type", tag);
        // Combined products also carry the go and back site lists, serialized to JSON strings so
        // they fit in query parameters.
        if (otaInfoItemBean.isCombineType() && otaInfoItemBean.getSiteRes() != null) {
            uriBuilder.appendParam("owGoSiteNo",new Gson().toJson(otaInfoItemBean.getSiteRes().goSiteInfos))
                    .appendParam("owBkSiteNo",new Gson().toJson(otaInfoItemBean.getSiteRes().backSiteInfos));
        }
        // Page cells are reported while the intent is built, before it is returned, not when the
        // page itself opens.
        List<String> tabs = new ArrayList<>();
        tabs.add("PhoneCell");
        tabs.add("PassengerCell");
        tabs.add("SubmitCell");
        AnalyticsUtils.trackPageCells("flight", context, "INTLSubmitOrderPage", tabs);
        return uriBuilder.toIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        getWindow().setBackgroundDrawableResource(R.color.trip_iflight_theme_color);
        FlightINTLSubmitFragment fragment = new FlightINTLSubmitFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the whole data URI and reads the query parameters set in
        // buildSubmitIntent from it.
        bundle.putParcelable("key_uri", getIntent().getData());
        fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through even if instance state was
        // already saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        setBackgroundResource(R.drawable.trip_iflight_info_list_background);
        // The combineType query parameter is compared as a string, so only the exact value "1"
        // sends this event.
        if ("1".equals(getIntent().getData().getQueryParameter("combineType"))) {
            EventTracker.trackEvent("b_njv75bhz", "\u63d0\u4ea4\u8ba2\u5355\u9875-\u56fd\u9645\u673a\u7968", "\u62fc\u63a5\u4ea7\u54c1\u586b\u5199\u9875\u5c55\u793a");
        }
        PageRecorder.recordCreate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageRecorder.recordResume(FlightINTLSubmitActivity.class);
    }

    public final int getToolbarLayoutId() {
        return R.layout.trip_iflight_toolbar_go_back_title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to whichever fragment sits in R.id.content, which onCreate set to the
        // submit fragment.
        getSupportFragmentManager().findFragmentById(R.id.content).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The tips-shown state is reset on every destroy, so the next visit to this page starts
        // from a reset state.
        SubmitTipsDialog.resetTipsShown(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventTracker.trackPageEvent(this, "b_lrmt92ae", "40000225", null);
    }
}
