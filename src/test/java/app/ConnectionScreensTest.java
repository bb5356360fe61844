package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;

import net.openvpn.openvpn.OpenVPNService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandIn;
import unnamed.ConnectionStats;
import unnamed.MainHandlerHolder;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionScreensTest {
    @Rule public StandIn standIn = new StandIn();

    /** Connects the expert client to the server by its direct payload, through the bound service. */
    static OpenVPNExpertClientActivity connected(OpenVPNExpertClientActivity a, String server) throws Exception {
        int direct = StandIn.rows(a.payloadList.getAdapter(), "network_code").indexOf("Carrier A Direct");
        ((ListView) a.findViewById(R.id.payload_list)).performItemClick(null, direct, direct);
        ExpertClientTest.pickServer(a, server);
        OpenVPNService service = a.vpnService;
        service.onStartCommand(ExpertClientTest.connect(a), 0, 0);
        StandIn.await(() -> service.g() != null && service.g().statusResId == R.string.connected);
        return a;
    }

    /** The drawer's "Connection status": the status screen it opens, or null. */
    static Intent openStatus(OpenVPNExpertClientActivity a) {
        ((NavigationView) a.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_status, 0);
        Intent open = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(ConnectionStatusActivity.class.getName())) open = i;
        }
        return open;
    }

    /** The expert client's disconnect (its centre button while connected): the summary screen it opens, run to its end. */
    static ConnectionSummaryActivity disconnect(OpenVPNExpertClientActivity a) {
        ((xyz.eutvpn.widgets.SpaceNavigationView) a.findViewById(R.id.space_navigation)).centreButton.performClick();
        Intent summary = shadowOf(a).getNextStartedActivity();
        assertEquals(ConnectionSummaryActivity.class.getName(), summary.getComponent().getClassName());
        ConnectionSummaryActivity screen = Robolectric.buildActivity(ConnectionSummaryActivity.class, summary).setup().get();
        assertTrue(a.vpnService.s);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return screen;
    }

    /** The last service intent with this action that the app started (binds are recorded too). */
    static Intent started(String action) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (action.equals(i.getAction())) found = i;
        }
        return found;
    }

    @Test
    public void statusScreenShowsTheServiceFiguresAndTheSummaryDisconnects() throws Exception {
        OpenVPNExpertClientActivity a = connected(ExpertClientTest.startExpert(), "Singapore 1");
        OpenVPNService service = a.vpnService;
        service.Q.transport_stats().bytesIn = 5000;
        service.Q.transport_stats().bytesOut = 2000;
        service.T -= 3723_000;

        // The drawer's "Connection status" opens the status screen for the server's address.
        Intent open = openStatus(a);
        assertEquals("127.0.0.1", open.getStringExtra("host"));
        ConnectionStatusActivity status = Robolectric.buildActivity(ConnectionStatusActivity.class, open).setup().get();
        StandIn.await(() -> status.mainContent.getVisibility() == View.VISIBLE);
        // The lookup answers with the place of the server at that address.
        assertEquals("Singapore", status.countryText.getText().toString());
        assertEquals("1.3500, 103.8200", status.latLonText.getText().toString());
        assertEquals("127.0.0.1", status.ipAddressText.getText().toString());
        assertTrue(status.durationText.getText().toString().startsWith("1h : 02m : 0"));
        assertEquals("of 4.88 KB", status.downloadTotalText.getText().toString());
        assertEquals("of 1.95 KB", status.uploadTotalText.getText().toString());
        assertEquals(5000, ((ConnectionStats) MainHandlerHolder.getInstance().stats).downloadTotal);
        // The screen refreshes once a second from the service's counters; the speeds are their change per second.
        service.Q.transport_stats().bytesIn = 3_000_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("of 2.86 MB", status.downloadTotalText.getText().toString());
        for (int second = 0; second < 2; second++) {
            service.Q.transport_stats().bytesIn += 3 << 20;
            service.Q.transport_stats().bytesOut += 2 << 20;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        assertEquals("3.0 MB/s", status.downloadSpeedText.getText().toString());
        assertEquals("2.0 MB/s", status.uploadSpeedText.getText().toString());
        // Its toolbar's back arrow closes it.
        StandIn.pressUp(status.findViewById(R.id.toolbar));
        assertTrue(status.isFinishing());

        // The summary counts the session's figures up, then disconnects (without stopping the service).
        ConnectionSummaryActivity summary = disconnect(a);
        assertEquals(a.getServerDisplayName(), summary.serverNameText.getText().toString());
        assertEquals("127.0.0.1", summary.ipAddressText.getText().toString());
        assertTrue(summary.durationText.getText().toString().startsWith("1h : 02m : 0"));
        assertEquals("8.86 MB", summary.downloadTotalText.getText().toString());
        assertEquals("4.00 MB", summary.uploadTotalText.getText().toString());
        assertEquals(View.GONE, summary.loader.getVisibility());
        Intent stop = started("net.openvpn.openvpn.DISCONNECT");
        assertFalse(stop.getBooleanExtra("net.openvpn.openvpn.STOP", true));
        service.onStartCommand(stop, 0, 0);
        StandIn.await(() -> !service.s);
        summary.closeButton.performClick();
        assertTrue(summary.isFinishing());

        // A second session, on the German server: the status screen follows it.
        connected(a, "Germany 1");
        ConnectionStatusActivity germany = Robolectric.buildActivity(ConnectionStatusActivity.class, openStatus(a)).setup().get();
        StandIn.await(() -> germany.mainContent.getVisibility() == View.VISIBLE);
        assertEquals("Germany", germany.countryText.getText().toString());
        assertEquals("50.1100, 8.6800", germany.latLonText.getText().toString());
        assertEquals("127.0.0.2", germany.ipAddressText.getText().toString());
    }

    @Test
    public void statusNeedsASessionFallsBackToTheHostAndRefreshes() throws Exception {
        OpenVPNExpertClientActivity a = ExpertClientTest.startExpert();
        // Without a session the drawer item only says so.
        assertNull(openStatus(a));
        connected(a, "Singapore 1");
        standIn.server.status = 500;
        ConnectionStatusActivity status = Robolectric.buildActivity(ConnectionStatusActivity.class, openStatus(a)).setup().get();
        StandIn.await(() -> status.mainContent.getVisibility() == View.VISIBLE);
        assertEquals("-", status.countryText.getText().toString());
        assertEquals("127.0.0.1", status.ipAddressText.getText().toString());
        assertEquals("of 0 B", status.downloadTotalText.getText().toString());
        // An address that no server has: the lookup's failure shows no place.
        standIn.server.status = 200;
        ConnectionStatusActivity unknown = Robolectric.buildActivity(ConnectionStatusActivity.class,
                new Intent(status, ConnectionStatusActivity.class).putExtra("host", "127.0.0.9")).setup().get();
        StandIn.await(() -> unknown.mainContent.getVisibility() == View.VISIBLE);
        assertEquals("-", unknown.countryText.getText().toString());
        assertEquals("127.0.0.9", unknown.ipAddressText.getText().toString());
        // The refresh item reopens the screen for the same host.
        shadowOf(status).clickMenuItem(R.id.menu_refresh);
        Intent again = shadowOf(status).getNextStartedActivity();
        assertEquals("127.0.0.1", again.getStringExtra("host"));
        assertTrue(status.isFinishing());
    }

    @Test
    public void longSessionFiguresAndAGamingServersMaskedAddress() throws Exception {
        OpenVPNExpertClientActivity a = connected(ExpertClientTest.startExpert(), "Germany 1");
        OpenVPNService service = a.vpnService;
        // Past 2^31 ms of session and 2 GiB of traffic the figures still show.
        service.T -= 25L * 86400_000 + 3723_000;
        service.Q.transport_stats().bytesIn = 3_000_000_000L;
        ConnectionSummaryActivity summary = disconnect(a);
        assertEquals("127.0.0.\u2715", summary.ipAddressText.getText().toString());
        assertTrue(summary.durationText.getText().toString().startsWith("601h : 02m : 0"));
        assertEquals("2.79 GB", summary.downloadTotalText.getText().toString());
    }
}
