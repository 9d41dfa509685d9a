/*
 * Horizontal tip row made of a leading image, a text and an optional trailing "more" icon,
 * inflated into the view itself. init reads XML attributes for a style mode from 1 to 4 that picks
 * the layout, single-line text, the more icon and text color, then looks up the three children. It
 * offsets each icon's top margin by half the gap between the text line height and the drawable
 * height so the icon lines up with the first text line. The public setters later resize or swap
 * the tip image, change the text, and toggle single-line and visibility. Any exception in init is
 * caught and printed, so a failed setup leaves the child fields null.
 */
package com.meituan.android.intl.flight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoCenterTipView extends LinearLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Resolved from the inflated layout in init; null in edit mode or after init failed.
     */
    private ImageView tipImage;
    private TextView extraTextView;
    /**
     * Not every layout contains it, so init checks it for null before use.
     */
    private ImageView moreIcon;
    /**
     * Layout selector from 1 to 4, default 1; setTipImage also reads it to shrink the more icon in
     * mode 4.
     */
    private int styleMode;

    public AutoCenterTipView(Context context) {
        super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f570552a57f1ef2ef441c7be5b14d8f3",
				6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f570552a57f1ef2ef441c7be5b14d8f3",
					new Class[]{Context.class}, Void.TYPE);
			return;
		}
        // No attributes from code, so init uses its defaults: mode 1, multi-line text, more icon
        // hidden, black1 text color.
        init(null);
    }

    public AutoCenterTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
		if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "57de1162aedcaf7f6243b6d4b09dbdfb",
				6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "57de1162aedcaf7f6243b6d4b09dbdfb",
					new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
			return;
		}
        init(attrs);
    }

    public AutoCenterTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "9300a19a52c598bd64d04dee5ed13fce",
				6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, false, "9300a19a52c598bd64d04dee5ed13fce",
					new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
			return;
		}
        init(attrs);
    }

    /**
     * Inflates the layout picked by the style mode, then sets icon margins and text options from
     * the attributes; all steps run inside a try so construction never fails.
     */
    private void init(AttributeSet attrs) {
		if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "5120bc32331d7da31b2fb9ec3d7b6e43",
				4611686018427387904L, new Class[]{AttributeSet.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "5120bc32331d7da31b2fb9ec3d7b6e43",
					new Class[]{AttributeSet.class}, Void.TYPE);
			return;
		}
        try {
            // In layout-editor preview nothing is inflated and the child fields stay null.
            if (isInEditMode()) {
                return;
            }
            Context context = getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View contentView = null;
            // These defaults match the attribute fallbacks below, so a null attrs and an empty
            // attrs give the same view.
            styleMode = 1;
            boolean singleLine = false;
            boolean showMoreIcon = false;
            int textColor = getResources().getColor(R.color.trip_iflight_black1);
            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TripFlightAutoCenterTipView);
                styleMode = typedArray.getInt(R.styleable.TripFlightAutoCenterTipView_flight_flightStyleMode, 1);
                singleLine = typedArray.getBoolean(R.styleable.TripFlightAutoCenterTipView_flight_singleLine, false);
                showMoreIcon = typedArray.getBoolean(R.styleable.TripFlightAutoCenterTipView_flight_showMore, false);
                textColor = typedArray.getColor(R.styleable.TripFlightAutoCenterTipView_flight_tips_text_color, getResources().getColor(R.color.trip_iflight_black1));
                // The TypedArray is recycled once all four values are read; later reads from it
                // would not be valid.
                typedArray.recycle();
            }
            // Modes 1 to 4 each pick one layout; any other value, e.g. 0 or 5, leaves contentView
            // null.
            if (1 == styleMode) {
                contentView = inflater.inflate(R.layout.trip_iflight_layout_common_tips_new, this);
            } else if (2 == styleMode) {
                contentView = inflater.inflate(R.layout.trip_iflight_layout_common_tips, this);
            } else if (3 == styleMode) {
                contentView = inflater.inflate(R.layout.trip_iflight_layout_front_tips, this);
            } else if (4 == styleMode) {
                contentView = inflater.inflate(R.layout.trip_iflight_layout_red_packet_tips, this);
            }
            if (contentView == null) {
                // Thrown into the catch below, so an unknown mode gives an empty view instead of a
                // crash during inflation.
                throw new NullPointerException("AutoCenterTipView root can not been null");
            }
            extraTextView = (TextView) contentView.findViewById(R.id.extra_text);
            tipImage = (ImageView) contentView.findViewById(R.id.tip_image);
            moreIcon = (ImageView) contentView.findViewById(R.id.more_icon);
            if (moreIcon != null) {
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Example: line height 20 px and a 12 px drawable give (20 - 12) / 2 = 4 px top
                // margin; a drawable taller than the line gives a negative margin that pulls the
                // icon up.
                float topSize = (extraTextView.getLineHeight() - moreIcon.getDrawable().getIntrinsicHeight()) / 2f;
                // 9 dp gap between the text and the more icon.
                layoutParams.setMargins(DisplayUtils.dp2px(context, 9f), (int) topSize, 0, 0);
                moreIcon.setLayoutParams(layoutParams);
                moreIcon.setVisibility(showMoreIcon ? View.VISIBLE : View.GONE);
            }

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Same centering for the tip image, cast to int so e.g. (21 - 12) / 2f = 4.5 becomes 4
            // px; the right margin of 10 dp separates it from the text.
            int topSize = (int) ((extraTextView.getLineHeight() - tipImage.getDrawable().getIntrinsicHeight()) / 2f);
            layoutParams.setMargins(0, topSize, DisplayUtils.dp2px(context, 10f), 0);
            // These LinearLayout params are what setTipImage later casts and changes.
            tipImage.setLayoutParams(layoutParams);


            extraTextView.setSingleLine(singleLine);
            extraTextView.setTextColor(textColor);
            if (singleLine) {
                // End ellipsis only makes sense with one line, so it is set only in that case.
                extraTextView.setEllipsize(TextUtils.TruncateAt.END);
            }
        } catch (Exception ex) {
            // Any failure, including a layout without the text or tip image child, stops setup at
            // that point and leaves the remaining fields as they were.
            ex.printStackTrace();
        }
    }

    /**
     * Shows the given drawable as a 13 x 13 dp tip image.
     */
    public void setTipLogo(int resId) {
		if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "bc1b877fb3d9b93e3377e181fc002472",
				4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "bc1b877fb3d9b93e3377e181fc002472",
					new Class[]{int.class}, Void.TYPE);
			return;
		}
        setTipImage(resId, 13, 13);
    }

    /**
     * width and height are in dp and converted to pixels; resId 0 changes nothing, so it neither
     * clears nor hides the current image.
     */
    public final void setTipImage(int resId, int width, int height) {
		if (PatchProxy.isSupport(new Object[]{resId, width, height}, this, changeQuickRedirect, false, "f885bdf5f0b91ed864564447ab42355d",
				4611686018427387904L, new Class[]{int.class, int.class, int.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{resId, width, height}, this, changeQuickRedirect, false, "f885bdf5f0b91ed864564447ab42355d",
					new Class[]{int.class, int.class, int.class}, Void.TYPE);
			return;
		}
        if (resId != 0) {
            tipImage.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) tipImage.getLayoutParams();
            int w =  DisplayUtils.dp2px(getContext(), width);
            layoutParams.width = w;
            layoutParams.height = DisplayUtils.dp2px(getContext(), height);
            // Replaces the line-aligned top margin from init with a zero top margin and centered
            // gravity, and narrows the right gap from 10 dp to 9 dp.
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(getContext(), 9f), 0);
            tipImage.setLayoutParams(layoutParams);
            tipImage.setImageResource(resId);
            // Only the mode 4 layout gets its more icon set to 10 x 10 dp with no margins.
            if (moreIcon != null && 4 == styleMode) {
                LayoutParams params = (LayoutParams) moreIcon.getLayoutParams();
                params.height = DisplayUtils.dp2px(getContext(), 10f);
                params.width = DisplayUtils.dp2px(getContext(), 10f);
                params.setMargins(0, 0, 0, 0);
                moreIcon.setLayoutParams(params);
            }
        }
    }

    public final void setMoreIconVisible(boolean visible) {
		if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d816473ed1196ff5acb7e2444dbf459a",
				4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d816473ed1196ff5acb7e2444dbf459a",
					new Class[]{boolean.class}, Void.TYPE);
			return;
		}
        // Overrides the showMore attribute read in init.
        moreIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSingleLine(boolean singleLine) {
		if (PatchProxy.isSupport(new Object[]{(byte) (singleLine ? 1 : 0)}, this, changeQuickRedirect, false, "67362c9ccbf570e649accc8d14764a22",
				4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{(byte) (singleLine ? 1 : 0)}, this, changeQuickRedirect, false, "67362c9ccbf570e649accc8d14764a22",
					new Class[]{boolean.class}, Void.TYPE);
			return;
		}
        // Same handling as the singleLine attribute in init: end ellipsis is added only when
        // turning single-line on.
        extraTextView.setSingleLine(singleLine);
        if (singleLine) {
            extraTextView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setTipText(String tipText) {
		if (PatchProxy.isSupport(new Object[]{tipText}, this, changeQuickRedirect, false, "0783989de1c0636dde2c0f3d241e3710",
				4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{tipText}, this, changeQuickRedirect, false, "0783989de1c0636dde2c0f3d241e3710",
					new Class[]{String.class}, Void.TYPE);
			return;
		}
        // Null or empty text hides the whole view, not just the text, and the previous text stays
        // in the TextView until a non-empty value arrives.
        if (TextUtils.isEmpty(tipText)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            extraTextView.setText(tipText);
        }
    }

    public final void showNoticeLogo() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fae907904a99ecbb532b75138101efb",
				4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fae907904a99ecbb532b75138101efb",
					new Class[0], Void.TYPE);
			return;
		}
        // A 19 x 15 dp notice drawable, set through setTipImage so it gets the same centering and
        // margins.
        setTipImage(R.drawable.trip_iflight_tips_ic_notice_blue, 19, 15);
    }

    public final void setTipImageVisible(boolean visible){
		if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ad259f27463378333cc07d96297159f1",
				4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ad259f27463378333cc07d96297159f1",
					new Class[]{boolean.class}, Void.TYPE);
			return;
		}
        // Changes only visibility; size, margins and drawable set earlier are kept.
        tipImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
