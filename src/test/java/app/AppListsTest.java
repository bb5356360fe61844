package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.StandIn;
import unnamed.ObjectHolder;
import unnamed.TextCodec;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {
    @Rule public StandIn standIn = new StandIn();

    /** The lists come from the launcher's resource download behind the licence check. */
    @Before
    public void downloadResources() throws Exception {
        StandIn.downloadResources();
    }

    /** Opens a list screen and waits for its loader to show the list. */
    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen).setup().get();
        LinearLayout content = activity.findViewById(R.id.main_content);
        StandIn.await(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        return activity;
    }

    /** The rows as "name/detail;". */
    private static String rows(ListView list) {
        shadowOf(list).populateItems();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append('/')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append(';');
        }
        return rows.toString();
    }

    /** Types into the screen's search box and waits for the filtered list. */
    private static void search(Activity activity, int toolbar, int item, String text, ListView list, int expected) throws Exception {
        ShadowLooper.idleMainLooper();
        Toolbar bar = activity.findViewById(toolbar);
        MenuItem search = bar.getMenu().findItem(item);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(text, false);
        StandIn.await(() -> list.getAdapter().getCount() == expected);
    }

    private static void back(Activity activity, int toolbar) {
        Toolbar bar = activity.findViewById(toolbar);
        bar.collapseActionView();
        StandIn.pressUp(bar);
        assertTrue(activity.isFinishing());
    }

    private static String aboutMessage(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void gamingAppsListSearchAndActions() throws Exception {
        GamingAppsActivity activity = open(GamingAppsActivity.class);
        assertEquals("Game One/com.example.gameone;Game Two/com.example.gametwo;", rows(activity.appsList));
        search(activity, R.id.toolbar_gaming_apps, R.id.menu_apps_search, "two", activity.appsList, 1);
        assertEquals("Game Two/com.example.gametwo;", rows(activity.appsList));

        shadowOf(activity).clickMenuItem(R.id.menu_check_updates);
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourcesActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("GAMING_APP", check.getStringExtra("RESOURCE_TYPE"));
        shadowOf(activity).clickMenuItem(R.id.menu_request_app);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(aboutMessage(activity).startsWith("These are the list of gaming apps"));
        back(activity, R.id.toolbar_gaming_apps);
    }

    @Test
    public void blacklistedAppsListSearchAndAbout() throws Exception {
        BlacklistedActivity activity = open(BlacklistedActivity.class);
        assertEquals("Blocked One/com.example.blockedone;Blocked Two/com.example.blockedtwo;", rows(activity.listView));
        search(activity, R.id.toolbar_blacklisted, R.id.menu_apps_search, "one", activity.listView, 1);
        assertEquals("Blocked One/com.example.blockedone;", rows(activity.listView));
        assertTrue(aboutMessage(activity).startsWith("To protect our servers"));
        back(activity, R.id.toolbar_blacklisted);
    }

    @Test
    public void favouritesNamedFromServersSearchAndReset() throws Exception {
        new ObjectHolder(RuntimeEnvironment.getApplication(), 8);
        // A favourite is a server's server_id as the server list carries it (ciphered), as ServerListManager reads it.
        for (String id : new String[]{"103", "101"}) {
            ContentValues values = new ContentValues();
            values.put("item", TextCodec.encode(id));
            ObjectHolder.database.insert("favorites", null, values);
        }
        FavoriteActivity activity = open(FavoriteActivity.class);
        assertEquals("USA Pro/SUPREME;Singapore 1/STANDARD;", rows(activity.serverList));
        search(activity, R.id.toolbar, R.id.menu_item_search, "sing", activity.serverList, 1);
        assertEquals("Singapore 1/STANDARD;", rows(activity.serverList));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_item_search).collapseActionView();
        StandIn.await(() -> activity.serverList.getAdapter().getCount() == 2);

        shadowOf(activity).clickMenuItem(R.id.menu_reset);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ObjectHolder.checkServer(TextCodec.encode("101")));
        back(activity, R.id.toolbar);
    }
}
