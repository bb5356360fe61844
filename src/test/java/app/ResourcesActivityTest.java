package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandIn;
import unnamed.ResourceDatabase;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesActivityTest {
    @Rule public StandIn standIn = new StandIn();

    /** The resources arrive the app's way: the launcher's download behind the licence check. */
    @Before
    public void downloadResources() throws Exception {
        StandIn.downloadResources();
    }

    private static ResourcesActivity open(Intent intent) {
        return Robolectric.buildActivity(ResourcesActivity.class, intent).setup().get();
    }

    private static String text(ResourcesActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a check button and waits for the stand-in's reply (the data's when updateStatus is null) to close the loading dialog. */
    private String check(ResourcesActivity activity, int button, String updateStatus) throws Exception {
        standIn.server.updateStatus = updateStatus;
        activity.findViewById(button).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        StandIn.await(() -> !activity.loadingDialog.isShowing());
        return new JSONObject(standIn.server.received.get("/update")).getString("type");
    }

    @Test
    public void versionsChangelogAndSuccessfulServerUpdate() throws Exception {
        ResourcesActivity activity = open(new Intent());
        assertEquals("Server: v1.2", text(activity, R.id.server_version));
        assertEquals("Payload: v1.3", text(activity, R.id.payload_version));
        assertEquals("Gaming App: v1.1", text(activity, R.id.gaming_app_version));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payload_wrapper).getVisibility());

        activity.findViewById(R.id.payload_resources_info).performClick();
        AlertDialog changelog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Payload Resources", shadowOf(changelog).getTitle().toString());
        // The changelog of the data's versions file.
        assertTrue(shadowOf(changelog).getMessage().toString().matches("(?s).*Carrier B SSL added\\s*Version 1\\.3"));
        activity.findViewById(R.id.toolbar_info).performClick();
        assertEquals(activity.getString(R.string.app), shadowOf(ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        // An older stored server list (version 1) gets the data's newer one (version 2).
        ContentValues older = new ContentValues();
        older.put("version_code", 1);
        older.put("version_name", "1.1");
        ResourceDatabase.database.update("resources", older, "type IN (?, ?)", new String[]{"SERVER", "RAW_SERVER"});
        assertEquals("SERVER", check(activity, R.id.check_server_updates, null));
        assertEquals(1, new JSONObject(standIn.server.received.get("/update")).getInt("version_code"));
        assertEquals("1.2", ResourceDatabase.getResource("SERVER").getString("version_name"));
        assertEquals(2, ResourceDatabase.getResource("RAW_SERVER").getInt("version_code"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("Server resources updated successfully!", restart.getStringExtra("INTENT_MESSAGE"));
    }

    @Test
    public void eachUpdateAnswerIsToldAndNothingStored() throws Exception {
        ResourcesActivity activity = open(new Intent());
        assertEquals("PAYLOAD", check(activity, R.id.check_payload_updates, "NEED_APP_UPDATE"));
        assertEquals("Error, please update your app to the latest version on Playstore and try again later!",
                ShadowToast.getTextOfLatestToast());
        assertEquals("GAMING_APP", check(activity, R.id.check_gaming_app_updates, "HOST_ERROR"));
        assertEquals("Internal error, try again later!", ShadowToast.getTextOfLatestToast());
        // The stored version is the data's: nothing new.
        check(activity, R.id.check_gaming_app_updates, null);
        assertEquals("No gaming app resources update available!", ShadowToast.getTextOfLatestToast());
        standIn.server.status = 500;
        check(activity, R.id.check_server_updates, "SUCCESS");
        assertEquals("Error, please check your connection!", ShadowToast.getTextOfLatestToast());
        assertEquals("1.2", ResourceDatabase.getResource("SERVER").getString("version_name"));
        assertEquals("1.1", ResourceDatabase.getResource("GAMING_APP").getString("version_name"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineCheckOnlyTellsAndBasicModeHidesPayloads() throws Exception {
        ResourcesActivity activity = open(new Intent());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.check_server_updates).performClick();
        assertEquals("Error, please check your connection!", ShadowToast.getTextOfLatestToast());
        assertNull(activity.loadingDialog);
        assertFalse(standIn.server.received.containsKey("/update"));

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("application_ui_mode", "basic").commit();
        ResourcesActivity basic = open(new Intent());
        assertEquals(View.GONE, basic.findViewById(R.id.payload_wrapper).getVisibility());
        Toolbar toolbar = basic.findViewById(R.id.toolbar_resources);
        StandIn.pressUp(toolbar);
        assertTrue(basic.isFinishing());
    }

    @Test
    public void resourceTypeExtraStartsThatCheck() throws Exception {
        ResourcesActivity activity = open(new Intent().putExtra("RESOURCE_TYPE", "GAMING_APP"));
        StandIn.await(() -> "No gaming app resources update available!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("GAMING_APP", new JSONObject(standIn.server.received.get("/update")).getString("type"));
        assertFalse(activity.loadingDialog.isShowing());

        ResourcesActivity unknown = open(new Intent().putExtra("RESOURCE_TYPE", "OTHER"));
        assertNull(unknown.loadingDialog);
    }
}
