/*
 * Holds a title with a list of text lines as a serializable value object, exposing read-only
 * getters for both.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLOtaDetailThirdRuleBean implements Serializable {

    private String title;
    private List<String> contents;

    public String getTitle() {
        return title;
    }

    public List<String> getContents() {
        return contents;
    }
}
