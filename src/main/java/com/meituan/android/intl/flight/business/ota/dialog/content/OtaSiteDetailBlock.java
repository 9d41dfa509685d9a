/*
 * Renders one leg of an OTA detail view from a go/back bean. showGoBackDetail picks the forward or
 * backward list and title by leg code and turns the first entry into a NewOtaDetail. It then binds
 * detail, site and list through inherited view methods and sets load state 1; every missing piece
 * ends in load state 2 instead. The site-type mapping also sets useDarkHeader, which
 * setSiteTypeHeader reads, so the header colour follows the last site mapped.
 */
package com.meituan.android.intl.flight.business.ota.dialog.content;

import android.content.Context;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.FlightOtaChangeView;
import com.meituan.android.intl.flight.model.bean.TextImageBean;
import com.meituan.android.intl.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailTitleInfoBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class OtaSiteDetailBlock extends FlightOtaChangeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only after the last mapped site had source type "1"; reset to false whenever a site is
     * mapped, but left as it was when an entry has no site.
     */
    private boolean useDarkHeader;

    public OtaSiteDetailBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "",
                    new Class[]{Context.class}, void.class);
        } else {
            this.useDarkHeader = false;
        }
    }

    public final void showGoBackDetail(INTLOtaDetailGoBackBean goBackBean, int legCode) {
        if (PatchProxy.isSupport(new Object[]{goBackBean, new Integer(legCode)}, this,
                changeQuickRedirect, false, "", 4611686018427387904L,
                new Class[]{INTLOtaDetailGoBackBean.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{goBackBean, new Integer(legCode)}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{INTLOtaDetailGoBackBean.class, int.class}, void.class);
        } else if (goBackBean == null) {
            // A null bean, like every missing input below, ends in load state 2 with nothing
            // bound.
            setLoadState(2);
        } else {
            INTLOtaDetailTitleInfoBean goTitle;
            List<INTLOtaDetailBean> forward;
            // Leg codes 0 and 1 both read the forward list and go title, and 2 reads the backward
            // list and back title. Any other code leaves both null and ends in state 2 below.
            // Empty lists stop here, so the later forward.get(0) is never out of range.
            if (legCode == 0 || legCode == 1) {
                if (CollectionUtils.isEmpty(goBackBean.getForward())) {
                    setLoadState(2);
                    return;
                } else {
                    forward = goBackBean.getForward();
                    goTitle = goBackBean.getGoTitle();
                }
            } else if (legCode != 2) {
                goTitle = null;
                forward = null;
            } else if (CollectionUtils.isEmpty(goBackBean.getBackward())) {
                setLoadState(2);
                return;
            } else {
                forward = goBackBean.getBackward();
                goTitle = goBackBean.getBackTitle();
            }
            if (forward == null) {
                setLoadState(2);
                return;
            }
            NewOtaDetail newOtaDetail = null;
            // A combineType of "2" builds a reduced detail from the title rather than from the
            // entry's site data; the same flag is passed to bindOtaList.
            boolean equals = "2".equals(goBackBean.getCombineType());
            if (equals) {
                // Without a title the combined branch leaves newOtaDetail null, so the view ends
                // in state 2.
                if (goTitle != null) {
                    INTLOtaDetailBean detailBean = forward.get(0);
                    if (PatchProxy.isSupport(new Object[]{detailBean, goTitle}, this,
                            changeQuickRedirect, false, "", 4611686018427387904L,
                            new Class[]{INTLOtaDetailBean.class, INTLOtaDetailTitleInfoBean.class},
                            NewOtaDetail.class)) {
                        newOtaDetail = (NewOtaDetail) PatchProxy.accessDispatch(new Object[]{detailBean, goTitle}, this,
                                changeQuickRedirect, false, "",
                                new Class[]{INTLOtaDetailBean.class, INTLOtaDetailTitleInfoBean.class},
                                NewOtaDetail.class);
                    } else {
                        if (detailBean != null) {
                            newOtaDetail = new NewOtaDetail();
                            // An entry without a site still yields a non-null but empty
                            // NewOtaDetail, so binding goes ahead with no site and no background.
                            if (detailBean.getSite() != null) {
                                NewOtaDetail.Site site = new NewOtaDetail.Site();
                                // In the combined case the site name comes from the title's
                                // depArr, and only site type and background are set; company
                                // detail, image, sale type and services stay unset.
                                site.ota = goTitle.depArr;
                                String siteType = detailBean.getSite().getSiteType();
                                this.useDarkHeader = false;
                                // Site types "3" and "1" both map to "2", "2" maps to "1", and
                                // anything else, null included, maps to empty. Only "1" turns on
                                // the dark header, so type "1" gives siteType "2" with
                                // useDarkHeader true, while "3" gives "2" with it false.
                                if ("3".equals(siteType)) {
                                    site.siteType = "2";
                                } else if ("2".equals(siteType)) {
                                    site.siteType = "1";
                                } else if ("1".equals(siteType)) {
                                    site.siteType = "2";
                                    this.useDarkHeader = true;
                                } else {
                                    site.siteType = "";
                                }
                                newOtaDetail.setBackground(goTitle.background);
                                newOtaDetail.setSite(site);
                            }
                        }
                    }
                }
            } else {
                // Non-combined details copy the full site data; a null first entry returns null
                // and ends in state 2.
                newOtaDetail = buildDetail(forward.get(0), goTitle);
            }
            if (newOtaDetail == null) {
                setLoadState(2);
                return;
            }
            // Detail, then its site, then the whole list for the leg are bound before state 1 is
            // set.
            bindDetail(newOtaDetail);
            bindSite(newOtaDetail.getSite());
            bindOtaList(forward, equals);
            setLoadState(1);
        }
    }

    @Override
    public final void setSiteTypeHeader(String siteType) {
        if (PatchProxy.isSupport(new Object[]{siteType}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{siteType}, this, changeQuickRedirect, false, "",
                    new Class[]{String.class}, void.class);
        } else if (this.useDarkHeader) {
            this.headerCover.setBackgroundColor(this.context.getResources().getColor(R.color.trip_iflight_ota_header_dark_color));
        } else {
            super.setSiteTypeHeader(siteType);
        }
    }

    /**
     * Copies the entry's site fields into a NewOtaDetail and maps the site type the same way as
     * the combined branch, setting useDarkHeader. Non-null service items become OtaService objects
     * and null items are skipped; a null or empty service list leaves site.service unset.
     */
    private NewOtaDetail buildDetail(INTLOtaDetailBean detailBean, INTLOtaDetailTitleInfoBean titleInfoBean) {
        if (PatchProxy.isSupport(new Object[]{detailBean, titleInfoBean}, this, changeQuickRedirect, false, "",
                4611686018427387904L,
                new Class[]{INTLOtaDetailBean.class, INTLOtaDetailTitleInfoBean.class}, NewOtaDetail.class)) {
            return (NewOtaDetail) PatchProxy.accessDispatch(new Object[]{detailBean, titleInfoBean}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{INTLOtaDetailBean.class, INTLOtaDetailTitleInfoBean.class}, NewOtaDetail.class);
        } else if (detailBean == null) {
            return null;
        } else {
            NewOtaDetail newOtaDetail = new NewOtaDetail();
            // Without a site the returned detail carries neither site nor background, yet it is
            // non-null, so showGoBackDetail still binds it.
            if (detailBean.getSite() != null) {
                NewOtaDetail.Site site = new NewOtaDetail.Site();
                site.companyDetail = detailBean.getSite().getCompanyDetail();
                site.ota = detailBean.getSite().getOta();
                site.image = detailBean.getSite().getImage();
                site.saleType = detailBean.getSite().getSaleType();
                String siteType = detailBean.getSite().getSiteType();
                this.useDarkHeader = false;
                if ("3".equals(siteType)) {
                    site.siteType = "2";
                } else if ("2".equals(siteType)) {
                    site.siteType = "1";
                } else if ("1".equals(siteType)) {
                    site.siteType = "2";
                    this.useDarkHeader = true;
                } else {
                    site.siteType = "";
                }
                if (!CollectionUtils.isEmpty(detailBean.getSite().getService())) {
                    List<NewOtaDetail.OtaService> arrayList = new ArrayList<>();
                    for (TextImageBean textImageBean : detailBean.getSite().getService()) {
                        if (textImageBean != null) {
                            NewOtaDetail.OtaService otaService = new NewOtaDetail.OtaService();
                            otaService.image = textImageBean.image;
                            otaService.text = textImageBean.text;
                            arrayList.add(otaService);
                        }
                    }
                    site.service = arrayList;
                }
                // The title's background wins; only without a title is the entry's own background
                // used.
                if (titleInfoBean != null) {
                    newOtaDetail.setBackground(titleInfoBean.background);
                } else {
                    newOtaDetail.setBackground(detailBean.getBackground());
                }
                newOtaDetail.setSite(site);
            }
            return newOtaDetail;
        }
    }
}
