package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

/**
 * Work of the hotspot proxy. Kind 1: the accept loop of a started ProxyServer, one kind-2 task per client.
 * Kind 2: one HTTP proxy client: CONNECT host:port opens a tunnel; any other method with an absolute http URL
 * is sent on to that host (Connection: close) and the reply relayed back.
 */
public final class ProxyServerTask implements Runnable {
    private static final int TIMEOUT_MS = 60000;

    public final ProxyServer server;
    public final int kind;
    public final Socket client;

    public ProxyServerTask(ProxyServer server, int kind) {
        this(server, kind, null);
    }

    public ProxyServerTask(ProxyServer server, int kind, Socket client) {
        this.server = server;
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                acceptLoop();
                return;
            default:
                try {
                    serve();
                } catch (Exception e) {
                    server.log(null, "Proxy client failed: " + e, false, true);
                } finally {
                    closeQuietly(client);
                }
        }
    }

    private void acceptLoop() {
        try {
            while (server.running) {
                if (server.selector.select(1000) == 0) {
                    continue;
                }
                Iterator<SelectionKey> keys = server.selector.selectedKeys().iterator();
                while (keys.hasNext()) {
                    SelectionKey key = keys.next();
                    keys.remove();
                    if (key.isValid() && key.isAcceptable()) {
                        SocketChannel channel = server.serverChannel.accept();
                        if (channel != null) {
                            channel.configureBlocking(true);
                            Thread worker = new Thread(new ProxyServerTask(server, 2, channel.socket()), "ProxyClient");
                            worker.setDaemon(true);
                            worker.start();
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (server.running) {
                server.log(null, "Proxy server failed: " + e, false, true);
                server.stop();
            }
        }
    }

    private void serve() throws IOException {
        client.setSoTimeout(TIMEOUT_MS);
        InputStream in = client.getInputStream();
        byte[] head = readHead(in);
        if (head == null) {
            return;
        }
        String text = new String(head, StandardCharsets.ISO_8859_1);
        String[] lines = text.split("\r\n");
        String[] request = lines[0].split(" ");
        if (request.length < 3) {
            reply(400, "Bad Request");
            return;
        }
        OutputStream out = client.getOutputStream();
        if (request[0].equalsIgnoreCase("CONNECT")) {
            String[] target = request[1].split(":");
            Socket upstream = open(target[0], target.length > 1 ? Integer.parseInt(target[1]) : 443);
            if (upstream == null) return;
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            relay(upstream);
            return;
        }
        URI uri;
        try {
            uri = new URI(request[1]);
        } catch (Exception e) {
            uri = null;
        }
        if (uri == null || uri.getHost() == null || !"http".equalsIgnoreCase(uri.getScheme())) {
            reply(400, "Bad Request");
            return;
        }
        Socket upstream = open(uri.getHost(), uri.getPort() > 0 ? uri.getPort() : 80);
        if (upstream == null) return;
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        StringBuilder forward = new StringBuilder(request[0]).append(' ')
                .append(uri.getRawQuery() != null ? path + "?" + uri.getRawQuery() : path).append(' ').append(request[2]).append("\r\n");
        for (int i = 1; i < lines.length; i++) {
            String lower = lines[i].toLowerCase();
            if (!lines[i].isEmpty() && !lower.startsWith("proxy-connection:") && !lower.startsWith("connection:")
                    && !lower.startsWith("keep-alive:")) {
                forward.append(lines[i]).append("\r\n");
            }
        }
        forward.append("Connection: close\r\n\r\n");
        upstream.getOutputStream().write(forward.toString().getBytes(StandardCharsets.ISO_8859_1));
        upstream.getOutputStream().flush();
        relay(upstream);
    }

    /** Reads up to the blank line after the headers; null when the client closes first. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        for (int b; (b = in.read()) != -1; ) {
            head.write(b);
            last = (last << 8) | b;
            if (last == 0x0d0a0d0a) {
                return head.toByteArray();
            }
            if (head.size() > 65536) {
                return null;
            }
        }
        return null;
    }

    private Socket open(String host, int port) throws IOException {
        Socket upstream = new Socket();
        try {
            upstream.connect(new InetSocketAddress(host, port), 15000);
            upstream.setSoTimeout(TIMEOUT_MS);
            return upstream;
        } catch (IOException e) {
            closeQuietly(upstream);
            reply(502, "Bad Gateway");
            return null;
        }
    }

    private void reply(int code, String reason) throws IOException {
        client.getOutputStream().write(("HTTP/1.1 " + code + " " + reason + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        client.getOutputStream().flush();
    }

    /** Copies both ways until either side closes. */
    private void relay(Socket upstream) {
        Thread up = new Thread(() -> copy(client, upstream), "ProxyRelay");
        up.setDaemon(true);
        up.start();
        copy(upstream, client);
        closeQuietly(upstream);
        closeQuietly(client);
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
    }
}
