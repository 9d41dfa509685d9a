// Stand-in for the host's city/search helper: recent searches (JSON lines, kept in preferences), the latest search
// per mode (international or domestic), default cities and the date rules of the search card.
package com.meituan.android.flight.reuse.business.city;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.android.trafficayers.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class FlightCityHelper {
    private static final long DAY = 86400000L;
    /** A default round trip returns this many days after departure. */
    private static final int RETURN_DAYS = 3;
    private static FlightCityHelper instance;
    private final SharedPreferences prefs;
    private final Context context;

    private FlightCityHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("flight_city_helper", Context.MODE_PRIVATE);
    }

    public static synchronized FlightCityHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new FlightCityHelper(app);
        }
        return instance;
    }

    // ---- recent searches ----

    public List<String> getRecentSearches() {
        List<String> list = new Gson().fromJson(prefs.getString("recent", "[]"), new TypeToken<List<String>>() {
        }.getType());
        return list != null ? list : new ArrayList<String>();
    }

    public void saveRecentSearches(List<String> searches) {
        prefs.edit().putString("recent", new Gson().toJson(searches != null ? searches : new ArrayList<String>())).apply();
    }

    /** Keeps search (a FlightHistorySearchBean as JSON) as the latest of its mode. */
    public void saveRecentSearch(String search, boolean international) {
        prefs.edit().putString(international ? "latest_intl" : "latest_domestic", search).apply();
    }

    /** The latest search of the mode; null when there is none or it cannot be read. */
    public FlightHistorySearchBean getLatestSearch(boolean international) {
        String json = prefs.getString(international ? "latest_intl" : "latest_domestic", null);
        try {
            return json == null ? null : new Gson().fromJson(json, FlightHistorySearchBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- dates ----

    /** A departure date that can still be searched: none (<= 0) gives tomorrow, a past day gives today. */
    public long correctDepartDate(long date) {
        long today = DateUtils.getToday().getTimeInMillis();
        if (date <= 0) {
            return today + DAY;
        }
        return date < today ? today : date;
    }

    public long getDefaultReturnDate() {
        return getReturnDateAfter(correctDepartDate(-1L));
    }

    public long getReturnDateAfter(long departDate) {
        return departDate + RETURN_DAYS * DAY;
    }

    public long getDepartDate(FlightHistorySearchBean search) {
        return correctDepartDate(search.getDepartDate());
    }

    /** 0 for a one-way search; otherwise the stored return date, moved after the departure when it no longer is. */
    public long getReturnDate(FlightHistorySearchBean search) {
        if (search.isSingle()) {
            return 0;
        }
        long depart = getDepartDate(search);
        return search.getBackDate() > depart ? search.getBackDate() : getReturnDateAfter(depart);
    }

    public long parseDepartDate(FlightHistorySearchBean search) {
        return getDepartDate(search);
    }

    public long parseReturnDate(FlightHistorySearchBean search) {
        return getReturnDate(search);
    }

    // ---- default cities ----

    public CityWrapper getDefaultIntlDepartCity() {
        return new CityWrapper("上海", "SHA", false);
    }

    public CityWrapper getDefaultIntlArriveCity() {
        return new CityWrapper("香港", "HKG", true);
    }

    public CityWrapper getDefaultDepartCity() {
        return new CityWrapper("北京", "BJS", false);
    }

    public CityWrapper getDefaultArriveCity() {
        return new CityWrapper("上海", "SHA", false);
    }
}
