/*
 * A tips dialog shown at order submit with two actions: viewing the product description, or going
 * on with the order. show builds and opens it. When onCreate runs, it fills the layout, stores a
 * "shown" flag in shared preferences, and wires both buttons. Each button calls the listener, if
 * there is one, and then cancels the dialog. isTipsShown reads that same preference key and
 * resetTipsShown clears it, so the flag links separate showings of the dialog across sessions.
 */
package com.meituan.android.intl.flight.business.submit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.utils.SharedPreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitTipsDialog extends android.support.v7.app.AppCompatDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String tipsText;
    private OnTipsActionListener listener;

    /**
     * Static accessor used by the anonymous click listeners; it returns null when the dialog was
     * built without a listener.
     */
    public static OnTipsActionListener getListener(SubmitTipsDialog submitTipsDialog) {
        return submitTipsDialog.listener;
    }

    /**
     * Builds the dialog and shows it at once; the dialog is returned so the caller can keep it or
     * dismiss it.
     */
    public static SubmitTipsDialog show(Context context, String tips, OnTipsActionListener onTipsActionListener) {
        if (PatchProxy.isSupport(new Object[]{context, null, onTipsActionListener}, null, changeQuickRedirect, true,
                "90e3535f766e58e2e574567a035f0c33", 4611686018427387904L, new Class[]{Context.class,
                        String.class, OnTipsActionListener.class}, SubmitTipsDialog.class)) {
            return (SubmitTipsDialog) PatchProxy.accessDispatch(new Object[]{context, null, onTipsActionListener}, null,
                    changeQuickRedirect, true, "90e3535f766e58e2e574567a035f0c33", new Class[]{Context.class,
                            String.class, OnTipsActionListener.class}, SubmitTipsDialog.class);
        }
        SubmitTipsDialog submitTipsDialog = new SubmitTipsDialog(context, null, onTipsActionListener);
        submitTipsDialog.show();
        return submitTipsDialog;
    }

    /**
     * tips may be null or empty, and the listener may be null. Both are only read in onCreate and
     * the click handlers.
     */
    public SubmitTipsDialog(@NonNull Context context, String tips, OnTipsActionListener onTipsActionListener) {
        // The dialog's look comes from this alert style, applied before any content is set.
        super(context, R.style.Trip_Flight_INTL_Alert_Dialog);
        if (PatchProxy.isSupport(new Object[]{context, tips, onTipsActionListener}, this, changeQuickRedirect,
                false, "df7ccb2b05de02e5921493aa7fbfa8ab", 6917529027641081856L, new Class[]{Context.class,
                        String.class, OnTipsActionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tips, onTipsActionListener}, this, changeQuickRedirect,
                    false, "df7ccb2b05de02e5921493aa7fbfa8ab", new Class[]{Context.class, String.class,
                            OnTipsActionListener.class}, Void.TYPE);
            return;
        }
        this.tipsText = tips;
        this.listener = onTipsActionListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false,
                "e70545b7a0a5a0864ebc04cd901205d5", 4611686018427387904L, new Class[]{Bundle.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false,
                    "e70545b7a0a5a0864ebc04cd901205d5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // Base setup must run before setContentView, or the dialog has no window content to fill.
        super.onCreate(bundle);
        setContentView(R.layout.trip_iflight_layout_intl_order_submit_dialog);
        Context context = getContext();
        // remember that the tips dialog has been shown
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "74fa3ca071b0ff15a1f41c23a10548ba", 4611686018427387904L, new Class[]{Context.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "74fa3ca071b0ff15a1f41c23a10548ba", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The flag is written when the dialog is created, not on a button click, so closing it
            // by back or outside touch still counts as shown; apply saves it in the background.
            SharedPreferenceUtils.getPreferences(context).edit().putBoolean("INTL_SUBMIT_TIPS_DIALOG_SHOWED", true).apply();
        }
        TextView textView = (TextView) findViewById(R.id.tips);
        // A null or empty tip keeps whatever text the layout already has in this view.
        if (!TextUtils.isEmpty(this.tipsText)) {
            textView.setText(this.tipsText);
        }
        findViewById(R.id.scan_product_desc).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        "832ff7f03667678754ed051665d5f606", 4611686018427387906L, new Class[]{View.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                            "832ff7f03667678754ed051665d5f606", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The null check lets a dialog without a listener still close on click.
                if (SubmitTipsDialog.getListener(SubmitTipsDialog.this) != null) {
                    SubmitTipsDialog.getListener(SubmitTipsDialog.this).onScanProductClick();
                }
                // cancel closes the dialog through Dialog's cancel path, so any cancel listener
                // set on it also runs.
                SubmitTipsDialog.this.cancel();
            }
        });
        findViewById(R.id.continue_order).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                        "8b26cd1aaa158fd84f3d7736f71cfa8d", 4611686018427387906L, new Class[]{View.class},
                        Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                            "8b26cd1aaa158fd84f3d7736f71cfa8d", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Same order as the other button: the listener is called first and the dialog
                // closes after it returns.
                if (SubmitTipsDialog.getListener(SubmitTipsDialog.this) != null) {
                    SubmitTipsDialog.getListener(SubmitTipsDialog.this).onContinueOrder();
                }
                SubmitTipsDialog.this.cancel();
            }
        });
    }

    /**
     * Returns false when the key was never written, so the first check on a fresh install reports
     * not shown.
     */
    public static boolean isTipsShown(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "ffed707e33133deeb99be0833116f9aa", 4611686018427387904L, new Class[]{Context.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "ffed707e33133deeb99be0833116f9aa", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return SharedPreferenceUtils.getPreferences(context).getBoolean("INTL_SUBMIT_TIPS_DIALOG_SHOWED", false);
    }

    /**
     * Writing false makes the next isTipsShown return false, as if the dialog had never been
     * created.
     */
    public static void resetTipsShown(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "48795e661643b73040e7c6348918229a", 4611686018427387904L, new Class[]{Context.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "48795e661643b73040e7c6348918229a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        SharedPreferenceUtils.getPreferences(context).edit().putBoolean("INTL_SUBMIT_TIPS_DIALOG_SHOWED", false).apply();
    }

    /**
     * Exactly one of these is called per button click, just before the dialog cancels itself.
     */
    public interface OnTipsActionListener {
        void onContinueOrder();

        void onScanProductClick();
    }
}
