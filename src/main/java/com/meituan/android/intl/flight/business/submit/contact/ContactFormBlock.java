/*
 * Renders the contact email and phone inputs of the order form and keeps them in sync with a
 * ContactStore that it creates lazily from the parent block's event bus. Typed text flows from the
 * two text watchers into the store. While updating is true, each change also sets the store's
 * action to 1 and calls the parent's onDataChanged. bindView runs the other way, writing the store
 * into the inputs with updating turned off. createView must run before bindView or any focus
 * event, because it fills the view fields and registers the validators that focus loss triggers.
 * Methods with a PatchProxy.isSupport check return the accessDispatch result instead of running
 * their own body when that check succeeds.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.MtEditTextWithClearButton;
import com.meituan.android.flight.reuse.views.VerifyLayout;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.views.textwatcher.ForwardingTextWatcher;
import com.meituan.android.intl.flight.views.textwatcher.SimpleTextWatcher;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Serves as the view half of a pair with ContactSubmitBlock, which assigns itself as parent;
 * getParentBlock() supplies both the event bus for the store and the target of onDataChanged.
 */
public final class ContactFormBlock extends ViewRipperBlock<ContactStore> implements View.OnClickListener, View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Group sizes handed to PhoneFormatUtils.format, with a space separator, when bindView shows
     * the stored number; assigned once in the static initializer.
     */
    private static int[] phoneGroupSizes;
    private VerifyLayout emailLayout;
    private MtEditTextWithClearButton emailInput;
    private TextWatcher emailWatcher;
    /**
     * Builds the store on first call from the parent's event bus, so parentBlock must already be
     * set; later calls return the same instance from state, which getModel also hands to the
     * framework.
     */
    public final ContactStore getContactModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "887bc7ce8887843baf323438932a34b0", 4611686018427387904L, new Class[0], ContactStore.class)) {
            return (ContactStore) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "887bc7ce8887843baf323438932a34b0", new Class[0], ContactStore.class);
        }
        if (this.state == null) {
            this.state = new ContactStore(getParentBlock().getEventBus());
        }
        return (ContactStore) this.state;
    }
    private VerifyLayout phoneLayout;
    private MtEditTextWithClearButton phoneInput;
    private SimpleTextWatcher phoneWatcher;
    /**
     * Gate that both watchers read through isUpdating: true by default so user edits are reported,
     * false only inside bindView's programmatic setText calls.
     */
    private boolean updating;

    /**
     * Static accessors used by the anonymous watchers; the four parent getters below all return
     * the same getParentBlock() value.
     */
    public static boolean isUpdating(ContactFormBlock contactFormBlock) {
        return contactFormBlock.updating;
    }

    public static RipperBlock getEmailParent(ContactFormBlock contactFormBlock) {
        return contactFormBlock.getParentBlock();
    }

    public static RipperBlock getEmailCallbackBlock(ContactFormBlock contactFormBlock) {
        return contactFormBlock.getParentBlock();
    }

    public static RipperBlock getPhoneParent(ContactFormBlock contactFormBlock) {
        return contactFormBlock.getParentBlock();
    }

    public static RipperBlock getPhoneCallbackBlock(ContactFormBlock contactFormBlock) {
        return contactFormBlock.getParentBlock();
    }

    @Override
    public final RipperPresenter getModel() {
        return getContactModel();
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "cefd4220a8bf339207e5a19ed06b3bee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "cefd4220a8bf339207e5a19ed06b3bee", new Class[0], Void.TYPE);
        } else {
            phoneGroupSizes = new int[]{3, 4};
        }
    }

    public ContactFormBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c3d76f5f6f100b9189304420adc7970d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c3d76f5f6f100b9189304420adc7970d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Starts true so that the first edits after the view is shown are reported to the parent.
        this.updating = true;
        this.emailWatcher = new SimpleTextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "c0aa56dd3c7179f75e04ff2935bd5283", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "c0aa56dd3c7179f75e04ff2935bd5283", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Every change is written into the store first, even during bindView, so the store
                // matches the displayed text; only the reporting below depends on updating.
                ContactStore contactModel = ContactFormBlock.this.getContactModel();
                String email = editable.toString();
                if (PatchProxy.isSupport(new Object[]{email}, contactModel, ContactStore.patchRedirect, false, "fbe25d6b884afc30432f3e7e8ccefadc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{email}, contactModel, ContactStore.patchRedirect, false, "fbe25d6b884afc30432f3e7e8ccefadc", new Class[]{String.class}, Void.TYPE);
                } else {
                    contactModel.contact.setEmail(email);
                }
                // Setting action to 1 is what lets ContactSubmitBlock.onDataChanged publish the
                // contact; the parent receives null as its data argument.
                if (ContactFormBlock.isUpdating(ContactFormBlock.this)) {
                    ((RipperPresenter) ContactFormBlock.this.getContactModel()).action = 1;
                    if (ContactFormBlock.getEmailParent(ContactFormBlock.this) != null) {
                        ContactFormBlock.getEmailCallbackBlock(ContactFormBlock.this).onDataChanged((Object) null);
                    }
                }
            }
        };
        this.phoneWatcher = new SimpleTextWatcher() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, patchRedirect, false, "b9b44a0c80d327925edde31f551e982d", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, patchRedirect, false, "b9b44a0c80d327925edde31f551e982d", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Strips the spaces that bindView's formatting inserts, so "138 0000 1111" is
                // stored as "13800001111"; empty text yields an empty string.
                ContactFormBlock.this.getContactModel().setPhoneNumber(TextUtils.isEmpty(editable.toString()) ? "" : editable.toString().replaceAll(" ", ""));
                if (ContactFormBlock.isUpdating(ContactFormBlock.this)) {
                    ((RipperPresenter) ContactFormBlock.this.getContactModel()).action = 1;
                    if (ContactFormBlock.getPhoneParent(ContactFormBlock.this) != null) {
                        ContactFormBlock.getPhoneCallbackBlock(ContactFormBlock.this).onDataChanged((Object) null);
                    }
                }
            }
        };
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "1cef0fc60c34c372123124a366fb0c28", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "1cef0fc60c34c372123124a366fb0c28", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        View inflate = View.inflate(this.context, R.layout.trip_iflight_layout_intl_contact, null);
        AnalyticsUtils.tagView(inflate, "flight", this.context, "INTLSubmitOrderPage", "PhoneCell");
        // This hides the name row and shows the contact
        // picker button.
        inflate.findViewById(R.id.member_name).setVisibility(View.GONE);
        inflate.findViewById(R.id.iv_dh_add_contact1).setVisibility(View.VISIBLE);
        ((TextView) inflate.findViewById(R.id.member_card_num_title)).setText(R.string.trip_iflight_contact_email);
        // The layout's member-card row is reused as the email row and its telephone row as the
        // phone row, which is why the view ids keep member names.
        this.emailLayout = (VerifyLayout) inflate.findViewById(R.id.vl_dh_member_num);
        this.phoneLayout = (VerifyLayout) inflate.findViewById(R.id.vl_dh_member_tel);
        this.phoneInput = (MtEditTextWithClearButton) inflate.findViewById(R.id.et_member_tel_num);
        this.emailInput = (MtEditTextWithClearButton) inflate.findViewById(R.id.et_member_card_num);
        // setFilters replaces the whole filter array, so any length limit declared in the layout
        // is dropped and the email length is effectively unbounded.
        this.emailInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.MAX_VALUE)});
        this.emailInput.setHint(R.string.trip_iflight_contact_email_hint);
        this.phoneInput.setHint(R.string.trip_iflight_contact_num_hint);
        // Both inputs report focus changes to onFocusChange, which tells them apart by view id.
        this.phoneInput.setMtOnFocusListener(this);
        this.emailInput.setMtOnFocusListener(this);
        // Only the phone watcher is wrapped in a ForwardingTextWatcher bound to the phone input;
        // the email watcher is attached directly.
        this.phoneInput.addTextChangedListener(new ForwardingTextWatcher(this.phoneInput, this.phoneWatcher));
        this.emailInput.addTextChangedListener(this.emailWatcher);
        inflate.findViewById(R.id.iv_dh_add_contact1).setOnClickListener(this);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "065b9f0562db23ad1aa32d50e2767bb2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "065b9f0562db23ad1aa32d50e2767bb2", new Class[0], Void.TYPE);
        } else {
            // Validators are keyed by the VerifyLayout wrappers, the same objects onFocusChange
            // passes to verifyLayout; each verifier keeps this block to reach its context.
            VerifyManager.getInstance().registerValidator(this.phoneLayout, new PhoneVerifier(this));
            VerifyManager.getInstance().registerValidator(this.emailLayout, new EmailVerifier(this));
        }
        Iceberg.viewBuilder(inflate.findViewById(R.id.iv_dh_add_contact1)).bid("b_65ep2rxu").channel("traffic");
        Iceberg.setViewName(inflate.findViewById(R.id.iv_dh_add_contact1), "INTLContactView_Choose_Contact");
        return inflate;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "5e610da8a3e026fdc439734d39ca9729", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "5e610da8a3e026fdc439734d39ca9729", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.bindView(view, bundle, viewGroup);
        // Nothing is written into the inputs until the store has bound data, so with no data the
        // fields keep whatever the user typed.
        if (getContactModel().getData() != null) {
            // Text watchers must not report these programmatic changes themselves
            this.updating = false;
            // Captures the displayed text before it is overwritten, so the comparison below can
            // tell a real change from a refresh that changes nothing.
            String shownPhone = this.phoneInput.getText().toString();
            String shownEmail = this.emailInput.getText().toString();
            this.phoneInput.setText(PhoneFormatUtils.format(getContactModel().contact.getPhoneNum(), phoneGroupSizes, " "));
            this.emailInput.setText(getContactModel().contact.getEmail());
            // Marks the store changed only when either field's text differs after the refresh; if
            // neither differs, action keeps its previous value.
            if (!this.phoneInput.getText().toString().equals(shownPhone) || !this.emailInput.getText().toString().equals(shownEmail)) {
                ((RipperPresenter) getContactModel()).action = 1;
            }
            // Turned back on before the parent is notified, so later user edits are reported
            // again.
            this.updating = true;
            // One parent notification here stands in for the two that the watchers skipped while
            // updating was false.
            if (getParentBlock() != null) {
                getParentBlock().onDataChanged((Object) null);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "904c2b783b4429f76f2421a59636752a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "904c2b783b4429f76f2421a59636752a", new Class[]{View.class}, Void.TYPE);
        } else if (R.id.iv_dh_add_contact1 == view.getId()) {
            // Only the contact picker icon is handled here; after logging the click it opens
            // contact selection with request code 98.
            EventTracker.trackEvent((Activity) this.context, "b_rm5du", "40000225", (Map) null);
            FlightErrorUtils.startSelectContact(this.context, 98);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "060369e9e56da4a2c529a8f4fddfe332", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Byte.valueOf(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "060369e9e56da4a2c529a8f4fddfe332", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (view.getId() == R.id.et_member_card_num) {
            // The email field is matched by id, and the only other view registered here is the
            // phone input. Gaining focus clears a stale error, and losing it runs the validator
            // registered in createView on the current text.
            if (hasFocus) {
                this.emailLayout.clearError();
            } else {
                VerifyManager.getInstance().verifyLayout(this.emailLayout);
            }
        } else if (hasFocus) {
            this.phoneLayout.clearError();
        } else {
            VerifyManager.getInstance().verifyLayout(this.phoneLayout);
        }
    }
}
