/*
 * Holds display text and its styling: main content with a color and font size, a highlighted
 * special part with its own color, and price text with its own color. There are no setters or
 * value constructors, so instances get their values through deserialization.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class DisplayBean implements Serializable{

    private String content;
    private String color;// 颜色

    /**
     * Stays 0 when the source data leaves it out.
     */
    private int fontSize; // 字体的大小
    private String specialContent;

    private String specialColor;

    public String getPriceContent() {
        return priceContent;
    }

    public String getPriceColor() {
        return priceColor;
    }

    private String priceContent; // 价格文案

    private String priceColor;


    public String getContent() {
        return content;
    }

    public String getColor() {
        return color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getSpecialContent() {
        return specialContent;
    }

    public String getSpecialColor() {
        return specialColor;
    }



}
