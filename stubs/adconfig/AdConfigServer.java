package adconfig;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's ad-config server (an outside ad service): on localhost it answers
 * GET /getList?package=…&key=… with the ad unit ids and the network choice registered for that
 * package, and with success false for a package it does not know.
 */
public class AdConfigServer {

    private static final String[] UNIT_FIELDS = {"banner", "fbBanner", "popUp", "fbPopUp", "mnative", "fbnative"};

    private final HttpServer server;
    private final Map<String, JsonObject> apps = new HashMap<>();

    public AdConfigServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getList", this::answer);
    }

    /**
     * Registers a package with the network it is to show; each unit id is named after its field.
     */
    public void register(String packageName, String displayAd) {
        JsonObject data = new JsonObject();
        for (String field : UNIT_FIELDS) {
            data.addProperty(field, packageName + "/" + field);
        }
        data.addProperty("displayAd", displayAd);
        apps.put(packageName, data);
    }

    /**
     * Starts serving and returns the base URL to point the app at.
     */
    public String start() {
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String packageName = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals("package") && parts.length == 2) {
                packageName = URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        JsonObject body = new JsonObject();
        JsonObject data = apps.get(packageName);
        body.addProperty("success", data != null);
        if (data != null) {
            body.add("data", data);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
