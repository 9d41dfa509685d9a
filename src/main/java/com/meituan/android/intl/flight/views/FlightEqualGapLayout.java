/*
 * Places a given list of views in a horizontal row with equal gaps between them. layoutChildren
 * measures each view at its natural width, and shrinkWidthsToFit clamps the widest views to
 * itemMaxWidth while the row is too wide. The leftover width of this layout is then split into
 * gaps, and the views are added with those widths and margins. It reads this layout's measured
 * width, which is 0 before the first measure, so LayoutChildrenListener defers the call to the
 * first global layout and runs it once. Because 0 disables shrinking, itemMaxWidth has to be set
 * before that run.
 */
package com.meituan.android.intl.flight.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 等间距排列子View的布局，子View总宽度超出时会把最宽的子View压缩到最大宽度
 */
public class FlightEqualGapLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * A cap in pixels for one view's width; 0 or less means no view is ever shrunk.
     */
    private int itemMaxWidth;

    /**
     * Static entry point used by LayoutChildrenListener; it takes a raw List and passes it on
     * unchanged.
     */
    public static void layoutWithViews(FlightEqualGapLayout layout, List list) {
        layout.layoutChildren(list);
    }

    public FlightEqualGapLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "95b3fb6b672c6fd8386348ffd94d416f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "95b3fb6b672c6fd8386348ffd94d416f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlightEqualGapLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "b374d04dd7116aa4691181be41e7bfae", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "b374d04dd7116aa4691181be41e7bfae", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public FlightEqualGapLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "7c2b405b8c5cc34dc88d05730dd6e3f3", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "7c2b405b8c5cc34dc88d05730dd6e3f3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    public void setItemMaxWidth(int maxWidth) {
        this.itemMaxWidth = maxWidth;
    }

    public void layoutChildren(List<View> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "eb1078f0f57a380b328a351b021af92b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "eb1078f0f57a380b328a351b021af92b", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Widths are kept in an array parallel to the list, so they can be shrunk before any
        // view's params change.
        int[] iArr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            View view = list.get(i);
            // Both specs are UNSPECIFIED with size 0, so each view reports the width it wants,
            // with no limit from this layout.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            iArr[i] = view.getMeasuredWidth();
        }
        // Shrinking changes iArr in place, so both the gap and the widths set below use the
        // clamped values.
        shrinkWidthsToFit(iArr);
        // 剩余宽度平均分配给子View之间的间距
        int gap = list.size() > 1 ? (getMeasuredWidth() - sumWidths(iArr)) / (list.size() - 1) : 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            View view2 = list.get(i2);
            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
            // Params that are missing or are not LinearLayout params are replaced, keeping only
            // the computed width with a WRAP_CONTENT height; LinearLayout params are reused with
            // just the width changed.
            if (layoutParams == null || !(layoutParams instanceof LinearLayout.LayoutParams)) {
                layoutParams = new LinearLayout.LayoutParams(iArr[i2], ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                layoutParams.width = iArr[i2];
            }
            // The first view gets no margin here, so gaps fall only between neighbours.
            if (i2 != 0) {
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = gap;
            }
            view2.setLayoutParams(layoutParams);
            // addView throws IllegalStateException when a view already has a parent, so each view
            // must be free of a parent and the method run once per list.
            addView(view2);
        }
    }

    /**
     * 总宽度不小于布局宽度时，反复把最宽的子View压缩到最大宽度
     */
    private void shrinkWidthsToFit(int[] iArr) {
        // The loop runs only while no patch replaces this method; when one does, the loop exits
        // and the dispatch after it runs the patch instead.
        while (!PatchProxy.isSupport(new Object[]{iArr}, this, patchRedirect, false, "1123ef097e24419c6aa538fccca885df", 4611686018427387904L, new Class[]{int[].class}, Void.TYPE)) {
            // Stops once the total is strictly below this layout's measured width; this check may
            // itself be patched.
            if (PatchProxy.isSupport(new Object[]{iArr}, this, patchRedirect, false, "4f52e8b98235616724245497546c8689", 4611686018427387904L, new Class[]{int[].class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{iArr}, this, patchRedirect, false, "4f52e8b98235616724245497546c8689", new Class[]{int[].class}, Boolean.TYPE)).booleanValue() : sumWidths(iArr) < getMeasuredWidth()) {
                return;
            }
            int maxWidth = -1;
            int maxIndex = 0;
            for (int i = 0; i < iArr.length; i++) {
                // The strict comparison keeps the first of equally wide views, so ties shrink from
                // left to right.
                if (maxWidth < iArr[i]) {
                    maxWidth = iArr[i];
                    maxIndex = i;
                }
            }
            // Stops when shrinking is disabled or the widest view is already within the cap. This
            // also guarantees the loop ends, since each pass lowers one width that is above the
            // cap.
            if (this.itemMaxWidth <= 0 || maxWidth <= this.itemMaxWidth) {
                return;
            }
            // Example: with a layout of 300, a cap of 100 and widths 150, 120 and 60 (sum 330),
            // the first pass sets 150 to 100 (sum 280). The next check finds 280 < 300 and stops,
            // leaving 120 untouched.
            iArr[maxIndex] = this.itemMaxWidth;
        }
        PatchProxy.accessDispatch(new Object[]{iArr}, this, patchRedirect, false, "1123ef097e24419c6aa538fccca885df", new Class[]{int[].class}, Void.TYPE);
    }

    private int sumWidths(int[] iArr) {
        int i;
        if (PatchProxy.isSupport(new Object[]{iArr}, this, patchRedirect, false, "62f8878415a90c15acbd387594153cbe", 4611686018427387904L, new Class[]{int[].class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{iArr}, this, patchRedirect, false, "62f8878415a90c15acbd387594153cbe", new Class[]{int[].class}, Integer.TYPE)).intValue();
        }
        int length = iArr.length;
        int sum = 0;
        for (i = 0; i < length; i++) {
            sum += iArr[i];
        }
        return sum;
    }

    /**
     * Holds the layout and its views until the first global layout, when the layout has a measured
     * width.
     */
    public static final class LayoutChildrenListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect patchRedirect;
        public final FlightEqualGapLayout layout;
        public final List list;

        public LayoutChildrenListener(FlightEqualGapLayout flightEqualGapLayout, List list) {
            this.layout = flightEqualGapLayout;
            this.list = list;
        }

        @Override
        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c24797cb05d25dc4de83525ebfda612d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c24797cb05d25dc4de83525ebfda612d", new Class[0], Void.TYPE);
                return;
            }
            // Removed first because addView triggers another layout pass, which would otherwise
            // call back and add the same views again.
            this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            FlightEqualGapLayout.layoutWithViews(this.layout, this.list);
        }
    }
}
