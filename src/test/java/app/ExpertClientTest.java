package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.RouteInfo;
import android.net.VpnService;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import unnamed.MapHost;
import unnamed.ResourceDatabase;
import unnamed.TextCodec;
import unnamed.VpnClient;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ExpertClientTest {
    @Rule public StandIn standIn = new StandIn();

    /** The resource download behind the licence panel, then the launcher routes to the expert client. */
    static OpenVPNExpertClientActivity startExpert() throws Exception {
        MainActivity main = StandIn.downloadResources();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("application_ui_mode", "expert").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) next = i;
        assertEquals(OpenVPNExpertClientActivity.class.getName(), next.getComponent().getClassName());
        StandIn.bindVpnService();
        OpenVPNExpertClientActivity a = Robolectric.buildActivity(OpenVPNExpertClientActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Picks a request method for the custom payload from the method field's drop-down. */
    static void pickMethod(OpenVPNExpertClientActivity a, String method) {
        ListView dropDown = new ListView(a);
        dropDown.setAdapter(a.customPayloadMethod.getAdapter());
        int i = java.util.Arrays.asList(OpenVPNExpertClientActivity.METHODS).indexOf(method);
        a.customPayloadMethod.getOnItemClickListener().onItemClick(dropDown, null, i, i);
    }

    /** Picks a server in the server picker's dialog. */
    static void pickServer(OpenVPNExpertClientActivity a, String name) {
        a.findViewById(R.id.server_row).performClick();
        ListView list = (ListView) shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((JSONObject) list.getAdapter().getItem(i)).optString("name"))) list.performItemClick(null, i, i);
        }
        assertEquals(name, a.serverName.getText().toString());
    }

    /** Clicks the connect button (the space bar's centre) with the VPN permission granted; returns the CONNECT intent. */
    static Intent connect(OpenVPNExpertClientActivity a) {
        ShadowVpnService.setPrepareResult(null);
        ((xyz.eutvpn.widgets.SpaceNavigationView) a.findViewById(R.id.space_navigation)).centreButton.performClick();
        // The logs drawer opens first (Robolectric draws no frames: its slide is run by hand), then the connection starts.
        StandIn.settle(a.drawerLayout, 40);
        Intent connect = null;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if ("net.openvpn.openvpn.CONNECT".equals(i.getAction())) connect = i;
        }
        return connect;
    }

    @Test
    public void payloadListChoiceAndConnect() throws Exception {
        OpenVPNExpertClientActivity a = startExpert();
        // Mode 1 of AdSignalHelper: recommended copies first, then the client country's (SG) payloads by network.
        List<String> rows = StandIn.rows(a.payloadList.getAdapter(), "network_code");
        // The headers are the app's own: the payload data holds no group rows (a recommended payload gets no network header).
        assertEquals(List.of("GROUP:RECOMMENDED", "A - Carrier A Direct", "Carrier A Direct"), rows);
        ListView list = a.findViewById(R.id.payload_list);
        // The recommended header's colour is empty: the header still shows its word.
        View header = list.getChildAt(0);
        assertEquals(View.VISIBLE, header.findViewById(R.id.list_group).getVisibility());
        assertEquals("RECOMMENDED", ((TextView) header.findViewById(R.id.list_group_item)).getText().toString());
        int direct = rows.indexOf("Carrier A Direct");
        list.performItemClick(null, direct, direct);
        assertEquals("Carrier A Direct", a.payloadName.getText().toString());
        assertEquals("DIRECT", a.prefs.getString("payload_method", ""));

        // The settings' default server (a list position) is selected on the first open.
        assertEquals("Singapore 1", a.serverName.getText().toString());
        Intent connect = connect(a);
        assertEquals(a.getServerDisplayName(), connect.getStringExtra("net.openvpn.openvpn.PROFILE"));
        assertTrue(StandIn.log().contains("Method: DIRECT"));
    }

    @Test
    public void countryPickerReloadsPayloadsAndMethodPickerStoresTheMethod() throws Exception {
        OpenVPNExpertClientActivity a = startExpert();
        a.findViewById(R.id.country_row).performClick();
        ListView countries = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int de = -1;
        for (int i = 0; i < countries.getAdapter().getCount(); i++) {
            if (countries.getAdapter().getItem(i).toString().contains("DE")) de = i;
        }
        countries.performItemClick(null, de, de);
        assertEquals("DE", a.prefs.getString("client_country_code", ""));
        assertEquals(List.of("GROUP:B", "Carrier B SSL"), StandIn.rows(a.payloadList.getAdapter(), "network_code"));
        // The group row that the default index points at is skipped for the payload below it.
        assertEquals("Carrier B SSL", a.payloadName.getText().toString());
        assertEquals("SSL", a.prefs.getString("payload_method", ""));

        // UDP keeps only direct and SSL payloads.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("vpn_proto", "udp").commit();
        a.prefs.edit().putString("client_country_code", "").commit();
        a.loadPayloads();
        assertFalse(StandIn.rows(a.payloadList.getAdapter(), "network_code").contains("GROUP:A"));

        a.customPayloadSwitch.setChecked(true);
        assertTrue(a.customPayloadMethod.isEnabled());
        pickMethod(a, "WEBSOCKET");
        assertEquals("WEBSOCKET", a.customPayloadMethod.getText().toString());
        assertEquals("WEBSOCKET", a.prefs.getString(a.getString(R.string.custom_payload_method_sess), ""));
    }

    @Test
    public void payloadsWithoutTheRecommendedFlagAreListedAndChosen() throws Exception {
        OpenVPNExpertClientActivity a = startExpert();
        // The recommended flag is optional: these payloads leave it out.
        String entry = "{\"name\":\"%s\",\"host\":\"c.example.test\",\"special_host\":\"\",\"resolved_host\":\"127.0.0.1\","
                + "\"method\":\"DIRECT\",\"details\":\"\",\"network_code\":\"C\",\"network_country_code\":\"\",\"network_color\":\"#000000\"}";
        ContentValues data = new ContentValues();
        data.put("data", TextCodec.encode("[" + String.format(entry, "Carrier C1") + "," + String.format(entry, "Carrier C2") + "]"));
        ResourceDatabase.database.update("resources", data, "type = ?", new String[]{"PAYLOAD"});
        a.loadPayloads();
        assertEquals(List.of("GROUP:C", "Carrier C1", "Carrier C2"), StandIn.rows(a.payloadList.getAdapter(), "network_code"));
        a.payloadList.performItemClick(null, 2, 2);
        assertEquals("Carrier C2", a.payloadName.getText().toString());
        assertEquals(2, a.getPayloadIndex());
    }

    /** The VpnService.Builder of the connected session's tunnel. */
    static VpnService.Builder tunnel(OpenVPNExpertClientActivity a) {
        return ((VpnClient) a.vpnService.Q).tunBuilder.builder;
    }

    @Test
    public void excludedAddressesAreRoutedOutsideTheNextTunnel() throws Exception {
        OpenVPNExpertClientActivity a = startExpert();
        PreferenceManager.getDefaultSharedPreferences(a).edit().putString("exclude_ips", "10.0.0.1; 192.168.1.0/24;").commit();
        List<RouteInfo> routes = ReflectionHelpers.getField(tunnel(ConnectionScreensTest.connected(a, "Singapore 1")), "mRoutes");
        List<String> outside = new ArrayList<>();
        for (RouteInfo route : routes) {
            if (route.getType() == RouteInfo.RTN_THROW) outside.add(route.getDestination().toString());
        }
        assertEquals(List.of("10.0.0.1/32", "192.168.1.0/24"), outside);
    }

    @Test
    public void mapWidgetOfTheNoAdsVersionIsGivenTheServerPosition() throws Exception {
        OpenVPNExpertClientActivity a = startExpert();
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("show_map_widget", true).commit();
        MapHost map = a.findViewById(R.id.map_widget);
        pickServer(a, "Germany 1");
        assertEquals(View.GONE, map.getVisibility());
        assertNull(map.camera);

        // The no-ads state, written by this test the way the app reads it.
        a.prefs.edit().putString(AppConstant.APP_PACKAGE, "EUTVPNNOADSHASHMAGICKEY").commit();
        pickServer(a, "Germany 1");
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(50.11, map.camera.latitude, 1e-9);
        assertEquals(8.68, map.camera.longitude, 1e-9);
        assertEquals(1, map.markers.size());
        assertEquals(50.11, map.markers.get(0).position.latitude, 1e-9);
        assertTrue(map.markers.get(0).title, map.markers.get(0).title.endsWith("Germany (DE)"));
    }
}
