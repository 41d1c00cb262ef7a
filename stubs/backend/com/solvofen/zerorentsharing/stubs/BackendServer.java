package com.solvofen.zerorentsharing.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend API, which can't be had here: an HTTP server on the loopback
 * address serving the home tab's six endpoints from backend-data.json. It pages categories and tab
 * products as asked, lists a channel's coupons and records claims, refusing a coupon it lacks.
 */
public class BackendServer implements AutoCloseable {

    private static final Gson GSON = new Gson();

    private final JsonObject data;
    private final HttpServer server;
    /** The JSON body (empty for a GET) of the last request to each path. */
    public final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();
    public final List<JsonObject> claims = new CopyOnWriteArrayList<>();

    public BackendServer() throws IOException {
        data = GSON.fromJson(Files.readString(Paths.get("stubs/backend/backend-data.json")), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The value for the app's base-URL setting. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        body = body == null ? new JsonObject() : body;
        lastRequests.put(path, body);
        JsonObject coupons = data.getAsJsonObject("coupons");
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/category/queryCategoryCollectionPage":
                answer.add("data", object("records", page(data.getAsJsonArray("categories"), number(body, "pageNumber"), number(body, "pageSize"))));
                break;
            case "/coupon/queryCouponList":
                JsonArray channelCoupons = coupons.getAsJsonArray(body.get("channelId").getAsString());
                answer.add("data", object("couponList", channelCoupons == null ? new JsonArray() : channelCoupons));
                break;
            case "/index/getIndexActionListByPage":
                answer = data.getAsJsonObject("index");
                break;
            case "/index/queryIndexTabProductById":
                JsonArray products = data.getAsJsonObject("tabProducts").getAsJsonArray(body.get("tabId").getAsString());
                int pageSize = number(body, "pageSize");
                JsonObject productPage = object("records", page(products, number(body, "pageNum"), pageSize));
                productPage.addProperty("pages", (products.size() + pageSize - 1) / pageSize);
                answer.add("products", productPage);
                break;
            case "/coupon/getCoupon":
                boolean held = false;
                for (String channelId : coupons.keySet()) {
                    for (JsonElement coupon : coupons.getAsJsonArray(channelId)) {
                        held |= coupon.getAsJsonObject().get("id").getAsInt() == number(body, "templateId");
                    }
                }
                if (!held) {
                    respond(exchange, 400, "{\"msg\":\"no such coupon\"}");
                    return;
                }
                claims.add(body);
                answer.addProperty("msg", "ok");
                break;
            case "/index/queryIndexOptimizationList":
                answer.add("data", data.getAsJsonArray("selectedGoods"));
                break;
        }
        respond(exchange, 200, GSON.toJson(answer));
    }

    /** Page pageNum (from 1) of pageSize items; empty past the end. */
    private static JsonArray page(JsonArray all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int number(JsonObject body, String name) {
        return body.get(name).getAsInt();
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
