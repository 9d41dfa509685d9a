/*
 * Carries OTA details for a trip in two directions: a title and a list of INTLOtaDetailBean for
 * the outbound leg, the same pair for the return leg, plus apiCode, msg and a combineType string.
 * getForward and getBackward hand out the go and back lists, and isOk reports whether apiCode
 * marks success.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLOtaDetailGoBackBean implements Serializable {
	public static final String KEY_BACKWARD = "返";
	public static final String KEY_FORWARD = "去";

	/**
	 * These codes are strings like combineType, so matching one against combineType needs equals
	 * rather than ==, e.g. "1".equals(getCombineType()).
	 */
	public static final String PRODECT_ROUND_DABAO = "0";
	public static final String PRODECT_ROUND_MERGE = "1";
	public static final String PRODECT_SINGLE_TRANSIT = "2";
	public static ChangeQuickRedirect changeQuickRedirect;

	@ConvertField(a = "apiCode")
	private String apiCode;
	@ConvertField(a = "msg")
	private String msg;
	private String                        combineType;

	private INTLOtaDetailTitleInfoBean    goTitle;
	private List<INTLOtaDetailBean>       goOtaDetails;

	private INTLOtaDetailTitleInfoBean    backTitle;
	private List<INTLOtaDetailBean>       backOtaDetails;

	public INTLOtaDetailGoBackBean() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49dfe9ea987039d271fc9ab8e69efaa4",
				6917529027641081856L, new Class[0], void.class)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"49dfe9ea987039d271fc9ab8e69efaa4", new Class[0], void.class);
		}
	}

	/**
	 * Maps the forward direction onto goOtaDetails; the getter names and field names differ, as
	 * getBackward does with backOtaDetails.
	 */
	public List<INTLOtaDetailBean> getForward() {
		return goOtaDetails;
	}

	public List<INTLOtaDetailBean> getBackward() {
		return backOtaDetails;
	}

	public String getCombineType() {
		return combineType;
	}

	public String getMsg() {
		return msg;
	}

	public String getApiCode() {
		return apiCode;
	}

	public boolean isOk() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3731de6be2845a490ab9abd98bfa143",
				4611686018427387904L, new Class[0], boolean.class)) {
			return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
					"d3731de6be2845a490ab9abd98bfa143", new Class[0], boolean.class)).booleanValue();
		}
		// Only the exact string 10000 is success; a null apiCode gives false.
		return "10000".equals(apiCode);
	}

	public INTLOtaDetailTitleInfoBean getGoTitle() {
		return goTitle;
	}

	public INTLOtaDetailTitleInfoBean getBackTitle() {
		return backTitle;
	}
}
