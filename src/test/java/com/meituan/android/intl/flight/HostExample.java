/*
 * Runs the homepage card end to end. It starts FlightApiServer in its flight-API role, opens
 * HostActivity with an empty card bundle, and polls the main looper until the route and the bottom
 * entrances have arrived. It then prints the route, the dates, the entrance labels and the
 * recorded heights. Nothing is asserted, so the output is only for reading.
 */
package com.meituan.android.intl.flight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flightapi.FlightApiServer;

/**
 * Starts the module as its host would: the stand-in server, then the homepage card through
 * FlightINTLCardModuleInterface in a host screen; prints what the card shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void showCard() throws Exception {
        FlightApiServer server = FlightApiServer.startAsFlightApi();
        try {
            HostActivity host = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("card", new Bundle())).setup().get();
            View card = host.card.getView();
            // Up to 250 rounds of idling plus a 20 ms sleep give the answers about five seconds.
            // The loop stops early once the departure city has text and the entrance labels
            // contain 我的订单, and the printing runs even if that never happens.
            for (int i = 0; i < 250; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (text(card, R.id.from_city_2).length() > 0 && texts(card, R.id.entrance_name_tv).contains("我的订单")) {
                    break;
                }
                Thread.sleep(20);
            }
            System.out.println("航线: " + text(card, R.id.from_city_2) + " → " + text(card, R.id.to_city_2));
            // The return date is printed only when its view is visible; otherwise the trip is
            // printed as one-way.
            System.out.println("出发: " + text(card, R.id.date_depart_2) + " " + text(card, R.id.tv_rainbow_flight_depart_week)
                    + (card.findViewById(R.id.date_back_2).getVisibility() == View.VISIBLE ? "  返程: " + text(card, R.id.date_back_2) : "  (单程)"));
            System.out.println("底部入口: " + texts(card, R.id.entrance_name_tv));
            System.out.println("卡片高度: " + host.heights);
        } finally {
            // Stopping in finally means a failure inside the try never leaves the server running.
            server.stop();
        }
    }

    /**
     * The cast is unchecked, so this throws if the id is absent or its view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of every view with id under root, in order. */
    static String texts(View root, int id) {
        // The search is depth-first in view order and puts a space after each match, so contains()
        // checks run against one joined string, and the result is empty when nothing matches.
        StringBuilder sb = new StringBuilder();
        if (root.getId() == id && root instanceof TextView) {
            sb.append(((TextView) root).getText()).append(' ');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return sb.toString();
    }
}
