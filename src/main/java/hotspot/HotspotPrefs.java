package hotspot;

import android.os.Bundle;
import android.text.InputType;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import xyz.eutvpn.app.R;

/** Advanced hotspot settings: the proxy port, its notification, and tethering and proxy control. */
public class HotspotPrefs extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Hotspot Settings");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Settings()).commit();
        }
    }

    public static class Settings extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            EditTextPreference port = new EditTextPreference(requireContext());
            port.setKey("hotspot_proxy_port");
            port.setTitle(R.string.hotspot_proxy_port);
            port.setDefaultValue("1111");
            port.setSummaryProvider(EditTextPreference.SimpleSummaryProvider.getInstance());
            port.setOnBindEditTextListener(editText -> editText.setInputType(InputType.TYPE_CLASS_NUMBER));
            screen.addPreference(port);
            screen.addPreference(toggle("enable_proxy_server_hotspot_notification", R.string.hotspot_proxy_notification));
            screen.addPreference(toggle("tethering_control", R.string.hotspot_tethering_control));
            screen.addPreference(toggle("proxy_server_control", R.string.hotspot_proxy_control));
            setPreferenceScreen(screen);
        }

        private SwitchPreferenceCompat toggle(String key, int title) {
            SwitchPreferenceCompat toggle = new SwitchPreferenceCompat(requireContext());
            toggle.setKey(key);
            toggle.setTitle(title);
            toggle.setDefaultValue(!key.equals("proxy_server_control"));
            return toggle;
        }
    }
}
