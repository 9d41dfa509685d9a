/*
 * Pinyin conversion result for one name: the Chinese first and last names, each with a list of
 * pinyin strings.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PinYinConvertResult implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	public String firstNameCN;
	public String lastNameCN;
	public List<String> firstNamePinYinList;
	public List<String> lastNamePinYinList;
}
