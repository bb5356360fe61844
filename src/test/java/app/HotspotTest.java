package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import hotspot.HotspotActivity;
import hotspot.HotspotPrefs;
import hotspot.ProxyService;
import standin.StandIn;
import unnamed.ProxyServer;
import unnamed.RewardAd;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class HotspotTest {
    private static final String REPLY = "HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\nhello";
    private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();
    private static final String AP_STATE = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    private Application app;
    private ActivityController<HotspotActivity> screen;
    private int apState;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        forgetProxyServer();
        // The screen binds the app's ProxyService; Robolectric hands it this instance's binder.
        ProxyService service = Robolectric.buildService(ProxyService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ProxyService.class),
                service.onBind(new Intent(app, ProxyService.class)));
        // The device's tethering state: the wifi service answers getWifiApEnabledState with apState (13 = on).
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        Field field = WifiManager.class.getDeclaredField("mService");
        field.setAccessible(true);
        Object system = field.get(wifi);
        field.set(wifi, Proxy.newProxyInstance(field.getType().getClassLoader(), new Class<?>[] {field.getType()},
                (proxy, method, args) -> method.getName().equals("getWifiApEnabledState") ? apState : method.invoke(system, args)));
    }

    /** The proxy server is one per process; each test's app starts with none (and none left serving). */
    @After
    public void forgetProxyServer() throws Exception {
        Field instance = ProxyServer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) ((ProxyServer) instance.get(null)).stop();
        instance.set(null, null);
    }

    private HotspotActivity open() {
        screen = Robolectric.buildActivity(HotspotActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /** A free user flips the switch: the rewarded ad shows and is watched to the end. */
    private static void watchAd(HotspotActivity a) {
        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(RewardAd.getShowing());
        RewardAd.finishShowing(true);
        ShadowLooper.idleMainLooper();
    }

    /** A one-reply HTTP peer on loopback: keeps the request head it gets and answers REPLY. */
    private static ServerSocket peer(AtomicReference<String> head) throws IOException {
        ServerSocket peer = new ServerSocket(0, 1, LOOPBACK);
        Thread thread = new Thread(() -> {
            try (Socket s = peer.accept()) {
                s.setSoTimeout(10000);
                head.set(StandIn.readHead(s.getInputStream()));
                s.getOutputStream().write(REPLY.getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException ignored) {
            }
        });
        thread.setDaemon(true);
        thread.start();
        return peer;
    }

    /** Sends request to the proxy on loopback and returns all it answers until it closes. */
    private static String exchange(int port, String request) throws IOException {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(LOOPBACK, port), 10000);
            s.setSoTimeout(10000);
            s.getOutputStream().write(request.getBytes(StandardCharsets.ISO_8859_1));
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            s.getInputStream().transferTo(reply);
            return reply.toString(StandardCharsets.ISO_8859_1);
        }
    }

    private static void tetheringBroadcast(int state) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AP_STATE).putExtra("wifi_state", state));
        ShadowLooper.idleMainLooper();
    }

    private static int icon(HotspotActivity a) {
        return shadowOf(a.tetherMenuItem.getIcon()).getCreatedFromResId();
    }

    @Test
    public void creditedUserTurnsTheProxyOnWhileTetheringAndItRelaysHttp() throws Exception {
        apState = 13;
        HotspotActivity a = open();
        watchAd(a);
        assertEquals(3600L, a.accessPrefs.getLong("hotspot_access_credits", 0));
        ProxyServer server = a.proxyServer;
        // Port 1111 is taken (here, or by anyone else), so the proxy takes a later one.
        try (ServerSocket taken = new ServerSocket()) {
            try {
                taken.bind(new InetSocketAddress(1111));
            } catch (IOException alreadyTaken) {
            }
            a.proxySwitch.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(server.running);
        assertTrue(server.port > 1111);
        assertTrue(a.accessPrefs.getBoolean("proxy_enable", false));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(String.valueOf(server.port), a.proxyPort.getText().toString());
        // The address and the port show apart, the port under the address.
        assertEquals(AppHelper.getLocalIpAddress(), a.proxyIp.getText().toString());
        assertTrue(a.proxyPort.getTop() >= a.proxyIp.getBottom());
        assertEquals("Proxy server on", a.proxyServerStatus.getText().toString());

        AtomicReference<String> head = new AtomicReference<>();
        try (ServerSocket peer = peer(head)) {
            String host = "127.0.0.1:" + peer.getLocalPort();
            assertEquals(REPLY, exchange(server.port, "GET http://" + host + "/page?q=1 HTTP/1.1\r\nHost: " + host
                    + "\r\nProxy-Connection: keep-alive\r\n\r\n"));
            assertEquals("GET /page?q=1 HTTP/1.1\r\nHost: " + host + "\r\nConnection: close\r\n\r\n", head.get());
        }

        // Turned off after a minute of serving (its start moved back), the minute is taken from the credits.
        server.startTime -= 60_000;
        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(server.running);
        assertFalse(a.accessPrefs.getBoolean("proxy_enable", true));
        assertTrue(a.accessPrefs.getLong("hotspot_access_credits", 0) <= 3540);
    }

    /** A user with tethering on watches an ad and turns the proxy on. */
    private HotspotActivity proxyOn() {
        apState = 13;
        HotspotActivity a = open();
        watchAd(a);
        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper();
        return a;
    }

    @Test
    public void creditsRunDownWhileTheProxyServesAndItStopsAtZero() throws Exception {
        HotspotActivity a = proxyOn();
        ProxyServer server = a.proxyServer;
        // The screen's one-second tick takes the time served (its start moved back 3 s) from the credits.
        server.startTime -= 3000;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        long left = a.accessPrefs.getLong("hotspot_access_credits", 0);
        assertTrue(String.valueOf(left), left <= 3597 && left > 3580);
        assertEquals(AppHelper.formatElapsedTime(left), a.accessTimeLeft.getText().toString());
        assertTrue(server.running);

        // With the credits spent the proxy stops, its notification goes and the switch turns off.
        server.startTime -= 3600_000;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(0L, a.accessPrefs.getLong("hotspot_access_credits", -1));
        assertFalse(server.running);
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ProxyServer.NOTIFICATION_ID));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(a.proxySwitch.isChecked());
        assertEquals(a.getString(R.string.watch_ads), a.proxySwitchOff.getText().toString());
    }

    @Test
    public void proxyTunnelsConnectRefusesBadRequestsAndItsNotificationStopsIt() throws Exception {
        HotspotActivity a = proxyOn();
        int port = a.proxyServer.port;

        AtomicReference<String> head = new AtomicReference<>();
        try (ServerSocket peer = peer(head)) {
            assertEquals("HTTP/1.1 200 Connection established\r\n\r\n" + REPLY,
                    exchange(port, "CONNECT 127.0.0.1:" + peer.getLocalPort() + " HTTP/1.1\r\n\r\nPING / HTTP/1.1\r\n\r\n"));
            assertEquals("PING / HTTP/1.1\r\n\r\n", head.get());
        }
        int closed = StandIn.freePort();
        assertEquals("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n",
                exchange(port, "GET http://127.0.0.1:" + closed + "/ HTTP/1.1\r\n\r\n"));
        assertEquals("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n",
                exchange(port, "GET https://127.0.0.1/ HTTP/1.1\r\n\r\n"));
        assertEquals("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n",
                exchange(port, "GET /relative HTTP/1.1\r\n\r\n"));

        Notification running = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ProxyServer.NOTIFICATION_ID);
        assertEquals(AppHelper.getLocalIpAddress() + ":" + port, running.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        running.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertFalse(a.proxyServer.running);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(a.proxySwitch.isChecked());
    }

    @Test
    public void freeUserWithoutCreditsIsOfferedAnAdAndRefused() {
        apState = 13;
        HotspotActivity a = open();
        assertFalse(a.tetherMenuItem.isVisible());
        assertEquals("Watch ads", a.proxySwitchOff.getText().toString());

        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(RewardAd.getShowing());
        RewardAd.finishShowing(false);
        ShadowLooper.idleMainLooper();
        assertEquals(0L, a.accessPrefs.getLong("hotspot_access_credits", 0));
        assertFalse(a.proxySwitch.isChecked());
        assertFalse(a.accessPrefs.getBoolean("proxy_enable", true));
        assertFalse(a.proxyServer.running);
        assertFalse(AppHelper.isProVersion(a));
        // The toolbar's back arrow closes the screen.
        StandIn.pressUp(a.findViewById(R.id.toolbar));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tetheringBroadcastsSetTheIconAndRunTheProxyUnderProxyControl() throws Exception {
        HotspotActivity a = open();
        watchAd(a);
        assertTrue(a.tetherMenuItem.isVisible());
        assertEquals(R.drawable.ic_tethering_off, icon(a));
        // The advanced settings, offered once credits exist: a port of the user's choice and proxy control on.
        shadowOf(a).clickMenuItem(R.id.menu_hotspot_advanced);
        Intent advanced = shadowOf(a).getNextStartedActivity();
        assertEquals(HotspotPrefs.class.getName(), advanced.getComponent().getClassName());
        HotspotPrefs settings = Robolectric.buildActivity(HotspotPrefs.class, advanced).setup().get();
        PreferenceFragmentCompat fragment =
                (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        int port = StandIn.freePort();
        ((EditTextPreference) fragment.findPreference("hotspot_proxy_port")).setText(String.valueOf(port));
        ((SwitchPreferenceCompat) fragment.findPreference("proxy_server_control")).performClick();

        apState = 13;
        tetheringBroadcast(13);
        assertEquals(R.drawable.ic_tethering_on, icon(a));
        assertTrue(a.proxyServer.running);
        assertEquals(port, a.proxyServer.port);
        tetheringBroadcast(11);
        assertEquals(R.drawable.ic_tethering_off, icon(a));
        assertFalse(a.proxyServer.running);
        assertFalse(a.accessPrefs.getBoolean("proxy_enable", true));
    }

    @Test
    public void comingBackEndsTheTetheringWatchAndClosingReleasesTheReceiverAndService() {
        HotspotActivity a = open();
        apState = 13;
        screen.pause().stop();
        assertTrue(a.tetherHandler.hasCallbacks(a.tetherRunnable));
        screen.start().resume();
        assertFalse(a.tetherHandler.hasCallbacks(a.tetherRunnable));
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(AP_STATE)));
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(a));
        screen.pause().stop().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(AP_STATE)));
        assertFalse(shadowOf(app).getBoundServiceConnections().contains(a));
    }

    @Test
    public void switchWithoutTetheringPromptsAndTheProxyStopsWhenTetheringEndsAfterLeaving() {
        HotspotActivity a = open();
        watchAd(a);
        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        PopupWindow prompt = shadowOf(app).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        assertEquals("TETHERING CONTROL", ((TextView) ((android.view.ViewGroup) prompt.getContentView()).getChildAt(0)).getText().toString());
        assertFalse(a.proxyServer.running);
        assertFalse(a.proxySwitch.isChecked());

        apState = 13;
        a.proxySwitch.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.proxyServer.running);
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(a.proxyServer.running);
        apState = 11;
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(a.proxyServer.running);
        assertEquals("Device tethering has been disabled", ShadowToast.getTextOfLatestToast());
    }
}
