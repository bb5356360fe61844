package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.AppHelper;
import app.UpdateAppSettingsTask;

/** The settings sync reply: stores the health status and the remote settings, then ends the sync. */
public final class SettingsResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final UpdateAppSettingsTask task;

    public SettingsResponseListener(UpdateAppSettingsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            task.storeHealthStatus(response);
            UpdateAppSettingsTask.saveSettings(task.activity, response, false, task.silent);
            if (!task.silent) AppHelper.showToastIfResumed(task.activity, "App settings synced!");
        } catch (Exception e) {
            AppHelper.showAlert(task.activity, false, "Failed to Get Settings",
                    "The app settings reply could not be read. Please try again later.");
        }
        task.finishSync();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.showAlert(task.activity, false, "Failed to Get Settings",
                "A problem occurred while trying to get the latest app settings. Please check your internet connection or restart the app.");
        task.finishSync();
    }
}
