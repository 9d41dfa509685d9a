/*
 * Pairs a title with a list of Desc rows. INTLOtaNewGridBean.toOldGridBean builds this type from
 * its table rows.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.model.Desc;

import java.util.List;

@Keep
public class INTLOtaGridBean {
    public String title;
    public List<Desc> content;

    public INTLOtaGridBean(String title, List<Desc> content) {
        this.title = title;
        this.content = content;
    }
}
