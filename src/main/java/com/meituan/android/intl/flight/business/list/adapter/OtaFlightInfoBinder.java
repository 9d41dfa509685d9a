/*
 * Fills the time and tag views of one flight row, held in a reuse ViewHolder, from an
 * OtaFlightInfo. bindItem sets the depart and arrive times, then binds the tag slots in a fixed
 * order: first the a1 group, then a2 only when a1 is hidden, then a top margin for a3 chosen from
 * what a1 and a2 ended up showing, and finally a3 to a6. Each tag binder first hides its view and
 * shows it again only when the tag has text, so a null or empty tag leaves the slot hidden even on
 * a recycled row. Tag colors are applied by mutating the view's GradientDrawable background, and
 * the public margin and width helpers edit a view's MarginLayoutParams. Each method first checks
 * the Robust PatchProxy and, when a patch is registered, runs the patch in place of its own body.
 */
package com.meituan.android.intl.flight.business.list.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.adapter.holder.ViewHolder;
import com.meituan.android.flight.reuse.views.corner.CornerMarkView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ota标签绑定器
 */
public class OtaFlightInfoBinder {
    /**
     * Static patch hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Used by the binders for dp-to-pixel conversion, color parsing and resource lookups; set by
     * the constructor.
     */
    protected Context context;

    public OtaFlightInfoBinder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "51b1a2a4c10694764536c42d55ebb8f9", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "51b1a2a4c10694764536c42d55ebb8f9", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * The holder must contain views with the ids depart_time, arrive_time and a1 to a6, where a1
     * is a ViewGroup, a2, a3, a4 and a6 are TextViews and a5 is a CornerMarkView, or the casts
     * below throw.
     */
    public void bindItem(OtaFlightInfo info, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{info, holder}, this, patchRedirect, false, "a1b693bf1e7629594ad781ac6363f450", 4611686018427387904L, new Class[]{OtaFlightInfo.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info, holder}, this, patchRedirect, false, "a1b693bf1e7629594ad781ac6363f450", new Class[]{OtaFlightInfo.class, ViewHolder.class}, Void.TYPE);
            return;
        }

        holder.setText(R.id.depart_time, info.getDepartTime());
        holder.setText(R.id.arrive_time, info.getArriveTime());

        OtaFlightInfo.ActiveTag a1 = info.getA1();
        bindA1A2View(a1, (ViewGroup) holder.getView(R.id.a1));
        // a1 and a2 share one place: a2 is bound only when bindA1A2View left a1 hidden, which
        // happens when a1 is null or has neither content.
        if (holder.getView(R.id.a1).getVisibility() == View.VISIBLE) {
            holder.getView(R.id.a2).setVisibility(View.GONE);
        } else {
            bindTagView(info.getA2(), (TextView) holder.getView(R.id.a2), false);
        }
        // This check must run after a1 and a2 are bound, because it reads the visibility they just
        // set: a3 sits 7dp below when either one is shown and 4dp below when both are hidden.
        if (holder.getView(R.id.a2).getVisibility() == View.VISIBLE || holder.getView(R.id.a1).getVisibility() == View.VISIBLE) {
            setTopMargin(holder.getView(R.id.a3), 7);
        } else {
            setTopMargin(holder.getView(R.id.a3), 4);
        }
        bindA3A4View(info.getA3(), (TextView) holder.getView(R.id.a3));
        bindTagView(info.getA4(), (TextView) holder.getView(R.id.a4), false);
        bindTagA5View(info.getA5(), (CornerMarkView) holder.getView(R.id.a5));
        bindTagView(info.getA6(), (TextView) holder.getView(R.id.a6), false);
    }

    /**
     * Chooses one of three looks from which of content1 and content2 are non-empty; the color is
     * applied only when the tag has a color string, otherwise the backgrounds and text colors are
     * left as they are.
     */
    private void bindA1A2View(OtaFlightInfo.ActiveTag a1, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{a1, viewGroup}, this, patchRedirect, false, "ef2a3f73ce109ec71103cde4e6db348e", 4611686018427387904L, new Class[]{OtaFlightInfo.ActiveTag.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{a1, viewGroup}, this, patchRedirect, false, "ef2a3f73ce109ec71103cde4e6db348e", new Class[]{OtaFlightInfo.ActiveTag.class, ViewGroup.class}, Void.TYPE);
            return;
        }

        // Hiding the group first means a null or empty tag leaves it hidden, even on a row where
        // it was shown before.
        viewGroup.setVisibility(View.GONE);
        if (a1 == null) return;
        // With both contents, the left block is filled with the tag color and shows content1, and
        // the right block is outlined 0.5dp in that color with matching text and shows content2;
        // the single text view is hidden.
        if (!TextUtils.isEmpty(a1.getContent1()) && !TextUtils.isEmpty(a1.getContent2())) {
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.findViewById(R.id.a1_left).setVisibility(View.VISIBLE);
            viewGroup.findViewById(R.id.a1_right).setVisibility(View.VISIBLE);
            viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.GONE);
            TextView a1_left = (TextView) viewGroup.findViewById(R.id.a1_left);
            if (!TextUtils.isEmpty(a1.getColor())) {
                // mutate() gives this view its own drawable state, so recoloring it does not
                // spread to other views built from the same background resource. The cast requires
                // the layout background to be a GradientDrawable.
                GradientDrawable leftBackground = (GradientDrawable) a1_left.getBackground().mutate();
                leftBackground.setColor(ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
            }
            a1_left.setText(a1.getContent1());

            TextView a1_right = (TextView) viewGroup.findViewById(R.id.a1_right);
            if (!TextUtils.isEmpty(a1.getColor())) {
                GradientDrawable leftBackground = (GradientDrawable) a1_right.getBackground().mutate();
                leftBackground.setStroke(DisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
                a1_right.setTextColor(ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
            }
            a1_right.setText(a1.getContent2());
        } else if (!TextUtils.isEmpty(a1.getContent1())) {
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.findViewById(R.id.a1_left).setVisibility(View.GONE);
            viewGroup.findViewById(R.id.a1_right).setVisibility(View.GONE);
            viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.VISIBLE);
            TextView a1_single = (TextView) viewGroup.findViewById(R.id.a1_single_text);
            if (!TextUtils.isEmpty(a1.getColor())) {
                GradientDrawable leftBackground = (GradientDrawable) a1_single.getBackground().mutate();
                leftBackground.setColor(ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
                leftBackground.setStroke(DisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
                a1_single.setTextColor(context.getResources().getColor(R.color.trip_iflight_white));
            }
            a1_single.setText(a1.getContent1());
        } else if (!TextUtils.isEmpty(a1.getContent2())) {
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.findViewById(R.id.a1_left).setVisibility(View.GONE);
            viewGroup.findViewById(R.id.a1_right).setVisibility(View.GONE);
            viewGroup.findViewById(R.id.a1_single_text).setVisibility(View.VISIBLE);
            TextView a2_single = (TextView) viewGroup.findViewById(R.id.a1_single_text);

            if (!TextUtils.isEmpty(a1.getColor())) {
                GradientDrawable leftBackground = (GradientDrawable) a2_single.getBackground().mutate();
                leftBackground.setColor(context.getResources().getColor(R.color.trip_iflight_white));
                leftBackground.setStroke(DisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
                a2_single.setTextColor(ColorUtils.parseColor(this.context, a1.getColor(), R.color.trip_iflight_theme_text_color));
            }
            a2_single.setText(a1.getContent2());
        }
    }

    /**
     * Shows content1 on the corner mark. When a color string is present, it goes to setMarkColor
     * together with the theme text color resource; otherwise the mark keeps its current color.
     */
    private void bindTagA5View(OtaFlightInfo.ActiveTag tag, CornerMarkView marketTag) {
        if (PatchProxy.isSupport(new Object[]{tag, marketTag}, this, patchRedirect, false, "e4c3df5979c43c9fa804fd8bf4ea5441", 4611686018427387904L, new Class[]{OtaFlightInfo.ActiveTag.class, CornerMarkView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, marketTag}, this, patchRedirect, false, "e4c3df5979c43c9fa804fd8bf4ea5441", new Class[]{OtaFlightInfo.ActiveTag.class, CornerMarkView.class}, Void.TYPE);
            return;
        }

        marketTag.setVisibility(View.GONE);
        if (tag == null) {
            return;
        }
        String content1 = tag.getContent1();
        if (!TextUtils.isEmpty(content1)) {
            marketTag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tag.getColor())) {
                marketTag.setMarkColor(tag.getColor(), R.color.trip_iflight_theme_text_color);
            }
            marketTag.setText(content1);
        }
    }

    /**
     * Unlike bindTagView, the outline and text color are always set when content1 is present, even
     * with an empty color string, which is then handed to ColorUtils.parseColor along with the
     * theme text color resource.
     */
    private void bindA3A4View(OtaFlightInfo.ActiveTag tag, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{tag, textView}, this, patchRedirect, false, "a3b9e2a0bda78757a1a96f41155a8ed6", 4611686018427387904L, new Class[]{OtaFlightInfo.ActiveTag.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, textView}, this, patchRedirect, false, "a3b9e2a0bda78757a1a96f41155a8ed6", new Class[]{OtaFlightInfo.ActiveTag.class, TextView.class}, Void.TYPE);
            return;
        }

        textView.setVisibility(View.GONE);
        if (tag == null) return;

        String content1 = tag.getContent1();
        if (!TextUtils.isEmpty(content1)) {
            textView.setVisibility(View.VISIBLE);

            float width = 0.5f;
            // Type "4" gives text sized by the sp_12 dimension, no padding and a zero-width
            // stroke; any other type, including null, gets the sp_10 dimension, 4dp by 2dp padding
            // and a 0.5dp outline. Both branches set size and padding, so a recycled view does not
            // keep the previous type's look.
            if ("4".equals(tag.getType())) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_iflight_compat_sp_12));
                textView.setPadding(0, 0, 0, 0);
                width = 0f;
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.trip_iflight_compat_sp_10));
                textView.setPadding(DisplayUtils.dp2px(this.context, 4f), DisplayUtils.dp2px(this.context, 2f), DisplayUtils.dp2px(this.context, 4f), DisplayUtils.dp2px(this.context, 2f));
            }
            GradientDrawable secondBackground = (GradientDrawable) textView.getBackground().mutate();
            secondBackground.setStroke(DisplayUtils.dp2px(this.context, width), ColorUtils.parseColor(this.context, tag.getColor(), R.color.trip_iflight_theme_text_color));
            textView.setTextColor(ColorUtils.parseColor(this.context, tag.getColor(), R.color.trip_iflight_theme_text_color));
            textView.setText(content1);
        }
    }

    /**
     * isShowColor adds a 0.5dp outline in the tag color to the background, while the text color
     * follows the tag color whenever one is given. bindItem always passes false, so a2, a4 and a6
     * get no outline from this method.
     */
    public final void bindTagView(OtaFlightInfo.ActiveTag tag, TextView textView, boolean isShowColor) {
        if (PatchProxy.isSupport(new Object[]{tag, textView, new Byte(isShowColor ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "18c71834a5b92f841005952429749184", 4611686018427387904L, new Class[]{OtaFlightInfo.ActiveTag.class, TextView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, textView, new Byte(isShowColor ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "18c71834a5b92f841005952429749184", new Class[]{OtaFlightInfo.ActiveTag.class, TextView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }

        textView.setVisibility(View.GONE);
        if (tag == null) return;

        String content1 = tag.getContent1();
        if (!TextUtils.isEmpty(content1)) {
            textView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tag.getColor())) {
                if (isShowColor) {
                    GradientDrawable secondBackground = (GradientDrawable) textView.getBackground().mutate();
                    secondBackground.setStroke(DisplayUtils.dp2px(this.context, 0.5f), ColorUtils.parseColor(this.context, tag.getColor(), R.color.trip_iflight_theme_text_color));
                }
                textView.setTextColor(ColorUtils.parseColor(this.context, tag.getColor(), R.color.trip_iflight_theme_text_color));
            }
            textView.setText(content1);
        }
    }

    /**
     * Writes into the view's layout params, so the parent must give it MarginLayoutParams; setting
     * them back makes the view lay out again.
     */
    public final void resetLeftMargin(View view, int leftMargin) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(0)}, this, patchRedirect, false, "238cfdf6d2ee06084efe5b7a3f05c44b", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(0)}, this, patchRedirect, false, "238cfdf6d2ee06084efe5b7a3f05c44b", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // the left margin is always reset to 0
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = DisplayUtils.dp2px(this.context, 0.0f);
        view.setLayoutParams(params);
    }

    /**
     * Unlike setTopMargin, the value is taken as pixels and stored as it is, e.g. 8 means 8px, not
     * 8dp.
     */
    public final void setLeftMargin(View view, int leftMargin) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(leftMargin)}, this, patchRedirect, false, "51a5217e9233acfb3b0b2437d60dd44c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(leftMargin)}, this, patchRedirect, false, "51a5217e9233acfb3b0b2437d60dd44c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = leftMargin;
        view.setLayoutParams(params);
    }

    /**
     * topMargin is in dp and converted with dp2px; bindItem passes 7 or 4.
     */
    public final void setTopMargin(View view, float topMargin) {
        if (PatchProxy.isSupport(new Object[]{view, new Float(topMargin)}, this, patchRedirect, false, "e8e3886f278d2bb271f525f305496991", 4611686018427387904L, new Class[]{View.class, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(topMargin)}, this, patchRedirect, false, "e8e3886f278d2bb271f525f305496991", new Class[]{View.class, Float.TYPE}, Void.TYPE);
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DisplayUtils.dp2px(this.context, topMargin);
        view.setLayoutParams(params);
    }

    /**
     * width is in pixels and may also be a LayoutParams constant such as MATCH_PARENT (-1);
     * setting the params back applies the new width at the next layout.
     */
    public final void setWidth(View view, int width) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(width)}, this, patchRedirect, false, "ca7fbf24519085dfd0fe248a7650e53c", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(width)}, this, patchRedirect, false, "ca7fbf24519085dfd0fe248a7650e53c", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) view.getLayoutParams());
        params.width = width;
        view.setLayoutParams(params);
    }
}
