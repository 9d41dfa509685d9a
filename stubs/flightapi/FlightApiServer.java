// Stand-in for the flight API server: a loopback HTTP server (JDK httpserver) answering every
// endpoint the module calls with JSON computed from the request and flight-data.json beside this
// file. Envelope {"apiCode":"10000","msg":"","data":...}. List endpoints poll: round 1 is
// incomplete (half the flights, "intervals"), a later round is complete.
package flightapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class FlightApiServer {
    public static final String OK = "10000";
    /** The price check's and order's code for a priceId the server does not know (offer gone). */
    public static final String PRICE_GONE = "-10002";
    /** The rules' code for an offer the server does not know (the offers page shows it gone). */
    public static final String OFFER_GONE = "90002";
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final JsonObject data;
    private final HttpServer server;
    private final JsonArray passengers;
    private final LinkedList<JsonObject> history = new LinkedList<>();
    private int nextSid = 900;
    private int nextOrder = 1;
    private final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();

    private FlightApiServer(int port) throws IOException {
        try (InputStream in = FlightApiServer.class.getResourceAsStream("flight-data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        passengers = data.getAsJsonArray("passengers").deepCopy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "flight-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts on a free loopback port. */
    public static FlightApiServer start() throws IOException {
        return new FlightApiServer(0);
    }

    /** Starts on a free loopback port and points the host's network (FLIGHT_API) at it. */
    public static FlightApiServer startAsFlightApi() throws IOException {
        FlightApiServer s = start();
        System.setProperty("FLIGHT_API", s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** From now on path answers millis later (a slow endpoint, e.g. the live price validation after the quick one). */
    public void delay(String path, long millis) {
        delays.put(path, millis);
    }

    public static void main(String[] args) throws IOException {
        FlightApiServer s = new FlightApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8731);
        System.out.println("FLIGHT_API=" + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parse(new String(body, StandardCharsets.UTF_8)));
            }
            JsonObject answer;
            synchronized (this) {
                answer = route(ex.getRequestURI().getPath(), q, body);
            }
            out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            if (answer == null) {
                status = 404;
            }
        } catch (RuntimeException e) {
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        Long delay = delays.get(ex.getRequestURI().getPath());
        if (delay != null) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, Map<String, String> q, byte[] body) {
        String from = q.get("departCode");
        String to = q.get("arriveCode");
        String go = q.get("forwardDate");
        String back = q.get("backwardDate");
        int round = q.containsKey("round") ? Integer.parseInt(q.get("round")) : 1;
        switch (path) {
            case "/native/v1/price/list/ow":
                remember(from, to, go, null);
                return ok(list(from, to, go, null, round, false));
            case "/native/v1/price/list/back":
                // coming back to a list: the whole answer of its one-way (tripType 1) or round-trip search at once
                return ok(list(from, to, go, "2".equals(q.get("tripType")) ? back : null, 2, false));
            case "/native/v1/price/list/rt":
                remember(from, to, go, back);
                return ok(list(from, to, go, back, round, false));
            case "/native/v1/price/list/optional/go":
                remember(from, to, go, back);
                return ok(list(from, to, go, null, round, true));
            case "/native/v1/price/list/optional/bk":
                return ok(backList(from, to, go, back, q.get("goFlights"), round));
            case "/native/v1/price/recommend":
                return ok(recommend(from, to, go));
            case "/native/user/searchHistory":
                JsonObject h = new JsonObject();
                h.add("userSearchHistory", new Gson().toJsonTree(history));
                return ok(h);
            case "/native/v2/ota/ow":
            case "/native/v2/ota/rt":
                return ok(otaList(q.get("priceId"), round));
            case "/native/v2/ota/detail":
                JsonObject detail = otaDetail(q.get("priceId"), q.get("siteNo"));
                return detail == null ? fail(OFFER_GONE, "该报价已失效，请重新选择") : ok(detail);
            case "/native/v2/ticket/validateInfo":
            case "/native/v2/ticket/validation":
                return priceCheck(new JsonParser().parse(q.get("asynVerifyReq")).getAsJsonObject());
            case "/native/v2/order/create":
                return order(q.get("content"));
            case "/native/v1/passenger/list":
                return ok(passengers);
            case "/native/v1/price/defaultFtd":
                return ok(defaultRoute());
            case "/native/v1/price/homePageIcon":
                JsonObject icons = new JsonObject();
                icons.add("icon", data.get("icons"));
                return ok(icons);
            case "/native/v1/passport/scan":
                return body.length == 0 ? fail("-1", "没有图片") : scan(body);
            case "/native/v1/price/list/nearline":
                return ok(nearRoutes(q.get("depCity"), q.get("arrCity"), q.get("depDate")));
            case "/native/v1/lowprice/subscribe/add":
                return subscribe(q.get("departCityCode"), q.get("arriveCityCode"), q.get("searchDate"), q.get("expectPrice"));
            case "/native/v1/user/pinyin/convert":
                return ok(pinyin(q));
            case "/native/v1/price/calendar":
                return ok(calendar(from, to));
            default:
                if (path.startsWith("/native/v1/passenger/")) {
                    return editPassenger(path.substring("/native/v1/passenger/".length()), q.get("content"));
                }
                if (path.startsWith("/getexpressprice/")) {
                    // one agent's delivery fee, to a region (the address's district code)
                    if (q.get("siteno") == null || q.get("regioncode") == null || q.get("regioncode").matches("0?")) {
                        return fail("-1", "请选择配送地址");
                    }
                    JsonObject e = new JsonObject();
                    e.addProperty("price", data.get("expressFee").getAsInt());
                    return ok(e);
                }
                return null;
        }
    }

    // ---- lists ----

    private List<JsonObject> flights(String from, String to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement f : data.getAsJsonArray("flights")) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("from").getAsString().equals(from) && o.get("to").getAsString().equals(to)) {
                list.add(o);
            }
        }
        return list;
    }

    /** A flight's fare on a date: the base fare plus 40 for each step of a five-day cycle. */
    private static int price(JsonObject f, String date) {
        return f.get("price").getAsInt() + day(date).get(Calendar.DAY_OF_YEAR) % 5 * 40;
    }

    private static String fn(JsonObject f) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement leg : f.getAsJsonArray("legs")) {
            sb.append(sb.length() > 0 ? "/" : "").append(leg.getAsJsonArray().get(0).getAsString());
        }
        return sb.toString();
    }

    private JsonObject list(String from, String to, String go, String back, int round, boolean goOnly) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : flights(from, to)) {
            if (back == null) {
                items.add(item(f, go, null, null, goOnly ? cheapestBack(to, from, f, go) : 0));
            } else {
                for (JsonObject b : flights(to, from)) {
                    items.add(item(f, go, b, back, 0));
                }
            }
        }
        return listResult(items, from + to + go + back, round);
    }

    private JsonObject backList(String from, String to, String go, String back, String goFlights, int round) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject f : flights(from, to)) {
            if (goFlights == null || goFlights.equals(fn(f) + "@" + go)) {
                for (JsonObject b : flights(to, from)) {
                    // the return pick shows each return leg as the row's flight, at the round trip's fare
                    JsonObject it = item(f, go, b, back, 0);
                    it.add("forward", it.remove("backward"));
                    items.add(it);
                }
            }
        }
        return listResult(items, from + to + go + back + goFlights, round);
    }

    /** For the outbound pick of a round trip: the lowest return fare, added to the shown price. */
    private int cheapestBack(String from, String to, JsonObject go, String date) {
        int min = 0;
        for (JsonObject b : flights(from, to)) {
            int p = price(b, date);
            min = min == 0 ? p : Math.min(min, p);
        }
        return min;
    }

    private JsonObject listResult(List<JsonObject> items, String key, int round) {
        boolean complete = round > 1 || items.isEmpty();
        JsonObject r = new JsonObject();
        r.addProperty("queryId", "q" + Integer.toHexString(key.hashCode()));
        r.addProperty("isComplete", complete ? 1 : 0);
        r.addProperty("round", round);
        r.add("intervals", array(1, 1));
        r.addProperty("ext", "r" + round);
        JsonArray flights = new JsonArray();
        JsonArray carriers = new JsonArray();
        JsonArray departAirports = new JsonArray();
        JsonArray arriveAirports = new JsonArray();
        JsonArray transfers = new JsonArray();
        JsonArray planeSizes = new JsonArray();
        int n = complete ? items.size() : (items.size() + 1) / 2;
        for (JsonObject it : items.subList(0, n)) {
            flights.add(it);
            JsonObject fw = it.getAsJsonObject("forward");
            addOnce(carriers, fw.get("coname"));
            addOnce(departAirports, fw.get("departAirportName"));
            addOnce(arriveAirports, fw.get("arriveAirportName"));
            for (JsonElement c : fw.getAsJsonArray("transferCities")) {
                addOnce(transfers, c);
            }
            for (String dir : new String[]{"forward", "backward"}) {
                for (JsonElement seg : it.has(dir) ? it.getAsJsonObject(dir).getAsJsonArray("segments") : new JsonArray()) {
                    addOnce(planeSizes, seg.getAsJsonObject().get("planeSize"));
                }
            }
        }
        r.add("flights", flights);
        r.add("carriers", carriers);
        r.add("departAirports", departAirports);
        r.add("arriveAirports", arriveAirports);
        r.add("forwardTransferCities", transfers);
        r.add("backwardTransferCities", new JsonArray());
        r.add("planeSizes", planeSizes);
        // the toolbar's low-price alert entry: no icon URL (the app's own icon) and no page URL (subscribe in place)
        JsonObject alert = new JsonObject();
        alert.addProperty("text", "");
        alert.addProperty("url", "");
        r.add("lowPriceSubView", alert);
        return r;
    }

    /** One list entry (GoBackFlightInfo): the outbound leg, the return leg when given, fares. */
    private JsonObject item(JsonObject f, String go, JsonObject b, String back, int extra) {
        int price = price(f, go) + (b == null ? extra : price(b, back));
        int tax = f.get("tax").getAsInt() + (b == null ? 0 : b.get("tax").getAsInt());
        JsonObject it = new JsonObject();
        it.add("forward", leg(f, go, price));
        if (b != null) {
            it.add("backward", leg(b, back, price));
        }
        it.addProperty("price", String.valueOf(price));
        it.addProperty("tax", String.valueOf(tax));
        it.addProperty("priceNoTaxNoIssurance", String.valueOf(price));
        it.addProperty("totalPrice", String.valueOf(price + tax));
        it.addProperty("ticket", offers().get(0).getAsJsonObject().get("seats").getAsString());
        it.addProperty("priceId", fn(f) + "@" + go + (b == null ? "" : "|" + fn(b) + "@" + back));
        it.addProperty("goFlights", fn(f) + "@" + go);
        it.addProperty("combineType", 0);
        return it;
    }

    /** One direction of a trip (FlightINTLOtaFlightInfo) with its segments. */
    private JsonObject leg(JsonObject f, String date, int price) {
        JsonArray legs = f.getAsJsonArray("legs");
        JsonArray first = legs.get(0).getAsJsonArray();
        JsonArray last = legs.get(legs.size() - 1).getAsJsonArray();
        String arriveDate = plusDays(date, dayShift(legs));
        JsonObject l = new JsonObject();
        l.addProperty("fn", fn(f));
        l.addProperty("cocode", first.get(0).getAsString().substring(0, 2));
        l.addProperty("coname", carrier(first));
        l.addProperty("companyShortName", carrier(first));
        l.addProperty("depart", city(f.get("from").getAsString()));
        l.addProperty("arrive", city(f.get("to").getAsString()));
        l.addProperty("departcitycode", f.get("from").getAsString());
        l.addProperty("arrivecitycode", f.get("to").getAsString());
        l.addProperty("departairportcode", first.get(1).getAsString());
        l.addProperty("arriveairportcode", last.get(2).getAsString());
        l.addProperty("departAirportName", airport(first.get(1).getAsString()));
        l.addProperty("arriveAirportName", airport(last.get(2).getAsString()));
        l.addProperty("departairport2", airport(first.get(1).getAsString()));
        l.addProperty("arriveairport2", airport(last.get(2).getAsString()));
        l.addProperty("departtime", first.get(3).getAsString());
        l.addProperty("arrivetime", last.get(4).getAsString());
        l.addProperty("departDate", date);
        l.addProperty("arriveDate", arriveDate);
        l.addProperty("departDayOfWeek", WEEK[day(date).get(Calendar.DAY_OF_WEEK) - 1]);
        l.addProperty("arriveDayOfWeek", WEEK[day(arriveDate).get(Calendar.DAY_OF_WEEK) - 1]);
        l.addProperty("diffDay", dayShift(legs));
        l.addProperty("date", day(date).getTimeInMillis());
        l.addProperty("flytime", f.get("fly").getAsString());
        l.addProperty("planeTypeInfo", first.get(6).getAsString());
        l.addProperty("seatspace", "经济舱");
        l.addProperty("seatspacecode", "Y");
        l.addProperty("price", price);
        l.addProperty("realSiteNo", offers().get(0).getAsJsonObject().get("siteNo").getAsString());
        l.addProperty("isTransfer", legs.size() > 1 ? 1 : 0);
        l.addProperty("isStop", 0);
        JsonArray transferCities = new JsonArray();
        JsonArray segments = new JsonArray();
        int shift = 0;
        for (int i = 0; i < legs.size(); i++) {
            JsonArray g = legs.get(i).getAsJsonArray();
            JsonObject s = new JsonObject();
            s.addProperty("fn", g.get(0).getAsString());
            s.addProperty("carrierName", carrier(g));
            s.addProperty("carrierShortName", carrier(g));
            s.addProperty("departAirportCode", g.get(1).getAsString());
            s.addProperty("departAirportName", airport(g.get(1).getAsString()));
            s.addProperty("departCityName", city(airportCity(g.get(1).getAsString())));
            s.addProperty("departTime", g.get(3).getAsString());
            s.addProperty("departDate", plusDays(date, shift));
            shift += g.get(5).getAsInt();
            s.addProperty("arriveAirportCode", g.get(2).getAsString());
            s.addProperty("arriveAirportName", airport(g.get(2).getAsString()));
            s.addProperty("arriveCityName", city(airportCity(g.get(2).getAsString())));
            s.addProperty("arriveTime", g.get(4).getAsString());
            s.addProperty("arriveDate", plusDays(date, shift));
            s.addProperty("planeType", g.get(6).getAsString());
            s.addProperty("planeSize", g.get(7).getAsInt());
            // the stop after this segment: its arrival city
            if (i < legs.size() - 1) {
                String c = city(airportCity(g.get(2).getAsString()));
                transferCities.add(c);
                s.addProperty("transferCity", c);
            }
            segments.add(s);
        }
        l.add("transferCities", transferCities);
        l.add("segments", segments);
        return l;
    }

    private JsonObject recommend(String from, String to, String go) {
        List<JsonObject> list = flights(from, to);
        if (list.isEmpty() || go == null) {
            return null;
        }
        String bestDate = null;
        int best = Integer.MAX_VALUE;
        for (int d = -3; d <= 3; d++) {
            for (JsonObject f : list) {
                String date = plusDays(go, d);
                if (d != 0 && price(f, date) < best) {
                    best = price(f, date);
                    bestDate = date;
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("departCode", from);
        r.addProperty("arriveCode", to);
        r.addProperty("departCn", city(from));
        r.addProperty("arriveCn", city(to));
        r.addProperty("forwardDate", bestDate);
        r.addProperty("fromWeek", WEEK[day(bestDate).get(Calendar.DAY_OF_WEEK) - 1]);
        r.addProperty("price", best);
        r.addProperty("tripType", 1);
        return r;
    }

    private void remember(String from, String to, String go, String back) {
        if (from == null || to == null || go == null) {
            return;
        }
        JsonObject h = new JsonObject();
        h.addProperty("dptCityCode", from);
        h.addProperty("dptCityName", city(from));
        h.addProperty("arrCityCode", to);
        h.addProperty("arrCityName", city(to));
        h.addProperty("dptDate", go);
        h.addProperty("dptDayOfWeek", WEEK[day(go).get(Calendar.DAY_OF_WEEK) - 1]);
        if (back != null) {
            h.addProperty("retDate", back);
            h.addProperty("retDayOfWeek", WEEK[day(back).get(Calendar.DAY_OF_WEEK) - 1]);
        }
        int lowest = 0;
        for (JsonObject f : flights(from, to)) {
            int p = price(f, go) + f.get("tax").getAsInt();
            lowest = lowest == 0 ? p : Math.min(lowest, p);
        }
        h.addProperty("priceWithTax", lowest == 0 ? "" : "¥" + lowest + "起");
        h.addProperty("tripType", back == null ? 1 : 2);
        history.removeIf(o -> o.toString().equals(h.toString()));
        history.addFirst(h);
        while (history.size() > 5) {
            history.removeLast();
        }
    }

    // ---- offers, rules, price check, order ----

    private JsonArray offers() {
        return data.getAsJsonArray("offers");
    }

    /** The list entry a priceId names ("fn@date" or "fn@date|fn@date", optionally "#siteNo"), or null. */
    private JsonObject find(String priceId) {
        if (priceId == null) {
            return null;
        }
        String[] trip = priceId.split("#")[0].split("\\|");
        JsonObject[] found = new JsonObject[trip.length];
        String[] dates = new String[trip.length];
        for (int i = 0; i < trip.length; i++) {
            String[] p = trip[i].split("@");
            for (JsonElement f : data.getAsJsonArray("flights")) {
                if (p.length == 2 && fn(f.getAsJsonObject()).equals(p[0])) {
                    found[i] = f.getAsJsonObject();
                    dates[i] = p[1];
                }
            }
            if (found[i] == null || day(dates[i]) == null) {
                return null;
            }
        }
        return item(found[0], dates[0], trip.length > 1 ? found[1] : null, trip.length > 1 ? dates[1] : null, 0);
    }

    private JsonObject offer(JsonObject item, JsonObject site) {
        int price = Integer.parseInt(item.get("price").getAsString()) + site.get("add").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("siteNo", site.get("siteNo").getAsString());
        o.addProperty("showSiteNo", site.get("siteNo").getAsString());
        o.addProperty("realSiteNo", site.get("siteNo").getAsString());
        o.addProperty("siteName", site.get("name").getAsString());
        o.addProperty("caption", site.get("caption").getAsString());
        o.addProperty("priceId", item.get("priceId").getAsString() + "#" + site.get("siteNo").getAsString());
        o.addProperty("price", String.valueOf(price));
        o.addProperty("priceNoTaxNoInsurance", String.valueOf(price));
        o.addProperty("tax", item.get("tax").getAsString());
        o.addProperty("ticket", site.get("seats").getAsString());
        o.addProperty("seatSpace", site.get("seatClass").getAsString());
        o.addProperty("combineType", "0");
        JsonObject button = new JsonObject();
        button.addProperty("content", "预订");
        o.add("button", button);
        return o;
    }

    private JsonObject otaList(String priceId, int round) {
        JsonObject item = find(priceId);
        JsonObject r = new JsonObject();
        r.addProperty("queryId", "o" + Integer.toHexString(String.valueOf(priceId).hashCode()));
        r.addProperty("isComplete", item == null || round > 1 ? 1 : 0);
        r.add("intervals", array(1));
        JsonArray list = new JsonArray();
        if (item != null) {
            r.add("flight", item);
            int n = round > 1 ? offers().size() : 1;
            for (int i = 0; i < n; i++) {
                list.add(offer(item, offers().get(i).getAsJsonObject()));
            }
        }
        r.add("otaList", list);
        return r;
    }

    private JsonObject site(String siteNo) {
        for (JsonElement s : offers()) {
            if (s.getAsJsonObject().get("siteNo").getAsString().equals(siteNo)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject otaDetail(String priceId, String siteNo) {
        JsonObject item = find(priceId);
        JsonObject site = site(siteNo != null ? siteNo : priceId == null || !priceId.contains("#") ? "" : priceId.split("#")[1]);
        if (item == null || site == null) {
            return null;
        }
        JsonObject r = new JsonObject();
        r.addProperty("combineType", "0");
        String[] dirs = item.has("backward") ? new String[]{"forward", "backward"} : new String[]{"forward"};
        for (String dir : dirs) {
            JsonObject leg = item.getAsJsonObject(dir);
            String depArr = leg.get("depart").getAsString() + "-" + leg.get("arrive").getAsString();
            JsonObject title = new JsonObject();
            title.addProperty("depArr", depArr);
            JsonArray rules = new JsonArray();
            // first the leg the rules are for (round trips answer one list per leg)
            JsonObject legRule = new JsonObject();
            legRule.addProperty("title", "航段");
            JsonArray legLines = new JsonArray();
            legLines.add(depArr + " " + leg.get("fn").getAsString() + " " + leg.get("departDate").getAsString());
            legRule.add("singleDescList", legLines);
            rules.add(legRule);
            for (JsonElement rule : data.getAsJsonArray("rules")) {
                JsonObject ru = new JsonObject();
                ru.addProperty("title", rule.getAsJsonObject().get("title").getAsString());
                ru.add("singleDescList", rule.getAsJsonObject().get("lines"));
                rules.add(ru);
            }
            JsonObject s = new JsonObject();
            s.addProperty("ota", site.get("name").getAsString());
            s.addProperty("companyDetail", site.get("caption").getAsString());
            JsonObject routeInfo = new JsonObject();
            routeInfo.addProperty("segmentTag", dir.equals("forward") ? "去程" : "返程");
            routeInfo.addProperty("depArr", depArr);
            JsonObject detail = new JsonObject();
            detail.add("ruleInfoList", rules);
            detail.add("site", s);
            detail.add("routeInfo", routeInfo);
            JsonArray details = new JsonArray();
            details.add(detail);
            String prefix = dir.equals("forward") ? "go" : "back";
            r.add(prefix + "Title", title);
            r.add(prefix + "OtaDetails", details);
        }
        return r;
    }

    private JsonObject priceCheck(JsonObject req) {
        String priceId = req.has("priceId") ? req.get("priceId").getAsString() : null;
        JsonObject item = find(priceId);
        String siteNo = priceId != null && priceId.contains("#") ? priceId.split("#")[1] : req.has("siteNo") ? req.get("siteNo").getAsString() : null;
        JsonObject site = siteNo == null ? offers().get(0).getAsJsonObject() : site(siteNo);
        if (item == null || site == null) {
            return fail(PRICE_GONE, "该价格已失效，请重新搜索");
        }
        JsonObject offer = offer(item, site);
        JsonObject priceInfo = new JsonObject();
        priceInfo.addProperty("title", "成人");
        priceInfo.addProperty("price", offer.get("price").getAsString());
        // with the data's insurance bought, the fare drops by its discount (the fare without insurance stays the price)
        JsonObject insurance = data.has("insurance") ? data.getAsJsonObject("insurance") : null;
        int discount = insurance == null ? 0 : insurance.get("discount").getAsInt();
        priceInfo.addProperty("priceNoTaxNoInsurance", String.valueOf(Integer.parseInt(offer.get("price").getAsString()) - discount));
        priceInfo.addProperty("tax", offer.get("tax").getAsString());
        // a child's fare: the agent's percent of the adult fare, the same tax and insurance discount
        int childPrice = Integer.parseInt(offer.get("price").getAsString()) * site.get("childPercent").getAsInt() / 100;
        priceInfo.addProperty("childPrice", String.valueOf(childPrice));
        priceInfo.addProperty("childPriceNoTaxNoInsurance", String.valueOf(childPrice - discount));
        priceInfo.addProperty("childTax", offer.get("tax").getAsString());
        JsonArray otaList = new JsonArray();
        otaList.add(priceInfo);
        JsonObject detail = new JsonObject();
        detail.add("forwardFlights", item.get("forward"));
        detail.add("forwardOtaList", otaList);
        if (item.has("backward")) {
            detail.add("backwardFlights", item.get("backward"));
            detail.add("backwardOtaList", otaList);
        }
        detail.addProperty("tripType", item.has("backward") ? 2 : 1);
        JsonObject r = new JsonObject();
        r.add("priceDetail", detail);
        r.add("priceChangeStatus", new JsonObject());
        r.addProperty("purchaseId", "pur-" + offer.get("priceId").getAsString());
        r.addProperty("adultPrice", Integer.parseInt(offer.get("price").getAsString()));
        r.addProperty("maxSeats", site.get("seats").getAsInt());
        r.add("showPassportScanBtn", data.get("showPassportScanBtn"));
        r.add("reqPhone", data.get("reqPhone"));
        JsonArray insurances = new JsonArray();
        if (insurance != null) {
            insurances.add(insurance);
        }
        r.add("insurances", insurances);
        r.add("lastestPassengers", passengers);
        r.add("lastestContacts", data.has("contacts") ? data.get("contacts") : new JsonArray());
        // the data's reimbursement: voucher kind (3: itinerary sent by post), its tip, the user's invoice title (mode "A")
        if (data.has("reimbursement")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("reimbursement").entrySet()) {
                r.add(e.getKey(), e.getValue());
            }
        }
        r.add("valueAddedInfo", baggage(item));
        if (data.has("hotelCoupon")) {
            r.add("hotelCouponInfo", data.get("hotelCoupon"));
        }
        return ok(r);
    }

    /** The data's extra baggage for sale: one segment per leg of the checked item (key: its flight number), the data's products in each. */
    private JsonArray baggage(JsonObject item) {
        JsonArray infos = new JsonArray();
        if (!data.has("baggage")) {
            return infos;
        }
        JsonObject info = data.getAsJsonObject("baggage").deepCopy();
        JsonArray products = info.remove("products").getAsJsonArray();
        JsonArray segments = new JsonArray();
        String[] dirs = {"forward", "backward"};
        for (int i = 0; i < dirs.length; i++) {
            if (item.has(dirs[i])) {
                JsonObject leg = item.getAsJsonObject(dirs[i]);
                JsonObject seg = new JsonObject();
                seg.addProperty("segmentKey", leg.get("fn").getAsString());
                seg.addProperty("segmentTitle", (i == 0 ? "去程 " : "返程 ") + leg.get("depart").getAsString() + "-" + leg.get("arrive").getAsString());
                seg.addProperty("segmentType", i + 1);
                seg.addProperty("depAirport", leg.get("departairportcode").getAsString());
                seg.addProperty("arrAirport", leg.get("arriveairportcode").getAsString());
                seg.add("productDetail", products.deepCopy());
                segments.add(seg);
            }
        }
        info.add("valueAddedSegments", segments);
        infos.add(info);
        return infos;
    }

    /** A passport scan answers the data's passenger, unless the upload holds no readable JPEG or one too small for a passport page. */
    private JsonObject scan(byte[] body) {
        int start = 0;
        while (start + 2 < body.length && !(body[start] == (byte) 0xFF && body[start + 1] == (byte) 0xD8 && body[start + 2] == (byte) 0xFF)) {
            start++;
        }
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(body, start, body.length - start));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return fail("-1", "图片无法识别");
        }
        if (image.getWidth() < 100 || image.getHeight() < 100) {
            return fail("-1", "图片太小，未识别到护照信息页");
        }
        return ok(data.get("scan"));
    }

    private JsonObject order(String content) {
        JsonElement c = content == null ? null : new JsonParser().parse(content);
        // the order names its price by the price check's purchaseId ("pur-" + priceId)
        String purchaseId = c != null && c.isJsonObject() ? firstString(c.getAsJsonObject(), "purchaseId") : null;
        String priceId = purchaseId != null && purchaseId.startsWith("pur-") ? purchaseId.substring(4) : null;
        if (find(priceId) == null) {
            return fail(PRICE_GONE, "该价格已失效，请重新搜索");
        }
        String id = String.valueOf(7000000 + nextOrder++);
        JsonObject pp = new JsonObject();
        pp.addProperty("orderId", id);
        pp.addProperty("tradeNumber", "T" + id);
        pp.addProperty("payToken", "pay-" + id);
        JsonObject pay = new JsonObject();
        pay.add("payParameter", pp);
        JsonObject r = new JsonObject();
        r.addProperty("flightOrderId", id);
        r.addProperty("orderStatus", 1);
        r.add("priceChange", new JsonObject());
        r.add("pay", pay);
        return ok(r);
    }

    private static String firstString(JsonObject o, String key) {
        if (o.has(key) && o.get(key).isJsonPrimitive()) {
            return o.get(key).getAsString();
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonObject()) {
                String v = firstString(e.getValue().getAsJsonObject(), key);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // ---- passengers, homepage, nethawk, calendar ----

    /** operation: add (new sid), update (same sid) or delete; answers the passenger. */
    private JsonObject editPassenger(String operation, String content) {
        JsonObject p = content == null ? new JsonObject() : new JsonParser().parse(content).getAsJsonObject();
        String sid = p.has("sid") && !p.get("sid").isJsonNull() ? p.get("sid").getAsString() : null;
        int at = -1;
        for (int i = 0; i < passengers.size(); i++) {
            if (passengers.get(i).getAsJsonObject().get("sid").getAsString().equals(sid)) {
                at = i;
            }
        }
        if (operation.equals("add")) {
            p.addProperty("sid", String.valueOf(nextSid));
            p.addProperty("passengerId", "P" + nextSid++);
            passengers.add(p);
        } else if (at < 0) {
            return fail("-1", "乘机人不存在");
        } else if (operation.equals("delete")) {
            passengers.remove(at);
        } else {
            passengers.set(at, p);
        }
        return ok(p);
    }

    private JsonObject defaultRoute() {
        JsonObject home = data.getAsJsonObject("homeRoute");
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.add(Calendar.DAY_OF_MONTH, home.get("inDays").getAsInt());
        String date = format(c.getTime());
        JsonObject r = new JsonObject();
        r.addProperty("departCode", home.get("from").getAsString());
        r.addProperty("arriveCode", home.get("to").getAsString());
        r.addProperty("departCn", city(home.get("from").getAsString()));
        r.addProperty("arriveCn", city(home.get("to").getAsString()));
        r.addProperty("departIsInternCity", 0);
        r.addProperty("arriveIsInternCity", 1);
        r.addProperty("forwardDate", date);
        r.addProperty("fromWeek", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
        r.addProperty("tripType", "1");
        return r;
    }

    /** Routes that share the departure or arrival city with the asked one, with their lowest fare. */
    private JsonObject nearRoutes(String from, String to, String date) {
        JsonArray views = new JsonArray();
        Map<String, JsonObject> best = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("flights")) {
            JsonObject f = e.getAsJsonObject();
            String a = f.get("from").getAsString();
            String b = f.get("to").getAsString();
            if ((a.equals(from) || b.equals(to)) && !(a.equals(from) && b.equals(to)) && date != null) {
                JsonObject v = best.get(a + b);
                if (v == null || v.get("price").getAsDouble() > price(f, date)) {
                    v = new JsonObject();
                    v.addProperty("fromCity", a);
                    v.addProperty("fromCityName", city(a));
                    v.addProperty("toCity", b);
                    v.addProperty("toCityName", city(b));
                    v.addProperty("goDate", date);
                    v.addProperty("price", price(f, date));
                    v.addProperty("tax", f.get("tax").getAsInt());
                    v.addProperty("totalPrice", price(f, date) + f.get("tax").getAsInt());
                    v.addProperty("tripType", 1);
                    best.put(a + b, v);
                }
            }
        }
        for (JsonObject v : best.values()) {
            views.add(v);
        }
        JsonObject r = new JsonObject();
        r.add("nearRouteViews", views);
        r.addProperty("noSearchResultBanner", views.size() == 0 ? "" : "附近航线有低价");
        return r;
    }

    private JsonObject subscribe(String from, String to, String date, String expect) {
        int lowest = 0;
        if (date != null && day(date) != null) {
            for (JsonObject f : flights(from, to)) {
                for (int d = -3; d <= 3; d++) {
                    int p = price(f, plusDays(date, d));
                    lowest = lowest == 0 ? p : Math.min(lowest, p);
                }
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("dateRange", date == null || day(date) == null ? "" : plusDays(date, -3) + "~" + plusDays(date, 3));
        r.addProperty("lowestPrice", lowest);
        // the toolbar entry stays the app's own icon (text is its icon URL); the answer's text is the envelope's msg
        r.addProperty("text", "");
        r.addProperty("url", "");
        JsonObject answer = ok(r);
        answer.addProperty("msg", lowest == 0 ? "订阅成功，有航班时通知您" : "订阅成功，降到" + (expect == null || expect.isEmpty() ? lowest : expect) + "元以下时通知您");
        return answer;
    }

    private JsonObject pinyin(Map<String, String> q) {
        JsonObject table = data.getAsJsonObject("pinyin");
        JsonArray results = new JsonArray();
        for (String name : q.values()) {
            if (name.isEmpty() || !table.has(name.substring(0, 1))) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("lastNameCN", name.substring(0, 1));
            r.addProperty("firstNameCN", name.substring(1));
            StringBuilder first = new StringBuilder();
            for (char ch : name.substring(1).toCharArray()) {
                first.append(table.has(String.valueOf(ch)) ? table.get(String.valueOf(ch)).getAsString() : "");
            }
            r.add("lastNamePinYinList", array(table.get(name.substring(0, 1)).getAsString()));
            r.add("firstNamePinYinList", array(first.toString()));
            results.add(r);
        }
        JsonObject r = new JsonObject();
        r.add("pinYinConvertResultList", results);
        return r;
    }

    /** Lowest fare per day of the route for the next 60 days: {"prices":{"yyyy-MM-dd":price}}. */
    private JsonObject calendar(String from, String to) {
        JsonObject prices = new JsonObject();
        String today = format(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).getTime());
        for (int d = 0; d < 60; d++) {
            String date = plusDays(today, d);
            int min = 0;
            for (JsonObject f : flights(from, to)) {
                min = min == 0 ? price(f, date) : Math.min(min, price(f, date));
            }
            if (min > 0) {
                prices.addProperty(date, min);
            }
        }
        JsonObject r = new JsonObject();
        r.add("prices", prices);
        return r;
    }

    // ---- helpers ----

    private String city(String code) {
        JsonElement c = data.getAsJsonObject("cities").get(code);
        return c == null ? code : c.getAsString();
    }

    private String airport(String code) {
        return data.getAsJsonObject("airports").getAsJsonArray(code).get(0).getAsString();
    }

    private String airportCity(String code) {
        return data.getAsJsonObject("airports").getAsJsonArray(code).get(1).getAsString();
    }

    private String carrier(JsonArray leg) {
        return data.getAsJsonObject("carriers").get(leg.get(0).getAsString().substring(0, 2)).getAsString();
    }

    private static int dayShift(JsonArray legs) {
        int shift = 0;
        for (JsonElement leg : legs) {
            shift += leg.getAsJsonArray().get(5).getAsInt();
        }
        return shift;
    }

    private static void addOnce(JsonArray array, JsonElement e) {
        if (e != null && !array.contains(e)) {
            array.add(e);
        }
    }

    private static JsonArray array(Object... values) {
        return new Gson().toJsonTree(values).getAsJsonArray();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = fail(OK, "");
        o.add("data", data);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("apiCode", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        f.setLenient(false);
        return f;
    }

    private static String format(Date d) {
        return dateFormat().format(d);
    }

    /** The day a "yyyy-MM-dd" text names, or null when it is no such date. */
    private static Calendar day(String date) {
        try {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
            c.setTime(dateFormat().parse(date));
            return c;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String plusDays(String date, int days) {
        Calendar c = day(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime());
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.putIfAbsent(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
