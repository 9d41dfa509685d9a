/*
 * A mutable holder pairing a Boolean flag with an Integer count; the no-argument constructor
 * leaves both null.
 */
package com.meituan.android.intl.flight.business.submit.event;

public class BoolIntPair {
    public Boolean flag;
    public Integer count;

    public BoolIntPair(Boolean bool, Integer num) {
        this.flag = bool;
        this.count = num;
    }

    public BoolIntPair() {
    }
}
