/*
 * Extends the base fares with taxes, an insurance flag, round-trip flags, flight info for each
 * leg, guarantee entries, tips and return-leg adult fares, all filled by HeaderPriceConverter.
 */
package com.meituan.android.intl.flight.business.submit.header;

import com.meituan.android.intl.flight.model.bean.TextImageBean;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;

import java.util.List;

public class HeaderPriceDetail extends HeaderPrice {

    public FlightINTLOtaFlightInfo forwardFlights;
    public FlightINTLOtaFlightInfo backwardFlights;

    public int adultTax;
    public int childTax;
    public boolean hasInsurance;

    public List<TextImageBean> guaranteeInfos;
    public boolean goBack;
    public boolean combineGoBackType;
    public String tips;

    /**
     * Zero unless the converter saw a combined round trip with a backward OTA.
     */
    public int backAdultPrice;
    public int backAdultHasProfitPrice;
    public int backAdultTax;

}
