// Stand-in for the host's cashier (payment) entry: opens the stand-in cashier screen for a result.
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;

public final class CashierLauncher {
    public static final String EXTRA_TRADE_NUMBER = "trade_number";
    public static final String EXTRA_PAY_TOKEN = "pay_token";

    private CashierLauncher() {
    }

    public static void startForResult(Activity activity, String tradeNumber, String payToken, int requestCode) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra(EXTRA_TRADE_NUMBER, tradeNumber);
        intent.putExtra(EXTRA_PAY_TOKEN, payToken);
        activity.startActivityForResult(intent, requestCode);
    }
}
