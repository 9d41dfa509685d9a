package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 乘机人信息
 */
@Keep
public class INTLPassengerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String sid;  //身份信息ID
    public String type;  //类型
    public String name;  //乘机人名字
    public int sex;      //性别
    public String firstName;//乘机人第一个名字
    public String lastName;      //乘机人名字
    public String nationality;  //国籍
    public String phoneNum;      //乘机人手机号
    /**
     * birthday and cardExpired are raw strings with no format check here. Any parsing falls to the
     * code that reads them.
     */
    public String birthday;      //出生日期
    public String cardIssuePlace;  //证件签发地
    public String cardExpired;   //证件有效期
    public String cardNum; //乘机人证件号
    public String cardType;  //证件类型
}
