package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.AppHelper;
import app.MainActivity;
import standin.StandIn;
import xyz.eutvpn.app.R;

/** The resource download that FetchState begins behind the licence check, and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {
    @Rule public StandIn standIn = new StandIn();
    private MainActivity main;

    @Before
    public void firstRun() {
        System.setProperty("getParams", "{\"device\":\"t2\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_unlicense_wrapper).getVisibility());
    }

    private String loader() {
        return main.findViewById(R.id.ll_page_loader).getVisibility() == View.VISIBLE
                ? ((TextView) main.findViewById(R.id.txt_loader_status)).getText().toString() : "GONE";
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.init_resources_fetch_failed_title)).getText().toString();
    }

    private boolean firstRunFlag() {
        return AppHelper.getPreferences(main).getBoolean("PKEY_1" + AppHelper.getVersionName(main), true);
    }

    @Test
    public void downloadFillsResourcesAdvancesSplashAndRestarts() throws Exception {
        new FetchState(main, main).start();
        assertEquals("Checking resources...", loader());
        StandIn.await(() -> ResourceDatabase.getResource("COUNTRIES") != null);
        assertEquals("{\"device\":\"t2\"}", standIn.server.received.get("/resources"));
        assertEquals("1.2", ResourceDatabase.getResource("SERVER").getString("version_name"));
        assertEquals(ResourceDatabase.getResource("SERVER").getString("data"), ResourceDatabase.getResource("RAW_SERVER").getString("data"));
        assertEquals(3, new JSONArray(TextCodec.decode(ResourceDatabase.getResource("SERVER").getString("data"))).length());
        assertEquals("2026-12-01", ResourceDatabase.getResource("PAYLOAD").getString("released_date"));
        assertEquals("Carrier B SSL added<br><b>Version 1.3</b>", ResourceDatabase.getResource("PAYLOAD").getString("changelog"));
        assertEquals(2, new JSONArray(TextCodec.decode(ResourceDatabase.getResource("PAYLOAD").getString("data"))).length());
        assertEquals(2, new JSONArray(TextCodec.decode(ResourceDatabase.getResource("GAMING_APP").getString("data"))).length());
        assertEquals(2, new JSONArray(TextCodec.decode(ResourceDatabase.getResource("BLOCKED_APP").getString("data"))).length());
        assertEquals(2, new JSONArray(TextCodec.decode(ResourceDatabase.getResource("SERVER_HEALTH_STATUS").getString("data"))).length());
        assertEquals(3, new JSONArray(ResourceDatabase.getResource("COUNTRIES").getString("data")).length());
        assertFalse(firstRunFlag());
        assertEquals("SG", AppHelper.getPreferences(main).getString("client_country_code", ""));

        String[] stages = {"Loading servers…", "Loading payloads…", "Loading apps…", "Applying settings…"};
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        for (String stage : stages) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(stage, loader());
        }
        assertFalse(main.isFinishing());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void updateFlagStoresNothingAndShowsTheStoreButton() throws Exception {
        standIn.server.updateFlag = true;
        new FetchState(main, main).start();
        StandIn.await(() -> {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return main.findViewById(R.id.ll_init_resources_fetch_failed_wrapper).getVisibility() == View.VISIBLE;
        });
        assertEquals("Update required", title());
        assertEquals("GONE", loader());
        assertNull(ResourceDatabase.getResource("SERVER"));
        assertTrue(firstRunFlag());
        main.findViewById(R.id.init_resources_fetch_failed_ok).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void otherErrorsShowTheFailurePanelWhoseRetryDownloadsAgain() throws Exception {
        standIn.server.status = 404;
        new FetchState(main, main).start();
        View panel = main.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);
        StandIn.await(() -> panel.getVisibility() == View.VISIBLE);
        assertTrue(title(), title().endsWith(" (Err: 404)"));
        assertEquals("Error 404", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("GONE", loader());
        assertFalse(main.isFinishing());

        standIn.server.status = 200;
        main.findViewById(R.id.init_resources_fetch_failed_ok).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        StandIn.await(() -> ResourceDatabase.getResource("COUNTRIES") != null);
        assertFalse(firstRunFlag());

        // No HTTP reply at all (nothing listens): the panel without an error number, and no dialog.
        ShadowAlertDialog.reset();
        System.setProperty("getAllResourcesUpdateHost", "http://127.0.0.1:1/resources");
        main.findViewById(R.id.init_resources_fetch_failed_ok).performClick();
        StandIn.await(() -> panel.getVisibility() == View.VISIBLE);
        assertFalse(title(), title().contains("(Err:"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void replyWithoutResourcesShowsThePanelAndStopsTheStages() throws Exception {
        standIn.server.reply = "{\"FLAG\":false,\"SERVER\":[],\"PAYLOAD\":[]}";
        new FetchState(main, main).start();
        View panel = main.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);
        StandIn.await(() -> panel.getVisibility() == View.VISIBLE);
        assertFalse(title(), title().contains("(Err:"));
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals("GONE", loader());
        assertTrue(firstRunFlag());
        assertFalse(main.isFinishing());
        assertNull(ResourceDatabase.getResource("SERVER"));
    }
}
