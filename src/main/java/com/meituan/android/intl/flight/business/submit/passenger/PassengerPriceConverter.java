/*
 * Maps a price check result onto a new PassengerSubmitViewModel, copying fields one to one and
 * taking the contact phone from the first recent contact. PassengerBlock hands this converter out
 * through getConverter. Its FirstPriceCheckAction then reads passengerCount to build the
 * seats-left label.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import com.meituan.android.intl.flight.business.submit.passenger.viewmodel.PassengerSubmitViewModel;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PassengerPriceConverter implements Converter<INTLPriceCheckResult, PassengerSubmitViewModel> {
    /**
     * When PatchProxy finds a patch registered here, it routes convert to that patch instead of
     * the mapping below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PassengerPriceConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd1f4f18c4a50ef1e8b8ab122509e5c2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd1f4f18c4a50ef1e8b8ab122509e5c2", new Class[0], Void.TYPE);
        }
    }

    /**
     * Null gives null; the seat count, dates, phone rule and passport scan go under the view
     * model's names.
     */
    @Override
    public final PassengerSubmitViewModel convert(INTLPriceCheckResult iNTLPriceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "71317241186774e51758b552350d76d8", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, PassengerSubmitViewModel.class)) {
            return (PassengerSubmitViewModel) PatchProxy.accessDispatch(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "71317241186774e51758b552350d76d8", new Class[]{INTLPriceCheckResult.class}, PassengerSubmitViewModel.class);
        } else if (iNTLPriceCheckResult == null) {
            return null;
        } else {
            PassengerSubmitViewModel passengerSubmitViewModel = new PassengerSubmitViewModel();
            passengerSubmitViewModel.passengers = iNTLPriceCheckResult.getLastestPassengers();
            passengerSubmitViewModel.isSelected = iNTLPriceCheckResult.isReqPhone();
            passengerSubmitViewModel.startTime = iNTLPriceCheckResult.getForwardDepartLongDate();
            passengerSubmitViewModel.endTime = iNTLPriceCheckResult.getBackwardDepartLongDate();
            // PassengerBlock shows no seat label when this count is above 9.
            passengerSubmitViewModel.passengerCount = iNTLPriceCheckResult.getMaxSeats();
            passengerSubmitViewModel.needReimburse = iNTLPriceCheckResult.showPassportScanBtn();
            // The default is an empty string, not null, when there are no recent contacts.
            String contactPhone = "";
            if (!CollectionUtils.isEmpty(iNTLPriceCheckResult.getLastestContacts())) {
                // Only the first recent contact's phone number is used; any later contacts are
                // ignored.
                contactPhone = ((ContactInfo) iNTLPriceCheckResult.getLastestContacts().get(0)).getPhoneNum();
            }
            passengerSubmitViewModel.contactInfo = contactPhone;
            return passengerSubmitViewModel;
        }
    }
}
