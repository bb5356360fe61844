package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;

/**
 * improve_connection_stability (6 basic, 7 expert): asks the system to exempt the app from battery
 * optimisation, or opens the settings to undo it; the box follows the system's answer.
 */
public final class SystemServiceCallback implements Preference.OnPreferenceChangeListener {
    public final Fragment fragment;
    public final PowerManager powerManager;
    public final String packageName;
    public final int kind;

    public SystemServiceCallback(Fragment fragment, PowerManager powerManager, String packageName, int kind) {
        this.fragment = fragment;
        this.powerManager = powerManager;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ActivityResultLauncher launcher = kind == 6 ? ((SystemPreferenceBasic.BasicPreferenceFragment) fragment).activityLauncher
                : ((SystemPreferenceExpert.ExpertPreferenceFragment) fragment).activityLauncher;
        Intent intent = Boolean.TRUE.equals(newValue) && !powerManager.isIgnoringBatteryOptimizations(packageName)
                ? new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + packageName))
                : new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        try {
            launcher.launch(intent);
        } catch (RuntimeException ignored) {
        }
        return false;
    }
}
