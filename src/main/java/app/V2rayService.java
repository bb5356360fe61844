/*
 * Android started service that runs the v2ray core. The first start command with an intent reads
 * connection extras, builds a JSON config and starts the core loop. The core accepts local
 * connections and relays them through a VLESS outbound over TLS WebSocket. The started flag keeps
 * later start commands from creating a second core until a failed start or onDestroy clears it.
 * onDestroy stops the loop.
 */
package app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import libv2ray.CoreController;
import libv2ray.Libv2ray;

import unnamed.TaggedHolder;

public class V2rayService extends Service {
    static {
        System.loadLibrary("keys");
    }
    /**
     * Set before the core starts and cleared on failure or destroy; it guards against starting a
     * second core.
     */
    public boolean started = false;

    public CoreController coreController;

    public static native int getLocalV2rayPort();

    /**
     * String.valueOf turns a null extra into the text "null", so the config gets the JSON string
     * "null" instead of JSON null.
     */
    private static String quote(String value) {
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * The inbound listens on loopback at localPort with the given protocol, and its settings send
     * traffic on to openvpnHost:openvpnPort over tcp. The outbound connects with VLESS to
     * serverHost:serverPort using uuid as the id and no VLESS encryption. It runs a WebSocket at
     * wsPath with the Host header wsHost, uses TLS with sni as the server name, and turns mux off.
     */
    public static String buildConfig(String protocol,
                                      String serverHost, int serverPort,
                                      String openvpnHost, int openvpnPort, int localPort,
                                      String sni, String uuid, String wsHost, String wsPath, boolean allowInsecure) {
        StringBuilder sb = new StringBuilder();

        sb.append("{");
        sb.append("\"inbounds\": [{");
            sb.append("\"port\": ").append(localPort).append(",");
            // The listen address is loopback, so only processes on this device can reach the
            // inbound.
            sb.append("\"listen\": \"127.0.0.1\",");
            sb.append("\"protocol\": ").append(quote(protocol)).append(",");
            sb.append("\"settings\": {");
                sb.append("\"address\": ").append(quote(openvpnHost)).append(",");
                sb.append("\"port\": ").append(openvpnPort).append(",");
                sb.append("\"network\": \"tcp\"");
            sb.append("}");
        sb.append("}],");
        sb.append("\"outbounds\": [{");
            sb.append("\"protocol\": \"vless\",");
            sb.append("\"settings\": {");
                sb.append("\"vnext\": [{");
                    sb.append("\"address\": ").append(quote(serverHost)).append(",");
                    sb.append("\"port\": ").append(serverPort).append(",");
                    sb.append("\"users\": [{");
                        sb.append("\"id\": ").append(quote(uuid)).append(",");
                        sb.append("\"encryption\": \"none\"");
                    sb.append("}]");
                sb.append("}]");
            sb.append("},");
            sb.append("\"streamSettings\": {");
                sb.append("\"network\": \"ws\",");
                sb.append("\"security\": \"tls\",");
                sb.append("\"tlsSettings\": {");
                    sb.append("\"serverName\": ").append(quote(sni)).append(",");
                    // Appended as a bare true or false literal, which is valid JSON for a boolean.
                    sb.append("\"allowInsecure\": ").append(allowInsecure);
                sb.append("},");
                sb.append("\"wsSettings\": {");
                    sb.append("\"path\": ").append(quote(wsPath)).append(",");
                    sb.append("\"headers\": {");
                        sb.append("\"Host\": ").append(quote(wsHost));
                    sb.append("}");
                sb.append("}");
            sb.append("},");
            sb.append("\"mux\": {");
                sb.append("\"enabled\": false");
            sb.append("}");
        sb.append("}]");
        sb.append("}");

        return sb.toString();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public final void onDestroy() {
        started = false;
        if (coreController != null) {
            try {
                // Exceptions from stopLoop are swallowed so super.onDestroy always runs.
                coreController.stopLoop();
            } catch (Exception ignored) {}
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted sticky service can receive a null intent; with no connection extras it stops
        // itself and is not restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        if (!started) {
            started = true;
            String protocol = intent.getStringExtra("protocol");
            String serverHost = intent.getStringExtra("remote_host");
            // Missing port extras fall back to 8443 for the remote server and 38423 for the
            // OpenVPN target.
            int serverPort = intent.getIntExtra("remote_port", 8443);
            String openvpnHost = intent.getStringExtra("openvpn_host");
            int openvpnPort = intent.getIntExtra("openvpn_port", 38423);
            String sni = intent.getStringExtra("sni");
            String uuid = intent.getStringExtra("uuid");
            String wsHost = intent.getStringExtra("ws_host");
            String wsPath = intent.getStringExtra("ws_path");
            boolean allowInsecure = intent.getBooleanExtra("allow_insecure", false);
            int localPort = getLocalV2rayPort();

            // The core environment is pointed at the app's files directory before the controller
            // is created.
            Libv2ray.initCoreEnv(getFilesDir().getAbsolutePath(), "");
            coreController = new CoreController(new TaggedHolder(localPort, this, 6));

            // A failed start stops the service, so the next start command builds a fresh core.
            try {
                String configJson = buildConfig(protocol, serverHost, serverPort, openvpnHost, openvpnPort, localPort, sni, uuid, wsHost, wsPath, allowInsecure);
                coreController.startLoop(configJson, -1);
            } catch (Exception ignored) {
                // Clearing started lets a later start command build a fresh core.
                started = false;
                stopSelf(startId);
            }
        }

        // Sticky even after a failed start; the system's restart arrives with a null intent and
        // ends at the stopSelf branch above.
        return START_STICKY;
    }
}
