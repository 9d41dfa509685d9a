/*
 * Base fragment for a flight change-info screen with a toolbar, a content area, a bottom area and
 * an optional pair of go/back tabs. createContentView inflates the layout, and onViewCreated then
 * calls findView, which binds the views, sets up the toolbar and computes headerHeight before
 * handing off to the abstract initContent. A subclass then calls either showTitle or initTabViews.
 * Taps on the tabs pass through updateSelected, which flips the shared selected flag, and only a
 * real change recolors the tabs through selectGoTab or selectBackTab.
 */
package com.meituan.android.intl.flight.business.ota;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightOtaChangeInfoActivity;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

/**
 * Subclasses supply initContent. They can read the bound views through the protected fields or
 * through getContentViews, which are usable only once findView has run.
 */
public abstract class FlightOtaChangeBaseFragment extends TrafficContainerFragment implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    protected Toolbar toolbar;
    protected LinearLayout titleLayout;
    protected LinearLayout contentLayout;
    protected LinearLayout bottomLayout;
    protected TextView titleText;
    protected TextView backText;
    protected TextView goText;


    /**
     * The pixel height of the header area. The value set in the constructor is replaced in
     * findView once a Context is available.
     */
    private int headerHeight;
    /**
     * True means the go tab is selected. It is volatile so that the unlocked first check in
     * updateSelected sees the latest value.
     */
    protected volatile boolean selected;

    public FlightOtaChangeBaseFragment() {
        // When PatchProxy.isSupport reports a redirect, the call goes to PatchProxy.accessDispatch
        // and the body is skipped. Every method in this class follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d07a42952c02811e34c42cae9a369699", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d07a42952c02811e34c42cae9a369699", new Class[0], Void.TYPE);
        } else {
            // This starting value lasts only until findView computes the real height.
            headerHeight = 480;
            // The go tab starts selected, which matches the highlight that initTabViews applies.
            selected = true;
        }
    }

    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "337e9f8e75ec8dda57a90deb678ae4e2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "337e9f8e75ec8dda57a90deb678ae4e2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false, so the container only supplies layout params and the caller
        // attaches the returned view.
        return inflater.inflate(R.layout.trip_iflight_ota_change_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "1313a92ba374936898ff9adb343f22d1", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "1313a92ba374936898ff9adb343f22d1", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            // findView uses getView(), so it must run after super.onViewCreated, once the
            // fragment's view exists.
            findView();

        }
    }

    private void findView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "54cf079d2e9a65bcc87db2cfd3441f88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "54cf079d2e9a65bcc87db2cfd3441f88", new Class[0], Void.TYPE);
            return;
        }
        // The toolbar's close icon is routed to onClick, where it finishes the host activity.
        toolbar = (Toolbar) getView().findViewById(R.id.toolbar_ota_change_title);
        ((ImageView) toolbar.findViewById(R.id.iv_ota_change_title)).setOnClickListener(this);
        FlightErrorUtils.setToolbarHeight(getActivity(), R.dimen.trip_hplus_contacts_action_bar_size, toolbar);
        // The toolbar becomes the support action bar only inside FlightOtaChangeInfoActivity. Its
        // title is set to a single space so that the bar shows no text label.
        if (getActivity() instanceof FlightOtaChangeInfoActivity) {
            ((FlightOtaChangeInfoActivity) getActivity()).setSupportActionBar(toolbar);
            ((FlightOtaChangeInfoActivity) getActivity()).getSupportActionBar().setTitle(" ");
        } else {
            // INVISIBLE hides the toolbar but keeps its space in the layout, unlike GONE.
            toolbar.setVisibility(View.INVISIBLE);
        }

        com.meituan.android.trafficayers.utils.StatusBarUtils.setTranslucentStatus(getActivity(), true);
        contentLayout = (LinearLayout) getView().findViewById(R.id.ll_ota_change_info_content);
        bottomLayout = (LinearLayout) getView().findViewById(R.id.ll_ota_change_info_bottom);
        // KITKAT is API 19, so this branch covers API 20 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            headerHeight = DisplayUtils.dp2px(getContext(), 165.0F);
        } else {
            // On API 19 and below, the status bar height is subtracted. For example, if 165 dp
            // comes to 330 px and the status bar is 50 px, headerHeight is 280.
            headerHeight = DisplayUtils.dp2px(getContext(), 165.0F) - com.meituan.android.trafficayers.utils.StatusBarUtils.getStatusBarHeight(getContext());
        }
        // mutate() gives this toolbar its own drawable state, so setting the alpha to 0 makes only
        // this background transparent and not other users of the same drawable.
        toolbar.getBackground().mutate().setAlpha(0);
        titleLayout = (LinearLayout) toolbar.findViewById(R.id.ll_ota_change_title);
        goText = (TextView) titleLayout.findViewById(R.id.tv_ota_change_intl_go);
        backText = (TextView) titleLayout.findViewById(R.id.tv_ota_change_intl_back);
        titleText = (TextView) toolbar.findViewById(R.id.tv_ota_change_title);
        // initContent runs last, after every field above is bound, so subclasses can use them.
        initContent();
    }

    public abstract void initContent();

    public final void showTitle() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "61ec4e0b4347cc23e7d5e97952c935e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "61ec4e0b4347cc23e7d5e97952c935e9", new Class[0], Void.TYPE);
            return;
        }
        // Shows the single title and hides the go/back tab layout. It is an alternative to
        // initTabViews.
        titleText.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.GONE);
    }

    public final void initTabViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d1d88589167e465e0670e80fcd4e51ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d1d88589167e465e0670e80fcd4e51ea", new Class[0], Void.TYPE);
            return;
        }
        // Hides both the tab layout and the title text, then wires the two tabs to onClick.
        titleLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        goText.setOnClickListener(this);
        backText.setOnClickListener(this);
        // Highlights the go tab to match the initial selected value of true.
        goText.setBackgroundColor(getResources().getColor(R.color.trip_iflight_white_alpha15));
    }

    /**
     * ripperModel is inherited from TrafficContainerFragment. It is created on first access if it
     * is still null, and later calls return the same instance.
     */
    public final RipperEventBus getRipperModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "cf800b8de37dd6a72a571c6a046cefb2", 4611686018427387904L, new Class[0], RipperEventBus.class)) {
            return (RipperEventBus) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "cf800b8de37dd6a72a571c6a046cefb2", new Class[0], RipperEventBus.class);
        }
        //供各子类访问ripperModel
        return ripperModel == null ? ripperModel = new RipperEventBus() : ripperModel;
    }

    public final List<ViewGroup> getContentViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c7bd335e28689ad763f12dbf8475b592", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c7bd335e28689ad763f12dbf8475b592", new Class[0], List.class);
        }
        // A new list is built on each call, with the content layout first and the bottom layout
        // second. Before findView runs, both entries are null.
        List<ViewGroup> list = new LinkedList<ViewGroup>();
        list.add(contentLayout);
        list.add(bottomLayout);
        return list;

    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "99e2c6e9d3844f4f0725dcb899c10127", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "99e2c6e9d3844f4f0725dcb899c10127", new Class[]{View.class}, Void.TYPE);
        } else {
            // The close icon ends the whole activity, not just this fragment.
            if (v.getId() == R.id.iv_ota_change_title) {
                getActivity().finish();
            } else if (v.getId() == R.id.tv_ota_change_intl_go) {
                // The tab is recolored only if updateSelected reports a change. For example, with
                // go already selected, tapping go returns false and nothing happens.
                if (updateSelected(true)) {
                    selectGoTab();
                }

            } else if (v.getId() == R.id.tv_ota_change_intl_back) {
                if (updateSelected(false)) {
                    selectBackTab();
                }
            }
        }
    }

    /**
     * This method is public and not final, so subclasses can override it. The base version only
     * swaps backgrounds, giving go the translucent white highlight and making back transparent.
     */
    public void selectGoTab() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3fa440c5d52f8eff50c3b88ad917d7aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3fa440c5d52f8eff50c3b88ad917d7aa", new Class[0], Void.TYPE);
        } else {
            goText.setBackgroundColor(getResources().getColor(R.color.trip_iflight_white_alpha15));
            backText.setBackgroundColor(getResources().getColor(R.color.trip_iflight_transparent));
        }
    }

    /**
     * This mirrors selectGoTab, with the highlight and transparent colors swapped.
     */
    public void selectBackTab() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "46b8fddf87cbb593c06821c627436555", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "46b8fddf87cbb593c06821c627436555", new Class[0], Void.TYPE);
        } else {
            backText.setBackgroundColor(getResources().getColor(R.color.trip_iflight_white_alpha15));
            goText.setBackgroundColor(getResources().getColor(R.color.trip_iflight_transparent));
        }
    }

    /**
     * Returns true only when the flag actually changes. For example, with selected true,
     * updateSelected(false) sets it to false and returns true, and a second call with false
     * returns false.
     */
    public final boolean updateSelected(boolean newSelected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(newSelected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "88871cc5f6b9bc5530b936b95c4d2b7a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(newSelected ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "88871cc5f6b9bc5530b936b95c4d2b7a", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // This fast check skips the lock when the tab is already current.
        if (newSelected == selected) {
            return false;
        }
        // double-checked so concurrent clicks switch the tab only once
        synchronized (this) {
            // The flag is checked again under the lock, because another caller may have changed it
            // after the first check.
            if (newSelected == selected) {
                return false;
            }
            selected = newSelected;
            return true;
        }
    }

}
