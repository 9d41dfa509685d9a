/*
 * Drives the flight search card on the home page, switching between an international mode and a
 * domestic mode through the state's pending flag. The constructor builds a FlightSearchCardBlock
 * as the view and fills its state from the passed CardDisplayConfig; onAttachBlock then subscribes
 * to bus events and posts a card-config request whose result lands in onCardConfigChanged. Cities
 * and dates fall back through a chain of sources: config, the latest search history, then the
 * helper's defaults. User taps arrive through onEvent, which branches on state.action and sends
 * select events. Picker results come back through onSelectDataDone, and search() launches either
 * the international list or a domestic flight_list URI.
 */
package com.meituan.android.intl.flight.business.homepage.content;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.city.FlightCityHelper;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.android.flight.reuse.model.CityRecord;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.homepage.CardDisplayConfig;
import com.meituan.android.intl.flight.business.homepage.FlightFtdBlock;
import com.meituan.android.intl.flight.business.homepage.bean.RainBowINTLFlightFTDBean;
import com.meituan.android.intl.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.submit.event.RequestEventHelper;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.FlightPrefs;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.DataConverter;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ContextUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 国际机票卡片
 */

public final class InternationalFlightCardBlock extends RipperBlock<FlightSearchCardBlock> {

    /**
     * Used by every PatchProxy guard in this class: when PatchProxy.isSupport reports a redirect
     * for a method, accessDispatch runs in its place and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constructor config: initializeData reads it once, and search() later passes its styleKey as
     * the trafficsource parameter of the domestic list URI.
     */
    private CardDisplayConfig homeConfig;
    /**
     * Set once both cities come from the constructor config or the user picks a from or to city;
     * while true, applyConfigCities and the Throwable branch of onCardConfigChanged leave the
     * cities alone.
     */
    private boolean cityInitialized;
    private FlightCityHelper cityHelper;
    /**
     * The same instance as view (see the constructor); the inner action classes reach it by
     * casting view back to FlightSearchCardBlock, so both paths touch one state object.
     */
    FlightSearchCardBlock searchCardBlock;

    public InternationalFlightCardBlock(Context context, FragmentManager fragmentManager,
                                        CardDisplayConfig homeConfig) {
        super(context);
        // When redirected, the constructor returns before cityHelper, view or any state is set.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, homeConfig}, this, changeQuickRedirect, false, "60cde0f4b2d9a962b522828b30f2cbcf", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, CardDisplayConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, homeConfig}, this, changeQuickRedirect, false, "60cde0f4b2d9a962b522828b30f2cbcf", new Class[]{Context.class, FragmentManager.class, CardDisplayConfig.class}, void.class);
            return;
        }
        // 城市选择帮助类
        cityHelper = FlightCityHelper.getInstance(ContextUtils.getAppContext(context));
        // view and searchCardBlock must point at one object, because the static actions read state
        // through view while the instance methods use searchCardBlock.
        this.view = this.searchCardBlock = new FlightSearchCardBlock(context, fragmentManager);
        this.homeConfig = homeConfig;
        // pending chooses the mode: restoreCities picks international defaults when it is true,
        // logSearchClick reports flight_int, and search() rebuilds history only when the trip's
        // international flag equals it.
        searchCardBlock.getState().pending = homeConfig.enabled;
        ((FlightSearchCardBlock) searchCardBlock).parentBlock = this;
        // Runs after searchCardBlock exists, since it writes straight into that block's state.
        initializeData(homeConfig);
        // Full redraw so the initial cities and dates show before any config response arrives.
        searchCardBlock.getState().refreshView(65535);
    }

    private void initializeData(CardDisplayConfig homeConfig) {
        if (PatchProxy.isSupport(new Object[]{homeConfig}, this, changeQuickRedirect, false, "5e00ea58f2cbe0c59fac50908338a15e", 4611686018427387904L, new Class[]{CardDisplayConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{homeConfig}, this, changeQuickRedirect, false, "5e00ea58f2cbe0c59fac50908338a15e", new Class[]{CardDisplayConfig.class}, void.class);
            return;
        }
        // correctDepartDate(-1L) yields the default departure; it stays unless the config branch
        // below supplies a date.
        searchCardBlock.getState().departDate = cityHelper.correctDepartDate(-1L);
        // All three conditions are needed; otherwise no city is set here and the cities come later
        // from the config response or from restoreCities.
        if (homeConfig != null &&
                !TextUtils.isEmpty(homeConfig.iconUrl) &&
                !TextUtils.isEmpty(homeConfig.title) &&
                homeConfig.priority == 1) {
            // 外部传入的出发、到达城市
            searchCardBlock.getState().fromCity = new CityWrapper();
            // The config's iconUrl value becomes the departure city name and its title value the
            // city code.
            searchCardBlock.getState().fromCity.setName(homeConfig.iconUrl);
            searchCardBlock.getState().fromCity.setCityCode(homeConfig.title);

            if (!TextUtils.isEmpty(homeConfig.bgColor) &&
                    !TextUtils.isEmpty(homeConfig.jumpUrl)) {
                // The arrival city is set only when both bgColor and jumpUrl are non-empty; with
                // the departure city alone, cityInitialized stays false below.
                searchCardBlock.getState().toCity = new CityWrapper();
                searchCardBlock.getState().toCity.setName(homeConfig.bgColor);
                searchCardBlock.getState().toCity.setCityCode(homeConfig.jumpUrl);
            }

            if (!TextUtils.isEmpty(homeConfig.tag)) {
                // tag is parsed as seconds, with the default departure converted to seconds as the
                // second argument; the result is multiplied by 1000 back to milliseconds before
                // correction. Example: a default of 86,400,000 ms is passed as 86,400.
                searchCardBlock.getState().departDate = cityHelper.correctDepartDate(PhoneFormatUtils.parseSeconds(homeConfig
                        .tag, cityHelper.correctDepartDate(-1L) / 1000) * 1000L);
            } else {
                // With no tag, the departure falls back to the corrected default again.
                searchCardBlock.getState().departDate = cityHelper.correctDepartDate(-1L);
            }

            if (!TextUtils.isEmpty(homeConfig.description)) {
                // description is handled the same way, in seconds, against the helper's default
                // return date; when description is empty, returnDate is not touched here.
                searchCardBlock.getState().returnDate = cityHelper.correctDepartDate(PhoneFormatUtils.parseSeconds(homeConfig.description,
                        cityHelper.getDefaultReturnDate() / 1000) * 1000L);
            }
        }

        // Loaded here; search() saves this list back, and selectHistory indexes into it and feeds
        // the chosen entry to Gson.
        searchCardBlock.getState().recentCities = cityHelper.getRecentSearches();

        // Only a complete pair marks the cities as initialized, so a later config response cannot
        // overwrite cities given by the caller.
        if (searchCardBlock.getState().fromCity != null && searchCardBlock.getState().toCity != null) {
            searchCardBlock.getState().buildSearchHistory();
            cityInitialized = true;
        }

        // Clears the image cached by an earlier international search (see search());
        // onLifecycleEvent clears it again on DESTROY.
        FlightPrefs.getCache().remove("RIGHT_ICON_IMAGE");
    }

    /**
     * 如果外部没有带过来起、到达，
     * 则由起、到达城市历史数据去确定初始化的默认显示城市
     */
    private void restoreCities(CityRecord cityRecord) {
        // Fills cities and dates from the first source that has them: the latest search for the
        // current mode, then cityRecord, then the helper defaults.
        if (PatchProxy.isSupport(new Object[]{cityRecord}, this, changeQuickRedirect, false, "38aa842b3e42934eaf85a8e724a745d9", 4611686018427387904L, new Class[]{CityRecord.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cityRecord}, this, changeQuickRedirect, false, "38aa842b3e42934eaf85a8e724a745d9", new Class[]{CityRecord.class}, void.class);
            return;
        }
        // Passing pending asks the helper for the latest search of the current mode.
        FlightHistorySearchBean flightHistorySearchBean = cityHelper.getLatestSearch(searchCardBlock.getState().pending);
        if (flightHistorySearchBean != null) {
            searchCardBlock.getState().fromCity = flightHistorySearchBean.getFromCity();
            searchCardBlock.getState().toCity = flightHistorySearchBean.getToCity();
            searchCardBlock.getState().departDate = cityHelper.getDepartDate(flightHistorySearchBean);
            searchCardBlock.getState().returnDate = cityHelper.getReturnDate(flightHistorySearchBean);
        }

        // The second stage runs when there was no history or the history lacked a city; dates
        // taken from a partial history stay unless the default step below replaces them.
        if (flightHistorySearchBean == null || searchCardBlock.getState().fromCity == null ||
                searchCardBlock.getState().toCity == null) {
            // resetCities, applyConfigCities and the Throwable branch of onCardConfigChanged all
            // pass null, so from those callers this step is skipped.
            if (cityRecord != null) {
                searchCardBlock.getState().fromCity = cityRecord.getDepartCity();
                searchCardBlock.getState().toCity = cityRecord.getArriveCity();
                // The record's forward and backward strings are parsed into epoch milliseconds.
                searchCardBlock.getState().departDate = DateUtils.parseDate(cityRecord.getForwardDate()).getTime();
                searchCardBlock.getState().returnDate = DateUtils.parseDate(cityRecord.getBackwardDate()).getTime();
            }

            if (searchCardBlock.getState().fromCity == null || searchCardBlock.getState().toCity == null) {
                // pending picks the international default pair; otherwise the domestic pair is
                // used.
                if (searchCardBlock.getState().pending) {
                    searchCardBlock.getState().fromCity = cityHelper.getDefaultIntlDepartCity();
                    searchCardBlock.getState().toCity = cityHelper.getDefaultIntlArriveCity();
                } else {
                    searchCardBlock.getState().fromCity = cityHelper.getDefaultDepartCity();
                    searchCardBlock.getState().toCity = cityHelper.getDefaultArriveCity();
                }

                // 将明天作为默认日期
                searchCardBlock.getState().departDate = DateUtils.today().getTimeInMillis() + 24 * 60 * 60 * 1000;
                // A return date of 0 means none; onSelectDataDone skips its return-date adjustment
                // for 0. Example for the departure above: if today() gives 0 ms, departDate
                // becomes 86,400,000, one day of 24×60×60×1000 ms later.
                searchCardBlock.getState().returnDate = 0;
            }
        }
    }

    /**
     * Static accessor that HistoryRestoreAction uses to reach the private helper.
     */
    public static FlightCityHelper getCityHelper(InternationalFlightCardBlock internationalFlightCardBlock) {
        return internationalFlightCardBlock.cityHelper;
    }

    /**
     * Returns null, so this block supplies no DataConverter.
     */
    public final DataConverter getConverter() {
        return null;
    }

    /**
     * Subscriptions are registered before the config request is posted, so CardConfigAction is
     * already listening on that key when requestCardConfig runs.
     */
    @Override
    public final void onAttachBlock(Block parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "c1940ca04f824b8705fd37836b1b9b6b", 4611686018427387904L, new Class[]{Block.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "c1940ca04f824b8705fd37836b1b9b6b", new Class[]{Block.class}, void.class);
            return;
        }
        super.onAttachBlock(parent);
        registerRxEvent();

        requestCardConfig(parent);
    }

    private void requestCardConfig(Block parent) {
        if (PatchProxy.isSupport(new Object[]{parent}, this, changeQuickRedirect, false, "b0580bdbc62da8b4b0d414de30117f09", 4611686018427387904L, new Class[]{Block.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{parent}, this, changeQuickRedirect, false, "b0580bdbc62da8b4b0d414de30117f09", new Class[]{Block.class}, void.class);
            return;
        }
        // The child FlightFtdBlock is created with the request key and the parent block before the
        // key is posted on the bus.
        addBlock(new FlightFtdBlock(context, "INTL_CARD_CONFIG_REQUEST", parent));

        getEventBus().post("INTL_CARD_CONFIG_REQUEST");
    }

    private void registerRxEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97192f2fd75b89c736b2ad519dc126cf", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97192f2fd75b89c736b2ad519dc126cf", new Class[0], void.class);
            return;
        }

        // This key is the one requestCardConfig posts, so payloads delivered on it go to
        // onCardConfigChanged.
        subscribe("INTL_CARD_CONFIG_REQUEST", Object.class, new CardConfigAction(this));

        subscribe("RAINBOW_FLIGHT_CARD_CHANGE_ACTIVE", Object.class, o -> {
            // A Boolean equal to the current pending value is a no-op. Any other payload flips
            // pending rather than assigning it, and then reloads the cities for the new mode and
            // redraws them.
            if (o instanceof Boolean && (boolean) o == searchCardBlock.getState().pending) {
                return;
            }
            searchCardBlock.getState().pending = !searchCardBlock.getState().pending;
            // CityResetAction does not read the payload; it reloads cities with
            // restoreCities(null), rebuilds history and redraws everything.
            new CityResetAction(this).call(o);
        });

        // 被动切换
        subscribe("RAINBOW_FLIGHT_CARD_CHANGE_PASSIVE", Object.class, new HistoryRestoreAction(this));

        // Results from the city and date pickers; see onSelectDataDone for each actionType.
        subscribe("HOME_SELECT_DATA_DONE", SelectDataEvent.class, new SelectDataDoneAction(this));

        // Shows or hides the history row from a Boolean payload.
        subscribe("HOME_SEARCH_BUTTON_ENABLE", Boolean.class, new HistoryVisibleAction(this));
    }

    /**
     * 配置返回,展示ftd
     */
    public static void onCardConfigChanged(InternationalFlightCardBlock internationalFlightCardBlock, Object o) {
        // The method is static, but the redirect check uses the passed instance as its target.
        if (PatchProxy.isSupport(new Object[]{o}, internationalFlightCardBlock, changeQuickRedirect, false, "39f927ee68c34473f0c8056a0aeb08eb", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{o}, internationalFlightCardBlock, changeQuickRedirect, false, "39f927ee68c34473f0c8056a0aeb08eb", new Class[]{Object.class}, void.class);
            return;
        }
        // A null payload returns early with no history rebuild and no redraw.
        if (o == null) {
            return;
        }
        // Copies the bean's depart and arrive city fields and trip dates into a CityRecord, and
        // its image and redirect URLs into an InterPrefer, then stores the whole result as
        // state.homeConfig.
        if (o instanceof RainBowINTLFlightFTDBean) {
            RainBowINTLFlightFTDBean interResult = (RainBowINTLFlightFTDBean) o;
            // 解析RainBow数据，放入公参homeConfig
            CityRecord cityRecord = new CityRecord();
            CityRecord.City aCity = new CityRecord.City();
            aCity.name = interResult.arriveCn;
            aCity.code = interResult.arriveCode;
            aCity.isInternational = interResult.arriveIsInternCity;
            CityRecord.City dCity = new CityRecord.City();
            dCity.name = interResult.departCn;
            dCity.code = interResult.departCode;
            dCity.isInternational = interResult.departIsInternCity;
            cityRecord.setArrive(aCity);
            cityRecord.setDepart(dCity);
            cityRecord.setForwardDate(interResult.forwardDate);
            cityRecord.setBackwardDate(interResult.backwardDate);

            FlightHomeConfigResult result = new FlightHomeConfigResult();
            result.setCity(cityRecord);
            FlightHomeConfigResult.InterPrefer interPrefer = new FlightHomeConfigResult.InterPrefer();
            interPrefer.setImageUrl(interResult.imageUrl);
            interPrefer.setRedirectUrl(interResult.redirectUrl);
            result.setInterPrefer(interPrefer);
            // search() later reads getInterPrefer() from this object to cache the right icon
            // image.
            internationalFlightCardBlock.searchCardBlock.getState().homeConfig = result;

            // Has an effect only while cityInitialized is false.
            internationalFlightCardBlock.applyConfigCities();
        } else if (o instanceof Throwable) {
            // On a failed request, defaults are loaded only if no cities were fixed yet.
            if (!internationalFlightCardBlock.cityInitialized) {
                internationalFlightCardBlock.restoreCities(null);
            }
        }
        // Runs for every non-null payload, including types that match neither branch, so history
        // and the whole view are refreshed each time.
        internationalFlightCardBlock.searchCardBlock.getState().buildSearchHistory();
        internationalFlightCardBlock.searchCardBlock.getState().refreshView(65535);
    }

    /**
     * 城市未初始化时，使用配置中的城市和日期
     */
    private void applyConfigCities() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ccaeb58b62c9dcfe017c519ec366445", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ccaeb58b62c9dcfe017c519ec366445", new Class[0], void.class);
            return;
        }
        // Cities fixed by the constructor or by the user are never replaced by config.
        if (!cityInitialized) {
            // A missing or default config city falls back to history or defaults instead.
            if (searchCardBlock.getState().homeConfig.getCity() == null || searchCardBlock.getState().homeConfig.getCity().isDefault()) {
                restoreCities(null);
            } else {
                searchCardBlock.getState().fromCity = searchCardBlock.getState().homeConfig.getCity().getDepartCity();
                searchCardBlock.getState().toCity = searchCardBlock.getState().homeConfig.getCity().getArriveCity();
                String departDate = searchCardBlock.getState().homeConfig.getCity().getForwardDate();
                String retDate = searchCardBlock.getState().homeConfig.getCity().getBackwardDate();

                if (!TextUtils.isEmpty(departDate)) {
                    searchCardBlock.getState().departDate = DateUtils.parseDate(departDate).getTime();
                } else {
                    // An empty forward date gives the corrected default departure.
                    searchCardBlock.getState().departDate = cityHelper.correctDepartDate(-1L);
                }

                if (!TextUtils.isEmpty(retDate)) {
                    searchCardBlock.getState().returnDate = DateUtils.parseDate(retDate).getTime();
                } else {
                    // An empty backward date leaves no return date (0).
                    searchCardBlock.getState().returnDate = 0L;
                }
            }
        }
    }

    /**
     * Reloads cities through restoreCities(null), whatever cityRecord is passed.
     */
    public static void resetCities(InternationalFlightCardBlock internationalFlightCardBlock, CityRecord cityRecord) {
        internationalFlightCardBlock.restoreCities(null);
    }

    public static void onSelectDataDone(InternationalFlightCardBlock internationalFlightCardBlock, SelectDataEvent selectDataEvent) {
        if (PatchProxy.isSupport(new Object[]{selectDataEvent}, internationalFlightCardBlock, changeQuickRedirect, false, "b7403729e1a226fbc9fe61b24611586e", 4611686018427387904L, new Class[]{SelectDataEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{selectDataEvent}, internationalFlightCardBlock, changeQuickRedirect, false, "b7403729e1a226fbc9fe61b24611586e", new Class[]{SelectDataEvent.class}, void.class);
            return;
        }

        // actionType 0 to 3 mirror the events built in selectFromCity, selectToCity,
        // selectDepartDate and selectReturnDate; any other value changes nothing.
        if (selectDataEvent.actionType == 0) {
            // Only city picks mark the cities as initialized; date picks (2 and 3) leave the flag
            // unchanged.
            internationalFlightCardBlock.cityInitialized = true;
            internationalFlightCardBlock.searchCardBlock.getState().fromCity = selectDataEvent.fromCity;
            // Each branch redraws only its own part: 3 for the departure city, 4 for arrival, 5
            // for dates.
            internationalFlightCardBlock.searchCardBlock.getState().refreshView(3);
        } else if (selectDataEvent.actionType == 1) {
            internationalFlightCardBlock.cityInitialized = true;
            internationalFlightCardBlock.searchCardBlock.getState().toCity = selectDataEvent.toCity;
            internationalFlightCardBlock.searchCardBlock.getState().refreshView(4);
        } else if (selectDataEvent.actionType == 2) {
            internationalFlightCardBlock.searchCardBlock.getState().departDate = selectDataEvent.departDate;
            // Keeps the return after the departure. Example: returnDate 200 and a new departDate
            // 300 gives 300 − 200 > 0, so the helper computes a new return after 300; with
            // returnDate 0 nothing changes.
            if (internationalFlightCardBlock.searchCardBlock.getState().returnDate != 0 &&
                    internationalFlightCardBlock.searchCardBlock.getState().departDate - internationalFlightCardBlock.searchCardBlock.getState().returnDate > 0) {
                internationalFlightCardBlock.searchCardBlock.getState().returnDate = internationalFlightCardBlock.cityHelper.getReturnDateAfter(
                        internationalFlightCardBlock.searchCardBlock.getState().departDate);
            }
            internationalFlightCardBlock.searchCardBlock.getState().refreshView(5);
        } else if (selectDataEvent.actionType == 3) {
            internationalFlightCardBlock.searchCardBlock.getState().departDate = selectDataEvent.departDate;
            internationalFlightCardBlock.searchCardBlock.getState().returnDate = selectDataEvent.backDate;

            // A round trip whose return falls on the same calendar day as the departure gets its
            // return recomputed through getReturnDateAfter; a return of 0 is left as is.
            if (internationalFlightCardBlock.searchCardBlock.getState().returnDate != 0 && DateUtils.isSameDay(
                    DateUtils.toCalendar(internationalFlightCardBlock.searchCardBlock.getState().returnDate),
                    DateUtils.toCalendar(internationalFlightCardBlock.searchCardBlock.getState().departDate))) {
                internationalFlightCardBlock.searchCardBlock.getState().returnDate = internationalFlightCardBlock.cityHelper.getReturnDateAfter(
                        internationalFlightCardBlock.searchCardBlock.getState().departDate);
            }
            internationalFlightCardBlock.searchCardBlock.getState().refreshView(5);
        }
    }

    /**
     * Branches on state.action, which the view sets before calling; the action argument is only
     * the payload for that branch.
     */
    @Override
    public final void onEvent(Object action) {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect, false, "ba06cd5f72fcfdefef2ae2bad0798374", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect, false, "ba06cd5f72fcfdefef2ae2bad0798374", new Class[]{Object.class}, void.class);
            return;
        }
        if (searchCardBlock.getState().action == 4) {
            selectFromCity();
        } else if (searchCardBlock.getState().action == 5) {
            selectToCity();
        } else if (searchCardBlock.getState().action == 6) {
            selectDepartDate();
        } else if (searchCardBlock.getState().action == 7) {
            selectReturnDate();
        } else if (searchCardBlock.getState().action == 1) {
            search();
        } else if (searchCardBlock.getState().action == 3) {
            // For the history action the payload must be an Integer; it is unboxed to the list
            // index.
            int position = (int) action;
            selectHistory(position);
        } else if (searchCardBlock.getState().action == 8) {
            // For the bank tip action the payload must be a String.
            String tips = (String) action;
            showBankInfo(tips);
        } else if (searchCardBlock.getState().action == 17) {
            // Actions 17 and 18 only forward the payload on their own event keys.
            subscribeEvent("FLIGHT_HEIGHT_OFFSET", action);
        } else if (searchCardBlock.getState().action == 18) {
            subscribeEvent("FLIGHT_HEIGHT_TIPS_OFFSET", action);
        } else if (searchCardBlock.getState().action == 16) {
            showTicketDesc(action);
        }
        // Cleared after dispatch so a later onEvent does not repeat the branch unless the view
        // sets a new action.
        searchCardBlock.getState().action = 0;
    }

    /**
     * 选择出发城市
     */
    private void selectFromCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26f53680daaaf61da676e229d7fe8b03", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26f53680daaaf61da676e229d7fe8b03", new Class[0], void.class);
            return;
        }
        // Logs the click, then sends actionType 0 with the current departure city; the picked city
        // comes back through onSelectDataDone's branch 0.
        EventTracker.logClick("0102100587", context.getString(R.string.trip_iflight_cid_front), context.getString(R.string.trip_iflight_act_click_from_city));
        SelectDataEvent event = new SelectDataEvent(0);
        event.fromCity = searchCardBlock.getState().fromCity;
        subscribeEvent("HOME_SELECT_DATA_ACTION", event);
    }

    /**
     * 选择到达城市
     */
    private void selectToCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65359df7d7d0e58368b5b214fbf4de91", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65359df7d7d0e58368b5b214fbf4de91", new Class[0], void.class);
            return;
        }
        // Same as selectFromCity, but sends actionType 1 with the arrival city.
        EventTracker.logClick("0102100588", context.getString(R.string.trip_iflight_cid_front), context.getString(R.string.trip_iflight_act_click_to_city));
        SelectDataEvent event = new SelectDataEvent(1);
        event.toCity = searchCardBlock.getState().toCity;
        subscribeEvent("HOME_SELECT_DATA_ACTION", event);
    }

    /**
     * 选择日期
     */
    private void selectDepartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6af65ef082857638d15fecb024899b04", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6af65ef082857638d15fecb024899b04", new Class[0], void.class);
            return;
        }
        // The click is logged before the check below, so it is recorded even when no picker opens.
        EventTracker.logClick("0102100590", context.getString(R.string.trip_iflight_cid_front), "点击日期");

        // Both cities need a non-empty code before a date picker is opened.
        if (searchCardBlock.getState().fromCity == null || searchCardBlock.getState().toCity == null ||
                TextUtils.isEmpty(searchCardBlock.getState().fromCity.getCityCode()) || TextUtils.isEmpty(searchCardBlock.getState().toCity.getCityCode())) {
            return;
        }

        // actionType 2 carries both cities and the current departure; the result returns through
        // onSelectDataDone's branch 2.
        SelectDataEvent event = new SelectDataEvent(2);
        event.fromCity = searchCardBlock.getState().fromCity;
        event.toCity = searchCardBlock.getState().toCity;
        event.departDate = searchCardBlock.getState().departDate;
        subscribeEvent("HOME_SELECT_DATA_ACTION", event);
    }

    /**
     * 选择返程日期
     */
    private void selectReturnDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "936e3440317a27516a6b5f8aa375f910", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "936e3440317a27516a6b5f8aa375f910", new Class[0], void.class);
            return;
        }
        EventTracker.logClick("0102100591", context.getString(R.string.trip_iflight_cid_front), "点击返程日期");

        if (searchCardBlock.getState().fromCity == null || searchCardBlock.getState().toCity == null ||
                TextUtils.isEmpty(searchCardBlock.getState().fromCity.getCityCode()) || TextUtils.isEmpty(searchCardBlock.getState().toCity.getCityCode())) {
            return;
        }

        // actionType 3 also carries the current return date, and the result goes to
        // onSelectDataDone's branch 3.
        SelectDataEvent event = new SelectDataEvent(3);
        event.fromCity = searchCardBlock.getState().fromCity;
        event.toCity = searchCardBlock.getState().toCity;
        event.departDate = searchCardBlock.getState().departDate;
        event.backDate = searchCardBlock.getState().returnDate;
        subscribeEvent("HOME_SELECT_DATA_ACTION", event);
    }

    /**
     * 点击查询
     */
    private void search() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35b7e65e0f0f300a141d53a60e977d47", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35b7e65e0f0f300a141d53a60e977d47", new Class[0], void.class);
            return;
        }
        // Logged before the try block, so the click is recorded even if the search itself then
        // throws.
        logSearchClick();

        try {
            // The recent list is saved first, then its first entry is saved again together with
            // the international flag.
            cityHelper.saveRecentSearches(searchCardBlock.getState().recentCities);

            boolean isInternational = false;
            // The trip counts as international if either city is international.
            if (searchCardBlock.getState().fromCity.isInternational() || searchCardBlock.getState().toCity.isInternational()) {
                isInternational = true;
            }

            if (!CollectionUtils.isEmpty(searchCardBlock.getState().recentCities)) {
                cityHelper.saveRecentSearch(searchCardBlock.getState().recentCities.get(0), isInternational);
            }

            FlightPageInfo flightPageInfo = new FlightPageInfo(
                    searchCardBlock.getState().fromCity.getCityCode(), searchCardBlock.getState().fromCity.getName(),
                    searchCardBlock.getState().toCity.getCityCode(), searchCardBlock.getState().toCity.getName());

            // History is rebuilt only when the trip's kind matches the card's current mode.
            if (isInternational == searchCardBlock.getState().pending) {
                searchCardBlock.getState().buildSearchHistory();
            }

            if (isInternational) {
                // In a supported region the native international list opens; otherwise an intent
                // is built from the configured list URL from getInternationRainbow.
                if (FlightCommonUtils.isSupportedRegion(context)) {
                    String date = DateUtils.formatDate(searchCardBlock.getState().departDate);
                    String backDate = "";
                    // tripType is "0" for one way and "2" for a round trip, which also adds the
                    // formatted return date.
                    String tripType = "0";
                    if (!searchCardBlock.getState().isOneWay()) {
                        backDate = DateUtils.formatDate(searchCardBlock.getState().returnDate);
                        tripType = "2";
                    }

                    if (searchCardBlock.getState().homeConfig != null) {
                        // The cached image is read elsewhere under this key and cleared in
                        // initializeData and on DESTROY.
                        FlightPrefs.getCache().put("RIGHT_ICON_IMAGE", searchCardBlock.getState().homeConfig.getInterPrefer());
                    }

                    ((Activity) context).startActivityForResult(FlightInternationalListActivity.createListIntent(context,
                            flightPageInfo, date, backDate, tripType), 3100);
                } else {
                    ((Activity) context).startActivityForResult(FlightErrorUtils.buildIntent(
                            getInternationRainbow(searchCardBlock.getState().isOneWay())), 3100);
                }
            } else {
                // Domestic search builds a flight_list URI whose dates are epoch seconds. Example:
                // departDate 86,400,000 ms becomes "86400".
                UriUtils.Builder builder = new UriUtils.Builder("flight/flight_list");
                String date = String.valueOf(searchCardBlock.getState().departDate / 1000);
                if (searchCardBlock.getState().isOneWay()) {
                    // is_self_sel is "false" for one way; "true" adds back_date in seconds.
                    builder.appendParam("is_self_sel", "false");
                } else {
                    builder.appendParam("is_self_sel", "true");
                    builder.appendParam("back_date", String.valueOf(searchCardBlock.getState().returnDate / 1000));
                }
                builder.appendParam("date", date);
                builder.appendParam("sort", String.valueOf(0));
                builder.appendParam("departCode", flightPageInfo.departCode);
                builder.appendParam("departCityName", flightPageInfo.departName);
                builder.appendParam("arriveCode", flightPageInfo.arriveCode);
                builder.appendParam("arriveCityName", flightPageInfo.arriveName);
                builder.appendParam("trafficsource", homeConfig.styleKey);
                ((Activity) context).startActivityForResult(builder.toIntent(), 3101);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 查询按钮埋点
     */
    private void logSearchClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f21f08aa074dc747b1ef69208cd6a78", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f21f08aa074dc747b1ef69208cd6a78", new Class[0], void.class);
            return;
        }
        // The page name is "go" for one way and "goback" otherwise, set before the click is
        // logged.
        EventTracker.setPageName(new String[]{searchCardBlock.getState().isOneWay() ? "go" : "goback"});
        EventTracker.logClick("0102100593", context.getString(R.string.trip_iflight_cid_front), context.getString(R.string.trip_iflight_act_click_search));
        Map<String, Object> map = new HashMap<>();
        // The module is flight_int in international mode and flight_gn in domestic mode.
        if (searchCardBlock.getState().pending) {
            map.put("module", "flight_int");
        } else {
            map.put("module", "flight_gn");
        }
        map.put("id", "0102100593");
        // Uses the button's text, or "搜索" when the button is null.
        map.put("title", (searchCardBlock.searchButton == null) ? "搜索" : searchCardBlock.searchButton.getText());
        EventTracker.logPageView("frontPage", map);
    }

    /**
     * 点击查询历史记录
     */
    private void selectHistory(int which) {
        // Restores a search from recentCities[which] and tells the parent block that the state
        // changed.
        if (PatchProxy.isSupport(new Object[]{which}, this, changeQuickRedirect, false, "407c2549ae55552f198ecf6c9041ae1f", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{which}, this, changeQuickRedirect, false, "407c2549ae55552f198ecf6c9041ae1f", new Class[]{int.class}, void.class);
            return;
        }
        FlightHistorySearchBean flightHistorySearchBean = null;
        try {
            Gson gson = new Gson();
            Type type = new HistorySearchBeanType(this).getType();
            // A bad index or unparsable entry throws; the error is logged and the null bean ends
            // the method below.
            flightHistorySearchBean = gson.fromJson(searchCardBlock.getState().recentCities.get(which), type);
        } catch (Exception e) {
            ExceptionLogger.logError(e.toString());
        }

        if (flightHistorySearchBean == null) {
            return;
        }
        searchCardBlock.getState().fromCity = flightHistorySearchBean.getFromCity();
        searchCardBlock.getState().toCity = flightHistorySearchBean.getToCity();
        // The stored departure goes through correctDepartDate before use.
        searchCardBlock.getState().departDate = cityHelper.correctDepartDate(flightHistorySearchBean.getDepartDate());
        // The logged position is 1-based: index 0 is logged as 1.
        logHistory(which + 1, searchCardBlock.getState().fromCity.getName() + "-" + searchCardBlock.getState().toCity.getName());
        if (!flightHistorySearchBean.isSingle()) {
            // A round trip keeps its stored return only if it is after the departure; otherwise
            // the return is the departure plus 259,200,000 ms, which is three days. Example:
            // departure 1,000,000,000 and back date 0 give 1,259,200,000.
            searchCardBlock.getState().returnDate = flightHistorySearchBean.getBackDate() > searchCardBlock.getState().departDate ?
                    flightHistorySearchBean.getBackDate() : searchCardBlock.getState().departDate +
                    259200000L;
        } else {
            // A one-way entry clears the return date.
            searchCardBlock.getState().returnDate = 0L;
        }
        //单独刷起落地
        searchCardBlock.getState().refreshView(2);
        // 通知外层数据已变化
        RipperEventBus eventBus = getEventBus();
        // The container serves as the parent block passed with the posted event.
        Block parent = (Block) container;
        HomeStateBlock state = searchCardBlock.getState();
        // Redirects to RequestEventHelper's patched handler when one exists; otherwise posts the
        // event itself below.
        if (PatchProxy.isSupport(new Object[]{eventBus, parent, "HOME_VM_DATA_CHANGED", state}, null, RequestEventHelper.changeQuickRedirect, true, "5704dec76d9aa39f8d8a7542d0c536f6", 4611686018427387904L, new Class[]{RipperEventBus.class, Block.class, String.class, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{eventBus, parent, "HOME_VM_DATA_CHANGED", state}, null, RequestEventHelper.changeQuickRedirect, true, "5704dec76d9aa39f8d8a7542d0c536f6", new Class[]{RipperEventBus.class, Block.class, String.class, Object.class}, void.class);
        } else {
            if (ExceptionLogger.isDebug()) {
                ExceptionLogger.logDebug("post private event--------------====HOME_VM_DATA_CHANGED:" + state);
            }
            if (eventBus != null) {
                // Posts the whole state with the parent block; nothing is posted when there is no
                // bus.
                eventBus.post("HOME_VM_DATA_CHANGED", state, parent);
            }
        }
    }

    /**
     * 显示银行校验提示
     */
    private void showBankInfo(String tips) {
        if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "18f7120b4660bedbececf3f2d2020fca", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "18f7120b4660bedbececf3f2d2020fca", new Class[]{String.class}, void.class);
            return;
        }
        // Dialog with an empty title, the tip text and a single acknowledge button.
        DialogUtils.showDialog((Activity) context, "", tips, 0, context.getString(R.string.trip_iflight_dialog_bank_check_know), null);
    }

    /**
     * 显示购票说明
     */
    private void showTicketDesc(Object desc) {
        if (PatchProxy.isSupport(new Object[]{desc}, this, changeQuickRedirect, false, "454be53d801cfe371ca2b5aac7ef2b36", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{desc}, this, changeQuickRedirect, false, "454be53d801cfe371ca2b5aac7ef2b36", new Class[]{Object.class}, void.class);
            return;
        }
        // Payloads other than FlightHomeConfigResult.Note are ignored.
        if (desc instanceof FlightHomeConfigResult.Note) {
            subscribeEvent("HOME_SHOW_TICKET_DESC_ACTION", desc);
        }
    }

    /**
     * 查询历史埋点
     */
    private void logHistory(int which, String searchString) {
        if (PatchProxy.isSupport(new Object[]{new Integer(which), searchString}, this, changeQuickRedirect, false, "b96ef8ca7683277c32a4737c93a9e509", 4611686018427387904L, new Class[]{int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(which), searchString}, this, changeQuickRedirect, false, "b96ef8ca7683277c32a4737c93a9e509", new Class[]{int.class, String.class}, void.class);
            return;
        }
        // Logs the 1-based position and the "from-to" text of the chosen history entry.
        Map<String, String> map = new HashMap<>();
        map.put("text", searchString);
        map.put("position", String.valueOf(which));
        EventTracker.logClick("0102100594", context.getString(R.string.trip_iflight_cid_front), "点击历史记录", map);
    }

    /**
     * 国际机票列表页链接
     */
    String getInternationRainbow(boolean isOneway) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isOneway ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c9a852f436fa6d8845e2631db3d8e18", 4611686018427387904L, new Class[]{boolean.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Byte(isOneway ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3c9a852f436fa6d8845e2631db3d8e18", new Class[]{boolean.class}, String.class);
        }
        // Fills the configured list URL template from state; returns null when there is no config
        // or the URL is empty.
        FlightHomeConfigResult.InternationalUrl configUrl = FlightPrefs.getInternationalUrl(context);
        if (configUrl != null && !TextUtils.isEmpty(configUrl.getFlightListUrl())) {
            // Replaces {date}, {backdate}, {depart}, {arrive}, {from} and {to}. Example:
            // "l?d={date}&b={backdate}" in one-way mode becomes "l?d=<formatted departure>&b=".
            return configUrl.getFlightListUrl().replace("{date}", DateUtils.formatDate(searchCardBlock.getState().departDate)).
                    replace(isOneway ? "{backdate}" : "{backdate}", isOneway ? "" : DateUtils.formatDate(searchCardBlock.getState().returnDate)).
                    replace("{depart}", searchCardBlock.getState().fromCity.getCityCode()).
                    replace("{arrive}", searchCardBlock.getState().toCity.getCityCode()).
                    replace("{from}", searchCardBlock.getState().fromCity.getName()).
                    replace("{to}", searchCardBlock.getState().toCity.getName());

        }

        return null;
    }

    /**
     * The superclass handles the event first; on DESTROY the cached right icon image is then
     * removed.
     */
    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "40a8df20930be73bc6e9a015d1831841", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "40a8df20930be73bc6e9a015d1831841", new Class[]{com.trello.rxlifecycle.FragmentEvent.class}, void.class);
            return;
        }
        super.onLifecycleEvent(event);
        if (event == com.trello.rxlifecycle.FragmentEvent.DESTROY) {
            FlightPrefs.getCache().remove("RIGHT_ICON_IMAGE");
        }
    }

    /**
     * Bus callback for the card-config key; it forwards each payload to onCardConfigChanged.
     */
    public static final class CardConfigAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect quickRedirect;
        public final InternationalFlightCardBlock cardBlock;

        public CardConfigAction(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }

        public final void call(Object configResult) {
            // Hands the call to an installed hot patch, if any.
            if (PatchProxy.isSupport(new Object[]{configResult}, this, quickRedirect, false, "81d94946fa35bd4bfaf48da40e6df310", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{configResult}, this, quickRedirect, false, "81d94946fa35bd4bfaf48da40e6df310", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            InternationalFlightCardBlock.onCardConfigChanged(this.cardBlock, configResult);
        }
    }

    /**
     * Bus callback used after the mode flips; it reloads cities for the new mode and redraws with
     * notifyChanged.
     */
    public static final class CityResetAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect quickRedirect;
        public final InternationalFlightCardBlock cardBlock;

        public CityResetAction(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }

        public final void call(Object obj) {
            // Hands the call to an installed hot patch, if any.
            if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "f1e6c557b8bdfae43b9cdbe2bf8453e9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "f1e6c557b8bdfae43b9cdbe2bf8453e9", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // Cities are reset before history is rebuilt, so the history reflects the new cities.
            InternationalFlightCardBlock.resetCities(this.cardBlock, (CityRecord) null);
            ((FlightSearchCardBlock) this.cardBlock.view).getState().buildSearchHistory();
            ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(65535);
        }
    }

    /**
     * Bus callback for passive switches; it restores from state.searchHistory when one exists and
     * otherwise does nothing.
     */
    public static final class HistoryRestoreAction implements rx.functions.Action1<Object> {
        public static ChangeQuickRedirect quickRedirect;
        public final InternationalFlightCardBlock cardBlock;

        public HistoryRestoreAction(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }

        public final void call(Object obj) {
            // Hands the call to an installed hot patch, if any.
            if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "8f5367fa758a6f4892d7c22b82ea544e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "8f5367fa758a6f4892d7c22b82ea544e", new Class[]{Object.class}, Void.TYPE);
                return;
            }
            // The dates come from the helper's parse methods and are not read from the bean
            // directly.
            FlightHistorySearchBean flightHistorySearchBean = ((FlightSearchCardBlock) this.cardBlock.view).getState().searchHistory;
            if (flightHistorySearchBean != null) {
                ((FlightSearchCardBlock) this.cardBlock.view).getState().fromCity = flightHistorySearchBean.getFromCity();
                ((FlightSearchCardBlock) this.cardBlock.view).getState().toCity = flightHistorySearchBean.getToCity();
                ((FlightSearchCardBlock) this.cardBlock.view).getState().departDate = InternationalFlightCardBlock.getCityHelper(this.cardBlock).parseDepartDate(flightHistorySearchBean);
                ((FlightSearchCardBlock) this.cardBlock.view).getState().returnDate = InternationalFlightCardBlock.getCityHelper(this.cardBlock).parseReturnDate(flightHistorySearchBean);
                ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(65535);
            }
        }
    }

    /**
     * Bus callback for picker results; it forwards to onSelectDataDone.
     */
    public static final class SelectDataDoneAction implements rx.functions.Action1<SelectDataEvent> {
        public static ChangeQuickRedirect quickRedirect;
        public final InternationalFlightCardBlock cardBlock;

        public SelectDataDoneAction(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }

        public final void call(SelectDataEvent selectDataEvent) {
            // Hands the call to an installed hot patch, if any.
            if (PatchProxy.isSupport(new Object[]{selectDataEvent}, this, quickRedirect, false, "9f4ccddd61199f3da8ceffd2f5606aa4", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{selectDataEvent}, this, quickRedirect, false, "9f4ccddd61199f3da8ceffd2f5606aa4", new Class[]{SelectDataEvent.class}, Void.TYPE);
                return;
            }
            InternationalFlightCardBlock.onSelectDataDone(this.cardBlock, selectDataEvent);
        }
    }

    /**
     * Bus callback that sets historyVisible and redraws part 6; a null Boolean is ignored.
     */
    public static final class HistoryVisibleAction implements rx.functions.Action1<Boolean> {
        public static ChangeQuickRedirect quickRedirect;
        public final InternationalFlightCardBlock cardBlock;

        public HistoryVisibleAction(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }

        public final void call(Boolean bool) {
            // Hands the call to an installed hot patch, if any.
            if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "ddff396b1d8335fa19e82fc858739cbd", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                // When redirected, the else-if branch is skipped, so state is not touched.
                PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "ddff396b1d8335fa19e82fc858739cbd", new Class[]{Boolean.class}, Void.TYPE);
            } else if (bool != null) {
                ((FlightSearchCardBlock) this.cardBlock.view).getState().historyVisible = bool.booleanValue();
                ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(6);
            }
        }
    }

    /**
     * TypeToken subclass whose type argument gives Gson the FlightHistorySearchBean type through
     * getType() in selectHistory.
     */
    public static final class HistorySearchBeanType extends TypeToken<FlightHistorySearchBean> {
        public final InternationalFlightCardBlock cardBlock;

        public HistorySearchBeanType(InternationalFlightCardBlock internationalFlightCardBlock) {
            this.cardBlock = internationalFlightCardBlock;
        }
    }
}
