/*
 * Hosts the expert advanced-settings screen. It works like the basic one but covers more
 * preferences: connection method, no-proxy payload, map widget, excluded IPs and max retries. The
 * activity adds an ExpertPreferenceFragment to the preference container. The fragment inflates
 * main_preferences_expert in onCreate, looks each preference up by key and attaches listeners and
 * summaries. It hides the VIP toggle unless AppHelper.isProVersion is true, and hides the map
 * widget toggle unless AppHelper.isNoAdsVersion is true. The stability checkbox is synced with the
 * system battery-optimisation exemption.
 */
package app;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import unnamed.VpnActivity;
import unnamed.ClickDispatcher;
import unnamed.ValueChangeCallback;
import unnamed.SystemServiceCallback;
import unnamed.ExpertPreferenceHandler;
import unnamed.PreferenceCallbacks;

import xyz.eutvpn.app.R;

public class SystemPreferenceExpert extends VpnActivity {

  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setRequestedOrientation(AppHelper.getOrientation(this));
    setContentView(R.layout.activity_preference_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Advanced Settings");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(26, this));
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // Serves only as a null check; it throws NullPointerException if no manager is returned.
    supportFragmentManager.getClass();
    FragmentTransaction alVar = supportFragmentManager.beginTransaction();
    alVar.add(R.id.preference, new ExpertPreferenceFragment(), null);
    alVar.commit();
  }

  public static class ExpertPreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Registered during construction, as registerForActivityResult requires, with results handled
     * by ExpertBatteryCallback.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ExpertBatteryCallback(this));
    public PreferenceCategory experimentalCategory;
    public PreferenceCategory generalCategory;
    public ListPreference vpnProtoPref;
    public ListPreference appOrientationPref;
    public ListPreference connectionNotificationsPref;
    public ListPreference miscConnectionMethodPref;
    public CheckBoxPreference noProxyPref;
    public CheckBoxPreference improveStabilityPref;
    public CheckBoxPreference showMapWidgetPref;
    public CheckBoxPreference showVipAccessPref;
    public Preference appUiModePref;
    public EditTextPreference pingerHostPref;
    public EditTextPreference customDns1Pref;
    public EditTextPreference customDns2Pref;
    public EditTextPreference excludeIpsPref;
    public EditTextPreference maxRetriesPref;

    @Override
    public final void onCreate(Bundle bundle) {
      // Must precede the PreferenceManager check, which is only set up by the superclass onCreate.
      super.onCreate(bundle);
      if (getPreferenceManager() == null) {
        PreferenceCallbacks.fail("This should be called after super.onCreate.");
        return;
      }

      // Installs the inflated expert XML as the preference screen, reusing the current screen if
      // one exists.
      setPreferenceScreen(getPreferenceManager().inflateFromResource(requireContext(), R.xml.main_preferences_expert, getPreferenceScreen()));

      // These casts assume each key exists in main_preferences_expert with the matching type. A
      // missing key gives a NullPointerException when the preference is first used, and a
      // mismatched type throws ClassCastException here.
      experimentalCategory = (PreferenceCategory) findPreference("experimental");
      generalCategory = (PreferenceCategory) findPreference("general");

      appUiModePref = (Preference) findPreference("application_ui_mode");
      appOrientationPref = (ListPreference) findPreference("app_orientation");
      vpnProtoPref = (ListPreference) findPreference("vpn_proto");
      miscConnectionMethodPref = (ListPreference) findPreference("misc_connection_method");
      noProxyPref = (CheckBoxPreference) findPreference("no_proxy_special_payload");
      showMapWidgetPref = (CheckBoxPreference) findPreference("show_map_widget");
      showVipAccessPref = (CheckBoxPreference) findPreference("show_vip_access_control");
      connectionNotificationsPref = (ListPreference) findPreference("connection_notifications");
      improveStabilityPref = (CheckBoxPreference) findPreference("improve_connection_stability");
      pingerHostPref = (EditTextPreference) findPreference("pinger_host");
      customDns1Pref = (EditTextPreference) findPreference("custom_dns1");
      customDns2Pref = (EditTextPreference) findPreference("custom_dns2");
      excludeIpsPref = (EditTextPreference) findPreference("exclude_ips");
      maxRetriesPref = (EditTextPreference) findPreference("max_retries");

      vpnProtoPref.setOnPreferenceChangeListener(new PreferenceCallbacks(14));
      connectionNotificationsPref.setOnPreferenceChangeListener(new PreferenceCallbacks(15));
      miscConnectionMethodPref.setOnPreferenceChangeListener(new PreferenceCallbacks(16));
      noProxyPref.setOnPreferenceChangeListener(new PreferenceCallbacks(17));

      // Only pro builds keep the VIP toggle and get its change listener.
      if (!AppHelper.isProVersion(getActivity())) {
        experimentalCategory.removePreference(showVipAccessPref);
      } else {
        showVipAccessPref.setOnPreferenceChangeListener(new PreferenceCallbacks(18));
      }

      // The map widget toggle is removed from the general category unless AppHelper.isNoAdsVersion
      // is true.
      if (!AppHelper.isNoAdsVersion(getActivity())) {
        generalCategory.removePreference(showMapWidgetPref);
      } else {
        Context context = requireContext();
        // Fallback chain: a stored "show_map_widget" value wins, otherwise the "map" flag from
        // AppHelper's preferences, otherwise false. For example, with no "show_map_widget" entry
        // and "map" set to true, the box starts checked.
        boolean showWidget = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
                        .getBoolean("show_map_widget", AppHelper.getPreferences(getContext())
                                .getBoolean("map", false));
        showMapWidgetPref.setChecked(showWidget);
        showMapWidgetPref.setOnPreferenceChangeListener(new PreferenceCallbacks(19));
      }

      pingerHostPref.setOnBindEditTextListener(new PreferenceCallbacks(20));
      // Shows the saved host, or "Default" when the text is null or empty; the same rule applies
      // to both DNS fields below.
      pingerHostPref.setSummary(
              (pingerHostPref.getText() != null && !pingerHostPref.getText().isEmpty())
                      ? pingerHostPref.getText() : "Default");
      pingerHostPref.setOnPreferenceChangeListener(new ExpertPreferenceHandler(this, 0));

      customDns1Pref.setOnBindEditTextListener(new PreferenceCallbacks(21));
      customDns1Pref.setSummary(
              (customDns1Pref.getText() != null && !customDns1Pref.getText().isEmpty())
                      ? customDns1Pref.getText() : "Default");
      customDns1Pref.setOnPreferenceChangeListener(new ExpertPreferenceHandler(this, 1));

      customDns2Pref.setOnBindEditTextListener(new PreferenceCallbacks(22));
      customDns2Pref.setSummary(
              (customDns2Pref.getText() != null && !customDns2Pref.getText().isEmpty())
                      ? customDns2Pref.getText() : "Default");
      customDns2Pref.setOnPreferenceChangeListener(new ExpertPreferenceHandler(this, 2));

      excludeIpsPref.setOnBindEditTextListener(new PreferenceCallbacks(23));
      // When empty, the summary shows a hint that the entries are separated by semicolons.
      excludeIpsPref.setSummary(
              (excludeIpsPref.getText() != null && !excludeIpsPref.getText().isEmpty())
                      ? excludeIpsPref.getText() : "Exclude IP addresses (separated by semicolon)");
      excludeIpsPref.setOnPreferenceChangeListener(new ExpertPreferenceHandler(this, 3));

      // Unlike the other text fields, max retries gets no bind listener, only a summary and a
      // change handler.
      maxRetriesPref.setSummary(
              (maxRetriesPref.getText() != null && !maxRetriesPref.getText().isEmpty())
                      ? maxRetriesPref.getText() : "Max retries value VPN reconnects");
      // Each ExpertPreferenceHandler gets its own index, 0 to 5 across the fields here.
      maxRetriesPref.setOnPreferenceChangeListener(new ExpertPreferenceHandler(this, 4));

      appUiModePref.setOnPreferenceClickListener(new ExpertPreferenceHandler(this, 5));

      // Receives the orientation value current at setup time.
      appOrientationPref.setOnPreferenceChangeListener(new ValueChangeCallback(11, this, appOrientationPref.getValue()));

      String packageName = requireContext().getPackageName();
      PowerManager powerManager = (PowerManager) requireContext().getSystemService(Context.POWER_SERVICE);
      // The checkbox mirrors PowerManager's current exemption state each time the fragment is
      // created, not a stored value.
      improveStabilityPref.setChecked(powerManager.isIgnoringBatteryOptimizations(packageName));
      improveStabilityPref.setOnPreferenceChangeListener(new SystemServiceCallback(this, powerManager, packageName, 7));

      PreferenceGroup screen = getPreferenceScreen();
      // A null screen or a missing "clear_app_data" key just skips the listener, unlike the
      // unchecked lookups above.
      Preference preference = screen == null ? null : screen.findPreference("clear_app_data");
      if ((preference != null)) {
        preference.setOnPreferenceClickListener(new PreferenceCallbacks(24));
      }
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String key) {}
  }
}
