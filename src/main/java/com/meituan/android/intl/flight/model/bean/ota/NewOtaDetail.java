/*
 * Models a detail response made of a selling site, ticket terms, several Desc text blocks and
 * RRDetail sections. Success is decided from apicode alone: isCodeSuccess compares it with
 * "10000", and isSkipCheck is its negation, so a failed response reports itself as exempt from the
 * CheckableResponse check. Most fields have setters as well as getters, so callers can adjust a
 * parsed response, such as its site or background, after it is built. The constructors and
 * computed methods first ask PatchProxy whether a patch exists and, if so, return the dispatched
 * result instead of running their own body.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.checkexception.CheckableResponse;
import com.meituan.checkexception.reponsecheck.CheckNotNull;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class NewOtaDetail implements CheckableResponse {

    /**
     * Static patch hook passed to each PatchProxy call in this class; every nested class declares
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String background;
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;
    @ConvertField(source = "msg", target = "msg")
    private String msg;
    private boolean isMilitaryResult;

    /**
     * Marked CheckNotNull for the response check that isCodeSuccess and isSkipCheck take part in.
     */
    @CheckNotNull
    private Site site;

    private Ticket ticket;

    private Desc specialNote;

    private RRDetail rrDetail;

    private Desc luggage;

    private Desc itinerary;

    /**
     * Extra RRDetail sections; a response without them can leave this null, so callers of
     * getxProducts must allow for that.
     */
    private List<RRDetail> xProducts;

    public NewOtaDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "326f4f3be09aeaca2dca38f1c424cf2c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "326f4f3be09aeaca2dca38f1c424cf2c", new Class[0], Void.TYPE);
        }
    }

    public String getBackground() {
        return background;
    }

    /**
     * The literal is the receiver of equals, so a null apicode gives false instead of throwing;
     * only the exact string "10000" counts as success, and "10001" or null both fail.
     */
    @Override
    public boolean isCodeSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d253384dd0fac424e5c6cb1112c9a6d7", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d253384dd0fac424e5c6cb1112c9a6d7", new Class[0], Boolean.TYPE)).booleanValue() : "10000".equals(this.apicode);
    }

    /**
     * Reverses isCodeSuccess, so the check is skipped exactly when the code is not "10000"; a
     * patched isCodeSuccess changes this result too.
     */
    @Override
    public boolean isSkipCheck() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2bc8fcc2a5e48d33ddaff11a7ddaa867", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2bc8fcc2a5e48d33ddaff11a7ddaa867", new Class[0], Boolean.TYPE)).booleanValue() : !isCodeSuccess();
    }

    public boolean isMilitaryResult() {
        return this.isMilitaryResult;
    }

    public void setMilitaryResult(boolean isMilitaryResult) {
        this.isMilitaryResult = isMilitaryResult;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getApicode() {
        return this.apicode;
    }

    public Site getSite() {
        return this.site;
    }

    public Ticket getTicket() {
        return this.ticket;
    }

    public Desc getSpecialNote() {
        return this.specialNote;
    }

    public RRDetail getRrDetail() {
        return this.rrDetail;
    }

    public Desc getLuggage() {
        return this.luggage;
    }

    public Desc getItinerary() {
        return this.itinerary;
    }

    public List<RRDetail> getxProducts() {
        return this.xProducts;
    }

    public void setSite(Site site) {
        this.site = site;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setRrDetail(RRDetail rrDetail) {
        this.rrDetail = rrDetail;
    }

    public void setxProducts(List<RRDetail> xProducts) {
        this.xProducts = xProducts;
    }

    public void setLuggage(Desc luggage) {
        this.luggage = luggage;
    }

    public void setItinerary(Desc itinerary) {
        this.itinerary = itinerary;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * Ticket terms kept as public fields for direct reading; it has no patch-aware constructor.
     */
    @Keep
    public static class Ticket {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int insurance;
        public String reminder;
        /**
         * Starts at -1, so a payload that omits the count leaves -1 and a missing value can be
         * told apart from a real count of 0.
         */
        public int ticketNum = -1;
        public String priceType;
        public String ticketTime;
        public String seatSpace;

    }

    /**
     * Selling site data; service holds OtaService entries, each an image paired with text.
     */
    @Keep
    public static class Site {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String company;

        public String siteType;

        public String siteNo;

        public String serverTel;

        public String ota;

        public String iata;

        public String serviceTag;

        public String image;
        public List<OtaService> service;
        public String companyDetail;
        public String saleType;

        public Site() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45a80b4cb2f4f285fca823153d041e7b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45a80b4cb2f4f285fca823153d041e7b", new Class[0], Void.TYPE);
            }
        }

        /**
         * Returns true only when siteType is exactly "1", for example "1" gives true while "2" or
         * null gives false; calling equals on the literal keeps a null siteType from throwing.
         */
        public boolean isFlagShip() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f5145641f50fe71242b1a89d8564636", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f5145641f50fe71242b1a89d8564636", new Class[0], Boolean.TYPE)).booleanValue() : "1".equals(this.siteType);
        }
    }

    @Keep
    public static class OtaService {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;
        public String text;
    }

    /**
     * Titled section whose body reuses Desc.SubContent entries; the same type serves as the single
     * rrDetail and as each element of xProducts.
     */
    @Keep
    public static class RRDetail {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<Desc.SubContent> content;

    }
}
