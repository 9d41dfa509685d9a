// Stand-in for the host's cashier screen: it answers unpaid (RESULT_CANCELED) at once, unless a
// test's own call set the answer with setNextResult.
package com.meituan.android.cashier;

import android.app.Activity;
import android.os.Bundle;

public class CashierActivity extends Activity {
    private static int nextResult = RESULT_CANCELED;

    /** For a test: the answer of the next cashier run (RESULT_OK means paid). */
    public static void setNextResult(int result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(nextResult, getIntent());
        nextResult = RESULT_CANCELED;
        finish();
    }
}
