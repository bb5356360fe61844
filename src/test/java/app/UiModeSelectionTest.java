package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xyz.eutvpn.app.R;

/** The choice between the basic and the expert client. */
@RunWith(RobolectricTestRunner.class)
public class UiModeSelectionTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static boolean selected(UiModeSelectionActivity a, int card) {
        return shadowOf(a.findViewById(card).getBackground()).getCreatedFromResId() == R.drawable.card_selected;
    }

    @Test
    public void choosingAModeStoresItAndRestartsIntoTheLauncher() {
        UiModeSelectionActivity a = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        assertFalse(a.findViewById(R.id.buttonContinue).isEnabled());
        a.findViewById(R.id.borderExpert).performClick();
        a.findViewById(R.id.borderBasic).performClick();
        assertTrue(selected(a, R.id.borderBasic) && !selected(a, R.id.borderExpert));
        a.findViewById(R.id.buttonContinue).performClick();

        assertEquals("basic", prefs.getString("application_ui_mode", ""));
        Intent launcher = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue((launcher.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedModeIsPreselectedAndNothingChosenDoesNothing() {
        UiModeSelectionActivity none = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        none.findViewById(R.id.buttonContinue).performClick();
        assertFalse(prefs.contains("application_ui_mode"));
        assertNull(shadowOf(none).getNextStartedActivity());
        assertFalse(none.isFinishing());

        prefs.edit().putString("application_ui_mode", "expert").commit();
        UiModeSelectionActivity a = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        assertTrue(selected(a, R.id.borderExpert) && !selected(a, R.id.borderBasic));
        assertTrue(a.findViewById(R.id.buttonContinue).isEnabled());
        a.findViewById(R.id.buttonContinue).performClick();
        assertEquals("expert", prefs.getString("application_ui_mode", ""));
        assertTrue(a.isFinishing());

        prefs.edit().putString("application_ui_mode", "basic").commit();
        UiModeSelectionActivity b = Robolectric.buildActivity(UiModeSelectionActivity.class).setup().get();
        assertTrue(selected(b, R.id.borderBasic) && !selected(b, R.id.borderExpert));
    }
}
