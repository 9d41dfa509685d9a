/*
 * Grid with a title, plain string content and Desc table rows. toOldGridBean keeps the title and
 * tableContent and drops the string content.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.model.Desc;

import java.util.List;

@Keep
public class INTLOtaNewGridBean {
    public String title;
    public List<String> content;
    public List<Desc> tableContent;

    public INTLOtaGridBean toOldGridBean(){
        return new INTLOtaGridBean(title, tableContent);
    }
}
