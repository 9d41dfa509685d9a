/*
 * A ViewPager adapter that shows the agency change-rule items for one flight leg, or for two on a
 * round trip: page 0 holds the forward leg and page 1 the backward leg. The constructor turns the
 * detail bean into two OtaItem lists up front. instantiateItem and destroyItem then only build or
 * drop a list view over the matching list. Each method first asks PatchProxy.isSupport with
 * changeQuickRedirect; when that check succeeds, the call goes through PatchProxy.accessDispatch
 * and the body after it is skipped.
 */
package com.meituan.android.intl.flight.business.submit.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaChangeAdapter;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.trafficayers.views.BlueSectionListView;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubmitOTAPagerAdapter extends PagerAdapter {
    /**
     * Passed to every PatchProxy check in this class; when a check succeeds, the method's own body
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<OtaItem> forwardItems;
    private List<OtaItem> backwardItems;
    private LayoutInflater inflater;
    /**
     * Only sets the page count; the backward list is built even when this is false.
     */
    private boolean roundTrip;

    @Override
    public final boolean isViewFromObject(View view, Object page) {
        // ViewPager matches pages by the object instantiateItem returned, which here is the list
        // view itself.
        return view == page;
    }

    public SubmitOTAPagerAdapter(Context context, boolean roundTrip, INTLOtaDetailGoBackBean goBackBean) {
        // Set before the redirect check, so a redirected construction leaves this false and the
        // other fields null.
        this.roundTrip = false;
        if (PatchProxy.isSupport(new Object[]{context, Byte.valueOf(roundTrip ? (byte) 1 : 0), goBackBean}, this, changeQuickRedirect, false, "ac5d28882a59f3e688363d97e303205f", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, INTLOtaDetailGoBackBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, Byte.valueOf(roundTrip ? (byte) 1 : 0), goBackBean}, this, changeQuickRedirect, false, "ac5d28882a59f3e688363d97e303205f", new Class[]{Context.class, Boolean.TYPE, INTLOtaDetailGoBackBean.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.roundTrip = roundTrip;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.intl.flight.business.submit.dialog.SubmitOTAPagerAdapter", layoutInflater);
        this.inflater = layoutInflater;
        // goBackBean must be non-null; a combine type of exactly "2" is passed as the third flag
        // to both buildItems calls, while a null or other type passes false.
        boolean equals = "2".equals(goBackBean.getCombineType());
        this.forwardItems = OtaChangeAdapter.buildItems(goBackBean.getForward(), false, equals);
        this.backwardItems = OtaChangeAdapter.buildItems(goBackBean.getBackward(), false, equals);
    }

    @Override
    public final int getCount() {
        // One page for a one-way trip, two for a round trip, so position 1 is only asked for when
        // roundTrip is true.
        return this.roundTrip ? 2 : 1;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(position)}, this, changeQuickRedirect, false, "208eef70df21f1f8fdacfed2261e47e1", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(position)}, this, changeQuickRedirect, false, "208eef70df21f1f8fdacfed2261e47e1", new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        }
        // Position 0 takes the forward list and any other position the backward list.
        List<OtaItem> list = position == 0 ? this.forwardItems : this.backwardItems;
        // Inflated with attachToRoot false, so the view is added to the pager only once, by the
        // explicit addView below.
        BlueSectionListView listView = (BlueSectionListView) this.inflater.inflate(R.layout.trip_iflight_dialog_submit_ota_item, viewGroup, false);
        OtaChangeAdapter otaChangeAdapter = new OtaChangeAdapter(this.context);
        otaChangeAdapter.setItems(list);
        // Section headers are turned off, so the items show as one plain list.
        listView.setSectionHeaderEnabled(false);
        listView.setAdapter(otaChangeAdapter);
        viewGroup.addView(listView);
        return listView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object page) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(position), page}, this, changeQuickRedirect, false, "00bcc62ab2ce9e8148242335218130ef", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(position), page}, this, changeQuickRedirect, false, "00bcc62ab2ce9e8148242335218130ef", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Removes the same view that instantiateItem added and returned as the page object.
        viewGroup.removeView((View) page);
    }
}
