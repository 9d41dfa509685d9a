/*
 * Owns the contact form block, feeds contacts into its store from two bus events and republishes
 * the form's changes. A successful first price check supplies the first of its latest contacts
 * through onBind. A picked common contact overwrites only the name and phone. Both handlers then
 * call notifyDataChanged on the store. When the form reports a change through onDataChanged, the
 * store's contact is published as CONTACT_CHANGED_EVENT, the key ContactStore.onBind checks before
 * accepting a preset.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ContactSubmitBlock extends RipperBlock<ContactFormBlock> {
    public static ChangeQuickRedirect patchRedirect;

    public ContactSubmitBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "fa327bbfc7cc1398cf07f8966e55c0b5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "fa327bbfc7cc1398cf07f8966e55c0b5", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The form's parent must be set right after construction, because the form builds its
        // store from getParentBlock() on first use.
        this.viewBlock = new ContactFormBlock(context);
        ((ContactFormBlock) this.viewBlock).parentBlock = this;
    }

    @Override
    public final void registerEvents(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "137fd3b67e9da3df9cf85d5549ff8221", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "137fd3b67e9da3df9cf85d5549ff8221", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.registerEvents(container);
        // A missing or failed price check changes nothing. With an empty contact list the
        // selection's contact stays null, so onBind keeps the current contact while the store is
        // still notified.
        subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(INTLPriceCheckResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "fc75a8725e829f42951451796e1e44f8", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "fc75a8725e829f42951451796e1e44f8", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
                } else if (result != null && result.isSuccess()) {
                    ContactSelection contactSelection = new ContactSelection();
                    // If the result lists three recent contacts, only the one at index 0 is
                    // offered as the preset.
                    if (!CollectionUtils.isEmpty(result.getLastestContacts())) {
                        contactSelection.selectedContact = result.getLastestContacts().get(0);
                    }
                    ((ContactFormBlock) ContactSubmitBlock.this.viewBlock).getContactModel().onBind(contactSelection);
                    ((ContactFormBlock) ContactSubmitBlock.this.viewBlock).getContactModel().notifyDataChanged(65535);
                }
            }
        });
        // A null contact is ignored; the email is left untouched, so a picked contact keeps
        // whatever email the user entered.
        subscribe("COMMON_CONTACT_SELECTED_OK", ContactInfo.class, new Action1<ContactInfo>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(ContactInfo contactInfo) {
                if (PatchProxy.isSupport(new Object[]{contactInfo}, this, patchRedirect, false, "2f762288ed1af3cbb1cd6f47f328ed8c", 4611686018427387904L, new Class[]{ContactInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{contactInfo}, this, patchRedirect, false, "2f762288ed1af3cbb1cd6f47f328ed8c", new Class[]{ContactInfo.class}, Void.TYPE);
                } else if (contactInfo != null) {
                    ContactStore contactModel = ((ContactFormBlock) ContactSubmitBlock.this.viewBlock).getContactModel();
                    String name = contactInfo.getName();
                    if (PatchProxy.isSupport(new Object[]{name}, contactModel, ContactStore.patchRedirect, false, "9e0f6ab32031eabb92cbf5bb2df2db46", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{name}, contactModel, ContactStore.patchRedirect, false, "9e0f6ab32031eabb92cbf5bb2df2db46", new Class[]{String.class}, Void.TYPE);
                    } else {
                        contactModel.contact.setName(name);
                    }
                    ((ContactFormBlock) ContactSubmitBlock.this.viewBlock).getContactModel().setPhoneNumber(contactInfo.getPhoneNum());
                    ((ContactFormBlock) ContactSubmitBlock.this.viewBlock).getContactModel().notifyDataChanged(65535);
                }
            }
        });
    }

    /**
     * Called by the form after user edits and after each bindView that found data; the argument is
     * null and is not read here.
     */
    @Override
    public final void onDataChanged(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "e65840d751b6f9e5db627e9fdc2f2ecd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "e65840d751b6f9e5db627e9fdc2f2ecd", new Class[]{Object.class}, Void.TYPE);
        } else if (((RipperPresenter) ((ContactFormBlock) this.viewBlock).getContactModel()).action == 1) {
            // Publishes only while action is 1, which the form sets on user edits or when a
            // refresh changed the shown text. The store's live contact object is passed.
            publish("CONTACT_CHANGED_EVENT", ((ContactFormBlock) this.viewBlock).getContactModel().contact);
        }
    }
}
