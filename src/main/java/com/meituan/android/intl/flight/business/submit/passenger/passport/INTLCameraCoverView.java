/*
 * Draws a camera overlay that frames a passport page. It darkens everything outside a card-shaped
 * frame, shades the upper part of the frame except a rounded window near its left edge, writes two
 * lines of placeholder characters in the lower part, and adds white corner brackets. All sizes are
 * scaled from a 375-unit-wide reference design, and the frame keeps a 345:217 width-to-height
 * ratio. onDraw works out the horizontal layout itself and gets the frame's top and bottom from
 * computeFrameRange, so the two must keep the same margin and height formulas. A single Path and
 * Paint, built in the constructor, are reset and restyled for each drawing step.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.meituan.android.intl.flight.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class INTLCameraCoverView extends View {
    /**
     * When PatchProxy.isSupport accepts a call, the work goes to PatchProxy.accessDispatch and the
     * method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    private Path path;
    private RectF viewBounds;// 整个View的范围坐标
    private RectF cropBounds;// 白框中文字行以上部分的范围坐标
    private RectF magnifierRect;// 左侧放大镜的范围坐标
    private RectF scanRect;// 白色扫描框（单色半透明框）的范围坐标

    private Paint paint = null;
    /**
     * Height in pixels of the area kept free at the bottom, 110dp; computeFrameRange uses its own
     * 110dp value rather than this field.
     */
    private int coverHeight = 0;
    /**
     * Length of each arm of a corner bracket, 13dp.
     */
    private int cornerLength = 0;
    /**
     * The constructor replaces these defaults with 2dp and 4dp in pixels, for example 6px and 12px
     * at density 3.
     */
    private float strokeWidth = 4.5F;
    private float cornerRadius = 10.0F;

    public INTLCameraCoverView(Context context) {
        // The chained constructor runs first and does all the setup; the check after it only
        // decides whether to call PatchProxy.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f318027328078dcdf101f6bae327bc4b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f318027328078dcdf101f6bae327bc4b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public INTLCameraCoverView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "15bd9b89ea08fa751f954322d5b78bc9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "15bd9b89ea08fa751f954322d5b78bc9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public INTLCameraCoverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "03e74c9c3fec8d06b2e44ecd04ee1854", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "03e74c9c3fec8d06b2e44ecd04ee1854", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            // This is a second check; the field setup below runs only when both checks decline.
            if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "1777c7d07b98c665491034ae5d71bc8f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "1777c7d07b98c665491034ae5d71bc8f", new Class[]{Context.class}, Void.TYPE);
            } else {
                path = new Path();
                viewBounds = new RectF();
                cropBounds = new RectF();
                magnifierRect = new RectF();
                scanRect = new RectF();
                paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                //底部预留区域的高度
                coverHeight = DisplayUtils.dp2px(context, 110);
                //边角线的长度
                cornerLength = DisplayUtils.dp2px(context, 13);
                float density = context.getResources().getDisplayMetrics().density;
                strokeWidth = 2 * density;
                cornerRadius = 4 * density;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "d3d574800a5717ad0665f7f90e128173", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "d3d574800a5717ad0665f7f90e128173", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        if (PatchProxy.isSupport(new Object[]{canvas}, this, patchRedirect, false, "d6f6eab670b427b0e87e66791def67ae", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, patchRedirect, false, "d6f6eab670b427b0e87e66791def67ae", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        //输入大小和输出大小要保持比例一致
        float referenceWidth = 375.0F;// relative designer draft width效果图尺寸
        // scale maps reference units to pixels. For a 1080px-wide view, scale = 2.88, so margin =
        // (int) 43.2 = 43, frameRight = 1036 and frameWidth = 994.
        float scale = (width / referenceWidth);

        //margin
        int margin = (int) (15 * scale);
        //白框右边界的x坐标
        int frameRight = width - 1 - margin;
        int frameWidth = width - margin * 2;
        // The frame height keeps the 345:217 ratio: 994 / 345 * 217 is 625 after truncation.
        int frameHeight = (int) (frameWidth / 345.0F * 217.0F);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Passes the full view size. For a 1080x1920 view at density 3, this gives top = (1920 -
        // 330 - 625) / 2 = 482 and bottom = 1107.
        int[] range = computeFrameRange(context, width, height);
        int frameTop = range[0];
        int frameBottom = range[1];
        // cropBottom splits the frame at 166/217 of its height: 482 + (int) (625 / 217 * 166) =
        // 482 + 478 = 960. The shaded photo area is above it and the text lines are below it.
        int cropBottom = frameTop + (int) (frameHeight / 217.0F * 166.0F);
        this.path.reset();
        this.viewBounds.right = width;
        this.viewBounds.bottom = height;

        //边框
        this.scanRect.left = margin;
        this.scanRect.top = frameTop;
        this.scanRect.right = frameRight;
        this.scanRect.bottom = frameBottom;
        // viewBounds keeps left and top at 0, so this clip covers the whole view. The DIFFERENCE
        // clip with the frame rectangle then leaves only the outside, and the full-size fill
        // darkens just that.
        canvas.clipRect(this.viewBounds);
        this.path.addRoundRect(this.scanRect, 0.0F, 0.0F, Path.Direction.CW);
        canvas.clipPath(this.path, Region.Op.DIFFERENCE);
        paint.setColor(getResources().getColor(R.color.trip_iflight_black_alpha70));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0F, 0.0F, width, height, paint);
        // Restoring drops both clips before the next step sets its own.
        canvas.restore();
        //CropBounds
        this.cropBounds.left = margin;
        this.cropBounds.top = frameTop;
        this.cropBounds.right = frameRight;
        this.cropBounds.bottom = cropBottom;
        // In the example, the window's left is 43 + 37 = 80, top 482 + 95 = 577, right 80 + 233 =
        // 313 and bottom 577 + 322 = 899, which stays above cropBottom at 960.
        int magnifierLeftMargin = margin + (int) (13 * scale);
        int magnifierTopMargin = frameTop + (int) (33 * scale);
        this.magnifierRect.left = magnifierLeftMargin;
        this.magnifierRect.top = magnifierTopMargin;
        this.magnifierRect.right = magnifierLeftMargin + (int) (81 * scale);
        this.magnifierRect.bottom = magnifierTopMargin + (int) (112 * scale);

        //放大镜区域
        canvas.save();
        // Clipped to the upper frame minus the rounded window, the fill shades only the area
        // around the window; the part below cropBottom stays clear.
        canvas.clipRect(this.cropBounds);
        this.path.reset();
        this.path.addRoundRect(this.magnifierRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(this.path, Region.Op.DIFFERENCE);
        this.paint.setColor(getResources().getColor(R.color.trip_iflight_black_alpha50));
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0.0F, 0.0F, width, height, this.paint);
        canvas.restore();

        //放大镜图片
        canvas.save();
        this.path.reset();
        this.path.addRoundRect(this.magnifierRect, cornerRadius, cornerRadius, Path.Direction.CW);
        paint.setColor(getResources().getColor(R.color.trip_iflight_black_alpha40));
        paint.setStyle(Paint.Style.FILL);
        // The window gets this lighter fill on its own, because the previous step excluded it.
        canvas.drawPath(this.path, paint);
        canvas.restore();

        //白框内文字
        canvas.save();
        Resources resources = context.getResources();
        paint.setColor(getResources().getColor(R.color.trip_iflight_black_alpha30_0A0A0A));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0F, resources.getDisplayMetrics()));
        paint.setAntiAlias(true);
        // textSpacing sets both baselines: the first line sits 2 spacings below cropBottom and the
        // second 1.3 spacings above frameBottom.
        int textSpacing = DisplayUtils.sp2px(getContext(), 10);
        int textWidth = frameWidth - margin * 2;
        // Each count is the number of " <" pairs that fit after the line's prefix within
        // textWidth, the frame width less a margin on each side. If the width is too small for the
        // prefix, the count is zero or less and the prefix is drawn alone.
        int firstLineCount = (int) ((textWidth - this.paint.measureText("POCHN<")) / this.paint.measureText(" <"));
        int secondLineCount = (int) ((textWidth - this.paint.measureText("<")) / this.paint.measureText(" <"));
        StringBuilder firstLine = new StringBuilder("POCHN<");
        int firstIndex = 0;
        // Each pass appends one " <". The exit branch then draws both text lines and the corner
        // brackets and breaks, so all remaining drawing happens inside it.
        for (; ; ) {
            if (firstIndex >= firstLineCount) {
                StringBuilder secondLine = new StringBuilder("<");
                int secondIndex = 0;
                while (secondIndex < secondLineCount) {
                    secondLine.append(" <");
                    secondIndex += 1;
                }
                // The text starts at margin * 2, one margin inside the frame's left edge.
                canvas.drawText(firstLine, 0, firstLine.length(), margin * 2, 2 * textSpacing + cropBottom, this.paint);
                canvas.drawText(secondLine, 0, secondLine.length(), margin * 2, (int) (frameBottom - 1.3F * textSpacing), this.paint);
                canvas.restore();
                //corner
                canvas.save();
                this.path.reset();
                paint.setColor(getResources().getColor(R.color.trip_iflight_white));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // The edges are inset by half the stroke width so the stroke lies inside the
                // frame; with a 6px stroke, left = 46 and top = 485.
                float left = margin + strokeWidth / 2.0F;
                float right = frameRight - strokeWidth / 2.0F;
                float top = frameTop + strokeWidth / 2.0F;
                float bottom = frameBottom - strokeWidth / 2.0F;
                //Corner Brackets
                this.path.moveTo(left, top + cornerLength);
                this.path.lineTo(left, top);
                this.path.lineTo(left + cornerLength, top);
                //Corner Brackets
                this.path.moveTo(right, top + cornerLength);
                path.lineTo(right, top);
                path.lineTo(right - cornerLength, top);
                //Corner Brackets
                path.moveTo(left, bottom - cornerLength);
                path.lineTo(left, bottom);
                path.lineTo(left + cornerLength, bottom);
                //Corner Brackets
                path.moveTo(right, bottom - cornerLength);
                path.lineTo(right, bottom);
                this.path.lineTo(right - cornerLength, bottom);
                canvas.drawPath(this.path, this.paint);
                canvas.restore();
                break;
            }
            firstLine.append(" <");
            firstIndex += 1;
        }
    }

    /**
     * Returns the frame's top and bottom, centring the frame vertically in the height above the
     * 110dp bottom area. Despite the parameter names, onDraw passes the whole view's width and
     * height. The integer halving drops any odd pixel.
     */
    public final int[] computeFrameRange(Context context, int frameWidth, int frameHeight) {
        int[] range;
        if (PatchProxy.isSupport(new Object[]{context, new Integer(frameWidth), new Integer(frameHeight)}, this, patchRedirect, false, "e611cbb522a3a5a6f9cdc6200bc48813", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{context, new Integer(frameWidth), new Integer(frameHeight)}, this, patchRedirect, false, "e611cbb522a3a5a6f9cdc6200bc48813", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, int[].class);
        }
        range = new int[2];
        //与上面计算保持一致重新计算了一遍
        int refClientWidth = 375;//效果图尺寸
        // These formulas must match onDraw's margin and frameHeight; otherwise cropBottom, which
        // onDraw computes from its own frameHeight, would no longer fall at 166/217 of this frame.
        int margin = (int) (frameWidth / (float) refClientWidth * 15);
        int width = frameWidth - margin * 2;
        int height = (int) (width / 345.0F * 217.0F);
        int top = (frameHeight - DisplayUtils.dp2px(context, 110) - height) / 2;
        int bottom = top + height;
        range[0] = top;
        range[1] = bottom;
        return range;
    }

}
