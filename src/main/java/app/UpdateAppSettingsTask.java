/*
 * Runs one sync of remote app settings. execute shows progress according to mode and posts a JSON
 * body from the native getParams to the native host through Volley. Both the reply and any Volley
 * error go to SettingsResponseListener objects built around this task. saveSettings decodes an
 * encoded settings object out of a reply and writes its fields to shared preferences, and
 * storeHealthStatus replaces the health-status row in the resources table. finishSync undoes the
 * progress UI and notifies the callback; execute calls it directly when an exception is thrown
 * while it builds or queues the request.
 */
package app;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.ProgressDialogFragment;
import unnamed.ResourceDatabase;
import unnamed.TextCodec;
import unnamed.SettingsResponseListener;
import unnamed.StatusToast;
import unnamed.SyncCallback;

import xyz.eutvpn.app.R;

/**
 * Fetches the remote app settings, stores them in the preferences and keeps
 * the server health status in the resource database.
 */

public class UpdateAppSettingsTask {
    public static final int NONE = 0;
    public final ActivityHelper activity;
    public final ProgressDialogFragment dialogFragment;
    public final SyncCallback callback;
    public final RequestQueue requestQueue;
    public final ObjectAnimator refreshAnimator;
    /**
     * Selects the progress UI: 1 shows a non-cancelable dialog, 3 shows a status toast and spins
     * the refresh icon, and any other value shows nothing. finishSync dismisses the dialog only
     * for 1.
     */
    public final int mode;
    /**
     * Held for the reply side; saveSettings takes its own isSilent argument rather than reading
     * this field.
     */
    public final boolean silent;
    public final ResourceDatabase dbHelper;

    static {
        // Runs once when the class loads, so the keys library is present before any of the native
        // methods below are called.
        System.loadLibrary("keys");
    }

    public UpdateAppSettingsTask(ActivityHelper activity, ResourceDatabase dbHelper, int mode, boolean silent, SyncCallback callback){
        this.activity = activity;
        this.dbHelper = dbHelper;
        this.mode = mode;
        this.silent = silent;
        this.callback = callback;
        dialogFragment = new ProgressDialogFragment(activity);
        // Each task instance builds its own request queue from the application context.
        requestQueue = Volley.newRequestQueue(activity.getApplicationContext());

        // Turns the refresh image a full 360 degrees every 800 ms at constant speed and repeats
        // without end, so only the cancel in finishSync stops it.
        refreshAnimator = ObjectAnimator.ofFloat(activity.findViewById(R.id.refresh_app_settings_img),
                View.ROTATION, 0, 360);
        refreshAnimator.setDuration(800);
        refreshAnimator.setRepeatCount(ValueAnimator.INFINITE);
        refreshAnimator.setInterpolator(new LinearInterpolator());
    }

    public static native String getServerHealthStatusHost();
    /**
     * Both come from the keys library; execute passes plain as false and parses the returned text
     * as a JSON object, so it has to be valid JSON.
     */
    public static native String getParams(Context context, boolean plain);

    /**
     * The settings object is stored as an encoded string under the key named by a string resource,
     * and TextCodec.decode must turn it into JSON text. getBoolean, getString, getLong and getInt
     * throw JSONException for a missing or mistyped field, and the edits are then never applied,
     * so nothing from this call is written.
     */
    public static void saveSettings(Context context, JSONObject response, boolean saveCountries, boolean isSilent) throws JSONException {
        JSONObject vpnSettings = new JSONObject(
                TextCodec.decode(response.getString(context.getString(R.string.resources_remote_settings))));

        SharedPreferences prefs = AppHelper.getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();

        if (saveCountries) {
            String rate = AppHelper.getVersionName(context);
            // The flag key carries the version name, e.g. version "2.1" gives the key "PKEY_12.1",
            // so each app version has its own flag reset here.
            editor.putBoolean("PKEY_1".concat(rate), false);

            editor.putString("client_country_code", vpnSettings.getString("client_country_code"));
        }

        editor.putBoolean("crash_guard", vpnSettings.getBoolean("crash_guard"));
        editor.putBoolean("gdpr", vpnSettings.getBoolean("gdpr"));
        editor.putBoolean("map", vpnSettings.getBoolean("map"));
        editor.putBoolean("check_dns_conflict", vpnSettings.getBoolean("check_dns_conflict"));
        editor.putBoolean("admob_banner_collapsible", vpnSettings.getBoolean("admob_banner_collapsible"));
        editor.putBoolean("vip_authorized", vpnSettings.getBoolean("vip_authorized"));
        editor.putBoolean("is_partner", vpnSettings.getBoolean("is_partner"));

        editor.putString("un", vpnSettings.getString("un"));
        editor.putString("pwd", vpnSettings.getString("pwd"));
        editor.putString("vun", vpnSettings.getString("vun"));
        editor.putString("vpwd", vpnSettings.getString("vpwd"));
        editor.putString("private_key", vpnSettings.getString("private_key"));
        editor.putString("secret_expiration", vpnSettings.getString("secret_expiration"));
        editor.putString("pro_expiration", vpnSettings.getString("pro_expiration"));
        editor.putString("vduuid", vpnSettings.getString("vduuid"));
        editor.putString("main_server_ws_host", vpnSettings.getString("main_server_ws_host"));
        editor.putString("temp_server_ws_host", vpnSettings.getString("temp_server_ws_host"));
        editor.putString("default_pager_type", vpnSettings.getString("default_pager_type"));
        editor.putString("default_pager_region", vpnSettings.getString("default_pager_region"));
        editor.putString("v2ray_allowed_domains", vpnSettings.getString("v2ray_allowed_domains"));
        editor.putString("chat_support_link", vpnSettings.getString("chat_support_link"));

        editor.putLong("vip_credits", vpnSettings.getLong("vip_credits"));

        editor.putInt("default_server", vpnSettings.getInt("default_server"));
        editor.putInt("default_payload", vpnSettings.getInt("default_payload"));
        editor.putInt("vip_captcha_interval", vpnSettings.getInt("vip_captcha_interval"));
        editor.putInt("vip_sync_interval", vpnSettings.getInt("vip_sync_interval"));
        editor.putInt("vip_server", vpnSettings.getInt("vip_server"));
        editor.putInt("vip_max_allowed", vpnSettings.getInt("vip_max_allowed"));
        editor.putInt("pro_server", vpnSettings.getInt("pro_server"));

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

        // The second batch reuses the same editor. secret_expiration is overwritten only when
        // server_is_private is already true, and optString yields "" when the field is absent, so
        // the stored value is never null.
        if (isSilent) {
            boolean currentAppIsPrivate = prefs.getBoolean("server_is_private", false);

            if (currentAppIsPrivate) {
                String renewalDate = vpnSettings.optString("secret_expiration", "");
                if (renewalDate.isEmpty()) renewalDate = "";
                editor.putString("secret_expiration", renewalDate);
            }

            // An absent message is stored as "", which replaces any earlier message.
            String message = vpnSettings.optString("message", "");
            if (message.isEmpty()) message = "";
            editor.putString("message", message);

            editor.apply();
        }
    }

    public final void execute() {
        // mode 1 shows a blocking progress dialog, mode 3 a notice and the spinning refresh icon
        if (mode == 1 && !dialogFragment.isShowing()) {
            dialogFragment.setMessage("Syncing app settings...");
            // The fragment flag and, if the dialog is already built, the dialog itself are both
            // made non-cancelable, so the user cannot dismiss progress mid-sync.
            dialogFragment.cancelable = false;
            Dialog dialog = dialogFragment.dialog;
            if (dialog != null) {
                dialog.setCancelable(false);
            }
            dialogFragment.show();
        } else if (mode == 3) {
            StatusToast.show(activity, "Syncing app settings...", "sync");
            refreshAnimator.start();
        }

        // Any failure here, such as building the parameters or queueing the request, shows an
        // alert and ends the sync as a failed reply does.
        try {
            JSONObject jsonObject = new JSONObject(getParams(activity, false));

            // One listener class serves as both the success and the error callback, and each
            // instance receives this task so the reply side can reach its fields and methods.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    getServerHealthStatusHost(),
                    jsonObject,
                    new SettingsResponseListener(this),
                    new SettingsResponseListener(this));

            // The request runs asynchronously, so execute returns before any reply arrives.
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            VolleyError vError = new VolleyError(e);
            // The alert is posted to the UI thread from a new thread, while finishSync below runs
            // at once on the calling thread, so cleanup can happen before the alert appears.
            new Thread(() -> {
                activity.runOnUiThread(() ->
                        AppHelper.showAlert(activity, false,
                                "Failed to Get Settings",
                                "A problem occurred while trying to get the latest app settings."+
                                        " Please check your internet connection or restart the app."));
            }).start();
            finishSync();
        }
    }

    /**
     * It can be called when nothing is running: the cancel and the dismiss are both guarded.
     */
    public final void finishSync() {
        if (refreshAnimator.isRunning()) refreshAnimator.cancel();
        // cancel leaves the icon at whatever angle it reached, so the rotation is set back to 0; a
        // missing image view gives no View target and is skipped.
        if (refreshAnimator.getTarget() instanceof View) {
            ((View)refreshAnimator.getTarget()).setRotation(0);
        }
        if(mode == 1) {
            AppHelper.dismissDialogIfShowing(dialogFragment);
        }

        if (callback != null) {
            callback.onSyncFinished();
        }
    }

    /**
     * The old row of this type is deleted before the new one is inserted, which keeps one
     * health-status row. If the reply lacks the key, getString throws after the delete, and no row
     * is left.
     */
    public final void storeHealthStatus(JSONObject response) throws JSONException {
        String key = activity.getString(R.string.resources_server_health_status);
        dbHelper.deleteType(key);
        key = activity.getString(R.string.resources_server_health_status);
        String val = response.getString(activity.getString(R.string.resources_server_health_status));
        ContentValues values = new ContentValues();
        // Only type and data carry information; version_code is fixed at 1, and the other metadata
        // columns are null.
        values.put("version_code", 1);
        values.put("version_name",    (String) null);
        values.put("type",            key);
        values.put("changelog",       (String) null);
        values.put("released_date",   (String) null);
        values.put("data",            val);
        ResourceDatabase.database.insert("resources", null, values);
    }
}
