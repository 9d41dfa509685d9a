/*
 * Holds the header's HeaderPriceDetail and UI flags, and turns them into display strings for
 * SubmitHeaderBlock. The date, weekday, depart-time and fly-time getters each return a two-slot
 * array: slot 0 is the outbound flight and slot 1 the return, which is filled only when goBack is
 * set. Prices are int sums of the adult fields, plus the back fields when combineGoBackType is
 * set. The has-profit prices are used only when hasInsurance and forwardSelected are both true.
 * The array getters and getTotalPrice read getData() without a null check, so data must be bound
 * first; getAirportFee and getFuelTax fall back to 0.
 */
package com.meituan.android.intl.flight.business.submit.header;

import android.content.Context;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.utils.DateUtils;

public class SubmitHeaderState extends RipperPresenter<HeaderPriceDetail> {
    /**
     * Stays null until loaded; while it is null, the block defers the ticket-description dialog.
     */
    public INTLOtaDetailGoBackBean otaDetail;

    /**
     * Together with hasInsurance, picks between the has-profit prices and the plain prices.
     */
    public boolean forwardSelected = true;
    public boolean animatePrice = false;
    /**
     * Default text for refund_text, written into the view on each price update.
     */
    public String refundTip = "退改及报销凭证";

    public SubmitHeaderState(Context context) {

    }

    public void bind(HeaderPriceDetail data) {
        setData(data);
    }

    /**
     * Returns null without data; otherwise a new object wrapping the current forward and backward
     * flights.
     */
    public GoBackFlightInfo getGoBack() {
        if (getData() == null) {
            return null;
        }

        GoBackFlightInfo goBackFlightInfo = new GoBackFlightInfo();
        goBackFlightInfo.setForward(getData().forwardFlights);
        goBackFlightInfo.setBackward(getData().backwardFlights);
        return goBackFlightInfo;
    }

    public String[] getDates() {
        String[] dates = new String[2];
        if (getData().forwardFlights != null) {
            long departDate = DateUtils.parseDate(getData().forwardFlights.getDepartDate()).getTime();
            // The parsed depart date is shown as two-digit month and day joined by a dash.
            dates[0] = DateUtils.getFormat("MM-dd").format(departDate);
        }

        if (getData().goBack && getData().backwardFlights != null) {
            long departDate = DateUtils.parseDate(getData().backwardFlights.getDepartDate()).getTime();
            dates[1] = DateUtils.getFormat("MM-dd").format(departDate);
        }

        return dates;
    }

    public String[] getDayOfWeeks() {
        String[] dayOfWeeks = new String[2];
        if (getData().forwardFlights != null) {
            dayOfWeeks[0] = getData().forwardFlights.getDepartDayOfWeek();
        }

        if (getData().goBack && getData().backwardFlights != null) {
            dayOfWeeks[1] = getData().backwardFlights.getDepartDayOfWeek();
        }

        return dayOfWeeks;
    }

    public String[] getDepartTimes() {
        String[] times = new String[2];
        if (getData().forwardFlights != null) {
            times[0] = getData().forwardFlights.getDepartTime();
        }

        if (getData().goBack && getData().backwardFlights != null) {
            times[1] = getData().backwardFlights.getDepartTime();
        }

        return times;
    }

    public String[] getFlyTimes() {
        String[] flyTimes = new String[2];
        if (getData().forwardFlights != null) {
            flyTimes[0] = getData().forwardFlights.getFlyTime();
        }

        if (getData().goBack && getData().backwardFlights != null) {
            flyTimes[1] = getData().backwardFlights.getFlyTime();
        }

        return flyTimes;
    }

    /**
     * Example: combined round trip without insurance, adultTax 300, backAdultTax 250, adultPrice
     * 2000, backAdultPrice 1800 gives 550 + 3800 = "4350".
     */
    public String getTotalPrice() {
        int totalTax = getData().adultTax;
        if (getData().combineGoBackType) {
            totalTax = totalTax + getData().backAdultTax;
        }

        int totalPriceInt;
        if (getData().hasInsurance && forwardSelected) {
            totalPriceInt = totalTax + getData().adultHasProfitPrice;
            if (getData().combineGoBackType) {
                totalPriceInt = totalPriceInt + getData().backAdultHasProfitPrice;
            }
        } else {
            totalPriceInt = totalTax + getData().adultPrice;
            if (getData().combineGoBackType) {
                totalPriceInt = totalPriceInt + getData().backAdultPrice;
            }
        }

        return String.valueOf(totalPriceInt);
    }

    public String getAirportFee(Context context) {
        int airportPrice;
        if (getData() == null) {
            airportPrice = 0;
        } else if (!getData().hasInsurance || !forwardSelected) {
            airportPrice = getData().adultPrice;
            if (getData().combineGoBackType) {
                airportPrice = airportPrice + getData().backAdultPrice;
            }
        } else {
            airportPrice = getData().adultHasProfitPrice;
            if (getData().combineGoBackType) {
                airportPrice = airportPrice + getData().backAdultHasProfitPrice;
            }
        }
        // The literal prefix goes before the formatted resource string, which takes the int amount
        // as its argument.
        return "票价 " + context.getResources().getString(R.string.trip_iflight_ota_header_normal_price_desc, airportPrice);
    }

    public String getFuelTax(Context context) {
        int adultTax;
        if (getData() == null) {
            adultTax = 0;
        } else {
            // Tax is the adult tax plus the back tax for combined trips, the same sum as in
            // getTotalPrice.
            adultTax = getData().adultTax;
            if (getData().combineGoBackType) {
                adultTax = adultTax + getData().backAdultTax;
            }
        }
        return "税费 " + context.getResources().getString(R.string.trip_iflight_ota_header_normal_price_desc, adultTax);
    }
}
