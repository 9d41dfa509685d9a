/*
 * Presents address, express-price and invoice state on an IntlAddressView, whose presenter (a
 * FlightAddressInvoiceBlock) holds the shared fields that the handlers here read and write. The
 * constructor builds the view and an address listener. attach binds the presenter to the event bus
 * and then subscribes, which creates the ExpressPriceBlock sub-block that the address handler
 * later uses. A chosen address flows as ADDRESS_CHANGED_EVENT into refreshPriceInfo, which posts a
 * Loading status and a price request. The reply arrives as REQUEST_GET_EXPRESS_PRICE, is stored
 * and redrawn, and is followed by a Completed status. Subclasses supply buildNoticeList, whose
 * result becomes invoiceTypes.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperEventSource;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.ExpressPriceBlock;
import com.meituan.android.intl.flight.business.submit.SubmitInfo;
import com.meituan.android.intl.flight.business.submit.event.InsuranceEventHolder;
import com.meituan.android.intl.flight.business.submit.event.RequestEventHelper;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceFlag;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.address.AddressConfigBean;
import com.meituan.hotel.android.compat.address.AddressListener;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * combine address invoice block with state FlightAddressInvoiceBlock
 * this is a Presenter
 */
public abstract class ReimbursementBlock extends RipperBlock<IntlAddressView> {
    
    /**
     * Redirect handle for this class's own PatchProxy checks; each anonymous handler below
     * declares a separate one.
     */
    public static ChangeQuickRedirect quickRedirect;
    
    /**
     * Receives an address together with its config; the constructor stores the given instance in
     * addressCallback.
     */
    public interface AddressCallback {
        void onAddressSelected(AddressBean addressBean, AddressConfigBean addressConfigBean);
    }

    AddressCallback addressCallback;

    /**
     * Built in the constructor; it turns address-list loads and address operations into
     * ADDRESS_CHANGED_EVENT posts.
     */
    AddressListener addressListener;

    /**
     * Created in subscribeEvents, so it stays null until attach has run; the ADDRESS_CHANGED_EVENT
     * handler calls setFlightTime on it.
     */
    protected ExpressPriceBlock expressPriceRequest;

    public ReimbursementBlock(final Context context, final SubmitInfo submitInfo, final AddressCallback addressCallback) {
        super(context);

        // When PatchProxy takes the constructor, the listener, callback and view are not set up
        // here.
        if (PatchProxy.isSupport(new Object[]{context, submitInfo, addressCallback}, this, quickRedirect, false, "f1a88111bb60c824c0845290f414b30f", 6917529027641081856L, new Class[]{Context.class, SubmitInfo.class, AddressCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, submitInfo, addressCallback}, this, quickRedirect, false, "f1a88111bb60c824c0845290f414b30f", new Class[]{Context.class, SubmitInfo.class, AddressCallback.class}, Void.TYPE);
        } else {

            this.addressListener = new AddressListener() {

                public static ChangeQuickRedirect quickRedirect;

                /**
                 * 账号下已存在的用户地址的回调
                 */
                @Override
                public final void onAddressListLoaded(final List<AddressBean> addressBeanList) {

                    if (PatchProxy.isSupport(new Object[]{addressBeanList}, this, quickRedirect, false, "624e1d741a040d191d2b904aff1c9f47", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{addressBeanList}, this, quickRedirect, false, "624e1d741a040d191d2b904aff1c9f47", new Class[]{List.class}, Void.TYPE);
                        return;
                    }

                    // An empty or null list leaves hasAddress as it was and posts nothing.
                    final boolean hasAddress = !CollectionUtils.isEmpty(addressBeanList);

                    if (hasAddress) {
                        ((IntlAddressView) ReimbursementBlock.this.view).getPresenter().hasAddress = true;

                        // Only the first address is used. It is posted only when both it and its
                        // getAddress() are non-null, so hasAddress can be true while no address is
                        // selected.
                        final AddressBean addressBean = addressBeanList.get(0);
                        if (addressBean != null && addressBean.getAddress() != null) {
                            //send event
                            ReimbursementBlock.this.postEvent("ADDRESS_CHANGED_EVENT", addressBean);
                        }
                    }
                }

                /**
                 * 已存在的用户地址发生改变的回调
                 */
                @Override
                public final void onAddressOperated(final AddressBean addressBean, final int operateType) {

                    if (PatchProxy.isSupport(new Object[]{addressBean, Integer.valueOf(operateType)}, this, quickRedirect, false, "296e1639e60c8dd65c2f9d217bf86044", 4611686018427387904L, new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{addressBean, Integer.valueOf(operateType)}, this, quickRedirect, false, "296e1639e60c8dd65c2f9d217bf86044", new Class[]{AddressBean.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }

                    // Continues only when operateType is 1 and the operated address has the same
                    // id as the presenter's selected addressBean; any other operation or address
                    // is ignored. The null posted below reaches the ADDRESS_CHANGED_EVENT handler,
                    // which clears addressBean and so requests no price.
                    if (operateType != 1 || ((IntlAddressView) ReimbursementBlock.this.view).getPresenter().addressBean == null || ((IntlAddressView) ReimbursementBlock.this.view).getPresenter().addressBean.getId() != addressBean.getId()) {
                        return;
                    }

                    //当前被选中的地址删掉了
                    ReimbursementBlock.this.postEvent("ADDRESS_CHANGED_EVENT", (Object) null);
                }
            };

            this.addressCallback = addressCallback;
            // The block back-reference and submitParams are set on the new view's presenter, which
            // every handler here reaches through getPresenter(); onReimburseCheckedChanged later
            // reads submitParams for tracking.
            this.view = new IntlAddressView(context);
            ((IntlAddressView) this.view).block = this;
            ((IntlAddressView) this.view).getPresenter().submitParams = submitInfo;
        }
    }

    /**
     * super.attach runs first. The presenter is then bound to this block's event bus, and only
     * after that does subscribeEvents create expressPriceRequest and register the handlers.
     */
    @Override
    public final void attach(final RipperEventSource ripperEventSource) {
        if (PatchProxy.isSupport(new Object[]{ripperEventSource}, this, quickRedirect, false, "d5617b496a48d0cb528c557812d711f1", 4611686018427387904L, new Class[]{RipperEventSource.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperEventSource}, this, quickRedirect, false, "d5617b496a48d0cb528c557812d711f1", new Class[]{RipperEventSource.class}, Void.TYPE);
        } else {

            super.attach(ripperEventSource);
            ((IntlAddressView) this.view).getPresenter().onBind(this.getEventBus());

            this.subscribeEvents();
        }
    }

    /**
     * subscribe to events
     */
    public void subscribeEvents() {

        // If PatchProxy takes this call, no sub-block is created and no handler is subscribed, so
        // expressPriceRequest stays null.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a28fdb7a24f1c3fe1062ab9e1915763b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a28fdb7a24f1c3fe1062ab9e1915763b", new Class[0], Void.TYPE);
            return;
        }

        // init express price request block
        this.expressPriceRequest = new ExpressPriceBlock("REQUEST_GET_EXPRESS_PRICE", this.context, this.container);
        // The sub-block is built with the same REQUEST_GET_EXPRESS_PRICE key that
        // requestExpressPrice posts and that the price handler below subscribes to.
        this.addSubBlock(this.expressPriceRequest);

        /*
         *+++++++++++++++++++++++++++++++++++++++++++
         * 订阅地址的变化
         *+++++++++++++++++++++++++++++++++++++++++++
         */

        //成功获取配送价格
        this.subscribeEvent("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class, new Action1<ExpressPrice>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void call(final ExpressPrice expressPrice) {

                if (PatchProxy.isSupport(new Object[]{expressPrice}, this, quickRedirect, false, "168135b74a2398bb435465c56bbdbdc7", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{expressPrice}, this, quickRedirect, false, "168135b74a2398bb435465c56bbdbdc7", new Class[]{ExpressPrice.class}, Void.TYPE);
                    return;
                }

                // A null price or a missing context leaves the stored price unchanged and skips
                // the redraw.
                if (ReimbursementBlock.this.context != null && expressPrice != null) {
                    ((IntlAddressView) view).getPresenter().expressPrice = expressPrice;
                    ((IntlAddressView) view).getPresenter().notifyUpdate(65535);
                }

                // Completed is posted even when nothing was stored, so each result event closes
                // the Loading status that requestExpressPrice posted.
                ReimbursementBlock.this.postEvent("REQUEST_GET_EXPRESS_PRICE_STATUS", ExpressPrice.LoadingStatus.Completed);
            }
        });

        //地址变化了
        this.subscribeEvent("ADDRESS_CHANGED_EVENT", AddressBean.class, new Action1<AddressBean>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void call(final AddressBean addressBean) {

                if (PatchProxy.isSupport(new Object[]{addressBean}, this, quickRedirect, false, "a4d09c5c70196b3c0b3967bc9733b108", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{addressBean}, this, quickRedirect, false, "a4d09c5c70196b3c0b3967bc9733b108", new Class[]{AddressBean.class}, Void.TYPE);
                    return;
                }

                // A null bean clears the selection without changing the region, and hasAddress
                // becomes true either way. The district (the request's region code) is set before
                // refreshPriceInfo, which requests a price only when addressBean is non-null.
                if (addressBean != null) {
                    ((IntlAddressView) view).getPresenter().addressBean = addressBean;
                    ReimbursementBlock.this.expressPriceRequest.setFlightTime(addressBean.getDistrict());
                } else {
                    ((IntlAddressView) view).getPresenter().addressBean = null;
                }
                ((IntlAddressView) view).getPresenter().hasAddress = true;

                // The redraw follows refreshPriceInfo, so invoiceTypes and noExpressNeeded are
                // already recomputed when the view updates.
                ReimbursementBlock.this.refreshPriceInfo();
                ((IntlAddressView) view).getPresenter().notifyUpdate(65535);
            }
        });

        /*
         *+++++++++++++++++++++++++++++++++++++++++++
         * 订阅保险的变化
         *+++++++++++++++++++++++++++++++++++++++++++
         */

        //保险变化了
        this.subscribeEvent("INSURANCE_CHANGED_EVENT", InsuranceEventHolder.class, new Action1<InsuranceEventHolder>() {

            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void call(final InsuranceEventHolder insuranceEventHolder) {
                if (PatchProxy.isSupport(new Object[]{insuranceEventHolder}, this, quickRedirect, false, "94806221a17afd8ac2f1317224a29dbc", 4611686018427387904L, new Class[]{InsuranceEventHolder.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{insuranceEventHolder}, this, quickRedirect, false, "94806221a17afd8ac2f1317224a29dbc", new Class[]{InsuranceEventHolder.class}, Void.TYPE);
                } else {


                    // Handles insurance changes: it recomputes autoExpress, then invoiceTypes and
                    // noExpressNeeded from it, then redraws.
                    final FlightAddressInvoiceBlock presenter = ((IntlAddressView) view).getPresenter();

                    // 任一保险被选中即视为有保险
                    boolean hasInsurance = false;
                    // When PatchProxy supports the holder's own redirect, the answer comes from
                    // accessDispatch and the loop is skipped.
                    if (PatchProxy.isSupport(new Object[0], insuranceEventHolder, InsuranceEventHolder.changeQuickRedirect, false, "419428c5ff0cb4133b874ac9f957b1a7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                        hasInsurance = (Boolean) PatchProxy.accessDispatch(new Object[0], insuranceEventHolder, InsuranceEventHolder.changeQuickRedirect, false, "419428c5ff0cb4133b874ac9f957b1a7", new Class[0], Boolean.TYPE);
                    } else if (insuranceEventHolder.insuranceItems != null) {
                        // Stops at the first selected flag: for flags [unselected, selected,
                        // unselected], hasInsurance becomes true on the second. A null list, or a
                        // list with no selected flag, leaves it false.
                        for (final InsuranceFlag insuranceFlag : insuranceEventHolder.insuranceItems) {
                            if (insuranceFlag.selected) {
                                hasInsurance = true;
                                break;
                            }
                        }
                    }
                    // autoExpress must be stored before checkReimbursable runs, because a true
                    // autoExpress makes that check return false.
                    presenter.autoExpress = hasInsurance;

                /*
                 * 根据当前的保险，重新推算发票类型
                 */
                    presenter.invoiceTypes = ReimbursementBlock.this.buildNoticeList(((IntlAddressView) ReimbursementBlock.this.view).getPresenter());
                    // While any insurance is selected this is false, whatever the invoiceType is.
                    presenter.noExpressNeeded = checkReimbursable(((IntlAddressView) ReimbursementBlock.this.view).getPresenter());

                    presenter.notifyUpdate(65535);
                }
            }
        });

        /*
         *+++++++++++++++++++++++++++++++++++++++++++++++
         * 订阅发票是否报销的变化事件和其它发票数据的变化事件
         *+++++++++++++++++++++++++++++++++++++++++++++++
         */

        //是否报销的状态变化
        this.subscribeEvent("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new Action1<Boolean>() {

            public static ChangeQuickRedirect quickRedirect;

            // Stores the posted flag as priceInitialized and redraws. onReimburseCheckedChanged
            // posts the negation of its argument, so a call with false stores true here.
            @Override
            public void call(final Boolean reimburse) {
                if (PatchProxy.isSupport(new Object[]{reimburse}, this, quickRedirect, false, "5e06000c7079dfe5f9ed2bc043a8405a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reimburse}, this, quickRedirect, false, "5e06000c7079dfe5f9ed2bc043a8405a", new Class[]{Boolean.class}, Void.TYPE);
                } else {

                    ((IntlAddressView) view).getPresenter().priceInitialized = reimburse;
                    ((IntlAddressView) view).getPresenter().notifyUpdate(65535);
                }
            }
        });

        //发票其它数据的变化
        this.subscribeEvent("REIMBURSE_DATA_CHANGED_EVENT", Reimbursement.class, new Action1<Reimbursement>() {

            public static ChangeQuickRedirect quickRedirect;

            // Stores the object without redrawing. When it was posted by a setReimburse* method,
            // this reassigns the same presenter reimbursement reference that was just changed.
            @Override
            public void call(final Reimbursement reimbursement) {

                if (PatchProxy.isSupport(new Object[]{reimbursement}, this, quickRedirect, false, "29ff517503d3296c3819af7078d36d09", 4611686018427387904L, new Class[]{Reimbursement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{reimbursement}, this, quickRedirect, false, "29ff517503d3296c3819af7078d36d09", new Class[]{Reimbursement.class}, Void.TYPE);
                    return;
                }

                ((IntlAddressView) view).getPresenter().reimbursement = reimbursement;
            }
        });

        //登录成功
        this.subscribeEvent("LOGIN_SUCCESS", Boolean.class, new Action1<Boolean>() {

            public static ChangeQuickRedirect quickRedirect;

            // A login event carrying true resets hasAddress to false and changes nothing else
            // here; false is ignored.
            @Override
            public void call(final Boolean isLogin) {
                if (PatchProxy.isSupport(new Object[]{isLogin}, this, quickRedirect, false, "8af02f0fab1090fe624549b168060d6d", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{isLogin}, this, quickRedirect, false, "8af02f0fab1090fe624549b168060d6d", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                if (isLogin) {
                    ((IntlAddressView) ReimbursementBlock.this.view).getPresenter().hasAddress = false;
                }
            }
        });
    }

    /**
     * Recomputes invoiceTypes, then noExpressNeeded from the current autoExpress and data. A price
     * request and name filling happen only while an address is selected.
     */
    public void refreshPriceInfo() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2fe3d332b1d21e4a1dd5d4a8c997ae58", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2fe3d332b1d21e4a1dd5d4a8c997ae58", new Class[0], Void.TYPE);
            return;
        }

        ((IntlAddressView) this.view).getPresenter().invoiceTypes = this.buildNoticeList(((IntlAddressView) this.view).getPresenter());
        ((IntlAddressView) this.view).getPresenter().noExpressNeeded = checkReimbursable(((IntlAddressView) this.view).getPresenter());

        if (((IntlAddressView) this.view).getPresenter().addressBean != null) {
            this.requestExpressPrice();
            // Names are filled after the request event is posted, on the same addressBean object
            // the presenter holds.
            FlightCommonUtils.fillAddressNames(this.context, ((IntlAddressView) this.view).getPresenter().addressBean);
        }
    }

    /**
     * Posts Loading before the request event, so the status is set before any Completed that the
     * price reply leads to in the REQUEST_GET_EXPRESS_PRICE handler.
     */
    public final void requestExpressPrice() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1909f2297cfae8d1eb78199c6799dc43", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1909f2297cfae8d1eb78199c6799dc43", new Class[0], Void.TYPE);
            return;
        }

        this.postEvent("REQUEST_GET_EXPRESS_PRICE_STATUS", ExpressPrice.LoadingStatus.Loading);
        //send request price information
        RequestEventHelper.postRequestEvent(this.getEventBus(), "REQUEST_GET_EXPRESS_PRICE");
    }

    /**
     * fire reimbursement change event
     */
    public void onReimburseCheckedChanged(final boolean reimburse) {

        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(reimburse ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "5cb30cd14c84cbf0cf6364a177aeeed8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(reimburse ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "5cb30cd14c84cbf0cf6364a177aeeed8", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Tracks only when reimburse is false, submitParams is non-null and tracking is not
        // disabled; the label and value come from submitParams.
        if (!reimburse && ((IntlAddressView) this.view).getPresenter().submitParams != null && !((IntlAddressView) this.view).getPresenter().submitParams.trackingDisabled) {
            EventTracker.track(this.context.getResources().getString(R.string.trip_iflight_cid_submit_order),
                    this.context.getResources().getString(R.string.trip_iflight_act_click_need_reimbursement),
                    ((IntlAddressView) this.view).getPresenter().submitParams.trackLabel,
                    ((IntlAddressView) this.view).getPresenter().submitParams.trackValue);
        }

        // Posts the negated flag: true posts false and false posts true. With no event bus nothing
        // is posted, but the tracking above has already run.
        if (this.getEventBus() != null) {
            this.postEvent("REIMBURSE_CHECKED_CHANGED_EVENT", !reimburse);
        }
    }

    /**
     * Returns true only when data is present, autoExpress is false and invoiceType is 0. For
     * example, data with invoiceType 0 and autoExpress true gives false, and null data gives
     * false. getData() is cast to ReimbursementData.
     */
    public boolean checkReimbursable(final FlightAddressInvoiceBlock addressBlock) {

        if (PatchProxy.isSupport(new Object[]{addressBlock}, this, quickRedirect, false, "bc902590dd87a2612ccff4ec6e0bef56", 4611686018427387904L, new Class[]{FlightAddressInvoiceBlock.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{addressBlock}, this, quickRedirect, false, "bc902590dd87a2612ccff4ec6e0bef56", new Class[]{FlightAddressInvoiceBlock.class}, Boolean.TYPE);
        }

        if (addressBlock.getData() == null
                || addressBlock.autoExpress
                || ((ReimbursementData) addressBlock.getData()).invoiceType != 0) {
            return false;
        }
        return true;
    }

    /**
     * Changes the presenter's reimbursement in place and posts that same object. With no
     * reimbursement nothing changes and no event is posted. setReimburseTitle and
     * setReimburseTaxNumber below follow the same pattern.
     */
    public final void setReimburseType(final String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, quickRedirect, false, "c713d194c9b7ebdfd61ac4431db7f8d6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, quickRedirect, false, "c713d194c9b7ebdfd61ac4431db7f8d6", new Class[]{String.class}, Void.TYPE);
        } else if (((IntlAddressView) this.view).getPresenter().reimbursement != null) {
            ((IntlAddressView) this.view).getPresenter().reimbursement.setType(type);
            this.postEvent("REIMBURSE_DATA_CHANGED_EVENT", ((IntlAddressView) this.view).getPresenter().reimbursement);
        }
    }

    public final void setReimburseTitle(final String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, quickRedirect, false, "316ecb20cf9b70cbb02a566b19f2f8e1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, quickRedirect, false, "316ecb20cf9b70cbb02a566b19f2f8e1", new Class[]{String.class}, Void.TYPE);
        } else if (((IntlAddressView) this.view).getPresenter().reimbursement != null) {
            ((IntlAddressView) this.view).getPresenter().reimbursement.setTitle(title);
            this.postEvent("REIMBURSE_DATA_CHANGED_EVENT", ((IntlAddressView) this.view).getPresenter().reimbursement);
        }
    }

    public final void setReimburseTaxNumber(final String taxNumber) {
        if (PatchProxy.isSupport(new Object[]{taxNumber}, this, quickRedirect, false, "50f46c92ea5f93989fc7b9ba6c11c294", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{taxNumber}, this, quickRedirect, false, "50f46c92ea5f93989fc7b9ba6c11c294", new Class[]{String.class}, Void.TYPE);
        } else if (((IntlAddressView) this.view).getPresenter().reimbursement != null) {
            ((IntlAddressView) this.view).getPresenter().reimbursement.setTaxNumber(taxNumber);
            this.postEvent("REIMBURSE_DATA_CHANGED_EVENT", ((IntlAddressView) this.view).getPresenter().reimbursement);
        }
    }

    /**
     * Called on every insurance change and every refreshPriceInfo. The result becomes invoiceTypes
     * and is always computed before noExpressNeeded.
     */
    public abstract List<String> buildNoticeList(final FlightAddressInvoiceBlock addressBlock);
}
