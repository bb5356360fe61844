package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SpeedtestHostTest {
    @Rule public StandIn standIn = new StandIn();

    /** The servers arrive the app's way: the launcher's resource download behind the licence check. */
    @Before
    public void downloadResources() throws Exception {
        StandIn.downloadResources();
    }

    private static final String PAGE = "{\"page\":\"http://127.0.0.1/speedtest\"}";

    /** Opened the speed-test page's way, with the page's data. */
    private SpeedtestHostActivity openPicker() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedtestHostActivity.class).putExtra("data", PAGE);
        SpeedtestHostActivity activity = Robolectric.buildActivity(SpeedtestHostActivity.class, intent).setup().get();
        StandIn.await(() -> activity.contentLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String names(ListView list) throws Exception {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((JSONObject) list.getItemAtPosition(i)).getString("name")).append(';');
        }
        return names.toString();
    }

    @Test
    public void hostsNearestFirstAndChoosingOneReturnsIt() throws Exception {
        // Looked up from the USA server's address (San Francisco): the USA server first, then Germany, then Singapore.
        standIn.server.caller = "127.0.0.3";
        SpeedtestHostActivity activity = openPicker();
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("USA Pro;Germany 1;Singapore 1;", names(activity.serverListView));

        ListView list = activity.serverListView;
        shadowOf(list).populateItems();
        // Each row shows the host's name and its distance from the looked-up place (San Francisco to Frankfurt).
        View row = list.getChildAt(1);
        assertEquals("Germany 1", ((TextView) row.findViewById(R.id.server_item_name)).getText().toString());
        assertEquals("9134 km", ((TextView) row.findViewById(R.id.server_tags)).getText().toString());
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject chosen = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals("Germany 1", chosen.getString("name"));
    }

    @Test
    public void failedLookupKeepsStoredOrderAndBackCloses() throws Exception {
        // Looked up from Frankfurt the order changes; with the lookup failing it stays as stored.
        standIn.server.caller = "127.0.0.2";
        SpeedtestHostActivity frankfurt = openPicker();
        assertEquals("Germany 1;USA Pro;Singapore 1;", names(frankfurt.serverListView));
        // Refresh opens the picker anew with the same page data.
        shadowOf(frankfurt).clickMenuItem(R.id.menu_refresh);
        assertEquals(PAGE, shadowOf(frankfurt).getNextStartedActivity().getStringExtra("data"));
        standIn.server.status = 500;
        SpeedtestHostActivity activity = openPicker();
        assertEquals("Singapore 1;Germany 1;USA Pro;", names(activity.serverListView));

        Toolbar toolbar = activity.findViewById(R.id.toolbar_speedtest_servers);
        StandIn.pressUp(toolbar);
        assertTrue(activity.isFinishing());
    }
}
