/*
 * Sends a list search (SHA to BKK, five days ahead, round set to "2") through FlightRetrofit to
 * the local API server that is started once for the class. It checks that the reply's code is
 * valid and that the first flight's forward leg departs on the requested date.
 */
package com.meituan.android.intl.flight.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.meituan.android.intl.flight.model.international.FLightINTLListResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import flightapi.FlightApiServer;

/** The module's API client against the stand-in server on loopback (FLIGHT_API). */
@RunWith(RobolectricTestRunner.class)
public class FlightRetrofitTest {
    private static FlightApiServer server;
    /**
     * Departure day five days after now in yyyy-MM-dd form; the reply must echo it back as the
     * forward departure date.
     */
    private static final String DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void searchSendsTheQueryAndReadsTheFlights() {
        Map<String, String> q = new HashMap<>();
        q.put("departCode", "SHA");
        q.put("arriveCode", "BKK");
        q.put("forwardDate", DATE);
        q.put("round", "2");
        // toBlocking().first() waits on the test thread for the server's reply to this query.
        FLightINTLListResult result = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication()).getINTLListResult(q).toBlocking().first();
        assertTrue(result.isCodeValid());
        assertEquals(DATE, result.getFlights().get(0).getForward().getDepartDate());
    }
}
