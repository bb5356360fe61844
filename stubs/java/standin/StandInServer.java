// Stand-in for the app's backend servers: one local HTTP server (the JDK's com.sun.net.httpserver) that serves
// the resources download, settings sync, resource update check, purchase status and verification (refused: nothing
// is paid), VIP credits sync, leaderboard, server status and the geolocation lookup (the servers' places by
// address) from the data files in stubs/server, ciphering the data fields with the app's own TextCodec as the app
// reads them.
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
    /** When set, the update check's answer in place of the data's (e.g. NEED_APP_UPDATE, HOST_ERROR). */
    public volatile String updateStatus;
    /** When set, the resources download answers this body as it is (e.g. a reply without resources). */
    public volatile String reply;
    /** The address that a lookup of the caller's own place (no address asked) takes; unset, the request's source. */
    public volatile String caller;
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
                JSONObject asked = new JSONObject(request);
                JSONObject resource = resource(asked.optString("type"));
                boolean newer = resource != null && resource.getLong("version_code") > asked.optLong("version_code");
                JSONObject reply = new JSONObject()
                        .put("status", updateStatus != null ? updateStatus : newer ? "SUCCESS" : "NO_UPDATES_AVAILABLE");
                if (newer) reply.put("resource", resource);
                body = reply.toString();
            } else if (path.startsWith("/version")) {
                JSONObject resource = resource(new JSONObject(request).optString("type"));
                body = new JSONObject().put("version_code", resource == null ? 0 : resource.getLong("version_code")).toString();
            } else if (path.startsWith("/purchase") || path.startsWith("/verify")) {
                code = 403;
                body = new JSONObject().put("status", "REFUSED").put("message", "no purchase found").toString();
            } else if (path.startsWith("/credits")) {
                JSONObject reply = new JSONObject(file("credits.json"))
                        .put("vip_credits", new JSONObject(request).optLong("credits"));
                for (Map.Entry<String, Object> key : credits.entrySet()) reply.put(key.getKey(), key.getValue());
                body = reply.toString();
            } else if (path.startsWith("/json")) {
                String address = path.replaceFirst("^/json/?", "");
                if (address.isEmpty()) {
                    address = caller != null ? caller : exchange.getRemoteAddress().getAddress().getHostAddress();
                }
                body = location(address).toString();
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
        JSONObject versions = new JSONObject(file("versions.json"));
        return new JSONObject().put("FLAG", updateFlag)
                .put("SERVER", resource(versions, "SERVER", servers.toString()))
                .put("PAYLOAD", resource(versions, "PAYLOAD", file("payloads.json")))
                .put("GAMING_APP", resource(versions, "GAMING_APP", file("gaming_apps.json")))
                .put("BLOCKED_APP", resource(versions, "BLOCKED_APP", file("blocked_apps.json")))
                .put("SERVER_HEALTH_STATUS", versions.getJSONObject("SERVER_HEALTH_STATUS").put("data", TextCodec.encode(file("health.json"))))
                .put("COUNTRIES", file("countries.json"))
                .put("REMOTE_SETTINGS", TextCodec.encode(file("settings.json")));
    }

    /** A resource list of one: the type's version, name, changelog and date from versions.json, with its data. */
    private static JSONArray resource(JSONObject versions, String type, String data) throws Exception {
        return new JSONArray().put(versions.getJSONObject(type).put("data", TextCodec.encode(data)));
    }

    /** The resource of the type that the download serves, or null for a type it has none of. */
    private JSONObject resource(String type) throws Exception {
        JSONArray list = resources().optJSONArray(type);
        return list == null ? null : list.getJSONObject(0);
    }

    /** The geolocation lookup's answer in ip-api's keys: the place of the server at the address, or a failure. */
    private JSONObject location(String address) throws Exception {
        JSONArray servers = new JSONArray(file("servers.json"));
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            if (server.getString("s_ip").equals(address)) return new JSONObject().put("status", "success")
                    .put("country", server.getString("country")).put("countryCode", server.getString("code"))
                    .put("lat", server.getDouble("latitude")).put("lon", server.getDouble("longitude")).put("query", address);
        }
        return new JSONObject().put("status", "fail").put("message", "invalid query").put("query", address);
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
