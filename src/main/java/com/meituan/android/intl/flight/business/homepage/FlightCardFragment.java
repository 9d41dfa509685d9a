/*
 * Runs a home-page flight search card as a fragment. It builds one vertical container, fills it
 * with a content block and a bottom block, and lets them talk to the fragment through a single
 * RipperEventBus. Blocks publish requests on that bus: pick a city or dates, show a ticket note,
 * refresh the list background, re-measure height. Nested Action1 handlers subscribed in
 * onActivityCreated turn those requests into activity launches, a dialog or an image download.
 * Picker results come back through onActivityResult and are republished as HOME_SELECT_DATA_DONE
 * events, and height changes reach the host through CardHeightChangedListener.
 */
package com.meituan.android.intl.flight.business.homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.flight.reuse.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.reuse.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.reuse.business.city.FlightCityListActivity;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.dialog.TicketDescDialogFragment;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.business.homepage.bottom.FlightBottomCardBlock;
import com.meituan.android.intl.flight.business.homepage.bottom.FlightBottomIconBlock;
import com.meituan.android.intl.flight.business.homepage.content.ContentBlock;
import com.meituan.android.intl.flight.business.homepage.content.InternationalFlightCardBlock;
import com.meituan.android.intl.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.intl.flight.common.utils.BackgroundImageUtils;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.business.homepage.CardHeightChangedListener;
import com.meituan.android.trafficayers.business.homepage.HomepageCard;
import com.meituan.android.trafficayers.business.homepage.HomepageCardHeight;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.debug.DebugOption;
import com.meituan.android.trafficayers.debug.DebugOptionProvider;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class FlightCardFragment extends TrafficContainerFragment implements HomepageCard, HomepageCardHeight, DebugOptionProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Supplied by the host through setCardHeightChangedListener. While it is null,
     * CardHeightRefreshAction skips measuring entirely.
     */
    private CardHeightChangedListener cardHeightListener;

    /**
     * Starts false and is set from ARG_IS_INTERNATIONAL in setArguments or from INIT_INTERNATIONAL
     * in buildCardParams. It is mirrored into cardParams.enabled and passed to
     * FlightBottomIconBlock when the blocks are built.
     */
    private boolean international = false;

    /**
     * The only container this fragment reports. It is created in createContentView, so it is null
     * before the view exists.
     */
    private LinearLayout containerLayout;
    /**
     * Built in onCreate and handed to InternationalFlightCardBlock. Its enabled flag also serves
     * as the international default for the city pickers when no city is given.
     */
    private CardDisplayConfig cardParams;
    /**
     * Card height in pixels. It starts at the default dip height converted in onCreate, then holds
     * the last height measured by HeightMeasureRunnable, which uses it as the baseline for the
     * next delta.
     */
    public int cardHeight;

    /**
     * The bundle goes through the overridden setArguments below. A bundle holding
     * ARG_IS_INTERNATIONAL is therefore not stored as arguments and only sets the international
     * flag.
     */
    public static FlightCardFragment newInstance(Bundle bundle) {
        FlightCardFragment flightCardFragment;
        // When PatchProxy.isSupport reports a redirect for this call, PatchProxy.accessDispatch
        // supplies the result and the normal body is skipped. Most methods and handlers below open
        // with the same guard.
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "49d70026b23ac0caefc3cd5ce4afe29e", 4611686018427387904L, new Class[]{Bundle.class}, FlightCardFragment.class)) {
            flightCardFragment = (FlightCardFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "49d70026b23ac0caefc3cd5ce4afe29e", new Class[]{Bundle.class}, FlightCardFragment.class);
        } else {
            flightCardFragment = new FlightCardFragment();
            flightCardFragment.setArguments(bundle);
        }
        return flightCardFragment;
    }

    public FlightCardFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac2ffe3a42b0804d63d1ec5e80bd5d9c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac2ffe3a42b0804d63d1ec5e80bd5d9c", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public void setCardHeightChangedListener(CardHeightChangedListener listener) {
        this.cardHeightListener = listener;
    }

    /**
     * 229 dp is, for example, 687 px at density 3. onCreate stores that value in cardHeight, so
     * the first measured height is compared against it.
     */
    @Keep
    public int getDefaultCardHeightDip() {
        return 229;
    }

    /**
     * Two paths. A bundle without ARG_IS_INTERNATIONAL, or a null bundle, becomes the fragment's
     * arguments as usual. A bundle with that key is not stored at all; it only updates
     * international and, once onCreate has built cardParams, cardParams.enabled too.
     */
    @Override
    public void setArguments(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1c40b13498b140546d2d213b625b1de2", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1c40b13498b140546d2d213b625b1de2", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle == null || !bundle.containsKey("ARG_IS_INTERNATIONAL")) {
            super.setArguments(bundle);
        } else {
            this.international = bundle.getBoolean("ARG_IS_INTERNATIONAL", false);
            if (this.cardParams != null) {
                this.cardParams.enabled = this.international;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "184f167d386d2664084a1a6bd7c52beb", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "184f167d386d2664084a1a6bd7c52beb", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Converts the default dip height to pixels. This needs a Context, which is why it happens
        // here rather than in the constructor.
        this.cardHeight = DisplayUtils.dp2px(getContext(), getDefaultCardHeightDip());
        this.cardParams = buildCardParams();
        // A redirected buildCardParams may hand back null. In that case an empty config is used,
        // so later reads of cardParams.enabled do not fail.
        if (this.cardParams == null) {
            this.cardParams = new CardDisplayConfig();
        }
        // Overrides whatever enabled value the config carried with the current flag. When
        // arguments exist, buildCardParams has just set that flag from INIT_INTERNATIONAL.
        this.cardParams.enabled = this.international;
    }

    /**
     * Copies argument strings and ints into a fresh CardDisplayConfig, each key feeding the field
     * assigned below. It also sets the fragment's international flag from the same arguments.
     * Without arguments it returns a config holding only its own defaults.
     */
    private CardDisplayConfig buildCardParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d5acd0e80c498b6f4b24f9b7e7204f9", 4611686018427387904L, new Class[0], CardDisplayConfig.class)) {
            return (CardDisplayConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d5acd0e80c498b6f4b24f9b7e7204f9", new Class[0], CardDisplayConfig.class);
        }
        CardDisplayConfig cardDisplayConfig = new CardDisplayConfig();
        if (getArguments() != null) {
            // Example: "2024-05-01" contains '-' and is kept as is. A value without '-' is
            // replaced by DateUtils.parseToMillis divided by 1000 before it is stored in tag.
            String string = getArguments().getString("start_date");
            // a date without '-' is converted to epoch seconds
            if (!TextUtils.isEmpty(string) && !string.contains("-")) {
                string = String.valueOf(DateUtils.parseToMillis(string) / 1000);
            }
            // If trafficsource is absent the style key is "_default"; the other string fields
            // simply stay null when their keys are absent.
            cardDisplayConfig.styleKey = getArguments().getString("trafficsource", "_default");
            cardDisplayConfig.title = getArguments().getString("start_code");
            cardDisplayConfig.subtitle = getArguments().getString("start_pinyin");
            cardDisplayConfig.iconUrl = getArguments().getString("start_name");
            cardDisplayConfig.jumpUrl = getArguments().getString("terminal_code");
            cardDisplayConfig.bgImageUrl = getArguments().getString("terminal_pinyin");
            cardDisplayConfig.bgColor = getArguments().getString("terminal_name");
            cardDisplayConfig.tag = string;
            cardDisplayConfig.description = getArguments().getString("terminal_date");
            // Any type above 4 collapses to level 0. For example, 7 becomes 0 and 3 stays 3;
            // values of 4 or less, negatives included, pass through unchanged.
            int cardType = getArguments().getInt("type", 0);
            cardDisplayConfig.level = cardType > 4 ? 0 : cardType;
            cardDisplayConfig.priority = getArguments().getInt("default", 0);
            cardDisplayConfig.text = getArguments().getString("come_from");
            // Defaults to true when the key is missing, unlike setArguments, which defaults
            // ARG_IS_INTERNATIONAL to false.
            this.international = getArguments().getBoolean("INIT_INTERNATIONAL", true);
            cardDisplayConfig.enabled = this.international;
            return cardDisplayConfig;
        }
        return cardDisplayConfig;
    }

    /**
     * Returns the bare container. The blocks are not attached here; createBlocks builds them for
     * this container, and getContainers reports it as the only one.
     */
    @Nullable
    public final View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "b08428423e5c2ecacd44027d5523122c", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "b08428423e5c2ecacd44027d5523122c", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        this.containerLayout = new LinearLayout(getContext());
        this.containerLayout.setOrientation(LinearLayout.VERTICAL);
        // Width is the screen width minus 12 dp, e.g. 1080 − 36 = 1044 px at density 3. The height
        // wraps its content, and the gravity centres the container horizontally.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 12.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.containerLayout.setLayoutParams(layoutParams);
        return this.containerLayout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "16d0a155b38f2dffd4fe7434db1eb7fe", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "16d0a155b38f2dffd4fe7434db1eb7fe", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The four handlers are subscribed on the bus before super.onActivityCreated continues its
        // setup.
        registerEvent();
        super.onActivityCreated(bundle);
    }

    /**
     * Each subscription hands a topic's payloads to one nested handler that holds this fragment.
     * Selection requests go to SelectDataAction, background configs to BackgroundConfigAction,
     * height offsets to CardHeightRefreshAction and ticket notes to TicketDescAction.
     */
    private void registerEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05c87c070938f7964cf5c8cfb7c21ac3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05c87c070938f7964cf5c8cfb7c21ac3", new Class[0], Void.TYPE);
            return;
        }
        getEventCenter().getObservable("HOME_SELECT_DATA_ACTION", SelectDataEvent.class).subscribe(new SelectDataAction(this));
        getEventCenter().getObservable("HOME_HOME_BG_CONFIG_ACTION", FlightHomeConfigResult.BgImageInfo.class).subscribe(new BackgroundConfigAction(this));
        getEventCenter().getObservable("FLIGHT_HEIGHT_TIPS_OFFSET", Object.class).subscribe(new CardHeightRefreshAction(this));
        getEventCenter().getObservable("HOME_SHOW_TICKET_DESC_ACTION", FlightHomeConfigResult.Note.class).subscribe(new TicketDescAction(this));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1d27190681af5e161d045cb7ff195e1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1d27190681af5e161d045cb7ff195e1", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "4495d5084b849d3033af35ff451448b3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent}, this, changeQuickRedirect, false, "4495d5084b849d3033af35ff451448b3", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so cancelled pickers publish nothing.
        if (resultCode == -1) {
            // 101 is the one-way calendar started from SelectDataAction case 2. Its date string is
            // parsed to epoch milliseconds and returned as action type 2; an empty or missing date
            // publishes nothing.
            if (requestCode == 101) {
                String stringExtra = intent.getStringExtra("extra_select_date");
                if (!TextUtils.isEmpty(stringExtra)) {
                    SelectDataEvent selectDataEvent = new SelectDataEvent(2);
                    selectDataEvent.departDate = DateUtils.parseDate(stringExtra).getTime();
                    publishEvent("HOME_SELECT_DATA_DONE", selectDataEvent);
                }
            } else if (requestCode == 104) {
                SelectDataEvent selectDataEvent2 = new SelectDataEvent(3);
                selectDataEvent2.departDate = intent.getLongExtra("extra_select_go_date", 0L);
                selectDataEvent2.backDate = intent.getLongExtra("extra_select_back_date", 0L);
                publishEvent("HOME_SELECT_DATA_DONE", selectDataEvent2);
            } else if (requestCode == 102) {
                String stringExtra2 = intent.getStringExtra("ARG_RESULT_NAME");
                String stringExtra3 = intent.getStringExtra("ARG_RESULT_CODE");
                String stringExtra4 = intent.getStringExtra("ARG_RESULT_PINYIN");
                boolean booleanExtra = intent.getBooleanExtra("ARG_RESULT_IS_INTL", false);
                CityWrapper cityWrapper3 = new CityWrapper();
                cityWrapper3.setName(stringExtra2);
                cityWrapper3.setCityCode(stringExtra3);
                cityWrapper3.setPinyin(stringExtra4);
                cityWrapper3.setInternational(booleanExtra);
                SelectDataEvent selectDataEvent3 = new SelectDataEvent(0);
                selectDataEvent3.fromCity = cityWrapper3;
                publishEvent("HOME_SELECT_DATA_DONE", selectDataEvent3);
            } else if (requestCode == 103) {
                String stringExtra5 = intent.getStringExtra("ARG_RESULT_NAME");
                String stringExtra6 = intent.getStringExtra("ARG_RESULT_CODE");
                String stringExtra7 = intent.getStringExtra("ARG_RESULT_PINYIN");
                boolean booleanExtra2 = intent.getBooleanExtra("ARG_RESULT_IS_INTL", false);
                CityWrapper cityWrapper4 = new CityWrapper();
                cityWrapper4.setName(stringExtra5);
                cityWrapper4.setCityCode(stringExtra6);
                cityWrapper4.setPinyin(stringExtra7);
                cityWrapper4.setInternational(booleanExtra2);
                SelectDataEvent selectDataEvent4 = new SelectDataEvent(1);
                selectDataEvent4.toCity = cityWrapper4;
                publishEvent("HOME_SELECT_DATA_DONE", selectDataEvent4);
            }
        }
    }

    /**
     * Lazily creates the inherited eventCenter on first use, so every subscribe and publish in
     * this fragment goes through the same bus instance.
     */
    public final RipperEventBus getEventCenter() {
        RipperEventBus eventBus;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18af4b39cb08db35455aa66f4bd8d5d6", 4611686018427387904L, new Class[0], RipperEventBus.class)) {
            eventBus = (RipperEventBus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18af4b39cb08db35455aa66f4bd8d5d6", new Class[0], RipperEventBus.class);
        } else {
            if (eventCenter == null) {
                eventCenter = new RipperEventBus();
            }
            eventBus = eventCenter;
        }
        return eventBus;
    }

    /**
     * Publishes a null payload. Listeners react to the topic alone, and the hide method below does
     * the same on its own topic.
     */
    @Keep
    public void notifyFlightCardShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27c65bf4b2cc6117634ec3a5da14e490", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27c65bf4b2cc6117634ec3a5da14e490", new Class[0], Void.TYPE);
        } else {
            getEventCenter().publish("RAINBOW_FLIGHT_CARD_CHANGE_ACTIVE", (Object) null);
        }
    }

    /**
     * Forwards the visibility reached after the host's animation as a Boolean payload on
     * HOME_FLIGHT_CARD_OPEN.
     */
    @Keep
    public void afterAnimEndCardVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e886e2323579e5686f4269c17bf2aed", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5e886e2323579e5686f4269c17bf2aed", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            getEventCenter().publish("HOME_FLIGHT_CARD_OPEN", Boolean.valueOf(visible));
        }
    }

    @Keep
    public void notifyFlightCardHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a893ba2180519b57f9b8d4a06b439bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a893ba2180519b57f9b8d4a06b439bd", new Class[0], Void.TYPE);
        } else {
            getEventCenter().publish("RAINBOW_FLIGHT_CARD_CHANGE_PASSIVE", (Object) null);
        }
    }

    /**
     * A static form taking the fragment explicitly, called from SelectDataAction. Without a
     * current city it passes an empty code and falls back to cardParams.enabled for the
     * international flag. Any exception from building or starting the intent is printed and
     * swallowed.
     */
    public static void openDepartureCityList(FlightCardFragment flightCardFragment, CityWrapper cityWrapper) {
        if (PatchProxy.isSupport(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "e96236b1d45bbf2045242bf425db9843", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "e96236b1d45bbf2045242bf425db9843", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            flightCardFragment.startActivityForResult(FlightCityListActivity.newIntent(cityWrapper != null ? cityWrapper.getCityCode() : "", false, cityWrapper != null ? cityWrapper.isInternational() : flightCardFragment.cardParams.enabled, true), 102);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same as the departure picker except that the second flag to newIntent is true and the
     * result comes back under request code 103.
     */
    public static void openArrivalCityList(FlightCardFragment flightCardFragment, CityWrapper cityWrapper) {
        if (PatchProxy.isSupport(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "6dbc5a493d573faf0a9fe65d215670f3", 4611686018427387904L, new Class[]{CityWrapper.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityWrapper}, flightCardFragment, changeQuickRedirect, false, "6dbc5a493d573faf0a9fe65d215670f3", new Class[]{CityWrapper.class}, Void.TYPE);
            return;
        }
        try {
            flightCardFragment.startActivityForResult(FlightCityListActivity.newIntent(cityWrapper != null ? cityWrapper.getCityCode() : "", true, cityWrapper != null ? cityWrapper.isInternational() : flightCardFragment.cardParams.enabled, true), 103);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showTicketDesc(FlightCardFragment flightCardFragment, FlightHomeConfigResult.Note note) {
        if (PatchProxy.isSupport(new Object[]{note}, flightCardFragment, changeQuickRedirect, false, "f82880d3941601061de8f18ea2d2c76a", 4611686018427387904L, new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{note}, flightCardFragment, changeQuickRedirect, false, "f82880d3941601061de8f18ea2d2c76a", new Class[]{FlightHomeConfigResult.Note.class}, Void.TYPE);
            return;
        }
        FragmentManager childFragmentManager = flightCardFragment.getChildFragmentManager();
        // Looks up an existing dialog under the "ticket desc" tag, so a repeated request while one
        // is showing does not stack a second dialog.
        TicketDescDialogFragment ticketDescDialogFragment = (TicketDescDialogFragment) childFragmentManager.findFragmentByTag("ticket desc");
        if (ticketDescDialogFragment == null) {
            TicketDescDialogFragment.newInstance(note.getContent(), note.getTitle()).show(childFragmentManager, "ticket desc");
        }
    }

    /**
     * Called from BackgroundConfigAction. The outer check needs an attached activity and a
     * non-null config whose list URL is empty or differs from the stored one. The download logic
     * of BackgroundImageUtils for the list type then runs inline.
     */
    public static void updateListBackground(FlightCardFragment flightCardFragment, FlightHomeConfigResult.BgImageInfo bgImageInfo) {
        if (PatchProxy.isSupport(new Object[]{bgImageInfo}, flightCardFragment, changeQuickRedirect, false, "50d0c0a10fa2e62626167915e053fdcc", 4611686018427387904L, new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bgImageInfo}, flightCardFragment, changeQuickRedirect, false, "50d0c0a10fa2e62626167915e053fdcc", new Class[]{FlightHomeConfigResult.BgImageInfo.class}, Void.TYPE);
        } else if (flightCardFragment.getActivity() != null && bgImageInfo != null && (TextUtils.isEmpty(bgImageInfo.getListBgUrl()) || (!TextUtils.isEmpty(bgImageInfo.getListBgUrl()) && !bgImageInfo.getListBgUrl().equals(BackgroundImageUtils.getListBackgroundUrl(flightCardFragment.getContext()))))) {
            final Context context = flightCardFragment.getContext();
            final String listBgUrl = bgImageInfo.getListBgUrl();
            if (PatchProxy.isSupport(new Object[]{context, listBgUrl, "FLIGHT_LIST_BG_TYPE"}, null, BackgroundImageUtils.changeQuickRedirect, true, "7e28b2ea48bc8f1514ad51520ef6cee9", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, listBgUrl, "FLIGHT_LIST_BG_TYPE"}, null, BackgroundImageUtils.changeQuickRedirect, true, "7e28b2ea48bc8f1514ad51520ef6cee9", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            } else if (context != null) {
                // An empty URL is saved directly and no download is started.
                if (TextUtils.isEmpty(listBgUrl)) {
                    BackgroundImageUtils.saveBackgroundUrl(context, listBgUrl, "FLIGHT_LIST_BG_TYPE");
                    return;
                }
                String backgroundFilePath = BackgroundImageUtils.getBackgroundFilePath(context, "FLIGHT_LIST_BG_TYPE");
                String backgroundUrl = "";
                // Of these two comparisons only the list-type one holds, so backgroundUrl ends up
                // as the stored list URL.
                if ("FLIGHT_HOME_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                    backgroundUrl = BackgroundImageUtils.getHomeBackgroundUrl(context);
                } else if ("FLIGHT_LIST_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                    backgroundUrl = BackgroundImageUtils.getListBackgroundUrl(context);
                }
                // listBgUrl is non-empty here, so urlChanged means only that it differs from the
                // stored URL. For incoming "u2" against stored "u1" it is true.
                boolean urlChanged = TextUtils.isEmpty(listBgUrl) || !listBgUrl.equals(backgroundUrl);
                File file = new File(backgroundFilePath);
                // A download starts when the cached file is missing or empty, or when the URL
                // changed.
                if (!file.exists() || file.length() <= 0 || urlChanged) {
                    Picasso.with(context).load(listBgUrl).into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            // The new URL is saved only after the bitmap loads. A failed load
                            // leaves the old URL in place, so the same config passes the outer
                            // check again next time.
                            BackgroundImageUtils.saveBackgroundUrl(context, listBgUrl, "FLIGHT_LIST_BG_TYPE");
                        }

                        @Override
                        public void onBitmapFailed(Drawable drawable) {
                        }

                        @Override
                        public void onPrepareLoad(Drawable drawable) {
                        }
                    });
                } else {
                    // Reached when the cached file is present and non-empty and the URL is
                    // unchanged; it is only logged.
                    ExceptionLogger.log("file exist");
                }
            }
        }
    }

    /**
     * These two static accessors give the nested handler classes the private container and
     * listener.
     */
    public static LinearLayout getContainerLayout(FlightCardFragment flightCardFragment) {
        return flightCardFragment.containerLayout;
    }

    public static CardHeightChangedListener getCardHeightChangedListener(FlightCardFragment flightCardFragment) {
        return flightCardFragment.cardHeightListener;
    }

    /**
     * Reports a single container, so the framework asks createBlocks only about containerLayout.
     */
    public final List<ViewGroup> getContainers() {
        List<ViewGroup> list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9df8e7a604ae3cb6f24c0040d0704608", 4611686018427387904L, new Class[0], List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9df8e7a604ae3cb6f24c0040d0704608", new Class[0], List.class);
        } else {
            list = new LinkedList<>();
            list.add(this.containerLayout);
        }
        return list;
    }

    /**
     * For this container, returns the content block wrapping InternationalFlightCardBlock first
     * and the bottom block second. Both share the fragment's bus, so their events reach the
     * handlers registered in registerEvent. Any other ViewGroup gets an empty list.
     */
    public final List<Block> createBlocks(ViewGroup viewGroup) {
        List<Block> list;
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "7c0c6541c28a3bba042942d0bc482c3d", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            list = (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "7c0c6541c28a3bba042942d0bc482c3d", new Class[]{ViewGroup.class}, List.class);
        } else {
            list = new LinkedList<>();
            if (viewGroup == this.containerLayout) {
                list.add(new ContentBlock(new InternationalFlightCardBlock(getActivity(), getChildFragmentManager(), this.cardParams), getEventCenter()));
                list.add(new FlightBottomCardBlock(new FlightBottomIconBlock(getContext(), this.international), getEventCenter()));
            }
        }
        return list;
    }

    /**
     * No debug options are offered, and the selection callback below never reports a selection as
     * handled.
     */
    public final List<DebugOption> getDebugOptions() {
        return null;
    }

    public final boolean onDebugOptionSelected(DebugOption debugOption) {
        return false;
    }

    /**
     * Dispatches a selection request on its actionType. Types 0 and 1 open the departure and
     * arrival city lists, type 2 opens the one-way calendar and type 3 opens the round-trip
     * calendar. Each picker's request code routes its result back through onActivityResult.
     */
    public static final class SelectDataAction implements Action1<SelectDataEvent>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public SelectDataAction(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(SelectDataEvent selectdataevent) {
            if(PatchProxy.isSupport(new Object[] {
                    selectdataevent
                }, this, changeQuickRedirect, false, "b81dd86a1641d94f8c872b8c368f5081", 0x4000000000000000L, new Class[] {
                    SelectDataEvent.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    selectdataevent
                }, this, changeQuickRedirect, false, "b81dd86a1641d94f8c872b8c368f5081", new Class[] {
                    SelectDataEvent.class
                }, Void.TYPE);
            } else {
            // The action types match those onActivityResult gives to the events it publishes back:
            // 0 from city, 1 to city, 2 one-way date, 3 round-trip dates.
            switch (selectdataevent.actionType) {
                case 0:
                    FlightCardFragment.openDepartureCityList(owner, selectdataevent.fromCity);
                    break;

                case 1:
                    FlightCardFragment.openArrivalCityList(owner, selectdataevent.toCity);
                    break;

                // This case has its own guard for the one-way calendar, keyed on the fragment's
                // redirect. When no redirect applies it builds the calendar intent from both city
                // codes and the converted depart date.
                case 2:
                    FlightCardFragment oneWayFragment = owner;
                    Object oneWayArgs[] = new Object[1];
                    oneWayArgs[0] = selectdataevent;
                    if(PatchProxy.isSupport(oneWayArgs, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "d731b4f3a59c85fb32bf4d2b7e33a223", 0x4000000000000000L, new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE)) {
                        PatchProxy.accessDispatch(oneWayArgs, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "d731b4f3a59c85fb32bf4d2b7e33a223", new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE);
                    } else {
                        // A null fromCity or toCity makes getCityCode throw inside this try. The
                        // exception is swallowed, so no calendar opens and nothing is reported.
                        try {
                            // the last flag is true when either city lies abroad
                            oneWayFragment.startActivityForResult(PlaneCalendarActivity.buildIntent(selectdataevent.fromCity.getCityCode(), selectdataevent.toCity.getCityCode(), DateUtils.convertDate(selectdataevent.departDate), null, false,
                                    PatchProxy.isSupport(new Object[0], selectdataevent, SelectDataEvent.patchRedirect, false, "e703547eae68505d9cf2f6441b98afae", 0x4000000000000000L, new Class[0], Boolean.TYPE)
                                            ? ((Boolean) PatchProxy.accessDispatch(new Object[0], selectdataevent, SelectDataEvent.patchRedirect, false, "e703547eae68505d9cf2f6441b98afae", new Class[0], Boolean.TYPE)).booleanValue()
                                            : selectdataevent.fromCity != null && selectdataevent.toCity != null && (selectdataevent.fromCity.isInternational() || selectdataevent.toCity.isInternational())), 101);
                            return;
                        }  catch (Exception e) {
                            return;
                        }
                    }
                    break;

                // Round-trip case. Both timestamps go to FlightNewGoBackCalendarActivity as longs,
                // and the result returns under request code 104.
                case 3:
                    FlightCardFragment goBackFragment = owner;
                    Object goBackArgs[] = new Object[1];
                    goBackArgs[0] = selectdataevent;
                    if(PatchProxy.isSupport(goBackArgs, goBackFragment, FlightCardFragment.changeQuickRedirect, false, "21be52493eecdfc85951b34bc2b6f0f9", 0x4000000000000000L, new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE)) {
                        PatchProxy.accessDispatch(goBackArgs, goBackFragment, FlightCardFragment.changeQuickRedirect, false, "21be52493eecdfc85951b34bc2b6f0f9", new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE);
                    } else {
                        try {
                            // True when at least one endpoint is abroad, for example a domestic
                            // departure with a foreign arrival. A null city throws here and is
                            // swallowed by the catch like the one-way case.
                            boolean international = selectdataevent.fromCity.isInternational() || selectdataevent.toCity.isInternational();
                            goBackFragment.startActivityForResult(FlightNewGoBackCalendarActivity.buildIntent(selectdataevent.fromCity.getCityCode(), selectdataevent.toCity.getCityCode(), selectdataevent.departDate, selectdataevent.backDate, false, international), 104);
                            return;
                        }  catch (Exception e) {
                            return;
                        }
                    }
                    break;
            }}
        }
    }

    /**
     * Forwards each background config published on HOME_HOME_BG_CONFIG_ACTION to
     * updateListBackground, which makes all the checks.
     */
    public static final class BackgroundConfigAction implements Action1<FlightHomeConfigResult.BgImageInfo>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public BackgroundConfigAction(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(FlightHomeConfigResult.BgImageInfo bgimageinfo) {
            if(PatchProxy.isSupport(new Object[] {
                    bgimageinfo
                }, this, changeQuickRedirect, false, "f19b632e8dfb741e064497bc2cc0c22a", 0x4000000000000000L, new Class[] {
                    FlightHomeConfigResult.BgImageInfo.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    bgimageinfo
                }, this, changeQuickRedirect, false, "f19b632e8dfb741e064497bc2cc0c22a", new Class[] {
                    FlightHomeConfigResult.BgImageInfo.class
                }, Void.TYPE);
            } else {
                FlightCardFragment.updateListBackground(owner, bgimageinfo);
            }
        }
    }

    /**
     * Reacts to FLIGHT_HEIGHT_TIPS_OFFSET, whose payload is ignored. It re-measures the container
     * and tells the host how much the card grew or shrank.
     */
    public static final class CardHeightRefreshAction
            implements Action1<Object> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public CardHeightRefreshAction(FlightCardFragment flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(Object obj) {
            if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "12f6cbcb3b7c86c166183acadb26c5d8", 0x4000000000000000L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "12f6cbcb3b7c86c166183acadb26c5d8", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Without a listener or a container there is nobody to notify and nothing to measure,
            // so the event is dropped.
            if (FlightCardFragment.getCardHeightChangedListener(owner) != null && FlightCardFragment.getContainerLayout(owner) != null) {
                // Posting to the container's message queue defers the height read until
                // already-queued work, such as a pending layout pass, has run.
                FlightCardFragment.getContainerLayout(owner).post(new HeightMeasureRunnable(this));
            }
        }

        /**
         * Performs the deferred measurement. It reads the container's current height, computes the
         * change against cardHeight and stores the new height as the next baseline.
         */
        public static final class HeightMeasureRunnable
                implements Runnable
        {

            @Override
            public final void run()
            {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba69ff85af9146bf726402b2b06b2e6e", 0x4000000000000000L, new Class[0], Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba69ff85af9146bf726402b2b06b2e6e", new Class[0], Void.TYPE);
                    return;
                } else
                {
                    int newHeight = com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getContainerLayout(parent.owner).getHeight();
                    // Example: cardHeight 687 and a measured 750 give a delta of 63. cardHeight
                    // becomes 750, and the listener receives (63, 750).
                    int heightDelta = newHeight - parent.owner.cardHeight;
                    // The baseline is updated even when the delta is zero, so equal heights simply
                    // produce no callback.
                    parent.owner.cardHeight = newHeight;
                    // A zero delta is not reported, which keeps the host from re-laying out for
                    // unchanged heights.
                    if (heightDelta != 0 && com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getContainerLayout(parent.owner) != null)
                        com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getCardHeightChangedListener(parent.owner).onCardHeightChanged(heightDelta, newHeight);
                    return;
                }
            }

            /**
             * The handler that posted this runnable; it is used to reach the fragment, its
             * container and its listener.
             */
            public final CardHeightRefreshAction parent;

            public HeightMeasureRunnable(CardHeightRefreshAction o) {
                parent = o;
            }

            public static ChangeQuickRedirect changeQuickRedirect;
        }
    }

    /**
     * Forwards each note published on HOME_SHOW_TICKET_DESC_ACTION to showTicketDesc.
     */
    public static final class TicketDescAction implements Action1<FlightHomeConfigResult.Note>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public TicketDescAction(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(FlightHomeConfigResult.Note note) {
            if(PatchProxy.isSupport(new Object[] {
                    note
                }, this, changeQuickRedirect, false, "5a3edbc82157021b49dbc8745b0664b8", 0x4000000000000000L, new Class[] {
                    FlightHomeConfigResult.Note.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    note
                }, this, changeQuickRedirect, false, "5a3edbc82157021b49dbc8745b0664b8", new Class[] {
                    FlightHomeConfigResult.Note.class
                }, Void.TYPE);
            } else {
                // showTicketDesc reads the note's content and title, so the note must not be null
                // when no dialog is already showing.
                FlightCardFragment.showTicketDesc(owner, note);
            }
        }
    }
}
