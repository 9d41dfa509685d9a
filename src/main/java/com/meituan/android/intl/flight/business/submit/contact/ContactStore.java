/*
 * Holds the contact being edited on the order form. A bound ContactSelection may replace it only
 * while the event bus holds no contact under CONTACT_CHANGED_EVENT. ContactFormBlock's watchers
 * and ContactSubmitBlock's handlers read and write the package-visible contact field directly.
 * ContactSubmitBlock publishes that same object under the key that onBind checks.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContactStore extends RipperPresenter<ContactSelection> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts as an empty ContactInfo so the setters have an object to write to before any bind;
     * onBind swaps in the selected object itself rather than copying its fields.
     */
    ContactInfo contact;
    /**
     * Event bus taken from the parent block, queried in onBind for a contact already published.
     */
    private RipperEventBus dataSource;

    public ContactStore(RipperEventBus ripperEventBus) {
        if (PatchProxy.isSupport(new Object[]{ripperEventBus}, this, patchRedirect, false, "565a45d946fb6015a6fd9be2a5fffe18", 6917529027641081856L, new Class[]{RipperEventBus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperEventBus}, this, patchRedirect, false, "565a45d946fb6015a6fd9be2a5fffe18", new Class[]{RipperEventBus.class}, Void.TYPE);
            return;
        }
        this.contact = new ContactInfo();
        this.dataSource = ripperEventBus;
    }

    public final void setPhoneNumber(String phoneNumber) {
        if (PatchProxy.isSupport(new Object[]{phoneNumber}, this, patchRedirect, false, "6273eab0f2f8b462e0bc2e42ab452635", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phoneNumber}, this, patchRedirect, false, "6273eab0f2f8b462e0bc2e42ab452635", new Class[]{String.class}, Void.TYPE);
        } else {
            // Stores the number as given; the form's watcher strips spaces before calling this.
            this.contact.setPhoneNum(phoneNumber);
        }
    }

    @Override
    public final void onBind(ContactSelection contactSelection) {
        if (PatchProxy.isSupport(new Object[]{contactSelection}, this, patchRedirect, false, "fd501ebd3bedca0e42843d672e646c50", 4611686018427387904L, new Class[]{ContactSelection.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contactSelection}, this, patchRedirect, false, "fd501ebd3bedca0e42843d672e646c50", new Class[]{ContactSelection.class}, Void.TYPE);
            return;
        }
        super.onBind(contactSelection);
        // A contact already edited by the user takes precedence over the preset one
        if (this.dataSource.get("CONTACT_CHANGED_EVENT", ContactInfo.class) != null || contactSelection == null || contactSelection.selectedContact == null) {
            return;
        }
        // From here on, field writes from the form go into the selected ContactInfo itself.
        this.contact = contactSelection.selectedContact;
    }
}
