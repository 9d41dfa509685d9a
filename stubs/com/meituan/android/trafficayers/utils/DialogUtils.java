// Stand-in for the maker's dialog helpers: alert dialogs, progress dialogs, toasts and snack-style
// tips, on the platform's own widgets.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

public final class DialogUtils {
    private DialogUtils() {
    }

    /** An alert with an optional title, the message and one button. */
    public static AlertDialog showDialog(Activity activity, String title, String message, int icon, String button,
                                         DialogInterface.OnClickListener listener) {
        return showConfirmDialog(activity, title, message, icon, true, button, null, listener, null);
    }

    /** An alert whose one button says OK. */
    public static AlertDialog showDialog(Activity activity, String title, String message, int icon,
                                         DialogInterface.OnClickListener listener) {
        return showDialog(activity, title, message, icon, activity.getString(android.R.string.ok), listener);
    }

    public static AlertDialog showMessageDialog(Activity activity, String title, String message, int icon, String button,
                                                DialogInterface.OnClickListener listener) {
        return showDialog(activity, title, message, icon, button, listener);
    }

    public static AlertDialog showTipDialog(Activity activity, String title, String message, int icon, String button,
                                            DialogInterface.OnClickListener listener) {
        return showDialog(activity, title, message, icon, button, listener);
    }

    /** An alert with a positive and, when its text is given, a negative button. */
    public static AlertDialog showConfirmDialog(Activity activity, String title, String message, int icon, boolean cancelable,
                                                String positive, String negative,
                                                DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (icon != 0) {
            builder.setIcon(icon);
        }
        builder.setPositiveButton(positive, positiveListener);
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, negativeListener);
        }
        return builder.show();
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message, boolean indeterminate,
                                                    boolean cancelable) {
        return ProgressDialog.show(context, title, message, indeterminate, cancelable);
    }

    public static void show(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showToast(Context context, Object message, boolean longTime) {
        if (context != null && message != null) {
            Toast.makeText(context, String.valueOf(message), longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(View view, String message) {
        if (view != null) {
            showToast(view.getContext(), message, false);
        }
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message, false);
    }

    public static void showMessage(Context context, String message, boolean longTime) {
        showToast(context, message, longTime);
    }

    public static void showMessage(View view, String message, boolean longTime) {
        if (view != null) {
            showToast(view.getContext(), message, longTime);
        }
    }

    public static void showTip(View view, String message) {
        showMessage(view, message, false);
    }
}
