package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private final MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
    private final NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** Hands a push message to the service as Firebase does: its data as the extras bundle. */
    private void push(String... keyValues) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "1234567890");
        bundle.putString("google.message_id", "0:1");
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    private Intent target() {
        return shadowOf(notifications.getNotification(388).contentIntent).getSavedIntent();
    }

    @Test
    public void wsHostsAreStoredAndOtherMessagesNotify() {
        push("type", "WS_HOSTS", "main_server_ws_host", "ws1.vpn.test", "temp_server_ws_host", "ws2.vpn.test");
        SharedPreferences prefs = AppHelper.getPreferences(service);
        assertEquals("ws1.vpn.test", prefs.getString("main_server_ws_host", null));
        assertEquals("ws2.vpn.test", prefs.getString("temp_server_ws_host", null));
        assertEquals(0, notifications.size());

        push("title", "Maintenance", "body", "Servers restart at noon", "url", "https://status.vpn.test/news");
        Notification notification = notifications.getNotification(388);
        assertEquals("Maintenance", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Servers restart at noon", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("net.openvpn.openvpn.NOTIFICATION.FCM_SERVICE", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("net.openvpn.openvpn.NOTIFICATION.FCM_SERVICE"));
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(Intent.ACTION_VIEW, target().getAction());
        assertEquals("https://status.vpn.test/news", target().getDataString());
    }

    @Test
    public void linkAsScreenNameOrNothingAndNewPushReplacesOld() {
        push("title", "VIP", "body", "Claim credits", "url", VIPAccessControlActivity.class.getName());
        assertEquals(VIPAccessControlActivity.class.getName(), target().getComponent().getClassName());

        push("title", "Hello", "body", "Welcome back");
        assertEquals(1, notifications.size());
        assertEquals("Hello", notifications.getNotification(388).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, target().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(service.getPackageName(), target().getPackage());

        // A link that is neither a web address nor a screen of the app also opens the app.
        push("title", "Odd", "body", "text", "url", "not a link");
        assertEquals(service.getPackageName(), target().getPackage());
        // Hosts are only touched by a WS_HOSTS message.
        assertFalse(AppHelper.getPreferences(service).contains("main_server_ws_host"));
    }
}
