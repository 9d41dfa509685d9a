/*
 * Carries an optional preset contact into ContactStore.onBind; null means none.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import com.meituan.android.intl.flight.model.bean.ContactInfo;

public class ContactSelection {
    public ContactInfo selectedContact;
}
