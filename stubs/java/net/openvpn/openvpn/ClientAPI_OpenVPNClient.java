// Stand-in for the OpenVPN 3 core client (openvpn3 ClientAPI::OpenVPNClient): parses the profile, reports events and logs, no tunnel.
package net.openvpn.openvpn;

import java.util.ArrayList;
import java.util.List;

public class ClientAPI_OpenVPNClient {
    public long a;
    private ClientAPI_Config config = new ClientAPI_Config();
    private ClientAPI_ProvideCreds creds = new ClientAPI_ProvideCreds();
    private final ClientAPI_TransportStats stats = new ClientAPI_TransportStats();
    private final ClientAPI_ConnectionInfo info = new ClientAPI_ConnectionInfo();
    private boolean stopped;
    private boolean paused;

    /** Parses the profile: its remote (host, port, proto), http-proxy and auth-user-pass lines. */
    public ClientAPI_EvalConfig eval_config(ClientAPI_Config config) {
        this.config = config;
        ClientAPI_EvalConfig eval = new ClientAPI_EvalConfig();
        String proto = "udp", port = "1194";
        eval.autologin = true;
        for (String line : lines(config.content)) {
            String[] w = line.split("\\s+");
            if (w[0].equals("proto") && w.length > 1) proto = w[1];
            else if (w[0].equals("port") && w.length > 1) port = w[1];
            else if (w[0].equals("auth-user-pass")) eval.autologin = false;
            else if (w[0].equals("remote") && w.length > 1 && eval.remoteHost.isEmpty()) {
                eval.remoteHost = w[1];
                if (w.length > 2) eval.remotePort = w[2];
                if (w.length > 3) eval.remoteProto = w[3];
            }
        }
        if (eval.remotePort.isEmpty()) eval.remotePort = port;
        if (eval.remoteProto.isEmpty()) eval.remoteProto = proto;
        if (config.protoOverride != null && config.protoOverride.matches("(?i)tcp|udp")) eval.remoteProto = config.protoOverride.toLowerCase();
        if (eval.remoteHost.isEmpty()) {
            eval.error = true;
            eval.message = "ERR_PROFILE_NO_REMOTE: no remote host in profile";
        }
        return eval;
    }

    public ClientAPI_Status provide_creds(ClientAPI_ProvideCreds creds) {
        this.creds = creds;
        return new ClientAPI_Status();
    }

    /** Runs a session: reports the core's events and logs, then waits until stop(). */
    public ClientAPI_Status connect() {
        ClientAPI_EvalConfig eval = eval_config(config);
        if (eval.error) {
            log(new ClientAPI_LogInfo(eval.message + "\n"));
            return new ClientAPI_Status(true, "", eval.message);
        }
        String proxy = null;
        for (String line : lines(config.content)) {
            if (line.startsWith("http-proxy ")) proxy = line.substring(11).trim().replaceFirst("\\s+", ":");
        }
        String proto = eval.remoteProto.toUpperCase().startsWith("TCP") ? "TCPv4" : "UDPv4";
        if (proxy != null) proto = "TCPv4";
        event(new ClientAPI_Event(false, "RESOLVE", ""));
        event(new ClientAPI_Event(false, "WAIT", ""));
        if (proxy != null) {
            log(new ClientAPI_LogInfo("Contacting " + proxy + " via HTTP Proxy\n"));
            log(new ClientAPI_LogInfo("TO PROXY: CONNECT " + eval.remoteHost + ":" + eval.remotePort + " HTTP/1.1\n"));
            log(new ClientAPI_LogInfo("FROM PROXY: HTTP/1.1 200 Connection established\n"));
        } else {
            log(new ClientAPI_LogInfo("Contacting " + eval.remoteHost + ":" + eval.remotePort + " via " + proto + "\n"));
        }
        event(new ClientAPI_Event(false, "CONNECTING", ""));
        if (!eval.autologin && (creds.username == null || creds.username.isEmpty())) {
            event(new ClientAPI_Event(true, "AUTH_FAILED", ""));
            return new ClientAPI_Status(true, "AUTH_FAILED", "no credentials");
        }
        event(new ClientAPI_Event(false, "GET_CONFIG", ""));
        event(new ClientAPI_Event(false, "ASSIGN_IP", ""));
        // The tun interface is described to the client, but no packets flow through it here.
        if (tun_builder_new() && tun_builder_add_address("10.8.0.2", 24, "10.8.0.1", false, false)) {
            tun_builder_reroute_gw(true, false, 0);
            tun_builder_establish();
        }
        synchronized (this) {
            info.defined = true;
            info.user = creds.username == null ? "" : creds.username;
            info.serverHost = eval.remoteHost;
            info.serverPort = eval.remotePort;
            info.serverProto = proto;
            info.serverIp = eval.remoteHost;
            info.vpnIp4 = "10.8.0.2";
            info.gw4 = "10.8.0.1";
        }
        event(new ClientAPI_Event(false, "CONNECTED", info.user + "@" + eval.remoteHost + ":" + eval.remotePort
                + " (" + eval.remoteHost + ") via /" + proto + " on tun/10.8.0.2/ gw=[10.8.0.1/]"));
        synchronized (this) {
            while (!stopped) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        event(new ClientAPI_Event(false, "DISCONNECTED", ""));
        return new ClientAPI_Status();
    }

    public synchronized void stop() {
        stopped = true;
        notifyAll();
    }

    public void pause(String reason) {
        synchronized (this) {
            if (paused || stopped) return;
            paused = true;
        }
        event(new ClientAPI_Event(false, "PAUSE", reason));
    }

    public void resume() {
        synchronized (this) {
            if (!paused || stopped) return;
            paused = false;
        }
        event(new ClientAPI_Event(false, "RESUME", ""));
    }

    public synchronized ClientAPI_TransportStats transport_stats() {
        return stats;
    }

    public synchronized ClientAPI_ConnectionInfo connection_info() {
        return info;
    }

    private static List<String> lines(String content) {
        List<String> out = new ArrayList<>();
        boolean inBlock = false;
        for (String raw : String.valueOf(content).split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("</")) { inBlock = false; continue; }
            if (line.startsWith("<")) { inBlock = true; continue; }
            if (!inBlock && !line.isEmpty() && !line.startsWith("#") && !line.startsWith(";")) out.add(line);
        }
        return out;
    }

    public void event(ClientAPI_Event event) {}
    public void log(ClientAPI_LogInfo logInfo) {}
    public void external_pki_cert_request(ClientAPI_ExternalPKICertRequest req) {}
    public void external_pki_sign_request(ClientAPI_ExternalPKISignRequest req) {}
    public boolean pause_on_connection_timeout() { return false; }
    public boolean socket_protect(int socket) { return true; }
    public boolean tun_builder_new() { return false; }
    public boolean tun_builder_add_address(String address, int prefix_length, String gateway, boolean ipv6, boolean net30) { return false; }
    public boolean tun_builder_add_dns_server(String address, boolean ipv6) { return false; }
    public boolean tun_builder_add_route(String address, int prefix_length, int metric, boolean ipv6) { return false; }
    public boolean tun_builder_exclude_route(String address, int prefix_length, int metric, boolean ipv6) { return false; }
    public boolean tun_builder_add_search_domain(String domain) { return false; }
    public boolean tun_builder_reroute_gw(boolean ipv4, boolean ipv6, long flags) { return false; }
    public boolean tun_builder_set_mtu(int mtu) { return false; }
    public boolean tun_builder_set_remote_address(String address, boolean ipv6) { return false; }
    public boolean tun_builder_set_session_name(String name) { return false; }
    public int tun_builder_establish() { return -1; }
    public void tun_builder_teardown(boolean disconnect) {}
}
