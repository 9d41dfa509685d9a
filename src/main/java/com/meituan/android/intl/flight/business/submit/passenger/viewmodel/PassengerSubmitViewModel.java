/*
 * Plain holder of public, mutable passenger-submit state: a passenger list, an OTA rule, a count,
 * contact text, a reimburse flag, two long values and a selection flag, with no behavior.
 */
package com.meituan.android.intl.flight.business.submit.passenger.viewmodel;

import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.ota.OtaInfo;

import java.util.List;

public class PassengerSubmitViewModel {
    public List<PlanePassengerData> passengers;

    public OtaInfo.Rule otaRule;

    public int passengerCount;

    public String contactInfo;

    public boolean needReimburse;

    public long startTime;

    public long endTime;

    public boolean isSelected;
}
