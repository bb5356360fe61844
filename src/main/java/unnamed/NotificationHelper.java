package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.MainActivity;
import app.NotificationReceiver;

import xyz.eutvpn.app.R;

/** The app's notifications: the VPN status notification with its Disconnect and Pause/Resume actions. */
public final class NotificationHelper {
    public static final String VPN_CHANNEL = "vpn_status";
    public static final int VPN_NOTIFICATION_ID = 1642;
    public final Context context;
    public final NotificationManagerCompat manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = NotificationManagerCompat.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(VPN_CHANNEL) == null) {
                nm.createNotificationChannel(new NotificationChannel(VPN_CHANNEL, "VPN status", NotificationManager.IMPORTANCE_LOW));
            }
        }
    }

    private PendingIntent action(String action) {
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action);
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Builds the VPN status notification: title, text, open the app, Disconnect and Pause or Resume. */
    public android.app.Notification buildVpnNotification(String title, String text, boolean connected, boolean paused) {
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, VPN_CHANNEL)
                .setSmallIcon(R.drawable.ic_bolt)
                .setContentTitle(title)
                .setContentText(text)
                .setOnlyAlertOnce(true)
                .setOngoing(connected)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        if (connected) {
            builder.addAction(0, "Disconnect", action("DISCONNECT_VPN"));
            builder.addAction(0, paused ? "Resume" : "Pause", action(paused ? "RESUME_VPN" : "PAUSE_VPN"));
        }
        return builder.build();
    }

    /** Shows or replaces the VPN status notification when notifications are allowed. */
    public void showVpnNotification(String title, String text, boolean connected, boolean paused) {
        if (!manager.areNotificationsEnabled()) return;
        try {
            manager.notify(VPN_NOTIFICATION_ID, buildVpnNotification(title, text, connected, paused));
        } catch (SecurityException ignored) {
        }
    }

    public void cancelVpnNotification() {
        manager.cancel(VPN_NOTIFICATION_ID);
    }
}
