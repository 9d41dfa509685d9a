/*
 * Pairs an image reference with a text, mapped by Gson.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * Description : 图文对象
 */
@Keep
public class TextImageBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson reads this from "image" or "imgUrl" and writes it as "image"; if both keys appear, the
     * later one wins.
     */
    @SerializedName(value = "image", alternate = {"imgUrl"})
    public String image;
    @SerializedName(value = "text", alternate = {"describe"})
    public String text;
}
