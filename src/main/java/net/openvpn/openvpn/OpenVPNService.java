package net.openvpn.openvpn;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConnectionState;
import unnamed.ConnectionStatus;
import unnamed.LogEntry;
import unnamed.NotificationHelper;
import unnamed.TextCodec;
import unnamed.StatusMapping;
import unnamed.VpnClient;
import unnamed.VpnEventListener;

import xyz.eutvpn.app.R;

/**
 * The app's VpnService: runs the OpenVPN core (VpnClient) on its own thread for a CONNECT intent,
 * stops it on DISCONNECT, pauses and resumes it, and passes the core's events (what 1) and logs
 * (what 2) to the bound screens in z.
 */
public class OpenVPNService extends VpnService implements Handler.Callback {
    public static final String PREFIX = "net.openvpn.openvpn.";
    /** Key and IV of the processed configs that ServerConfigUtils stores. */
    public static final String CONFIG_KEY = "@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw";
    public static final String CONFIG_IV = "X1@//!!7X3,_-(|M";
    /** Tunnel IPv4 address of the session. */
    public static String Z;

    /** Core thread active. */
    public boolean s;
    public ClientAPI_OpenVPNClient Q;
    /** Connect start, epoch ms. */
    public long T;
    public final ArrayDeque<LogEntry> L = new ArrayDeque<>();
    /** Last info/warning message, with its expiry (elapsedRealtime, 0 never). */
    public ConnectionStatus K;
    public final Handler X = new Handler(Looper.getMainLooper());
    /** Refreshes the notification's duration and traffic every second. */
    public final Runnable Y = new Runnable() {
        @Override
        public void run() {
            updateNotification();
            X.postDelayed(this, 1000);
        }
    };
    /** The notification refresh (X, Y) under the names NotificationReceiver uses. */
    public final Handler handler = X;
    public final Runnable runnable = Y;
    private NotificationHelper notifications;
    /** Event name -> {string res id, priority, flags}. */
    public final Map<String, StatusMapping> I = new HashMap<>();
    public final Handler O = new Handler(Looper.getMainLooper(), this);
    public final ConnectionState N = new ConnectionState();
    public final ArrayDeque<VpnEventListener> z = new ArrayDeque<>();
    public ConnectionStatus lastStatus;
    public String profileName = "";
    private final IBinder binder = new LocalBinder();

    public final class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    private void map(String name, int resId, int priority, int flags) {
        I.put(name, new StatusMapping(resId, 0, 0, priority, flags));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifications = new NotificationHelper(this);
        map("CORE_THREAD_ACTIVE", R.string.core_thread_active, 0, 8);
        map("CORE_THREAD_INACTIVE", R.string.core_thread_inactive, 0, 8);
        map("CORE_THREAD_ERROR", R.string.unknown, 0, 8 | 1);
        map("CORE_THREAD_ABANDONED", R.string.unknown, 0, 8 | 1);
        map("RESOLVE", R.string.connecting, 1, 0);
        map("WAIT", R.string.connecting, 1, 0);
        map("WAIT_PROXY", R.string.connecting, 1, 0);
        map("CONNECTING", R.string.connecting, 1, 0);
        map("GET_CONFIG", R.string.connecting, 1, 0);
        map("ASSIGN_IP", R.string.connecting, 1, 0);
        map("ADD_ROUTES", R.string.connecting, 1, 0);
        map("CONNECTED", R.string.connected, 2, 8);
        map("RECONNECTING", R.string.reconnecting, 1, 8);
        map("DISCONNECTED", R.string.disconnected, 0, 8);
        map("PAUSE", R.string.pause, 1, 8);
        map("RESUME", R.string.resume, 1, 8);
        map("AUTH_FAILED", R.string.auth_failed, 0, 8 | 1);
        map("CONNECTION_TIMEOUT", R.string.connection_timeout, 0, 1);
        map("INFO", R.string.info_msg, 0, 0);
        map("WARN", R.string.warn_msg, 0, 0);
        map("TAP_NOT_SUPPORTED", R.string.tap_not_supported, 0, 1);
        map("TUN_IFACE_CREATE", R.string.tun_iface_create, 0, 1);
        N.enabled = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && (PREFIX + "BIND").equals(intent.getAction())) return binder;
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) c(intent);
        return START_NOT_STICKY;
    }

    /** Handles CONNECT, DISCONNECT (extra STOP), PAUSE and RESUME. */
    public void c(Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(PREFIX + "CONNECT")) {
            connect(intent);
        } else if (action.equals(PREFIX + "DISCONNECT")) {
            stopCore();
            if (intent.getBooleanExtra(PREFIX + "STOP", false)) {
                notifications.cancelVpnNotification();
                stopSelf();
            }
        } else if (action.equals(PREFIX + "PAUSE")) {
            if (s && Q != null) Q.pause("user");
        } else if (action.equals(PREFIX + "RESUME")) {
            if (s && Q != null) Q.resume();
        }
    }

    private void connect(Intent intent) {
        // A running session is replaced: the old core is detached first, so its end is not
        // reported as the end of the new one.
        if (Q instanceof VpnClient) ((VpnClient) Q).service = null;
        stopCore();
        String server = TextCodec.decrypt(CONFIG_KEY, CONFIG_IV, intent.getStringExtra(PREFIX + "SERVER_CONFIGURATION"));
        String payload = intent.getStringExtra(PREFIX + "PAYLOAD_CONFIGURATION");
        if (payload != null && !payload.isEmpty()) {
            String plain = TextCodec.decrypt(CONFIG_KEY, CONFIG_IV, payload);
            server = server + "\n" + (plain.isEmpty() ? payload : plain);
        }
        profileName = String.valueOf(intent.getStringExtra(PREFIX + "PROFILE"));
        ClientAPI_Config config = new ClientAPI_Config();
        config.setContent(server);
        config.setGuiVersion(String.valueOf(intent.getStringExtra(PREFIX + "GUI_VERSION")));
        String proto = intent.getStringExtra(PREFIX + "PROTO");
        if (proto != null) config.setProtoOverride(proto);
        try {
            config.setConnTimeout(Integer.parseInt(String.valueOf(intent.getStringExtra(PREFIX + "CONN_TIMEOUT"))));
        } catch (NumberFormatException ignored) {
        }
        String compression = intent.getStringExtra(PREFIX + "COMPRESSION_MODE");
        if (compression != null) config.setCompressionMode(compression);
        VpnClient client = new VpnClient();
        ClientAPI_EvalConfig eval = client.eval_config(config);
        if (eval.getError()) {
            log("Profile error: " + eval.getMessage() + "\n");
            d(1, "CORE_THREAD_ERROR", eval.getMessage());
            return;
        }
        ClientAPI_ProvideCreds creds = new ClientAPI_ProvideCreds();
        creds.setUsername(String.valueOf(intent.getStringExtra(PREFIX + "USERNAME")));
        creds.setPassword(String.valueOf(intent.getStringExtra(PREFIX + "PASSWORD")));
        client.provide_creds(creds);
        client.service = this;
        Q = client;
        s = true;
        N.paused = false;
        T = new Date().getTime();
        d(0, "CORE_THREAD_ACTIVE", null);
        client.thread = new Thread(client, "OpenVPNClientThread");
        client.thread.start();
        X.removeCallbacks(Y);
        X.post(Y);
    }

    /** Stops the running core, if any; the core thread then reports CORE_THREAD_INACTIVE. */
    public void stopCore() {
        ClientAPI_OpenVPNClient client = Q;
        if (client != null) client.stop();
        X.removeCallbacks(Y);
    }

    /** The last event the core reported, or null. */
    public ConnectionStatus g() {
        return lastStatus;
    }

    /** Posts an event of the service itself (flags 1 = error) to the screens. */
    public void d(int flags, String name, String info) {
        ConnectionStatus status = new ConnectionStatus();
        status.flags = flags;
        status.name = name;
        status.message = info;
        StatusMapping mapping = I.get(name);
        if (mapping != null) {
            status.count = mapping.priority;
            status.statusResId = mapping.resId;
            status.flags |= mapping.flags;
        } else {
            status.statusResId = R.string.unknown;
        }
        O.sendMessage(O.obtainMessage(1, status));
    }

    private void log(String text) {
        O.sendMessage(O.obtainMessage(2, new LogEntry(text)));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ConnectionStatus status = (ConnectionStatus) msg.obj;
            lastStatus = status;
            if (status.statusResId == R.string.info_msg || status.statusResId == R.string.warn_msg) {
                K = status;
                K.expiry = SystemClock.elapsedRealtime() + 60000;
            }
            if (status.statusResId == R.string.pause) N.paused = true;
            else if (status.statusResId == R.string.resume || status.statusResId == R.string.connected) {
                N.paused = false;
                X.removeCallbacks(Y);
                X.postDelayed(Y, 1000);
            }
            if (status.statusResId == R.string.core_thread_inactive) {
                s = false;
                Q = null;
                X.removeCallbacks(Y);
            }
            String info = status.message == null || status.message.isEmpty() ? "" : " " + status.message;
            addLog(new LogEntry("EVENT: " + status.name + info + "\n"));
            for (VpnEventListener listener : z.toArray(new VpnEventListener[0])) listener.onConnectionStatus(status);
            updateNotification();
            return true;
        } else if (msg.what == 2) {
            addLog((LogEntry) msg.obj);
            return true;
        }
        return false;
    }

    private void addLog(LogEntry entry) {
        L.add(entry);
        while (L.size() > 200) L.removeFirst();
        for (VpnEventListener listener : z.toArray(new VpnEventListener[0])) listener.onLogEntry(entry);
    }

    /**
     * Shows the session in the status notification as the connection_notifications setting says: server, state,
     * duration and traffic ("all"), server and state ("connection"), or none ("none").
     */
    public void updateNotification() {
        String shown = androidx.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("connection_notifications", "all");
        if (!s || shown.equals("none")) {
            notifications.cancelVpnNotification();
            return;
        }
        ConnectionStatus status = lastStatus;
        boolean connected = status != null && status.statusResId == R.string.connected;
        boolean paused = N.paused;
        String state = status == null ? getString(R.string.connecting) : getString(status.statusResId);
        String text = state;
        if (connected && Q != null && shown.equals("all")) {
            ClientAPI_TransportStats stats = Q.transport_stats();
            long secs = Math.max(0, (new Date().getTime() - T) / 1000);
            text = String.format(java.util.Locale.US, "%s %02d:%02d:%02d \u2193%d B \u2191%d B", state,
                    secs / 3600, secs / 60 % 60, secs % 60, stats.bytesIn, stats.bytesOut);
        }
        notifications.showVpnNotification(profileName, text, connected || paused, paused);
    }

    @Override
    public void onRevoke() {
        stopCore();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        stopCore();
        super.onDestroy();
    }
}
