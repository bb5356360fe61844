/*
 * Opens TLS client connections to a fixed host and port, and copies bytes between sockets. The
 * constructor stores the target and asks native code for a local port. openTlsSocket connects over
 * TCP and wraps the socket in TLS, keeping the preferred protocols and suites the provider
 * supports. It sets SNI, then completes the handshake before returning. pipe relays one direction
 * of traffic, and closeSocket drops a socket from the shared openSockets set and closes it.
 */
package app;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import unnamed.CustomTrustManager;

public class SSLService {
    /**
     * Preferred protocol order; openTlsSocket keeps only the entries the runtime supports,
     * preserving this order.
     */
    public static final String[] TLS_PROTOCOLS = new String[]{
            "TLSv1.3",
            "TLSv1.2"
    };
    /**
     * Preferred suite order, filtered against the provider's supported suites the same way as
     * TLS_PROTOCOLS.
     */
    public static final String[] CIPHER_SUITES = new String[]{
            "TLS_AES_128_GCM_SHA256",
            "TLS_AES_256_GCM_SHA384",
            "TLS_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384",
            "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
            "TLS_RSA_WITH_AES_128_GCM_SHA256"
    };
    /**
     * Shared by every instance; passed as the sole trust manager to every SSLContext built in
     * openTlsSocket, so it decides which server certificates are accepted.
     */
    public static final CustomTrustManager trustManager = new CustomTrustManager();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final ExecutorService serialExecutor = Executors.newSingleThreadExecutor();
    public final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    /**
     * Concurrent set, so closeSocket may run from any thread.
     */
    public final Set openSockets = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final String host;
    public final int port;
    public final int localSslPort;
    public final String serverName;
    public volatile ServerSocket serverSocket;

    static {
        System.loadLibrary("keys");
    }

    public SSLService(String host, int port, String serverName) {
        this.host = host;
        this.port = port;
        this.serverName = serverName;
        this.localSslPort = getLocalSSLPort();
    }

    public static native int getLocalSSLPort();

    // Copies bytes from one socket to the other until the input ends or fails.
    public static void pipe(Socket source, Socket target) {
        // Each read returns at most 65535 bytes; larger streams take several loop passes.
        byte[] buffer = new byte[65535];
        try {
            InputStream inputStream = source.getInputStream();
            OutputStream outputStream = target.getOutputStream();
            while (true) {
                int read = inputStream.read(buffer);
                // A return of -1 means the peer closed its output; neither socket is closed here,
                // so closing is up to the caller.
                if (read == -1) {
                    return;
                }
                outputStream.write(buffer, 0, read);
                // Flushing after every chunk forwards data as soon as it arrives rather than when
                // a buffer fills.
                outputStream.flush();
            }
        } catch (IOException ignored) {
        }
    }

    public final void closeSocket(Socket socket) {
        if (socket == null) {
            return;
        }
        // Removed from the set before closing, so the socket leaves openSockets even if close
        // throws.
        this.openSockets.remove(socket);
        try {
            socket.close();
        } catch (Exception e) {
        }
    }

    public final SSLSocket openTlsSocket() throws IOException, KeyManagementException, NoSuchAlgorithmException {
        Socket socket = new Socket();
        // A failed connect, setup or handshake closes the socket before the error goes on.
        try {
            String host = this.host;
            int port = this.port;
            // Gives up after 10000 ms if the TCP connection isn't established.
            socket.connect(new InetSocketAddress(host, port), 10000);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            // Zero means no read timeout: reads on this socket block until data, end of stream or
            // an error.
            socket.setSoTimeout(0);
            SSLContext instance = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered.
            instance.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            // The last argument is autoClose, so closing the returned SSLSocket also closes the
            // plain socket beneath it.
            SSLSocket sslSocket = (SSLSocket) instance.getSocketFactory().createSocket(socket, host, port, true);
            HashSet supportedProtocols = new HashSet(Arrays.asList(sslSocket.getSupportedProtocols()));
            ArrayList protocols = new ArrayList();
            for (String protocol : TLS_PROTOCOLS) {
                if (supportedProtocols.contains(protocol)) {
                    protocols.add(protocol);
                }
            }
            // If none of TLS_PROTOCOLS is supported, the socket's current protocols stay enabled
            // rather than an empty list being set. For example, a provider that supports only
            // TLSv1.2 ends with ["TLSv1.2"].
            sslSocket.setEnabledProtocols(protocols.isEmpty() ? sslSocket.getEnabledProtocols() : (String[]) protocols.toArray(new String[0]));
            HashSet supportedSuites = new HashSet(Arrays.asList(sslSocket.getSupportedCipherSuites()));
            ArrayList suites = new ArrayList();
            for (String suite : CIPHER_SUITES) {
                if (supportedSuites.contains(suite)) {
                    suites.add(suite);
                }
            }
            // Same fallback as for protocols: an empty match keeps the provider's enabled suites.
            sslSocket.setEnabledCipherSuites(suites.isEmpty() ? sslSocket.getEnabledCipherSuites() : (String[]) suites.toArray(new String[0]));
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            String serverName = this.serverName;
            // SNI is only sent for host names, not for empty values or IP literals.
            if (serverName == null || serverName.isEmpty() || serverName.matches("^[\\d.]+$") || serverName.contains(":")) {
                sslParameters.setServerNames(Collections.emptyList());
            } else {
                // SNIHostName throws IllegalArgumentException for a name it rejects; that is
                // caught below as a RuntimeException.
                sslParameters.setServerNames(Collections.singletonList(new SNIHostName(serverName)));
            }
            sslParameters.setUseCipherSuitesOrder(true);
            sslSocket.setSSLParameters(sslParameters);
            // Forcing the handshake here makes certificate or negotiation failures surface inside
            // this try, so the socket is closed instead of failing later on first I/O.
            sslSocket.startHandshake();
            return sslSocket;
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException | RuntimeException e) {
            closeSocket(socket);
            throw e;
        }
    }


}
