/*
 * Holds personal fields for one traveller, namely names, birthday, card number, sex, card type,
 * issue place, nationality and card expiry, and turns them into a PlanePassengerData through
 * toPassenger. Beyond that copy it has no logic and is Serializable.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public final class INTLIDScanData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String firstName;
    public String lastName;
    public String birthday;
    public String cardNum;
    public int sex;
    public int cardType;
    public String cardIssuePlace;
    public String nationality;
    public String cardExpired;

    public INTLIDScanData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70a18732d5d83c05698a3a64b8498427",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "70a18732d5d83c05698a3a64b8498427", new Class[0], void.class);
        }
    }

    /**
     * Creates a new PlanePassengerData on each call and copies each field into its matching setter
     * one to one, so the result is not tied to this object. Null strings are handed to the setters
     * unchanged.
     */
    public final PlanePassengerData toPassenger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8031e089e48c5a0eda27a2c1e87429e1",
                4611686018427387904L, new Class[0], PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8031e089e48c5a0eda27a2c1e87429e1", new Class[0], PlanePassengerData.class);
        }
        PlanePassengerData createPassenger = new PlanePassengerData();
        createPassenger.setName(name);
        createPassenger.setFirstName(firstName);
        createPassenger.setLastName(lastName);
        createPassenger.setBirthday(birthday);
        createPassenger.setSex(sex);
        createPassenger.setCardnum(cardNum);
        // cardType is the only converted value: the int becomes its decimal string, e.g. 1 becomes
        // "1", and an unset card type gives "0".
        createPassenger.setCardtype(String.valueOf(cardType));
        createPassenger.setCardIssuePlace(cardIssuePlace);
        createPassenger.setNationality(nationality);
        createPassenger.setCardExpired(cardExpired);
        return createPassenger;
    }
}
