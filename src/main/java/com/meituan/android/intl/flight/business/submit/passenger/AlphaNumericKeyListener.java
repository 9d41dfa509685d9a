/*
 * Key listener that limits typing to the characters of a string resource. It reads that resource
 * through the given PassengerItemLayout's context on each getAcceptedChars call rather than
 * caching it.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.support.annotation.NonNull;
import android.text.method.NumberKeyListener;

import com.meituan.android.intl.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlphaNumericKeyListener extends NumberKeyListener {
    public static ChangeQuickRedirect patchRedirect;
    public final PassengerItemLayout layout;

    public AlphaNumericKeyListener(PassengerItemLayout passengerItemLayout) {
        this.layout = passengerItemLayout;
    }

    @Override // android.text.method.NumberKeyListener
    public final int getInputType() {
        // Returns InputType.TYPE_CLASS_TEXT (value 1), so the keyboard asked for is a plain text
        // one even though the base class is NumberKeyListener.
        return 1;
    }

    @Override // android.text.method.KeyListener
    @NonNull
    public final char[] getAcceptedChars() {
        // When PatchProxy reports a patch for this method, the patch supplies the array instead.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5506d87054a9956c4fb653b1586e5a5c", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5506d87054a9956c4fb653b1586e5a5c", new Class[0], char[].class);
        }
        return this.layout.getContext().getResources().getString(R.string.trip_iflight_input_limit_a_z_0_9).toCharArray();
    }
}
