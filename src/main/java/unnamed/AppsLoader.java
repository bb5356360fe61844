package unnamed;

import android.app.Activity;
import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import app.AppHelper;
import app.ApplicationActivity;
import app.OpenVPNBasicClientActivity;
import app.ResourcesActivity;

/**
 * Background loads: kind 0 fills the per-app filter table and list (ApplicationActivity), kind 1
 * measures a server's latency (the basic client), kind 3 asks for a resource update of one type
 * (ResourcesActivity); an SUCCESS reply carries the new resource, which replaces the stored one.
 */
public final class AppsLoader {
    public final int kind;
    public final Activity activity;
    public final Activity clientActivity;
    public final Activity host;
    public final Object arg;
    public Object popup;

    public AppsLoader(ApplicationActivity activity, ApplicationActivity owner, Boolean checked) {
        this(0, activity, checked);
    }

    public AppsLoader(OpenVPNBasicClientActivity activity, String serverHost, Object unused, int kind) {
        this(kind, activity, serverHost);
    }

    public AppsLoader(ResourcesActivity activity, ResourcesActivity owner, String resourceType, int kind) {
        this(kind, activity, resourceType);
    }

    /** The expert screen's country picker: host is the screen, popup the picker's window. */
    public AppsLoader(app.OpenVPNExpertClientActivity activity, Object popup) {
        this(2, activity, null);
        this.popup = popup;
    }

    private AppsLoader(int kind, Activity activity, Object arg) {
        this.kind = kind;
        this.activity = activity;
        this.clientActivity = activity;
        this.host = activity;
        this.arg = arg;
    }

    public void start() {
        execute();
    }

    public void execute() {
        if (kind == 3) {
            checkUpdate();
            return;
        }
        new Thread(() -> {
            if (kind == 0) {
                ApplicationActivity apps = (ApplicationActivity) activity;
                AppHelper.importInstalledApps(apps, apps.appsDatabase, (Boolean) arg);
                activity.runOnUiThread(() -> {
                    apps.appsAdapter = new AppsAdapter(apps);
                    apps.updateSelectionState();
                    new SwitchRunnable(4, this).run();
                });
            } else {
                long latency = AppHelper.pingLatency((String) arg);
                activity.runOnUiThread(latency >= 0 ? new DispatchRunnable(21, this, latency + " ms") : new SwitchRunnable(20, this));
            }
        }).start();
    }

    /** Kind 3: posts the parameters and the type; the reply's "status" goes to showUpdateResult. */
    private void checkUpdate() {
        final ResourcesActivity resources = (ResourcesActivity) activity;
        final String type = (String) arg;
        resources.loadingDialog = new LoadingDialog(resources);
        resources.loadingDialog.setMessage("Checking for updates...");
        resources.loadingDialog.cancelable = false;
        resources.loadingDialog.show();
        JSONObject body = FetchState.params(ResourcesActivity.getParams(resources, true));
        try {
            body.put("type", type);
            // The stored version: the server answers a newer resource than this one, or none.
            JSONObject stored = ResourceDatabase.getResource(type);
            body.put("version_code", stored == null ? 0 : stored.optLong("version_code"));
        } catch (Exception ignored) {
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ResourcesActivity.getResourcesUpdateHost(), body,
                response -> {
                    String status = response.optString("status", "HOST_ERROR");
                    if (status.equals("SUCCESS") && !store(resources, type, response.optJSONObject("resource"))) status = "HOST_ERROR";
                    ResourcesActivity.showUpdateResult(resources, status, type);
                },
                error -> ResourcesActivity.showUpdateResult(resources, "CONNECTION_ERROR", type));
        Volley.newRequestQueue(resources.getApplicationContext()).add(request);
    }

    /** Replaces the stored resource of the type with the one in the reply. */
    private static boolean store(ResourcesActivity resources, String type, JSONObject resource) {
        if (resource == null) return false;
        try {
            ContentValues values = new ContentValues();
            values.put("version_code", resource.getInt("version_code"));
            values.put("version_name", resource.getString("version_name"));
            values.put("type", type);
            values.put("changelog", resource.optString("changelog", ""));
            values.put("released_date", resource.optString("created_at", ""));
            values.put("data", resource.getString("data"));
            new ResourceDatabase(resources).deleteType(type);
            ResourceDatabase.database.insert("resources", null, values);
            // The launcher's download stores the server list under both types; an update keeps them alike.
            if (type.equals("SERVER")) {
                ResourceDatabase.deleteType("RAW_SERVER");
                values.put("type", "RAW_SERVER");
                ResourceDatabase.database.insert("resources", null, values);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
