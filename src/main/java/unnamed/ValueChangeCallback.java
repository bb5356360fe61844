package unnamed;

import android.content.pm.ActivityInfo;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

/** app_orientation (10 basic, 11 expert): a new value turns the settings screen at once. */
public final class ValueChangeCallback implements Preference.OnPreferenceChangeListener {
    public final int kind;
    public final Fragment fragment;
    public String value;

    public ValueChangeCallback(int kind, Fragment fragment, String value) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String mode = String.valueOf(newValue);
        if (!mode.equals(value) && fragment.getActivity() != null) {
            value = mode;
            fragment.getActivity().setRequestedOrientation(mode.equals("automatic") ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    : mode.equals("landscape") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return true;
    }
}
