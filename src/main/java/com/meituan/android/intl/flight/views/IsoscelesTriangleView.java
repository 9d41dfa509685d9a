/*
 * Draws a filled triangle whose base runs along the bottom edge and whose apex sits at the top
 * centre, so it stretches to whatever size the view is given. The fill colour starts as white, and
 * setmColor changes it by updating the shared Paint and requesting a redraw. The constructor
 * builds one Paint and one Path, which onDraw reuses on every frame.
 */
package com.meituan.android.intl.flight.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IsoscelesTriangleView extends View {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept apart from the paint so the value set by setmColor is stored even when no paint exists.
     */
    private int color;
    private Paint paint;
    private Path path;

    public IsoscelesTriangleView(Context context) {
        this(context, (AttributeSet) null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "401a17255ded018d4d89278d1d5939ed", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "401a17255ded018d4d89278d1d5939ed", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public IsoscelesTriangleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, patchRedirect, false, "aa2bf989c53b1717390a6a81e0264011", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, patchRedirect, false, "aa2bf989c53b1717390a6a81e0264011", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public void setmColor(int newColor) {
        this.color = newColor;
        // paint is null when the constructor's second patch check returned before creating it.
        if (this.paint != null) {
            this.paint.setColor(newColor);
        }
        // invalidate schedules onDraw, which picks up the new paint colour.
        invalidate();
    }

    public IsoscelesTriangleView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, patchRedirect, false, "4a1f4a6d09168e45ec32a8a0ac5d4d21", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(defStyleAttr)}, this, patchRedirect, false, "4a1f4a6d09168e45ec32a8a0ac5d4d21", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.color = Color.parseColor("#ffffff");
        // A second patch point; when it is taken, paint and path are not created.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f5b63da91dc06b12a71e5e54a969277f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f5b63da91dc06b12a71e5e54a969277f", new Class[0], Void.TYPE);
            return;
        }
        this.paint = new Paint();
        // Anti-aliasing smooths the two slanted edges, and FILL paints the interior rather than an
        // outline.
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.color);
        // Created once here so onDraw does not allocate on every frame.
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "2ed8d45005a26cbf874bdc1a145374f1", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "2ed8d45005a26cbf874bdc1a145374f1", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // Clearing each time keeps old geometry from piling up and follows any change in the
        // view's size.
        this.path.reset();
        this.path.moveTo(0.0f, (float) getHeight());
        this.path.lineTo((float) getWidth(), (float) getHeight());
        // Example: a width of 21 and a height of 10 give corners (0,10) and (21,10) with the apex
        // at (10,0), since getWidth() / 2 is integer division and drops the half pixel.
        this.path.lineTo((float) (getWidth() / 2), 0.0f);
        this.path.lineTo(0.0f, (float) getHeight());
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }
}
