/*
 * Shows live details for the current VPN connection. It binds to OpenVPNService, then runs a
 * FetchState task and a BlacklistLoader task for the host passed in the intent. refreshStatus is
 * the polling step: it clears any queued fetchRunnable and, when connected, copies the latest
 * transport totals into the shared ConnectionStats. It then updates the duration, speed and total
 * views and queues fetchRunnable again one second later. onDestroy removes that queued runnable,
 * and the refresh menu item restarts the activity with the same host.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.openvpn.openvpn.OpenVPNService;

import unnamed.VpnActivity;
import unnamed.ThemeUtils;
import unnamed.ConnectionStats;
import unnamed.ClickDispatcher;
import unnamed.MainHandlerHolder;
import unnamed.StatusTicker;
import unnamed.BlacklistLoader;
import unnamed.SwitchRunnable;
import unnamed.FetchState;
import unnamed.ConnectionSnapshot;

import xyz.eutvpn.app.R;

public class ConnectionStatusActivity extends VpnActivity {
    public static final int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;
    public LinearLayout mainContent;
    public ImageView flagView;
    public TextView countryText;
    public TextView latLonText;
    public TextView ipAddressText;
    public TextView durationText;
    public TextView latencyText;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    public TextView uploadTotalText;
    public TextView downloadTotalText;
    public String host;
    /**
     * This main-looper handler is used only for fetchRunnable, so removeCallbacks on it affects
     * nothing else.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SwitchRunnable fetchRunnable = new SwitchRunnable(12, this);

    public final void refreshStatus() {
        // Clearing first keeps at most one fetchRunnable queued, even if refreshStatus is called
        // again before the previous delay expires.
        handler.removeCallbacks(fetchRunnable);
        if (isConnected()) {
            ConnectionSnapshot transportStats = getTransportStats();
            MainHandlerHolder holder = MainHandlerHolder.getInstance();
            ConnectionStats stats;
            // holder.stats is read under the holder's lock, but the setters below run after that
            // lock is released.
            synchronized (holder) {
                stats = (ConnectionStats) holder.stats;
            }
            // bytesIn counts as download and bytesOut as upload, both here and in the totals shown
            // below.
            stats.setDownloadTotal(transportStats.bytesIn);
            stats.setUploadTotal(transportStats.bytesOut);

            durationText.setText(AppHelper.formatDuration(transportStats.durationSeconds));
            // Speeds come from sharedHelper, while duration and byte totals come from the
            // transport snapshot.
            uploadSpeedText.setText(AppHelper.formatSpeed(sharedHelper.uploadSpeed));
            uploadTotalText.setText("of " + AppHelper.formatBytes(transportStats.bytesOut));
            downloadSpeedText.setText(AppHelper.formatSpeed(sharedHelper.downloadSpeed));
            downloadTotalText.setText("of " + AppHelper.formatBytes(transportStats.bytesIn));

        }
        // This is re-posted whether or not the VPN is connected, so polling continues every 1000
        // ms until onDestroy removes it.
        handler.postDelayed(fetchRunnable, 1000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_status);
        /* Bind to the VPN service */
        bindService(new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND"), callbackHelper, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
        ThemeUtils.apply(this); // apply theme
        /* INITIALIZATIONS*/
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        flagView = findViewById(R.id.flag);
        countryText = findViewById(R.id.country);
        latLonText = findViewById(R.id.lat_lon);
        ipAddressText = findViewById(R.id.ip_address);
        durationText = findViewById(R.id.duration);
        latencyText = findViewById(R.id.latency);
        downloadSpeedText = findViewById(R.id.download_speed);
        uploadSpeedText = findViewById(R.id.upload_speed);
        uploadTotalText = findViewById(R.id.upload_total);
        downloadTotalText = findViewById(R.id.download_total);
        /* Setup action bar */
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Connection Status");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(5, this));
        // The extra may be absent, giving null, which is then passed to both tasks and to any
        // restarted instance.
        host = getIntent().getStringExtra("host");
        FetchState fetchState = new FetchState(this, this, host);
        fetchState.execute();
        // BlacklistLoader in mode 1 is a StatusTicker. It is started now and, 3000 ms later,
        // handed to SwitchRunnable 13 on a separate Handler that onDestroy does not clear.
        StatusTicker pingHost = new BlacklistLoader(this, host, 1);
        pingHost.execute();
        new Handler(Looper.getMainLooper()).postDelayed(
                new SwitchRunnable(13, pingHost), 3000);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.refresh_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This drops the pending fetchRunnable so it does not run after the activity is destroyed.
        handler.removeCallbacks(fetchRunnable);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refreshing replaces this activity with a fresh instance that carries the same host, with
        // transition animation suppressed. When there is no network, it only shows a toast and
        // keeps the current screen.
        if (id == R.id.menu_refresh) {
            Intent intent = new Intent(this, ConnectionStatusActivity.class);
            boolean isConnected = AppHelper.isNetworkAvailable(this);
            if (isConnected) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                overridePendingTransition(0,0);
                intent.putExtra("host", host);
                startActivity(intent);
                finish();
            } else {
                AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
