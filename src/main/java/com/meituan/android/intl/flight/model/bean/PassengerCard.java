/*
 * Holds one passenger identity document as public fields: its id, type code and name, number,
 * expiry and issue place.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class PassengerCard implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 证件的Id
    public long sid;
    // 证件类型代码
    public int cardType;
    // 证件类型名称
    public String cardTypeName;
    // 证件号码
    public String cardNum;
    //证件过期时间
    public String cardExpired;
    // 证件签发地
    public String cardIssuePlace;
}
