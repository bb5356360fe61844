package app;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BackgroundTask2;

/**
 * Local WebSocket relay, the twin of SSLService: BackgroundTask2 type 2 accepts local clients on
 * localWsPort and type 3 relays each one through a connection to host:port that has been upgraded
 * with a WebSocket handshake (Host wsHost, path). After the 101 answer the bytes flow as they are.
 */
public class WebSocketService {
    public static final int INIT_MARKER = 0;
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ExecutorService cachedExecutor = Executors.newCachedThreadPool();
    public final Set sockets = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final String host;
    public final int port;
    public final String wsHost;
    public final String path;
    public final int localWsPort;
    public volatile ServerSocket serverSocket;

    public WebSocketService(String host, int port, String wsHost, String path, int localWsPort) {
        this.host = host;
        this.port = port;
        this.wsHost = wsHost == null || wsHost.isEmpty() ? host : wsHost;
        this.path = path == null || path.isEmpty() ? "/" : path;
        this.localWsPort = localWsPort;
    }

    // Starts the accept loop (BackgroundTask2 type 2) once; the activity receives its log lines.
    public final void start(OpenVPNExpertClientActivity activity) {
        if (started.compareAndSet(false, true)) {
            cachedExecutor.execute(new BackgroundTask2(2, this, activity));
        }
    }

    // Ends the accept loop and closes every open socket.
    public final void stop() {
        started.set(false);
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        for (Object socket : sockets.toArray()) {
            closeSocket((Socket) socket);
        }
    }

    // Copies bytes from one socket to the other until the input ends or fails.
    public static void pipe(Socket source, Socket target) {
        SSLService.pipe(source, target);
    }

    public final void closeSocket(Socket socket) {
        if (socket == null) {
            return;
        }
        sockets.remove(socket);
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }

    /** Connects to host:port and completes the WebSocket upgrade; throws unless the answer is 101. */
    public final Socket connect() throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, port), 10000);
        socket.setTcpNoDelay(true);
        socket.setKeepAlive(true);
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        String request = "GET " + path + " HTTP/1.1\r\nHost: " + wsHost + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Key: " + Base64.encodeToString(key, Base64.NO_WRAP) + "\r\nSec-WebSocket-Version: 13\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(request.getBytes(StandardCharsets.US_ASCII));
        out.flush();
        // The answer head is read byte by byte so that no relayed byte after it is consumed.
        InputStream in = socket.getInputStream();
        StringBuilder head = new StringBuilder();
        while (head.length() < 4 || !head.substring(head.length() - 4).equals("\r\n\r\n")) {
            int b = in.read();
            if (b == -1 || head.length() > 16384) {
                closeSocket(socket);
                throw new IOException("WebSocket handshake ended early");
            }
            head.append((char) b);
        }
        String status = head.substring(0, head.indexOf("\r\n"));
        if (!status.matches("HTTP/1\\.[01] 101\\b.*")) {
            closeSocket(socket);
            throw new IOException("WebSocket upgrade refused: " + status);
        }
        return socket;
    }
}
