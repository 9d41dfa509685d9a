/*
 * Holds the mutable state of a flight search form: origin and destination cities, departure and
 * return dates, home configuration, history visibility, recent cities and tickets. Other code sets
 * the public fields directly, and buildSearchHistory then packs the current cities and dates into
 * a history record, picking the one-way or round-trip form through isOneWay. The constructor,
 * getTip and buildSearchHistory first ask PatchProxy, and when it handles the call they skip their
 * own body.
 */
package com.meituan.android.intl.flight.business.homepage.content;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class HomeStateBlock extends RipperPresenter {
    public static ChangeQuickRedirect quickRedirect;
    public CityWrapper fromCity;
    public FlightHomeConfigResult homeConfig;
    public boolean historyVisible;
    public CityWrapper toCity;
    public long departDate;
    public long returnDate;
    public FlightHistorySearchBean searchHistory;
    public boolean pending;
    public List<String> recentCities;
    public List<FlightHomeConfigResult.Ticket> tickets;

    public HomeStateBlock() {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ec4cb34f7c15b79562029e1664b5a3eb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ec4cb34f7c15b79562029e1664b5a3eb", new Class[0], Void.TYPE);
            // Returning here also skips the field setup below, so tickets stays null on this path.
            return;
        }
        // Tickets starts as an empty list, but recentCities gets no initial value and stays null
        // until assigned.
        this.tickets = new ArrayList();
        // History is shown by default.
        this.historyVisible = true;
        this.pending = false;
    }

    // A return date of 0 means no return flight was chosen.
    public final boolean isOneWay() {
        return this.returnDate == 0;
    }

    public final FlightHomeConfigResult.Tip getTip() {
        // Yields null while homeConfig is unset, and otherwise defers to the config's own tip.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "42b4d7ebd3e0cd09f04f8b810f7d317e", 4611686018427387904L, new Class[0], FlightHomeConfigResult.Tip.class) ? (FlightHomeConfigResult.Tip) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "42b4d7ebd3e0cd09f04f8b810f7d317e", new Class[0], FlightHomeConfigResult.Tip.class) : this.homeConfig == null ? null : this.homeConfig.getTip();
    }

    public final void buildSearchHistory() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "be4b5e51971cb886ca314eae7dd4d124", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "be4b5e51971cb886ca314eae7dd4d124", new Class[0], Void.TYPE);
        } else if (isOneWay()) {
            this.searchHistory = new FlightHistorySearchBean(this.fromCity, this.toCity, this.departDate);
        } else {
            this.searchHistory = new FlightHistorySearchBean(this.fromCity, this.toCity, this.departDate, this.returnDate);
        }
    }

    /**
     * Same Gson type capture for FlightHistorySearchBean as InternationalFlightCardBlock.HistorySearchBeanType.
     */
    public static final class HistorySearchBeanType extends TypeToken<FlightHistorySearchBean> {
        public final HomeStateBlock homeState;

        public HistorySearchBeanType(HomeStateBlock homeStateBlock) {
            this.homeState = homeStateBlock;
        }
    }
}
