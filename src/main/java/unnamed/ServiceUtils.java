package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

/** Service helpers. */
public final class ServiceUtils {
    private ServiceUtils() {}

    /** Removes the VPN's own notification (connection status); others, such as the hotspot proxy's, stay. */
    public static void resetNotifications() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NotificationManager manager = app == null ? null : (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(NotificationHelper.VPN_NOTIFICATION_ID);
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
