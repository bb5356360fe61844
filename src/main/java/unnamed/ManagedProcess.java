/*
 * Closeable wrapper around either a child process (kind 0) or an HTTP connection (kind 1), using
 * three untyped fields whose meaning depends on kind. For a process, source holds the Process,
 * connection its buffered stdout, and executor an optional single-thread scheduler; close destroys
 * the process. For HTTP, openConnection stores the request in source, follows redirects by hand up
 * to a limit of 20 requests, and keeps the final connection so that close can disconnect it.
 */
package unnamed;

import android.os.Build;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ManagedProcess implements Closeable {
    // 0 wraps a process, 1 wraps an HTTP connection
    public final int kind;
    /**
     * For kind 0 this is the Process; after openConnection it is the HttpRequestSpec.
     */
    public Object source;
    /**
     * For kind 0 this is the buffered stdout stream; for kind 1 it is the final HttpURLConnection
     * after a successful openConnection, and null before that.
     */
    public Object connection;
    /**
     * For kind 0 this is a scheduler or null; openConnection replaces it with an IndexedSupplier.
     */
    public Object executor;

    public ManagedProcess(Process process) {
        this.kind = 0;
        this.source = process;
        new BufferedOutputStream(process.getOutputStream());
        this.connection = new BufferedInputStream(process.getInputStream());
        new BufferedInputStream(process.getErrorStream());
        // The scheduler is only created below API 26 (O); on newer releases the field stays null.
        this.executor = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? new ScheduledThreadPoolExecutor(1) : null;
    }

    public ManagedProcess() {
        this.kind = 1;
    }

    /**
     * Does nothing when no process is held. Above API 25 termination goes through ProcessCompat;
     * otherwise it uses Process.destroy.
     */
    public void destroyProcess() {
        final Process process = (Process) this.source;
        if (process == null) {
            return;
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            ProcessCompat.terminate(process);
        } else {
            process.destroy();
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                this.destroyProcess();
                return;
            default:
                // Stays null until openConnection succeeds, so closing before an open, or after a
                // failed one, does nothing.
                HttpURLConnection connection = (HttpURLConnection) this.connection;
                if (connection != null) {
                    connection.disconnect();
                }
                return;
        }
    }

    /**
     * Returns the first non-redirect connection. It logs and returns null when the URL isn't HTTP,
     * a redirect lacks Location, a redirect targets a scheme other than http or https, or the
     * redirect limit is reached. I/O errors propagate as IOException.
     */
    public HttpURLConnection openConnection(final HttpRequestSpec request) throws IOException {
        this.executor = new IndexedSupplier(23);
        this.source = request;

        ((Integer) ((ValueSupplier) this.executor).value()).getClass();
        // This getClass call and the one before it throw NullPointerException early if the
        // supplier's value or the request is null.
        final HttpRequestSpec spec = (HttpRequestSpec) this.source;
        spec.getClass();

        Set sharedSet = RegistrySets.ENTRIES;
        ServiceComponent component = AppServices.INSTANCE.component;
        ConfigFlag timeoutFlag = ConfigFlags.NETWORK_TIMEOUT;
        // The timeout is read once from a config flag and applied to both connecting and reading
        // on every hop.
        int timeout = (Integer) FlagServices.INSTANCE.flags.read(timeoutFlag);
        URL url = new URL(spec.url);
        // The loop condition ++attempts <= 20 allows exactly 20 requests: the first one plus at
        // most 19 redirects.
        int attempts = 0;

        // redirects are followed by hand so that only http and https targets are accepted
        while (++attempts <= 20) {
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            // A non-HTTP URL, such as a file: URL, yields a connection of another type and aborts
            // the call.
            if (!(connection instanceof HttpURLConnection)) {
                ErrorLog.log("Invalid protocol.");
                return null;
            }

            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            ConnectionTracker tracker = new ConnectionTracker();
            tracker.onRequest(httpConnection, null);
            // Automatic redirects are turned off for each connection so that 3xx responses reach
            // the checks below.
            httpConnection.setInstanceFollowRedirects(false);
            int responseCode = httpConnection.getResponseCode();
            tracker.onResponse(httpConnection, responseCode);
            // Any status outside 300–399 ends the loop, and errors such as 404 are returned for
            // the caller to inspect; 302 / 100 = 3 continues, while 200 / 100 = 2 returns.
            if (responseCode / 100 != 3) {
                this.connection = httpConnection;
                return httpConnection;
            }

            String location = httpConnection.getHeaderField("Location");
            if (location == null) {
                ErrorLog.log("Missing Location header in redirect");
                return null;
            }

            // Location is resolved against the current URL, so a relative value like /next keeps
            // the current scheme and host.
            url = new URL(url, location);
            String protocol = url.getProtocol();
            if (protocol == null) {
                ErrorLog.log("Protocol is null");
                return null;
            }

            if (!protocol.equals("http") && !protocol.equals("https")) {
                ErrorLog.log("Unsupported scheme: ".concat(protocol));
                return null;
            }

            DebugLog.log("Redirecting to ".concat(location));
            // Each redirected connection is disconnected before the next hop; only the final one
            // stays open, owned by this object until close.
            httpConnection.disconnect();
        }

        // Reached when the 20th response is still a redirect.
        ErrorLog.log("Too many redirects (20)");
        return null;
    }
}
