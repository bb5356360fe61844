package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.AppHelper;
import app.VIPAccessControlBase;

import xyz.eutvpn.app.R;

/**
 * Synchronizes the VIP credits with the server at getSynchronizeCreditsHost(): POSTs the device params
 * (getParams) with the local "credits" balance, "kind" (0 = main screen or pull-to-refresh, 1 = VIP screen tick)
 * and "stats"; the JSON reply's known keys (see the arrays below) are stored in the app preferences. One sync
 * runs at a time; with notify the outcome is shown as a toast.
 */
public final class VipCreditsTask {
    private static final String[] LONG_KEYS = {"vip_credits"};
    private static final String[] INT_KEYS = {"PKEY_30", "PKEY_36", "PKEY_37", "PKEY_40", "PKEY_41", "PKEY_42",
            "PKEY_43", "PKEY_45", "vip_sync_interval", "vip_captcha_interval", "vip_server", "vip_max_allowed"};
    private static final String[] STRING_KEYS = {"PKEY_31", "PKEY_32", "PKEY_34"};
    private static final String[] BOOLEAN_KEYS = {"vip_authorized"};
    private static final AtomicBoolean busy = new AtomicBoolean();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final int kind;
    public final long credits;
    public final boolean notify;
    public final boolean stats;

    public VipCreditsTask(Context context, int kind, long credits, boolean notify, boolean stats) {
        this.context = context;
        this.kind = kind;
        this.credits = credits;
        this.notify = notify;
        this.stats = stats;
    }

    public void execute() {
        final String host = VIPAccessControlBase.getSynchronizeCreditsHost();
        if (host == null || host.isEmpty() || !busy.compareAndSet(false, true)) {
            return;
        }
        final String params = VIPAccessControlBase.getParams(context, false);
        final Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            JSONObject reply = null;
            try {
                JSONObject body = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
                body.put("credits", credits).put("kind", kind).put("stats", stats);
                reply = new JSONObject(post(host, body.toString()));
            } catch (Exception ignored) {
            } finally {
                busy.set(false);
            }
            final JSONObject result = reply;
            main.post(() -> apply(result));
        });
    }

    private static String post(String host, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            return buffer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void apply(JSONObject reply) {
        if (reply == null) {
            if (notify) {
                AppHelper.showToastIfResumed(context, context.getString(R.string.an_error_occurred));
            }
            return;
        }
        SharedPreferences.Editor editor = AppHelper.getPreferences(context).edit();
        for (String key : LONG_KEYS) {
            if (reply.has(key)) editor.putLong(key, reply.optLong(key));
        }
        for (String key : INT_KEYS) {
            if (reply.has(key)) editor.putInt(key, reply.optInt(key));
        }
        for (String key : STRING_KEYS) {
            if (reply.has(key)) editor.putString(key, reply.optString(key));
        }
        for (String key : BOOLEAN_KEYS) {
            if (reply.has(key)) editor.putBoolean(key, reply.optBoolean(key));
        }
        editor.apply();
        if (notify) {
            AppHelper.showToastIfResumed(context, "VIP credits synchronized.");
        }
    }
}
