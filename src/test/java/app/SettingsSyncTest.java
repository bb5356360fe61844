package app;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import unnamed.ResourceDatabase;
import unnamed.TextCodec;

import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsSyncTest {
    @Rule public StandIn standIn = new StandIn();

    /** The launcher's resource download, which the clients need and whose saveSettings clears the first-run flag. */
    SharedPreferences download() throws Exception {
        MainActivity main = StandIn.downloadResources();
        ShadowLooper.idleMainLooper();
        synchronized (standIn.server.received) { standIn.server.received.clear(); }
        return AppHelper.getPreferences(main);
    }

    boolean received(String path) {
        synchronized (standIn.server.received) { return standIn.server.received.containsKey(path); }
    }

    @Test
    public void basicClientSyncsSettingsOnResume() throws Exception {
        System.setProperty("getParams", "{\"device\":\"robolectric\"}");
        SharedPreferences prefs = download();
        prefs.edit().putString("un", "old").putInt("vip_sync_interval", 1).commit();
        Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup();
        StandIn.await(() -> "user".equals(prefs.getString("un", "")));
        assertEquals("{\"device\":\"robolectric\"}", standIn.server.received.get("/settings"));
        assertEquals("ws.example.test", prefs.getString("main_server_ws_host", ""));
        assertEquals(60, prefs.getInt("vip_sync_interval", 0));
        // The sync's own row (the download's row carries a version name).
        org.json.JSONObject health = ResourceDatabase.getResource("SERVER_HEALTH_STATUS");
        assertFalse(health.has("version_name"));
        assertTrue(TextCodec.decode(health.getString("data")).contains("\"101\""));
        StandIn.await(() -> "App settings synced!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dialogOrSpinningIconByModeAndAFailedSyncClosesItsDialog() throws Exception {
        download();
        OpenVPNBasicClientActivity a = Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup().get();
        StandIn.await(() -> received("/settings"));
        ShadowLooper.idleMainLooper();
        View icon = a.findViewById(R.id.refresh_app_settings_img);

        // A tap on the icon syncs: while the server holds its reply (it records each request
        // under this lock), the icon turns; the reply stops it upright, and the callback shows
        // the stored server.
        Dialog dialog;
        synchronized (standIn.server.received) {
            icon.performClick();
            assertEquals("Syncing app settings...", ShadowToast.getTextOfLatestToast());
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertTrue(icon.getRotation() > 0);
            AppHelper.getPreferences(a).edit().putString("server_name", "Server 102").commit();
        }
        StandIn.await(() -> icon.getRotation() == 0 && "Server 102".equals(a.serverName.getText().toString()));

        // Mode 1: a blocking dialog until the reply; a failed sync closes it and says so.
        standIn.server.status = 500;
        synchronized (standIn.server.received) {
            a.refreshAppSettings(1, false, true);
            dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
        }
        StandIn.await(() -> !dialog.isShowing());
        assertEquals("Failed to Get Settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A request that cannot be built (no request parameters) closes its dialog too.
        System.setProperty("getParams", "");
        a.refreshAppSettings(1, false, true);
        Dialog unbuilt = ShadowDialog.getLatestDialog();
        assertTrue(unbuilt != dialog);
        StandIn.await(() -> !unbuilt.isShowing());

        // With no network a tap on the icon only says so.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        icon.performClick();
        assertEquals(a.getString(R.string.error_connection_msg), ShadowToast.getTextOfLatestToast());
    }
}
