/*
 * Holds one flight passenger as read from JSON and passed between screens through Java
 * serialization, and derives ticket categories, display strings and identity checks from its
 * fields. Age-dependent logic starts at getType(long) or the isAdult, isChild and isBaby helpers.
 * These call getAge and isNewborn, which take the birth date from the 18-character ID number when
 * the card type is CERTIFICATE_ID and from the birthday field otherwise, then compare it with the
 * departure time. Display helpers map the string codes held in cardtype, type and sex to Android
 * resources. The nested TripCard holds loyalty cards and also serves as a search result item whose
 * title is the card type.
 */
package com.meituan.android.intl.flight.model.bean;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Keep
public class PlanePassengerData implements Serializable {

    /**
     * Sex codes. SEX_NONE is the default until set, and getSexString maps any value other than
     * SEX_WOMAN, SEX_NONE included, to the man label.
     */
    public static final int SEX_NONE = -1;

    public static final int SEX_MAN = 1;

    public static final int SEX_WOMAN = 2;

    /**
     * International card type codes. The codes "1" to "6" follow the order of the string array
     * read by getINTLCardTypeStr and produced by getCardType, so code n sits at array index n-1.
     */
    public static final String HK_PASSPORT_ID = "2";

    public static final String TAIWAN_PASSPORT_ID = "3";

    public static final String TAIBAO_PASSPORT_ID = "4";

    public static final String RETURNHOME_PASSPORT_ID = "5";

    public static final String SEAMEN_PASSPORT_ID = "6";

    /**
     * Domestic card type codes. OTHER_ID holds the same "2" as HK_PASSPORT_ID, so a cardtype of
     * "2" makes isOtherType true and also selects the second array entry in getINTLCardTypeStr.
     */
    public static final String CERTIFICATE_ID = "0";

    public static final String PASSPORT_ID = "1";

    public static final String OTHER_ID = "2";

    public static final String DISABLED_MILITARY_ID = "0";

    public static final String DISABLED_POLICE_ID = "1";

    /**
     * Ticket category codes returned by getType(long). ERROR_TICKET marks a negative or unreadable
     * age, and ERROR_NEWBORN marks an infant judged newborn.
     */
    public static final String ADULT_TICKET = "0";

    public static final String CHILD_TICKET = "1";

    public static final String BABY_TICKET = "2";

    public static final String ERROR_TICKET = "3";

    public static final String ERROR_NEWBORN = "4";

    /**
     * Substring bounds into an 18-character ID number: characters 6 to 9 give the year, 10 and 11
     * the month, and 12 and 13 the day.
     */
    private static final int BIRTH_START = 6;

    private static final int BIRTH_YEAR_END = 10;

    private static final int BIRTH_MONTH_END = 12;

    private static final int BIRTH_DAY_END = 14;

    /**
     * Segment lengths that getCardnumString passes to PhoneFormatUtils.format, used only for
     * ID-card numbers.
     */
    private static final int[] SEGMENT_ARRAY = {6, 8};

    private static final int ID_LENGTH = 18;

    /**
     * Minimum age in whole years for ADULT_TICKET; ages 2 through 11 give CHILD_TICKET.
     */
    private static final int ADULT_TYPE = 12;

    public String hashValue;

    public boolean isSelectedInList;

    /**
     * Identity keys compared by isDuplicate. sid starts empty, so the sid branch there applies
     * only after both objects hold a non-empty sid.
     */
    private String passengerId;
    private String sid = "";
    private String name;
    private int sex = SEX_NONE;
    private String birthday;
    private String phonenum;
    @SerializedName(value = "cardtype", alternate = "cardType")
    private String cardtype;
    @SerializedName(value = "cardnum", alternate = "cardNum")
    private String cardnum;

    /**
     * Stored ticket category, empty at first, for which getTicketTypeString(Context) returns an
     * empty string. getType(long) computes a category without writing it here.
     */
    private String type = "";

    @SerializedName(value = "ffpCard")
    private List<TripCard> tripCardList;   //tripCardList

    @SerializedName(value = "ticketid")
    private String ticketId;

    @ConvertField(a = "msg")
    private String msg;
    @ConvertField(a = "apiCode")
    private String apiCode;

    @SerializedName(value = "isRecent")//限定 只有是true的时候才会选中,其余情况为false
    private boolean isSelected;

    //以下数据为三国需求展示字段
    private String englishName;
    private String chineseName;

    //实名认证姓名
    private String exactName;

    private String surname;     //姓
    private String firstName;
    private String lastName;
    private String givenname;   //名
    private String militaryCardType;
    private String militaryCardNum = "";

    private List<PassengerCard> cardList;   //是三国使用的数据.只负责记录不参与到实际的逻辑处理中
    private String cardIssuePlace;  //发证地区
    private String nationality;     //国籍
    private String cardExpired;     //证件有效期
    private String cardFrontPageUrl;        //证件头像页url
    private String cardPersonInfoPageUrl;   //证件内容页url
    private List<XProductListItem> products;

    private String virtualSid;

    public List<XProductListItem> getXProducts() {
        return products;
    }

    public void setXProducts(List<XProductListItem> xProducts) {
        this.products = xProducts;
    }


    public List<PassengerCard> getCardList() {
        return cardList;
    }

    public String getPassengerId() {
        return passengerId;
    }

    /**
     * True only when apiCode is exactly the string "10000"; a null or any other code gives false.
     */
    public boolean isSuccess() {
        return "10000".equals(apiCode);
    }

    public String getMsg() {
        return msg;
    }

    public String getMilitaryCardType() {
        return militaryCardType;
    }

    public String getMilitaryCardNum() {
        return militaryCardNum;
    }

    public void setMilitaryCardNum(String no) {
        militaryCardNum = no;
    }

    public void setMilitaryCardType(String type) {
        militaryCardType = type;
    }

    public String getCardFrontPageUrl() {
        return cardFrontPageUrl;
    }

    public void setCardFrontPageUrl(String frontPageUrl) {
        cardFrontPageUrl = frontPageUrl;
    }

    public String getCardPersonInfoPageUrl() {
        return cardPersonInfoPageUrl;
    }

    public void setCardPersonInfoPageUrl(String url) {
        cardPersonInfoPageUrl = url;
    }

    public List<TripCard> getTripCardList() {
        return tripCardList;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public String getVirtualSid() {
        return virtualSid;
    }

    public void setVirtualSid(String virtualSid) {
        this.virtualSid = virtualSid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getType(long departTime) {
        int age = getAge(departTime);
        String type;

        // Thresholds on whole years: 12 and up is adult, 2 to 11 is child, and 0 or 1 is baby
        // unless newborn. An age of -1 is an error, and getAge also returns -1 for an unreadable
        // birth date. Example: age 0 with departure ten days after birth in the same month gives
        // ERROR_NEWBORN, while age 0 with departure a few months later gives BABY_TICKET.
        if (age >= ADULT_TYPE) {
            type = ADULT_TICKET;//adult

        } else if (age >= 2) {
            type = CHILD_TICKET;//child

        } else if (age>=0) {
            if (isNewborn(departTime)) {
                return ERROR_NEWBORN;
            }
            type = BABY_TICKET;//baby

        } else {
            type = ERROR_TICKET;//error
        }
        return type;
    }

    public boolean isNewborn(long departTime) {
        // a birth date that cannot be parsed counts as newborn
        boolean isNewborn = true;
        // Reads the birth date from the same source as getAge. getType calls this only after
        // getAge returned zero or more, so on that path the parse has already succeeded.
        if (CERTIFICATE_ID.equals(cardtype)) {
            try {
                isNewborn = isNewborn(departTime, getBirthById(cardnum));
            } catch (Exception e) {
            }

        } else {
            try {
                isNewborn = isNewborn(departTime, birthday);
            } catch (Exception e) {
            }
        }
        return isNewborn;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    /**
     * Any exception while extracting or parsing the birth date gives -1. getType maps that to
     * ERROR_TICKET, and isAdult then counts the passenger as adult.
     */
    public int getAge(long departTime) {
        int age = -1;
        if (CERTIFICATE_ID.equals(cardtype)) {
            try {
                age = getAge(departTime, getBirthById(cardnum));
            } catch (Exception e) {
                return -1;
            }

        } else {
            try {
                age = getAge(departTime, birthday);
            } catch (Exception e) {
                return -1;
            }
        }
        return age;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCardtype() {
        return cardtype;
    }

    public boolean isPassportType() {
        return PASSPORT_ID.equals(cardtype);
    }

    public boolean isOtherType() {
        return OTHER_ID.equals(cardtype);
    }

    public boolean isIdCardType() {
        return CERTIFICATE_ID.equals(cardtype);
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getCardNum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Falls back to firstName, and getSurname falls back to lastName. Both return an empty string
     * rather than null when neither field is set, so notINTLPassenger can test the result
     * directly.
     */
    public String getGivenname() {
        if (TextUtils.isEmpty(givenname)) {
            return TextUtils.isEmpty(firstName) ? "" : firstName;
        }
        return givenname;
    }

    public String getSurname() {
        if (TextUtils.isEmpty(surname)) {
            return TextUtils.isEmpty(lastName) ? "" : lastName;
        }
        return surname;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setExactName(String exactName) {
        this.exactName = exactName;
    }

    public String getChineseName() {
        return chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getExactName() {
        return exactName;
    }


    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setGivenname(String givenname) {
        this.givenname = givenname;
    }

    public void setTripCardList(List<TripCard> tripCardList) {
        this.tripCardList = tripCardList;
    }

    /**
     * ID cards and passports get their own labels; every other code, null included, gets the
     * generic other label.
     */
    public String getCardTypeString(Context context) {
        if (CERTIFICATE_ID.equals(cardtype)) {
            return context.getResources().getString(R.string.trip_iflight_edit_passenger_name_id);
        } else if (PASSPORT_ID.equals(cardtype)) {
            return context.getResources().getString(R.string.trip_iflight_edit_passenger_name_psport);
        } else {
            return context.getResources().getString(R.string.trip_iflight_edit_passenger_name_other);
        }
    }

    public void setCardIssuePlace(String issuePlace) {
        cardIssuePlace = issuePlace;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setCardExpired(String time) {
        cardExpired = time;
    }

    /**
     * Code n maps to array index n-1, and an unknown or null cardtype falls back to index 0. The
     * resource array therefore needs at least six entries.
     */
    public String getINTLCardTypeStr(Context context) {
        String[] cardType = context.getResources().getStringArray(R.array.trip_iflight_intl_cardtype_array);
        if (PASSPORT_ID.equals(cardtype)) {
            return cardType[0];
        } else if (HK_PASSPORT_ID.equals(cardtype)) {
            return cardType[1];
        } else if (TAIWAN_PASSPORT_ID.equals(cardtype)) {
            return cardType[2];
        } else if (TAIBAO_PASSPORT_ID.equals(cardtype)) {
            return cardType[3];
        } else if (RETURNHOME_PASSPORT_ID.equals(cardtype)) {
            return cardType[4];
        } else if (SEAMEN_PASSPORT_ID.equals(cardtype)) {
            return cardType[5];
        }
        return cardType[0];
    }

    public String getTicketTypeString(Context context) {
        return getTicketTypeString(context, type);
    }

    /**
     * Unknown codes return an empty string rather than a label. This covers ERROR_TICKET,
     * ERROR_NEWBORN and the empty default.
     */
    public String getTicketTypeString(Context context, String type) {
        if (ADULT_TICKET.equals(type)) {
            return context.getResources().getString(R.string.trip_iflight_adult);
        } else if (CHILD_TICKET.equals(type)) {
            return context.getResources().getString(R.string.trip_iflight_child);
        } else if (BABY_TICKET.equals(type)) {
            return context.getResources().getString(R.string.trip_iflight_baby);
        } else {
            return "";
        }
    }

    /**
     * Only ID-card numbers go through the segment formatter. Other card types return cardnum
     * unchanged, and it may be null.
     */
    public String getCardnumString() {
        if (CERTIFICATE_ID.equals(cardtype)) {
            // idCard card
            return PhoneFormatUtils.format(cardnum, SEGMENT_ARRAY, " ");
        }
        return cardnum;
    }

    public String getSexString(Context context) {
        if (SEX_MAN == sex) {
            return context.getResources().getString(R.string.trip_iflight_man);
        } else if (SEX_WOMAN == sex) {
            return context.getResources().getString(R.string.trip_iflight_women);
        } else {
            return context.getResources().getString(R.string.trip_iflight_man);
        }

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 名称: isDuplicate
     * 描述：比较两个乘机人是否相同：两个乘机人sid都不为空时，sid相同或passengerId相同即认为是相同乘机人；
     * 否则两个乘机人virtualSid都不为空时，根据virtualSid进行比较；
     * 否则根据证件号以及证件类型进行比较，证件号和证件类型都相同，即认为是相同乘机人
     */
    public boolean isDuplicate(PlanePassengerData data) {
        if (data == null) {
            return false;
        }
        // Sids are compared only when both are non-empty. Two different sids still count as a
        // match when both passengerIds are non-empty and equal.
        if (!TextUtils.isEmpty(getSid()) && !TextUtils.isEmpty(data.getSid())) {
            return getSid().equals(data.getSid()) || isSamePassengerId(data);
        } else if (!TextUtils.isEmpty(getVirtualSid()) && !TextUtils.isEmpty(data.getVirtualSid())) {
            return TextUtils.equals(getVirtualSid(), data.getVirtualSid());
        } else if (!TextUtils.isEmpty(getCardtype()) && !TextUtils.isEmpty(getCardNum())) {
            return TextUtils.equals(getCardtype(), data.getCardtype()) && TextUtils.equals(getCardNum(), data.getCardNum());
        } else {
            return false;
        }
    }

    /**
     * 描述：对比两个乘机人的证件号是否一致
     */
    public boolean isCardNumSame(PlanePassengerData data) {
        // Null data, or a null cardnum on this side, gives false. The comparison is exact, so case
        // and spacing count.
        if (data != null && cardnum != null) {
            return cardnum.equals(data.getCardNum());
        }

        return false;
    }

    /**
     * 名称: isSamePassengerId
     * 描述：比较两个乘机人的passengerId是否相同，两个乘机人的passengerId都不为空并且相同
     */
    public boolean isSamePassengerId(PlanePassengerData data) {
        // data must be non-null, because data.getPassengerId() is called without a check.
        // isDuplicate reaches this only after its own null test.
        if (TextUtils.isEmpty(getPassengerId()) || TextUtils.isEmpty(data.getPassengerId())) {
            return false;
        }
        return TextUtils.equals(getPassengerId(), data.getPassengerId());
    }


    public String getHashValue() {
        // Fields are joined without separators, and null fields appear as the text "null". This
        // method neither reads nor writes the public hashValue field.
        return name + cardnum + cardtype + birthday + surname + givenname;
    }

    public boolean isSameContent(PlanePassengerData data) {
        if (data == null) {
            return false;
        }
        boolean result;
        if (isIdCardType()) {//是cardType不是cardnum
            // ID-card passengers match on name and card number; all others match on exactName,
            // card number and birthday. Each field must be non-empty on this side, so two
            // passengers with those fields empty never match.
            result = !TextUtils.isEmpty(name) && name.equals(data.name)
                    && !TextUtils.isEmpty(cardnum) && cardnum.equals(data.cardnum);
        } else {
            result = !TextUtils.isEmpty(exactName) && exactName.equals(data.exactName)
                    && !TextUtils.isEmpty(cardnum) && cardnum.equals(data.cardnum)
                    && !TextUtils.isEmpty(birthday) && birthday.equals(data.birthday);
        }
        return result;
    }

    @Override
    public String toString() {
        return "PlanePassengerData{" +
                "sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", cardnum='" + cardnum + '\'' +
                ", sex=" + sex +
                ", birthday='" + birthday + '\'' +
                ", phonenum='" + phonenum + '\'' +
                '}';
    }

    /**
     * Whole years between birth and departure: the year difference, minus one when the departure
     * month and day fall before the birth month and day. Example: born on day 11 of a month and
     * departing on day 10 of the same month four years later gives 4 - 1 = 3; departing on day 11
     * gives 4.
     */
    private int getAge(long departTime, String birth) throws ParseException {
        int age = -1;

        java.util.Calendar now = DateUtils.getCalendar(departTime);
        Date birthDate = DateUtils.getFormat("yyyy-MM-dd").parse(birth);
        if (DateUtils.isSameDay(now, DateUtils.getCalendar(birthDate.getTime()))) {
            age = 0;
        } else {
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH) + 1;
            int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);

            // The departure fields must be read before this line, because the same Calendar is now
            // reset to the birth date.
            now.setTime(birthDate);
            int yearBirth = now.get(Calendar.YEAR);
            int monthBirth = now.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);

            age = yearNow - yearBirth;

            if (monthNow <= monthBirth) {
                if (monthNow == monthBirth) {
                    if (dayOfMonthNow < dayOfMonthBirth) {
                        age--;
                    }
                } else {
                    age--;
                }
            }
        }

        return age;
    }

    /**
     * True on the birth day itself. Otherwise it is false once departure falls 14 or more calendar
     * days after the birth day. If not, it is true when the departure day of month minus the birth
     * day of month is under 14. Example: born on the 5th and departing on the 18th of the same
     * month gives 13, which is true; departing on the 19th gives 14, which is false.
     */
    private boolean isNewborn(long departTime, String birth) throws ParseException {
        boolean isNewBorn = false;
        // This Calendar first supplies the departure fields and is then reused for the birth date,
        // so the reads must stay in this order.
        java.util.Calendar now = DateUtils.getCalendar(departTime);
        Date birthDate = DateUtils.getFormat("yyyy-MM-dd").parse(birth);
        if (DateUtils.isSameDay(now, DateUtils.getCalendar(birthDate.getTime()))) {
            isNewBorn = true;
        } else {
            int yearNow = now.get(Calendar.YEAR);
            int monthNow = now.get(Calendar.MONTH) + 1;
            int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH);

            now.setTime(birthDate);
            int yearBirth = now.get(Calendar.YEAR);
            int monthBirth = now.get(Calendar.MONTH) + 1;
            int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH);

            // The Calendar now holds the birth date plus 14 days, with month and year rollover
            // handled by Calendar. Both sides are packed as year*10000 + month*100 + day so one
            // integer comparison orders them; for example, month 3, day 5 packs to year*10000 +
            // 305.
            now.add(Calendar.DAY_OF_MONTH, 14);
            if (yearNow * 10000 + monthNow * 100 + dayOfMonthNow >= now.get(Calendar.YEAR) * 10000
                    + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH)) {
                return false;

            } else if (dayOfMonthNow - dayOfMonthBirth < 14) {
                return true;
            }
        }

        return isNewBorn;
    }

    /**
     * Characters 6 to 13 read as YYYYMMDD become "YYYY-MM-DD"; the digits themselves are not
     * checked. Empty input or any length other than 18 gives null. That null is passed to the
     * parsing helpers, and the public callers catch whatever they throw.
     */
    private String getBirthById(String idcard) {
        String birth;
        if (TextUtils.isEmpty(idcard) || idcard.length() != ID_LENGTH) {
            birth = null;
        } else {
            birth = idcard.substring(BIRTH_START, BIRTH_YEAR_END) + "-"
                    + idcard.substring(BIRTH_YEAR_END, BIRTH_MONTH_END) + "-"
                    + idcard.substring(BIRTH_MONTH_END, BIRTH_DAY_END);
        }
        return birth;
    }

    /**
     * Missing birth data counts as adult: no birthday for a non-ID card, or no card number for an
     * ID card. Otherwise both ADULT_TICKET and ERROR_TICKET count as adult, while ERROR_NEWBORN
     * does not.
     */
    public boolean isAdult(long departTime) {
        if (!CERTIFICATE_ID.equals(getCardtype()) && TextUtils.isEmpty(getBirthday())) {
            return true;
        }
        if (CERTIFICATE_ID.equals(getCardtype()) && TextUtils.isEmpty(getCardNum())) {
            return true;
        }
        String type = getType(departTime);
        return ADULT_TICKET.equals(type) || ERROR_TICKET.equals(type);
    }

    public boolean isChild(long departTime) {
        return CHILD_TICKET.equals(getType(departTime));
    }

    /**
     * A newborn gets ERROR_NEWBORN from getType, so this returns false for it.
     */
    public boolean isBaby(long departTime) {
        return BABY_TICKET.equals(getType(departTime));
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTripCardNum(int cardPosition) {
        if (!tripCardListDataOk(cardPosition)) {
            return "";
        }

        return tripCardList.get(cardPosition).getNo();
    }

    public String getTripCardType(int cardPosition) {
        if (!tripCardListDataOk(cardPosition)) {
            return "";
        }

        return tripCardList.get(cardPosition).getType();
    }

    public String getTripCardId(int cardPosition) {
        if (!tripCardListDataOk(cardPosition)) {
            return "";
        }

        return tripCardList.get(cardPosition).getId();
    }

    /**
     * Lets the getters above return an empty string, instead of calling get, for a null or empty
     * list and for positions at or past the end. Any position below the size is accepted.
     */
    private boolean tripCardListDataOk(int cardPosition) {
        if (tripCardList == null || tripCardList.size() == 0) {
            return false;
        }

        return cardPosition < tripCardList.size();
    }

    /**
     * True when the list is null or empty, or when no card has a non-empty type; null entries
     * count as untyped. The loop stops at the first typed card.
     */
    public boolean isTripCardTypeEmpty() {
        boolean isTripHasType = false;  //默认认为代表所有列表内置项为空
        if (!CollectionUtils.isEmpty(tripCardList)) {

            //非空列表中,只要有一项为非空,则代表isTripHasType=true;
            for (TripCard tripCard : tripCardList) {
                isTripHasType = tripCard != null && !TextUtils.isEmpty(tripCard.getType());
                if (isTripHasType) {
                    break;
                }
            }
        }
        //代表有内置项,那么所有内置项都为空则代表列表为空
        return !isTripHasType;
    }

    /**
     * 是否所有的tripCard普卡都有类型
     *
     * @return true 代表所有普卡项都拥有对应的内置项
     */
    public boolean allHasType() {
        // Example: three cards of which two have a type give a count of 2 against a size of 3, so
        // the result is false. Null entries count as untyped.
        boolean allHasType = false; //默认所有的普卡并不都拥有对应的内置项
        //只有一张普卡时返回false
        if (!CollectionUtils.isEmpty(tripCardList) && tripCardList.size() != 1) {

            int validPosCount = 0;  //代表是现在有效的对应内置项的普卡值
            for (TripCard tripCard : tripCardList) {
                if (tripCard != null && !TextUtils.isEmpty(tripCard.getType())) {
                    ++validPosCount;
                }
            }
            //如果有效的对应内置项的普卡值==普卡所有值,那么代表所有的卡都拥有内置项
            allHasType = validPosCount == tripCardList.size();
        }

        return allHasType;
    }

    public String getCardIssuePlace() {
        return cardIssuePlace;
    }

    public String getNationality() {
        return nationality;
    }

    public String getCardExpired() {
        return cardExpired;
    }

    /**
     * Reverse of getINTLCardTypeStr: returns the one-based position of the matching label, so the
     * first entry gives "1", which is PASSPORT_ID. A label not found in the array gives one past
     * the array length.
     */
    public static String getCardType(Context context, String cardTypeStr) {
        String[] cardType = context.getResources().getStringArray(R.array.trip_iflight_intl_cardtype_array);
        int index = 1;
        for (String item : cardType) {
            if (TextUtils.equals(item, cardTypeStr)) {
                return String.valueOf(index);
            }
            index++;
        }
        return String.valueOf(index);
    }

    /**
     * True when international travel data is incomplete: an ID-card type, or an empty surname,
     * given name, expiry, issue place or nationality. The name checks use the getters, so
     * firstName and lastName can fill in for givenname and surname.
     */
    public boolean notINTLPassenger() {
        if (isIdCardType() || TextUtils.isEmpty(getSurname())
                || TextUtils.isEmpty(getGivenname())
                || TextUtils.isEmpty(cardExpired)
                || TextUtils.isEmpty(cardIssuePlace)
                || TextUtils.isEmpty(nationality)) {
            return true;
        }
        return false;
    }

    /**
     * Loyalty card entry from the ffpCard list. The alternate serialized names let id arrive as
     * code and type as name. As a search result it shows the type as its title and the card number
     * as its only grey hint, and it converts to no city.
     */
    @Keep
    public static final class TripCard implements IBaseSearchResultItem, Serializable {

        /**
         * 卡id
         */
        @SerializedName(value = "id", alternate = "code")
        private String id;

        /**
         * 卡编码
         */
        private String no;

        /**
         * 卡类型
         */
        @SerializedName(value = "type", alternate = "name")
        private String type;


        /**
         * 更新时间
         */
        private long updateTime;

        public final String getId() {
            return this.id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final String getType() {
            return this.type;
        }

        public final String getNo() {
            return this.no;
        }

        public final void setType(String type) {
            this.type = type;
        }

        public final void setNo(String no) {
            this.no = no;
        }

        public final long getUpdateTime() {
            return this.updateTime;
        }

        public final void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public final String getTitle() {
            return type;
        }

        @Override
        public final List<String> getGrayInfo() {
            // The list always holds exactly one element, the card number, even when that number is
            // null.
            List<String> hints = new ArrayList<>();
            hints.add(no);
            return hints;
        }

        @Override
        public final ICityData convertToCity() {
            return null;
        }
    }
}
