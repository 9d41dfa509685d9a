// Stand-in for the maker's low-price alert dialog: shows the route, the server's answer, its date range and the
// expected price of a subscription.
package com.meituan.android.flight.reuse.business.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import java.io.Serializable;

public class FlightSubscriberDialogFragment extends DialogFragment {
    public static class Params implements Serializable {
        public String departCityName;
        public String arriveCityName;
        public String dateRange;
        public String url;
        public String message;
        public String expectPrice;
        public boolean fromList;
    }

    public static FlightSubscriberDialogFragment newInstance(Params params) {
        FlightSubscriberDialogFragment fragment = new FlightSubscriberDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    public Params getParams() {
        return (Params) getArguments().getSerializable("params");
    }

    /** The dialog's text: route, answer, dates and expected price (lines with no value are left out). */
    public String getMessage() {
        Params p = getParams();
        StringBuilder sb = new StringBuilder();
        sb.append(p.departCityName).append(" - ").append(p.arriveCityName);
        if (!TextUtils.isEmpty(p.message)) {
            sb.append('\n').append(p.message);
        }
        if (!TextUtils.isEmpty(p.dateRange)) {
            sb.append("\n出发日期：").append(p.dateRange);
        }
        if (!TextUtils.isEmpty(p.expectPrice)) {
            sb.append("\n期望价格：¥").append(p.expectPrice);
        }
        return sb.toString();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("低价提醒").setMessage(getMessage())
                .setPositiveButton("知道了", null).create();
    }
}
