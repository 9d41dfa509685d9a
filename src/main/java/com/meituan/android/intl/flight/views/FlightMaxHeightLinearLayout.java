/*
 * Caps the height of a LinearLayout. The cap comes from the flight_maxHeight attribute in pixels.
 * When that attribute is absent or 0, onMeasure computes screen height minus 170 dp on its first
 * run and keeps the result. onMeasure then hands LinearLayout a height spec whose size is the
 * smaller of the parent's size and the cap, with the parent's mode unchanged.
 */
package com.meituan.android.intl.flight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.android.intl.flight.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightMaxHeightLinearLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * In pixels; 0 means unset. After the first measure it holds the fallback, so later
     * screen-size changes do not update it.
     */
    private int maxHeight;

    /**
     * Without attributes the cap stays 0 until onMeasure fills in the fallback.
     */
    public FlightMaxHeightLinearLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "1da53177c1a3123674befa7223e74b31", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "1da53177c1a3123674befa7223e74b31", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public FlightMaxHeightLinearLayout(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "d39e2f2d87e8229da1908bbeb2042cad", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "d39e2f2d87e8229da1908bbeb2042cad", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlightMaxHeightLinearLayout);
            // Defaults to 0 when the attribute is missing, which leads to the fallback in
            // onMeasure.
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.FlightMaxHeightLinearLayout_flight_maxHeight, 0);
            // recycle returns the TypedArray to the framework, so it must not be read after this.
            obtainStyledAttributes.recycle();
        }
    }

    public FlightMaxHeightLinearLayout(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "ea12795b2da344f71b74745edb5d1f74", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(defStyleAttr)}, this, patchRedirect, false, "ea12795b2da344f71b74745edb5d1f74", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.FlightMaxHeightLinearLayout);
            this.maxHeight = obtainStyledAttributes.getDimensionPixelSize(R.styleable.FlightMaxHeightLinearLayout_flight_maxHeight, 0);
            obtainStyledAttributes.recycle();
        } else {
            // The field already starts at 0; this makes the no-attributes case explicit.
            this.maxHeight = 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "b9d06ae9f0585387303a5244bead6fdf", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, "b9d06ae9f0585387303a5244bead6fdf", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // 未设置最大高度时，默认取屏幕高度减去 170dp
        if (this.maxHeight == 0) {
            // Example: if the screen height is 1920 and 170 dp converts to 510 px, the cap is 1410
            // px.
            this.maxHeight = DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(getContext(), 170.0f);
        }
        // Keeping the mode decides how the cap acts. Under EXACTLY the view is forced to the
        // capped size (EXACTLY 2000 with a 1410 cap gives 1410), and under AT_MOST the cap is a
        // ceiling. Under UNSPECIFIED the size in the spec is not a limit, so no cap applies.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.min(size, this.maxHeight), mode));
    }
}
