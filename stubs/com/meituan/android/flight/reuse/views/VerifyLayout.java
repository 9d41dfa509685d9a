// Stand-in for the maker's checked input row: a LinearLayout whose first child is the input; an
// error shows on that input.
package com.meituan.android.flight.reuse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyLayout extends LinearLayout {
    private CharSequence error;

    public VerifyLayout(Context context) {
        super(context);
    }

    public VerifyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showError(CharSequence message) {
        error = message;
        if (getChildAt(0) instanceof TextView) {
            ((TextView) getChildAt(0)).setError(message);
        }
    }

    public void clearError() {
        showError(null);
    }

    /** Back to the unchecked state: no error shown. */
    public void resetVerifyState() {
        clearError();
    }

    public void reset() {
        resetVerifyState();
    }

    public CharSequence getError() {
        return error;
    }
}
