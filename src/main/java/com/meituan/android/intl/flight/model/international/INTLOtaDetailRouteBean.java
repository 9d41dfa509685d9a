/*
 * Route label for an OTA detail: a segment tag and a depArr text, held as public Serializable
 * fields with no logic.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Description : OTA详情 - 路线信息
 **/
@Keep
public class INTLOtaDetailRouteBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String segmentTag;
    public String depArr;
}
