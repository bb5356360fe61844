package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import app.SystemPreferenceBasic;
import app.UiModeSelectionActivity;

/** Basic settings: 0 custom_dns2, 2 pinger_host, 3 custom_dns1 (summary follows the value); 1 application_ui_mode (opens the mode choice). */
public final class BasicPreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final SystemPreferenceBasic.BasicPreferenceFragment fragment;
    public final int kind;

    public BasicPreferenceHandler(SystemPreferenceBasic.BasicPreferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = newValue == null ? "" : newValue.toString().trim();
        preference.setSummary(value.isEmpty() ? "Default" : value);
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), UiModeSelectionActivity.class));
        return true;
    }
}
