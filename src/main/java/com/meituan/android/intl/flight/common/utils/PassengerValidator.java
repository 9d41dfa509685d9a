/*
 * Validates passenger and contact fields for an international flight booking and returns a
 * user-facing error message for the first rule that fails. A null return means the input passed,
 * except in validateSurname, which returns an empty string. Age and passenger type are always
 * computed against the caller's referenceTime, so the same passenger can pass or fail depending on
 * the travel time passed in. Every static method first asks PatchProxy whether a redirect is
 * registered and, if so, returns the redirected result without running its own body.
 * countPassengersByType summarizes a list, and removeDuplicatePassenger changes the list it is
 * given.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.ota.OtaInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class PassengerValidator {
    /**
     * Hook consulted by every PatchProxy.isSupport call in this class; the methods run their own
     * bodies whenever isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only the PatchProxy redirect check runs here; the class otherwise exposes only static
     * methods.
     */
    public PassengerValidator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2eb596aca8bfbdfe8714868163ac801e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2eb596aca8bfbdfe8714868163ac801e", new Class[0], Void.TYPE);
        }
    }

    /**
     * Result of countPassengersByType: one counter per passenger type, filled by incrementing
     * while the list is walked.
     */
    public static class PassengerTypeCount {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int adultCount;
        public int childCount;
        public int babyCount;

        public PassengerTypeCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07572e5f56f0e7c9ceaace89948d2267", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07572e5f56f0e7c9ceaace89948d2267", new Class[0], Void.TYPE);
            }
        }

        /**
         * True when at least one passenger was classified as type "1" by countPassengersByType.
         */
        public final boolean hasChild() {
            return this.childCount > 0;
        }

        public final boolean hasBaby() {
            return this.babyCount > 0;
        }
    }

    /**
     * Returns "" rather than null on success, so callers must test for emptiness. isSurname picks
     * which empty-field message is used and whether the two-character minimum applies.
     */
    public static String validateSurname(Context context, String name, String otherName, boolean isSurname, boolean allowShortSurname) {
        if (PatchProxy.isSupport(new Object[]{context, name, otherName, new Byte(isSurname ? (byte) 1 : 0), new Byte(allowShortSurname ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "984a4e32dac4c80ee2df2f01fb11502a", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, name, otherName, new Byte(isSurname ? (byte) 1 : 0), new Byte(allowShortSurname ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "984a4e32dac4c80ee2df2f01fb11502a", new Class[]{Context.class, String.class, String.class, Boolean.TYPE, Boolean.TYPE}, String.class);
        } else if (TextUtils.isEmpty(name)) {
            return isSurname ? context.getResources().getString(R.string.trip_iflight_error_empty_surname1) : context.getResources().getString(R.string.trip_iflight_error_empty_give_name1);
        } else {
            // The trimmed value is used only for the minimum-length test and the message text; the
            // combined-length test below uses the untrimmed strings.
            String trim = name.trim();
            // A surname shorter than two characters fails unless allowShortSurname is set.
            // Otherwise, when both parts are non-empty, their combined length may be at most 24.
            // For example, a 4-character surname with a 20-character given name gives 24 and
            // passes, while 4 plus 21 gives 25 and returns the length error.
            return (allowShortSurname || !isSurname || trim.length() >= 2) ? (TextUtils.isEmpty(name) || TextUtils.isEmpty(otherName) || name.length() + otherName.length() <= 24) ? "" : context.getResources().getString(R.string.trip_iflight_error_passport_length1) : context.getResources().getString(R.string.trip_iflight_passport_family_name_nonstandard, trim);
        }
    }

    /**
     * Checks one passenger against an optional fare rule in a fixed order: passenger count, card
     * type, then age. The first failure is returned, and a null rule means no restriction.
     */
    public static String validatePassengerAgainstRule(Context context, PlanePassengerData planePassengerData, OtaInfo.Rule rule, long referenceTime, int passengerCount) {
        if (PatchProxy.isSupport(new Object[]{context, planePassengerData, rule, new Long(referenceTime), new Integer(passengerCount)}, null, changeQuickRedirect, true, "86149d6dc318b6216763a15276e6e8f9", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class, OtaInfo.Rule.class, Long.TYPE, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, planePassengerData, rule, new Long(referenceTime), new Integer(passengerCount)}, null, changeQuickRedirect, true, "86149d6dc318b6216763a15276e6e8f9", new Class[]{Context.class, PlanePassengerData.class, OtaInfo.Rule.class, Long.TYPE, Integer.TYPE}, String.class);
        } else if (rule == null) {
            return null;
        } else {
            // passengerCount comes from the caller, so the maximum is checked once per call
            // whichever passenger is passed.
            if (passengerCount > rule.getMaxPassengerNumber()) {
                return context.getString(R.string.trip_iflight_error_over_max_passenger, new Object[]{Integer.valueOf(rule.getMaxPassengerNumber()), Integer.valueOf(rule.getMaxPassengerNumber())});
            } else if (!rule.isCardLimit() || "0".equals(planePassengerData.getCardtype())) {
                if (rule.isAgeLimit()) {
                    int age = planePassengerData.getAge(referenceTime);
                    // The allowed age range is inclusive at both ends. Below the minimum, the
                    // message depends on the actual age rather than on the rule.
                    if (age >= rule.getMinAge()) {
                        return age > rule.getMaxAge() ? context.getString(R.string.trip_iflight_error_over_max_age, new Object[]{Integer.valueOf(rule.getMaxAge())}) : null;
                    } else if (age < 2) {
                        return context.getString(R.string.trip_iflight_error_not_support_baby);
                    } else {
                        return age < 12 ? context.getString(R.string.trip_iflight_error_not_support_child) : context.getString(R.string.trip_iflight_error_over_min_age, new Object[]{Integer.valueOf(rule.getMinAge())});
                    }
                } else {
                    return null;
                }
            } else {
                return context.getString(R.string.trip_iflight_error_card_id_only);
            }
        }
    }

    /**
     * prefixValid is set before the PatchProxy check and is read only after the digit checks.
     */
    public static String validateMobile(Context context, String mobile, boolean isPassenger) {
        int prefixValid = 1;
        if (PatchProxy.isSupport(new Object[]{context, mobile, new Byte(isPassenger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "b128efb8b7eff92528496ccf3c7f8b4c", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, mobile, new Byte(isPassenger ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "b128efb8b7eff92528496ccf3c7f8b4c", new Class[]{Context.class, String.class, Boolean.TYPE}, String.class);
        } else if (TextUtils.isEmpty(mobile)) {
            return isPassenger ? context.getString(R.string.trip_iflight_passenger_mobile_not_null) : context.getString(R.string.trip_iflight_dh_mobile_not_null);
        } else {
            // Spaces are removed before any check, so a grouped number such as "1xx xxxx xxxx" is
            // judged on its 11 digits.
            String compactMobile = mobile.replaceAll(" ", "");
            // Only a lower bound is enforced, so a 12-digit string starting with 1 passes.
            if (compactMobile.length() < 11) {
                return context.getString(R.string.trip_iflight_dh_mobile_length_invalid);
            } else if (!TextUtils.isDigitsOnly(compactMobile)) {
                return context.getString(R.string.trip_iflight_dh_mobile_invalid);
            } else {
                if (!compactMobile.startsWith("1")) {
                    prefixValid = 0;
                }
                return prefixValid == 0 ? context.getString(R.string.trip_iflight_dh_mobile_invalid) : null;
            }
        }
    }

    /**
     * Needs no Context because the failure message is a fixed literal rather than a string
     * resource.
     */
    public static String validateCardNumber(String cardNumber, String cardType) {
        if (PatchProxy.isSupport(new Object[]{cardNumber, cardType}, null, changeQuickRedirect, true, "7d2afae9311a50a74a1af275ff2f48ab", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cardNumber, cardType}, null, changeQuickRedirect, true, "7d2afae9311a50a74a1af275ff2f48ab", new Class[]{String.class, String.class}, String.class);
        }
        // An empty regex means the card type has no format rule, and any number is accepted.
        String regex = "";
        if ("1".equals(cardType)) {
            // Type "1" accepts one or two letters followed by 7 or 8 digits, or exactly 9 digits.
            // Because matches() requires the whole string, "E12345678" and "123456789" both pass.
            regex = "^[a-zA-Z]{1,2}[0-9]{7,8}$|[0-9]{9}$";
        } else if ("2".equals(cardType) || "3".equals(cardType)) {
            regex = "^[a-zA-Z]{1,2}[0-9]{7,8}$";
        }
        // Only card types "1", "2" and "3" reach the matcher; for these, cardNumber is matched in
        // full.
        return (TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(cardNumber).matches()) ? null : "证件号码可能有误，请您核对";
    }

    /**
     * A returnTime or departTime of 0 skips that comparison, so one-way trips can pass 0 for the
     * return.
     */
    public static String validateCardValidity(Context context, long departTime, long returnTime, String validity) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(departTime), new Long(returnTime), validity}, null, changeQuickRedirect, true, "7a9dccdc4f4f77a35d791fb881db146d", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Long(departTime), new Long(returnTime), validity}, null, changeQuickRedirect, true, "7a9dccdc4f4f77a35d791fb881db146d", new Class[]{Context.class, Long.TYPE, Long.TYPE, String.class}, String.class);
        } else if (TextUtils.isEmpty(validity)) {
            return context.getString(R.string.trip_iflight_card_validity_empty_error);
        } else {
            // The card has to remain valid for six months after the given times
            Calendar calendar = DateUtils.toCalendar(DateUtils.parseDate(validity).getTime());
            // Field 2 is Calendar.MONTH, so this moves the expiry back six calendar months.
            calendar.add(2, -6);
            long timeInMillis = calendar.getTimeInMillis();
            // Each non-zero trip time must lie strictly before the shifted expiry. A card expiring
            // five months after departure shifts to before departure, so the date error is
            // returned.
            return (returnTime == 0 || timeInMillis > returnTime) ? (departTime == 0 || timeInMillis > departTime) ? null : context.getString(R.string.trip_iflight_card_validity_date_error) : context.getString(R.string.trip_iflight_card_validity_date_error);
        }
    }

    /**
     * The name needs at least two characters, and each character must be a CJK ideograph or a
     * letter.
     */
    public static String validateCompanyName(Context context, String companyName) {
        if (PatchProxy.isSupport(new Object[]{context, companyName}, null, changeQuickRedirect, true, "f73260e275e2f617915bceb8f805d7c3", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, companyName}, null, changeQuickRedirect, true, "f73260e275e2f617915bceb8f805d7c3", new Class[]{Context.class, String.class}, String.class);
        } else if (TextUtils.isEmpty(companyName)) {
            return context.getString(R.string.trip_iflight_reimburse_company_empty_error);
        } else {
            if (companyName.length() < 2) {
                return context.getString(R.string.trip_iflight_reimburse_company_error1);
            }
            // Digits, spaces and punctuation fail this loop. "ABC Ltd" returns the second error
            // because of its space.
            for (char c : companyName.toCharArray()) {
                if (!String.valueOf(c).matches("[一-龥]")) {
                    if (!Character.isLetter(c)) {
                        return context.getString(R.string.trip_iflight_reimburse_company_error2);
                    }
                }
            }
            return null;
        }
    }

    /**
     * A null or empty list yields all three counts at zero.
     */
    public static PassengerTypeCount countPassengersByType(List<PlanePassengerData> list, long referenceTime) {
        if (PatchProxy.isSupport(new Object[]{list, new Long(referenceTime)}, null, changeQuickRedirect, true, "e2b0f15e3f6f85783bb2c7ada16a24fd", 4611686018427387904L, new Class[]{List.class, Long.TYPE}, PassengerTypeCount.class)) {
            return (PassengerTypeCount) PatchProxy.accessDispatch(new Object[]{list, new Long(referenceTime)}, null, changeQuickRedirect, true, "e2b0f15e3f6f85783bb2c7ada16a24fd", new Class[]{List.class, Long.TYPE}, PassengerTypeCount.class);
        }
        PassengerTypeCount passengerTypeCount = new PassengerTypeCount();
        passengerTypeCount.adultCount = 0;
        passengerTypeCount.childCount = 0;
        passengerTypeCount.babyCount = 0;
        if (!CollectionUtils.isEmpty(list)) {
            for (PlanePassengerData passenger : list) {
                // Types other than "0", "1" and "2" are not counted, so the three counts can sum
                // to less than the list size.
                String type = passenger.getType(referenceTime);
                if ("0".equals(type)) {
                    passengerTypeCount.adultCount++;
                } else if ("1".equals(type)) {
                    passengerTypeCount.childCount++;
                } else if ("2".equals(type)) {
                    passengerTypeCount.babyCount++;
                }
            }
        }
        return passengerTypeCount;
    }

    /**
     * Applies the booking policy in order: passenger types, head count, nationality, then age, and
     * returns the first failure. The type, nationality and age checks walk passengers, while the
     * head count uses selectedPassengers. A null policy or empty passenger list passes.
     */
    public static String validatePassengerPolicy(Context context, boolean hasExtraPassenger, INTLCheckPolicy iNTLCheckPolicy, List<PlanePassengerData> passengers, List<PlanePassengerData> selectedPassengers, long referenceTime) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(hasExtraPassenger ? (byte) 1 : 0), iNTLCheckPolicy, passengers, selectedPassengers, new Long(referenceTime)}, null, changeQuickRedirect, true, "3eb69d377ebdfbfaff3fa6e4cc785be7", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, INTLCheckPolicy.class, List.class, List.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, new Byte(hasExtraPassenger ? (byte) 1 : 0), iNTLCheckPolicy, passengers, selectedPassengers, new Long(referenceTime)}, null, changeQuickRedirect, true, "3eb69d377ebdfbfaff3fa6e4cc785be7", new Class[]{Context.class, Boolean.TYPE, INTLCheckPolicy.class, List.class, List.class, Long.TYPE}, String.class);
        } else if (iNTLCheckPolicy == null || CollectionUtils.isEmpty(passengers)) {
            return null;
        } else {
            // An empty passengerTypes list means every type is allowed. Null passengers and those
            // whose type is empty are skipped.
            if (!CollectionUtils.isEmpty(iNTLCheckPolicy.passengerTypes)) {
                for (PlanePassengerData planePassengerData : passengers) {
                    if (!(planePassengerData == null || TextUtils.isEmpty(planePassengerData.getType(referenceTime)))) {
                        if (!iNTLCheckPolicy.passengerTypes.contains(planePassengerData.getType(referenceTime))) {
                            String type = planePassengerData.getType(referenceTime);
                            char typeIndex = 65535;
                            // The hash codes 48, 49 and 50 are those of "0", "1" and "2"; equals()
                            // confirms the match before an index is assigned.
                            switch (type.hashCode()) {
                                case 48:
                                    if (type.equals("0")) {
                                        typeIndex = 0;
                                        break;
                                    }
                                    break;
                                case 49:
                                    if (type.equals("1")) {
                                        typeIndex = 1;
                                        break;
                                    }
                                    break;
                                case 50:
                                    if (type.equals("2")) {
                                        typeIndex = 2;
                                        break;
                                    }
                                    break;
                            }
                            // Any type outside "0" to "2" gets the generic message.
                            switch (typeIndex) {
                                case 0:
                                    return context.getString(R.string.trip_iflight_intl_submit_adult_limit);
                                case 1:
                                    return context.getString(R.string.trip_iflight_intl_submit_child_limit);
                                case 2:
                                    return context.getString(R.string.trip_iflight_intl_submit_baby_limit);
                                default:
                                    return context.getString(R.string.trip_iflight_intl_submit_others_limit);
                            }
                        }
                    }
                }
            }
            // The extra passenger, when present, counts as one more person toward the maximum.
            int size = !CollectionUtils.isEmpty(selectedPassengers) ? selectedPassengers.size() : 0;
            if (hasExtraPassenger) {
                size++;
            }
            // The minimum is enforced only when there is no extra passenger. With minPerson 2, one
            // selected passenger and no extra, the minimum message is returned. With a maximum of
            // 9, nine selected plus an extra gives 10 and fails the maximum.
            if (!hasExtraPassenger && size < iNTLCheckPolicy.minPerson) {
                return context.getString(R.string.trip_iflight_intl_submit_min_person, new Object[]{Integer.valueOf(iNTLCheckPolicy.minPerson)});
            } else if (size > iNTLCheckPolicy.getMaxPerson()) {
                return context.getString(R.string.trip_iflight_intl_submit_max_person, new Object[]{Integer.valueOf(iNTLCheckPolicy.getMaxPerson())});
            } else {
                // Maps nationality codes to display names for the message; a code missing from the
                // map is passed to the message as null.
                HashMap<String, String> nationNames = CountryUtils.getCountryNameMap(context);
                // When an allow-list of nationalities is present, it is used and the exclusion
                // list is ignored.
                if (!CollectionUtils.isEmpty(iNTLCheckPolicy.passagerNation)) {
                    for (PlanePassengerData planePassengerData2 : passengers) {
                        if (!(planePassengerData2 == null || TextUtils.isEmpty(planePassengerData2.getNationality()))) {
                            String nationality = planePassengerData2.getNationality();
                            if (!iNTLCheckPolicy.passagerNation.contains(nationality)) {
                                return context.getString(R.string.trip_iflight_intl_submit_passagernation, new Object[]{nationNames.get(nationality)});
                            }
                        }
                    }
                } else if (!CollectionUtils.isEmpty(iNTLCheckPolicy.exclPassagerNation)) {
                    // Only the exclusion list applies here: any listed nationality fails.
                    for (PlanePassengerData planePassengerData3 : passengers) {
                        if (!(planePassengerData3 == null || TextUtils.isEmpty(planePassengerData3.getNationality()))) {
                            String nationality2 = planePassengerData3.getNationality();
                            if (iNTLCheckPolicy.exclPassagerNation.contains(nationality2)) {
                                return context.getString(R.string.trip_iflight_intl_submit_passagernation, new Object[]{nationNames.get(nationality2)});
                            }
                        }
                    }
                }
                // Runs only after the type, count and nationality checks pass, and checks each
                // non-null passenger against the inclusive range minAge to getMaxAge().
                for (PlanePassengerData planePassengerData4 : passengers) {
                    if (planePassengerData4 != null) {
                        int age = planePassengerData4.getAge(referenceTime);
                        if (age > iNTLCheckPolicy.getMaxAge() || age < iNTLCheckPolicy.minAge) {
                            return context.getString(R.string.trip_iflight_intl_submit_min_max_age, new Object[]{Integer.valueOf(iNTLCheckPolicy.minAge), Integer.valueOf(iNTLCheckPolicy.getMaxAge())});
                        }
                    }
                }
                return null;
            }
        }
    }

    /**
     * Removes at most one entry, the first element of the list whose isDuplicate returns true for
     * the given passenger, and reports whether anything was removed.
     */
    public static boolean removeDuplicatePassenger(PlanePassengerData planePassengerData, List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData, list}, null, changeQuickRedirect, true, "9446138edf08b5a89cf751146e4a3aac", 4611686018427387904L, new Class[]{PlanePassengerData.class, List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{planePassengerData, list}, null, changeQuickRedirect, true, "9446138edf08b5a89cf751146e4a3aac", new Class[]{PlanePassengerData.class, List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(list)) {
            return false;
        } else {
            for (PlanePassengerData next : list) {
                if (next.isDuplicate(planePassengerData)) {
                    // Returning right after the removal means the for-each iterator is never
                    // advanced after the list changed, which would otherwise risk a
                    // ConcurrentModificationException.
                    list.remove(next);
                    return true;
                }
            }
            return false;
        }
    }
}
