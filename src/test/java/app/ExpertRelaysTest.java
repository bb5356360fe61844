package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import net.openvpn.openvpn.OpenVPNService;

import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.security.auth.x500.X500Principal;

import standin.StandIn;
import unnamed.TextCodec;

/** The expert client's connection methods: the local TLS and WebSocket relays (run for real on loopback), V2Ray and HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class ExpertRelaysTest {
    @Rule public StandIn standIn = new StandIn();

    interface Opening {
        String read(Socket socket) throws Exception;
    }

    /** The expert client on Singapore 1 with a custom payload of the given method and host. */
    private static OpenVPNExpertClientActivity custom(String method, String host) throws Exception {
        OpenVPNExpertClientActivity a = ExpertClientTest.startExpert();
        ExpertClientTest.pickServer(a, "Singapore 1");
        a.customPayloadSwitch.setChecked(true);
        ExpertClientTest.pickMethod(a, method);
        a.inputPayload.setText(host);
        return a;
    }

    /** The server or payload part of the OpenVPN config on the CONNECT intent, as the service reads it. */
    private static String config(Intent connect, String part) {
        return TextCodec.decrypt(OpenVPNService.CONFIG_KEY, OpenVPNService.CONFIG_IV, connect.getStringExtra("net.openvpn.openvpn." + part + "_CONFIGURATION"));
    }

    /** A loopback peer for one client: the opening is read (and answered) by `opening`, then every byte is echoed. */
    private static List<String> serveOnce(ServerSocket server, Opening opening) throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        server.setSoTimeout(10000);
        Thread thread = new Thread(() -> {
            try (Socket s = server.accept()) {
                seen.add(opening.read(s));
                s.getInputStream().transferTo(s.getOutputStream());
            } catch (Exception e) {
                seen.add(e.toString());
            }
        });
        thread.setDaemon(true);
        thread.start();
        return seen;
    }

    /** Reads an HTTP request head and answers it; returns the head. */
    private static String answer(Socket s, String reply) throws Exception {
        String head = StandIn.readHead(s.getInputStream());
        s.getOutputStream().write(reply.getBytes(StandardCharsets.US_ASCII));
        return head;
    }

    /** Sends bytes into the relay's local port and reads what comes back. */
    private static String echo(int port) throws Exception {
        try (Socket s = new Socket("127.0.0.1", port)) {
            s.setSoTimeout(10000);
            s.getOutputStream().write("ping".getBytes(StandardCharsets.US_ASCII));
            return new String(s.getInputStream().readNBytes(4), StandardCharsets.US_ASCII);
        }
    }

    @Test
    public void sslPayloadRelaysThroughTheLocalTlsPort() throws Exception {
        // A TLS server with a self-signed certificate made here.
        KeyPair key = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        X509V1CertificateGenerator cert = new X509V1CertificateGenerator();
        cert.setSerialNumber(BigInteger.ONE);
        cert.setIssuerDN(new X500Principal("CN=peer"));
        cert.setSubjectDN(new X500Principal("CN=peer"));
        cert.setNotBefore(new Date(System.currentTimeMillis() - 60000));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 3600000));
        cert.setPublicKey(key.getPublic());
        cert.setSignatureAlgorithm("SHA256withRSA");
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null);
        store.setKeyEntry("peer", key.getPrivate(), "pw".toCharArray(), new Certificate[]{cert.generate(key.getPrivate())});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "pw".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        ServerSocket peer = tls.getServerSocketFactory().createServerSocket(0, 1, InetAddress.getLoopbackAddress());

        int local = StandIn.freePort();
        System.setProperty("getLocalSSLPort", String.valueOf(local));
        OpenVPNExpertClientActivity a = ExpertClientTest.startExpert();
        ExpertClientTest.pickServer(a, "Singapore 1");
        // The list's SSL payload (country DE); the server's SSL port is the peer's.
        a.prefs.edit().putString("client_country_code", "DE").commit();
        a.loadPayloads();
        a.prefs.edit().putString("server_host", "127.0.0.1").putString("server_ssl_port", String.valueOf(peer.getLocalPort())).commit();
        Intent connect = ExpertClientTest.connect(a);
        assertEquals("remote 127.0.0.1 " + local + " tcp\nroute 127.0.0.1 255.255.255.255 net_gateway\n", config(connect, "PAYLOAD"));
        assertFalse(config(connect, "SERVER").contains("remote "));
        StandIn.await(() -> StandIn.log().contains("SSL core started: " + local));
        List<String> protocols = serveOnce(peer, s -> {
            ((SSLSocket) s).startHandshake();
            return ((SSLSocket) s).getSession().getProtocol();
        });
        assertEquals("ping", echo(local));
        assertEquals(List.of("TLSv1.3"), protocols);
        // The SNI (the payload host) goes unchecked: under Robolectric, Conscrypt drops the server names set by SSLParameters.

        // With no session, disconnecting closes the relay.
        a.disconnect();
        StandIn.await(() -> {
            // (the socket's close completes once its accept thread wakes)
            try (Socket s = new Socket("127.0.0.1", local)) {
                return false;
            } catch (IOException refused) {
                return true;
            }
        });
    }

    @Test
    public void aTlsConnectionWhoseSetupFailsIsClosed() throws Exception {
        ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        List<String> seen = serveOnce(peer, s -> {
            s.setSoTimeout(5000);
            return "closed after " + s.getInputStream().transferTo(OutputStream.nullOutputStream()) + " bytes";
        });
        // A payload host with an underscore is no SNI name: the setup fails after the connect.
        assertThrows(IllegalArgumentException.class, new SSLService("127.0.0.1", peer.getLocalPort(), "cdn_edge.example.test")::openTlsSocket);
        StandIn.await(() -> !seen.isEmpty());
        assertEquals("closed after 0 bytes", seen.get(0));
    }

    @Test
    public void webSocketPayloadUpgradesTheServerConnectionThenRelays() throws Exception {
        ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int local = StandIn.freePort();
        OpenVPNExpertClientActivity a = custom("WEBSOCKET", "ws.example.test");
        a.prefs.edit().putString("server_host", "127.0.0.1").putString("server_ovpn_ws_port", String.valueOf(peer.getLocalPort()))
                .putString("local_ws_port", String.valueOf(local)).commit();
        Intent connect = ExpertClientTest.connect(a);
        assertTrue(config(connect, "PAYLOAD").startsWith("remote 127.0.0.1 " + local + " tcp\n"));
        StandIn.await(() -> StandIn.log().contains("WS core started: " + local));
        List<String> heads = serveOnce(peer, s -> answer(s, "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n\r\n"));
        assertEquals("ping", echo(local));
        assertTrue(heads.get(0), heads.get(0).startsWith("GET / HTTP/1.1\r\nHost: ws.example.test\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"));

        // An upgrade the server refuses ends the local client's connection.
        serveOnce(peer, s -> answer(s, "HTTP/1.1 403 Forbidden\r\n\r\n"));
        try (Socket s = new Socket("127.0.0.1", local)) {
            s.setSoTimeout(10000);
            assertEquals(-1, s.getInputStream().read());
        }
    }

    @Test
    public void v2rayPayloadStartsTheCoreWithATunnelToTheServer() throws Exception {
        System.setProperty("getLocalV2rayPort", "10808");
        OpenVPNExpertClientActivity a = custom("V2RAY", "cdn.example.test");
        Intent connect = ExpertClientTest.connect(a);
        assertEquals("remote 127.0.0.1 10808 tcp\nroute sg1.vpn.test 255.255.255.255 net_gateway\n", config(connect, "PAYLOAD"));
        Intent start = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (V2rayService.class.getName().equals(i.getComponent().getClassName())) start = i;
        }
        V2rayService v2ray = Robolectric.buildService(V2rayService.class, start).create().startCommand(0, 1).get();
        assertTrue(StandIn.log().contains("V2ray core started: 10808"));
        // Local port 10808 forwards (dokodemo-door) to the server's own OpenVPN port, through VLESS over WebSocket+TLS.
        JSONObject config = new JSONObject(v2ray.coreController.config);
        JSONObject in = config.getJSONArray("inbounds").getJSONObject(0), out = config.getJSONArray("outbounds").getJSONObject(0);
        assertEquals(10808, in.getInt("port"));
        assertEquals("127.0.0.1:1194", in.getJSONObject("settings").getString("address") + ":" + in.getJSONObject("settings").getInt("port"));
        JSONObject server = out.getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        assertEquals("sg1.vpn.test:8443", server.getString("address") + ":" + server.getInt("port"));
        JSONObject stream = out.getJSONObject("streamSettings");
        assertEquals("cdn.example.test", stream.getJSONObject("tlsSettings").getString("serverName"));
        assertEquals("cdn.example.test", stream.getJSONObject("wsSettings").getJSONObject("headers").getString("Host"));
    }

    @Test
    public void normalPayloadGoesThroughTheServersHttpProxy() throws Exception {
        OpenVPNExpertClientActivity a = custom("NORMAL", "bug.example.test");
        Intent connect = ExpertClientTest.connect(a);
        String payload = config(connect, "PAYLOAD");
        assertTrue(payload, payload.startsWith("http-proxy 127.0.0.1 8080\nhttp-proxy-timeout 5\nhttp-proxy-retry\n"));
        assertTrue(payload.contains("http-proxy-option CUSTOM-HEADER Host bug.example.test\n"));
        // The session itself still goes to the server's own remote.
        assertTrue(config(connect, "SERVER").contains("remote sg1.vpn.test 1194"));
    }
}
