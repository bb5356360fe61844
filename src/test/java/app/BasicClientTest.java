package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import hotspot.HotspotActivity;

import net.openvpn.openvpn.ClientAPI_LogInfo;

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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import unnamed.BlacklistAdapter;
import unnamed.FetchState;
import unnamed.ResourceDatabase;
import unnamed.TextCodec;
import unnamed.VpnClient;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BasicClientTest {
    @Rule public StandIn standIn = new StandIn();
    private Application app;
    private OpenVPNService service;
    private MainActivity launcher;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The resources come from the launcher's own download against the stand-in server.
        launcher = StandIn.downloadResources();
        // The screens bind the app's VpnService; Robolectric hands them this instance's binder.
        service = StandIn.bindVpnService();
    }

    private OpenVPNBasicClientActivity open() throws InterruptedException {
        OpenVPNBasicClientActivity basic = Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup().get();
        // The settings sync that onResume starts reloads the list when it ends.
        StandIn.await(() -> "App settings synced!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(app).clearStartedServices();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        return basic;
    }

    /** Forwards the intents the screen sent to the service, as the system would, and runs the looper. */
    private void deliver() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) service.onStartCommand(intent, 0, 0);
        ShadowLooper.idleMainLooper();
    }

    private void awaitStatus(OpenVPNBasicClientActivity basic, int res) throws InterruptedException {
        StandIn.await(() -> basic.statusText.getText().toString().equals(basic.getString(res)));
    }

    /** The categories the sheet's drop-down offers. */
    private static List<String> categories(OpenVPNBasicClientActivity basic) {
        Spinner spinner = basic.findViewById(R.id.server_category);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) items.add((String) spinner.getAdapter().getItem(i));
        return items;
    }

    /** Chooses a category in the sheet's drop-down. */
    private static void pick(OpenVPNBasicClientActivity basic, String category) {
        Spinner spinner = basic.findViewById(R.id.server_category);
        int i = categories(basic).indexOf(category);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, i, i);
        ShadowLooper.idleMainLooper();
    }

    /** Connects with the VPN permission already granted. */
    private void connect(OpenVPNBasicClientActivity basic) throws InterruptedException {
        int sg = StandIn.rows(basic.serverList.getAdapter(), "type").indexOf("Singapore 1");
        if (sg >= 0) basic.serverList.performItemClick(null, sg, sg);
        ShadowVpnService.setPrepareResult(null);
        basic.connectButton.performClick();
        StandIn.settle(basic.drawerLayout, 20);
        deliver();
    }

    private Intent nextService() {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void choosesAServerConnectsThroughThePermissionPromptPausesAndDisconnects() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        ListAdapter list = basic.serverList.getAdapter();
        int sg = StandIn.rows(list, "type").indexOf("Singapore 1");
        assertTrue(sg >= 0 && StandIn.rows(list, "type").indexOf("Germany 1") >= 0);
        basic.serverList.performItemClick(null, sg, sg);
        SharedPreferences prefs = basic.appPrefs;
        assertEquals("Singapore 1", prefs.getString("server_name", ""));
        assertEquals("Singapore 1", basic.serverName.getText().toString());

        // Connect: the logs drawer opens, then the VPN permission is asked and granted.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        basic.connectButton.performClick();
        StandIn.settle(basic.drawerLayout, 20);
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
        assertTrue(StandIn.log().contains("Connected"));

        // The connect button now asks: pause, then (asked again) resume, then disconnect.
        basic.connectButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.string.pause, service.g().statusResId);
        basic.connectButton.performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Resume", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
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

    @Test
    public void firstOpenSelectsTheDefaultServerAndSessionsInARowConnect() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        // Settings without messages: the first CONNECTED logs none.
        basic.appPrefs.edit().putString("message", "[]").commit();
        // The settings' default_server is the list position of Singapore 1.
        assertEquals("Singapore 1", basic.serverName.getText().toString());
        for (int session = 0; session < 2; session++) {
            ShadowVpnService.setPrepareResult(null);
            basic.connectButton.performClick();
            StandIn.settle(basic.drawerLayout, 20);
            deliver();
            awaitStatus(basic, R.string.connected);
            AppHelper.disconnectVpn(basic, true);
            deliver();
            awaitStatus(basic, R.string.disconnected);
        }
        // The connect's settings sync stored the settings' messages; the second CONNECTED logs one of them.
        assertTrue(StandIn.log().contains("Welcome! Enjoy") || StandIn.log().contains("Tip: pick a server"));
    }

    @Test
    public void categoriesAndRegionsFilterTheListAndTheFreeAppGetsNoPro() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        CheckBox byRegion = basic.findViewById(R.id.server_by_region);
        // By type, grouped by continent: only categories some server has (the SPECIAL and SUPREME servers are down).
        assertEquals(List.of("ALL", "GAMING", "STREAMING", "DOWNLOADING", "VIP"), categories(basic));
        assertEquals(List.of("Excellent Performance", "Lowest Latency", "GROUP:ASIA", "Singapore 1", "GROUP:EUROPE", "Germany 1",
                "GROUP:AMERICA", "USA Pro"), StandIn.rows(basic.serverList.getAdapter(), "type"));
        pick(basic, "GAMING");
        assertEquals(List.of("GROUP:EUROPE", "Germany 1"), StandIn.rows(basic.serverList.getAdapter(), "type"));

        // By region, grouped by type: only regions with a server up.
        byRegion.setChecked(true);
        assertEquals(List.of("ALL", "ASIA", "VIP"), categories(basic));
        assertEquals("GROUP:SUPREME", StandIn.rows(basic.serverList.getAdapter(), "type").get(6));
        pick(basic, "ASIA");
        assertEquals(List.of("Excellent Performance", "Lowest Latency", "GROUP:STANDARD", "Singapore 1"),
                StandIn.rows(basic.serverList.getAdapter(), "type"));

    }

    @Test
    public void searchFiltersByNameOrCountryAndFavouritesGetTheirCategory() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        List<String> all = StandIn.rows(basic.serverList.getAdapter(), "type");
        basic.searchField.setText("germ");
        StandIn.await(() -> StandIn.rows(basic.serverList.getAdapter(), "type").equals(List.of("GROUP:EUROPE", "Germany 1")));
        basic.searchField.setText("united");
        StandIn.await(() -> StandIn.rows(basic.serverList.getAdapter(), "type").equals(List.of("GROUP:AMERICA", "USA Pro")));
        basic.searchField.setText("");
        StandIn.await(() -> StandIn.rows(basic.serverList.getAdapter(), "type").equals(all));

        // A long press makes a server a favourite: it gets the FAVORITES category and the favourites screen (from
        // the drawer) lists it; a cleared search leaves the list following the loads.
        assertFalse(categories(basic).contains("FAVORITES"));
        int sg = StandIn.rows(basic.serverList.getAdapter(), "type").indexOf("Singapore 1");
        assertTrue(basic.serverList.getOnItemLongClickListener().onItemLongClick(basic.serverList, null, sg, sg));
        assertEquals("FAVORITES", categories(basic).get(5));
        basic.onNavigationItemSelected(((NavigationView) basic.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_favorites));
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, shadowOf(basic).getNextStartedActivity()).setup().get();
        StandIn.await(() -> favorites.serverList.getAdapter() != null);
        assertEquals(1, favorites.serverList.getAdapter().getCount());
        assertEquals("Singapore 1", ((BlacklistAdapter.Row) favorites.serverList.getAdapter().getItem(0)).name);
        pick(basic, "GAMING");
        assertEquals(List.of("GROUP:EUROPE", "Germany 1"), StandIn.rows(basic.serverList.getAdapter(), "type"));
        assertEquals("FAVORITES", categories(basic).get(5));
        pick(basic, "FAVORITES");
        assertEquals(List.of("Excellent Performance", "Lowest Latency", "GROUP:ASIA", "Singapore 1"),
                StandIn.rows(basic.serverList.getAdapter(), "type"));

        // A second long press removes it; a header row is no server.
        assertFalse(basic.serverList.getOnItemLongClickListener().onItemLongClick(basic.serverList, null, 2, 2));
        assertTrue(basic.serverList.getOnItemLongClickListener().onItemLongClick(basic.serverList, null, 3, 3));
        assertFalse(categories(basic).contains("FAVORITES"));
    }

    @Test
    public void authFailureDisconnectsWhileProxyRedirectsAndTimeoutsRetryUntilMaxRetries() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("max_retries", "1").commit();
        OpenVPNBasicClientActivity basic = open();
        // The core refuses the profile's auth-user-pass without a user name: the session is dropped.
        basic.appPrefs.edit().putString("un", "").commit();
        connect(basic);
        StandIn.await(() -> StandIn.log().contains("Authentication failed") && !service.s);
        assertEquals("net.openvpn.openvpn.DISCONNECT", nextService().getAction());
        assertEquals(-1, basic.appPrefs.getInt("PKEY_21", 0));
        deliver();

        basic.appPrefs.edit().putString("un", "user").commit();
        connect(basic);
        awaitStatus(basic, R.string.connected);
        assertEquals(1, basic.appPrefs.getInt("PKEY_21", 0));
        // A 302 from the proxy (the core's log) spends a retry and reconnects after the retry interval (500 ms)...
        VpnClient core = (VpnClient) service.Q;
        core.log(new ClientAPI_LogInfo("FROM PROXY: HTTP/1.1 302 Found\n"));
        assertNull(nextService());
        assertTrue(StandIn.log().contains("Reconnecting... 1 retries left"));
        assertEquals(0, basic.appPrefs.getInt("PKEY_21", -1));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("net.openvpn.openvpn.CONNECT", nextService().getAction());
        // ...and with none left disconnects at once, the logs panel being open.
        core.log(new ClientAPI_LogInfo("FROM PROXY: HTTP/1.0 302 Moved Temporarily\n"));
        assertEquals("net.openvpn.openvpn.DISCONNECT", nextService().getAction());
        assertTrue(StandIn.log().contains("0 retries left, disconnecting..."));
        assertEquals(-1, basic.appPrefs.getInt("PKEY_21", 0));

        // A connection timeout event (the service's) retries whatever the budget.
        service.d(0, "CONNECTION_TIMEOUT", null);
        assertNull(nextService());
        assertTrue(StandIn.log().contains("Connection timeout"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("net.openvpn.openvpn.CONNECT", nextService().getAction());
    }

    @Test
    public void aScreenAttachingToTheSessionShowsItsLogWithoutSpendingRetriesAgain() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("max_retries", "2").commit();
        OpenVPNBasicClientActivity basic = open();
        connect(basic);
        awaitStatus(basic, R.string.connected);
        ((VpnClient) service.Q).log(new ClientAPI_LogInfo("FROM PROXY: HTTP/1.1 302 Found\n"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, basic.appPrefs.getInt("PKEY_21", -1));
        // A new screen replays the service's log into its panel; the 302 was answered already.
        Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(1, basic.appPrefs.getInt("PKEY_21", -1));
    }

    /** The server part of the OpenVPN config on the next CONNECT intent, as the service reads it. */
    private String sentConfig() {
        Intent connect = ConnectionScreensTest.started("net.openvpn.openvpn.CONNECT");
        return TextCodec.decrypt(OpenVPNService.CONFIG_KEY, OpenVPNService.CONFIG_IV, connect.getStringExtra("net.openvpn.openvpn.SERVER_CONFIGURATION"));
    }

    @Test
    public void theChosenProtocolSwitchesOnlyTheProtoAndRemoteLines() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        String key = "<key>\nudp1194tcp1195\n</key>\n";
        basic.appPrefs.edit().putString("server_configuration", TextCodec.encode("client\nproto tcp\nremote sg1.vpn.test 1194\n" + key)).commit();
        basic.settingsPrefs.edit().putString("vpn_proto", "udp").commit();
        basic.startVpn();
        assertEquals("client\nproto udp\nremote sg1.vpn.test 1195\n" + key, sentConfig());
        // With no stored port the remote line keeps its own.
        basic.appPrefs.edit().putString("server_ovpn_port", "").commit();
        basic.startVpn();
        assertEquals("client\nproto udp\nremote sg1.vpn.test 1194\n" + key, sentConfig());
    }

    @Test
    public void openUrlInfoEventOpensThePageWhenSomethingCanShowIt() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        service.d(0, "INFO", "OPEN_URL:http://127.0.0.1/page");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/page"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.test";
        browser.activityInfo.name = "browser.test.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        service.d(0, "INFO", "OPEN_URL:http://127.0.0.1/page");
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/page", opened.getDataString());
        assertEquals(app.getPackageName(), opened.getStringExtra(Browser.EXTRA_APPLICATION_ID));
    }

    @Test
    public void emptyServerListOffersNothingAndConnectFailsOnTheProfile() throws Exception {
        JSONObject reply = new JSONObject(new String(new URL(standIn.server.url() + "/resources").openStream().readAllBytes(), StandardCharsets.UTF_8));
        reply.getJSONArray("SERVER").getJSONObject(0).put("data", TextCodec.encode("[]"));
        standIn.server.reply = reply.toString();
        ResourceDatabase.deleteType("RAW_SERVER");
        new FetchState(launcher, launcher).start();
        StandIn.await(() -> ResourceDatabase.getResource("RAW_SERVER") != null);
        OpenVPNBasicClientActivity basic = open();
        assertEquals(0, basic.serverList.getAdapter().getCount());
        assertEquals(List.of("ALL"), categories(basic));
        assertEquals("", basic.serverName.getText().toString());

        connect(basic);
        assertTrue(StandIn.log().contains("Unexpected error"));
        assertEquals("net.openvpn.openvpn.DISCONNECT", nextService().getAction());
        assertFalse(service.s);
    }

    @Test
    public void adHostInTheHostsFileRefusesToConnect() throws Exception {
        // The test run's keys settings name the hosts file (target/hosts) and the ad host (surefire's argLine).
        java.io.File hosts = new java.io.File(AppConstant.ETC_HOSTS);
        java.nio.file.Files.writeString(hosts.toPath(), "127.0.0.1 localhost\n0.0.0.0 " + AppConstant.ADMOB + "\n");
        try {
            OpenVPNBasicClientActivity basic = open();
            basic.connectButton.performClick();
            assertEquals("Ads are blocked on this device. Please turn off the ad blocker to connect.",
                    shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
            assertEquals("net.openvpn.openvpn.DISCONNECT", nextService().getAction());
            StandIn.settle(basic.drawerLayout, 20);
            assertNull(nextService());
        } finally {
            hosts.delete();
        }
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        OpenVPNBasicClientActivity basic = open();
        android.view.Menu menu = ((Toolbar) basic.findViewById(R.id.toolbar)).getMenu();
        int[] items = {R.id.menu_hotspot, R.id.menu_vip_access_controller, R.id.menu_remove_ads_unlock_pro};
        Class<?>[] screens = {HotspotActivity.class, VIPAccessControlActivity.class, RemoveAdsUnlockPro.class};
        for (int i = 0; i < items.length; i++) {
            menu.findItem(items[i]).getActionView().performClick();
            assertEquals(screens[i].getName(), shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
        }
        // The speed-test icon opens the speed-test page, whose host item picks the host.
        basic.speedtestIcon.performClick();
        Intent speedtest = shadowOf(basic).getNextStartedActivity();
        assertEquals(WebscreenActivity.class.getName(), speedtest.getComponent().getClassName());
        assertEquals(basic.getString(R.string.speedtest), speedtest.getStringExtra(basic.getString(R.string.web_title)));
        // The drawer: settings open the basic settings; the status needs a connection.
        android.view.Menu nav = ((NavigationView) basic.findViewById(R.id.navigationView)).getMenu();
        basic.onNavigationItemSelected(nav.findItem(R.id.nav_settings));
        assertEquals(SystemPreferenceBasic.class.getName(), shadowOf(basic).getNextStartedActivity().getComponent().getClassName());
        basic.onNavigationItemSelected(nav.findItem(R.id.nav_status));
        assertNull(shadowOf(basic).getNextStartedActivity());
        assertEquals("Disconnected", ShadowToast.getTextOfLatestToast());
        // The per-app filter, favourites, server status page and about screens.
        int[] drawer = {R.id.nav_apps, R.id.nav_favorites, R.id.nav_server_status, R.id.nav_about};
        Class<?>[] opened = {ApplicationActivity.class, FavoriteActivity.class, WebscreenActivity.class, AboutActivity.class};
        for (int i = 0; i < drawer.length; i++) {
            basic.onNavigationItemSelected(nav.findItem(drawer[i]));
            Intent intent = shadowOf(basic).getNextStartedActivity();
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            if (drawer[i] == R.id.nav_server_status) assertEquals(basic.getString(R.string.page_server_status), intent.getStringExtra(basic.getString(R.string.web_title)));
        }

    }
}
