/*
 * Runs the submit step of the international flight order page. On binding it subscribes to page
 * events, registers a coupon model and sends a cached and a real first price check at the same
 * time. A submit click leads to submitOrder, which validates the order, may show a tips dialog and
 * a confirm dialog, and then sends the second price check. The static handlers take the answers
 * and update the flags on the fragment's shared state. They then start payment or open a dialog
 * whose listener resubmits, continues or returns to the flight list.
 */
package com.meituan.android.intl.flight.business.submit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.flight.reuse.business.dialog.FlightSubmitCheckBlock;
import com.meituan.android.flight.reuse.business.voucher.CouponCardsModel;
import com.meituan.android.flight.reuse.business.voucher.active.FlightCoupon;
import com.meituan.android.flight.reuse.business.voucher.active.PandoraActiveResult;
import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.RipperEventCenter;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.order.price.PassengerInsuranceChecker;
import com.meituan.android.intl.flight.business.submit.dialog.FlightINTLPassengerNumCheckDialog;
import com.meituan.android.intl.flight.business.submit.dialog.SubmitTipsDialog;
import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.android.intl.flight.business.submit.event.RequestEventHelper;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.business.submit.passenger.PassengerListResolver;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLOrderCheckResult;
import com.meituan.android.intl.flight.model.international.INTLPassengerInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.intl.flight.model.international.INTLPriceDetail;
import com.meituan.android.intl.flight.model.international.INTLSecondCheckPostBean;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.TrafficRipperBlock;
import com.meituan.android.trafficayers.common.TrafficLogger;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.ButtonClickTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The host must be a FlightINTLSubmitFragment. Every method casts host and reads or writes the
 * object returned by getState(), so this block and the fragment share that state, including the
 * loading, checked and result fields.
 */
public class FlightINTLSubmitBlock extends TrafficRipperBlock<FlightINTLSubmitFragment> {
    /**
     * A static redirect field, so one entry serves every instance. PatchProxy.isSupport reads it
     * in each method before the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created and registered only in bindFragment, so it is null before binding. While it is null,
     * sendCouponRequest dispatches nothing and the INTL_PAGE_DATA subscriber does not copy the
     * arrival code.
     */
    private CouponCardsModel couponBlock;
    /**
     * Created as the last step of bindFragment. getButtonTracker returns null before that, which
     * is why onSubmit null-checks it before testing for a repeated click.
     */
    private ButtonClickTracker buttonTracker;

    /**
     * Reopens the international flight list for the same search. The static form takes the block
     * explicitly, so ResearchListener and other callers can pass the block they hold.
     */
    public static void goToFlightList(FlightINTLSubmitBlock block) {
        // This pattern repeats in every method below. When PatchProxy.isSupport reports a redirect
        // for the method key, accessDispatch runs with the same arguments and the local body in
        // the else branch is skipped.
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "b20b63824f352321a0f327083f7a6baa",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "b20b63824f352321a0f327083f7a6baa",
                    new Class[0], void.class);
        } else {
            // The list page is rebuilt from the submit info: departure and arrival codes with
            // their city names, both dates and a list type. A missing submitInfo would throw here.
            FlightPageInfo flightPageInfo = new FlightPageInfo(((FlightINTLSubmitFragment) block.host).getState().submitInfo.departCode,
                    ((FlightINTLSubmitFragment) block.host).getState().submitInfo.departCity,
                    ((FlightINTLSubmitFragment) block.host).getState().submitInfo.arriveCode,
                    ((FlightINTLSubmitFragment) block.host).getState().submitInfo.arriveCity);
            String listType = ((FlightINTLSubmitFragment) block.host).getState().submitInfo.type;
            // Type "3" becomes "2" for the list page. Any other value passes through unchanged,
            // including null; for example "1" stays "1" and "2" stays "2".
            String type = "3".equals(listType) ? "2" : listType;
            Intent createListIntent = FlightInternationalListActivity.createListIntent(block.context, flightPageInfo,
                    ((FlightINTLSubmitFragment) block.host).getState().submitInfo.forwardDate,
                    ((FlightINTLSubmitFragment) block.host).getState().submitInfo.backwardDate, type);
            createListIntent.addFlags(67108864);
            // The intent gets the fixed flag value added before it is started from the block's
            // context, not from an Activity held by the block.
            block.context.startActivity(createListIntent);
        }
    }

    /**
     * Applies the order check answer, which is the response to the second price check.
     * orderCheckResult must not be null. It is stored on the state before any branching so
     * ReconfirmListener can later start payment with exactly this object.
     */
    public static void handleOrderCheckResult(FlightINTLSubmitBlock block, INTLOrderCheckResult orderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{orderCheckResult}, block, changeQuickRedirect, false, "ee9e907f1688c3535172f9270bc2ffdc",
                4611686018427387904L, new Class[]{INTLOrderCheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderCheckResult}, block, changeQuickRedirect, false, "ee9e907f1688c3535172f9270bc2ffdc",
                    new Class[]{INTLOrderCheckResult.class}, void.class);
        } else {
            ((FlightINTLSubmitFragment) block.host).getState().orderCheckResult = orderCheckResult;
            // On success, status 100 is reported and the flight order id is written under
            // "order_id" to the traffic statistics channel, keyed by the page info of the block's
            // context. The message then decides what follows.
            if (orderCheckResult.isSuccess()) {
                AnalyticsUtils.report("flight", block.context, "INTLSubmitOrderPage", true, 100, null);
                Map hashMap = new HashMap<>();
                hashMap.put("order_id", orderCheckResult.getFlightOrderId());
                Statistics.getChannel("traffic")
                        .writeBizOrder(AppUtil.generatePageInfoKey(block.context), "b_lAzVy", hashMap, "40000225");
                // An empty message means the order passed. forwardChecked is set, but loading
                // closes and payment starts only when isBothChecked also reports true; otherwise
                // this call ends with the loading state still up.
                if (TextUtils.isEmpty(orderCheckResult.getMsg())) {
                    ((FlightINTLSubmitFragment) block.host).getState().forwardChecked = true;
                    if (((FlightINTLSubmitFragment) block.host).getState().isBothChecked()) {
                        ((FlightINTLSubmitFragment) block.host).dismissLoading();
                        ((FlightINTLSubmitFragment) block.host).startPayment(orderCheckResult);
                    }
                } else if ("-10003".equals(orderCheckResult.getApiCode())) {
                    ((FlightINTLSubmitFragment) block.host).dismissLoading();
                    // Success with a message and code -10003 closes loading and asks whether to
                    // continue, with ReconfirmListener paying on confirm. Success with a message
                    // and any other code does nothing here and leaves loading visible.
                    block.showContinueDialog(orderCheckResult.getMsg(), block.new ReconfirmListener());
                }
            } else {
                // On failure, code -10005 keeps loading up because handleApiError answers it with
                // an error dialog that offers a resubmit. Every other failure code closes loading
                // before the dialog appears.
                if (!"-10005".equals(orderCheckResult.getApiCode())) {
                    ((FlightINTLSubmitFragment) block.host).dismissLoading();
                }
                // Status 504 is reported with the code and message joined into one text.
                // handleApiError then picks the dialog; with an empty message it shows nothing, so
                // the user sees only the closed loading state.
                AnalyticsUtils.report("flight", block.context, "INTLSubmitOrderPage", false, 504,
                        "apiCode:" + orderCheckResult.getApiCode() + " message:" + orderCheckResult.getMsg());
                block.handleApiError(orderCheckResult.getApiCode(), orderCheckResult.getMsg());
            }
        }
    }

    /**
     * Handles a first price check answer. When the state needs express delivery, the answer is not
     * inspected at all and insuranceChecked is set, even for a null answer. Otherwise a non-null
     * answer goes to handleApiError, which acts only when the message is non-empty.
     */
    public static void handlePriceCheckResult(FlightINTLSubmitBlock block, INTLPriceCheckResult priceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "d18b0f80cd92735cd5626f064a8510e5",
                4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "d18b0f80cd92735cd5626f064a8510e5",
                    new Class[]{INTLPriceCheckResult.class}, void.class);
        } else if (((FlightINTLSubmitFragment) block.host).getState().expressNeeded) {
            ((FlightINTLSubmitFragment) block.host).getState().insuranceChecked = true;
        } else if (priceCheckResult != null) {
            block.handleApiError(priceCheckResult.getApiCode(), priceCheckResult.getMsg());
        }
    }

    /**
     * A static pass-through to updateCoupons. A null list publishes nothing; a non-null list
     * replaces the active list shown on the page.
     */
    public static void dispatchCoupons(FlightINTLSubmitBlock block, List list) {
        block.updateCoupons(list);
    }

    /**
     * Asks the coupon model for a fresh coupon list, sending the current order description along
     * with the request.
     */
    public static void sendCouponRequest(FlightINTLSubmitBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "02daf154635c5df3800bcd73c8872323",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "02daf154635c5df3800bcd73c8872323",
                    new Class[0], void.class);
        } else {
            Bundle bundle = new Bundle();
            // The bundle key "params_content_data" carries the output of buildSubmitJson. That
            // method returns null until price data exists, so an early request carries a null
            // string.
            bundle.putString("params_content_data", block.buildSubmitJson());
            // No request is dispatched before bindFragment has created couponBlock, even though
            // the JSON has already been built.
            if (block.couponBlock != null) {
                block.getEventCenter().dispatch("COUPON_CARDS_REQ", bundle);
            }
        }
    }

    /**
     * Handles a repeated price check; a null answer changes nothing. expressChecked is cleared
     * first and set again only in the express branch below. As a result, handleApiError's -10003
     * branch sees it true only right after an express answer that arrived while loading.
     */
    public static void handleRecheckResult(FlightINTLSubmitBlock block, INTLPriceCheckResult priceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "9e47b8b9786546981353c160863033b4",
                4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "9e47b8b9786546981353c160863033b4",
                    new Class[]{INTLPriceCheckResult.class}, void.class);
        } else if (priceCheckResult != null) {
            ((FlightINTLSubmitFragment) block.host).getState().expressChecked = false;
            // An empty message means the price stands. submitOrder runs again only while the
            // fragment is still loading, so a user who already left the loading state is not
            // pushed into a new submit.
            if (TextUtils.isEmpty(priceCheckResult.getMsg())) {
                if (((FlightINTLSubmitFragment) block.host).isLoading()) {
                    block.submitOrder();
                }
            } else if (((FlightINTLSubmitFragment) block.host).getState().expressNeeded) {
                ((FlightINTLSubmitFragment) block.host).getState().insuranceChecked = true;
                // When express delivery is needed, a message marks insurance as checked. While
                // loading it also sets expressChecked and closes loading, which ends the current
                // submit attempt here.
                if (((FlightINTLSubmitFragment) block.host).isLoading()) {
                    ((FlightINTLSubmitFragment) block.host).getState().expressChecked = true;
                    ((FlightINTLSubmitFragment) block.host).dismissLoading();
                }
            } else if ("-10003".equals(priceCheckResult.getApiCode())) {
                // Without express delivery, code -10003 asks whether to continue at the new price,
                // and ContinueListener(true) resubmits only if still loading. A message with any
                // other code is ignored here.
                block.showContinueDialog(priceCheckResult.getMsg(), block.new ContinueListener(true));
            }
        }
    }

    /**
     * A static accessor used by onSubmit; it returns null until bindFragment has finished.
     */
    public static ButtonClickTracker getButtonTracker(FlightINTLSubmitBlock block) {
        return block.buttonTracker;
    }

    /**
     * Mutates the price answer in place before it is published. The forward and backward flights
     * from the submit info's goBackFlightInfo are copied onto the price detail, so subscribers see
     * the page's own flight objects. A null answer, null detail or null goBackFlightInfo leaves
     * everything unchanged.
     */
    public static void applyFlightsToPrice(FlightINTLSubmitBlock block, INTLPriceCheckResult priceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "719c989ab461a5bf15721066f516a4a2",
                4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{priceCheckResult}, block, changeQuickRedirect, false, "719c989ab461a5bf15721066f516a4a2",
                    new Class[]{INTLPriceCheckResult.class}, void.class);
        } else if (priceCheckResult != null && priceCheckResult.getPriceDetail() != null) {
            INTLPriceDetail priceDetail = priceCheckResult.getPriceDetail();
            if (((FlightINTLSubmitFragment) block.host).getState().submitInfo.goBackFlightInfo != null) {
                priceDetail.setForwardFlights(((FlightINTLSubmitFragment) block.host).getState().submitInfo.goBackFlightInfo.getForward());
                priceDetail.setBackwardFlights(((FlightINTLSubmitFragment) block.host).getState().submitInfo.goBackFlightInfo.getBackward());
            }
        }
    }

    /**
     * Sends the order check that follows the confirm step. The query carries src with the fixed
     * value shown. The body is the JSON that INTLSecondCheckPostBean builds from the whole page
     * state, so passengers, insurance and prices must already be on the state.
     */
    public static void requestSecondCheckPrice(final FlightINTLSubmitBlock block) {
        if (PatchProxy.isSupport(new Object[0], block, changeQuickRedirect, false, "96502ba39b9e2ab21706a30a260e521f",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], block, changeQuickRedirect, false, "96502ba39b9e2ab21706a30a260e521f",
                    new Class[0], void.class);
        } else {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("src", "kxmb_mt");
            String jsonStr = INTLSecondCheckPostBean.toJsonStr(block.context, ((FlightINTLSubmitFragment) block.host).getState());
            // Logs a fixed label followed by the exact body about to be sent.
            TrafficLogger.log("\u4e8c\u6b21\u9a8c\u4ef7\u6570\u636e---->     " + jsonStr);
            // The request runs on the io scheduler and its answer is observed on the main thread,
            // where the handlers touch views and state. bindLifecycle is composed in before the
            // answer and error are handed to OrderCheckResultAction and OrderCheckErrorAction.
            FlightRetrofit.getInstance(block.context).getINTLCheckOrderPrice(hashMap, jsonStr).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(block.<INTLOrderCheckResult>bindLifecycle())
                    .subscribe(new OrderCheckResultAction(block), new OrderCheckErrorAction(block));
        }
    }

    /**
     * The event bus is stored right away because bindFragment calls getEventCenter to register the
     * coupon model; binding before this would find no event center.
     */
    public FlightINTLSubmitBlock(Context context, RipperEventCenter eventBus) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "30d63643745cf871b63e816a5d3a5205",
                6917529027641081856L, new Class[]{Context.class, RipperEventCenter.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, eventBus}, this, changeQuickRedirect, false, "30d63643745cf871b63e816a5d3a5205",
                    new Class[]{Context.class, RipperEventCenter.class}, void.class);
        } else {
            setEventCenter(eventBus);
        }
    }

    /**
     * Wires the block to its fragment. Subscriptions and the coupon model are set up before the
     * first price checks are sent, and buttonTracker is created only at the very end.
     */
    @Override
    public final void bindFragment(FlightINTLSubmitFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "a36582dad8e52eb33d7336f5ba361994",
                4611686018427387904L, new Class[]{FlightINTLSubmitFragment.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "a36582dad8e52eb33d7336f5ba361994",
                    new Class[]{FlightINTLSubmitFragment.class}, void.class);
        } else {
            // The base binding runs before any read of host below.
            super.bindFragment(fragment);
            // A second redirect guards only the subscription and coupon setup. The first price
            // check and the tracker creation after it run in either case, so with a redirect
            // couponBlock stays null and coupon requests are skipped.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d919e43e7fca9cd0c76a8205ab78832",
                    4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d919e43e7fca9cd0c76a8205ab78832",
                        new Class[0], void.class);
            } else {
                // Keeps the coupon model's arrival code in step with new page data. Page data that
                // arrives before couponBlock exists is dropped here, but the model copies the code
                // from the state when it is created.
                subscribe("INTL_PAGE_DATA", SubmitInfo.class, new rx.functions.Action1<SubmitInfo>() {
                    public void call(SubmitInfo submitInfo) {
                        if (submitInfo != null && couponBlock != null) {
                            couponBlock.arriveCode = submitInfo.arriveCode;
                        }
                    }
                });
                // Both the first and the real price check answers reach PriceCheckResultAction, in whatever order
                // they are published: it stores the result, moves the page step and redraws.
                subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new PriceCheckResultAction(FlightINTLSubmitBlock.this));
                // A back-to-list event is handed to BackToFlightListAction for this block.
                subscribe("BACK_TO_FLIGHT_LIST_EVENT", Object.class, new BackToFlightListAction(FlightINTLSubmitBlock.this));
                // The submit button leads to submitOrder (SubmitClickAction). The repeated-click guard sits
                // only in front of the second price check, not in front of the validations.
                subscribe("SUBMIT_BT_CLICK_EVENT", Object.class, new SubmitClickAction(FlightINTLSubmitBlock.this));
                // INTL_INSURANCE_CHANGED_EVENT has two subscribers. This one re-requests coupons
                // with the new insurance choice, and InsuranceChangedAction also receives every
                // such event.
                subscribe("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class, new rx.functions.Action1<InsuranceStatus>() {
                    public void call(InsuranceStatus insuranceStatus) {
                        sendCouponRequest(FlightINTLSubmitBlock.this);
                    }
                });
                subscribe("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class, new InsuranceChangedAction(FlightINTLSubmitBlock.this));
                // Divider visibility pairs are handed to DividerVisibilityAction.
                subscribe("DIVIDER_VISIBILITY", BoolIntPair.class, new DividerVisibilityAction(FlightINTLSubmitBlock.this));
                // A reimbursement toggle likewise triggers a coupon request and also reaches
                // ReimburseCheckedAction. The stored value of this event is what submitOrder later
                // reads for its express guard.
                subscribe("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new rx.functions.Action1<Boolean>() {
                    public void call(Boolean checked) {
                        sendCouponRequest(FlightINTLSubmitBlock.this);
                    }
                });
                subscribe("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new ReimburseCheckedAction(FlightINTLSubmitBlock.this));
                // The coupon answer uses the same event name as the request. CouponResultAction publishes the
                // usable count and hands the default choice to updateCoupons.
                subscribe("COUPON_CARDS_REQ", PandoraActiveResult.class, new CouponResultAction(FlightINTLSubmitBlock.this));
                // Base price changes go to BasePriceChangedAction. updateCoupons reads the same
                // event key from the event center to compare each coupon's minimum.
                subscribe("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.class, new BasePriceChangedAction(FlightINTLSubmitBlock.this));
                // The model is built on COUPON_CARDS_REQ, the same key that sendCouponRequest
                // dispatches on. Its arrival code is seeded from the state before the model is
                // registered with the page's event center.
                couponBlock = new CouponCardsModel("COUPON_CARDS_REQ", context, (BlockHost) host);
                couponBlock.arriveCode = ((FlightINTLSubmitFragment) host).getState().submitInfo.arriveCode;
                getEventCenter().registerModel((RipperModel) couponBlock);
            }
            // Runs on every binding; refresh calls it again later.
            requestFirstPriceCheck();
            // The tracker is keyed by "flight" and the submit button name. onSubmit uses it to
            // detect repeated clicks on the fragment view.
            buttonTracker = new ButtonClickTracker("flight", "FlightINTLSubmitOrderButton");
        }
    }

    /**
     * Builds the JSON that travels with each coupon request: a passengerInfo array plus a
     * flightInfo object. It returns null when the event center, the submit info or the stored
     * price data is missing, so it yields data only after a price check answer has been stored.
     */
    public final String buildSubmitJson() {
        String submitJson;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a444cde8e3acec30bd54ef243a7d7b01",
                4611686018427387904L, new Class[0], String.class)) {
            submitJson = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a444cde8e3acec30bd54ef243a7d7b01",
                    new Class[0], String.class);
        } else if (this.eventCenter != null && ((FlightINTLSubmitFragment) host).getState().submitInfo != null
                && ((FlightINTLSubmitFragment) host).getState().getData() != null) {
            Gson gson = new Gson();
            JsonObject object = new JsonObject();
            List<INTLPassengerInfo> passengerInfos = ((FlightINTLSubmitFragment) host).getState().getPassengerInfos();
            // passengerInfo is written as JSON null when the state returns no passenger info list.
            object.add("passengerInfo", passengerInfos == null ? null : gson.toJsonTree(passengerInfos));
            JsonObject flightInfo = new JsonObject();
            // cabinType is an empty array in every call, and productType is added as null, which
            // JsonObject stores as JSON null.
            flightInfo.add("cabinType", gson.toJsonTree(new ArrayList<>()));
            flightInfo.add("flightNo", gson.toJsonTree(((FlightINTLSubmitFragment) host).getState().getFlightNumbers()));
            // tripType is "2" for a round trip and "1" otherwise, the same mapping that
            // buildPriceCheckParams sends.
            flightInfo.addProperty("tripType", ((FlightINTLSubmitFragment) host).getState().submitInfo.roundTrip ? "2" : "1");
            flightInfo.add("productType", null);
            InternationalSubmitBlock priceState = ((FlightINTLSubmitFragment) host).getState();
            int insuranceFlag = ((FlightINTLSubmitFragment) host).getState().isInsuranceSelected() ? 1 : 0;
            int singlePrice;
            // The per-adult price may come from InternationalSubmitBlock's redirect. Otherwise it
            // is tax plus the adult fare, using the fare with profit when insurance is selected.
            // Example: tax 300, fare 2000, fare with profit 2100 and insurance selected gives 300
            // + 2100 = 2400; without insurance it is 2300.
            if (PatchProxy.isSupport(new Object[]{new Byte((byte) insuranceFlag)}, priceState,
                    InternationalSubmitBlock.changeQuickRedirect, false, "8b13356da3c92805088b08df618189f8",
                    4611686018427387904L, new Class[]{boolean.class}, int.class)) {
                singlePrice = (Integer) PatchProxy.accessDispatch(new Object[]{new Byte((byte) insuranceFlag)}, priceState,
                        InternationalSubmitBlock.changeQuickRedirect, false,
                        "8b13356da3c92805088b08df618189f8", new Class[]{boolean.class}, int.class);
            } else {
                int adultPrice = insuranceFlag != 0 ? ((INTLPriceCheckResult) priceState.getData()).getAdultHasProfitPrice()
                        : ((INTLPriceCheckResult) priceState.getData()).getAdultPrice();
                singlePrice = ((INTLPriceCheckResult) priceState.getData()).getAdultTax() + adultPrice;
            }
            flightInfo.addProperty("singlePrice", Integer.valueOf(singlePrice));
            // totalPrice is the state's total base price as stored, not singlePrice multiplied by
            // the passenger count.
            flightInfo.addProperty("totalPrice", ((FlightINTLSubmitFragment) host).getState().getTotalBasePrice());
            flightInfo.add("isShare", gson.toJsonTree(((FlightINTLSubmitFragment) host).getState().getShareFlags()));
            // Both airports come from the forward leg of goBackFlightInfo when it exists, and
            // otherwise from the departure and arrival codes of the submit info. A
            // goBackFlightInfo with a null forward leg would throw.
            String departAirport = ((FlightINTLSubmitFragment) host).getState().submitInfo.goBackFlightInfo != null
                    ? ((FlightINTLSubmitFragment) host).getState().submitInfo.goBackFlightInfo.getForward().getDepartAirportCode()
                    : ((FlightINTLSubmitFragment) host).getState().submitInfo.departCode;
            String arriveAirport = ((FlightINTLSubmitFragment) host).getState().submitInfo.goBackFlightInfo != null
                    ? ((FlightINTLSubmitFragment) host).getState().submitInfo.goBackFlightInfo.getForward().getArriveAirportCode()
                    : ((FlightINTLSubmitFragment) host).getState().submitInfo.arriveCode;
            flightInfo.addProperty("departAirport", departAirport);
            flightInfo.addProperty("arriveAirport", arriveAirport);
            InternationalSubmitBlock dateState = ((FlightINTLSubmitFragment) host).getState();
            List departDates;
            // departDate holds the forward date and, for a round trip, the backward date as well;
            // a one-way trip gives a one-element list.
            if (PatchProxy.isSupport(new Object[0], dateState, InternationalSubmitBlock.changeQuickRedirect, false,
                    "9bea8d84524112c02313ac0be319cbfe", 4611686018427387904L, new Class[0], List.class)) {
                departDates = (List) PatchProxy.accessDispatch(new Object[0], dateState,
                        InternationalSubmitBlock.changeQuickRedirect, false,
                        "9bea8d84524112c02313ac0be319cbfe", new Class[0], List.class);
            } else {
                departDates = new ArrayList<>();
                departDates.add(dateState.submitInfo.forwardDate);
                if (dateState.submitInfo.roundTrip) {
                    departDates.add(dateState.submitInfo.backwardDate);
                }
            }
            flightInfo.add("departDate", gson.toJsonTree(departDates));
            object.add("flightInfo", flightInfo);
            // The string is rebuilt on each call, so every coupon request reflects the state at
            // the moment it is sent.
            submitJson = object.toString();
        } else {
            submitJson = null;
        }
        return submitJson;
    }

    /**
     * Turns the activity list from the coupon model into ACTIVE_DATA_CHANGED_EVENT. Coupons
     * (active type 0) are marked usable or not, activities of type 1 are appended, and items of
     * any other type are left out. A null list publishes nothing, while an empty list publishes an
     * empty list.
     */
    void updateCoupons(List<ActiveBeen.ActiveItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ad0ff489e5110387baea7ce0b58a511c",
                4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ad0ff489e5110387baea7ce0b58a511c",
                    new Class[]{List.class}, void.class);
        } else if (list != null) {
            // A LinkedList, so coupons can be pushed at the front and activities at the back in
            // one pass.
            LinkedList activeList = new LinkedList<>();
            for (ActiveBeen.ActiveItem item : list) {
                // Each coupon is added at the front, so coupons come out in reverse order. Input
                // coupons A then B with activity X yields B, A, X.
                if (item.getActiveType() == 0) {
                    // Type 0 items are cast to FlightCoupon; a type 0 item of another class would
                    // throw ClassCastException here.
                    FlightCoupon coupon = (FlightCoupon) item;
                    if (PatchProxy.isSupport(new Object[]{coupon}, this, changeQuickRedirect, false, "760b3af0504395fa2e7f62689312061f",
                            4611686018427387904L, new Class[]{FlightCoupon.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{coupon}, this, changeQuickRedirect, false,
                                "760b3af0504395fa2e7f62689312061f", new Class[]{FlightCoupon.class}, void.class);
                    } else {
                        // Reads the base price total stored under the price event key. It can be
                        // null before any such event, and it is cast to Integer below.
                        Object totalBasePrice = getEventCenter().getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Object.class);
                        // Each coupon starts unusable, and only the final branch enables it, so a
                        // coupon is usable only when every test has passed.
                        coupon.setCanUse(false);
                        // With no passengers the coupon is disabled with a fixed reason text,
                        // whatever the price.
                        if (CollectionUtils.isEmpty(((FlightINTLSubmitFragment) host).getState().getPassengers())) {
                            coupon.setDisableReason("\u8bf7\u5148\u9009\u62e9\u4e58\u673a\u4eba");
                        } else if (totalBasePrice != null && ((Integer) totalBasePrice).intValue() <= coupon.getMinMoney()) {
                            coupon.setDisableReason(context.getResources()
                                    .getString(R.string.trip_iflight_voucher_reason,
                                    Integer.valueOf(coupon.getMinMoney()), Integer.valueOf(coupon.getValue())));
                            coupon.setCanUse(false);
                        } else {
                            // Usable coupons get a null reason, which clears a reason left from an
                            // earlier pass over the same coupon object.
                            coupon.setCanUse(true);
                            coupon.setDisableReason(null);
                        }
                    }
                    // coupons go first, other activities after them
                    activeList.addFirst(item);
                    continue;
                }
                if (item.getActiveType() == 1) {
                    activeList.addLast(item);
                }
            }
            // The list is published on every non-null input, even when every item was dropped.
            publish("ACTIVE_DATA_CHANGED_EVENT", activeList);
        }
    }

    /**
     * Runs the submit checks in order and stops at the first failure. The order is form
     * verification (514), passenger policy (512), insurance and card checks (501 or 502, or silent
     * when the price answer is missing or failed), and an express price loading guard (513). All
     * failures except the express guard close loading. When every check passes, onSubmit runs at
     * once or after a tips dialog.
     */
    public final void submitOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0278c4178bef9f3abbe596ab71fa6494",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0278c4178bef9f3abbe596ab71fa6494",
                    new Class[0], void.class);
        } else if (!VerifyManager.getInstance().verifyAll(true)) {
            ((FlightINTLSubmitFragment) this.host).dismissLoading();
            AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 514, null);
        } else {
            boolean passengersValid;
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1517f4f18ad85d8a3e40a1b2dc73d26",
                    4611686018427387904L, new Class[0], boolean.class)) {
                passengersValid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "b1517f4f18ad85d8a3e40a1b2dc73d26", new Class[0], boolean.class);
            } else {
                // The policy check returns an error text built from checkPolicy, the passengers
                // and requestTime. A non-empty text is shown in a tip dialog with a single
                // acknowledge button, and the submit ends.
                String passengersCheck = PassengerValidator.validatePassengerPolicy(context, false,
                        ((FlightINTLSubmitFragment) this.host).getState().checkPolicy,
                        ((FlightINTLSubmitFragment) this.host).getState().getPassengers(),
                        ((FlightINTLSubmitFragment) this.host).getState().getPassengers(),
                        ((FlightINTLSubmitFragment) this.host).getState().requestTime);
                if (!TextUtils.isEmpty(passengersCheck)) {
                    DialogUtils.showTipDialog((Activity) context, "", passengersCheck, 0,
                            context.getString(R.string.trip_iflight_dialog_bank_check_know), null);
                    passengersValid = false;
                } else {
                    passengersValid = true;
                }
            }
            if (!passengersValid) {
                ((FlightINTLSubmitFragment) this.host).dismissLoading();
                AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 512, null);
            } else {
                boolean insuranceValid;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca8813b959203addb9cdd7ee10c57983",
                        4611686018427387904L, new Class[0], boolean.class)) {
                    insuranceValid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "ca8813b959203addb9cdd7ee10c57983", new Class[0], boolean.class);
                } else if (((FlightINTLSubmitFragment) this.host).getState().getData() != null
                        && ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData()).isSuccess()) {
                    // The insurance check parameters are built here. requiredCount is the
                    // passenger count, or 0 when there are none. The validity window runs from the
                    // forward to the backward departure time taken from the price answer.
                    PassengerInsuranceChecker.OrderCheckParams params = new PassengerInsuranceChecker.OrderCheckParams();
                    params.requiredCount = CollectionUtils.isEmpty(((FlightINTLSubmitFragment) this.host).getState().getPassengers()) ? 0
                            : ((FlightINTLSubmitFragment) this.host).getState().getPassengers().size();
                    params.validFrom = ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData())
                            .getForwardDepartLongDate();
                    params.validTo = ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData())
                            .getBackwardDepartLongDate();
                    int insuranceFlag = ((FlightINTLSubmitFragment) this.host).getState().isInsuranceSelected() ? 1 : 0;
                    List<PlanePassengerData> passengers = ((FlightINTLSubmitFragment) this.host).getState().getPassengers();
                    long departDate = params.validFrom;
                    ArrayList insuranceInfos;
                    // The per-passenger insurance infos are built here unless
                    // PassengerListResolver's redirect supplies them; no passengers gives null.
                    // All infos are computed at the forward departure time.
                    if (PatchProxy.isSupport(new Object[]{new Byte((byte) insuranceFlag), new Byte((byte) 0), passengers, new Long(departDate)},
                            null, PassengerListResolver.patchRedirect, true, "76b214699bf8298511bdec57dee5e889", 4611686018427387904L,
                            new Class[]{boolean.class, boolean.class, List.class, long.class}, ArrayList.class)) {
                        insuranceInfos = (ArrayList) PatchProxy.accessDispatch(new Object[]{new Byte((byte) insuranceFlag),
                                new Byte((byte) 0), passengers, new Long(departDate)}, null, PassengerListResolver.patchRedirect, true,
                                "76b214699bf8298511bdec57dee5e889",
                                new Class[]{boolean.class, boolean.class, List.class, long.class}, ArrayList.class);
                    } else if (CollectionUtils.isEmpty(passengers)) {
                        insuranceInfos = null;
                    } else {
                        insuranceInfos = new ArrayList<>();
                        for (PlanePassengerData data : passengers) {
                            // A passenger with no type but with an sid gets type "0". Any other
                            // passenger gets the type computed for the departure time, so a
                            // child's type can depend on the flight date.
                            String type = TextUtils.isEmpty(data.getType()) && !TextUtils.isEmpty(data.getSid()) ? "0"
                                    : data.getType(departDate);
                            PassengerInsuranceInfo info = new PassengerInsuranceInfo(data.getName(), data.getSid(), type);
                            // hasAai follows the insurance selection for every passenger, while
                            // hasFdi is false for each of them.
                            info.hasAai = insuranceFlag != 0;
                            info.tel = data.getPhonenum();
                            info.hasFdi = false;
                            info.cardNum = data.getCardNum();
                            // Age is computed at the departure time rather than today.
                            info.age = data.getAge(departDate);
                            info.isIdCard = data.isIdCardType();
                            info.cartValidDate = data.getCardExpired();
                            insuranceInfos.add(info);
                        }
                    }
                    params.passengers = insuranceInfos;
                    // needTel and soldCount come from the price answer. checkTerm is on unless the
                    // state's autoSelect is set.
                    params.needTel = ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData()).isReqPhone();
                    params.checkTerm = !((FlightINTLSubmitFragment) this.host).getState().autoSelect;
                    params.soldCount = ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData()).getMaxSeats();
                    // Card numbers are checked before the insurance rules. A card failure reports
                    // 502 and opens its own dialog. An insurance failure reports 501 together with
                    // the returned message.
                    if (checkPassengerCards()) {
                        String checkInsurancePassengers = PassengerInsuranceChecker.checkInsurancePassengers(context, params);
                        insuranceValid = TextUtils.isEmpty(checkInsurancePassengers);
                        if (!insuranceValid) {
                            AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 501, checkInsurancePassengers);
                        }
                    } else {
                        AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 502, null);
                        insuranceValid = false;
                    }
                } else {
                    // Without a successful price answer the submit stops here with no report and
                    // no dialog; only the loading state closes.
                    insuranceValid = false;
                }
                if (!insuranceValid) {
                    ((FlightINTLSubmitFragment) this.host).dismissLoading();
                } else {
                    boolean expressLoading;
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf217c5d2bcdc4259fa700934c8bd3e1",
                            4611686018427387904L, new Class[0], boolean.class)) {
                        expressLoading = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "cf217c5d2bcdc4259fa700934c8bd3e1", new Class[0], boolean.class);
                    } else {
                        // The express guard is true only when price data exists, reimbursement is
                        // checked and the express price request status is Loading. A null
                        // reimbursement value counts as unchecked, and a null status is not
                        // Loading.
                        Boolean reimburseChecked = (Boolean) eventCenter.getData("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class);
                        ExpressPrice.LoadingStatus status = (ExpressPrice.LoadingStatus) eventCenter.getData("REQUEST_GET_EXPRESS_PRICE_STATUS",
                                ExpressPrice.LoadingStatus.class);
                        expressLoading = ((FlightINTLSubmitFragment) this.host).getState().getData() != null && reimburseChecked != null
                                && reimburseChecked.booleanValue() ? ExpressPrice.LoadingStatus.Loading == status : false;
                    }
                    // While the express price refreshes, a toast with the refreshing string
                    // appears and status 513 is reported. Loading is not dismissed, so a later
                    // click can run submitOrder again.
                    if (expressLoading) {
                        FlightINTLSubmitFragment fragment = (FlightINTLSubmitFragment) this.host;
                        if (PatchProxy.isSupport(new Object[0], fragment, FlightINTLSubmitFragment.changeQuickRedirect, false,
                                "675b4c261fb330650f3e6c177f69f50b", 4611686018427387904L, new Class[0], void.class)) {
                            PatchProxy.accessDispatch(new Object[0], fragment, FlightINTLSubmitFragment.changeQuickRedirect, false,
                                    "675b4c261fb330650f3e6c177f69f50b", new Class[0], void.class);
                        } else {
                            DialogUtils.showToast((Context) fragment.getContext(),
                                    (Object) fragment.getString(R.string.trip_iflight_refreshing_express_price), true);
                        }
                        AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 513, null);
                    } else {
                        // The final step, run directly or from the tips dialog. A single call may
                        // open the confirm dialog and also send the second price check.
                        final SubmitCallback callback = new SubmitCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSubmit() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                        "cd228b1868542ce36c93721603aa976c", 4611686018427387904L, new Class[0],
                                        void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                            "cd228b1868542ce36c93721603aa976c", new Class[0], void.class);
                                } else {
                                    // Unless checkedFlag is set, the confirm dialog is opened. Its
                                    // check items are built here unless InternationalSubmitBlock's
                                    // redirect supplies them.
                                    if (!((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().checkedFlag) {
                                        FlightINTLSubmitFragment fragment = (FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host;
                                        InternationalSubmitBlock submitState = ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host)
                                                .getState();
                                        Context ctx = FlightINTLSubmitBlock.this.context;
                                        List checkItems;
                                        // Items are built only when there is a context, at least
                                        // one passenger, submit info and price data. If any of
                                        // these is missing, showSubmitCheckDialog receives null.
                                        if (PatchProxy.isSupport(new Object[]{ctx}, submitState,
                                                InternationalSubmitBlock.changeQuickRedirect, false,
                                                "1f2ac8d5073efdc669652305607901e4", 4611686018427387904L,
                                                new Class[]{Context.class}, List.class)) {
                                            checkItems = (List) PatchProxy.accessDispatch(new Object[]{ctx}, submitState,
                                                    InternationalSubmitBlock.changeQuickRedirect, false,
                                                    "1f2ac8d5073efdc669652305607901e4", new Class[]{Context.class},
                                                    List.class);
                                        } else if (ctx != null && !CollectionUtils.isEmpty(submitState.getPassengers())
                                                && submitState.submitInfo != null && submitState.getData() != null) {
                                            String departCity = submitState.submitInfo.departCity;
                                            String arriveCity = submitState.submitInfo.arriveCity;
                                            int goBack = ((INTLPriceCheckResult) submitState.getData()).isGoBack() ? 1 : 0;
                                            String routeText;
                                            // Route text is the departure city, a dash and the
                                            // arrival city, with a fixed suffix for a return trip.
                                            // For example, departure city A and arrival city B one
                                            // way gives "A-B".
                                            if (PatchProxy.isSupport(new Object[]{departCity, arriveCity, new Byte((byte) goBack),
                                                    new Byte((byte) 0)}, null,
                                                    PassengerInsuranceChecker.changeRedirect, true,
                                                    "8c65f68cf095f5acdcfaa1e076e5dca7", 4611686018427387904L,
                                                    new Class[]{String.class, String.class, boolean.class,
                                                    boolean.class}, String.class)) {
                                                routeText = (String) PatchProxy.accessDispatch(new Object[]{departCity, arriveCity,
                                                        new Byte((byte) goBack), new Byte((byte) 0)}, null,
                                                        PassengerInsuranceChecker.changeRedirect,
                                                        true, "8c65f68cf095f5acdcfaa1e076e5dca7",
                                                        new Class[]{String.class, String.class, boolean.class,
                                                        boolean.class}, String.class);
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                builder.append(departCity).append("-").append(arriveCity);
                                                if (goBack != 0) {
                                                    builder.append("\uff08\u5f80\u8fd4\uff09");
                                                }
                                                routeText = builder.toString();
                                            }
                                            INTLPriceCheckResult forwardResult = (INTLPriceCheckResult) submitState.getData();
                                            String forwardText;
                                            // Forward line, built here unless
                                            // PassengerInsuranceChecker's redirect supplies it.
                                            // For a return trip it holds a label, a colon, then
                                            // date, weekday, time and the departure label
                                            // separated by the two-space string. One way it holds
                                            // only the date and weekday. A null price detail gives
                                            // an empty string.
                                            if (PatchProxy.isSupport(new Object[]{ctx, forwardResult}, null,
                                                    PassengerInsuranceChecker.changeRedirect, true,
                                                    "a90462b5eb37d71f7988a72c6c27e78d", 4611686018427387904L,
                                                    new Class[]{Context.class, INTLPriceCheckResult.class},
                                                    String.class)) {
                                                forwardText = (String) PatchProxy.accessDispatch(new Object[]{ctx, forwardResult}, null,
                                                        PassengerInsuranceChecker.changeRedirect,
                                                        true, "a90462b5eb37d71f7988a72c6c27e78d",
                                                        new Class[]{Context.class, INTLPriceCheckResult.class},
                                                        String.class);
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                INTLPriceDetail priceDetail = forwardResult.getPriceDetail();
                                                if (priceDetail == null) {
                                                    forwardText = "";
                                                } else {
                                                    if (priceDetail.isGoBack()) {
                                                        builder.append(ctx.getResources()
                                                                .getString(R.string.trip_iflight_forward))
                                                                .append(ctx.getString(R.string.trip_iflight_maohao_symbol))
                                                                .append(priceDetail.getForwardFlights().getDepartDate())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(priceDetail.getForwardFlights()
                                                                .getDepartDayOfWeek())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(priceDetail.getForwardFlights().getDepartTime())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(ctx.getString(R.string.trip_iflight_departure_time));
                                                    } else {
                                                        builder.append(priceDetail.getForwardFlights().getDepartDate())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(priceDetail.getForwardFlights()
                                                                .getDepartDayOfWeek());
                                                    }
                                                    forwardText = builder.toString();
                                                }
                                            }
                                            INTLPriceCheckResult backwardResult = (INTLPriceCheckResult) submitState.getData();
                                            String backwardText;
                                            // Backward line, built here unless redirected. For a
                                            // return trip it uses the same layout as the forward
                                            // line but with the backward flights. One way it holds
                                            // the forward departure time and the departure label,
                                            // finishing the one-way forward line.
                                            if (PatchProxy.isSupport(new Object[]{ctx, backwardResult}, null,
                                                    PassengerInsuranceChecker.changeRedirect, true,
                                                    "8e69778e8148af0f9a8c47ad8be0f0c1", 4611686018427387904L,
                                                    new Class[]{Context.class, INTLPriceCheckResult.class},
                                                    String.class)) {
                                                backwardText = (String) PatchProxy.accessDispatch(new Object[]{ctx, backwardResult}, null,
                                                        PassengerInsuranceChecker.changeRedirect,
                                                        true, "8e69778e8148af0f9a8c47ad8be0f0c1",
                                                        new Class[]{Context.class, INTLPriceCheckResult.class},
                                                        String.class);
                                            } else {
                                                StringBuilder builder = new StringBuilder();
                                                INTLPriceDetail priceDetail = backwardResult.getPriceDetail();
                                                if (priceDetail == null) {
                                                    backwardText = "";
                                                } else {
                                                    if (priceDetail.isGoBack()) {
                                                        builder.append(ctx.getResources()
                                                                .getString(R.string.trip_iflight_back))
                                                                .append(ctx.getString(R.string.trip_iflight_maohao_symbol))
                                                                .append(priceDetail.getBackwardFlights().getDepartDate())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(priceDetail.getBackwardFlights()
                                                                .getDepartDayOfWeek())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(priceDetail.getBackwardFlights().getDepartTime())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(ctx.getString(R.string.trip_iflight_departure_time));
                                                    } else {
                                                        // For a one-way price detail only the forward
                                                        // flights are read, so this path does not touch
                                                        // getBackwardFlights.
                                                        builder.append(priceDetail.getForwardFlights().getDepartTime())
                                                                .append(ctx.getString(R.string.trip_iflight_two_space))
                                                                .append(ctx.getString(R.string.trip_iflight_departure_time));
                                                    }
                                                    backwardText = builder.toString();
                                                }
                                            }
                                            // Passenger names are joined by
                                            // PassengerInsuranceChecker from the state's passenger
                                            // list.
                                            String passengerText = PassengerInsuranceChecker.buildPassengerNames(ctx,
                                                    submitState.getPassengers(), true);
                                            // Six items are added in a fixed order: a header
                                            // flagged true, the route, the forward line, the
                                            // backward line, a passenger header flagged true, and
                                            // the passenger names.
                                            checkItems = new ArrayList<>();
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem("\u8bf7\u6838\u5bf9\u673a\u7968\u4fe1\u606f",
                                                    true));
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem(routeText));
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem(forwardText));
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem(backwardText));
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem("\u4e58\u673a\u4eba", true));
                                            checkItems.add(new FlightSubmitCheckBlock.CheckItem(passengerText));
                                        } else {
                                            checkItems = null;
                                        }
                                        fragment.showSubmitCheckDialog(checkItems);
                                    }
                                    // This test is independent of checkedFlag. The second price
                                    // check is sent only when the stored price answer has a
                                    // purchase id and came from the real request. A submit made
                                    // while only the cached answer is stored stops after the
                                    // confirm dialog step.
                                    if (((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().getData() != null
                                            && !TextUtils.isEmpty(((INTLPriceCheckResult) ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host)
                                            .getState().getData()).getPurchaseId())
                                            && ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().getData()).isReal) {
                                        // A repeated click on the fragment view reports 511 and
                                        // sends nothing. Otherwise forwardChecked is cleared
                                        // first, so handleOrderCheckResult must set it again
                                        // before payment can start.
                                        if (FlightINTLSubmitBlock.getButtonTracker(FlightINTLSubmitBlock.this) != null
                                                && FlightINTLSubmitBlock.getButtonTracker(FlightINTLSubmitBlock.this)
                                                .isRepeatClick(((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getView())) {
                                            AnalyticsUtils.report("flight", FlightINTLSubmitBlock.this.context, "INTLSubmitOrderPage", false, 511, null);
                                        } else {
                                            ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().forwardChecked = false;
                                            FlightINTLSubmitBlock.requestSecondCheckPrice(FlightINTLSubmitBlock.this);
                                        }
                                    }
                                }
                            }
                        };
                        // The callback itself may be redirected. The tips dialog comes before
                        // onSubmit only when the price answer is of combined type and
                        // SubmitTipsDialog reports its tips as not yet shown; that path reports
                        // 510 and gives the callback to SubmitTipsActionListener. In every other
                        // case onSubmit runs at once.
                        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "72a4fd92711c74c88f894f12e90b313e",
                                4611686018427387904L, new Class[]{SubmitCallback.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false,
                                    "72a4fd92711c74c88f894f12e90b313e", new Class[]{SubmitCallback.class}, void.class);
                        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                "95df52b4fed259b7f19433ab16c7c580", 4611686018427387904L, new Class[0], boolean.class)
                                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "95df52b4fed259b7f19433ab16c7c580", new Class[0], boolean.class)).booleanValue()
                                : ((FlightINTLSubmitFragment) this.host).getState().getData() != null
                                && ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.host).getState().getData()).isCombineType()
                                && !SubmitTipsDialog.isTipsShown(context)) {
                            AnalyticsUtils.report("flight", context, "INTLSubmitOrderPage", false, 510, null);
                            SubmitTipsDialog.show(((FlightINTLSubmitFragment) this.host).getContext(), null,
                                    new SubmitTipsActionListener(this, callback));
                        } else if (callback != null) {
                            callback.onSubmit();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when every passenger's card number passes
     * PassengerValidator.validateCardNumber. It also returns true at once, without checking, while
     * state.loading is set.
     */
    private boolean checkPassengerCards() {
        boolean valid = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59e759723b15ff36dff3c06c8baff655",
                4611686018427387904L, new Class[0], boolean.class)) {
            valid = (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59e759723b15ff36dff3c06c8baff655",
                    new Class[0], boolean.class);
        } else if (((FlightINTLSubmitFragment) host).getState().loading) {
            valid = true;
        } else {
            // An empty or null passenger list collects nothing and therefore passes.
            ArrayList invalidPassengers = new ArrayList<>();
            List passengers = ((FlightINTLSubmitFragment) host).getState().getPassengers();
            if (!CollectionUtils.isEmpty(((FlightINTLSubmitFragment) host).getState().getPassengers())) {
                for (int i = 0; i < passengers.size(); i++) {
                    if (!TextUtils.isEmpty(PassengerValidator.validateCardNumber(((PlanePassengerData) passengers.get(i))
                            .getCardNum(), ((PlanePassengerData) passengers.get(i)).getCardtype()))) {
                        invalidPassengers.add(passengers.get(i));
                    }
                }
            }
            // Any invalid card tracks a view event and opens a dialog listing those passengers.
            // The dialog is not opened again while a card_num_check fragment exists or when the
            // host is not added. The result is false in every one of these cases.
            if (!CollectionUtils.isEmpty(invalidPassengers)) {
                EventTracker.track("b_3agcskp9", "40000225", "view");
                if (((FlightINTLSubmitFragment) host).getChildFragmentManager().findFragmentByTag("card_num_check") == null
                        && ((FlightINTLSubmitFragment) host).isAdded()) {
                    FlightINTLPassengerNumCheckDialog.newInstance(invalidPassengers)
                            .show(((FlightINTLSubmitFragment) host).getChildFragmentManager(), "card_num_check");
                }
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Sends the cached and the real first price checks together, each with a fresh copy of the
     * same parameters. Each answer, or an error result from createErrorResult, is marked with
     * isReal and published as INTL_FIRST_PRICE_CHECK. Each call keeps its own counter.
     */
    private void requestFirstPriceCheck() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdd76126779d6e10539a29de906b5770",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdd76126779d6e10539a29de906b5770",
                    new Class[0], void.class);
        } else {
            // counts answers of the real price check; once one arrived, the cached answer is ignored
            final int[] realResultCount = {0};
            // This is the cached request; its result and its error are both dropped once a real
            // answer has arrived. If the cached answer comes first and the real one second, both
            // are published and the real one is last. If the real one comes first, only the real
            // one is published. Both requests are observed on the main thread, so the counter is
            // not touched concurrently.
            FlightRetrofit.getInstance(context).getFirstCheckPriceResult(buildPriceCheckParams()).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(((FlightINTLSubmitFragment) this.host).<INTLPriceCheckResult>avoidStateLoss())
                    .subscribe(new rx.functions.Action1<INTLPriceCheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(INTLPriceCheckResult priceCheckResult) {
                    if (PatchProxy.isSupport(new Object[]{priceCheckResult}, this, changeQuickRedirect, false, "42d01b94932e96092636b47fb4c2b238",
                            4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{priceCheckResult}, this, changeQuickRedirect, false,
                                "42d01b94932e96092636b47fb4c2b238", new Class[]{INTLPriceCheckResult.class}, void.class);
                    } else if (realResultCount[0] == 0) {
                        priceCheckResult.isReal = false;
                        // The page's flights are copied onto the cached answer before publishing,
                        // just as for the real one.
                        FlightINTLSubmitBlock.applyFlightsToPrice(FlightINTLSubmitBlock.this, priceCheckResult);
                        FlightINTLSubmitBlock.this.publish("INTL_FIRST_PRICE_CHECK", priceCheckResult);
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5c550a0b896f72747312235510fb7f2a",
                            4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5c550a0b896f72747312235510fb7f2a",
                                new Class[]{Throwable.class}, void.class);
                    } else if (realResultCount[0] == 0) {
                        // A cached error still publishes a result, so subscribers receive an error
                        // answer marked as not real rather than nothing.
                        INTLPriceCheckResult createErrorResult = INTLPriceCheckResult.createErrorResult(FlightINTLSubmitBlock.this.context);
                        createErrorResult.isReal = false;
                        FlightINTLSubmitBlock.this.publish("INTL_FIRST_PRICE_CHECK", createErrorResult);
                    }
                }
            });
            // This is the real request. Its success and its error are published unconditionally
            // and both increment the counter, so the real outcome, even a failure, overrides any
            // later cached answer.
            FlightRetrofit.getInstance(context).getRealFirstCheckPriceResult(buildPriceCheckParams()).subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .compose(((FlightINTLSubmitFragment) this.host).<INTLPriceCheckResult>avoidStateLoss())
                    .subscribe(new rx.functions.Action1<INTLPriceCheckResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(INTLPriceCheckResult priceCheckResult) {
                    if (PatchProxy.isSupport(new Object[]{priceCheckResult}, this, changeQuickRedirect, false, "8de30b7ca17c2eaef735c683f4aded72",
                            4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{priceCheckResult}, this, changeQuickRedirect, false,
                                "8de30b7ca17c2eaef735c683f4aded72", new Class[]{INTLPriceCheckResult.class}, void.class);
                    } else {
                        realResultCount[0]++;
                        priceCheckResult.isReal = true;
                        FlightINTLSubmitBlock.applyFlightsToPrice(FlightINTLSubmitBlock.this, priceCheckResult);
                        FlightINTLSubmitBlock.this.publish("INTL_FIRST_PRICE_CHECK", priceCheckResult);
                    }
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "6b8e8710aa76cdba31e14c637cd0a25d",
                            4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "6b8e8710aa76cdba31e14c637cd0a25d",
                                new Class[]{Throwable.class}, void.class);
                    } else {
                        realResultCount[0]++;
                        INTLPriceCheckResult createErrorResult = INTLPriceCheckResult.createErrorResult(FlightINTLSubmitBlock.this.context);
                        createErrorResult.isReal = true;
                        FlightINTLSubmitBlock.this.publish("INTL_FIRST_PRICE_CHECK", createErrorResult);
                    }
                }
            });
        }
    }

    /**
     * Maps a code and message to a dialog. An empty message does nothing, not even clearing
     * insuranceChecked. -10002 shows a retry dialog with the server message, -10004 a message
     * dialog, -10003 a continue or error dialog, and -10005 an error dialog with a fix button.
     * 90002, -10001 and any unlisted code show the retry dialog with a fixed string.
     */
    public final void handleApiError(String apiCode, String message) {
        if (PatchProxy.isSupport(new Object[]{apiCode, message}, this, changeQuickRedirect, false, "e040da2e53dae5d5f5c332e0d122688b",
                4611686018427387904L, new Class[]{String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{apiCode, message}, this, changeQuickRedirect, false, "e040da2e53dae5d5f5c332e0d122688b",
                    new Class[]{String.class, String.class}, void.class);
        } else if (!TextUtils.isEmpty(message)) {
            ((FlightINTLSubmitFragment) host).getState().insuranceChecked = false;
            // Code 90002 skips every branch and lands on the final retry dialog.
            if (!TextUtils.equals(apiCode, "90002")) {
                if ("-10002".equals(apiCode)) {
                    // -10002 keeps the server's own message in the retry dialog, unlike the
                    // fallback below.
                    showRetryDialog(message);
                    return;
                }
                if ("-10004".equals(apiCode)) {
                    if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "fa94840aa92c37e3c49cfb89aa360cf0",
                            4611686018427387904L, new Class[]{String.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                                "fa94840aa92c37e3c49cfb89aa360cf0", new Class[]{String.class}, void.class);
                        return;
                    }
                    // -10004 shows only the message with an acknowledge button. No listener is
                    // attached and loading is not touched here.
                    DialogUtils.showMessageDialog((Activity) context, "", message, 0,
                            context.getString(R.string.trip_iflight_dialog_bank_check_know), null);
                    return;
                }
                // -10001 also falls through to the final retry dialog.
                if (!"-10001".equals(apiCode)) {
                    if ("-10003".equals(apiCode)) {
                        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "6977bf4691b93f7e07a19e4c8dbfa17e",
                                4611686018427387904L, new Class[]{String.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false,
                                    "6977bf4691b93f7e07a19e4c8dbfa17e", new Class[]{String.class}, void.class);
                            return;
                        }
                        // Once expressChecked is set, the dialog offers a new search and a
                        // resubmit that keeps the loading state. Otherwise it asks whether to continue at
                        // the new price.
                        if (((FlightINTLSubmitFragment) host).getState().expressChecked) {
                            // A research button with ResubmitListener(true) keeps state.loading as
                            // it is when the submit is tried again.
                            showErrorDialog(message, R.string.trip_iflight_dialog_research, new ResubmitListener(true));
                            return;
                        }
                        showContinueDialog(message, new ContinueListener(true));
                        return;
                    }
                    // Resubmit with loading cleared, so the card check runs again.
                    if ("-10005".equals(apiCode)) {
                        showErrorDialog(message, R.string.trip_iflight_dialog_return_fix, new ResubmitListener());
                        return;
                    }
                }
            }
            // This is the fallback for every unmatched code. The server message is replaced by a
            // fixed resource string, and the only button leads back to the flight list.
            showRetryDialog(context.getString(R.string.trip_iflight_info_has_pass_date));
        }
    }

    /**
     * Shows a confirm dialog labelled with the continue-booking string and buttonText.
     * onClickListener and a ContinueListener(false) are passed to DialogUtils in that order;
     * ContinueListener(false) dismisses the dialog and closes loading.
     */
    private void showErrorDialog(String message, @StringRes int buttonText, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{message, new Integer(buttonText), onClickListener}, this, changeQuickRedirect, false,
                "e5cd9453911254bfedf6be3fa29f941e", 4611686018427387904L,
                new Class[]{String.class, int.class, DialogInterface.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message, new Integer(buttonText), onClickListener}, this, changeQuickRedirect, false,
                    "e5cd9453911254bfedf6be3fa29f941e",
                    new Class[]{String.class, int.class, DialogInterface.OnClickListener.class}, void.class);
        } else {
            DialogUtils.showConfirmDialog((Activity) context, "", message, 0, false, context.getString(R.string.trip_iflight_dialog_continue_booking),
                    context.getString(buttonText), onClickListener, new ContinueListener(false));
        }
    }

    /**
     * Shows a dialog with only the research label and a ResearchListener() that returns to the
     * list without tracking. The second label and listener are null.
     */
    private void showRetryDialog(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "9aff5130f931f9bed02cd754f78cc0d1",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "9aff5130f931f9bed02cd754f78cc0d1",
                    new Class[]{String.class}, void.class);
        } else {
            DialogUtils.showConfirmDialog((Activity) context, "", message, 0, false, context.getString(R.string.trip_iflight_dialog_research),
                    null, new ResearchListener(), null);
        }
    }

    /**
     * Shows a dialog with the continue-booking and research labels. The given listener comes
     * first, then ResearchListener(1), which returns to the list and also tracks the click.
     */
    private void showContinueDialog(String message, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{message, onClickListener}, this, changeQuickRedirect, false, "df6c394af8f5412bbf7a9c3dc4b62a29",
                4611686018427387904L, new Class[]{String.class, DialogInterface.OnClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{message, onClickListener}, this, changeQuickRedirect, false, "df6c394af8f5412bbf7a9c3dc4b62a29",
                    new Class[]{String.class, DialogInterface.OnClickListener.class}, void.class);
        } else {
            DialogUtils.showConfirmDialog((Activity) context, "", message, 0, false, context.getString(R.string.trip_iflight_dialog_continue_booking),
                    context.getString(R.string.trip_iflight_dialog_research), onClickListener, new ResearchListener(1));
        }
    }

    /**
     * Serializes the first price check request from the submit info with Gson. backwardDate is
     * added only for a round trip, siteNo only when non-empty, and goSiteInfos and backSiteInfos
     * only for non-empty lists. loginMode, account and combineType are sent as strings.
     */
    public final String buildPriceCheckParams() {
        String params;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "942052b45171d366f44d6fbbfb31c678",
                4611686018427387904L, new Class[0], String.class)) {
            params = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "942052b45171d366f44d6fbbfb31c678",
                    new Class[0], String.class);
        } else {
            Map hashMap = new HashMap<>();
            hashMap.put("departCode", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.departCode);
            hashMap.put("arriveCode", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.arriveCode);
            hashMap.put("forwardDate", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.forwardDate);
            if (((FlightINTLSubmitFragment) this.host).getState().submitInfo.roundTrip) {
                hashMap.put("backwardDate", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.backwardDate);
            }
            hashMap.put("priceId", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.priceId);
            if (!TextUtils.isEmpty(((FlightINTLSubmitFragment) this.host).getState().submitInfo.siteNo)) {
                hashMap.put("siteNo", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.siteNo);
            }
            // tripType is "2" for a round trip and "1" otherwise, matching buildSubmitJson.
            hashMap.put("tripType", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.roundTrip ? "2" : "1");
            hashMap.put("loginMode", Integer.toString(((FlightINTLSubmitFragment) this.host).getState().submitInfo.loginMode));
            hashMap.put("account", String.valueOf(FlightErrorUtils.getAccount(this.context)));
            hashMap.put("combineType", String.valueOf(((FlightINTLSubmitFragment) this.host).getState().submitInfo.combineType));
            if (!CollectionUtils.isEmpty(((FlightINTLSubmitFragment) this.host).getState().submitInfo.siteInfos)) {
                hashMap.put("goSiteInfos", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.siteInfos);
            }
            if (!CollectionUtils.isEmpty(((FlightINTLSubmitFragment) this.host).getState().submitInfo.otherSiteInfos)) {
                hashMap.put("backSiteInfos", ((FlightINTLSubmitFragment) this.host).getState().submitInfo.otherSiteInfos);
            }
            // A new Gson builds the string on each call; requestFirstPriceCheck calls this once
            // per request.
            params = new Gson().toJson(hashMap);
        }
        return params;
    }

    /**
     * Reloads the page's data: both first price checks are sent again and a coupon request is
     * posted under COUPON_CARDS_REQ through RequestEventHelper. The coupon request here does not
     * go through sendCouponRequest and its bundle.
     */
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83eed4c0f1015898b8691b3610612791",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83eed4c0f1015898b8691b3610612791",
                    new Class[0], void.class);
        } else {
            requestFirstPriceCheck();
            RequestEventHelper.postRequestEvent(getEventCenter(), "COUPON_CARDS_REQ");
        }
    }

    /**
     * Resubmit button. Unless keepCheckMode is set, state.loading is cleared before
     * submitOrder runs again.
     */
    public final class ResubmitListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean keepCheckMode;

        /**
         * Used for code -10005, so the resubmit clears state.loading and the card check runs
         * again.
         */
        public ResubmitListener() {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "2ddd2b44d3c8d689b56c84bc08004692",
                    6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "2ddd2b44d3c8d689b56c84bc08004692",
                        new Class[]{FlightINTLSubmitBlock.class}, void.class);
            } else {
                keepCheckMode = false;
            }
        }

        /**
         * Sets keepCheckMode to true. handleApiError uses it for -10003 while expressChecked is
         * set.
         */
        public ResubmitListener(boolean keep) {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this, new Byte((byte) 1)}, this, changeQuickRedirect, false,
                    "17c3bea8bf8a96976b581fa1b22d48cc", 6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class, boolean.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this, new Byte((byte) 1)}, this, changeQuickRedirect, false,
                        "17c3bea8bf8a96976b581fa1b22d48cc", new Class[]{FlightINTLSubmitBlock.class, boolean.class}, void.class);
            } else {
                keepCheckMode = false;
                keepCheckMode = true;
            }
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                    "74a0ba7edf1d89bb7e5a5e4d2217c587", 4611686018427387904L,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                        "74a0ba7edf1d89bb7e5a5e4d2217c587", new Class[]{DialogInterface.class, int.class}, void.class);
            } else if (FlightINTLSubmitBlock.this.host != null) {
                // A null host ignores the click. Otherwise the optional reset happens before
                // submitOrder, which reads state.loading in checkPassengerCards.
                if (!keepCheckMode) {
                    ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().loading = false;
                }
                FlightINTLSubmitBlock.this.submitOrder();
            }
        }
    }

    /**
     * The continue button shown when an order check succeeded with code -10003 and a message.
     */
    public final class ReconfirmListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReconfirmListener() {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "a15213a7484fa9162a79a43320e56381",
                    6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "a15213a7484fa9162a79a43320e56381",
                        new Class[]{FlightINTLSubmitBlock.class}, void.class);
            }
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                    "b3664bf7bb98f3eecdfac8cf132d8f29", 4611686018427387904L,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                        "b3664bf7bb98f3eecdfac8cf132d8f29", new Class[]{DialogInterface.class, int.class}, void.class);
            } else {
                // Tracks the click with the event id and page texts as they stand. Payment then
                // starts with the orderCheckResult stored by handleOrderCheckResult, with no
                // further price check.
                EventTracker.track("b_4KsaM", "\u63d0\u4ea4\u8ba2\u5355\u9875-\u56fd\u9645\u673a\u7968",
                        "\u53d8\u4ef7\u70b9\u7ee7\u7eed\u9884\u5b9a\uff08\u65b0\uff09_click");
                ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host)
                        .startPayment(((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).getState().orderCheckResult);
            }
        }
    }

    /**
     * Continue-booking button after a price change; continueBooking chooses between resubmitting
     * and cancelling.
     */
    public final class ContinueListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean continueBooking;

        public ContinueListener(boolean continueBooking) {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this, new Byte(continueBooking ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false,
                    "b3cc43ee525aa0994ef781531bfd91f3", 6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class, boolean.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this, new Byte(continueBooking ? (byte) 1 : (byte) 0)}, this,
                        changeQuickRedirect, false,
                        "b3cc43ee525aa0994ef781531bfd91f3", new Class[]{FlightINTLSubmitBlock.class, boolean.class}, void.class);
            } else {
                this.continueBooking = false;
                this.continueBooking = continueBooking;
            }
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                    "cb64eb4400eb236e796303297341d6cf", 4611686018427387904L,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                        "cb64eb4400eb236e796303297341d6cf", new Class[]{DialogInterface.class, int.class}, void.class);
            } else if (continueBooking) {
                // Resubmits only while the fragment is still loading; otherwise the dialog just
                // closes. The click is tracked in both cases.
                if (FlightINTLSubmitBlock.this.host != null && ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).isLoading()) {
                    FlightINTLSubmitBlock.this.submitOrder();
                } else {
                    dialogInterface.dismiss();
                }
                EventTracker.track("b_4KsaM", "\u63d0\u4ea4\u8ba2\u5355\u9875-\u56fd\u9645\u673a\u7968",
                        "\u53d8\u4ef7\u70b9\u7ee7\u7eed\u9884\u5b9a\uff08\u65b0\uff09_click");
            } else {
                // The cancel path, used by showErrorDialog: the dialog closes and a running
                // loading state is dismissed, so no submit continues.
                dialogInterface.dismiss();
                if (FlightINTLSubmitBlock.this.host != null && ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).isLoading()) {
                    ((FlightINTLSubmitFragment) FlightINTLSubmitBlock.this.host).dismissLoading();
                }
            }
        }
    }

    /**
     * Returns to the flight list: the dialog closes first, then goToFlightList relaunches the
     * list.
     */
    public final class ResearchListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int trackMode;

        public ResearchListener() {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "8ce71a5321f1a7964476c58b2275826d",
                    6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this}, this, changeQuickRedirect, false, "8ce71a5321f1a7964476c58b2275826d",
                        new Class[]{FlightINTLSubmitBlock.class}, void.class);
            } else {
                trackMode = 0;
            }
        }

        /**
         * Sets trackMode to 1. showContinueDialog uses this form so its research click is tracked.
         */
        public ResearchListener(int mode) {
            if (PatchProxy.isSupport(new Object[]{FlightINTLSubmitBlock.this, new Integer(1)}, this, changeQuickRedirect, false,
                    "b597864bb97b19f092407ab87df9e706", 6917529027641081856L, new Class[]{FlightINTLSubmitBlock.class, int.class},
                    void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightINTLSubmitBlock.this, new Integer(1)}, this, changeQuickRedirect, false,
                        "b597864bb97b19f092407ab87df9e706", new Class[]{FlightINTLSubmitBlock.class, int.class}, void.class);
            } else {
                trackMode = 0;
                trackMode = 1;
            }
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                    "9afe46c7b2b88ff7938868e75510a58a", 4611686018427387904L,
                    new Class[]{DialogInterface.class, int.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false,
                        "9afe46c7b2b88ff7938868e75510a58a", new Class[]{DialogInterface.class, int.class}, void.class);
            } else {
                dialogInterface.dismiss();
                FlightINTLSubmitBlock.goToFlightList(FlightINTLSubmitBlock.this);
                // Only trackMode 1 sends the tracking event; the retry dialog's listener uses 0
                // and sends nothing.
                if (trackMode == 1) {
                    EventTracker.track("b_2A0Ga", "\u63d0\u4ea4\u8ba2\u5355\u9875-\u56fd\u9645\u673a\u7968",
                            "\u63d0\u793a\u53d8\u4ef7\u70b9\u51fb\u91cd\u65b0\u641c\u7d22\uff08\u65b0\uff09_click");
                }
            }
        }
    }

    /**
     * The final submit step as an object, so submitOrder can run it at once or hand it to
     * SubmitTipsActionListener together with the block.
     */
    interface SubmitCallback {
        void onSubmit();
    }
}
