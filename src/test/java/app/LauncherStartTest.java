package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import xyz.eutvpn.app.R;

/** The app's start (README "Start"): BaseApplication and MainActivity on a new device; writes target/launcher.png. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Rule public StandIn standIn = new StandIn();

    @Test
    public void firstRunShowsTheSplashAndTheUnlicensedPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("deHasHas", "SERIAL-0001");
        PackageManager pm = app.getPackageManager();
        ComponentName def = new ComponentName(app, app.getString(R.string.main_activity_default));
        ComponentName pro = new ComponentName(app, app.getString(R.string.main_activity_pro));
        // The device last ran the pro launcher: a default copy switches it off again.
        pm.setComponentEnabledSetting(pro, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.est_txt).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vpn_txt).getVisibility());
        assertEquals("v1.0 (Build: 1)", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        assertEquals("SERIAL-0001", ((TextView) activity.findViewById(R.id.app_serial_no)).getText().toString());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(def));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(pro));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_unlicense_wrapper).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_page_loader).getVisibility());
        assertTrue(standIn.server.received.isEmpty());
        saveScreen(activity.getWindow().getDecorView(), new File("target/launcher.png"));

        activity.findViewById(R.id.unlicense_ok).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=xyz.eutvpn.app", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    private static void saveScreen(View root, File out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        Set<Integer> colours = new HashSet<>();
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) colours.add(bitmap.getPixel(x, y));
        }
        assertTrue("the screen shows more than a plain background", colours.size() > 3);
    }
}
