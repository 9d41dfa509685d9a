/*
 * Validates passengers before an order is submitted and builds display names for them.
 * checkInsurancePassengers runs its checks in a fixed order: passengers present, child-to-adult
 * ratio, enough tickets, card validity dates, phone numbers, then the term flag. At the first
 * failure it shows a one-button dialog and returns that message; it returns null when every check
 * passes. getPassengerName and buildPassengerNames both go through formatPassengerName. The
 * Context must be an Activity, because each dialog call casts it.
 */
package com.meituan.android.intl.flight.business.order.price;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.model.bean.PassengerInsuranceInfo;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 填写订单提交前乘机人信息校验器
 */
public final class PassengerInsuranceChecker {

    /**
     * Dispatch target that PatchProxy checks for every static method and for the constructor.
     */
    public static ChangeQuickRedirect changeRedirect;

    public PassengerInsuranceChecker() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeRedirect,
                false,
                "25e447156d7b43ab62e78d02538878b3",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeRedirect,
                    false,
                    "25e447156d7b43ab62e78d02538878b3",
                    new Class[0],
                    void.class);
        }
    }

    /**
     * A non-null return means a check failed and its dialog has already been shown; null means all
     * checks passed.
     */
    public static String checkInsurancePassengers(Context context, OrderCheckParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params},
                null,
                changeRedirect,
                true,
                "663903a683f9d644b902f6193cc5646d",
                4611686018427387904L,
                new Class[]{Context.class, OrderCheckParams.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, params},
                    null,
                    changeRedirect,
                    true,
                    "663903a683f9d644b902f6193cc5646d",
                    new Class[]{Context.class, OrderCheckParams.class},
                    String.class);
        }

        String message = null;

        // An empty passenger list stops validation before the ratio, ticket and card checks.
        if (CollectionUtils.isEmpty(params.passengers)) {
            message = context.getString(R.string.trip_iflight_toast_no_passenger);
            DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                    R.string.trip_iflight_dialog_bank_check_know), null);
            return message;
        }

        // A second PatchProxy lookup, with its own key and a (Context, List) signature, can
        // replace only the ratio check; its message then feeds the same early return below.
        if (PatchProxy.isSupport(new Object[]{context, params.passengers},
                null,
                changeRedirect,
                true,
                "c70a764920c95eb66860e2ebbb4ac869",
                4611686018427387904L,
                new Class[]{Context.class, List.class},
                String.class)) {
            message = (String) PatchProxy.accessDispatch(new Object[]{context, params.passengers},
                    null,
                    changeRedirect,
                    true,
                    "c70a764920c95eb66860e2ebbb4ac869",
                    new Class[]{Context.class, List.class},
                    String.class);
        } else {
            int childNum = 0, adultNum = 0;
            // Insurable passengers are counted as adults and all others as children.
            for (PassengerInsuranceInfo passengerInfo : params.passengers)
                if (passengerInfo.isInsurable()) {
                    adultNum++;
                } else {
                    childNum++;
                }

            // Example: 1 insurable and 3 other passengers gives 3 > 2, which fails; 2 and 4 gives
            // 4 > 4, which is false, so it passes. With no insurable passengers, any child at all
            // fails.
            if (childNum > 2 * adultNum) {
                message = context.getString(R.string.trip_iflight_toast_child_more);
                DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                        R.string.trip_iflight_dialog_bank_check_know), null);
            }
        }
        // Catches a message from either the dispatched check or the local ratio check; in the
        // local branch the dialog has already been shown.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }

        // Fails when fewer tickets are sold than required, e.g. 2 < 3; equal counts pass.
        if (params.soldCount < params.requiredCount) {
            message = context.getString(R.string.trip_iflight_toast_no_enough_ticket);
            DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                    R.string.trip_iflight_dialog_bank_check_know), null);
            return message;
        }

        // Passengers with an empty cartValidDate are skipped. The first non-empty message from
        // PassengerValidator for the validFrom–validTo range stops the loop and is shown.
        for (PassengerInsuranceInfo p : params.passengers) {
            if (TextUtils.isEmpty(p.cartValidDate))
                continue;
            message = PassengerValidator.validateCardValidity(context, params.validFrom, params.validTo, p.cartValidDate);
            if (!TextUtils.isEmpty(message)) {
                DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                        R.string.trip_iflight_dialog_bank_check_know), null);
                return message;
            }
        }

        // A phone number is required only when needTel is set, and then only for insurable
        // passengers.
        if (params.needTel) {
            for (PassengerInsuranceInfo p : params.passengers) {
                if (TextUtils.isEmpty(p.tel) && p.isInsurable()) {
                    message = context.getString(R.string.trip_iflight_submit_error_no_tel);
                    DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                            R.string.trip_iflight_dialog_bank_check_know), null);
                    return message;
                }
            }
        }
        // When reached with checkTerm set, validation ends with the insurance-term message even
        // though every earlier check passed.
        if (params.checkTerm) {
            message = context.getString(R.string.trip_iflight_toast_check_insurance_term);
            DialogUtils.showDialog((Activity) context, "", message, 0, context.getString(
                    R.string.trip_iflight_dialog_bank_check_know), null);
            return message;
        }
        return null;
    }

    /**
     * Inputs read directly by checkInsurancePassengers; validFrom and validTo are handed to
     * PassengerValidator together with each passenger's card date.
     */
    public static final class OrderCheckParams {
        public List<PassengerInsuranceInfo> passengers;
        /**
         * soldCount must be at least requiredCount for the ticket check to pass.
         */
        public int soldCount;
        public int requiredCount;
        public long validFrom;
        public long validTo;
        public boolean needTel; // 是否手机号必填，false-非必填，true-必填
        public boolean checkTerm;  // 控制是否展示保险提示
    }

    /**
     * For a single passenger, builds the formatted name, the enter-symbol string, the card type,
     * the colon-symbol string and the card number. For several, appends each name followed by the
     * two-space string, including after the last one; an empty list yields "". Names are formatted
     * with true whatever justIncludeBirthdayInfo is.
     */
    public static String buildPassengerNames(Context context, List<PlanePassengerData> passengers, boolean justIncludeBirthdayInfo) {

        if (PatchProxy.isSupport(new Object[]{context, passengers, new Byte((byte) 1)},
                null,
                changeRedirect,
                true,
                "87f0617125bc84c84d40af6ddd49040b",
                4611686018427387904L,
                new Class[]{Context.class, List.class, boolean.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, passengers, new Byte((byte) 1)},
                    null,
                    changeRedirect,
                    true,
                    "87f0617125bc84c84d40af6ddd49040b",
                    new Class[]{Context.class, List.class, boolean.class},
                    String.class);
        }
        StringBuilder names = new StringBuilder();
        if (passengers.size() == 1) {
            PlanePassengerData passenger = passengers.get(0);
            String cardType = passenger.getINTLCardTypeStr(context);
            names.append(formatPassengerName(passenger, true))
                    .append(context.getString(R.string.trip_iflight_enter_symbol))
                    .append(cardType)
                    .append(context.getString(R.string.trip_iflight_maohao_symbol))
                    .append(passenger.getCardNum());
        } else {
            for (PlanePassengerData passenger : passengers) {
                names.append(formatPassengerName(passenger, true))
                        .append(context.getString(R.string.trip_iflight_two_space));
            }
        }
        return names.toString();
    }

    /**
     * Starts from getName. A passport passenger with both a surname and a given name becomes
     * "surname/given", e.g. "Li" and "Wei" give "Li/Wei".
     */
    public static String formatPassengerName(PlanePassengerData passenger, boolean justIncludeBirthdayInfo) {
        if (PatchProxy.isSupport(new Object[]{(PlanePassengerData) passenger, new Byte(justIncludeBirthdayInfo ? (byte) 1 : (byte) 0)},
                null,
                changeRedirect,
                true,
                "e85ea609d0e66554fc42e65ba886aea0",
                4611686018427387904L,
                new Class[]{PlanePassengerData.class, boolean.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{(PlanePassengerData) passenger, new Byte(justIncludeBirthdayInfo ? (byte) 1 : (byte) 0)},
                    null,
                    changeRedirect,
                    true,
                    "e85ea609d0e66554fc42e65ba886aea0",
                    new Class[]{PlanePassengerData.class, boolean.class},
                    String.class);
        }

        String name = passenger.getName();
        if (passenger.isPassportType() && !TextUtils.isEmpty(passenger.getSurname()) && !TextUtils.isEmpty(
                passenger.getGivenname())) {
            name = passenger.getSurname() + "/" + passenger.getGivenname();
        }
        // Applies only when the flag is false and the passenger is of the other type. A non-empty
        // name wins; otherwise the surname is used, with "/given" appended when a given name
        // exists. This rule can overwrite the passport result above.
        if (!justIncludeBirthdayInfo && passenger.isOtherType()) {
            if (!TextUtils.isEmpty(passenger.getName())) {
                name = passenger.getName();
            } else if (!TextUtils.isEmpty(passenger.getSurname())) {
                name = passenger.getSurname();
                if (!TextUtils.isEmpty(passenger.getGivenname())) {
                    name += "/" + passenger.getGivenname();
                }
            }
        }

        // Turns a null or empty name into "", so callers never receive null.
        name = TextUtils.isEmpty(name) ? "" : name;

        return name;
    }


    /**
     * Formats with false, so other-type passengers fall back from their name to the surname and
     * given name.
     */
    public static String getPassengerName(PlanePassengerData passenger) {
        if (PatchProxy.isSupport(new Object[]{(PlanePassengerData) passenger},
                null,
                changeRedirect,
                true,
                "65d6551ce7284db546dd8cd19a0e6d98",
                4611686018427387904L,
                new Class[]{PlanePassengerData.class},
                String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{(PlanePassengerData) passenger},
                    null,
                    changeRedirect,
                    true,
                    "65d6551ce7284db546dd8cd19a0e6d98",
                    new Class[]{PlanePassengerData.class},
                    String.class);
        }
        return formatPassengerName(passenger, false);
    }
}
