/*
 * Holds adult and child fares, each with a has-profit variant, as serializable ints.
 */
package com.meituan.android.intl.flight.business.submit.header;

import java.io.Serializable;

public class HeaderPrice implements Serializable{

    public int adultPrice;
    public int adultHasProfitPrice;
    public int childPrice;
    public int childHasProfitPrice;

}
