/*
 * Draws a filled round bullet in the leading margin of a paragraph. getLeadingMargin reserves the
 * bullet's diameter plus a gap, and drawLeadingMargin paints the dot vertically centred on the
 * line where the span starts. While drawing, it switches the Paint's style, and optionally its
 * colour, then restores them. On hardware-accelerated canvases the dot comes from one static Path
 * shared by every instance; otherwise it is drawn with drawCircle. Each constructor and
 * drawLeadingMargin first asks PatchProxy whether a redirect applies and, if so, hands the call to
 * accessDispatch instead of running its own body.
 */
package com.meituan.android.intl.flight.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CircleBulletSpan extends BulletSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built lazily on the first hardware-accelerated draw, using the radius of the instance
     * drawing at that moment, then reused by all instances; later radius values do not change it.
     */
    private static Path circlePath;
    /**
     * Bullet radius in pixels; both constructors set it to 3, so the default margin is 3 * 2 + 2 =
     * 8 pixels.
     */
    public int radius;
    private int gap;
    /**
     * When false, the dot uses whatever colour the incoming Paint already has.
     */
    private boolean hasColor;
    private int color;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4eae1f7ee9cc26eaf7d20ca743e92a79", 4611686018427387904L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4eae1f7ee9cc26eaf7d20ca743e92a79", new Class[0],
                    Void.TYPE);
        } else {
            circlePath = null;
        }
    }

    /**
     * Default bullet: radius 3, gap 2 and no colour of its own.
     */
    public CircleBulletSpan() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15d3222f1ad8e65ad9187ee8c78c03cb",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15d3222f1ad8e65ad9187ee8c78c03cb", new Class[0],
                    Void.TYPE);
        } else {
            this.radius = 3;
            this.gap = 2;
            this.hasColor = false;
            this.color = 0;
        }
    }

    /**
     * Bullet with a caller-chosen gap and colour; the radius stays 3, so for example gap 10 gives
     * a leading margin of 3 * 2 + 10 = 16.
     */
    public CircleBulletSpan(int gap, int mColor) {
        if (PatchProxy.isSupport(new Object[]{new Integer(gap), new Integer(mColor)}, this, changeQuickRedirect, false,
                "559e541f24bb5c874b03f0f98f53b87e", 6917529027641081856L, new Class[]{int.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(gap), new Integer(mColor)}, this, changeQuickRedirect, false,
                    "559e541f24bb5c874b03f0f98f53b87e", new Class[]{int.class, int.class}, Void.TYPE);
        } else {
            this.radius = 3;
            this.gap = gap;
            this.hasColor = true;
            this.color = mColor;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return this.radius * 2 + this.gap;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top,
                                        int baseLine, int bottom, CharSequence text, int start, int end,
                                        boolean first, Layout layout) {
        if (PatchProxy.isSupport(new Object[]{canvas, p, new Integer(x), new Integer(dir), new Integer(top),
                new Integer(baseLine), new Integer(bottom), text, new Integer(start), new Integer(end),
                first ? (byte) 1 : (byte) 0, layout}, this, changeQuickRedirect, false, "86a2428b1cef30e6495ed701de5ac88f", 4611686018427387904L, new Class[]{
                Canvas.class, Paint.class, int.class, int.class, int.class, int.class, int.class, CharSequence.class,
                int.class, int.class, boolean.class, Layout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, p, new Integer(x), new Integer(dir), new Integer(top),
                    new Integer(baseLine), new Integer(bottom), text, new Integer(start), new Integer(end),
                    first ? (byte) 1 : (byte) 0, layout}, this, changeQuickRedirect, false, "86a2428b1cef30e6495ed701de5ac88f", new Class[]{
                    Canvas.class, Paint.class, int.class, int.class, int.class, int.class, int.class, CharSequence.class,
                    int.class, int.class, boolean.class, Layout.class}, Void.TYPE);
        } else if (((Spanned) text).getSpanStart(this) == start) {
            // Reached only on the line where this span starts, so a paragraph that wraps gets one
            // bullet; text must be a Spanned for the cast above to hold.
            p.setAntiAlias(true);
            // The Paint is also used for the text, so its style, and its colour when hasColor is
            // set, are saved here and put back at the end.
            Paint.Style style = p.getStyle();
            int oldColor = 0;
            if (this.hasColor) {
                oldColor = p.getColor();
                p.setColor(this.color);
            }

            p.setStyle(Paint.Style.FILL);
            // Hardware-accelerated canvases draw a cached circle path; otherwise draw the circle directly
            if (canvas.isHardwareAccelerated()) {
                if (circlePath == null) {
                    circlePath = new Path();
                    circlePath.addCircle(0.0F, 0.0F, radius, Path.Direction.CW);
                }

                canvas.save();
                // Moves the origin to the circle centre: dir is 1 or -1, so with x = 0, dir = 1
                // and radius 3 the centre is at 3, and for right-to-left text with x = 200, dir =
                // -1 it is at 197; vertically it sits halfway between top and bottom.
                canvas.translate(x + dir * this.radius, (top + bottom) / 2.0F);
                canvas.drawPath(circlePath, p);
                // Pairs with the save above so the translation does not carry into later drawing
                // on the canvas.
                canvas.restore();
            } else {
                // Same centre as the path branch, computed without moving the canvas.
                canvas.drawCircle(x + dir * this.radius, (top + bottom) / 2.0F, this.radius, p);
            }

            if (this.hasColor) {
                p.setColor(oldColor);
            }

            // Restored last, so the Paint leaves this method as it came in, apart from
            // anti-aliasing, which stays on.
            p.setStyle(style);
        }
    }
}
