/*
 * Loads the detail for one OTA quote shown in a dialog and dispatches the response or the error to
 * the block channel. loadData() builds the request from the INTLOtaDialogBean given at
 * construction. It copies the bean's query map and adds site, price, trip type, forward date,
 * combine type and the site lists as JSON. It then calls the detail endpoint once on an io thread
 * and delivers the result on the main thread. Nothing is requested when the bean, its query map or
 * that map's params is null.
 */
package com.meituan.android.intl.flight.business.ota.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.Channel;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.BlockModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class OtaDialogPresenter extends BlockModel {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Source of every request parameter; it is read only in loadData(), so its contents at that
     * call decide the query.
     */
    private INTLOtaDialogBean dialogBean;

    public OtaDialogPresenter(Context context, String tag, Channel channel, INTLOtaDialogBean dialogBean) {
        super(context, tag, channel);
        if (PatchProxy.isSupport(new Object[]{context, tag, channel, dialogBean}, this, patchRedirect, false, "08ef7605c2ff739264a2afcb2d8276b9", 6917529027641081856L, new Class[]{Context.class, String.class, Channel.class, INTLOtaDialogBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, channel, dialogBean}, this, patchRedirect, false, "08ef7605c2ff739264a2afcb2d8276b9", new Class[]{Context.class, String.class, Channel.class, INTLOtaDialogBean.class}, Void.TYPE);
            return;
        }
        this.dialogBean = dialogBean;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "66b4094926827eadd689ed8a294933de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "66b4094926827eadd689ed8a294933de", new Class[0], Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a6cbb84fff66d8bfc48d02d052da4b05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a6cbb84fff66d8bfc48d02d052da4b05", new Class[0], Void.TYPE);
            return;
        }
        // A fresh map, so the edits below, such as removing backwardDate, never touch the bean's
        // own query params.
        Map<String, String> params = new HashMap<>();
        if (dialogBean != null && dialogBean.getQueryMap() != null && dialogBean.getQueryMap().params != null) {
            params.putAll(dialogBean.getQueryMap().params);
            // siteNo is overridden only when the bean has a non-empty value; otherwise any siteNo
            // from the query map stays. priceId is written in every case, even when it is null.
            if (!TextUtils.isEmpty(dialogBean.getSiteNo())) {
                params.put("siteNo", dialogBean.getSiteNo());
            }
            params.put("priceId", dialogBean.getPriceId());
            // tripType is "2" for a round trip and "1" for one-way.
            params.put("tripType", dialogBean.isGoBack() ? "2" : "1");
            //兼容往返接口的date字段
            String forwardDate = dialogBean.getQueryMap().params.get("date");
            // The forward date is read from "date" and falls back to "forwardDate" when "date" is
            // missing or empty, so query maps keyed either way both work.
            if (TextUtils.isEmpty(forwardDate)) {
                forwardDate = dialogBean.getQueryMap().params.get("forwardDate");
            }
            // For a one-way trip, any backwardDate carried over from the query map is removed.
            if (!dialogBean.isGoBack()) {
                params.put("forwardDate", dialogBean.getQueryMap().params.get("date"));
                params.remove("backwardDate");
            }
            // Written last, so the date resolved by the fallback above is the one the request
            // sends.
            params.put("forwardDate", forwardDate);
            if (dialogBean.getOtaItemInfo() != null) {
                // combineType is sent as its decimal string. The two site lists are serialized to
                // JSON strings with Gson. They are left out when siteRes is null, and all three
                // keys are left out when the item info is null.
                params.put("combineType", dialogBean.getOtaItemInfo().getCombineType() + "");
                if (dialogBean.getOtaItemInfo().getSiteRes() != null) {
                    INTLOtaSiteResBean siteRes = dialogBean.getOtaItemInfo().getSiteRes();
                    params.put("goSiteInfos", new Gson().toJson(siteRes.goSiteInfos));
                    params.put("backSiteInfos", new Gson().toJson(siteRes.backSiteInfos));
                }
            }
            // A single request with no retry. The same dispatch() receives the bean on success and
            // the Throwable on failure.
            FlightRetrofit.getInstance(context)
                    .getINTLOtaDetail(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(avoidStateLoss.<INTLOtaDetailGoBackBean>avoidStateLoss())
                    .subscribe(new Action1<INTLOtaDetailGoBackBean>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void call(INTLOtaDetailGoBackBean intlOtaDetailGoBackBean) {
                            if (PatchProxy.isSupport(new Object[]{intlOtaDetailGoBackBean}, this, patchRedirect, false, "d8c4c689c1284ed54f2f7ca7b33b2270", 4611686018427387904L, new Class[]{INTLOtaDetailGoBackBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{intlOtaDetailGoBackBean}, this, patchRedirect, false, "d8c4c689c1284ed54f2f7ca7b33b2270", new Class[]{INTLOtaDetailGoBackBean.class}, Void.TYPE);
                                return;
                            }
                            dispatch(intlOtaDetailGoBackBean);
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "8a919c5325c7ed8bef9fd14669dc361f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "8a919c5325c7ed8bef9fd14669dc361f", new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            dispatch(throwable);
                        }
                    });
        }
    }
}
