/*
 * Serializable pair of public string fields, background and depArr.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class INTLOtaDetailTitleInfoBean implements Serializable{

    public String background;
    public String depArr;
}
