/*
 * Holds a flight home page configuration that Gson builds from a JSON object, matching keys to
 * field names or to @SerializedName values. The root holds a slogan, tip, note, seat and ticket
 * lists, a city record, web view and background image info, two URL groups and an InterPrefer
 * entry. Each nested type is reached only through a root getter. Every getter returns the stored
 * reference as is, so a missing key gives a null object or list, and 0 or false for primitive
 * fields. Each constructor, and each of Ticket's three type tests, first asks PatchProxy whether a
 * redirect applies to that call; only Ticket has logic of its own.
 */
package com.meituan.android.intl.flight.model.bean.homepage;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.CityRecord;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class FlightHomeConfigResult implements Serializable {
    /**
     * Static hook passed to every PatchProxy call in this class; each nested type declares its own
     * field, and each call passes its own class's field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the JSON key "slogan"; renaming the Java field is harmless, but changing the
     * annotation string stops the value from being read.
     */
    @SerializedName("slogan")
    private FlightSlogan flightSlogan;
    /**
     * With no annotation, Gson's default naming matches keys such as "icon", "tip", "note" and
     * "seat" to these field names, so renaming a field changes which key fills it.
     */
    private List<FlightCardBottomIcon> icon;
    private Tip tip;
    private Note note;
    private List<Seat> seat;
    /**
     * The JSON array "ticket" fills this list; getTicketList hands it out unchanged, or null when
     * the key is absent.
     */
    @SerializedName("ticket")
    private List<Ticket> ticketList;
    /**
     * Apart from interPrefer, city is the only root field with a setter, so code can replace the
     * parsed city afterwards.
     */
    private CityRecord city;
    /**
     * Filled from the key "webview" and exposed through getWebInfo; backgroundImage is likewise
     * exposed as getBgImageInfo.
     */
    private WebInfo webview;
    private BgImageInfo backgroundImage;
    private FlightStatusUrl flightStatusUrl;
    private InternationalUrl internationalUrl;
    private InterPrefer interPrefer;

    public FlightHomeConfigResult() {
        // The redirect check takes an empty argument array; if PatchProxy reports support,
        // accessDispatch runs, and construction goes on either way because a constructor cannot
        // return a different object.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c6a5b33fd0d82367d372f9a0b41c97d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c6a5b33fd0d82367d372f9a0b41c97d", new Class[0], void.class);
        }
    }

    public void setCity(CityRecord cityRecord) {
        this.city = cityRecord;
    }

    public FlightStatusUrl getFlightStatusUrl() {
        return this.flightStatusUrl;
    }

    public Tip getTip() {
        return this.tip;
    }

    public List<FlightCardBottomIcon> getIcon() {
        return this.icon;
    }

    public CityRecord getCity() {
        return this.city;
    }

    public FlightSlogan getFlightSlogan() {
        return this.flightSlogan;
    }

    /**
     * Returns the list stored under "seat" itself rather than a copy, so a change such as
     * Seat.setFilterItemId on an element is seen by every later reader of this object.
     */
    public List<Seat> getSeatList() {
        return this.seat;
    }

    public List<Ticket> getTicketList() {
        return this.ticketList;
    }

    public Note getNote() {
        return this.note;
    }

    public WebInfo getWebInfo() {
        return this.webview;
    }

    public BgImageInfo getBgImageInfo() {
        return this.backgroundImage;
    }

    public InternationalUrl getInternationalUrl() {
        return this.internationalUrl;
    }

    /**
     * Replaces the parsed entry; passing null makes getInterPrefer return null.
     */
    public void setInterPrefer(InterPrefer interPrefer) {
        this.interPrefer = interPrefer;
    }

    public InterPrefer getInterPrefer() {
        return this.interPrefer;
    }

    /**
     * Static nested class: it holds no reference to a FlightHomeConfigResult, so its constructor
     * passes no outer instance to PatchProxy, unlike the inner classes further down.
     */
    @Keep
    public static class FlightStatusUrl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String flightDetailUrl;
        private String flightListUrl;
        private String focusedListUrl;

        public FlightStatusUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d36288717eaf486ebba12e4ac54a6651", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d36288717eaf486ebba12e4ac54a6651", new Class[0], void.class);
            }
        }

        public String getFocusedListUrl() {
            return this.focusedListUrl;
        }

        public String getFlightListUrl() {
            return this.flightListUrl;
        }

        public String getFlightDetailUrl() {
            return this.flightDetailUrl;
        }
    }

    /**
     * Also static, and, unlike the other nested types, it has setters for both fields, so code can
     * fill it as well as the parser.
     */
    @Keep
    public static class InterPrefer implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String imageUrl;
        private String redirectUrl;

        public InterPrefer() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc8554853d50ba0b9985f13bd993d09", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc8554853d50ba0b9985f13bd993d09", new Class[0], void.class);
            }
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        public String getRedirectUrl() {
            return this.redirectUrl;
        }
    }

    /**
     * An inner (non-static) class holds a reference to its enclosing FlightHomeConfigResult, which
     * is why its constructor passes FlightHomeConfigResult.this as the single PatchProxy argument;
     * Java serialization of an instance also writes that outer object.
     */
    @Keep
    public class BgImageInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The key "index" holds the home page background URL and "flight" holds the list page one;
         * both stay null when absent.
         */
        @SerializedName("index")
        private String homeBgUrl;
        @SerializedName("flight")
        private String listBgUrl;

        public BgImageInfo() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "313cee5811034bad289797868abbd8f2", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "313cee5811034bad289797868abbd8f2", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getHomeBgUrl() {
            return this.homeBgUrl;
        }

        public String getListBgUrl() {
            return this.listBgUrl;
        }
    }

    @Keep
    public class FlightSlogan implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * "homePageImg" fills the image URL and "sloganPopupPageContent" fills the popup content,
         * so the detail texts sit two levels below the slogan: FlightSlogan, then
         * PopupPageContent, then the SloganDetailText list.
         */
        @SerializedName("homePageImg")
        private String homePageImgUrl;
        @SerializedName("sloganPopupPageContent")
        private PopupPageContent popupPageContent;

        public FlightSlogan() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8c6885bc6539baf571ca1835d220d979", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8c6885bc6539baf571ca1835d220d979", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getHomePageImgUrl() {
            return this.homePageImgUrl;
        }

        public PopupPageContent getPopupPageContent() {
            return this.popupPageContent;
        }
    }

    @Keep
    public class InternationalUrl implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The keys "flightList" and "orderDetail" match these names, and the getters add a Url
         * suffix; getFlightListUrl here reads a different field from
         * FlightStatusUrl.getFlightListUrl.
         */
        private String flightList;
        private String orderDetail;

        public InternationalUrl() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "21fb5d00da2d50dbefa28d66aaed92f3", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "21fb5d00da2d50dbefa28d66aaed92f3", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getFlightListUrl() {
            return this.flightList;
        }

        public String getOrderDetailUrl() {
            return this.orderDetail;
        }
    }

    @Keep
    public class PopupPageContent implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * "info" fills the list of title and content pairs, and "img" fills titleImgUrl.
         */
        @SerializedName("info")
        private List<SloganDetailText> sloganDetailTextList;
        @SerializedName("img")
        private String titleImgUrl;

        public PopupPageContent() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "092a1b583989d91f207e71346535fadc", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "092a1b583989d91f207e71346535fadc", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getTitleImgUrl() {
            return this.titleImgUrl;
        }

        public List<SloganDetailText> getSloganDetailTextList() {
            return this.sloganDetailTextList;
        }
    }

    @Keep
    public class SloganDetailText implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("content")
        private String content;
        @SerializedName("title")
        private String title;

        public SloganDetailText() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8980fd74ca5a8a28d4d3bb4d0a51799a", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "8980fd74ca5a8a28d4d3bb4d0a51799a", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public String getContent() {
            return this.content;
        }
    }

    @Keep
    public class WebInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * width and height stay 0 when the JSON omits them, and url stays null; nothing here
         * checks the sizes are positive.
         */
        private int height;
        private String url;
        private int width;

        public WebInfo() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "b652d78c0dc4fd6c6b08848a2238f1c2", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "b652d78c0dc4fd6c6b08848a2238f1c2", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public int getWidth() {
            return this.width;
        }

        public int getHeight() {
            return this.height;
        }

        public String getUrl() {
            return this.url;
        }
    }

    @Keep
    public class Tip implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read from the key "context", not "content"; shortContent and title come from keys with
         * their own names.
         */
        @SerializedName("context")
        private List<String> content;
        private String shortContent;
        private String title;

        public Tip() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "379a8024116f8e62c70d667409074ad7", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "379a8024116f8e62c70d667409074ad7", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getTitle() {
            return this.title;
        }

        public String getShortContent() {
            return this.shortContent;
        }

        public List<String> getContent() {
            return this.content;
        }
    }

    @Keep
    public class Note implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Unlike Tip's content, this list holds Desc objects rather than plain strings.
         */
        private List<Desc> content;
        private String notice;
        private String title;

        public Note() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "e7a9d57d717bab307a1ff7d70edf631c", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "e7a9d57d717bab307a1ff7d70edf631c", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getNotice() {
            return this.notice;
        }

        public String getTitle() {
            return this.title;
        }

        public List<Desc> getContent() {
            return this.content;
        }
    }

    @Keep
    public class Seat implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Only filterTypeId and filterItemId have setters, so they can be overwritten after
         * parsing while name and type keep their parsed values.
         */
        private String filterItemId;
        private String filterTypeId;
        private String name;
        private String type;

        public Seat() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "c3c60c1e6839e9f99a7ffd8c781a30aa", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "c3c60c1e6839e9f99a7ffd8c781a30aa", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getFilterTypeId() {
            return this.filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public String getFilterItemId() {
            return this.filterItemId;
        }

        public void setFilterItemId(String filterItemId) {
            this.filterItemId = filterItemId;
        }

        public String getType() {
            return this.type;
        }

        public String getName() {
            return this.name;
        }
    }

    @Keep
    public class Ticket implements Serializable {
        /**
         * TICKET_TYPE_BABY_TEXT equals TYPE_BABY and TICKET_TYPE_CHILD_TEXT equals TYPE_CHILD; the
         * type tests below compare against the same literal strings, not these constants.
         */
        public static final String TICKET_TYPE_ADULT_TEXT = "adult";
        public static final String TICKET_TYPE_BABY_TEXT = "baby";
        public static final String TICKET_TYPE_CHILD_TEXT = "child";
        public static final String TYPE_BABY = "baby";
        public static final String TYPE_CHILD = "child";
        public static ChangeQuickRedirect changeQuickRedirect;
        private String desc;
        /**
         * As in Seat, only the two filter ids have setters, so desc, name, select and type keep
         * the values parsed from JSON.
         */
        private String filterItemId;
        private String filterTypeId;
        private String name;
        /**
         * false unless the JSON sets it; isSelected only reads it, and nothing here changes it.
         */
        private boolean select;
        private String type;

        public Ticket() {
            if (PatchProxy.isSupport(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "ebfc6bc66aef5a7548887f1af6862ce3", 6917529027641081856L, new Class[]{FlightHomeConfigResult.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{FlightHomeConfigResult.this}, this, changeQuickRedirect, false, "ebfc6bc66aef5a7548887f1af6862ce3", new Class[]{FlightHomeConfigResult.class}, void.class);
            }
        }

        public String getFilterTypeId() {
            return this.filterTypeId;
        }

        public void setFilterTypeId(String filterTypeId) {
            this.filterTypeId = filterTypeId;
        }

        public String getFilterItemId() {
            return this.filterItemId;
        }

        public void setFilterItemId(String filterItemId) {
            this.filterItemId = filterItemId;
        }

        public boolean isSelected() {
            return this.select;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public String getDesc() {
            return this.desc;
        }

        public boolean isChildOrBaby() {
            // If PatchProxy reports support, its dispatched Boolean is unboxed and returned and
            // the local test is skipped; isChild and isBaby use the same guard.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f087d019969a4a9453c0ccfcfb03c5b3", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f087d019969a4a9453c0ccfcfb03c5b3", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Calling equals on the literal makes a null type give false instead of throwing; the
            // match is exact and case-sensitive, so "child" or "baby" gives true, while "adult",
            // "Child" or null gives false.
            return "child".equals(type) || "baby".equals(type);
        }

        public boolean isChild() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05d76cf5494a8b4329838e13b969c078", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05d76cf5494a8b4329838e13b969c078", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // For type "child" this is true and isBaby is false; isChildOrBaby is true exactly
            // when one of the two is.
            return "child".equals(type);
        }

        public boolean isBaby() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "558f41c0e803eaee092093f9e1b4b530", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "558f41c0e803eaee092093f9e1b4b530", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // Same exact, null-tolerant comparison, against "baby".
            return "baby".equals(type);
        }
    }
}
