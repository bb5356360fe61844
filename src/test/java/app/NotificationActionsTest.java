package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.preference.PreferenceManager;

import net.openvpn.openvpn.OpenVPNService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.StandIn;
import unnamed.NotificationHelper;
import unnamed.ProxyServer;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationActionsTest {
    @Rule public StandIn standIn = new StandIn();

    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Sends the notification action with this title (as a tap does) and runs the looper. */
    static void tap(Notification notification, String title) throws Exception {
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                action.actionIntent.send();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    @Test
    public void sessionNotificationPausesResumesAndDisconnects() throws Exception {
        OpenVPNService service = ConnectionScreensTest.connected(ExpertClientTest.startExpert(), "Singapore 1").vpnService;
        Notification shown = notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID);
        assertEquals("Singapore 1", String.valueOf(shown.extras.get(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(shown.extras.get(Notification.EXTRA_TEXT)).matches("Connected 00:00:0\\d \u21930 B \u21910 B"));
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        tap(shown, "Pause");
        assertEquals(R.string.pause, service.g().statusResId);
        Notification paused = notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID);
        tap(paused, "Resume");
        assertEquals(R.string.resume, service.g().statusResId);
        // The stand-in core reports no new CONNECTED after RESUME (a real core reconnects), so the
        // paused notification's Disconnect is the one tapped. A hotspot proxy's notification stays.
        ProxyServer.getInstance(service).showNotification(service);
        tap(paused, "Disconnect");
        assertNull(notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID));
        service.onStartCommand(ConnectionScreensTest.started("net.openvpn.openvpn.DISCONNECT"), 0, 0);
        StandIn.await(() -> !service.s);
        assertNull(notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID));
        assertNotNull(notifications().getNotification(ProxyServer.NOTIFICATION_ID));
        // A stale action without a session changes nothing.
        tap(paused, "Resume");
        assertFalse(service.s);
        assertNull(notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID));
    }

    @Test
    public void sessionNotificationFollowsTheConnectionNotificationsSetting() throws Exception {
        OpenVPNExpertClientActivity a = ExpertClientTest.startExpert();
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("connection_notifications", "connection").commit();
        OpenVPNService service = ConnectionScreensTest.connected(a, "Singapore 1").vpnService;
        // "Connection only": the state without duration and traffic.
        Notification shown = notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID);
        assertEquals(service.getString(R.string.connected), String.valueOf(shown.extras.get(Notification.EXTRA_TEXT)));

        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("connection_notifications", "none").commit();
        service.updateNotification();
        assertNull(notifications().getNotification(NotificationHelper.VPN_NOTIFICATION_ID));
    }
}
