/*
 * Builds and drives a list screen: a header showing a site's logo, name, sale type, optional
 * company detail and service tags over a background image, above a list fed by OtaChangeAdapter,
 * plus progress and error views switched by load state. createView inflates the layout, caches the
 * views, attaches the header and adapter, and installs a scroll listener that reports the header's
 * scroll offset and current height to scrollCallback. It must run before bindDetail, bindSite,
 * bindOtaList or setLoadState, which all dereference the views it stores. bindSite recomputes the
 * header height from which parts are present, and the scroll listener reads that height through
 * headerHeight. Most methods first ask PatchProxy whether to dispatch the call elsewhere and, if
 * so, skip their own body.
 */
package com.meituan.android.intl.flight.business.ota;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.model.bean.ota.NewOtaDetail;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.android.trafficayers.utils.ScrollStateUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
import com.meituan.android.trafficayers.views.BlueSectionListView;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Implements OnClickListener so it can be registered on the error view in setLoadState; onClick
 * hands each tap on to clickListener.
 */
public class FlightOtaChangeView implements View.OnClickListener {
    /**
     * Consulted by the PatchProxy.isSupport checks in this class's own methods; the anonymous
     * scroll listener and Picasso target each declare their own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected ViewGroup rootView;
    protected Context context;
    protected LayoutInflater inflater;
    protected BlueSectionListView listView;
    protected View headerView;
    protected ImageView otaLogo;
    protected TextView otaNameText;
    protected TextView saleTypeText;
    protected ImageView headerImage;
    protected View headerCover;
    protected TextView companyDetailText;
    /**
     * Pixel height of the header image and cover. createView sets it, bindSite recomputes it, and
     * the scroll listener passes it to scrollCallback with each offset.
     */
    private int headerHeight;
    /**
     * Lower bound, in sp, that bindSite hands to fitTextSize when service tag text must shrink;
     * the constructor sets it to 4.
     */
    protected float minTextSize;
    protected LinearLayout titleLayout;
    protected LinearLayout serviceTagLayout;
    private OtaChangeAdapter adapter;
    // Picasso holds its target weakly, so the logo target is kept here until it is called.
    private Target logoTarget;
    protected TextView messageText;
    protected View titleDivider;
    protected View errorView;
    /**
     * Receives header scroll offsets from the list; while it is null, onScroll computes and
     * reports nothing.
     */
    public ScrollCallback scrollCallback;
    /**
     * Receives taps on the error view, which setLoadState routes here through onClick; it may stay
     * null, and taps are then dropped.
     */
    public View.OnClickListener clickListener;
    protected TextView issueTicketNoticeText;
    protected View issueTicketNoticePanel;

    /**
     * Only stores the context, the minimum text size and an inflater; no views exist until
     * createView runs, so the bind methods cannot be called before it.
     */
    public FlightOtaChangeView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c64b8df377376a86d3ccd1fee8a4fb00", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c64b8df377376a86d3ccd1fee8a4fb00", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.minTextSize = 4.0f;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.intl.flight.business.ota.FlightOTAchangeBaseContent", inflater);
        this.inflater = inflater;
    }

    public final View createView(ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, patchRedirect, false, "0c5adf6c9b1eea5b3313427c880f6427", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{parent}, this, patchRedirect, false, "0c5adf6c9b1eea5b3313427c880f6427", new Class[]{ViewGroup.class}, View.class);
        }
        // Inflated with parent so the root gets matching layout params, but not attached; the
        // caller adds the returned view itself.
        this.rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(com.meituan.android.intl.flight.R.layout.trip_iflight_ota_change_list, parent, false);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.intl.flight.business.ota.FlightOTAchangeBaseContent", inflater);
        this.inflater = inflater;
        // The whole view lookup and list setup can be dispatched through PatchProxy as one unit;
        // rootView is returned in either case.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4785ab0829ecfa801b3f210acd4ae85f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4785ab0829ecfa801b3f210acd4ae85f", new Class[0], Void.TYPE);
        } else {
            this.errorView = this.rootView.findViewById(com.meituan.android.intl.flight.R.id.error);
            this.messageText = (TextView) this.rootView.findViewById(com.meituan.android.intl.flight.R.id.message);
            // The message is preset to the network error text, so the error view already reads
            // correctly when setLoadState(2) shows it.
            this.messageText.setText(com.meituan.android.intl.flight.R.string.trip_iflight_network_error);
            this.listView = (BlueSectionListView) this.rootView.findViewById(com.meituan.android.intl.flight.R.id.lv_ota_change_content_container);
            // Inflated with the list as parent but not attached; addHeaderView then makes it
            // adapter position 0, which onScroll relies on to know when the header is on screen.
            this.headerView = LayoutInflater.from(this.context).inflate(com.meituan.android.intl.flight.R.layout.trip_iflight_ota_change_header, this.listView, false);
            this.listView.addHeaderView(this.headerView);
            this.titleLayout = (LinearLayout) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.ll_ota_change_content_title);
            this.serviceTagLayout = (LinearLayout) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.ll_ota_change_contnent_service_tag);
            this.otaLogo = (ImageView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.iv_ota_change_content_ota);
            this.otaNameText = (TextView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.tv_ota_change_content_ota);
            this.saleTypeText = (TextView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.tv_ota_change_content_sale_type);
            this.headerImage = (ImageView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.iv_ota_change_header);
            this.headerCover = this.headerView.findViewById(com.meituan.android.intl.flight.R.id.v_ota_change_header_cover);
            this.companyDetailText = (TextView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.tv_ota_change_content_company_detail);
            this.titleDivider = this.headerView.findViewById(com.meituan.android.intl.flight.R.id.v_ota_change_contnent_title_divider);
            this.issueTicketNoticePanel = this.headerView.findViewById(com.meituan.android.intl.flight.R.id.issue_ticket_time_notice_panel);
            this.issueTicketNoticeText = (TextView) this.headerView.findViewById(com.meituan.android.intl.flight.R.id.issue_ticket_time_notice_text);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.headerImage.getLayoutParams();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.headerCover.getLayoutParams();
            // The header is 165dp. On API 19 and lower the status bar height is subtracted and the
            // image and cover heights are set here, for example 495px minus a 72px status bar
            // gives 423px at density 3. On newer versions only headerHeight is set and the views
            // keep their layout heights until bindSite runs.
            if (Build.VERSION.SDK_INT <= 19) {
                this.headerHeight = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 165.0f) - StatusBarUtils.getStatusBarHeight(this.context);
                lp.height = this.headerHeight;
                layoutParams.height = this.headerHeight;
            } else {
                this.headerHeight = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 165.0f);
            }
            this.adapter = new OtaChangeAdapter(this.context);
            // Sections are switched off in both the list and its adapter, so the list draws no
            // section headers and the adapter builds no section rows.
            this.listView.setSectionHeaderEnabled(false);
            this.adapter.sectionEnabled = false;
            this.listView.setAdapter(this.adapter);
            this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    if (PatchProxy.isSupport(new Object[]{absListView, Integer.valueOf(scrollState)}, this, patchRedirect, false, "a86a0e5d7d5246e3a5efc6201af2cf25", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, Integer.valueOf(scrollState)}, this, patchRedirect, false, "a86a0e5d7d5246e3a5efc6201af2cf25", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Goes through the static helper so the scroll state handling sits in the
                        // outer class.
                        FlightOtaChangeView.handleScrollState(FlightOtaChangeView.this, scrollState);
                    }
                }

                @Override
                public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    float offset;
                    if (PatchProxy.isSupport(new Object[]{absListView, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, patchRedirect, false, "a95fca222cc282bddf3cfbb3d71a71f8", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, patchRedirect, false, "a95fca222cc282bddf3cfbb3d71a71f8", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (FlightOtaChangeView.getScrollCallback(FlightOtaChangeView.this) != null) {
                        // Position 0 is the header view. Any other first item means the header has
                        // scrolled fully away.
                        if (firstVisibleItem != 0) {
                            // Header has scrolled out of view.
                            offset = 2.1474836E9f;
                        } else {
                            // The list can report position 0 before it has any children, so a
                            // missing child counts as no scroll.
                            View firstVisibleView = absListView.getChildAt(0);
                            if (firstVisibleView == null) {
                                offset = 0.0f;
                            } else {
                                // The header's top goes negative as it scrolls up: a top of -120px
                                // gives an offset of 120px.
                                offset = (float) (-firstVisibleView.getTop());
                            }
                        }
                        // The current headerHeight goes with every offset, so the receiver can
                        // compare the two even after bindSite resizes the header.
                        FlightOtaChangeView.getScrollCallback(FlightOtaChangeView.this).onOffsetChanged(offset, FlightOtaChangeView.getHeaderHeight(FlightOtaChangeView.this));
                    }
                }
            });
        }
        return this.rootView;
    }

    public static ScrollCallback getScrollCallback(FlightOtaChangeView flightOtaChangeView) {
        return flightOtaChangeView.scrollCallback;
    }

    /**
     * State 0 is AbsListView's idle state, which calls ScrollStateUtils.onScrollIdle; flinging and
     * touch scrolling both call onScrolling.
     */
    public static void handleScrollState(FlightOtaChangeView flightOtaChangeView, int scrollState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollState)}, flightOtaChangeView, patchRedirect, false, "ef464f23a6ae551cc9787ce07b12dc33", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollState)}, flightOtaChangeView, patchRedirect, false, "ef464f23a6ae551cc9787ce07b12dc33", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (scrollState == 0) {
            ScrollStateUtils.onScrollIdle();
        } else {
            ScrollStateUtils.onScrolling();
        }
    }

    /**
     * Static accessor used by the anonymous scroll listener to read the private headerHeight.
     */
    public static int getHeaderHeight(FlightOtaChangeView flightOtaChangeView) {
        return flightOtaChangeView.headerHeight;
    }

    /**
     * Clears the old background first, so a null detail, or a load still in progress, does not
     * leave the previous image showing.
     */
    public final void bindDetail(NewOtaDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, patchRedirect, false, "b596c311fea3252f43189d0ac6aaf845", 4611686018427387904L, new Class[]{NewOtaDetail.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, patchRedirect, false, "b596c311fea3252f43189d0ac6aaf845", new Class[]{NewOtaDetail.class}, Void.TYPE);
            return;
        }
        this.headerImage.setImageBitmap(null);
        if (detail != null) {
            ImageUtils.loadImage(this.context, detail.getBackground(), null, this.headerImage);
        }
    }

    /**
     * Fills the header from the site and then resizes it. headDp starts at 165 and loses 27 when
     * the name is empty and 42 when there are no services, so a site with neither gets 165 - 27 -
     * 42 = 96dp. A null site leaves the header unchanged.
     */
    public final void bindSite(NewOtaDetail.Site site) {
        if (PatchProxy.isSupport(new Object[]{site}, this, patchRedirect, false, "ed41a364f239d3fd1372ad6e57b6468b", 4611686018427387904L, new Class[]{NewOtaDetail.Site.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{site}, this, patchRedirect, false, "ed41a364f239d3fd1372ad6e57b6468b", new Class[]{NewOtaDetail.Site.class}, Void.TYPE);
        } else if (site != null) {
            float headDp = 165.0f;
            // Each text is cleared before it is conditionally set, so an empty field never leaves
            // text from a previously bound site.
            this.otaNameText.setText("");
            if (!TextUtils.isEmpty(site.ota)) {
                this.otaNameText.setText(site.ota);
                this.otaNameText.setVisibility(View.VISIBLE);
            } else {
                this.otaNameText.setVisibility(View.GONE);
                headDp = 165.0f - 27.0f;
            }
            this.saleTypeText.setText("");
            if (!TextUtils.isEmpty(site.saleType)) {
                this.saleTypeText.setText(site.saleType);
                this.saleTypeText.setVisibility(View.VISIBLE);
            } else {
                this.saleTypeText.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams textTitleLp = (LinearLayout.LayoutParams) this.titleLayout.getLayoutParams();
            this.companyDetailText.setText("");
            // Site type "2" uses a 16sp name and shows company detail when present, with a 5dp
            // title margin, or a 20dp margin without it. All other types use 18sp, a 15dp margin
            // and hide the detail.
            if ("2".equals(site.siteType)) {
                this.otaNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                if (TextUtils.isEmpty(site.companyDetail)) {
                    textTitleLp.bottomMargin = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 20.0f);
                    this.companyDetailText.setVisibility(View.GONE);
                } else {
                    textTitleLp.bottomMargin = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 5.0f);
                    this.companyDetailText.setVisibility(View.VISIBLE);
                    this.companyDetailText.setText(site.companyDetail);
                }
            } else {
                textTitleLp.bottomMargin = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 15.0f);
                this.companyDetailText.setVisibility(View.GONE);
                this.otaNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
            }
            // Picks the cover colour from the same siteType: light for "2", dark for everything
            // else.
            setSiteTypeHeader(site.siteType);
            // The logo block can be dispatched through PatchProxy on its own, apart from the rest
            // of bindSite.
            if (PatchProxy.isSupport(new Object[]{site}, this, patchRedirect, false, "3f2bb693b1129ece3a49fceb2ad86a17", 4611686018427387904L, new Class[]{NewOtaDetail.Site.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{site}, this, patchRedirect, false, "3f2bb693b1129ece3a49fceb2ad86a17", new Class[]{NewOtaDetail.Site.class}, Void.TYPE);
            } else {
                // Padding, background and bitmap are all reset before each branch, so a logo
                // styled for one site type carries no styling into the next.
                this.otaLogo.setImageBitmap(null);
                if (!TextUtils.isEmpty(site.image)) {
                    this.otaLogo.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams) this.otaLogo.getLayoutParams();
                    this.otaLogo.setPadding(0, 0, 0, 0);
                    this.otaLogo.setBackground(null);
                    // Type "3" loads through a Picasso Target so the logo's width can follow the
                    // bitmap's aspect ratio. The Target is kept in logoTarget so it stays
                    // reachable while the load runs.
                    if ("3".equals(site.siteType)) {
                        Picasso.with(this.context).load(site.image).into(this.logoTarget = new Target() {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                if (PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "f1ad064332c174a9f54024ec003324cb", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, patchRedirect, false, "f1ad064332c174a9f54024ec003324cb", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
                                } else if (bitmap != null && bitmap.getHeight() > 0) {
                                    // A fixed 23dp height, with the width scaled by width over
                                    // height. A 200x100 bitmap at density 3 gives 69px high and
                                    // 138px wide. Bitmaps of zero height are skipped to avoid
                                    // dividing by zero.
                                    float ratio = (((float) bitmap.getWidth()) * 1.0f) / ((float) bitmap.getHeight());
                                    int height = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(FlightOtaChangeView.this.context, 23.0f);
                                    iconLp.height = height;
                                    iconLp.width = (int) (((float) height) * ratio);
                                    FlightOtaChangeView.this.otaLogo.setImageBitmap(bitmap);
                                }
                            }

                            @Override
                            public final void onBitmapFailed(Drawable errorDrawable) {
                            }

                            @Override
                            public final void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        });
                    } else if ("1".equals(site.siteType)) {
                        // Type "1" shows a 21dp square icon inset by 3.5dp on every side inside an
                        // oval background.
                        iconLp.height = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 21.0f);
                        iconLp.width = iconLp.height;
                        int padding = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 3.5f);
                        this.otaLogo.setPadding(padding, padding, padding, padding);
                        this.otaLogo.setBackgroundResource(com.meituan.android.intl.flight.R.drawable.trip_iflight_ota_logo_oval);
                        ImageUtils.loadImage(this.context, site.image, null, this.otaLogo);
                    } else {
                        // Any other type, including a null one, shows a plain 19dp square icon.
                        iconLp.height = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 19.0f);
                        iconLp.width = iconLp.height;
                        ImageUtils.loadImage(this.context, site.image, null, this.otaLogo);
                    }
                } else {
                    this.otaLogo.setVisibility(View.GONE);
                }
            }
            List<NewOtaDetail.OtaService> services = site.service;
            // The service tag block can also be dispatched through PatchProxy; it then returns the
            // dp amount to take off headDp, in place of the 42 that the local code subtracts when
            // there are no services.
            if (PatchProxy.isSupport(new Object[]{services}, this, patchRedirect, false, "ec7217bc4efbb5b198f5f07e1f4115af", 4611686018427387904L, new Class[]{List.class}, Float.TYPE)) {
                headDp -= ((Float) PatchProxy.accessDispatch(new Object[]{services}, this, patchRedirect, false, "ec7217bc4efbb5b198f5f07e1f4115af", new Class[]{List.class}, Float.TYPE)).floatValue();
            } else {
                // Old tags are removed first, so rebinding never adds to the previous site's tags.
                if (this.serviceTagLayout.getChildCount() > 0) {
                    this.serviceTagLayout.removeAllViews();
                }
                // An empty or null service list hides the divider and the tag row. Their 42dp is
                // taken off the header height.
                if (CollectionUtils.isEmpty(services)) {
                    this.titleDivider.setVisibility(View.GONE);
                    this.serviceTagLayout.setVisibility(View.GONE);
                    this.headerImage.getLayoutParams();
                    this.headerCover.getLayoutParams();
                    headDp -= 42.0f;
                } else {
                    this.titleDivider.setVisibility(View.VISIBLE);
                    this.serviceTagLayout.setVisibility(View.VISIBLE);
                    int totalWidth = com.meituan.hotel.android.compat.util.DisplayUtils.getScreenWidth(this.context);
                    StringBuilder strBuilder = new StringBuilder();
                    int size = 0;
                    float tagTextSize = 0.0f;
                    // The first pass joins the text of every non-null service and counts those
                    // services. Null entries are skipped here and in the second pass alike.
                    for (int i = 0; i < services.size(); i++) {
                        NewOtaDetail.OtaService service = services.get(i);
                        if (service != null) {
                            strBuilder.append(service.text);
                            size++;
                        }
                    }
                    // Each tag is allowed 32dp of space besides its text. At a width of 1080px and
                    // density 3, three tags leave 1080 - 3 x 96 = 792px for the joined text.
                    float availableWidth = ((float) totalWidth) - (((float) com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, 32.0f)) * ((float) size));
                    for (int i2 = 0; i2 < services.size(); i2++) {
                        NewOtaDetail.OtaService tagService = services.get(i2);
                        if (tagService != null) {
                            LinearLayout tagView = (LinearLayout) this.inflater.inflate(com.meituan.android.intl.flight.R.layout.trip_iflight_ota_change_header_tag, this.serviceTagLayout, false);
                            ImageView iconImg = (ImageView) tagView.findViewById(com.meituan.android.intl.flight.R.id.iv_ota_change_tag);
                            TextView textTag = (TextView) tagView.findViewById(com.meituan.android.intl.flight.R.id.tv_ota_change_tag);
                            ImageUtils.loadImage(this.context, tagService.image, null, iconImg);
                            textTag.setText(tagService.text);
                            // Only the first tag measures the joined text. If it is wider than the
                            // space left, fitTextSize picks a smaller size, otherwise 12sp is
                            // used. Every later tag reuses that size, so all tags share one text
                            // size.
                            if (tagTextSize == 0.0f) {
                                if (textTag.getPaint().measureText(strBuilder.toString()) > availableWidth) {
                                    tagTextSize = fitTextSize(textTag, strBuilder.toString(), availableWidth, this.minTextSize, 12.0f);
                                } else {
                                    tagTextSize = 12.0f;
                                }
                                textTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
                            } else {
                                textTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, tagTextSize);
                            }
                            this.serviceTagLayout.addView(tagView);
                        }
                    }
                }
            }
            // The final header height can be dispatched through PatchProxy with the computed
            // headDp; otherwise it is converted to pixels here.
            if (PatchProxy.isSupport(new Object[]{new Float(headDp)}, this, patchRedirect, false, "129ececdb3b3413f7e913f6e8af07579", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Float(headDp)}, this, patchRedirect, false, "129ececdb3b3413f7e913f6e8af07579", new Class[]{Float.TYPE}, Void.TYPE);
                return;
            }
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.headerImage.getLayoutParams();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.headerCover.getLayoutParams();
            // As in createView, API 19 and lower subtract the status bar height. Here both
            // branches write the new height into the image and cover params, so they match
            // headerHeight.
            if (Build.VERSION.SDK_INT <= 19) {
                this.headerHeight = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, headDp) - StatusBarUtils.getStatusBarHeight(this.context);
                lp.height = this.headerHeight;
                layoutParams2.height = this.headerHeight;
                return;
            }
            this.headerHeight = com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(this.context, headDp);
            lp.height = this.headerHeight;
            layoutParams2.height = this.headerHeight;
        }
    }

    /**
     * Called from bindSite with the site's type: "2" gives a light cover, any other value, null
     * included, a dark one.
     */
    public void setSiteTypeHeader(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, patchRedirect, false, "cffea3c54d83b8ecad20f3fb5fd3ec1d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, patchRedirect, false, "cffea3c54d83b8ecad20f3fb5fd3ec1d", new Class[]{String.class}, Void.TYPE);
        } else if ("2".equals(type)) {
            this.headerCover.setBackgroundColor(this.context.getResources().getColor(com.meituan.android.intl.flight.R.color.trip_iflight_ota_header_light_color));
        } else {
            this.headerCover.setBackgroundColor(this.context.getResources().getColor(com.meituan.android.intl.flight.R.color.trip_iflight_ota_header_dark_color));
        }
    }

    // Binary-searches a text size between the bounds at which the text fits the expected width.
    private float fitTextSize(TextView textView, String text, float expectTextViewWidth, float minTextSize, float maxTextSize) {
        // Bisects between minTextSize and maxTextSize, setting the view's size to the midpoint and
        // measuring the text at it. Text that is too wide lowers the upper bound; text that is too
        // narrow raises the lower bound.
        while (!PatchProxy.isSupport(new Object[]{textView, text, new Float(expectTextViewWidth), new Float(minTextSize), new Float(maxTextSize)}, this, patchRedirect, false, "eb795c06767cd2996390f650bf086d15", 4611686018427387904L, new Class[]{TextView.class, String.class, Float.TYPE, Float.TYPE, Float.TYPE}, Float.TYPE)) {
            float middle = (minTextSize + maxTextSize) / 2.0f;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, middle);
            float textViewWidth = textView.getPaint().measureText(text);
            // Bisection stops once the bounds are under 0.5sp apart and returns the lower bound,
            // so the text at the returned size is no wider than at the last fitting midpoint. From
            // 4 and 12 the gap goes 8, 4, 2, 1, 0.5, then 0.25, which returns. The view's size is
            // still the last midpoint, so the caller sets the returned size afterwards.
            if (maxTextSize - minTextSize < 0.5f) {
                return minTextSize;
            }
            if (textViewWidth > expectTextViewWidth) {
                maxTextSize = middle;
            } else if (textViewWidth < expectTextViewWidth) {
                minTextSize = middle;
            } else {
                // An exact match of measured and expected width returns the midpoint at once.
                return middle;
            }
        }
        return ((Float) PatchProxy.accessDispatch(new Object[]{textView, text, new Float(expectTextViewWidth), new Float(minTextSize), new Float(maxTextSize)}, this, patchRedirect, false, "eb795c06767cd2996390f650bf086d15", new Class[]{TextView.class, String.class, Float.TYPE, Float.TYPE, Float.TYPE}, Float.TYPE)).floatValue();
    }

    /**
     * Replaces the whole adapter contents with items built from the list, passing isMutex through
     * to OtaChangeAdapter.buildItems.
     */
    public final void bindOtaList(List<INTLOtaDetailBean> list, boolean isMutex) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(isMutex ? (byte) 1 : 0)}, this, patchRedirect, false, "ee2cb180842e087ada75bb7daf60ff50", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(isMutex ? (byte) 1 : 0)}, this, patchRedirect, false, "ee2cb180842e087ada75bb7daf60ff50", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.adapter.clear();
        this.adapter.addItems(OtaChangeAdapter.buildItems(list, true, isMutex));
        this.adapter.notifyDataSetChanged();
        // Scrolling back to position 0 puts the header at the top again after each rebind.
        this.listView.requestFocusFromTouch();
        this.listView.setSelection(0);
    }

    /**
     * Shows one of the progress, list or error views and hides the other two. States 0, 1 and 2
     * show progress, list and error in that order; any other value hides all three.
     */
    public final void setLoadState(int loadState) {
        int progressVisibility;
        int listVisibility;
        int errorVisibility;
        boolean showError = false;
        if (PatchProxy.isSupport(new Object[]{new Integer(loadState)}, this, patchRedirect, false, "1b786b394f7dabb2c4789076cab61ee7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(loadState)}, this, patchRedirect, false, "1b786b394f7dabb2c4789076cab61ee7", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        switch (loadState) {
            case 0:
                progressVisibility = 1;
                listVisibility = 0;
                errorVisibility = 0;
                break;
            case 1:
                progressVisibility = 0;
                listVisibility = 1;
                errorVisibility = 0;
                break;
            case 2:
                progressVisibility = 0;
                listVisibility = 0;
                errorVisibility = 1;
                break;
            default:
                progressVisibility = 0;
                listVisibility = 0;
                errorVisibility = 0;
                break;
        }
        // The progress view is looked up on each call, unlike the list and error views, which
        // createView caches.
        this.rootView.findViewById(com.meituan.android.intl.flight.R.id.progress).setVisibility(progressVisibility != 0 ? View.VISIBLE : View.GONE);
        View view = this.errorView;
        if (errorVisibility != 0) {
            showError = true;
        }
        view.setVisibility(showError ? View.VISIBLE : View.GONE);
        // Registers this class on the error view on every call, so taps reach clickListener
        // through onClick.
        this.errorView.setOnClickListener(this);
        if (listVisibility == 0) {
            this.listView.setVisibility(View.GONE);
        } else {
            this.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the error view registers this listener in the code shown, so v is that view unless
        // a caller registers it elsewhere.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2e8eb5e05af467e7f54a3e22b19337e9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2e8eb5e05af467e7f54a3e22b19337e9", new Class[]{View.class}, Void.TYPE);
        } else if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
    }

    /**
     * Implemented by the screen's owner to follow the header's scroll. The offset is in pixels
     * from the header's top, or a very large value once the header row has left the list.
     * headerHeight is the current pixel height from the last createView or bindSite.
     */
    public interface ScrollCallback {
        void onOffsetChanged(float offset, int headerHeight);
    }
}
