/*
 * Runs the homepage card with FLIGHT_API pointed at an address where nothing answers, so the route
 * request fails and the card must fill itself from local data. Each test opens HostActivity and
 * waits in show until the arrival city leaves its placeholder text. One test expects the built-in
 * defaults. The other first saves a recent search through FlightCityHelper and expects that search
 * to be shown instead.
 */
package com.meituan.android.intl.flight.business.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.city.FlightCityHelper;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.android.intl.flight.HostActivity;
import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** When the default route cannot be loaded the card falls back to the latest search, then to built-in defaults. */
@RunWith(RobolectricTestRunner.class)
public class FlightCardFallbackTest {
    /**
     * Holds the FLIGHT_API value found before each test, or null when it was unset, so restore can
     * put things back as they were.
     */
    private String api;

    @Before
    public void serverDown() {
        api = System.getProperty("FLIGHT_API");
        // Port 1 on the loopback address serves nothing, so the card's request cannot succeed.
        System.setProperty("FLIGHT_API", "http://127.0.0.1:1");
    }

    @After
    public void restore() {
        // An unset property is cleared rather than set, since System.setProperty rejects a null
        // value.
        if (api != null) {
            System.setProperty("FLIGHT_API", api);
        } else {
            System.clearProperty("FLIGHT_API");
        }
    }

    @Test
    public void builtInDefaultsWithTomorrow() throws Exception {
        View card = show();
        assertEquals("上海", text(card, R.id.from_city_2));
        // Tomorrow is DateUtils' today plus 86,400,000 ms (one day), formatted as M月d日, the way
        // the card shows its departure.
        long tomorrow = DateUtils.getToday().getTimeInMillis() + 86400000L;
        assertEquals(DateUtils.getDateFormat("M月d日").format(tomorrow), text(card, R.id.date_depart_2));
    }

    @Test
    public void latestSearchOfTheModeFirst() throws Exception {
        long depart = DateUtils.getToday().getTimeInMillis() + 5 * 86400000L;
        // This is a round trip that departs in five days and returns four days after that, so the
        // card must show the return field with the later date.
        FlightHistorySearchBean last = new FlightHistorySearchBean(new CityWrapper("上海", "SHA", false),
                new CityWrapper("东京", "TYO", true), depart, depart + 4 * 86400000L);
        FlightCityHelper.getInstance(RuntimeEnvironment.getApplication()).saveRecentSearch(new Gson().toJson(last), true);
        View card = show();
        assertEquals("东京", text(card, R.id.to_city_2));
        assertEquals(DateUtils.getDateFormat("M月d日").format(depart + 4 * 86400000L), text(card, R.id.date_back_2));
    }

    /**
     * Polls up to 250 times, idling and sleeping 20 ms each round (about five seconds), while the
     * arrival city still shows the trip_iflight_arrive_city string.
     */
    private static View show() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("card", new Bundle())).setup().get();
        View card = host.card.getView();
        for (int i = 0; i < 250 && text(card, R.id.to_city_2).equals(host.getString(R.string.trip_iflight_arrive_city)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(text(card, R.id.to_city_2).length() > 0);
        return card;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
