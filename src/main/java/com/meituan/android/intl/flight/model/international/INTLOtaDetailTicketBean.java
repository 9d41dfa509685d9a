/*
 * Read-only value object for a ticket option with three text fields and two integer fields; it has
 * getters only and is not Serializable.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
public class INTLOtaDetailTicketBean {

    private String priceType;
    private String seatSpace;
    private String ticketTime;
    private int insurance;
    private int ticketNum;

    public String getTicketTime() {
        return ticketTime;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public int getInsurance() {
        return insurance;
    }


    public int getTicketNum() {
        return ticketNum;
    }

    public String getPriceType() {
        return priceType;
    }
}
