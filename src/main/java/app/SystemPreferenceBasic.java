/*
 * Hosts the basic advanced-settings screen. The activity sets its layout and toolbar, then adds a
 * BasicPreferenceFragment into the preference container. The fragment inflates its preference XML
 * in onCreate, not in onCreatePreferences, and looks each preference up by key. It then attaches
 * change, click and bind listeners and fills in summaries. Preference visibility depends on
 * AppHelper.isProVersion, and the stability checkbox reflects the system's battery-optimisation
 * exemption.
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
import unnamed.BasicPreferenceHandler;
import unnamed.PreferenceCallbacks;

import xyz.eutvpn.app.R;

public class SystemPreferenceBasic extends VpnActivity {

  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setRequestedOrientation(AppHelper.getOrientation(this));
    setContentView(R.layout.activity_preference_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Advanced Settings");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(25, this));
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // getClass() here serves only to throw NullPointerException if the manager were null;
    // otherwise it has no effect.
    supportFragmentManager.getClass();
    FragmentTransaction alVar = supportFragmentManager.beginTransaction();
    // The fragment is added with no tag into the R.id.preference container of
    // activity_preference_main.
    alVar.add(R.id.preference, new BasicPreferenceFragment(), null);
    alVar.commit();
  }

  public static class BasicPreferenceFragment extends PreferenceFragmentCompat {
    /**
     * Registered in a field initialiser, so registration happens while the fragment is being
     * constructed, before it is created. The contract launches an activity and hands its result to
     * BasicBatteryCallback.
     */
    public final ActivityResultLauncher activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BasicBatteryCallback(this));
    public PreferenceCategory experimentalCategory;
    public ListPreference vpnProtoPref;
    public ListPreference appOrientationPref;
    public ListPreference connectionNotificationsPref;
    public CheckBoxPreference improveStabilityPref;
    public CheckBoxPreference showVipAccessPref;
    public Preference appUiModePref;
    public EditTextPreference pingerHostPref;
    public EditTextPreference customDns1Pref;
    public EditTextPreference customDns2Pref;

    @Override
    public final void onCreate(Bundle bundle) {
      // super.onCreate must run first, because the PreferenceManager checked next is only
      // available after it.
      super.onCreate(bundle);
      if (getPreferenceManager() == null) {
        PreferenceCallbacks.fail("This should be called after super.onCreate.");
        return;
      }

      // Inflates into the current screen, or a new one if none is set, and installs the result as
      // the screen.
      setPreferenceScreen(getPreferenceManager().inflateFromResource(requireContext(), R.xml.main_preferences_basic, getPreferenceScreen()));

      // Each lookup is cast without a check, so a key missing from main_preferences_basic leads to
      // a NullPointerException at first use. A key bound to another preference type throws
      // ClassCastException.
      this.experimentalCategory = (PreferenceCategory) findPreference("experimental");
      PreferenceCategory generalCategory = (PreferenceCategory) findPreference("general");

      this.appUiModePref = (Preference) findPreference("application_ui_mode");
      this.appOrientationPref = (ListPreference) findPreference("app_orientation");
      this.vpnProtoPref = (ListPreference) findPreference("vpn_proto");
      this.showVipAccessPref = (CheckBoxPreference) findPreference("show_vip_access_control");
      this.connectionNotificationsPref = (ListPreference) findPreference("connection_notifications");
      this.improveStabilityPref = (CheckBoxPreference) findPreference("improve_connection_stability");
      this.pingerHostPref = (EditTextPreference) findPreference("pinger_host");
      this.customDns1Pref = (EditTextPreference) findPreference("custom_dns1");
      this.customDns2Pref = (EditTextPreference) findPreference("custom_dns2");

      this.vpnProtoPref.setOnPreferenceChangeListener(new PreferenceCallbacks(7));
      this.connectionNotificationsPref.setOnPreferenceChangeListener(new PreferenceCallbacks(10));

      // Non-pro builds remove the VIP toggle from the experimental category, so its listener is
      // only attached when it stays visible.
      if (!AppHelper.isProVersion(getActivity())) {
        this.experimentalCategory.removePreference((Preference) showVipAccessPref);
      } else {
        this.showVipAccessPref.setOnPreferenceChangeListener(new PreferenceCallbacks(11));
      }

      pingerHostPref.setOnBindEditTextListener(new PreferenceCallbacks(12));
      // The summary shows the saved host, or "Default" when it is null or empty.
      pingerHostPref.setSummary(pingerHostPref.getText() != null && !pingerHostPref.getText().isEmpty()
              ? pingerHostPref.getText() : "Default");
      pingerHostPref.setOnPreferenceChangeListener(new BasicPreferenceHandler(this, 2));

      customDns1Pref.setOnBindEditTextListener(new PreferenceCallbacks(13));
      // Same summary rule as the pinger host: the saved value, or "Default" if it is unset or
      // empty.
      customDns1Pref.setSummary(customDns1Pref.getText() != null && !customDns1Pref.getText().isEmpty()
              ? customDns1Pref.getText() : "Default");
      customDns1Pref.setOnPreferenceChangeListener(new BasicPreferenceHandler(this, 3));

      customDns2Pref.setOnBindEditTextListener(new PreferenceCallbacks(8));
      customDns2Pref.setSummary(customDns2Pref.getText() != null && !customDns2Pref.getText().isEmpty()
                      ? customDns2Pref.getText() : "Default");
      // The numeric argument passed to BasicPreferenceHandler differs for each preference.
      customDns2Pref.setOnPreferenceChangeListener(new BasicPreferenceHandler(this, 0));

      appUiModePref.setOnPreferenceClickListener(new BasicPreferenceHandler(this, 1));

      // Receives the orientation value current at setup time.
      appOrientationPref.setOnPreferenceChangeListener(new ValueChangeCallback(10, this, appOrientationPref.getValue()));

      String packageName = requireContext().getPackageName();
      PowerManager powerManager = (PowerManager) requireContext()
              .getSystemService(Context.POWER_SERVICE);
      // The checkbox shows the live exemption state from PowerManager, not a stored value, so it
      // is correct even if the user changed it in system settings.
      improveStabilityPref.setChecked(powerManager.isIgnoringBatteryOptimizations(packageName));
      improveStabilityPref.setOnPreferenceChangeListener(new SystemServiceCallback(this,
              powerManager, packageName, 6));

      PreferenceGroup screen = getPreferenceScreen();
      // The only lookup that tolerates absence: both a null screen and a missing "clear_app_data"
      // key simply skip the listener.
      Preference clearAppDataPref = screen == null
              ? null : screen.findPreference("clear_app_data");
      if ((clearAppDataPref != null)) {
        clearAppDataPref.setOnPreferenceClickListener(new PreferenceCallbacks(9));
      }
    }

    @Override
    public final void onCreatePreferences(Bundle bundle, String key) {}
  }
}
