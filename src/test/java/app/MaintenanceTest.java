package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;
import unnamed.FetchState;
import xyz.eutvpn.app.R;

/** A download answered 500 or 503 opens MaintenanceActivity, whose close button goes back. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @Rule public StandIn standIn = new StandIn();

    private Intent downloadAnswered(int status) throws Exception {
        standIn.server.status = status;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FetchState(main, main).start();
        StandIn.await(main::isFinishing);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void serverDownOpensMaintenanceWhoseCloseGoesBack() throws Exception {
        assertEquals(MaintenanceActivity.class.getName(), downloadAnswered(500).getComponent().getClassName());
        Intent maintenance = downloadAnswered(503);
        assertEquals(MaintenanceActivity.class.getName(), maintenance.getComponent().getClassName());

        MaintenanceActivity screen = Robolectric.buildActivity(MaintenanceActivity.class, maintenance).setup().get();
        screen.findViewById(R.id.close_activity).performClick();
        assertTrue(screen.isFinishing());
    }
}
