/*
 * Describes the site behind an OTA entry: an image, the ota name, company detail, sale type, site
 * type and a list of TextImageBean service items, all read through getters.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.TextImageBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Description : OTA详情 - 站点信息
 **/
@Keep
public class INTLOtaDetailSiteBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String               image;
    private String               ota;
    private String               companyDetail;
    private String               saleType;
    /**
     * siteType is public while the other fields are private, so it can be written directly as well
     * as read through getSiteType.
     */
    public String                siteType;
    private List<TextImageBean>  service;

    public INTLOtaDetailSiteBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "442af74faf86fb076a8bab729a6d7881",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "442af74faf86fb076a8bab729a6d7881", new Class[0], void.class);
        }
    }

    public String getOta() {
        return ota;
    }

    public String getImage() {
        return image;
    }

    public String getCompanyDetail() {
        return companyDetail;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getSiteType() {
        return siteType;
    }

    /**
     * Returns the stored list, or null when no services were sent.
     */
    public List<TextImageBean> getService() {
        return service;
    }
}
