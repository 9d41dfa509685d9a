/*
 * Shows a centered dialog with a fixed passport-scan example layout, which its one button closes.
 * Callers get instances from newInstance, which puts the gravity and animation style into the
 * arguments Bundle; applying them is left to TrafficRxBaseDialogFragment. onCreateView then
 * inflates the layout and wires the button to dismissal. Each method first asks PatchProxy whether
 * a patch should run instead of its own body.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 护照扫描示例：how a passport page is held in the camera frame; the button closes it.
 */
public class FlightPassportScanShowcaseDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Static patch hook shared by all instances. When PatchProxy.isSupport reports a patch through
     * it, accessDispatch supplies the result and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FlightPassportScanShowcaseDialogFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5b2e8c1d7a3f4e6b9c0d1e2f3a4b5c6d", 4611686018427387904L, new Class[0], FlightPassportScanShowcaseDialogFragment.class)) {
            return (FlightPassportScanShowcaseDialogFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5b2e8c1d7a3f4e6b9c0d1e2f3a4b5c6d", new Class[0], FlightPassportScanShowcaseDialogFragment.class);
        }
        FlightPassportScanShowcaseDialogFragment fragment = new FlightPassportScanShowcaseDialogFragment();
        Bundle bundle = new Bundle();
        // The keys are plain strings, so they must match the keys the base class reads. A mismatch
        // still compiles and leaves the setting unused.
        bundle.putInt("gravity", Gravity.CENTER);
        bundle.putInt("animation", R.style.trip_iflight_dialog_alpha);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6c3f9d2e8b4a5f7c0d1e2f3a4b5c6d7e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6c3f9d2e8b4a5f7c0d1e2f3a4b5c6d7e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        View view = inflater.inflate(R.layout.trip_iflight_dialog_passport_scan_showcase, container, false);
        view.findViewById(R.id.tv_passport_scan_showcase_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike dismiss, this does not throw if the tap arrives after the host has saved
                // its state. The dismissal may then not survive a state restore.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
