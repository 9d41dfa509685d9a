// Stand-in for the maker's voucher verify screen: it answers at once with the discounts it was started with
// (the chosen coupon and activity) as the picked ones, JSON under "key_result", the form its caller reads.
package com.meituan.android.flight.reuse.business.voucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.voucher.active.SelectedActive;

import java.util.ArrayList;
import java.util.List;

public class FlightVoucherVerifyActivity extends Activity {
    public static final String EXTRA_PARAMS = "voucher_params";

    public static Intent buildIntent(FlightVoucherFragment.VoucherParams params) {
        Intent intent = new Intent("com.meituan.android.flight.reuse.VOUCHER_VERIFY");
        intent.setClassName("com.meituan.android.intl.flight", FlightVoucherVerifyActivity.class.getName());
        intent.putExtra(EXTRA_PARAMS, params);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightVoucherFragment.VoucherParams params = (FlightVoucherFragment.VoucherParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        List<SelectedActive> picked = new ArrayList<>();
        if (params != null) {
            add(picked, params.activeIdOfTypeZero, 0);
            add(picked, params.activeIdOfTypeOne, 1);
        }
        setResult(RESULT_OK, new Intent().putExtra("key_result", new Gson().toJson(picked)));
        finish();
    }

    private static void add(List<SelectedActive> picked, String id, int type) {
        if (id != null) {
            SelectedActive active = new SelectedActive();
            active.id = id;
            active.activeType = type;
            picked.add(active);
        }
    }
}
