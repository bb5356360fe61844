package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import app.AppHelper;
import app.SystemPreferenceExpert;
import app.UiModeSelectionActivity;

/**
 * Expert settings: 0 pinger_host, 1 custom_dns1, 2 custom_dns2, 3 exclude_ips, 4 max_retries (a
 * whole number) - the summary follows the value; 5 application_ui_mode (opens the mode choice).
 */
public final class ExpertPreferenceHandler implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public final SystemPreferenceExpert.ExpertPreferenceFragment fragment;
    public final int kind;

    public ExpertPreferenceHandler(SystemPreferenceExpert.ExpertPreferenceFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String value = newValue == null ? "" : newValue.toString().trim();
        if (kind == 4 && !value.isEmpty() && !value.matches("\\d{1,4}")) {
            AppHelper.showToastIfResumed(preference.getContext(), "Max retries must be a number!");
            return false;
        }
        String empty = kind == 3 ? "Exclude IP addresses (separated by semicolon)" : kind == 4 ? "Max retries value VPN reconnects" : "Default";
        preference.setSummary(value.isEmpty() ? empty : value);
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.startActivity(new Intent(fragment.requireContext(), UiModeSelectionActivity.class));
        return true;
    }
}
