// Stand-in for the app's backend servers: one local HTTP server (the JDK's com.sun.net.httpserver) that serves
// the resources download, settings sync, resource update check, purchase status and verification (refused: nothing
// is paid), VIP credits sync, leaderboard, server status and the geolocation lookup from the data files in
// stubs/server, ciphering the data fields with the app's own TextCodec as the app reads them.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.TextCodec;

public class StandInServer {
    /** The native host settings (see stubs/keys) and the paths that answer them. */
    public static final String[][] HOSTS = {
            {"getAllResourcesUpdateHost", "/resources"}, {"getServerHealthStatusHost", "/settings"},
            {"getResourcesUpdateHost", "/update"}, {"getPurchaseStatus", "/purchase"},
            {"getVerifyPurchaseHost", "/verify"}, {"getSynchronizeCreditsHost", "/credits"},
            {"getLeaderboardsHost", "/leaderboard"}, {"getServerStatus", "/status"},
            {"getResourcesUpdateVersionHost", "/version"}};

    private final Path data;
    private HttpServer server;
    /** The HTTP status that every reply carries when it is not 200 (500 and 503 put the app in maintenance). */
    public volatile int status = 200;
    /** The resources reply's update flag. */
    public volatile boolean updateFlag;
    /** The update check's answer: SUCCESS (with a newer resource of the asked type), NEED_APP_UPDATE, ... */
    public volatile String updateStatus = "NO_UPDATES_AVAILABLE";
    /** When set, the resources download answers this body as it is (e.g. a reply without resources). */
    public volatile String reply;
    /** The geolocation lookup's reply (ip-api's keys). */
    public volatile String geo = "{\"lat\":1.29,\"lon\":103.85,\"country\":\"Singapore\",\"countryCode\":\"SG\"}";
    /** Keys that the VIP credits sync answers on top of credits.json (e.g. the day's claims PKEY_41, vip_authorized). */
    public final Map<String, Object> credits = new java.util.concurrent.ConcurrentHashMap<>();
    /** The last request body that each path received. */
    public final Map<String, String> received = new LinkedHashMap<>();

    public StandInServer(Path data) {
        this.data = data;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the native host settings, and plain-HTTP lookups of fixed addresses (as a proxy), at this server. */
    public void pointAppHere() {
        for (String[] host : HOSTS) System.setProperty(host[0], url() + host[1]);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String request;
        synchronized (received) {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            received.put(path, request);
        }
        int code = status;
        String type = "application/json";
        String body;
        try {
            if (code != 200) {
                body = "{\"error\":" + code + "}";
            } else if (path.startsWith("/resources")) {
                body = reply != null ? reply : resources().toString();
            } else if (path.startsWith("/settings")) {
                body = new JSONObject().put("SERVER_HEALTH_STATUS", TextCodec.encode(file("health.json")))
                        .put("REMOTE_SETTINGS", TextCodec.encode(file("settings.json"))).toString();
            } else if (path.startsWith("/update")) {
                String asked = new JSONObject(request).optString("type");
                JSONObject reply = new JSONObject().put("status", updateStatus);
                if (updateStatus.equals("SUCCESS")) reply.put("resource", resources().getJSONArray(asked).getJSONObject(0)
                        .put("version_code", 9).put("version_name", "1.9"));
                body = reply.toString();
            } else if (path.startsWith("/version")) {
                body = new JSONObject().put("version_code", 3).toString();
            } else if (path.startsWith("/purchase") || path.startsWith("/verify")) {
                code = 403;
                body = new JSONObject().put("status", "REFUSED").put("message", "no purchase found").toString();
            } else if (path.startsWith("/credits")) {
                JSONObject reply = new JSONObject(file("credits.json"))
                        .put("vip_credits", new JSONObject(request).optLong("credits"));
                for (Map.Entry<String, Object> key : credits.entrySet()) reply.put(key.getKey(), key.getValue());
                body = reply.toString();
            } else if (path.startsWith("/json")) {
                body = geo;
            } else {
                type = "text/html";
                body = "<html><body><h1>" + path + "</h1></body></html>";
            }
        } catch (Exception e) {
            code = 500;
            body = "{\"error\":\"" + e + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject resources() throws Exception {
        JSONArray servers = new JSONArray(file("servers.json"));
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            for (String key : new String[]{"server_id", "s_ip", "configuration", "speedtest_page"}) {
                server.put(key, TextCodec.encode(server.getString(key)));
            }
        }
        return new JSONObject().put("FLAG", updateFlag)
                .put("SERVER", resource(2, servers.toString()))
                .put("PAYLOAD", resource(3, file("payloads.json")))
                .put("GAMING_APP", resource(1, file("gaming_apps.json")))
                .put("BLOCKED_APP", resource(1, file("blocked_apps.json")))
                .put("SERVER_HEALTH_STATUS", new JSONObject().put("version_code", 1).put("data", TextCodec.encode(file("health.json"))))
                .put("COUNTRIES", file("countries.json"))
                .put("REMOTE_SETTINGS", TextCodec.encode(file("settings.json")));
    }

    private static JSONArray resource(int version, String data) throws Exception {
        return new JSONArray().put(new JSONObject().put("version_code", version).put("version_name", "1." + version)
                .put("changelog", "<b>Version 1." + version + "</b>").put("created_at", "2026-12-01")
                .put("data", TextCodec.encode(data)));
    }

    private String file(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    /** Runs the server by itself: StandInServer [port] [data dir]. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Paths.get(args.length > 1 ? args[1] : "stubs/server"));
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        for (String[] host : HOSTS) System.out.println("-D" + host[0] + "=" + server.url() + host[1]);
        System.out.println("serving on " + server.url());
    }
}
