/*
 * Drives the content area of the OTA change dialog through events on the shared ripper bus. Page
 * data creates an OtaDialogPresenter bound to OTA_REQUEST_KEY, shows loading and consumes that
 * key. The OTA_REQUEST_KEY result either stores the go/back bean in the content state of
 * OtaDialogBlock2 and dispatches code 20, or hides loading and reports the failure. Tab events
 * become dispatch codes 23 and 24. A retry, posted by handleAction while the content state is 30,
 * repeats the request with the same presenter. OtaDialogBlock2 holds all view state and gets a
 * reference back to this block.
 */
package com.meituan.android.intl.flight.business.ota.dialog.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.intl.flight.business.ota.dialog.OtaDialogPresenter;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaDialogBlock extends RipperBlock<OtaDialogBlock2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until page data arrives; the retry handler checks it, so a retry before any page data
     * does nothing.
     */
    public OtaDialogPresenter otaDialog;

    /**
     * True only for api code 90002, the one code that makes the result handler close the activity.
     */
    public static boolean isCodeInvalid(OtaDialogBlock otaDialogBlock, int apiCode) {
        return apiCode == 90002;
    }

    public OtaDialogBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "",
                    new Class[]{Context.class}, void.class);
            return;
        }
        // The content block is created here and given this block as ownerBlock; every later access
        // casts contentBlock back to OtaDialogBlock2.
        this.contentBlock = new OtaDialogBlock2(context);
        ((OtaDialogBlock2) this.contentBlock).ownerBlock = this;
    }

    @Override
    public final void onAttach(Block parentBlock) {
        if (PatchProxy.isSupport(new Object[]{parentBlock}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{Block.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parentBlock}, this, changeQuickRedirect, false, "",
                    new Class[]{Block.class}, void.class);
            return;
        }
        super.onAttach(parentBlock);
        // Registers all of this block's event handlers once the block is attached; parentBlock is
        // captured here for the presenter built from page data.
        subscribe("OTA_INTL_INIT_PAGE_DATA", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object pageData) {
                if (PatchProxy.isSupport(new Object[]{pageData}, this, changeQuickRedirect, false, "",
                        4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{pageData}, this, changeQuickRedirect, false, "",
                            new Class[]{Object.class}, void.class);
                } else if (pageData instanceof INTLOtaDialogBean) {
                    // The presenter reports on OTA_REQUEST_KEY, the same key this block and the
                    // fragment observe. Attaching it, dispatching loading (21) and then consuming
                    // the key is the sequence the retry handler repeats.
                    OtaDialogBlock.this.otaDialog = new OtaDialogPresenter(OtaDialogBlock.this.context, "OTA_REQUEST_KEY", parentBlock, (INTLOtaDialogBean) pageData);
                    OtaDialogBlock.this.attachPresenter(OtaDialogBlock.this.otaDialog);
                    OtaDialogBlock.this.showLoading();
                    OtaDialogBlock.this.getEventBus().consume("OTA_REQUEST_KEY");
                }
            }
        });
        subscribe("OTA_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "",
                        4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "",
                            new Class[]{Object.class}, void.class);
                } else if (result instanceof INTLOtaDetailGoBackBean) {
                    // A result counts as loaded only when it is OK and its forward list is
                    // non-null. The bean then goes into the content state, position resets to 0
                    // and code 20 is dispatched. An OK result with a null forward list takes the
                    // failure path.
                    if (((INTLOtaDetailGoBackBean) result).isOk() && ((INTLOtaDetailGoBackBean) result).getForward() != null) {
                        ((OtaDialogBlock2) OtaDialogBlock.this.contentBlock).getContentState().goBackBean = (INTLOtaDetailGoBackBean) result;
                        ((OtaDialogBlock2) OtaDialogBlock.this.contentBlock).getContentState().position = 0;
                        ((OtaDialogBlock2) OtaDialogBlock.this.contentBlock).getContentState().dispatch(20);
                    } else {
                        // Failure path: loading is hidden and a non-empty server message is
                        // toasted. The api code is parsed with a default of 0, so a missing code
                        // cannot match 90002.
                        OtaDialogBlock.this.hideLoading();
                        if (!TextUtils.isEmpty(((INTLOtaDetailGoBackBean) result).getMsg())) {
                            DialogUtils.showToast((Context) OtaDialogBlock.this.context, (Object) ((INTLOtaDetailGoBackBean) result).getMsg(), false);
                        }
                        int code = PhoneFormatUtils.toInt(((INTLOtaDetailGoBackBean) result).getApiCode(), 0);
                        // For 90002 the activity returns RESULT_OK (-1) with the code under
                        // OTA_INTL_CHANGE_CODE_INVALID_KEY and finishes, leaving the caller to
                        // react.
                        if (OtaDialogBlock.isCodeInvalid(OtaDialogBlock.this, code)) {
                            Intent intent = new Intent();
                            intent.putExtra("OTA_INTL_CHANGE_CODE_INVALID_KEY", code);
                            ((Activity) OtaDialogBlock.this.context).setResult(-1, intent);
                            ((Activity) OtaDialogBlock.this.context).finish();
                        }
                    }
                } else {
                    // Results that are not a go/back bean: a Throwable is toasted with the message
                    // from FlightErrorUtils, and loading is hidden in every case.
                    if (result instanceof Throwable) {
                        DialogUtils.showToast((Context) OtaDialogBlock.this.context,
                                (Object) FlightErrorUtils.getErrorMessage((Throwable) result), false);
                    }
                    OtaDialogBlock.this.hideLoading();
                }
            }
        });
        // Tab events from the fragment carry no payload; they only turn into content-state
        // dispatches, 23 for go and 24 for back.
        subscribe("OTA_INTL_GO_EVENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "",
                        4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "",
                            new Class[]{Object.class}, void.class);
                    return;
                }
                ((OtaDialogBlock2) OtaDialogBlock.this.contentBlock).getContentState().dispatch(23);
            }
        });
        subscribe("OTA_INTL_BACK_EVENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "",
                        4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "",
                            new Class[]{Object.class}, void.class);
                } else {
                    ((OtaDialogBlock2) OtaDialogBlock.this.contentBlock).getContentState().dispatch(24);
                }
            }
        });
        subscribe("OTA_INTL_RESEARCH_EVENT", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "",
                        4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "",
                            new Class[]{Object.class}, void.class);
                } else if (OtaDialogBlock.this.otaDialog != null) {
                    // Retry reuses the presenter from the last page data, so it requests the same
                    // trip again with loading shown.
                    OtaDialogBlock.this.attachPresenter(OtaDialogBlock.this.otaDialog);
                    OtaDialogBlock.this.showLoading();
                    OtaDialogBlock.this.getEventBus().consume("OTA_REQUEST_KEY");
                }
            }
        });
    }

    /**
     * Loading is shown and hidden only through content-state dispatches, 21 here and 22 in
     * hideLoading.
     */
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
        } else {
            ((OtaDialogBlock2) this.contentBlock).getContentState().dispatch(21);
        }
    }

    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
        } else {
            ((OtaDialogBlock2) this.contentBlock).getContentState().dispatch(22);
        }
    }

    @Override
    public final void handleAction(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "",
                    new Class[]{Object.class}, void.class);
        } else if (((OtaDialogBlock2) this.contentBlock).getContentState().state == 30) {
            post("OTA_INTL_RESEARCH_EVENT", (Object) null);
        }
    }
}
