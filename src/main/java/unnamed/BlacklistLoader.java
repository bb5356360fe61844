package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AppHelper;
import app.BlacklistedActivity;
import app.ConnectionStatusActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;

import xyz.eutvpn.app.R;

/**
 * Loads a list screen off the main thread, then hands its adapter over (SwitchRunnable 6, 15, 17). Modes:
 * 0 = blocked apps (resource BLOCKED_APP), 1 = pings the host (the target) for the connection status screen,
 * 2 = favourite servers (favorites table, named from the RAW_SERVER resource), 3 = gaming apps (GAMING_APP).
 */
public final class BlacklistLoader extends StatusTicker {
    public final Context context;
    public final Object target;
    public final int mode;
    public final Activity activity;

    public BlacklistLoader(Context context, Object target, int mode) {
        this.context = context;
        this.target = target;
        this.mode = mode;
        this.activity = (Activity) context;
    }

    @Override
    public Object work() {
        switch (mode) {
            case 1:
                return AppHelper.pingLatency(String.valueOf(target));
            case 2:
                return favorites();
            default:
                return apps(context, mode == 0 ? "BLOCKED_APP" : "GAMING_APP");
        }
    }

    /** Rows {name, package} of a downloaded app list. */
    public static ArrayList<BlacklistAdapter.Row> apps(Context context, String type) {
        ArrayList<BlacklistAdapter.Row> rows = new ArrayList<>();
        new ResourceDatabase(context);
        try {
            JSONObject resource = ResourceDatabase.getResource(type);
            if (resource != null) {
                JSONArray list = new JSONArray(TextCodec.decode(resource.getString("data")));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject app = list.getJSONObject(i);
                    rows.add(new BlacklistAdapter.Row(app.optString("name"), app.optString("package")));
                }
            }
        } catch (Exception ignored) {
        }
        return rows;
    }

    /** The favourite items (server ids), with the server's name and type where the server list has it. */
    private ArrayList<BlacklistAdapter.Row> favorites() {
        ArrayList<BlacklistAdapter.Row> rows = new ArrayList<>();
        JSONArray servers = new JSONArray();
        new ResourceDatabase(context);
        try {
            JSONObject resource = ResourceDatabase.getResource(context.getString(R.string.resources_raw_server));
            if (resource != null) servers = new JSONArray(TextCodec.decode(resource.getString("data")));
        } catch (Exception ignored) {
        }
        if (ObjectHolder.database == null) return rows;
        try (Cursor cursor = ObjectHolder.database.rawQuery("SELECT item FROM favorites WHERE status = ?", new String[]{"1"})) {
            while (cursor.moveToNext()) {
                String item = cursor.getString(0);
                String name = item, type = "";
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.optJSONObject(i);
                    if (server != null && item.equals(server.optString("server_id"))) {
                        name = server.optString("name", item);
                        type = server.optString("type");
                    }
                }
                rows.add(new BlacklistAdapter.Row(name, type));
            }
        }
        return rows;
    }

    @Override
    public void onResult(Object result) {
        if (activity.isFinishing() || result instanceof Exception) {
            return;
        }
        switch (mode) {
            case 0:
                ((BlacklistedActivity) activity).blacklistAdapter = new BlacklistAdapter(activity, (ArrayList) result);
                new SwitchRunnable(6, this).run();
                return;
            case 1:
                long ms = (Long) result;
                TextView latency = ((ConnectionStatusActivity) activity).latencyText;
                if (latency != null) latency.setText(ms >= 0 ? ms + " ms" : "N/A");
                return;
            case 2:
                ((FavoriteActivity) activity).favoritesAdapter = new FavoritesAdapter(activity, (ArrayList) result);
                new SwitchRunnable(15, this).run();
                return;
            default:
                ((GamingAppsActivity) activity).adapter = new BlacklistAdapter(activity, (ArrayList) result);
                new SwitchRunnable(17, this).run();
        }
    }
}
