/*
 * Binds a list of INTLOtaInfoItemBean entries into RecyclerView rows, each inflated from one
 * layout and held by OtaViewHolder. onBindViewHolder fills the price, insurance, tag, site and
 * pay-button views from the bean at the row's position. It also writes two values back onto that
 * bean: the plus-price text and the origin price. Five tap areas in each row store the position as
 * their tag and share this adapter as their click listener. onClick reads that tag back and
 * forwards the view and position to the OnItemClickListener in listener, if one is set.
 * allTaxIncluded is set at construction and decides which price and which tax caption every row
 * shows.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.corner.CornerMarkView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ColorUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The adapter is itself the View.OnClickListener, so one instance handles every tap area of every
 * row. Rows are told apart only by the Integer tag set during binding.
 */
public final class FlightINTLOtaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.isSupport and PatchProxy.accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, rows show getTotalPrice with the all-tax caption. When false, they show
     * getPriceNoTaxNoInsurance with a caption built from getTax.
     */
    private boolean allTaxIncluded;
    private Context context;
    /**
     * Held by reference as passed in. getItemCount treats null as zero rows, and binding does
     * nothing when the list is null or empty.
     */
    private List<INTLOtaInfoItemBean> itemList;
    /**
     * Package-private and null after construction. Code in this package assigns it directly; until
     * then onClick drops every tap.
     */
    OnItemClickListener listener;
    /**
     * Created once from the constructor's context and reused for every row that onCreateViewHolder
     * inflates.
     */
    private LayoutInflater inflater;

    /**
     * Looks up each child view once per inflated row so that every later bind reuses the
     * references. Each cast must match the view type in trip_iflight_layout_intl_item_ota_list, or
     * construction throws ClassCastException.
     */
    private static class OtaViewHolder extends RecyclerView.ViewHolder {
        public TextView afterSaleText;
        public View afterSaleGapView;
        public TextView backText;
        public FrameLayout bottomFrame;
        public View bottomSpaceView;
        public LinearLayout goBackBottomContainer;
        public TextView goText;
        public TextView insuranceText;
        public View itemGapView;
        public View leftContainer;
        public View payContainer;
        public View rightContainer;
        public ImageView siteImage;
        public TextView orderText;
        public TextView priceText;
        public RelativeLayout bottomContainer;
        public LinearLayout singleBottomContainer;
        public TextView sloganText;
        public TextView specialDescText;
        public TextView siteNameText;
        public CornerMarkView cornerMarkView;
        public TextView taxText;
        public TextView ticketText;
        public TextView redPackageTagText;
        public TextView combineTipsText;
        public TextView redPackagePriceText;

        public OtaViewHolder(View view) {
            super(view);
            this.priceText = (TextView) view.findViewById(R.id.tv_intl_item_ota_price);
            this.insuranceText = (TextView) view.findViewById(R.id.tv_intl_item_ota_insurance);
            this.redPackageTagText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b8_a);
            this.redPackagePriceText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b8_b);
            this.specialDescText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b9);
            this.cornerMarkView = (CornerMarkView) view.findViewById(R.id.cmv_intl_item_ota_b7);
            this.afterSaleText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b5);
            this.afterSaleGapView = view.findViewById(R.id.v_intl_item_ota_b45_gap);
            this.taxText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b4);
            this.sloganText = (TextView) view.findViewById(R.id.tv_intl_item_ota_b3);
            this.siteNameText = (TextView) view.findViewById(R.id.iv_intl_item_ota_b2);
            this.siteImage = (ImageView) view.findViewById(R.id.iv_intl_item_ota_b1);
            this.leftContainer = view.findViewById(R.id.ll_intl_ota_item_left);
            this.payContainer = view.findViewById(R.id.ll_intl_ota_item_pay);
            this.rightContainer = view.findViewById(R.id.ll_intl_ota_item_right);
            this.orderText = (TextView) view.findViewById(R.id.tv_intl_ota_item_order);
            this.ticketText = (TextView) view.findViewById(R.id.tv_intl_ota_item_ticket);
            this.bottomContainer = (RelativeLayout) view.findViewById(R.id.ll_intl_ota_bottom_container);
            this.singleBottomContainer = (LinearLayout) view.findViewById(R.id.ll_intl_ota_single_bottom);
            this.goBackBottomContainer = (LinearLayout) view.findViewById(R.id.ll_intl_ota_goback_bottom);
            this.bottomSpaceView = view.findViewById(R.id.v_intl_ota_bottom_container_space);
            this.bottomFrame = (FrameLayout) view.findViewById(R.id.fl_intl_ota_bottom_container);
            this.goText = (TextView) view.findViewById(R.id.tv_ll_intl_ota_bottom_go);
            this.backText = (TextView) view.findViewById(R.id.tv_ll_intl_ota_bottom_back);
            this.itemGapView = view.findViewById(R.id.fl_intl_ota_item_gap);
            this.combineTipsText = (TextView) view.findViewById(R.id.tv_intl_item_ota_tips);
        }
    }

    public FlightINTLOtaAdapter(Context context, List<INTLOtaInfoItemBean> itemList, boolean allTaxIncluded) {
        // If PatchProxy.isSupport reports a redirect for this method, accessDispatch handles the
        // call and the body below is skipped. Every method in this class opens with the same
        // check, and onBindViewHolder repeats it for several inner steps.
        if (PatchProxy.isSupport(new Object[]{context, itemList, new Byte(allTaxIncluded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f8117b8186b05fabb9d2bbcfb6b31c9e", 6917529027641081856L, new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, itemList, new Byte(allTaxIncluded ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "f8117b8186b05fabb9d2bbcfb6b31c9e", new Class[]{Context.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Taps are ignored until a caller assigns listener.
        this.listener = null;
        this.context = context;
        this.itemList = itemList;
        this.allTaxIncluded = allTaxIncluded;
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // Transformer.collectInflater is handed the inflater before it is stored, and that same
        // instance serves every row.
        Transformer.collectInflater("com.meituan.android.intl.flight.business.ota.detail.block.list.FlightINTLOtaAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    /**
     * Each call returns a mutated pay-button drawable. Styling one row's background then doesn't
     * reach other rows that load the same resource.
     */
    private Drawable getPayButtonBackground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3feff3c494f75d5157a506cd562688e9", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3feff3c494f75d5157a506cd562688e9", new Class[0], Drawable.class);
        }
        return this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_pay_btn).mutate();
    }

    /**
     * A null or empty string hides the view with GONE. Any other value makes it VISIBLE
     * and sets the text.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (PatchProxy.isSupport(new Object[]{textView, text}, this, changeQuickRedirect, false, "8fec38c1e49f45590e6ad51108b16aa3", 4611686018427387904L, new Class[]{TextView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{textView, text}, this, changeQuickRedirect, false, "8fec38c1e49f45590e6ad51108b16aa3", new Class[]{TextView.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * viewType is ignored, so every row uses one layout and one holder type. Passing false for
     * attachToRoot takes layout params from the parent but leaves attaching the view to
     * RecyclerView.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7be19b049d92c7c7312c9df0a261efad", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "7be19b049d92c7c7312c9df0a261efad", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        }
        return new OtaViewHolder(this.inflater.inflate(R.layout.trip_iflight_layout_intl_item_ota_list, viewGroup, false));
    }

    /**
     * Each optional view is set to VISIBLE or GONE in both branches because holders are recycled
     * and would otherwise keep the previous row's state. Other holder types, an empty list and a
     * null bean are skipped silently, leaving the recycled views as they were.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "9cb82c3aea52c9dba3667af41a07da92", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "9cb82c3aea52c9dba3667af41a07da92", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else if (viewHolder instanceof OtaViewHolder) {
            OtaViewHolder otaViewHolder = (OtaViewHolder) viewHolder;
            if (PatchProxy.isSupport(new Object[]{otaViewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e6a352d8c169f25b34cc036fdb499191", 4611686018427387904L, new Class[]{OtaViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{otaViewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "e6a352d8c169f25b34cc036fdb499191", new Class[]{OtaViewHolder.class, Integer.TYPE}, Void.TYPE);
            } else if (!CollectionUtils.isEmpty(this.itemList)) {
                INTLOtaInfoItemBean iNTLOtaInfoItemBean = this.itemList.get(position);
                if (iNTLOtaInfoItemBean != null) {
                    // The line shows only for a positive insurance price. For example, 30 formats
                    // trip_iflight_plus_insurance with 30, and that rendered text is saved on the
                    // bean so later readers get the same string the row shows.
                    if (iNTLOtaInfoItemBean.getInsurancePrice() > 0) {
                        otaViewHolder.insuranceText.setText(this.context.getString(R.string.trip_iflight_plus_insurance, Integer.valueOf(iNTLOtaInfoItemBean.getInsurancePrice())));
                        iNTLOtaInfoItemBean.setPlusPriceText(otaViewHolder.insuranceText.getText().toString());
                        otaViewHolder.insuranceText.setVisibility(View.VISIBLE);
                    } else {
                        // Clearing the plus-price text stops a value from an earlier bind of this
                        // bean from lingering.
                        iNTLOtaInfoItemBean.setPlusPriceText("");
                        otaViewHolder.insuranceText.setVisibility(View.GONE);
                    }
                    if (iNTLOtaInfoItemBean.hasRedPackageDisplay()) {
                        // The tag background is cast to GradientDrawable and mutated before it is
                        // tinted. It must therefore be a shape drawable, and tinting this row
                        // leaves other rows that share the drawable unchanged.
                        otaViewHolder.redPackageTagText.setVisibility(View.VISIBLE);
                        ((GradientDrawable) otaViewHolder.redPackageTagText.getBackground().mutate()).setColor(ColorUtils.getColor(this.context, iNTLOtaInfoItemBean.redPackageTagB8.getColor(), R.color.trip_iflight_theme_text_color));
                        otaViewHolder.redPackageTagText.setText(iNTLOtaInfoItemBean.redPackageTagB8.getContent());
                    } else {
                        otaViewHolder.redPackageTagText.setVisibility(View.GONE);
                    }
                    if (iNTLOtaInfoItemBean.hasRedPackagePrice()) {
                        // One color is used for both the 0.5 dp outline and the text, so the price
                        // label's border and text always match.
                        int color = ColorUtils.getColor(this.context, iNTLOtaInfoItemBean.redPackageTagB8.getPriceColor(), R.color.trip_iflight_theme_text_color);
                        otaViewHolder.redPackagePriceText.setVisibility(View.VISIBLE);
                        ((GradientDrawable) otaViewHolder.redPackagePriceText.getBackground().mutate()).setStroke(DisplayUtils.dpToPx(this.context, 0.5f), color);
                        otaViewHolder.redPackagePriceText.setText(iNTLOtaInfoItemBean.redPackageTagB8.getPriceContent());
                        otaViewHolder.redPackagePriceText.setTextColor(color);
                    } else {
                        otaViewHolder.redPackagePriceText.setVisibility(View.GONE);
                    }
                    // The null check comes first so that getContent is never called on a missing
                    // tag. A tag with empty content is hidden just like a missing one.
                    if (iNTLOtaInfoItemBean.specialDescTagB9 == null || TextUtils.isEmpty(iNTLOtaInfoItemBean.specialDescTagB9.getContent())) {
                        otaViewHolder.specialDescText.setVisibility(View.GONE);
                    } else {
                        otaViewHolder.specialDescText.setVisibility(View.VISIBLE);
                        ((GradientDrawable) otaViewHolder.specialDescText.getBackground().mutate()).setColor(ColorUtils.getColor(this.context, iNTLOtaInfoItemBean.specialDescTagB9.getColor(), R.color.trip_iflight_theme_text_color));
                        otaViewHolder.specialDescText.setText(iNTLOtaInfoItemBean.specialDescTagB9.getContent());
                    }
                    // With allTaxIncluded false, the price view shows getPriceNoTaxNoInsurance and
                    // the caption is trip_iflight_intl_ota_item_tax formatted with getTax. With it
                    // true, getTotalPrice and the fixed all-tax caption are used, in a different
                    // text color.
                    if (!this.allTaxIncluded) {
                        otaViewHolder.taxText.setTextColor(this.context.getResources().getColor(R.color.trip_iflight_black2));
                        setTextOrHide(otaViewHolder.taxText, this.context.getString(R.string.trip_iflight_intl_ota_item_tax, iNTLOtaInfoItemBean.getTax()));
                        otaViewHolder.priceText.setText(String.valueOf(iNTLOtaInfoItemBean.getPriceNoTaxNoInsurance()));
                    } else {
                        otaViewHolder.taxText.setTextColor(this.context.getResources().getColor(R.color.trip_iflight_black3));
                        setTextOrHide(otaViewHolder.taxText, this.context.getString(R.string.trip_iflight_intl_ota_item_all_tax));
                        otaViewHolder.priceText.setText(String.valueOf(iNTLOtaInfoItemBean.getTotalPrice()));
                    }
                    // The bean's current getPrice is recorded as its origin price on every bind,
                    // whichever price this row displays.
                    iNTLOtaInfoItemBean.setOriginPrice(iNTLOtaInfoItemBean.getPrice());
                    setTextOrHide(otaViewHolder.afterSaleText, iNTLOtaInfoItemBean.getAfterSaleCaption());
                    // The gap view follows the after-sale caption's visibility, so no empty
                    // spacing remains when the caption is hidden.
                    if (TextUtils.isEmpty(iNTLOtaInfoItemBean.getAfterSaleCaption())) {
                        otaViewHolder.afterSaleGapView.setVisibility(View.GONE);
                    } else {
                        otaViewHolder.afterSaleGapView.setVisibility(View.VISIBLE);
                    }
                    // The two-site footer requires isNeedDisplayTwice and non-empty outbound and
                    // return site names. If any of these fails, the single-site footer is used,
                    // and with no site name at all the whole bottom container is hidden. For
                    // example, isNeedDisplayTwice true with an empty return name falls through to
                    // the single footer showing the outbound name.
                    if (!iNTLOtaInfoItemBean.isNeedDisplayTwice() || TextUtils.isEmpty(iNTLOtaInfoItemBean.getSiteName()) || TextUtils.isEmpty(iNTLOtaInfoItemBean.getBackSiteName())) {
                        if (!TextUtils.isEmpty(iNTLOtaInfoItemBean.getSiteName())) {
                            otaViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                            otaViewHolder.singleBottomContainer.setVisibility(View.VISIBLE);
                            otaViewHolder.goBackBottomContainer.setVisibility(View.GONE);
                            if (TextUtils.isEmpty(iNTLOtaInfoItemBean.getImage())) {
                                otaViewHolder.siteImage.setVisibility(View.GONE);
                            } else {
                                otaViewHolder.siteImage.setVisibility(View.VISIBLE);
                                // Clears any image left from the row's previous bind before
                                // TextViewUtils.loadImage is asked for this row's image.
                                otaViewHolder.siteImage.setImageBitmap(null);
                                TextViewUtils.loadImage(this.context, iNTLOtaInfoItemBean.getImage(), null, otaViewHolder.siteImage);
                            }
                            setTextOrHide(otaViewHolder.siteNameText, iNTLOtaInfoItemBean.getSiteName());
                            setTextOrHide(otaViewHolder.sloganText, iNTLOtaInfoItemBean.getSlogan());
                        } else {
                            otaViewHolder.bottomContainer.setVisibility(View.GONE);
                        }
                    } else {
                        otaViewHolder.bottomContainer.setVisibility(View.VISIBLE);
                        otaViewHolder.singleBottomContainer.setVisibility(View.GONE);
                        otaViewHolder.goBackBottomContainer.setVisibility(View.VISIBLE);
                        setTextOrHide(otaViewHolder.goText, iNTLOtaInfoItemBean.getSiteName());
                        setTextOrHide(otaViewHolder.backText, iNTLOtaInfoItemBean.getBackSiteName());
                    }
                    // The corner mark is shown only when hasSaleActivity is true. Its color and
                    // text both come from getSaleActivity.
                    if (iNTLOtaInfoItemBean.hasSaleActivity()) {
                        otaViewHolder.cornerMarkView.setVisibility(View.VISIBLE);
                        otaViewHolder.cornerMarkView.setMarkColor(iNTLOtaInfoItemBean.getSaleActivity().getColor(), R.color.trip_iflight_theme_text_color);
                        otaViewHolder.cornerMarkView.setText((CharSequence) iNTLOtaInfoItemBean.getSaleActivity().getContent());
                    } else {
                        otaViewHolder.cornerMarkView.setVisibility(View.GONE);
                    }
                    if (PatchProxy.isSupport(new Object[]{otaViewHolder, iNTLOtaInfoItemBean}, this, changeQuickRedirect, false, "a0e7f05de77fd11f83269f55bb5041d4", 4611686018427387904L, new Class[]{OtaViewHolder.class, INTLOtaInfoItemBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{otaViewHolder, iNTLOtaInfoItemBean}, this, changeQuickRedirect, false, "a0e7f05de77fd11f83269f55bb5041d4", new Class[]{OtaViewHolder.class, INTLOtaInfoItemBean.class}, Void.TYPE);
                    } else {
                        // The cast requires orderText's parent to be a LinearLayout. The height is
                        // changed on this existing params object rather than on a new one.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) otaViewHolder.orderText.getLayoutParams();
                        // Both branches give the pay container a fresh mutated background and set
                        // the same order text color. They differ only in the ticket label and the
                        // order text height: 34 dp without a ticket and 32 dp with one.
                        if (TextUtils.isEmpty(iNTLOtaInfoItemBean.getTicket())) {
                            otaViewHolder.ticketText.setVisibility(View.GONE);
                            otaViewHolder.payContainer.setBackgroundDrawable(getPayButtonBackground());
                            otaViewHolder.orderText.setTextColor(-1);
                            layoutParams.height = DisplayUtils.dpToPx(this.context, 34.0f);
                        } else {
                            otaViewHolder.payContainer.setBackgroundDrawable(getPayButtonBackground());
                            otaViewHolder.orderText.setTextColor(-1);
                            otaViewHolder.ticketText.setVisibility(View.VISIBLE);
                            otaViewHolder.ticketText.setText(iNTLOtaInfoItemBean.getTicket());
                            otaViewHolder.ticketText.setTextColor(ColorUtils.parseColor("#FF3344"));
                            TextView ticketView = otaViewHolder.ticketText;
                            int ticketBackgroundRes = R.drawable.trip_iflight_bg_ticket_left_bottom_corner_red;
                            Drawable ticketBackground;
                            // white background with a colored outline for the ticket label
                            if (PatchProxy.isSupport(new Object[]{"#80FF7D11", Integer.valueOf(ticketBackgroundRes)}, this, changeQuickRedirect, false, "f2e4259b9646cc03be2ccf85cf9caf1c", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Drawable.class)) {
                                ticketBackground = (Drawable) PatchProxy.accessDispatch(new Object[]{"#80FF7D11", Integer.valueOf(ticketBackgroundRes)}, this, changeQuickRedirect, false, "f2e4259b9646cc03be2ccf85cf9caf1c", new Class[]{String.class, Integer.TYPE}, Drawable.class);
                            } else {
                                // mutate confines the fill and outline to this row's copy of the
                                // ticket drawable. setStroke takes the width in pixels, so this
                                // outline is 1 px, unlike the 0.5 dp outline on the red-package
                                // price.
                                GradientDrawable gradientDrawable = (GradientDrawable) this.context.getResources().getDrawable(ticketBackgroundRes).mutate();
                                ticketBackground = gradientDrawable;
                                gradientDrawable.setColor(-1);
                                gradientDrawable.setStroke(1, ColorUtils.getColor(this.context, "#80FF7D11", R.color.trip_iflight_price_button_color));
                            }
                            ticketView.setBackgroundDrawable(ticketBackground);
                            layoutParams.height = DisplayUtils.dpToPx(this.context, 32.0f);
                        }
                        // The order label is a constant string, the same for every row.
                        otaViewHolder.orderText.setText("预订");
                        // The size is in sp, so the text follows the user's
                        // font scale.
                        otaViewHolder.orderText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    }
                    // When the tips are empty, the text is cleared as well as hidden, so a
                    // recycled row never keeps an earlier row's tips.
                    if (TextUtils.isEmpty(iNTLOtaInfoItemBean.getCombineTips())) {
                        otaViewHolder.combineTipsText.setText("");
                        otaViewHolder.combineTipsText.setVisibility(View.GONE);
                    } else {
                        otaViewHolder.combineTipsText.setText(iNTLOtaInfoItemBean.getCombineTips());
                        otaViewHolder.combineTipsText.setVisibility(View.VISIBLE);
                    }
                    // The tag holds the position at bind time and is refreshed only when the row
                    // is bound again. All five tap areas route to onClick with the same position.
                    otaViewHolder.leftContainer.setTag(Integer.valueOf(position));
                    otaViewHolder.leftContainer.setOnClickListener(this);
                    otaViewHolder.rightContainer.setTag(Integer.valueOf(position));
                    otaViewHolder.rightContainer.setOnClickListener(this);
                    otaViewHolder.itemGapView.setTag(Integer.valueOf(position));
                    otaViewHolder.itemGapView.setOnClickListener(this);
                    otaViewHolder.bottomFrame.setTag(Integer.valueOf(position));
                    otaViewHolder.bottomFrame.setOnClickListener(this);
                    otaViewHolder.bottomSpaceView.setTag(Integer.valueOf(position));
                    otaViewHolder.bottomSpaceView.setOnClickListener(this);
                }
            }
        }
    }

    /**
     * A null list counts as zero rows, so RecyclerView never asks to bind a position in it.
     */
    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6aced2e1e8f454dd40e1ef9ae0b4fb0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6aced2e1e8f454dd40e1ef9ae0b4fb0", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.itemList != null) {
            return this.itemList.size();
        }
        return 0;
    }

    /**
     * Views routed here must carry the Integer tag set during binding, because it is cast back to
     * get the position. With listener null the tap is ignored.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "13fbc7c14d1bc99f2c2fa064a1877acc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "13fbc7c14d1bc99f2c2fa064a1877acc", new Class[]{View.class}, Void.TYPE);
        } else if (this.listener != null) {
            this.listener.onItemClick(view, ((Integer) view.getTag()).intValue());
        }
    }

    /**
     * Receives the tapped view and the item position from its tag, so a caller can tell which area
     * of the row was tapped and index itemList with the position.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
