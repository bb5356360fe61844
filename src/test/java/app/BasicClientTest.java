package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListAdapter;

import net.openvpn.openvpn.OpenVPNService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;

import standin.StandIn;
import unnamed.FetchState;
import unnamed.LogBuffer;
import unnamed.ResourceDatabase;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BasicClientTest {
    @Rule public StandIn standIn = new StandIn();
    private Application app;
    private OpenVPNService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The resources come from the launcher's own download against the stand-in server.
        StandIn.downloadResources();
        // The screens bind the app's VpnService; Robolectric hands them this instance's binder.
        service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                service.onBind(new Intent(app, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND")));
    }

    private OpenVPNBasicClientActivity open() {
        OpenVPNBasicClientActivity basic = Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearStartedServices();
        return basic;
    }

    private int position(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((JSONObject) adapter.getItem(i)).optString("name"))) return i;
        }
        return -1;
    }

    /** Forwards the intents the screen sent to the service, as the system would, and runs the looper. */
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) service.onStartCommand(intent, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the drawer's slide run its frames (Robolectric draws none) and the looper run. */
    private void settle(OpenVPNBasicClientActivity basic) {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            basic.drawerLayout.computeScroll();
        }
    }

    private void awaitStatus(OpenVPNBasicClientActivity basic, int res) throws InterruptedException {
        StandIn.await(() -> basic.statusText.getText().toString().equals(basic.getString(res)));
    }

    @Test
    public void choosesAServerConnectsThroughThePermissionPromptPausesAndDisconnects() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        ListAdapter list = basic.serverList.getAdapter();
        int sg = position(list, "Singapore 1");
        assertTrue(sg >= 0 && position(list, "Germany 1") >= 0);
        basic.serverList.performItemClick(null, sg, sg);
        SharedPreferences prefs = basic.appPrefs;
        assertEquals("Singapore 1", prefs.getString("server_name", ""));
        assertEquals("Singapore 1", basic.serverName.getText().toString());

        // Connect: the logs drawer opens, then the VPN permission is asked and granted.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        basic.connectButton.performClick();
        settle(basic);
        assertTrue(basic.drawerLayout.isDrawerOpen(basic.logsPanel));
        Intent prompt = shadowOf(basic).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.PREPARE", prompt.getAction());
        ShadowVpnService.setPrepareResult(null);
        shadowOf(basic).receiveResult(prompt, android.app.Activity.RESULT_OK, null);
        Intent connect = shadowOf(app).peekNextStartedService();
        assertEquals("net.openvpn.openvpn.CONNECT", connect.getAction());
        assertEquals("Singapore 1", connect.getStringExtra("net.openvpn.openvpn.PROFILE"));
        deliver();
        awaitStatus(basic, R.string.connected);
        assertEquals("STOP", basic.tapText.getText().toString());
        assertTrue(prefs.getBoolean("PKEY_22", false));
        assertTrue(String.join("\n", LogBuffer.entries).contains("Connected"));

        // The connect button now asks: pause, then (asked again) resume, then disconnect.
        basic.connectButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.string.pause, service.g().statusResId);
        basic.connectButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(basic.getString(R.string.resume_btn), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.string.resume, service.g().statusResId);
        basic.connectButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        deliver();
        awaitStatus(basic, R.string.disconnected);
        assertFalse(service.s);
        assertEquals("START", basic.tapText.getText().toString());
    }
}
