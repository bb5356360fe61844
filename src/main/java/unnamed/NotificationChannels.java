package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the VIP access notifications. */
public final class NotificationChannels {
    public static NotificationChannel createEventChannel() {
        return new NotificationChannel("net.openvpn.openvpn.NOTIFICATION.VIP_ACCESS_EVENTS", "VIP Access Events",
                NotificationManager.IMPORTANCE_HIGH);
    }
}
