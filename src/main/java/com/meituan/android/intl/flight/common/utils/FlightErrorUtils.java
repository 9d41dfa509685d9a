/*
 * Stateless static helpers, each used on its own. They cover parsing text to numbers through
 * PhoneFormatUtils, sign-in queries through PassportManager, and sizing views from dimension
 * resources. They also build coloured clickable spans and view intents, read one preference,
 * handle picking and reading a contact, and build the date strip's day entries. Contact selection
 * takes two separate calls: startSelectContact requests the contacts permission and hands the
 * outcome to a ContactsPermissionListener, and parseContact later reads the contact uri that comes
 * back.
 */
package com.meituan.android.intl.flight.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.util.Pair;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The module's small shared helpers: number parsing of the server's text fields and the signed-in
 * user's token.
 */
public final class FlightErrorUtils {
    private FlightErrorUtils() {
    }

    /** The number in text, or 0 when there is none. */
    public static int parseInt(String text) {
        // Delegates with a default of 0, so a failed parse and a literal "0" look the same to
        // callers.
        return PhoneFormatUtils.parseInt(text, 0);
    }

    public static int toInt(String text) {
        // Same conversion as parseInt, with the same 0 default.
        return parseInt(text);
    }

    /** Seats left, as the server writes them. */
    public static int parseTicket(String ticket) {
        // A missing or unparsable count reads as 0 seats.
        return parseInt(ticket);
    }

    /** The signed-in user's token, or null when logged out. */
    public static String getToken(Context context) {
        // context is passed straight through, so it must not be null.
        return PassportManager.getInstance(context).getToken(context);
    }

    /** A failed request's message for the user: the error's own text, or the network one. */
    public static String getErrorMessage(Throwable error) {
        // The null check comes first so getMessage is never called on null. Any IOException gets
        // the network text even if it carries its own message. For example, an
        // IllegalStateException with an empty message gets the network text, while one with "sold
        // out" returns "sold out".
        if (error == null || error instanceof java.io.IOException || TextUtils.isEmpty(error.getMessage())) {
            return "网络异常，请稍后重试";
        }
        return error.getMessage();
    }

    /** A toolbar under a translucent status bar: the action bar height (heightRes) plus the status bar's, as top padding. */
    public static void setToolbarHeight(Activity activity, int heightRes, View toolbar) {
        // A null activity or toolbar means the layout is left unchanged.
        if (activity == null || toolbar == null) {
            return;
        }
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        // Example: if heightRes resolves to 144 px and the status bar is 72 px, the height becomes
        // 216 px. The padding below then puts 72 px at the top, so the content sits below the
        // status bar.
        params.height = activity.getResources().getDimensionPixelSize(heightRes) + statusBar;
        toolbar.setLayoutParams(params);
        // Only the top padding changes; the left, right and bottom padding are kept.
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBar, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /** Sets the view's left and right margins to the dimension marginRes. */
    public static void applyMargin(Activity activity, int marginRes, View view) {
        // Views whose layout params lack margins are left unchanged.
        if (activity == null || view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = activity.getResources().getDimensionPixelSize(marginRes);
        // The right margin copies the left one, so both sides get the same inset.
        params.rightMargin = params.leftMargin;
        view.setLayoutParams(params);
    }

    /** A tappable span of the text buildSpannable builds. */
    public interface SpanClickListener {
        void onClick(View widget);
    }

    /** text with each range of spans (start, end) coloured color and tapping to its listener. */
    public static CharSequence buildSpannable(List<Pair<Integer, Integer>> spans, String text, String color, final List<SpanClickListener> listeners) {
        // Spans are attached to this builder copy, so the caller's String is not changed.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // color must be a format Color.parseColor accepts, such as "#FF6600"; otherwise it throws
        // IllegalArgumentException before any span is set.
        final int textColor = Color.parseColor(color);
        // spans and listeners are paired by index, so listeners needs at least as many entries as
        // spans or listeners.get throws.
        for (int i = 0; i < spans.size(); i++) {
            final SpanClickListener listener = listeners.get(i);
            // Each range must lie within text. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either
            // edge out of the span. For example, in "Agree to terms" the range (9, 14) covers
            // "terms".
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(textColor);
                    paint.setUnderlineText(false);
                }
            }, spans.get(i).first, spans.get(i).second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /** An intent that opens url (a web page or an app link) in whatever handles it. */
    public static Intent buildUrlIntent(String url) {
        // Same result as buildIntent.
        return buildIntent(url);
    }

    /** An intent that views the page or screen the link names. */
    public static Intent buildIntent(String url) {
        // Uri.parse does not validate url. A link that no app handles only fails when the caller
        // starts the intent.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** Whether addresses are edited through the host's address manager (setting "use_compat_address"). */
    public static boolean useCompatAddress(Context context) {
        // Reads the private "flight_settings" file. A setting that was never written counts as
        // false.
        return context.getSharedPreferences("flight_settings", Context.MODE_PRIVATE).getBoolean("use_compat_address", false);
    }

    /** The signed-in user's account id (-1 when logged out). */
    public static long getAccount(Context context) {
        // Passes straight through to PassportManager.getUserId.
        return PassportManager.getInstance(context).getUserId(context);
    }

    /** Whether the user is signed in. */
    public static boolean isEnabled(Context context) {
        // Same check as FlightUserUtils.isLogin.
        return PassportManager.getInstance(context).isLogin(context);
    }

    /** Saved passengers can be chosen only when signed in; otherwise a passenger is entered by hand. */
    public static boolean canChoosePassenger(Context context) {
        // Delegates to isEnabled, so it changes exactly when the sign-in state does.
        return isEnabled(context);
    }

    /**
     * Name and phone number of the contact the system contact picker returned (a contact's uri), or
     * null: the name from the contact, the number from its first phone.
     */
    public static ContactInfo parseContact(Context context, Uri contactUri) {
        if (context == null || contactUri == null) {
            return null;
        }
        // The projection order fixes the column indexes read below: 0 is _ID and 1 is
        // DISPLAY_NAME.
        String[] columns = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
        // Try-with-resources closes both cursors on every return path. A null cursor is allowed
        // there and is simply not closed.
        try (Cursor cursor = context.getContentResolver().query(contactUri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            ContactInfo contact = new ContactInfo();
            contact.setName(cursor.getString(1));
            // Phone rows are matched on CONTACT_ID equal to the contact's _ID from column 0.
            try (Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{cursor.getString(0)}, null)) {
                if (phones != null && phones.moveToFirst() && phones.getString(0) != null) {
                    // Only the first phone row is used, and everything except digits and "+" is
                    // removed. For example, "+12 345-67" becomes "+1234567". A contact without a
                    // phone keeps only its name.
                    contact.setPhoneNum(phones.getString(0).replaceAll("[^0-9+]", ""));
                }
            }
            return contact;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Opens the system contact picker for requestCode (its answer reaches the activity's
     * onActivityResult) once the contacts permission is granted; denied, a dialog says where to grant it.
     */
    public static void startSelectContact(Context context, int requestCode) {
        // context must be an Activity, or this cast throws ClassCastException before any
        // permission is requested.
        final ContactsPermissionListener listener = new ContactsPermissionListener(context, requestCode, (Activity) context);
        PermissionHelper helper = new PermissionHelper(context);
        // permissions and permissionCallback are set before requestPermissions, which reads them.
        helper.permissions = new String[]{Manifest.permission.READ_CONTACTS};
        // Grant and denial are passed to the listener unchanged.
        helper.permissionCallback = new com.meituan.android.mtpermission.PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onPermissionGranted();
            }

            @Override
            public void onDenied(ArrayList<String> deniedPermissions) {
                listener.onPermissionDenied();
            }
        };
        helper.requestPermissions();
    }

    /**
     * The date strip's days: count days from startTime (plus offsetDays), each with its "MM-dd" date,
     * weekday ("今天"/"明天" for today and tomorrow, which are special) and the calendar's price for it
     * (0 when it has none).
     */
    public static List<ShowInfo> buildShowInfos(long selectedTime, int offsetDays, long startTime, int count, long today, FlightCalenderResult calendar, boolean priceVisible) {
        List<ShowInfo> infos = new ArrayList<>();
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (int i = 0; i < count; i++) {
            // The day index is offsetDays + i. For example, with offsetDays 2 and i 0 the entry is
            // startTime plus two days, or 172800000 ms.
            long day = startTime + (offsetDays + i) * 86400000L;
            ShowInfo info = new ShowInfo();
            info.date = day;
            info.showDate = DateUtils.getDateFormat("MM-dd").format(new java.util.Date(day));
            // Integer division truncates toward zero, so any gap shorter than a full day in either
            // direction counts as 0 and is labelled "今天".
            int daysFromToday = (int) ((DateUtils.getCalendar(day).getTimeInMillis() - today) / 86400000L);
            info.isSpecial = daysFromToday == 0 || daysFromToday == 1;
            // Calendar.DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1
            // indexes weeks. For example, Sunday gives weeks[0], which is "周日".
            info.showWeek = daysFromToday == 0 ? "今天" : daysFromToday == 1 ? "明天" : weeks[DateUtils.getCalendar(day).get(java.util.Calendar.DAY_OF_WEEK) - 1];
            // Prices are looked up by DateUtils.formatDate(day). A null calendar, a null price map
            // or a missing day all give null here.
            Integer price = calendar == null || calendar.prices == null ? null : calendar.prices.get(DateUtils.formatDate(day));
            // A missing price becomes 0, so "no price" and a price of 0 look the same.
            info.price = price == null ? 0 : price;
            info.isPriceVisible = priceVisible;
            infos.add(info);
        }
        return infos;
    }
}
