/*
 * Gson-style policy limits for passengers: allowed and excluded nationalities, passenger types, a
 * person-count range and an age range. The minimums are public and used as given. The maximums are
 * private and reached only through getters that replace a non-positive value with a fixed default.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * 海外政策信息
 */
@Keep
public class INTLCheckPolicy implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    //旅客国籍
    public List<String> passagerNation;
    //排除的旅客国籍
    public List<String> exclPassagerNation;
    public List<String> passengerTypes;
    //最小人数
    public int minPerson;
    /**
     * Private so reads go through getMaxPerson, which applies the default.
     */
    private int maxPerson;
    //最小年龄
    public int minAge;
    private int maxAge;

    public INTLCheckPolicy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b822777f88a56baaa3de30a8b83a3108", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b822777f88a56baaa3de30a8b83a3108", new Class[0], void.class);
        }
    }

    public int getMaxPerson() {
        // A value of 0 or below, including a missing one, becomes 9; for example 0 gives 9 and 4
        // gives 4.
        return maxPerson <= 0 ? 9 : maxPerson;
    }

    public int getMaxAge() {
        // A value of 0 or below becomes 99; any positive maxAge is returned unchanged.
        return maxAge <= 0 ? 99 : maxAge;
    }
}
