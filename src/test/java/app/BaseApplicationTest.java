package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import belvera.android.library.BelveRa;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Rule public StandIn standIn = new StandIn();

    private static final String LEGACY_DB = "zD0TFk4ue1qyW3rOz2jR6FW3Um1xrAl7";

    /** The process start hands the serial to Crashlytics (crash_guard off) and removes the legacy database. */
    @Test
    public void startSetsTheCrashlyticsUserIdAndDeletesTheLegacyDatabase() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        File legacy = app.getDatabasePath(LEGACY_DB);
        legacy.getParentFile().mkdirs();
        assertTrue(legacy.createNewFile());
        System.setProperty("deHasHas", "serial-off-" + System.nanoTime());

        app.onCreate();

        String serial = System.getProperty("deHasHas");
        StandIn.await(() -> serial.equals(FirebaseCrashlytics.getInstance().getUserId()));
        assertFalse(legacy.exists());
        // A start without the file present goes through as well.
        app.onCreate();
    }

    /** crash_guard on: BelveRa is set up with the configuration the app builds, Crashlytics is left alone; the launcher starts it. */
    @Test
    public void crashGuardPicksBelveRaInsteadOfCrashlytics() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        AppHelper.getPreferences(app).edit().putBoolean("crash_guard", true).commit();
        System.setProperty("deHasHas", "serial-on-" + System.nanoTime());

        app.onCreate();

        BelveRa guard = BelveRa.getInstance(app);
        assertEquals("YOUR_BELVERA_PROJECT_ID", guard.project.id);
        assertEquals("YOUR_BELVERA_API_KEY", guard.project.key);
        assertEquals(System.getProperty("deHasHas"), guard.supplementalInformation);
        BelveRa.Configuration c = guard.configuration;
        assertEquals("UNEXPECTED ERROR", c.title);
        assertTrue(c.message.startsWith(app.getString(R.string.app) + " has encountered an unexpected error."));
        assertEquals(R.drawable.appicon_default, c.imageResourceId);
        assertEquals(R.color.danger, c.titleColorResourceId);
        assertEquals(R.color.dark_bg, c.backgroundColorResourceId);
        assertEquals(R.color.white, c.messageColorResourceId);
        assertTrue(c.showForActivities);
        assertFalse(c.showForServices);
        assertFalse(guard.started);

        Thread.sleep(200);
        assertNotEquals(System.getProperty("deHasHas"), FirebaseCrashlytics.getInstance().getUserId());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(guard.started);
    }
}
