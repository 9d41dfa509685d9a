/*
 * Shows the list of OTA offers for an international flight detail page. One root layout switches
 * between loading, content, error, empty and all-hidden panels, according to the status code held
 * in a shared OtaListState. createView inflates the layout and wires the error view's retry.
 * onViewCreated then calls updateViewState, which hides every panel and shows the one the status
 * selects, building the RecyclerView adapter when data is ready. Taps on list rows come back
 * through onItemClick, and a tap on the error view comes back through onClick; both write an
 * action code into the shared state and then pass an item, or null, to getListener().onEvent.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.meituan.android.flight.reuse.adapter.AnimationAdapter;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.FastClickUtils;
import com.meituan.android.trafficayers.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.util.ClickFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

/**
 * 产品信息块
 */
public final class OtaListBlock2 extends ViewRipperBlock<OtaListState> implements View.OnClickListener,
        FlightINTLOtaAdapter.OnItemClickListener {

    /**
     * Checked by PatchProxy.isSupport at the top of each method. When a redirect is reported, the
     * call is handed to PatchProxy.accessDispatch and the normal body is skipped; otherwise the
     * body runs as written.
     */
    public static ChangeQuickRedirect redirect;

    /**
     * Assigned only when status 1 is drawn, so it stays null while the block has shown only
     * loading, error or empty panels.
     */
    private RecyclerView recyclerView;

    /**
     * 事件点击过滤器
     */
    private ClickFilter clickFilter;

    /*
      根布局
     */
    private View rootView;
    //是否默认显示所有的代理商
    private boolean showAllOtas = false;


    private FragmentManager fragmentManager;

    /**
     * Only stores its arguments. showAllOtas is handed to each FlightINTLOtaAdapter built in
     * updateViewState, and the boolean travels to PatchProxy boxed as a Byte of 1 or 0.
     */
    public OtaListBlock2(Context context, FragmentManager fragmentManager, boolean showAllOtas) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, new Byte(showAllOtas ? (byte) 1 : (byte) 0)}, this, redirect, false, "5bb5bcef8038cbc0460f0a2b83db980b", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, new Byte(showAllOtas ? (byte) 1 : (byte) 0)}, this, redirect, false, "5bb5bcef8038cbc0460f0a2b83db980b", new Class[]{Context.class, FragmentManager.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
        this.showAllOtas = showAllOtas;
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, redirect, false, "f139b0c73240938438a592b5fd9f7b2a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, redirect, false, "f139b0c73240938438a592b5fd9f7b2a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without attaching to viewGroup, so the caller adds it. rootView must be set
        // here before updateViewState can draw, because that method returns early while rootView
        // is null.
        rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.trip_iflight_layout_intl_ota_list_block, viewGroup, false);

        // 国际滑动监听
        if (super.context instanceof Activity) {
            // Activity.findViewById searches the whole activity window rather than rootView, so
            // this scroll view must already be in the activity's layout when createView runs.
            ResponsiveScrollView scrollView = (ResponsiveScrollView) ((Activity)super.context).findViewById(R.id.sv_intl_ota_fragment);
            scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onEndScroll(ScrollView view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "091ae111403759b0c011c2535e3c3ccf", 4611686018427387904L, new Class[]{ScrollView.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "091ae111403759b0c011c2535e3c3ccf", new Class[]{ScrollView.class}, void.class);
                        return;
                    }
                    new StringBuilder("ScrollView").append(view);
                }
            });
        }
        // Only the error view gets this block as its click listener, which is why onClick acts
        // only on R.id.error taps.
        rootView.findViewById(R.id.error).setOnClickListener(this);
        // Used by onClick to drop filtered taps on the error view before a reload is triggered.
        clickFilter = new ClickFilter("flight", "FlightINTLOtaList");
        AnalyticsUtils.bindPageInfo(rootView, "flight", super.context, "INTLOTADetailPage", "ListCell");
        return rootView;
    }

    /**
     * Draws whatever status the state already holds. On first use getState creates the state at 0,
     * so the progress panel is what first appears.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, redirect, false, "1b74b47c80512aace81a8519c27ac379", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, redirect, false, "1b74b47c80512aace81a8519c27ac379", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        updateViewState();
    }

    /**
     * Hands the base class the same lazily created OtaListState that this block reads, so status,
     * data and action live in one object.
     */
    @Override
    public final RipperPresenter getPresenter() {
        return getState();
    }

    public final OtaListState getState() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "faf0ca2ecf968eea63d7cf6110c14eb3", 4611686018427387904L, new Class[0], OtaListState.class)) {
            return (OtaListState) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "faf0ca2ecf968eea63d7cf6110c14eb3", new Class[0], OtaListState.class);
        }
        // Creates the state lazily on first access, starting in loading (0) with flags set to
        // 65535. Every later call returns the same instance, so state and action written
        // elsewhere in this block go through one shared object.
        if (super.presenter == null) {
            super.presenter = new OtaListState();
            ((OtaListState) super.presenter).state = 0;
            ((OtaListState) super.presenter).setFlags(65535);
        }
        return (OtaListState) super.presenter;
    }

    /**
     * <br>
     * item点击事件
     */
    @Override
    public final void onItemClick(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position)}, this, redirect, false, "52d86c1a4707c7a049d2d5b114228cc0", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position)}, this, redirect, false, "52d86c1a4707c7a049d2d5b114228cc0", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // position is the adapter position, which indexes straight into this list from the current data.
        List<INTLOtaInfoItemBean> list = ((INTLOtaListBean) getState().getData()).getOtaList();
        // Taps on the item's left area or bottom container open the refund and change rules
        // (action 12). Unlike booking taps, these are not guarded by FastClickUtils, so each
        // repeated tap sends an event.
        if (view.getId() == R.id.ll_intl_ota_item_left || view.getId() == R.id.fl_intl_ota_bottom_container) {
            // 退改签说明点击事件
            ((RipperPresenter) getState()).action = 12;
            // The action code is written before onEvent runs, so it is already set when the
            // listener is called. setCurrentPos then stores the tapped index on the bean that the
            // event carries.
            INTLOtaInfoItemBean intlOtaInfoItemBean = list.get(position);
            intlOtaInfoItemBean.setCurrentPos(position);
            getListener().onEvent(intlOtaInfoItemBean);
            EventTracker.trackClick("b_3fwlew34", "航班详情页-国际机票", "点击退改说明");
            return;
        }
        // Taps on the right area, the gap or the bottom spacer count as a booking tap (action 13).
        if (view.getId() == R.id.ll_intl_ota_item_right || view.getId() == R.id.fl_intl_ota_item_gap || view.getId() == R.id.v_intl_ota_bottom_container_space) {
            // Returns before any tracking or event, so a second tap that FastClickUtils reports as
            // too quick sends nothing at all.
            if(FastClickUtils.isFastClick()){
                return;
            }
            INTLOtaInfoItemBean intlOtaInfoItemBean = list.get(position);
            HashMap hashMap = new HashMap();
            // The extra value sent with the second booking event is the adapter position, so a tap
            // on the third row sends position 2.
            hashMap.put("position", Integer.valueOf(position));

            // 点击预定埋点
            EventTracker.trackClick("b_gBETh", "航班详情页-国际机票", "点击预定（新）_click");
            EventTracker.trackClick("b_gLIvj", "航班详情页-国际机票", "用户点击第几位代理商预定按钮（新）_click", hashMap);
            // 预定按钮点击埋点
            if (intlOtaInfoItemBean.isCombineType()) {
                EventTracker.trackClick("b_zvoyddwz", "航班详情页-国际机票", "拼接产品预定点击");
            }

            // Index and action 13 are both set before onEvent, matching the order used for the
            // rules tap above.
            intlOtaInfoItemBean.setCurrentPos(position);
            // 预定的点击
            ((RipperPresenter) getState()).action = 13;
            getListener().onEvent(intlOtaInfoItemBean);
        }
    }

    /*
      根据不同的view的状态，更新页面内容
     */
    private void updateViewState() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "1fb2d332d7f0792930881c756f592a86", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "1fb2d332d7f0792930881c756f592a86", new Class[0], Void.TYPE);
            return;
        }
        // Before createView there is no layout to change, so nothing is drawn. This check also
        // keeps hideAllStates from reaching a null rootView.
        if (rootView == null) {
            return;
        }
        // Status codes map to panels as 0 loading, 1 list content, 2 error, 3 empty and 1000 all
        // hidden. Any other value matches no case and leaves the views as they were.
        switch (getState().state) {
            case 0:
                // 加载中
                if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "b544fb95af4e88f6796c8c6e2fbbeb87", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    hideAllStates();
                    rootView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
                    return;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b544fb95af4e88f6796c8c6e2fbbeb87", new Class[0], Void.TYPE);
                    return;
                }
            case 1:
                // 加载完毕并是可用的
                INTLOtaListBean intlOtaListBean = (INTLOtaListBean) getState().getData();
                if (!PatchProxy.isSupport(new Object[]{intlOtaListBean}, this, redirect, false, "3c7f535c5b440f60ea12ca8098f88744", 4611686018427387904L, new Class[]{INTLOtaListBean.class}, Void.TYPE)) {
                    // With no data the method returns before hideAllStates, so whichever panel was
                    // visible stays on screen.
                    if (intlOtaListBean == null) {
                        return;
                    }
                    hideAllStates();
                    rootView.findViewById(R.id.ota_list_content).setVisibility(View.VISIBLE);
                    // Each time status 1 is drawn, a fresh layout manager and adapter are built
                    // and replace any earlier ones on the same RecyclerView.
                    recyclerView = (RecyclerView) rootView.findViewById(R.id.ota_list_recycler_view);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
                    recyclerView.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // showAllOtas from the constructor goes to the adapter along with the bean's
                    // OTA list.
                    FlightINTLOtaAdapter intlOtaAdapter = new FlightINTLOtaAdapter(rootView.getContext(),
                            intlOtaListBean.getOtaList(), showAllOtas);
                    // Setting the listener to this block routes row taps back to onItemClick.
                    intlOtaAdapter.listener = this;
                    // The row adapter is wrapped so that rows animate in. The wrapper needs the
                    // RecyclerView reference and gets its duration of 250 through the
                    // AnimationAdapter field.
                    SlideInAnimationAdapter slideInAnimationAdapter = new SlideInAnimationAdapter(intlOtaAdapter);
                    slideInAnimationAdapter.recyclerView = recyclerView;
                    ((AnimationAdapter) slideInAnimationAdapter).duration = 250;
                    recyclerView.setAdapter(slideInAnimationAdapter);
                    // With nested scrolling off, the list does not dispatch nested scroll events
                    // to a scrolling parent.
                    recyclerView.setNestedScrollingEnabled(false);
                    // setOnScrollListener replaces the single listener slot rather than adding
                    // one, so redrawing status 1 leaves only the newest listener attached.
                    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onScrolled(RecyclerView view, int dx, int dy) {
                            if (PatchProxy.isSupport(new Object[]{view, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "e204ce116826f5f8a63832c8185561b0", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, "e204ce116826f5f8a63832c8185561b0", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            super.onScrolled(view, dx, dy);
                            new StringBuilder("cyc").append(dy);
                        }
                    });
                    return;
                } else {
                    PatchProxy.accessDispatch(new Object[]{intlOtaListBean}, this, redirect, false, "3c7f535c5b440f60ea12ca8098f88744", new Class[]{INTLOtaListBean.class}, Void.TYPE);
                    return;
                }

            case 2:
                // 失败状态处理
                if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "ab496463afc996da6e572514c344581d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    hideAllStates();
                    // Only the error panel becomes visible; a tap on it is handled by onClick,
                    // which starts a reload.
                    rootView.findViewById(R.id.error).setVisibility(View.VISIBLE);
                    return;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "ab496463afc996da6e572514c344581d", new Class[0], Void.TYPE);
                    return;
                }
            case 3:
                // 空数据处理
                if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "d837d6a43208325645a8f678ae747b51", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    hideAllStates();
                    rootView.findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    return;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d837d6a43208325645a8f678ae747b51", new Class[0], Void.TYPE);
                    return;
                }
                
            // Status 1000 hides all four panels and shows none, leaving the block blank.
            case 1000:
                if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "45f0a6a6dd3c8915509e028e065eab63", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    hideAllStates();
                    return;
                } else {
                    PatchProxy.accessDispatch(new Object[0], this, redirect, false, "45f0a6a6dd3c8915509e028e065eab63", new Class[0], Void.TYPE);
                    return;
                }
            
        }
    }

    /*
      隐藏所有的控件
     */
    private void hideAllStates() {
        // Sets all four panels to GONE so each caller can then show exactly one. It dereferences
        // rootView without a check and relies on the null guard in updateViewState.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "26decd9d7f720f4a415098607fd64ac4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "26decd9d7f720f4a415098607fd64ac4", new Class[0], Void.TYPE);
            return;
        }
        rootView.findViewById(R.id.empty).setVisibility(View.GONE);
        rootView.findViewById(R.id.error).setVisibility(View.GONE);
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        rootView.findViewById(R.id.ota_list_content).setVisibility(View.GONE);

    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, redirect, false, "7fbb38681e7ddbedaa1f980d5aeb35f2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, redirect, false, "7fbb38681e7ddbedaa1f980d5aeb35f2", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only an error-view tap that clickFilter lets through continues. When clickFilter is null
        // the filter step is skipped and the tap is accepted.
        if (view.getId() != R.id.error || (clickFilter != null && clickFilter.isFiltered(view))) {
            return;
        }
        // Goes back to loading and redraws before notifying, so the progress view is already
        // showing when the reload starts. action 11 is set before onEvent, and the event
        // carries null because a retry has no item.
        getState().state = 0;
        updateViewState();
        ((RipperPresenter) getState()).action = 11;
        getListener().onEvent(null);
    }
}
