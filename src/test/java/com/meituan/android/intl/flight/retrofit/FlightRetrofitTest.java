package com.meituan.android.intl.flight.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.intl.flight.nethawk.bean.NHResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesResponse;
import com.meituan.android.intl.flight.nethawk.request.GetNearAirline;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import flightapi.FlightApiServer;

/** The module's API client against the stand-in server on loopback (FLIGHT_API). */
@RunWith(RobolectricTestRunner.class)
public class FlightRetrofitTest {
    private static FlightApiServer server;
    private static final String DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 5 * 86400000L);

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static FlightRetrofit api() {
        return FlightRetrofit.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Map<String, String> search(String from, String to, String round) {
        Map<String, String> q = new HashMap<>();
        q.put("departCode", from);
        q.put("arriveCode", to);
        q.put("forwardDate", DATE);
        q.put("round", round);
        q.put("ext", null);
        return q;
    }

    @Test
    public void searchOffersPassengersAndPriceCheck() {
        FLightINTLListResult first = api().getINTLListResult(search("SHA", "BKK", "1")).toBlocking().first();
        assertTrue(first.isCodeValid());
        assertFalse(first.isComplete());
        assertFalse(first.getIntervals().isEmpty());
        FLightINTLListResult done = api().getINTLListResult(search("SHA", "BKK", "2")).toBlocking().first();
        assertTrue(done.isComplete());
        assertEquals(3, done.getFlights().size());
        assertEquals("MU541", done.getFlights().get(0).getForward().getFn());
        assertEquals(DATE, done.getFlights().get(0).getForward().getDepartDate());

        FLightINTLListResult none = api().getINTLListResult(search("SHA", "HKG", "1")).toBlocking().first();
        assertTrue(none.isCodeValid());
        assertTrue(none.getFlights().isEmpty());

        Map<String, String> q = search("SHA", "BKK", "2");
        q.put("priceId", done.getFlights().get(0).getPriceId());
        INTLOtaListBean offers = api().getINTLOtaSingleList(q).toBlocking().first();
        assertTrue(offers.isCodeSuccess());
        assertEquals(3, offers.getOtaList().size());
        INTLOtaInfoItemBean offer = offers.getOtaList().get(1);

        List<PlanePassengerData> passengers = api().getINTLPassengerList(new HashMap<String, String>()).toBlocking().first();
        assertEquals("张伟", passengers.get(0).getName());

        INTLPriceCheckResult check = api().getFirstCheckPriceResult("{\"priceId\":\"" + offer.getPriceId() + "\"}").toBlocking().first();
        assertEquals("10000", check.getApiCode());
        assertTrue(check.getPriceDetail().isSingle());
        assertEquals("MU541", check.getPriceDetail().getForwardFlights().getFn());
        assertEquals(Integer.parseInt(offer.getPrice()), check.getPriceDetail().getForwardOta().get(0).getPrice());
    }

    @Test
    public void unknownPriceIdIsAFailureCodeNotAnError() {
        INTLPriceCheckResult check = api().getRealFirstCheckPriceResult("{\"priceId\":\"XX1@" + DATE + "\"}").toBlocking().first();
        assertEquals(FlightApiServer.PRICE_GONE, check.getApiCode());
        assertFalse(check.getMsg().isEmpty());
    }

    @Test
    public void nethawkRequestReadsTheWholeEnvelope() {
        Map<String, String> q = new HashMap<>();
        q.put("depCity", "SHA");
        q.put("arrCity", "HKG");
        q.put("depDate", DATE);
        GetNearAirline.Service service = api().iflightRetrofit.create(GetNearAirline.Service.class);
        NHResult<NearRoutesResponse> result = service.execute(new HashMap<String, String>(), q).toBlocking().first();
        assertEquals("10000", result.apiCode);
        assertEquals(2, result.data.nearRouteViews.size());
    }
}
