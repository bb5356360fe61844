package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import unnamed.TextCodec;
import xyz.eutvpn.app.R;

/** Later runs of the launcher: the first run ended by the app's own saveSettings, then routing by UI mode. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Rule public StandIn standIn = new StandIn();
    private Application app;

    @Before
    public void endFirstRun() throws Exception {
        app = RuntimeEnvironment.getApplication();
        String settings = new String(Files.readAllBytes(Paths.get("stubs/server/settings.json")), "UTF-8");
        UpdateAppSettingsTask.saveSettings(app, new JSONObject()
                .put(app.getString(R.string.resources_remote_settings), TextCodec.encode(settings)), true, false);
    }

    private static final Intent RESTART = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    @Test
    public void noUiModeOpensTheChoiceAndEndsTheProcess() {
        SecurityManager exitTrap = new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        };
        System.setSecurityManager(exitTrap);
        try {
            Robolectric.buildActivity(MainActivity.class).create();
            fail("the launcher should end the process");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UiModeSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(RESTART.getFlags(), next.getFlags());
    }

    @Test
    public void chosenUiModeOpensItsClientWithTheMessage() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("application_ui_mode", "basic").commit();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("INTENT_MESSAGE", "from a notification")).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(OpenVPNBasicClientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("from a notification", next.getStringExtra("INTENT_MESSAGE"));
        assertEquals(RESTART.getFlags(), next.getFlags());
        assertTrue(launcher.isFinishing());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("application_ui_mode", "expert").commit();
        launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(OpenVPNExpertClientActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("INTENT_MESSAGE"));
        assertNull(next.getStringExtra("INTENT_MESSAGE"));
        assertTrue(launcher.isFinishing());
        assertFalse(standIn.server.received.containsKey("/resources"));
    }
}
