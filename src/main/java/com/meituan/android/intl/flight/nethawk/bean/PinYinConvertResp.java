/*
 * Pinyin conversion response. apiCode and msg carry ConvertField annotations whose source and
 * target keys equal their own names.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class PinYinConvertResp implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;

	@ConvertField(sourceKey = "apiCode", targetKey = "apiCode")
	public String apiCode;

	@ConvertField(sourceKey = "msg", targetKey = "msg")
	public String msg;

	public List<PinYinConvertResult> pinYinConvertResultList;
}
