/*
 * Plain data holder for one trip entry: image, weekday, trip type, outbound and return dates, both
 * cities by Chinese name and code with an int flag each for international, and a redirect link.
 * @Keep stops code shrinking from stripping or renaming it.
 */
package com.meituan.android.intl.flight.business.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RainBowINTLFlightFTDBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    //图片链接
    public String imageUrl;
    //星期几
    public String fromWeek;
    //行程类型
    public String tripType;
    //出发日期
    public String forwardDate;
    //返回日期
    public String backwardDate;
    //出发城市中文名称
    public String departCn;
    //到达城市中文名称
    public String arriveCn;
    //出发城市code
    public String departCode;
    //到达城市code
    public String arriveCode;
    //出发地是否国际城市
    public int departIsInternCity;
    //目的地是否国际城市
    public int arriveIsInternCity;
    //跳转链接
    public String redirectUrl;
}
