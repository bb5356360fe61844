/*
 * Shows a list of speed-test servers that the user can pick from. The list is read from a stored
 * resource and sorted by a latitude and longitude. onCreate binds the views, records the "data"
 * extra and starts a FetchState with a mapping of location field names. populateServers loads the
 * JSON server list, drops entries flagged is_config, sorts the rest with ServerComparator and
 * attaches the adapter, empty view and click listener. The refresh menu item restarts the activity
 * when the network is available.
 */
package app;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityHelper;
import unnamed.ClickDispatcher;
import unnamed.TextCodec;
import unnamed.FetchState;
import unnamed.ResourceDatabase;
import unnamed.ServerClickListener;
import unnamed.ServerComparator;
import unnamed.ServerListAdapter;
import unnamed.ThemeUtils;

import xyz.eutvpn.app.R;

public class SpeedtestHostActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public LinearLayout contentLayout;

    public String data;

    public ListView serverListView;

    public ArrayList servers;

    public ProgressBar progressBar;

    public TextView emptyView;

    /**
     * Reads serverListView and emptyView, so those fields must already be assigned. The JSON array
     * is rebuilt from scratch on each call.
     */
    public static void populateServers(SpeedtestHostActivity activity, Double latitude, Double longitude) {
        new ResourceDatabase(activity);
        // A fresh list on each call, so repeated calls don't accumulate entries.
        activity.servers = new ArrayList();
        try {
            JSONObject resource = ResourceDatabase.getResource(activity.getString(R.string.resources_raw_server));
            // A missing resource leaves servers empty, and the list view gets no adapter or empty
            // view.
            if (resource != null) {
                // The stored string is passed through TextCodec.decode before it is parsed as a
                // JSON array.
                JSONArray jsonArray = new JSONArray(TextCodec.decode(resource.getString(activity.getString(R.string.data))));
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getBoolean throws JSONException when "is_config" is absent. The catch below
                    // then ends the method with the list partly filled and the list view left
                    // unwired.
                    if (!jsonArray.getJSONObject(i).getBoolean("is_config")) {
                        activity.servers.add(jsonArray.getJSONObject(i));
                    }
                }
                ServerListAdapter adapter = new ServerListAdapter(activity, activity, activity.servers, latitude, longitude);
                // Ordering is defined by ServerComparator using the given coordinates.
                activity.servers.sort(new ServerComparator(latitude, longitude));
                activity.serverListView.setAdapter(adapter);
                activity.serverListView.setEmptyView(activity.emptyView);
                activity.serverListView.setOnItemClickListener(new ServerClickListener(activity));
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setRequestedOrientation(AppHelper.getOrientation(this));
        setContentView(R.layout.activity_speedtest_server);
        ThemeUtils.apply(this);
        this.serverListView = findViewById(R.id.speedtest_servers_listview);
        Toolbar toolbar = findViewById(R.id.toolbar_speedtest_servers);
        toolbar.setTitle("Select Host");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(24, this));
        // May be null if the launching intent has no "data" extra.
        this.data = getIntent().getStringExtra("data");
        this.progressBar = findViewById(R.id.progressBar);
        this.contentLayout = findViewById(R.id.main_content);
        this.emptyView = findViewById(R.id.emptyList);
        // Maps location field names to key names; "location" maps to an empty string.
        JSONObject fieldMapping = new JSONObject();
        try {
            fieldMapping.put("country", "country");
            fieldMapping.put("code", "countryCode");
            fieldMapping.put("location", "");
            fieldMapping.put("latitude", "lat");
            fieldMapping.put("longitude", "lon");
            // The JSONException catch exists because JSONObject.put declares it.
            new FetchState(this, this, fieldMapping).start();
        } catch (JSONException ignored) {
        }
        ActivityHelper.setup(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_refresh) {
            // The refresh restarts this same activity rather than reloading the list in place.
            Intent intent = new Intent(this, SpeedtestHostActivity.class);
            if (AppHelper.isNetworkAvailable(this)) {
                // Together with overridePendingTransition(0, 0), this flag makes the restart look
                // like an in-place refresh.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0, 0);
                // The saved data is forwarded under the key from R.string.web_data.
                intent.putExtra(getString(R.string.web_data), this.data);
                startActivity(intent);
                // Finishing the current instance avoids a second copy of this screen on the back
                // stack.
                finish();
            } else {
                // When offline, nothing is restarted and only a toast is shown.
                AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
            }
        }
        // Both branches, and any other item, return the superclass result.
        return super.onOptionsItemSelected(menuItem);
    }
}
