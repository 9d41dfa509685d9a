/*
 * Response holding a no-result banner string and a list of NearRoutesView entries.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class NearRoutesResponse implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String noSearchResultBanner;
    public List<NearRoutesView> nearRouteViews;
}
