package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import net.openvpn.openvpn.OpenVPNService;

import app.AboutActivity;
import app.AppHelper;
import app.ApplicationActivity;
import app.ConnectionStatusActivity;
import app.ConnectionSummaryActivity;
import app.FavoriteActivity;
import app.OpenVPNBase;
import app.OpenVPNBasicClientActivity;
import app.PortraitCaptureActivity;
import app.SystemPreferenceBasic;
import app.SystemPreferenceExpert;

import xyz.eutvpn.app.R;

/**
 * The main screen shared by the basic and expert clients: binds the VPN service, finds the common
 * views (logs drawer, traffic counters), turns the service's status events into the connecting,
 * connected and disconnected hooks, and handles the navigation drawer.
 */
public abstract class ActivityHelper extends OpenVPNBase implements VpnStarter, NavigationView.OnNavigationItemSelectedListener {
    /** The app preferences (the same object as serverPrefs). */
    public SharedPreferences appPrefs;
    public int serviceState = 0;
    /** 0 idle, 1 connecting, 2 connected, as last applied to the screen. */
    public int connectionPhase = 0;
    public View sheetToggle;
    public View dimOverlay;
    public View gamingPanel;
    public int progress = -1;
    /** The camera QR scan; its text is imported as a config, a cancelled scan imports nothing. */
    public ActivityResultLauncher<ScanOptions> qrScanner;

    public abstract void onConnected();

    public abstract void onConnecting(Context context);

    public abstract void onDisconnected(boolean z);

    public abstract void onPauseToggle(int labelResId);

    public abstract void onStatusUpdate();

    public abstract void updateConnectionState(int flags, boolean connected);

    public abstract void refreshAppSettings(int mode, boolean updateLocation, boolean silent);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        serverPrefs = AppHelper.getPreferences(this);
        appPrefs = serverPrefs;
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        resourceStore = new ResourceDatabase(this);
        primaryDialogHelper = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) startVpn();
        });
        qrScanner = registerForActivityResult(new ScanContract(), result -> {
            if (result.getContents() != null) AppHelper.importConfig(this, result.getContents());
        });
        bindService(new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND"), callbackHelper, Context.BIND_AUTO_CREATE);
    }

    /** Finds the views both client layouts share; views a layout lacks stay null. */
    public void bindBaseViews() {
        drawerLayout = findViewById(R.id.drawerLayout);
        logsPanel = findViewById(R.id.logs_panel);
        logListView = findViewById(R.id.logs_list);
        logsScrollView = findViewById(R.id.logs_scroll);
        deviceIpText = findViewById(R.id.device_ip);
        durationText = findViewById(R.id.duration_text);
        downloadText = findViewById(R.id.download_text);
        uploadText = findViewById(R.id.upload_text);
        boltIcon = findViewById(R.id.bolt_icon);
        topDivider = findViewById(R.id.top_divider);
        gamingHelpIcon = findViewById(R.id.gaming_help_icon);
        gamingPanel = findViewById(R.id.gaming_panel);
        sheetToggle = findViewById(R.id.changeLocation);
        dimOverlay = findViewById(R.id.dim_overlay);
    }

    /** Wires the logs drawer list and its buttons, and shows the log lines kept so far. */
    public void setupCommonViews() {
        if (logListView != null) {
            logAdapter = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1);
            logListView.setAdapter(logAdapter);
            LogBuffer.update(this);
        }
        View clear = findViewById(R.id.logs_clear);
        if (clear != null) clear.setOnClickListener(v -> {
            LogBuffer.entries.clear();
            LogBuffer.update(this);
        });
        if (gamingHelpIcon != null) gamingHelpIcon.setOnClickListener(v -> showGamingGuide(true));
        if (deviceIpText != null) deviceIpText.setText("Device IP: " + AppHelper.getLocalIpAddress());
        if (this instanceof OpenVPNBasicClientActivity) setupServerSheet((OpenVPNBasicClientActivity) this);
    }

    /**
     * The basic screen's server sheet: the panel (search field over the server list) starts closed,
     * and typing in the search field filters the list.
     */
    private static void setupServerSheet(final OpenVPNBasicClientActivity basic) {
        basic.panelView = basic.findViewById(R.id.server_panel);
        basic.searchField = basic.findViewById(R.id.search_field);
        if (basic.panelView == null || basic.searchField == null) return;
        basic.searchField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                if (basic.serverAdapter != null) basic.serverAdapter.getFilter().filter(s);
            }
        });
        final Spinner category = basic.findViewById(R.id.server_category);
        final CheckBox byRegion = basic.findViewById(R.id.server_by_region);
        if (category != null && byRegion != null && basic.serverLoader != null) {
            // The categories are the ones the last load found (ServerListManager role 1); choosing
            // one filters the list (PKEY_10.1), the box groups it by region (PKEY_11.1).
            final ArrayAdapter<String> categories = new ArrayAdapter<>(basic, android.R.layout.simple_spinner_item, (List<String>) basic.serverLoader.pendingKey);
            categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            category.setAdapter(categories);
            final String regions = basic.getString(R.string.filtering_regions);
            byRegion.setChecked(regions.equals(basic.appPrefs.getString("PKEY_11.1", "TYPES")));
            category.setSelection(Math.max(0, categories.getPosition(basic.appPrefs.getString("PKEY_10.1", basic.getString(R.string.filtering_all)))));
            category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String chosen = categories.getItem(position);
                    if (chosen == null || chosen.equals(basic.appPrefs.getString("PKEY_10.1", basic.getString(R.string.filtering_all)))) return;
                    basic.appPrefs.edit().putString("PKEY_10.1", chosen).apply();
                    basic.loadServers();
                    categories.notifyDataSetChanged();
                }

                public void onNothingSelected(AdapterView<?> parent) {}
            });
            byRegion.setOnCheckedChangeListener((button, checked) -> {
                basic.appPrefs.edit().putString("PKEY_11.1", checked ? regions : "TYPES")
                        .putString("PKEY_10.1", basic.getString(R.string.filtering_all)).apply();
                basic.loadServers();
                categories.notifyDataSetChanged();
                category.setSelection(0);
            });
        }
    }

    /**
     * Applies the service's state: the last event decides whether the session is connecting or
     * connected, and each change of phase runs the matching hook once.
     */
    public void updateStatus(int flags, boolean connected) {
        ConnectionStatus status = vpnService != null ? vpnService.g() : null;
        int res = status == null ? 0 : status.statusResId;
        int phase;
        if (!connected || res == R.string.disconnected || res == R.string.core_thread_inactive) phase = 0;
        else if (res == R.string.connected) phase = 2;
        else if ((res == R.string.pause || res == R.string.resume) && connectionPhase == 2) phase = 2;
        else phase = 1;
        int old = connectionPhase;
        connectionPhase = phase;
        if (old == 0 && phase == 1 && serverPrefs.getInt("PKEY_21", -1) == -1) {
            // A fresh start (not a retry) gets the full retry budget.
            int budget;
            try {
                budget = Integer.parseInt(settingsPrefs.getString(getString(R.string.max_retries), "100"));
            } catch (NumberFormatException e) {
                budget = 100;
            }
            serverPrefs.edit().putInt("PKEY_21", budget).apply();
        }
        if (phase != old) {
            if (phase == 1) onConnecting(this);
            else if (phase == 2) onConnected();
            else onDisconnected(false);
        }
        onStatusUpdate();
    }

    public void continueLaunch() {
        scheduleBlockedCheck();
    }

    public void showConnectedNotice() {
        AppHelper.showToastIfResumed(this, getString(R.string.connected) + ": " + getServerDisplayName());
    }

    /** Shows the connect progress in the title (0..100); -1 clears it. */
    public void updateProgress(int value) {
        progress = value;
        if (titleText != null) titleText.setText(value < 0 ? "" : value + "%");
    }

    /** Shows a status line in the logs panel, and as a toast when asked. */
    public void showStatus(String text, boolean toast) {
        LogBuffer.add(this, text, "core");
        if (toast) AppHelper.showToastIfResumed(this, text);
    }

    /** Refreshes the traffic counters every second (with the device IP) while connected. */
    public void startStatsUpdates() {
        refreshIp();
    }

    public void stopStatsUpdates() {
        cancelIpRefresh();
    }

    public void cleanupOnStop() {
        mainHandler.removeCallbacks(checkRunnable);
    }

    public void cleanupOnDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        checkHandler.removeCallbacksAndMessages(null);
        boolean bound = vpnService != null;
        unbindVpnService();
        if (!bound) {
            // Bound in onCreate but never connected: the binding still has to go.
            try {
                unbindService(callbackHelper);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (drawerLayout != null) drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_host_checker) showHostChecker();
        else if (id == R.id.nav_speedtest) openSpeedTest();
        else if (id == R.id.nav_hotspot) openHotspot();
        else if (id == R.id.nav_vip_access) openVipAccessControl();
        else if (id == R.id.nav_upgrade_pro) openUpgradePro();
        else if (id == R.id.nav_settings) startActivity(new Intent(this, this instanceof OpenVPNBasicClientActivity ? SystemPreferenceBasic.class : SystemPreferenceExpert.class));
        else if (id == R.id.nav_logs) setLogsPanelVisible(true);
        else if (id == R.id.nav_status) openConnectionStatus();
        else if (id == R.id.nav_import_image) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 108869);
        else if (id == R.id.nav_scan_qr) qrScanner.launch(new ScanOptions().setCaptureActivity(PortraitCaptureActivity.class).setDesiredBarcodeFormats(ScanOptions.QR_CODE));
        else if (id == R.id.nav_apps) startActivity(new Intent(this, ApplicationActivity.class));
        else if (id == R.id.nav_favorites) startActivity(new Intent(this, FavoriteActivity.class));
        else if (id == R.id.nav_server_status) startActivity(AppHelper.buildServerStatusIntent(this, AppHelper.getVersionCode(this)));
        else if (id == R.id.nav_about) startActivity(new Intent(this, AboutActivity.class));
        else if (id == R.id.nav_exit) showExitDialog();
        else return false;
        return true;
    }

    /** Opens the connection status screen for the selected server while connected. */
    public void openConnectionStatus() {
        if (!isConnected()) {
            AppHelper.showToastIfResumed(this, getString(R.string.disconnected));
            return;
        }
        startActivity(new Intent(this, ConnectionStatusActivity.class).putExtra("host", TextCodec.decode(serverPrefs.getString("server_ip", ""))));
    }

    /** Opens the end-of-session summary, which then disconnects the session itself. */
    public void openConnectionSummary() {
        ConnectionSnapshot snapshot = isConnected() ? getTransportStats() : null;
        startActivity(new Intent(this, ConnectionSummaryActivity.class)
                .putExtra("server_name", getServerDisplayName())
                .putExtra("ip_address", TextCodec.decode(serverPrefs.getString("server_ip", "")))
                .putExtra("server_code", serverPrefs.getString("server_code", ""))
                .putExtra("duration", snapshot == null ? 0L : (long) snapshot.durationSeconds)
                .putExtra("upload_total", snapshot == null ? 0L : snapshot.bytesOut)
                .putExtra("download_total", snapshot == null ? 0L : snapshot.bytesIn));
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && (drawerLayout.isDrawerOpen(GravityCompat.START) || (logsPanel != null && drawerLayout.isDrawerOpen(logsPanel)))) {
            drawerLayout.closeDrawers();
        } else {
            showExitDialog();
        }
    }

    /** Ads are shown only by the ad build's interstitial; this build has no ad network. */
    public static void showInterstitial(Activity activity) {
    }

    /** Common setup of the secondary screens: keeps the screen's preferences loaded. */
    public static void setup(Activity activity) {
        AppHelper.getPreferences(activity);
    }

    /** Called when a secondary screen opens (the ad build counts it towards an interstitial). */
    public static void onScreenOpened(Activity activity) {
        showInterstitial(activity);
    }
}
