package app;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import unnamed.al;
import unnamed.VpnActivity;
import unnamed.dp1;
import unnamed.ClickDispatcher;
import unnamed.ValueChangeCallback;
import unnamed.SystemServiceCallback;
import unnamed.BasicPreferenceHandler;
import unnamed.PreferenceCallbacks;
import unnamed.t3;
import unnamed.tn0;
import unnamed.xm0;

import xyz.eutvpn.app.R;

/**
 * Settings screen for the basic UI mode. The preferences are hosted in a fragment placed into
 * R.id.preference.
 */
public class SystemPreferenceBasic extends VpnActivity {

  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setRequestedOrientation(AppHelper.getOrientation(this));
    setContentView(R.layout.activity_preference_main);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("Advanced Settings");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(25, this));
    tn0 supportFragmentManager = getSupportFragmentManager();
    supportFragmentManager.getClass();
    al alVar = new al(supportFragmentManager);
    alVar.e(R.id.preference, new BasicPreferenceFragment(), null, 1);
    alVar.d(false);
  }

  public static class BasicPreferenceFragment extends dp1 {
    public final xm0 activityLauncher = (xm0) N(new t3(1), new BasicBatteryCallback(this));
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
    public final void x(Bundle bundle) {
      super.x(bundle);
      // The preference manager only exists after the parent setup. Without it, inflating the XML
      // would fail, so this bails out early.
      if (this.u0 == null) {
        PreferenceCallbacks.fail("This should be called after super.onCreate.");
        return;
      }

      X(this.u0.d(P(), R.xml.main_preferences_basic, this.u0.g));

      // Every key below must exist in main_preferences_basic, or the casts and later field
      // accesses fail.
      this.experimentalCategory = (PreferenceCategory) V("experimental");
      PreferenceCategory generalCategory = (PreferenceCategory) V("general");

      this.appUiModePref = (Preference) V("application_ui_mode");
      this.appOrientationPref = (ListPreference) V("app_orientation");
      this.vpnProtoPref = (ListPreference) V("vpn_proto");
      this.showVipAccessPref = (CheckBoxPreference) V("show_vip_access_control");
      this.connectionNotificationsPref = (ListPreference) V("connection_notifications");
      this.improveStabilityPref = (CheckBoxPreference) V("improve_connection_stability");
      this.pingerHostPref = (EditTextPreference) V("pinger_host");
      this.customDns1Pref = (EditTextPreference) V("custom_dns1");
      this.customDns2Pref = (EditTextPreference) V("custom_dns2");

      this.vpnProtoPref.C = new PreferenceCallbacks(7);
      this.connectionNotificationsPref.C = new PreferenceCallbacks(10);

      // Users without the pro version never see the VIP access toggle, because it is removed from
      // the screen.
      if (!AppHelper.isProVersion(i())) {
        this.experimentalCategory.C((Preference) showVipAccessPref);
      } else {
        this.showVipAccessPref.C = new PreferenceCallbacks(11);
      }

      // An empty or unset value shows "Default" as the summary rather than a blank line.
      pingerHostPref.s0 = new PreferenceCallbacks(12);
      pingerHostPref.w(pingerHostPref.r0 != null && !pingerHostPref.r0.isEmpty()
              ? pingerHostPref.r0 : "Default");
      pingerHostPref.C = new BasicPreferenceHandler(this, 2);

      customDns1Pref.s0 = new PreferenceCallbacks(13);
      customDns1Pref.w(customDns1Pref.r0 != null && !customDns1Pref.r0.isEmpty()
              ? customDns1Pref.r0 : "Default");
      customDns1Pref.C = new BasicPreferenceHandler(this, 3);

      customDns2Pref.s0 = new PreferenceCallbacks(8);
      customDns2Pref.w(customDns2Pref.r0 != null && !customDns2Pref.r0.isEmpty()
                      ? customDns2Pref.r0 : "Default");
      customDns2Pref.C = new BasicPreferenceHandler(this, 0);

      appUiModePref.D = new BasicPreferenceHandler(this, 1);

      appOrientationPref.C = new ValueChangeCallback(10, this, appOrientationPref.t0);

      String packageName = P().getPackageName();
      PowerManager powerManager = (PowerManager) P()
              .getSystemService(Context.POWER_SERVICE);
      // The checkbox mirrors the current system exemption, so it is accurate even when the setting
      // was changed outside the app.
      improveStabilityPref.A(powerManager.isIgnoringBatteryOptimizations(packageName));
      improveStabilityPref.C = new SystemServiceCallback(this,
              powerManager, packageName, 6);

      PreferenceGroup screen = u0.g;
      // This preference is optional in the XML, so it is looked up defensively instead of with V.
      Preference clearAppDataPref = screen == null
              ? null : screen.A("clear_app_data");
      if ((clearAppDataPref != null)) {
        clearAppDataPref.D = new PreferenceCallbacks(9);
      }
    }

    @Override
    public final void W(String key) {}
  }
}
