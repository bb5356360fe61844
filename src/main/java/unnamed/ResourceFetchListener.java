/*
 * Handles the reply to the resource fetch request, using the handler, context, activity and
 * pending task held in the shared FetchState. On an error it cancels the pending progress task and
 * then either opens the maintenance screen or reports the failure. On success it replaces each
 * resource type's rows in the local resources table with the server's values. While it does so it
 * moves through numbered FetchTask stages, writing each new stage back into the state so that
 * later code can cancel it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.AppHelper;
import app.MainActivity;
import app.MaintenanceActivity;
import app.UpdateAppSettingsTask;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import xyz.eutvpn.app.R;

public final class ResourceFetchListener implements Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Shared with the FetchTask stages created here, and its task field holds the stage runnable
     * that these callbacks cancel and replace.
     */
    public final FetchState state;

    public ResourceFetchListener(FetchState state2) {
        this.state = state2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Handler h = (Handler) this.state.handler;
        Context c = this.state.context;
        MainActivity a = (MainActivity) this.state.activity;
        NetworkResponse n = error.networkResponse;
        Runnable task = (Runnable) this.state.task;
        // The pending stage is cancelled first so it cannot run after the request has already
        // failed.
        h.removeCallbacks(task);
        // A server error of 500 or 503 is treated as maintenance, so the activity is replaced by
        // MaintenanceActivity and no failure dialog appears; a 404, for example, falls through to
        // the failure path.
        if (n != null && (n.statusCode == 503 || n.statusCode == 500)) {
            a.startActivity(new Intent(c, MaintenanceActivity.class));
            a.finish();
            return;
        }
        // When there is no network response, as on a timeout, the status code passed here is null,
        // and this failure handling is the only thing that runs, with no dialog.
        MainActivity.showResourcesFetchFailed(a, c, h, task, n != null ? Integer.valueOf(n.statusCode) : null);
        if (n != null) {
            String message = error.getMessage() != null ? error.getMessage() : "Unknown error";
            // The dialog title carries the HTTP code, so a 404 gives "Error 404", and tapping
            // outside the dialog cannot dismiss it.
            new AlertDialog.Builder(c).setTitle("Error " + n.statusCode).setMessage(message)
                    .setNegativeButton(a.getString(R.string.ok), new DialogClickListener(8)).setCancelable(false).show();
        }
    }

    @Override
    public void onResponse(JSONObject json) {
        Handler h = (Handler) this.state.handler;
        Context c = this.state.context;
        MainActivity a = (MainActivity) this.state.activity;
        try {
            h.removeCallbacks((Runnable) this.state.task);
            // When the flag key is true, no stored resource is touched; stage 3 is scheduled on
            // the main thread after 1200 ms and state.task keeps its old value.
            if (json.getBoolean(a.getString(R.string.FLAG))) {
                new Handler(Looper.getMainLooper()).postDelayed(new FetchTask(this.state, 3), 1200);
                return;
            }
            // each stage replaces the pending progress task with the next one
            this.state.task = new FetchTask(this.state, 4);
            h.removeCallbacks((Runnable) this.state.task);
            h.postDelayed((Runnable) this.state.task, 1000);
            // Only the first element of the server array is used, and a missing key or an empty
            // array throws and ends in the catch below.
            JSONObject resources = json.getJSONArray(a.getString(R.string.resources_server)).getJSONObject(0);
            // Old rows of both server types are deleted before the new rows are inserted.
            a.resourceLoader.deleteType(a.getString(R.string.resources_server));
            a.resourceLoader.deleteType(a.getString(R.string.resources_raw_server));
            ContentValues values = new ContentValues();
            values.put("version_code", Integer.valueOf(resources.getInt(a.getString(R.string.version_code))));
            values.put("version_name", resources.getString(a.getString(R.string.version_name)));
            // The same server object is stored twice, first under the raw server type and then
            // under the server type, with identical fields.
            values.put("type", a.getString(R.string.resources_raw_server));
            values.put("changelog", resources.getString(a.getString(R.string.changelog)));
            values.put("released_date", resources.getString(a.getString(R.string.created_at)));
            values.put("data", resources.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values);
            ContentValues values1 = new ContentValues();
            values1.put("version_code", Integer.valueOf(resources.getInt(a.getString(R.string.version_code))));
            values1.put("version_name", resources.getString(a.getString(R.string.version_name)));
            values1.put("type", a.getString(R.string.resources_server));
            values1.put("changelog", resources.getString(a.getString(R.string.changelog)));
            values1.put("released_date", resources.getString(a.getString(R.string.created_at)));
            values1.put("data", resources.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values1);
            // Each stage's delay counts from the moment it is posted: 1000, 1500, 2000, 2500 and
            // 3000 ms for stages 4, 5, 6, 7 and 1, so the stages fire in that order while the
            // writes go on.
            this.state.task = new FetchTask(this.state, 5);
            h.removeCallbacks((Runnable) this.state.task);
            h.postDelayed((Runnable) this.state.task, 1500);
            JSONObject resources2 = json.getJSONArray(a.getString(R.string.resources_payload)).getJSONObject(0);
            a.resourceLoader.deleteType(a.getString(R.string.resources_payload));
            ContentValues values2 = new ContentValues();
            values2.put("version_code", Integer.valueOf(resources2.getInt(a.getString(R.string.version_code))));
            values2.put("version_name", resources2.getString(a.getString(R.string.version_name)));
            values2.put("type", a.getString(R.string.resources_payload));
            values2.put("changelog", resources2.getString(a.getString(R.string.changelog)));
            values2.put("released_date", resources2.getString(a.getString(R.string.created_at)));
            values2.put("data", resources2.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values2);
            this.state.task = new FetchTask(this.state, 6);
            h.removeCallbacks((Runnable) this.state.task);
            h.postDelayed((Runnable) this.state.task, 2000);
            JSONObject resources3 = json.getJSONArray(a.getString(R.string.resources_gaming_app)).getJSONObject(0);
            a.resourceLoader.deleteType(a.getString(R.string.resources_gaming_app));
            ContentValues values3 = new ContentValues();
            values3.put("version_code", Integer.valueOf(resources3.getInt(a.getString(R.string.version_code))));
            values3.put("version_name", resources3.getString(a.getString(R.string.version_name)));
            values3.put("type", a.getString(R.string.resources_gaming_app));
            values3.put("changelog", resources3.getString(a.getString(R.string.changelog)));
            values3.put("released_date", resources3.getString(a.getString(R.string.created_at)));
            values3.put("data", resources3.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values3);
            // The blocked app type follows the same delete-then-insert steps as the gaming app
            // type, with no stage change between them.
            JSONObject resources4 = json.getJSONArray(a.getString(R.string.resources_blocked_app)).getJSONObject(0);
            a.resourceLoader.deleteType(a.getString(R.string.resources_blocked_app));
            ContentValues values4 = new ContentValues();
            values4.put("version_code", Integer.valueOf(resources4.getInt(a.getString(R.string.version_code))));
            values4.put("version_name", resources4.getString(a.getString(R.string.version_name)));
            values4.put("type", a.getString(R.string.resources_blocked_app));
            values4.put("changelog", resources4.getString(a.getString(R.string.changelog)));
            values4.put("released_date", resources4.getString(a.getString(R.string.created_at)));
            values4.put("data", resources4.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values4);
            // Health status is a single object rather than an array, and it is copied through its
            // string form. Only version_code and data are kept, and the other columns are stored
            // as null.
            JSONObject r14 = new JSONObject(String.valueOf(json.getJSONObject(a.getString(R.string.resources_server_health_status))));
            a.resourceLoader.deleteType(a.getString(R.string.resources_server_health_status));
            ContentValues values5 = new ContentValues();
            values5.put("version_code", Integer.valueOf(r14.getInt(a.getString(R.string.version_code))));
            values5.put("version_name", (String) null);
            values5.put("type", a.getString(R.string.resources_server_health_status));
            values5.put("changelog", (String) null);
            values5.put("released_date", (String) null);
            values5.put("data", r14.getString(a.getString(R.string.data)));
            ResourceDatabase.database.insert("resources", null, values5);
            a.resourceLoader.deleteType(a.getString(R.string.resources_countries));
            ContentValues values6 = new ContentValues();
            // Countries carry no version in the reply, so the version code is fixed at 1 and data
            // holds the raw string stored under the countries key.
            values6.put("version_code", Integer.valueOf(1));
            values6.put("version_name", (String) null);
            values6.put("type", a.getString(R.string.resources_countries));
            values6.put("changelog", (String) null);
            values6.put("released_date", (String) null);
            values6.put("data", json.getString(a.getString(R.string.resources_countries)));
            ResourceDatabase.database.insert("resources", null, values6);
            // Remote settings are saved only when their string is non-empty, and a missing key
            // throws like any other missing field.
            if (!json.getString(a.getString(R.string.resources_remote_settings)).isEmpty()) {
                UpdateAppSettingsTask.saveSettings(c, json, true, false);
            }
            this.state.task = new FetchTask(this.state, 7);
            h.removeCallbacks((Runnable) this.state.task);
            h.postDelayed((Runnable) this.state.task, 2500);
            // Reassigning state.task here leaves stage 7 queued but no longer referenced from the
            // state, so a later cancel through state.task reaches only stage 1.
            this.state.task = new FetchTask(this.state, 1);
            h.removeCallbacks((Runnable) this.state.task);
            h.postDelayed((Runnable) this.state.task, 3000);
        } catch (Exception e) {
            // Any exception, such as a JSONException from a missing key, shows a toast and reports
            // the failure with no status code. Rows deleted or inserted before the failure stay as
            // they are, because no transaction wraps the writes.
            AppHelper.showToastIfResumed(c, "Error: " + (e.getMessage() != null ? e.getMessage() : "Unknown error"));
            // The task passed here is whichever stage was assigned last before the failure.
            MainActivity.showResourcesFetchFailed(a, c, h, (Runnable) this.state.task, null);
        }
    }
}
