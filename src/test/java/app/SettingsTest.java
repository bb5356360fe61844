package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static PreferenceFragmentCompat fragment(AppCompatActivity a) {
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) a.getSupportFragmentManager().findFragmentById(R.id.preference);
    }

    /** Opens the preference's own dialog (as a tap does) and closes it with a value typed or an item picked. */
    static void choose(PreferenceFragmentCompat f, String key, String value) {
        Preference p = f.findPreference(key);
        p.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ((DialogFragment) f.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        if (p instanceof ListPreference) {
            ListView list = d.getListView();
            int i = ((ListPreference) p).findIndexOfValue(value);
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        } else {
            ((EditText) d.findViewById(android.R.id.edit)).setText(value);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static void back(Activity a) {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        StandIn.pressUp(toolbar);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void basicSettingsStoreWhatIsChosen() {
        SystemPreferenceBasic a = Robolectric.buildActivity(SystemPreferenceBasic.class).setup().get();
        SystemPreferenceBasic.BasicPreferenceFragment f = (SystemPreferenceBasic.BasicPreferenceFragment) fragment(a);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        assertNull(f.findPreference("show_vip_access_control"));
        assertEquals("Default", f.pingerHostPref.getSummary().toString());

        choose(f, "vpn_proto", "udp");
        choose(f, "connection_notifications", "none");
        choose(f, "pinger_host", "1.1.1.1");
        choose(f, "custom_dns1", "9.9.9.9");
        choose(f, "custom_dns2", "8.8.4.4");
        choose(f, "app_orientation", "landscape");
        assertEquals("udp", sp.getString("vpn_proto", ""));
        assertEquals("none", sp.getString("connection_notifications", ""));
        assertEquals("1.1.1.1", sp.getString("pinger_host", ""));
        assertEquals("1.1.1.1", f.pingerHostPref.getSummary().toString());
        assertEquals("9.9.9.9", sp.getString("custom_dns1", ""));
        assertEquals("8.8.4.4", f.customDns2Pref.getSummary().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, AppHelper.getOrientation(a));

        f.appUiModePref.performClick();
        Intent mode = shadowOf(a).getNextStartedActivity();
        assertEquals(UiModeSelectionActivity.class.getName(), mode.getComponent().getClassName());
        UiModeSelectionActivity m = Robolectric.buildActivity(UiModeSelectionActivity.class, mode).setup().get();
        m.findViewById(R.id.borderExpert).performClick();
        m.findViewById(R.id.buttonContinue).performClick();
        assertEquals("expert", sp.getString("application_ui_mode", ""));

        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void expertSettingsStoreWhatIsChosen() {
        SystemPreferenceExpert a = Robolectric.buildActivity(SystemPreferenceExpert.class).setup().get();
        SystemPreferenceExpert.ExpertPreferenceFragment f = (SystemPreferenceExpert.ExpertPreferenceFragment) fragment(a);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(a);
        assertNull(f.findPreference("show_vip_access_control"));
        assertNull(f.findPreference("show_map_widget"));
        assertEquals("Exclude IP addresses (separated by semicolon)", f.excludeIpsPref.getSummary().toString());

        choose(f, "misc_connection_method", "WEBSOCKET");
        f.noProxyPref.performClick();
        choose(f, "exclude_ips", "10.0.0.1;192.168.1.0/24");
        choose(f, "max_retries", "5");
        assertEquals("WEBSOCKET", sp.getString("misc_connection_method", ""));
        assertTrue(sp.getBoolean("no_proxy_special_payload", false));
        assertEquals("10.0.0.1;192.168.1.0/24", f.excludeIpsPref.getSummary().toString());
        assertEquals("5", sp.getString(a.getString(R.string.max_retries), ""));

        // A value that is not a whole number is refused and the stored one stays.
        choose(f, "max_retries", "abc");
        assertEquals("5", sp.getString("max_retries", ""));
        assertEquals("5", f.maxRetriesPref.getSummary().toString());

        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void batteryOptimisationRequestAndItsAnswer() {
        SystemPreferenceBasic a = Robolectric.buildActivity(SystemPreferenceBasic.class).setup().get();
        SystemPreferenceBasic.BasicPreferenceFragment f = (SystemPreferenceBasic.BasicPreferenceFragment) fragment(a);
        assertFalse(f.improveStabilityPref.isChecked());
        f.improveStabilityPref.performClick();
        assertFalse(f.improveStabilityPref.isChecked());
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        assertEquals("package:" + a.getPackageName(), asked.getDataString());

        shadowOf((PowerManager) a.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(a.getPackageName(), true);
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(f.improveStabilityPref.isChecked());

        // Once exempt, unticking opens the system list to undo it.
        f.improveStabilityPref.performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void clearAppDataAsksFirstAndChangesWhileConnectedAreNoted() {
        SystemPreferenceExpert a = Robolectric.buildActivity(SystemPreferenceExpert.class).setup().get();
        PreferenceFragmentCompat f = fragment(a);
        ActivityManager am = (ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE);
        f.findPreference("clear_app_data").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(am).isApplicationUserDataCleared());
        f.findPreference("clear_app_data").performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(am).isApplicationUserDataCleared());

        AppHelper.getPreferences(a).edit().putBoolean("PKEY_22", true).commit();
        choose(f, "vpn_proto", "tcp");
        assertEquals("Changes take effect on the next connection.", ShadowToast.getTextOfLatestToast());
    }
}
