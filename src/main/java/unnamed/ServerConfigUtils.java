/*
 * Static helpers that read server settings from SharedPreferences. applyCustomDns rewrites a
 * configuration string with user DNS entries, buildServerInfoJson reports the selected server's
 * flags as JSON, and saveProcessedConfig stores transformed config and payload strings back into
 * the same preferences.
 */
package unnamed;

import android.content.SharedPreferences;

import app.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ServerConfigUtils {
    public static String applyCustomDns(String configuration, SharedPreferences sharedPreferences, String dns1Placeholder, String dns2Placeholder) {

        String custom_dns1 = sharedPreferences.getString("custom_dns1", "");
        String custom_dns2 = sharedPreferences.getString("custom_dns2", "");

        // An empty or unset preference leaves its placeholder in the text unchanged.
        if (!custom_dns1.isEmpty()) {
            configuration = configuration.replace(dns1Placeholder, AppConstant.DNS_SPACE + custom_dns1);
        }
        if (!custom_dns2.isEmpty()) {
            configuration = configuration.replace(dns2Placeholder, AppConstant.DNS_SPACE + custom_dns2);
        }

        return configuration;
    }

    public static String buildServerInfoJson(SharedPreferences sharedPreferences) {
        String json;
        try {
            JSONObject sInfoJson = new JSONObject();
            sInfoJson.put("server_code", sharedPreferences.getString("server_code", ""));
            sInfoJson.put("server_type", sharedPreferences.getString("server_type", ""));
            // The stored keys server_is_vip and server_is_gaming are renamed to server_vip and
            // server_gaming in the JSON; missing values become empty strings or false.
            sInfoJson.put("server_vip", sharedPreferences.getBoolean("server_is_vip", false));
            sInfoJson.put("server_gaming", sharedPreferences.getBoolean("server_is_gaming", false));
            json = sInfoJson.toString();
        } catch (JSONException e) {
            // On a JSONException the caller still gets a parseable empty object.
            json = "{}";
        }
        return json;
    }

    public static void saveProcessedConfig(SharedPreferences sharedPreferences, String conf, String payload) {
        // Both values pass through TextCodec.transform with the same two fixed arguments, and
        // apply() queues the write without blocking.
        sharedPreferences.edit()
                .putString("server_processed_configuration", TextCodec.transform("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", conf))
                .putString("payload_processed_configuration", TextCodec.transform("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", payload))
                .apply();
    }
}
