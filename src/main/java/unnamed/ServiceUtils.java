package unnamed;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

/** Service helpers. */
public final class ServiceUtils {
    private ServiceUtils() {}

    /** Removes the app's shown notifications (connection status and the like). */
    public static void resetNotifications() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            NotificationManager manager = app == null ? null : (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancelAll();
        } catch (ReflectiveOperationException ignored) {
        }
    }
}
