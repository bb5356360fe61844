package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;

import app.AppHelper;

import xyz.eutvpn.app.R;

/**
 * The hotspot's local HTTP proxy (one per app): HotspotActivity.startProxy binds serverChannel and starts
 * ProxyServerTask on it; the settings (port, notification) are read from the default preferences.
 */
public final class ProxyServer {
    public static final String STATE_CHANGED = "hotspot.PROXY_STATE_CHANGED";
    public static final int NOTIFICATION_ID = 389;
    private static final String CHANNEL = "net.openvpn.openvpn.NOTIFICATION.PROXY_SERVER";
    private static ProxyServer instance;

    public final Context context;
    public final SharedPreferences prefs;
    public volatile boolean running;
    public int port;
    public Selector selector;
    public ServerSocketChannel serverChannel;
    public long startTime;

    private ProxyServer(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized ProxyServer getInstance(Context context) {
        if (instance == null) {
            instance = new ProxyServer(context.getApplicationContext());
        }
        return instance;
    }

    /** The ongoing notification of a running proxy, with a Stop action. */
    public void showNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Hotspot Proxy", NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(AppHelper.getAppIconResId(context, "drawable"))
                .setContentTitle("Hotspot proxy server is running")
                .setContentText(AppHelper.getLocalIpAddress() + ":" + port)
                .setColor(context.getColor(R.color.danger))
                .setOngoing(true)
                .addAction(R.drawable.ic_close, "Stop", AppHelper.createBroadcastIntent(context, "DISCONNECT_PROXY_SERVER_NOTIFICATION"));
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /** Logs msg under tag (or the class name); toast also shows it, warn logs it as a warning. */
    public void log(String tag, String msg, boolean toast, boolean warn) {
        String name = tag != null ? tag : ProxyServer.class.getSimpleName();
        if (warn) {
            Log.w(name, msg);
        } else {
            Log.i(name, msg);
        }
        if (toast) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Tells the app (STATE_CHANGED broadcast, extra "running") that the proxy started or stopped. */
    public void notifyStateChanged() {
        context.sendBroadcast(new Intent(STATE_CHANGED).setPackage(context.getPackageName()).putExtra("running", running));
    }

    /** Closes the listening channel, which ends ProxyServerTask; false when it was not running. */
    public synchronized boolean stop() {
        if (!running) {
            return false;
        }
        running = false;
        try {
            if (serverChannel != null) serverChannel.close();
            if (selector != null) selector.close();
        } catch (Exception ignored) {
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        log(null, "Proxy server stopped", false, false);
        notifyStateChanged();
        return true;
    }
}
