package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

import app.AppHelper;
import app.ConnectionStatusActivity;
import app.MainActivity;
import app.OpenVPNBase;
import app.SpeedtestHostActivity;

/**
 * A lookup that one screen starts: kind 0 the launcher's resource download (the reply goes to
 * ResourceFetchListener), kind 1 the location of a connected host (ConnectionStatusActivity),
 * kind 2 the device's own location for the speed-test host list, kind 3 the check for newer
 * resources of one type (OpenVPNBase).
 */
public final class FetchState {
    public static final String GEO_URL = "http://ip-api.com/json/";
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final Activity activity;
    public final Object host;
    public final Object arg;
    public final Object callback;
    public Object task;

    public FetchState(MainActivity activity, Context context) {
        this(0, activity, context, null, null);
    }

    public FetchState(ConnectionStatusActivity activity, Context context, String host) {
        this(1, activity, context, host, null);
    }

    public FetchState(SpeedtestHostActivity activity, Context context, JSONObject fieldMapping) {
        this(2, activity, context, fieldMapping, null);
    }

    public FetchState(OpenVPNBase activity, Context context, String resourceType, Object callback) {
        this(3, activity, context, resourceType, callback);
    }

    private FetchState(int kind, Activity activity, Context context, Object arg, Object callback) {
        this.kind = kind;
        this.activity = activity;
        this.host = activity;
        this.context = context;
        this.arg = arg;
        this.callback = callback;
    }

    public void execute() {
        start();
    }

    public void start() {
        switch (kind) {
            case 0: {
                MainActivity main = (MainActivity) activity;
                main.setLoaderVisibility(View.VISIBLE, "Checking resources...");
                ResourceFetchListener listener = new ResourceFetchListener(this);
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, MainActivity.getAllResourcesUpdateHost(),
                        params(MainActivity.getParams(context, true)), listener, listener);
                request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
                Volley.newRequestQueue(context.getApplicationContext()).add(request);
                return;
            }
            case 3: {
                final String type = (String) arg;
                JSONObject body = params(OpenVPNBase.getParams(context, true));
                try {
                    body.put("type", type);
                } catch (Exception ignored) {
                }
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, OpenVPNBase.getResourcesUpdateVersionHost(), body,
                        response -> onVersion(type, response), error -> { });
                Volley.newRequestQueue(context.getApplicationContext()).add(request);
                return;
            }
            default:
                new Thread(this::lookUpLocation).start();
        }
    }

    /** The request body from the native parameters, or an empty object when they are not JSON. */
    public static JSONObject params(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** Kind 3: a newer version_code than the stored one is told to the callback (a Runnable). */
    private void onVersion(String type, JSONObject response) {
        JSONObject stored = ResourceDatabase.getResource(type);
        long current = stored == null ? 0 : stored.optLong("version_code", 0);
        if (response.optLong("version_code", 0) > current && callback instanceof Runnable) ((Runnable) callback).run();
    }

    /** Kinds 1 and 2: the geolocation lookup, off the main thread; the result goes to the screen. */
    private void lookUpLocation() {
        JSONObject json = null;
        try {
            String target = kind == 1 && arg != null ? (String) arg : "";
            HttpURLConnection conn = (HttpURLConnection) new URL(GEO_URL + target).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) body.append(line);
            }
            json = new JSONObject(body.toString());
        } catch (Exception ignored) {
        }
        final JSONObject result = json;
        activity.runOnUiThread(() -> showLocation(result));
    }

    private void showLocation(JSONObject json) {
        if (activity.isFinishing()) return;
        if (kind == 2) {
            JSONObject fields = (JSONObject) arg;
            Double lat = json == null ? null : json.optDouble(fields.optString("latitude"), Double.NaN);
            Double lon = json == null ? null : json.optDouble(fields.optString("longitude"), Double.NaN);
            if (lat != null && lat.isNaN()) lat = null;
            if (lon != null && lon.isNaN()) lon = null;
            SpeedtestHostActivity speedtest = (SpeedtestHostActivity) activity;
            SpeedtestHostActivity.populateServers(speedtest, lat, lon);
            speedtest.progressBar.setVisibility(View.GONE);
            speedtest.contentLayout.setVisibility(View.VISIBLE);
            return;
        }
        ConnectionStatusActivity status = (ConnectionStatusActivity) activity;
        if (json != null) {
            status.countryText.setText(json.optString("country", "-"));
            status.latLonText.setText(String.format(Locale.US, "%.4f, %.4f", json.optDouble("lat", 0), json.optDouble("lon", 0)));
            status.ipAddressText.setText(json.optString("query", (String) arg));
        } else {
            status.countryText.setText("-");
            status.ipAddressText.setText(arg == null ? "-" : (String) arg);
            AppHelper.showToastIfResumed(status, "Unable to get the server location");
        }
        status.progressBar.setVisibility(View.GONE);
        status.mainContent.setVisibility(View.VISIBLE);
        // Starts the screen's once-a-second traffic refresh (SwitchRunnable 12).
        status.refreshStatus();
    }
}
