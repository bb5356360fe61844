package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of the push-message notifications. */
public final class ChannelFactory {
    public static NotificationChannel create() {
        return new NotificationChannel("net.openvpn.openvpn.NOTIFICATION.FCM_SERVICE", "Messages",
                NotificationManager.IMPORTANCE_HIGH);
    }
}
