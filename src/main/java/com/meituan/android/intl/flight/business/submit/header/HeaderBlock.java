/*
 * Drives the submit page header by owning a SubmitHeaderBlock view and, once bound to a host,
 * registering an OTA detail presenter and several event subscriptions. Each incoming result is
 * written into the view's state, and the view is then asked to update. OTA data goes out as a
 * request event keyed "INTL_OTA_REQUEST" and comes back on the same key. Price-check results are
 * converted to HeaderPriceDetail, and insurance and product-spec events adjust price animation,
 * forward selection and the visible tab.
 */
package com.meituan.android.intl.flight.business.submit.header;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.ota.dialog.OtaDialogPresenter;
import com.meituan.android.intl.flight.business.submit.SubmitInfo;
import com.meituan.android.intl.flight.business.submit.event.RequestEventHelper;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;

import java.util.HashMap;

import rx.functions.Action1;

public final class HeaderBlock extends RipperBlock<SubmitHeaderBlock> {
    /**
     * Submit page data read by createOtaDialogBean; it must be non-null when bindHost runs, since
     * every field access there dereferences it.
     */
    private SubmitInfo submitData;

    public HeaderBlock(final Context context, final FragmentManager fm, SubmitInfo info) {
        super(context);
        submitData = info;
        // The view block also gets a back-reference to this block on the next line, so each side
        // can reach the other.
        viewBlock = new SubmitHeaderBlock(context, fm);
        ((SubmitHeaderBlock) viewBlock).block = this;
    }

    @Override
    public final void bindHost(final BlockHost ripper) {
        super.bindHost(ripper);
        // 处理OTA详情数据请求
        addPresenter(new OtaDialogPresenter(context, "INTL_OTA_REQUEST", ripper, createOtaDialogBean()));
        // The presenter above and this subscription share the key "INTL_OTA_REQUEST"; only a
        // result that is an INTLOtaDetailGoBackBean reporting isOk() reaches the view state, and
        // anything else is dropped silently.
        subscribe("INTL_OTA_REQUEST", Object.class, new Action1<Object>() {
            @Override
            public final void call(final Object o) {
                if (o instanceof INTLOtaDetailGoBackBean) {
                    INTLOtaDetailGoBackBean goBackBean = (INTLOtaDetailGoBackBean) o;
                    if (goBackBean.isOk()) {
                        ((SubmitHeaderBlock) viewBlock).getState().otaDetail = goBackBean;
                        ((SubmitHeaderBlock) viewBlock).getState().notifyUpdate(3);
                    }
                }
            }
        });
        // 处理第一次价格校验结果
        subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public final void call(final INTLPriceCheckResult response) {
                if (response != null && response.isSuccess()) {
                    // A successful check is converted to HeaderPriceDetail and bound with price
                    // animation turned off; a later insurance event may turn animation back on.
                    HeaderPriceDetail priceDetail = (HeaderPriceDetail) convert(response, HeaderPriceDetail.class);
                    ((SubmitHeaderBlock) viewBlock).getState().animatePrice = false;
                    ((SubmitHeaderBlock) viewBlock).getState().bind(priceDetail);
                    ((SubmitHeaderBlock) viewBlock).getState().notifyUpdate(65535);
                }
            }
        });
        // 保险选择事件订阅
        subscribe("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class, new Action1<InsuranceStatus>() {
            // The checked flag drives price animation and isActive() drives forward selection,
            // then the view is asked for update 1.
            @Override
            public final void call(InsuranceStatus status) {
                ((SubmitHeaderBlock) viewBlock).getState().animatePrice = status.checked;
                ((SubmitHeaderBlock) viewBlock).getState().forwardSelected = status.isActive();
                ((SubmitHeaderBlock) viewBlock).getState().notifyUpdate(1);
            }
        });
        // 查看产品说明事件订阅，切换到第一个标签
        subscribe("SCAN_PRODUCT_SPECIFICATION", Object.class, new Action1<Object>() {
            @Override
            public final void call(Object event) {
                ((SubmitHeaderBlock) viewBlock).selectTab(0);
            }
        });

        // Posted last, after the presenter and the subscription on the same key are registered, to
        // start the first OTA request.
        RequestEventHelper.postRequestEvent(getHost(), "INTL_OTA_REQUEST"); // 网络OTA数据请求开始
    }

    // 根据提交页数据构建OTA弹窗请求信息
    private INTLOtaDialogBean createOtaDialogBean() {
        // Builds the request from submitData: the two dates and two airport codes go into a fresh
        // params map, the go and return site lists become goSiteInfos and backSiteInfos, and
        // priceId, siteNo, combineType and the round-trip flag are copied onto the beans.
        OtaQueryParams queryParams = new OtaQueryParams();
        queryParams.params = new HashMap<>();
        queryParams.params.put("forwardDate", submitData.forwardDate);
        queryParams.params.put("backwardDate", submitData.backwardDate);
        queryParams.params.put("departCode", submitData.departCode);
        queryParams.params.put("arriveCode", submitData.arriveCode);
        INTLOtaDialogBean dialogBean = new INTLOtaDialogBean();
        INTLOtaInfoItemBean itemBean = new INTLOtaInfoItemBean();
        INTLOtaSiteResBean siteResBean = new INTLOtaSiteResBean();
        siteResBean.goSiteInfos = submitData.siteInfos;
        siteResBean.backSiteInfos = submitData.otherSiteInfos;
        itemBean.setSiteRes(siteResBean);
        dialogBean.setOtaItemInfo(itemBean);
        itemBean.setCombineType(submitData.combineType);
        dialogBean.setPriceId(submitData.priceId);
        dialogBean.setSiteNo(submitData.siteNo);
        dialogBean.setGoBack(submitData.roundTrip);
        dialogBean.setMap(queryParams);
        return dialogBean;
    }

    // 状态为2时重新请求OTA数据
    @Override
    public final void handleAction(Object object) {
        // Re-posts the OTA request only when the view state's action is 2, and any other action is
        // ignored; the state is cast to RipperPresenter to read that field.
        if (((RipperPresenter) ((SubmitHeaderBlock) viewBlock).getState()).action == 2) {
            RequestEventHelper.postRequestEvent(getHost(), "INTL_OTA_REQUEST"); // 网络OTA数据请求开始
        }
    }

    // 头部价格数据转换器
    @Override
    public final Converter getConverter() {
        // A new converter is returned on each call; it has no fields, so instances are
        // interchangeable.
        return new HeaderPriceConverter();
    }
}
