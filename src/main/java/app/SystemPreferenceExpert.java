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
import unnamed.ip1;
import unnamed.ExpertPreferenceHandler;
import unnamed.PreferenceCallbacks;
import unnamed.t3;
import unnamed.tn0;
import unnamed.xm0;

import xyz.eutvpn.app.R;

/**
 * Settings screen for the expert UI mode. It is a superset of the basic screen with extra
 * connection options.
 */
public class SystemPreferenceExpert extends VpnActivity {

  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setRequestedOrientation(AppHelper.getOrientation(this));
    setContentView(R.layout.activity_preference_main);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle("Advanced Settings");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(26, this));
    tn0 supportFragmentManager = getSupportFragmentManager();
    supportFragmentManager.getClass();
    al alVar = new al(supportFragmentManager);
    alVar.e(R.id.preference, new ExpertPreferenceFragment(), null, 1);
    alVar.d(false);
  }

  public static class ExpertPreferenceFragment extends dp1 {
    public final xm0 activityLauncher = (xm0) N(new t3(1), new ExpertBatteryCallback(this));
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
    public final void x(Bundle bundle) {
      super.x(bundle);
      // The preference manager only exists after the parent setup. Inflating without it would
      // fail, so this returns early.
      if (u0 == null) {
        PreferenceCallbacks.fail("This should be called after super.onCreate.");
        return;
      }

      X(u0.d(P(), R.xml.main_preferences_expert, u0.g));

      // Every key below must exist in main_preferences_expert, or the casts and later field
      // accesses fail.
      experimentalCategory = (PreferenceCategory) V("experimental");
      generalCategory = (PreferenceCategory) V("general");

      appUiModePref = (Preference) V("application_ui_mode");
      appOrientationPref = (ListPreference) V("app_orientation");
      vpnProtoPref = (ListPreference) V("vpn_proto");
      miscConnectionMethodPref = (ListPreference) V("misc_connection_method");
      noProxyPref = (CheckBoxPreference) V("no_proxy_special_payload");
      showMapWidgetPref = (CheckBoxPreference) V("show_map_widget");
      showVipAccessPref = (CheckBoxPreference) V("show_vip_access_control");
      connectionNotificationsPref = (ListPreference) V("connection_notifications");
      improveStabilityPref = (CheckBoxPreference) V("improve_connection_stability");
      pingerHostPref = (EditTextPreference) V("pinger_host");
      customDns1Pref = (EditTextPreference) V("custom_dns1");
      customDns2Pref = (EditTextPreference) V("custom_dns2");
      excludeIpsPref = (EditTextPreference) V("exclude_ips");
      maxRetriesPref = (EditTextPreference) V("max_retries");

      vpnProtoPref.C = new PreferenceCallbacks(14);
      connectionNotificationsPref.C = new PreferenceCallbacks(15);
      miscConnectionMethodPref.C = new PreferenceCallbacks(16);
      noProxyPref.C = new PreferenceCallbacks(17);

      // Without the pro version, the VIP access toggle is removed from the screen.
      if (!AppHelper.isProVersion(i())) {
        experimentalCategory.C(showVipAccessPref);
      } else {
        showVipAccessPref.C = new PreferenceCallbacks(18);
      }

      // The map widget toggle is only kept for the no-ads version and is removed otherwise.
      if (!AppHelper.isNoAdsVersion(i())) {
        generalCategory.C(showMapWidgetPref);
      } else {
        Context context = P();
        // If show_map_widget was never stored, the older "map" flag from the default preferences
        // supplies the initial state, falling back to false.
        boolean showWidget = context.getSharedPreferences(ip1.a(context), 0)
                        .getBoolean("show_map_widget", AppHelper.getPreferences(k())
                                .getBoolean("map", false));
        showMapWidgetPref.R = showWidget;
        showMapWidgetPref.C = new PreferenceCallbacks(19);
      }

      pingerHostPref.s0 = new PreferenceCallbacks(20);
      pingerHostPref.w(
              (pingerHostPref.r0 != null && !pingerHostPref.r0.isEmpty())
                      ? pingerHostPref.r0 : "Default");
      pingerHostPref.C = new ExpertPreferenceHandler(this, 0);

      customDns1Pref.s0 = new PreferenceCallbacks(21);
      customDns1Pref.w(
              (customDns1Pref.r0 != null && !customDns1Pref.r0.isEmpty())
                      ? customDns1Pref.r0 : "Default");
      customDns1Pref.C = new ExpertPreferenceHandler(this, 1);

      customDns2Pref.s0 = new PreferenceCallbacks(22);
      customDns2Pref.w(
              (customDns2Pref.r0 != null && !customDns2Pref.r0.isEmpty())
                      ? customDns2Pref.r0 : "Default");
      customDns2Pref.C = new ExpertPreferenceHandler(this, 2);

      excludeIpsPref.s0 = new PreferenceCallbacks(23);
      // When the value is empty, the summary shows the expected input format instead of "Default".
      excludeIpsPref.w(
              (excludeIpsPref.r0 != null && !excludeIpsPref.r0.isEmpty())
                      ? excludeIpsPref.r0 : "Exclude IP addresses (separated by semicolon)");
      excludeIpsPref.C = new ExpertPreferenceHandler(this, 3);

      // No summary callback is set here, so this summary is fixed at open time and reflects later
      // edits only if the handler updates it.
      maxRetriesPref.w(
              (maxRetriesPref.r0 != null && !maxRetriesPref.r0.isEmpty())
                      ? maxRetriesPref.r0 : "Max retries value VPN reconnects");
      maxRetriesPref.C = new ExpertPreferenceHandler(this, 4);

      appUiModePref.D = new ExpertPreferenceHandler(this, 5);

      appOrientationPref.C = new ValueChangeCallback(11, this, appOrientationPref.t0);

      String packageName = P().getPackageName();
      PowerManager powerManager = (PowerManager) P().getSystemService(Context.POWER_SERVICE);
      // The checkbox mirrors the current system battery-optimization exemption rather than a
      // stored value.
      improveStabilityPref.A(powerManager.isIgnoringBatteryOptimizations(packageName));
      improveStabilityPref.C = new SystemServiceCallback(this, powerManager, packageName, 7);

      PreferenceGroup screen = u0.g;
      // This preference is optional in the XML, so it is looked up defensively instead of with V.
      Preference preference = screen == null ? null : screen.A("clear_app_data");
      if ((preference != null)) {
        preference.D = new PreferenceCallbacks(24);
      }
    }

    @Override
    public final void W(String key) {}
  }
}
