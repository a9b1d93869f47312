/*
 * Stand-in for the shop's REST server (data/remote/ShopApi.java) and for the reverse-geocoding API
 * (data/remote/MapApi.java), which cannot be reached here. It serves every call the app makes from
 * the data in seed.json beside it, keeps what the app writes in memory, and listens on 127.0.0.1.
 * Run alone: ShopServer [port] [seed file]; port 0 takes a free one.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public class ShopServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** A point nearer than this (km) to a city or store is named after it in reverse geocoding. */
    private static final double NEAR_KM = 15;

    private final HttpServer mServer;
    private final JsonObject mData;
    private final Map<String, JsonObject> mPendingSignUps = new HashMap<>();
    private final JsonArray mCustomers = new JsonArray();
    private final JsonArray mAddresses = new JsonArray();
    private final JsonArray mCards = new JsonArray();
    private final JsonArray mOrders = new JsonArray();
    private final JsonArray mTickets = new JsonArray();
    private final JsonArray mDevices = new JsonArray();
    private final JsonArray mTokens = new JsonArray();
    private final Random mRandom = new Random();
    private long mNextId = 1000;

    public ShopServer(int port, String seedFile) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        mData = JsonParser.parseString(seed.replace("${BASE}", getBaseUrl())).getAsJsonObject();
        mServer.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/shop-server/seed.json");
        server.start();
        System.out.println("Shop server listening on " + server.getBaseUrl());
    }

    public void start() {
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The base both ShopApi and MapApi resolve against, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange);
            route(exchange, method, path, query, body);
        } catch (RuntimeException e) {
            send(exchange, 400, "application/json", GSON.toJson(error(String.valueOf(e.getMessage()))));
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> q, String body) throws IOException {
        String[] parts = path.split("/");
        switch (method + " " + parts[0]) {
            case "GET settings": model(ex, single(mData.get("settings")));
                return;
            case "GET paymentsettings": model(ex, single(mData.get("paymentSettings")));
                return;
            case "GET categories": model(ex, mData.getAsJsonArray("categories"));
                return;
            case "GET Governorates": model(ex, mData.getAsJsonArray("governorates"));
                return;
            case "GET stores": model(ex, mData.getAsJsonArray("stores"));
                return;
            case "GET timeslots": model(ex, mData.getAsJsonArray("timeslots"));
                return;
            case "GET offers": model(ex, offers());
                return;
            case "GET Help": json(ex, mData.getAsJsonArray("help"));
                return;
            case "GET categoryitems": model(ex, categoryItems(Long.parseLong(parts[1]), q.get("filter")));
                return;
            case "GET items": model(ex, items(q));
                return;
            case "POST signups":
                if (parts.length > 1) confirm(ex, obj(body));
                else model(ex, single(signUp(obj(body))));
                return;
            case "GET customers": model(ex, matching(mCustomers, "id", parts[1]));
                return;
            case "GET customerAddresses": model(ex, matching(mAddresses, "customerId", q.get("customerid")));
                return;
            case "POST customerAddresses": model(ex, single(saveAddress(obj(body), false)));
                return;
            case "PUT customerAddresses": model(ex, single(saveAddress(obj(body), true)));
                return;
            case "DELETE customerAddresses": model(ex, remove(mAddresses, q.get("id")));
                return;
            case "GET customercards":
                if (parts.length == 1) model(ex, matching(mCards, "customerId", q.get("customerid")));
                else if (parts[1].equals("status")) model(ex, cardStatus(q));
                else send(ex, 200, "text/html", cardPage(q));
                return;
            case "POST customercards": registerCard(ex, q, parseForm(body));
                return;
            case "GET orders":
                if (parts.length == 1) model(ex, orders(q.get("customerid")));
                else model(ex, single(orderStatus(parts[1])));
                return;
            case "POST orders": model(ex, single(order(obj(body))));
                return;
            case "POST SupportTickets": json(ex, ticket(obj(body)));
                return;
            case "POST AddDevice":
                mDevices.add(GSON.toJsonTree(parseForm(body)));
                send(ex, 200, "text/plain", "OK");
                return;
            case "POST pushtokens":
                mTokens.add(obj(body));
                json(ex, new JsonObject());
                return;
            case "GET geocode": json(ex, geocode(q.get("latlng")));
                return;
            case "GET images": image(ex, parts[1]);
                return;
            default: send(ex, 404, "application/json", GSON.toJson(error("No route for " + method + " " + path)));
        }
    }

    // region Catalogue

    private JsonArray offers() {
        JsonArray offers = new JsonArray();
        for (JsonElement e : mData.getAsJsonArray("offers")) {
            JsonObject offer = e.getAsJsonObject().deepCopy();
            JsonElement itemId = offer.remove("itemId");
            offer.add("item", itemId.isJsonNull() ? null : item(itemId.getAsLong()));
            offers.add(offer);
        }
        return offers;
    }

    /** One block per child of the category (the category itself when it has none). */
    private JsonArray categoryItems(long id, String filter) {
        JsonObject category = findCategory(mData.getAsJsonArray("categories"), id);
        if (category == null) throw new IllegalArgumentException("No category " + id);
        JsonArray children = category.getAsJsonArray("categories");
        List<JsonObject> blockCategories = new ArrayList<>();
        if (children.size() == 0) blockCategories.add(category);
        for (JsonElement child : children) blockCategories.add(child.getAsJsonObject());

        JsonArray blocks = new JsonArray();
        for (JsonObject blockCategory : blockCategories) {
            JsonObject block = new JsonObject();
            block.add("category", blockCategory);
            block.add("items", sorted(matching(mData.getAsJsonArray("items"), "categoryId",
                    blockCategory.get("id").getAsString()), filter));
            blocks.add(block);
        }
        return blocks;
    }

    /** The orderings of R.array.filter_search_items, spaces removed. */
    private JsonArray sorted(JsonArray items, String filter) {
        if (filter == null) return items;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (!filter.equals("offers") || !item.get("oldPrice").isJsonNull()) list.add(item);
        }
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(i -> i.get("price").getAsDouble());
        Comparator<JsonObject> byName = Comparator.comparing(i -> i.get("name").getAsString());
        switch (filter) {
            case "priceasc": list.sort(byPrice);
                break;
            case "pricedesc": list.sort(byPrice.reversed());
                break;
            case "nameasc": list.sort(byName);
                break;
            case "offers":
                break;
            default: throw new IllegalArgumentException("Unknown filter " + filter);
        }
        return GSON.toJsonTree(list).getAsJsonArray();
    }

    private JsonArray items(Map<String, String> q) {
        JsonArray all = mData.getAsJsonArray("items");
        if (q.containsKey("categoryid")) return matching(all, "categoryId", q.get("categoryid"));
        JsonArray found = new JsonArray();
        if (q.containsKey("search")) {
            String keyword = q.get("search").toLowerCase(Locale.ROOT);
            for (JsonElement e : all) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                        || item.get("nameArabic").getAsString().contains(keyword)) found.add(item);
            }
        } else if (q.containsKey("ids")) {
            for (String id : q.get("ids").split(",")) {
                JsonObject item = item(Long.parseLong(id));
                if (item != null) found.add(item);
            }
        }
        return found;
    }

    private JsonObject item(long id) {
        JsonArray items = matching(mData.getAsJsonArray("items"), "id", String.valueOf(id));
        return items.size() == 0 ? null : items.get(0).getAsJsonObject();
    }

    private static JsonObject findCategory(JsonArray categories, long id) {
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("id").getAsLong() == id) return category;
            JsonObject child = findCategory(category.getAsJsonArray("categories"), id);
            if (child != null) return child;
        }
        return null;
    }

    // endregion

    // region Customers

    /** Keeps the sign-up until it is confirmed; the code printed here stands in for the SMS. */
    private JsonObject signUp(JsonObject request) {
        String phone = request.get("phonenumber").getAsString();
        String code = String.format(Locale.ROOT, "%04d", mRandom.nextInt(10000));
        request.addProperty("code", code);
        mPendingSignUps.put(phone, request);
        System.out.println("Confirmation code for " + phone + ": " + code);
        JsonObject customer = new JsonObject();
        customer.addProperty("phoneNumber", phone);
        return customer;
    }

    private void confirm(HttpExchange ex, JsonObject request) throws IOException {
        String phone = request.get("phonenumber").getAsString();
        JsonObject pending = mPendingSignUps.get(phone);
        if (pending == null || !pending.get("code").getAsString().equals(request.get("confirmationcode").getAsString())) {
            send(ex, 400, "application/json", GSON.toJson(error("Wrong confirmation code")));
            return;
        }
        mPendingSignUps.remove(phone);
        JsonArray known = matching(mCustomers, "phoneNumber", phone);
        JsonObject customer = known.size() > 0 ? known.get(0).getAsJsonObject() : new JsonObject();
        if (known.size() == 0) {
            customer.addProperty("id", mNextId++);
            mCustomers.add(customer);
        }
        customer.add("name", pending.get("name"));
        customer.add("email", pending.get("email"));
        customer.addProperty("phoneNumber", phone);
        customer.addProperty("phone", phone);
        model(ex, single(customer));
    }

    /** Adds the address under a new id, or replaces the one with its id. */
    private JsonObject saveAddress(JsonObject address, boolean edit) {
        if (!edit) {
            address.addProperty("id", mNextId++);
            mAddresses.add(address);
        } else {
            String id = address.get("id").getAsString();
            JsonArray old = remove(mAddresses, id);
            if (old.size() == 0) throw new IllegalArgumentException("No address " + id);
            if (!address.has("customerId")) address.add("customerId", old.get(0).getAsJsonObject().get("customerId"));
            mAddresses.add(address);
        }
        if (address.has("cityId") && !address.get("cityId").isJsonNull()) {
            address.add("city", city(address.get("cityId").getAsLong()));
        }
        return address;
    }

    private JsonObject city(long id) {
        for (JsonElement g : mData.getAsJsonArray("governorates")) {
            JsonArray cities = matching(g.getAsJsonObject().getAsJsonArray("cities"), "id", String.valueOf(id));
            if (cities.size() > 0) return cities.get(0).getAsJsonObject();
        }
        return null;
    }

    private String cardPage(Map<String, String> q) {
        boolean arabic = "ar".equals(q.get("lang"));
        return "<html><body" + (arabic ? " dir=\"rtl\"" : "") + "><form method=\"post\" action=\"/customercards/register?customerid="
                + q.get("customerid") + "\">"
                + "<input name=\"holderName\" placeholder=\"" + (arabic ? "الاسم على البطاقة" : "Name on card") + "\">"
                + "<input name=\"number\" placeholder=\"" + (arabic ? "رقم البطاقة" : "Card number") + "\">"
                + "<input name=\"expiryDate\" placeholder=\"MM/YY\"><input name=\"cvv\" placeholder=\"CVV\">"
                + "<button type=\"submit\">" + (arabic ? "حفظ" : "Save") + "</button></form></body></html>";
    }

    /** Stores the card when the form is complete, then redirects to a URL carrying the outcome. */
    private void registerCard(HttpExchange ex, Map<String, String> q, Map<String, String> form) throws IOException {
        String number = form.getOrDefault("number", "").replace(" ", "");
        boolean complete = !form.getOrDefault("holderName", "").isEmpty() && number.length() >= 12
                && form.getOrDefault("expiryDate", "").matches("\\d\\d/\\d\\d") && form.getOrDefault("cvv", "").matches("\\d{3,4}");
        if (complete) {
            JsonObject card = new JsonObject();
            card.addProperty("id", mNextId++);
            card.addProperty("customerId", Long.parseLong(q.get("customerid")));
            card.addProperty("holderName", form.get("holderName"));
            card.addProperty("name", "**** **** **** " + number.substring(number.length() - 4));
            card.addProperty("last4", number.substring(number.length() - 4));
            card.addProperty("expiryDate", form.get("expiryDate"));
            card.addProperty("statusId", 1);
            card.addProperty("cardType", number.startsWith("5") ? "MASTERCARD" : "VISA");
            card.addProperty("isSelected", false);
            mCards.add(card);
        }
        ex.getResponseHeaders().add("Location", getBaseUrl() + "customercards/done?success=" + (complete ? "True" : "False"));
        send(ex, 302, "text/html", "");
    }

    private JsonArray cardStatus(Map<String, String> q) {
        JsonArray found = new JsonArray();
        for (JsonElement e : matching(mCards, "last4", q.get("last4"))) {
            JsonObject card = e.getAsJsonObject();
            if (card.get("expiryDate").getAsString().equals(q.get("expiryDate"))
                    && (q.get("customerid") == null || card.get("customerId").getAsString().equals(q.get("customerid")))) {
                found.add(card);
            }
        }
        return found;
    }

    private JsonObject ticket(JsonObject request) {
        request.addProperty("id", mNextId++);
        mTickets.add(request);
        JsonObject answer = new JsonObject();
        answer.add("id", request.get("id"));
        return answer;
    }

    // endregion

    // region Orders

    /** Items at catalogue prices with the ordered quantities; total with tax and delivery. */
    private JsonObject order(JsonObject request) {
        JsonObject settings = mData.getAsJsonObject("paymentSettings");
        JsonArray items = new JsonArray();
        double subTotal = 0;
        for (JsonElement e : request.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = item(line.get("id").getAsLong());
            if (item == null) throw new IllegalArgumentException("No item " + line.get("id"));
            item = item.deepCopy();
            item.add("quantity", line.get("quantity"));
            subTotal += item.get("price").getAsDouble() * line.get("quantity").getAsDouble();
            items.add(item);
        }
        if (items.size() == 0) throw new IllegalArgumentException("The order has no items");
        JsonObject address = null;
        double delivery = settings.get("deliveryCost").getAsDouble();
        if (request.has("address")) {
            JsonArray found = matching(mAddresses, "id", request.getAsJsonObject("address").get("id").getAsString());
            if (found.size() > 0) {
                address = found.get(0).getAsJsonObject();
                JsonElement city = address.get("city");
                if (city != null && city.isJsonObject()) delivery = city.getAsJsonObject().get("deliveryCost").getAsDouble();
            }
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", (int) mNextId++);
        order.add("customerId", request.get("customerID"));
        order.addProperty("date", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date()));
        order.addProperty("totalPrice", Math.round((subTotal * (1 + settings.get("tax").getAsDouble() / 100) + delivery) * 100) / 100.0);
        order.add("address", address);
        order.add("items", items);
        order.add("preferredDate", request.get("preferredDate"));
        setStatus(order, 0);
        mOrders.add(order);
        return order;
    }

    private JsonArray orders(String customerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : matching(mOrders, "customerId", customerId)) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return GSON.toJsonTree(list).getAsJsonArray();
    }

    /** Answers the order's status, then moves it one step on, up to delivered. */
    private JsonObject orderStatus(String id) {
        JsonArray found = matching(mOrders, "id", id);
        if (found.size() == 0) throw new IllegalArgumentException("No order " + id);
        JsonObject order = found.get(0).getAsJsonObject();
        JsonObject status = new JsonObject();
        status.add("id", order.get("statusId"));
        setStatus(order, Math.min(order.get("step").getAsInt() + 1, mData.getAsJsonArray("statuses").size() - 1));
        return status;
    }

    private void setStatus(JsonObject order, int step) {
        JsonObject status = mData.getAsJsonArray("statuses").get(step).getAsJsonObject();
        order.addProperty("step", step);
        order.add("statusId", status.get("id"));
        order.add("statusText", status.get("text"));
    }

    // endregion

    // region Maps and images

    /** Google's reverse-geocoding shape, named after the nearest city or store. */
    private JsonObject geocode(String latlng) {
        // Each answer holds at most one result, which carries only formatted_address and names the
        // nearest seed city or store within NEAR_KM. Google's reverse geocoding answers with real
        // addresses, and each of its results also carries address_components, geometry, place_id
        // and types.
        String[] point = latlng.split(",");
        double lat = Double.parseDouble(point[0]), lng = Double.parseDouble(point[1]);
        String nearest = null;
        double best = NEAR_KM;
        for (JsonElement g : mData.getAsJsonArray("governorates")) {
            JsonObject governorate = g.getAsJsonObject();
            for (JsonElement c : governorate.getAsJsonArray("cities")) {
                double km = km(lat, lng, c.getAsJsonObject());
                if (km < best) {
                    best = km;
                    nearest = c.getAsJsonObject().get("name").getAsString() + ", " + governorate.get("name").getAsString() + ", Egypt";
                }
            }
        }
        for (JsonElement s : mData.getAsJsonArray("stores")) {
            double km = km(lat, lng, s.getAsJsonObject());
            if (km < best) {
                best = km;
                nearest = "Near " + s.getAsJsonObject().get("name").getAsString();
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        if (nearest != null) {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", nearest);
            results.add(result);
        }
        answer.addProperty("status", nearest != null ? "OK" : "ZERO_RESULTS");
        answer.add("results", results);
        return answer;
    }

    private static double km(double lat, double lng, JsonObject place) {
        double lat2 = place.get("latitude").getAsDouble(), lng2 = place.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A placeholder picture: one solid disc, its colour taken from the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.6f, 0.85f));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            out.write(png.toByteArray());
        }
    }

    // endregion

    // region Plumbing

    private static JsonArray matching(JsonArray list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            JsonElement field = e.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) found.add(e);
        }
        return found;
    }

    private static JsonArray remove(JsonArray list, String id) {
        JsonArray removed = matching(list, "id", id);
        for (JsonElement e : removed) list.remove(e);
        return removed;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject obj(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private void model(HttpExchange ex, JsonArray list) throws IOException {
        JsonObject wrapper = new JsonObject();
        wrapper.add("model", list);
        json(ex, wrapper);
    }

    private void json(HttpExchange ex, JsonElement element) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(element));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // endregion
}
