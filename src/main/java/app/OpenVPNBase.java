/*
 * Shares the main VPN screen's behavior: it reads and writes the chosen server and payload in
 * serverPrefs, turns OpenVPN core log lines into short messages for the logs panel through
 * LogBuffer, and maps connection status updates to screen state and dialogs. Log text arrives
 * through onLogEntry as it is produced and through onReset when the screen re-attaches; onReset
 * sets replayingLog so that replayed lines rebuild the panel without repeating disconnects or
 * retries. Timeout and 302 retries share retryHandler and retryRunnable, and the PKEY_21
 * preference counts the retries left, with -1 meaning retrying is off. Most screen-level work runs
 * only when this instance is an ActivityHelper, and the view and preference fields must be
 * assigned before the methods that touch them are called.
 */
package app;

import static android.text.Html.FROM_HTML_MODE_LEGACY;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Browser;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.mlkit.common.MlKitException;

import hotspot.HotspotActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Random;
import java.util.concurrent.Executor;

import net.openvpn.openvpn.OpenVPNService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityFinisher;
import unnamed.ActivityHelper;
import unnamed.AppDatabase;
import unnamed.BackgroundWork;
import unnamed.ComponentRegistry;
import unnamed.ConfirmClickListener;
import unnamed.ConnectionSnapshot;
import unnamed.ConnectionStats;
import unnamed.ConnectionStatus;
import unnamed.TextCodec;
import unnamed.DetectorModel;
import unnamed.DialogClickListener;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.DrawerOpenListener;
import unnamed.ExitDialogListener;
import unnamed.FeatureTags;
import unnamed.FetchState;
import unnamed.GuideDismissListener;
import unnamed.HostCheckTicker;
import unnamed.HostCheckTimeout;
import unnamed.HostCheckerShowListener;
import unnamed.LogAdapter;
import unnamed.LogBuffer;
import unnamed.LogEntry;
import unnamed.MainHandlerHolder;
import unnamed.MainThreadExecutor;
import unnamed.NoProxyToggleListener;
import unnamed.NotificationHelper;
import unnamed.PauseClickListener;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import unnamed.ResourceDatabase;
import unnamed.ScanCallable;
import unnamed.ScanImage;
import unnamed.ScanResultMapper;
import unnamed.ScanTask;
import unnamed.ScannerComponent;
import unnamed.ScannerDetector;
import unnamed.ScannerModules;
import unnamed.StatusTicker;
import unnamed.TaskResults;
import unnamed.GuidePopup;
import unnamed.VpnActionRunnable;
import unnamed.VpnActivity;
import unnamed.ActivityHelper;
import unnamed.WhatsNewClickListener;

import xyz.eutvpn.app.R;

/** Subclassed in {@link ActivityHelper}. */
public abstract class OpenVPNBase extends VpnActivity {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
        // Loads the native library named keys when the class is first initialized, before either
        // native method below can be called; if the library cannot be found, class initialization
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("keys");
    }

    /**
     * Implemented in the native keys library; the context and the withAuth flag are passed
     * straight through to it.
     */
    public static native String getParams(Context context, boolean withAuth);

    public static native String getResourcesUpdateVersionHost();

    /**
     * Runs on the main thread and carries both checkRunnable and ipRefreshRunnable, so
     * removeCallbacks for one runnable leaves the other queued.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * startPingCheck removes pendingCheckRunnable from this handler before it starts a new host
     * check.
     */
    public final Handler checkHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds at most one reconnect at a time: parseLogLine removes the queued retryRunnable before
     * it posts a new one, so a burst of timeouts or 302 replies produces a single reconnect after
     * the retry interval.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once per activity so that scheduleBlockedCheck can remove the same instance by
     * identity before it queues it again.
     */
    public final VpnActionRunnable checkRunnable = new VpnActionRunnable(this, 4);
    public final VpnActionRunnable ipRefreshRunnable = new VpnActionRunnable(this, 5);
    /**
     * Becomes 4 while a warning dialog is up; a later connected status in handleConnectionState
     * then copies lastState into it instead of posting the delayed finish.
     */
    public int pendingState = 1;
    /**
     * Starts at 1; the connect-and-finish branch in handleConnectionState runs only while this
     * differs from 1 and sets it back to 1 afterwards.
     */
    public int lastState = 1;
    /**
     * Holds the selected server and payload fields written by selectServer and selectPayload, the
     * credentials, and counters such as PKEY_21, the retries left, which is -1 when retrying is
     * off.
     */
    public SharedPreferences serverPrefs;
    /**
     * Source of JSON resources looked up by name; the resources read here keep a TextCodec-encoded
     * JSON array in their data field.
     */
    public ResourceDatabase resourceStore;
    public ActivityResultLauncher<Intent> primaryDialogHelper;
    public ActivityResultLauncher<Intent> secondaryDialogHelper;
    public DrawerLayout drawerLayout;
    public LinearLayout logsPanel;
    /**
     * User settings such as the retry interval, the max retries, auto-opening the logs panel and
     * disconnecting when the app closes.
     */
    public SharedPreferences settingsPrefs;
    public android.widget.ArrayAdapter logAdapter;
    public ListView logListView;
    public LinearLayout drawerHeaderRow;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout toolbarLayout;
    public LinearLayout serverListRow;
    public LinearLayout payloadListRow;
    public ImageView statusIcon;
    public ImageView boltIcon;
    public TextView deviceIpText;
    public TextView durationText;
    public TextView titleText;
    public TextView downloadText;
    public TextView uploadText;
    public HorizontalScrollView logsScrollView;
    public LinearLayout hostCheckerRow;
    public LinearLayout proxyRow;
    public LinearLayout portRow;
    public LinearLayout autoRecheckRow;
    public LinearLayout requestMethodRow;
    public ImageView gamingHelpIcon;
    public View bottomDivider;
    public AlertDialog whatsNewDialog;
    public Runnable pendingCheckRunnable;
    /**
     * The retry currently queued on retryHandler, kept so it can be removed before a replacement
     * is posted.
     */
    public Runnable retryRunnable;
    /** True while onReset replays the service's log: its lines are shown, their actions not run again. */
    public boolean replayingLog;
    public ImageView topDivider;
    public int connectCount = 0;
    public boolean dialogShowing = false;
    public AlertDialog disconnectDialog = null;
    public AlertDialog hostCheckerDialog = null;
    public AlertDialog exitDialog = null;
    public boolean hostCheckerActive = false;

    /**
     * Sets up Host Checker dialog components, adds views and controls to the dialog, respectively.
     */
    public final void showHostChecker() {
        // The layout is inflated and its views looked up on every call, so when a dialog is
        // already showing this new view is simply dropped.
        View view = getLayoutInflater().inflate(R.layout.host_checker, null);
        final TextInputEditText apiHost = view.findViewById(R.id.mipc_host);
        final TextInputEditText apiProxy = view.findViewById(R.id.mipc_proxy);
        final TextInputEditText apiProxyPort = view.findViewById(R.id.mipc_proxy_port);
        final CheckBox autoRecheckIP = view.findViewById(R.id.auto_recheck_ip_address);
        final CheckBox noProxy = view.findViewById(R.id.no_proxy_switch);
        final LinearLayout proxyWrapper = view.findViewById(R.id.proxy_wrapper);
        final Spinner requestMethod = view.findViewById(R.id.request_method);
        final LinearLayout loader = view.findViewById(R.id.mipc_loader);
        final TextView progressMessage = view.findViewById(R.id.progress_message);
        final TextView mipc_ip = view.findViewById(R.id.mipc_ip);
        // highlightText is given the bare address returned by getLocalIpAddress so it can color
        // that part of the Device IP label.
        mipc_ip.setText("Device IP " + AppHelper.getLocalIpAddress());
        String ip = AppHelper.getLocalIpAddress();
        AppHelper.highlightText(getColor(R.color.black), mipc_ip, ip);

        // A dialog is built only when none exists or the last one is no longer showing, so a
        // second call while it is open does nothing.
        if (hostCheckerDialog == null || !hostCheckerDialog.isShowing()) {
            // Both buttons get null listeners here; all of the dialog's input widgets are handed
            // to HostCheckerShowListener below, which runs when the dialog appears.
            hostCheckerDialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .setTitle(R.string.host_checker_checker)
                    .setIcon(getDrawable(R.drawable.ic_magic_colored))
                    .setPositiveButton(R.string.check_btn, null)
                    .setNegativeButton(R.string.cancel_btn, null)
                    .setCancelable(false)
                    .create();

            // Checking No proxy is handled by NoProxyToggleListener, which is given the proxy
            // wrapper layout and the proxy field.
            noProxy.setOnCheckedChangeListener(new NoProxyToggleListener(proxyWrapper, apiProxy));

            hostCheckerDialog.setOnShowListener(new HostCheckerShowListener(
                    this,
                    requestMethod,
                    apiHost,
                    noProxy,
                    apiProxy,
                    apiProxyPort,
                    progressMessage,
                    mipc_ip,
                    loader,
                    view,
                    autoRecheckIP
            ));

            // show() throws BadTokenException when the activity's window token is no longer valid,
            // as after the activity has finished; the exception is swallowed and the dialog simply
            // does not appear.
            try {
                hostCheckerDialog.show();
            } catch (WindowManager.BadTokenException ignored) {
            }
        }
    }

    /** Checks for blocked apps installed on device. */
    public final boolean checkBlockedApps() {
        // Returns false only when a forced-uninstall app from the blocked list is installed, after
        // it has disconnected and shown the uninstall dialog; scheduleBlockedCheck then stops
        // repeating. No match, or a JSON error, returns true so that checking goes on.
        JSONObject apps = resourceStore.getResource(getString(R.string.resources_blocked_app));
        try {
            String raw = apps.getString(getString(R.string.data));
            String decoded = TextCodec.decode(raw);
            // Decoding the stored data gives a JSON array of objects holding a name, a
            // forced-uninstall flag and a package name; the last two key names come from string
            // resources.
            JSONArray array = new JSONArray(decoded);
            for (int i = 0; i < array.length(); i++) {
                String name = array.getJSONObject(i).getString("name");
                // getBoolean throws JSONException when the key is missing, which ends the whole
                // scan and returns true from the catch below.
                Boolean force = array.getJSONObject(i).getBoolean(getString(R.string.forced_uninstall));
                String packageName = array.getJSONObject(i).getString(getString(R.string.package_name));
                if (force.equals(true)) {

                    boolean isAppInstalled = false;
                    try {
                        // getApplicationInfo throws NameNotFoundException for a package that is
                        // not installed; that exception is the not-installed signal, so the flag
                        // stays false.
                        getPackageManager().getApplicationInfo(packageName, 0);
                        isAppInstalled = true;
                    } catch (Exception ignored) {
                    }
                    if (isAppInstalled) {

                        // A blocked app is installed: disconnect and ask the user to uninstall it
                        AppHelper.disconnectVpn(this, true);
                        // The message is HTML: the blocked app's name and the current server name
                        // are placed between string resources and parsed in legacy mode; Uninstall
                        // passes the package name to ConfirmClickListener.
                        AlertDialog message = new AlertDialog.Builder(this)
                                .setTitle(R.string.app)
                                .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                                .setMessage(Html.fromHtml(
                                        getString(R.string.pls_uninstall)
                                                + name
                                                + getString(R.string.whilst_using)
                                                + serverPrefs.getString("server_name", "")
                                                + getString(R.string.consider_threat), FROM_HTML_MODE_LEGACY))
                                .setPositiveButton(R.string.uninstall_btn, new ConfirmClickListener(this, packageName, 1))
                                .setNegativeButton(getString(R.string.cancel_btn), new DialogClickListener(15))
                                .setCancelable(false)
                                .show();

                        message.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));

                        // Returns at the first installed match, so only one dialog is shown per
                        // check even when several listed apps are present.
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            return true;
        }
        return true;
    }

    /** Displays a dialog asking the user whether to disconnect or pause the VPN connection. */
    public final void showDisconnectDialog() {
        // Does nothing unless this is an ActivityHelper, because the button listeners are built
        // with that type.
        if (this instanceof ActivityHelper) {
            ActivityHelper host = (ActivityHelper) this;
            final ConnectionStatus connectionStatus = vpnService != null ? vpnService.g() : null;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.are_you_sure)
                    .setCancelable(false)
                    .setPositiveButton(R.string.disconnect_btn, new ConfirmClickListener((ActivityHelper) this, host, 0))
                    .setNegativeButton(R.string.cancel_btn, new DialogClickListener(11));

            // The Pause button is added only when the PKEY_22 preference is true.
            if (serverPrefs.getBoolean("PKEY_22", false))
                builder.setNeutralButton(R.string.pause_btn, new PauseClickListener((ActivityHelper) this, connectionStatus, host, 0));

            AlertDialog dialog = builder.show();

            dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
            dialog.getButton(Dialog.BUTTON_NEUTRAL).setTextColor(getColor(R.color.warning));

            // The neutral button is checked for null because it exists only when PKEY_22 allowed
            // it.
            Button pauseBtn = dialog.getButton(Dialog.BUTTON_NEUTRAL);
            if (pauseBtn != null) {
                // When the service reports the paused status, the same button becomes Resume in
                // the success color; otherwise it reads Pause in the warning color.
                if (connectionStatus != null && connectionStatus.statusResId == R.string.pause) {
                    pauseBtn.setText(R.string.resume_btn);
                    pauseBtn.setTextColor(getColor(R.color.success));
                } else {
                    pauseBtn.setTextColor(getColor(R.color.warning));
                    pauseBtn.setText(R.string.pause_btn);
                }
            }
        }
    }

    /** Displays a dialog asking the user whether to exit or minimize the app. */
    public final void showExitDialog() {
        // Exit and Minimize both use ExitDialogListener, told apart by the modes 1 and 2; the
        // dialog cannot be cancelled by tapping outside, so one of the three buttons must be
        // pressed.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exit_msg)
                .setPositiveButton(R.string.yes_btn, new ExitDialogListener(this, 1))
                .setNegativeButton(R.string.cancel_btn, new DialogClickListener(14))
                .setNeutralButton(R.string.minimize_btn, new ExitDialogListener(this, 2))
                .setCancelable(false)
                .show();
        dialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
    }

    /**
     * Falls back to the default_payload preference, and then to 1, when no payload index is stored
     * under PKEY_5.1.
     */
    public final int getPayloadIndex() {
        return serverPrefs.getInt("PKEY_5.1", serverPrefs.getInt("default_payload", 1));
    }

    /** Returns current selected server's index. */
    public final int getServerIndex() {
        // Same fallback chain as getPayloadIndex: PKEY_4.1, then default_server, then 1.
        return serverPrefs.getInt("PKEY_4.1", serverPrefs.getInt("default_server", 1));
    }

    /** Returns the password for the VPN connection. */
    public final String getPassword() {
        // Private servers use a per-device value from AppHelper, lowercased; VIP and regular
        // servers read their own stored preference, with a built-in fallback string when none is
        // stored.
        if (serverPrefs.getBoolean("server_is_private", false)) {
            final String hashPwd = AppHelper.getPrivatePassword(this);
            return hashPwd.toLowerCase();
        } else if (serverPrefs.getBoolean("server_is_vip", false)) {
            return serverPrefs.getString("vpwd", "m/2xnOKz9vpkrPVb0+QNdDDg6sJ0XK3XR37a/d/zoz0=:WDFALy8hITdYMyxfLSh8TQ==");
        } else {
            return serverPrefs.getString("pwd", "m/2xnOKz9vpkrPVb0+QNdDDg6sJ0XK3XR37a/d/zoz0=:WDFALy8hITdYMyxfLSh8TQ==");
        }
    }

    public final String getServerDisplayName() {
        String name = serverPrefs.getString("server_name", "");
        // Adds at most one suffix, PRO before VIP and VIP before Secret; for example, a server
        // named Tokyo with package PRO and is_vip true shows as Tokyo (PRO).
        boolean isPro = serverPrefs.getString("server_publish_app_package", "FREE").equals("PRO");
        boolean isVip = serverPrefs.getBoolean("server_is_vip", false);
        boolean isPrivate = serverPrefs.getBoolean("server_is_private", false);
        if (isPro) {
            name += " (PRO)";
        } else if (isVip) {
            name += " (VIP)";
        } else if (isPrivate) {
            name += " (Secret)";
        }
        return name;
    }

    /** Returns the username for the VPN connection. */
    public final String getUsername() {
        // Mirrors getPassword's choice of source; when no username is stored, the literal text
        // null is returned rather than a Java null.
        if (serverPrefs.getBoolean("server_is_private", false)) {
            final String hashUsername = AppHelper.getPrivateUsername(this);
            return hashUsername.toLowerCase();
        } else if (serverPrefs.getBoolean("server_is_vip", false)) {
            return serverPrefs.getString("vun", "null");
        } else {
            return serverPrefs.getString("un", "null");
        }
    }

    /** Checks the hosts file for blocked ad entries, logs the message and starts the connection. */
    public final void startConnection(String openVPNConfig, boolean closeDrawer) {
        // On builds that carry ads, a hosts file line containing the ad host stops the connect:
        // the VPN is disconnected, a notice is shown and the method returns before the config is
        // logged. An IOException while reading is ignored and the connection goes ahead.
        try {
            if (!AppHelper.isNoAdsVersion(OpenVPNBase.this)) {
                // try-with-resources closes the reader on every exit, including the early return
                // once a matching line is found.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(AppConstant.ETC_HOSTS)))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.contains(AppConstant.ADMOB)) {
                            AppHelper.disconnectVpn(this, true);
                            AlertDialog networkRequest = new AlertDialog.Builder(this)
                                    .setTitle(getResources().getString(R.string.app))
                                    .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                                    .setMessage(R.string.ads_notice_with_icon)
                                    .setPositiveButton(R.string.okay_btn, new DialogClickListener(12))
                                    .setNegativeButton(R.string.dismiss_btn, new DialogClickListener(13))
                                    .show();

                            networkRequest.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(getColor(R.color.primaryDark));
                            return;
                        }
                    }
                }
            }

        } catch (IOException ignore) {
        }

        // The config text passed in is written to the log buffer under the core tag before
        // anything is started.
        LogBuffer.add(this, openVPNConfig, "core");

        // When auto-opening is enabled and the caller asked for it and the panel is closed, the
        // panel is opened, a DrawerOpenListener is added, and the method returns without posting
        // the start below; if the drawer is already open, it falls through to the delayed start.
        if (settingsPrefs.getBoolean("auto_open_logs_panel", true) && closeDrawer) {
            if (!drawerLayout.isDrawerOpen(logsPanel)) {
                setLogsPanelVisible(true);
                drawerLayout.addDrawerListener(new DrawerOpenListener((ActivityHelper) this, 1));
                return;
            }
        }

        // VpnActionRunnable mode 0 is the same action that the timeout and 302 retries in
        // parseLogLine post.
        new Handler(Looper.getMainLooper()).postDelayed(new VpnActionRunnable(this, 0), 100);
    }

    public final void openHotspot() {
        // Gaming servers refuse the hotspot screen and show a toast instead.
        if (!serverPrefs.getBoolean("server_is_gaming", false)) {
            startActivity(new Intent(this, HotspotActivity.class));
        } else {
            AppHelper.showToastIfResumed(this, "Hotspot is prohibited on selected server");
        }
    }

    /**
     * Always opens the drawer; the flag only shows or hides the scroll view inside it, so false
     * still opens the panel with the log view hidden.
     */
    public final void setLogsPanelVisible(boolean open) {
        deviceIpText.setText("Device IP: " + AppHelper.getLocalIpAddress());
        drawerLayout.openDrawer(logsPanel);
        if (open) {
            logsScrollView.setVisibility(View.VISIBLE);
        } else {
            logsScrollView.setVisibility(View.GONE);
        }
    }

    public final void openSpeedTest() {
        if (AppHelper.isNetworkAvailable(this)) {
            // PKEY_16 defaults to true and is cleared on first use, so the speed test toast
            // appears only once while these prefs are kept.
            if (serverPrefs.getBoolean("PKEY_16", true)) {
                serverPrefs.edit().putBoolean("PKEY_16", false).apply();
                AppHelper.showToastIfResumed(this, getString(R.string.speedtest));
            }
            String serverName = serverPrefs.getString("server_name", "");
            String serverType = serverPrefs.getString("server_type", "");
            String packageName = serverPrefs.getString("server_publish_app_package", "");
            String countryCode = serverPrefs.getString("server_code", "");
            String speedPage = serverPrefs.getString("server_speedtest_page", "");
            boolean isPrivate = serverPrefs.getBoolean("server_is_private", false);
            boolean isVip = serverPrefs.getBoolean("server_is_vip", false);
            boolean isGaming = serverPrefs.getBoolean("server_is_gaming", false);
            boolean isTorrent = serverPrefs.getBoolean("server_allow_torrent", false);
            // An AUTO server type blanks the package and forces every server flag to false in the
            // data below, while ad_free still reflects the build.
            boolean isAuto = serverPrefs.getString("server_type", "").equals("AUTO");
            Intent intent = new Intent(getBaseContext(), WebscreenActivity.class);
            intent.putExtra(getString(R.string.web_title), getString(R.string.speedtest));
            // The URL extra is empty; the page to load travels inside the JSON data extra as the
            // decoded speed test page.
            intent.putExtra(getString(R.string.web_url), "");
            try {
                JSONObject data = new JSONObject();
                data.put("page", TextCodec.decode(speedPage));
                // Text values are percent-encoded with Uri.encode before they go into the JSON, so
                // a name like New York becomes New%20York.
                data.put("server", Uri.encode(serverName));
                data.put("type", Uri.encode(serverType));
                data.put("code", Uri.encode(countryCode));
                data.put("flag", Uri.encode(AppHelper.getFlagEmoji(countryCode)));
                data.put("package", isAuto ? "" : Uri.encode(packageName));
                data.put("ad_free", AppHelper.isNoAdsVersion(this));
                data.put("is_private", !isAuto && isPrivate);
                data.put("is_vip", !isAuto && isVip);
                data.put("is_gaming", !isAuto && isGaming);
                data.put("is_torrent", !isAuto && isTorrent);
                intent.putExtra("data", data.toString());
            } catch (JSONException ignored) {
            }
            // A JSONException leaves the data extra unset, but the screen is still started.
            startActivity(intent);
            return;
        }
        AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
    }

    /**
     * Checks the line against the patterns in order and acts on only the first match; DISCONNECTED
     * and CORE_THREAD_INACTIVE match only while retrying is off, otherwise such lines go on to the
     * later patterns.
     */
    public final void parseLogLine(String logLine) {
        if (logLine.contains("EVENT: CORE_THREAD_ACTIVE")) {
            postLog("VPN started");

        } else if (logLine.contains("EVENT: RESOLVE")) {
            postLog("Resolving DNS name");

        } else if (logLine.contains("Contacting") && logLine.contains("via HTTP Proxy")) {
            // The proxy is called local when the line contains the local IP address constant, and
            // remote otherwise.
            String proxy = logLine.contains(AppConstant.LOCAL_IP_ADDRESS) ? "local" : "remote";
            postLog("Contacting " + proxy + " proxy server");

        } else if (logLine.contains("TO PROXY:")) {
            postLog("Injecting HTTP payload");

        } else if (logLine.contains("EVENT: PAUSE")) {
            postLog("Pausing (waiting for network)");

        } else if (logLine.contains("EVENT: RESUME")) {
            postLog("Resuming after pause");

        } else if (logLine.contains("EVENT: RECONNECTING")) {
            postLog("Reconnecting...");

        } else if (logLine.contains("FROM PROXY: HTTP/1.1 200 Connection established")) {
            postLog("HTTP connection established");

        } else if (logLine.contains("FROM PROXY: HTTP/1.1 200 WS Connection established")) {
            postLog("HTTP WS connection established");

        } else if (logLine.contains("HTTP/1.1 101 Switching Protocols WS OpenVPN")) {
            postLog("HTTP WS Switching Protocols");

        } else if (logLine.contains("SSL Handshake")) {
            postLog("SSL handshaking");

        } else if (logLine.contains("EVENT: GET_CONFIG")) {
            postLog("Pulling settings from server");

        } else if (logLine.contains("EVENT: ASSIGN_IP")) {
            postLog("Assigning server IP address");

        } else if (logLine.contains("EVENT: CONNECTED")) {
            String ipAddress = logLine.substring(logLine.indexOf("(") + 1, logLine.indexOf(")"));
            serverPrefs.edit().putString("PKEY_28", ipAddress.matches("\\d{1,3}(\\.\\d{1,3}){3}") ? ipAddress : "0.0.0.0").apply();
            postLog("<span style='color: #51bb75'><b>Connected</b></span>");
            postLog("Tunneling started");

            // On private servers the stored secret expiration, when present, is logged under the
            // secret tag after the connect.
            if (serverPrefs.getBoolean("server_is_private", false)) {
                String secretExpiration = serverPrefs.getString("secret_expiration", "");
                if (!secretExpiration.isEmpty())
                    LogBuffer.add(this, secretExpiration, "secret");
            }

            // The message preference holds a JSON array; one random element is logged at each
            // connect, and a value that does not parse is skipped.
            String message = serverPrefs.getString("message", "");
            if (!message.isEmpty()) {
                try {
                    JSONArray msgArr = new JSONArray(message);
                    if (msgArr.length() > 0)
                        LogBuffer.add(this, msgArr.get(new Random().nextInt(msgArr.length())).toString(), "core");
                } catch (JSONException ignored) {
                }
            }

        } else if (logLine.contains("EVENT: CONNECTION_TIMEOUT")) {
            postLog("<span style='color: #8c698a'>Connection timeout</span>");
            postLog("Reconnecting...");
            // A log replayed on re-attach rebuilds the panel only; its timeout was retried then.
            if (replayingLog) return;
            // A retry already queued is removed before the fresh one is posted.
            retryHandler.removeCallbacks(retryRunnable);
            retryRunnable = new VpnActionRunnable(this, 0);
            // The retry interval setting is stored as a string and parsed as milliseconds, 500
            // when unset.
            retryHandler.postDelayed(retryRunnable, Integer.parseInt(settingsPrefs.getString(getString(R.string.retry_interval), String.valueOf(500))));

        } else if (logLine.contains("EVENT: DISCONNECTED") && isRetryDisabled()) {
            postLog("<span style='color: #8c698a'><b>Disconnected</b></span>");
            postLog("Tunneling stopped");

        } else if (logLine.contains("EVENT: CORE_THREAD_INACTIVE") && isRetryDisabled()) {
            postLog("VPN stopped");

        } else if (logLine.contains("Contacting " + TextCodec.decode(serverPrefs.getString("server_ip", "")))) {
            postLog("Contacting server");

        } else if (logLine.contains("Transport Error: DNS resolve error")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.DNS_RESOLVE_ERROR) + "</span>");

        } else if (logLine.contains("EVENT: TRANSPORT_ERROR") && logLine.contains("NETWORK_RECV_ERROR") && !logLine.contains("trans=TO_DISCONNECTED")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.NETWORK_RECV_ERROR) + "</span>");

        } else if (logLine.contains("EVENT: TRANSPORT_ERROR") && logLine.contains("NETWORK_EOF_ERROR") && !logLine.contains("trans=TO_DISCONNECTED")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.NETWORK_EOF_ERROR) + "</span>");

        } else if (logLine.contains("FROM PROXY: HTTP/1.0 302 Moved Temporarily") || logLine.contains("FROM PROXY: HTTP/1.1 302 Found")) {
            // A 1.0 Moved Temporarily reply suggests toggling airplane mode, while a 1.1 Found
            // reply asks the user to wait; both then go through the same retry logic.
            if (logLine.contains("FROM PROXY: HTTP/1.0 302 Moved Temporarily")) {
                postLog("<span style='color: #8c698a'>" + getString(R.string.HTTP_302_MOVED_TEMP) + "</span>");
                postLog("Toggle ✈️ airplane mode");
            } else {
                postLog("<span style='color: #f7a41e'>" + getString(R.string.HTTP_302_FOUND) + "</span>");
                postLog("Wait for the connection to 🏆 establish");
            }
            // A replayed 302 was answered then: no retry is spent or scheduled again.
            if (replayingLog) return;

            // At 1 or more, one retry is spent and a reconnect is queued; at exactly 0, the
            // connection ends; any negative value, such as -1 when retrying is off, disconnects at
            // once. With 2 left, the log shows 2 retries left and the count drops to 1.
            if (serverPrefs.getInt("PKEY_21", 0) >= 1) {
                int retries = serverPrefs.getInt("PKEY_21", 1);
                postLog("Reconnecting... " + retries + " retries left");
                serverPrefs.edit().putInt("PKEY_21", retries - 1).apply();
                retryHandler.removeCallbacks(retryRunnable);
                retryRunnable = new VpnActionRunnable(this, 0);
                retryHandler.postDelayed(retryRunnable, Integer.parseInt(settingsPrefs.getString(getString(R.string.retry_interval), String.valueOf(500))));

            } else if (serverPrefs.getInt("PKEY_21", 0) == 0) {
                postLog("0 retries left, disconnecting...");
                // With the logs panel open the disconnect happens at once; otherwise it is handed
                // to VpnActionRunnable mode 1 one second later.
                if (drawerLayout.isDrawerOpen(logsPanel)) {
                    AppHelper.disconnectVpn(this, false);
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new VpnActionRunnable(this, 1), 1000);
                }

            } else {
                postLog("Interrupted, disconnecting...");
                AppHelper.disconnectVpn(this, false);
            }

        } else if (logLine.contains("HTTP proxy status code: 501")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.HTTP_PROXY_501) + "</span>");

        } else if (logLine.contains("EVENT: AUTH_FAILED") || logLine.contains("EVENT: PEM_PASSWORD_FAIL") || logLine.contains("CREDS_ERROR")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.AUTHENTICATION_FAILED) + "</span>");
            if (replayingLog) return;

            // With the panel closed, mode 2 runs after one second; with it open, the VPN
            // disconnects at once. Private servers also get mode 3 after one second, whichever
            // branch ran.
            if (!drawerLayout.isDrawerOpen(logsPanel)) {
                new Handler(Looper.getMainLooper()).postDelayed(new VpnActionRunnable(this, 2), 1000);
            } else {
                AppHelper.disconnectVpn(this, false);
            }

            if (serverPrefs.getBoolean("server_is_private", false)) {
                new Handler(Looper.getMainLooper()).postDelayed(new VpnActionRunnable(this, 3), 1000);
            }

        } else if (logLine.contains(getString(R.string.http_proxy_unexpected_eof))) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.HTTP_PROXY_UNEXPECTED_EOF) + "</span>");

        } else if (logLine.contains(getString(R.string.tun_prop_error))) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.TUN_PROP_ERROR) + "</span>");

        } else if (logLine.contains("CORE_THREAD_ERROR")) {
            postLog("<span style='color: #8c698a'>" + getString(R.string.UNEXPECTED_ERROR) + "</span>");
            // A replayed core thread error only logs; the disconnect ran when the error first
            // arrived.
            if (replayingLog) return;
            AppHelper.disconnectVpn(this, false);
        }
    }

    // Sends messages to the logs panel view
    public final void postLog(String message) {
        // Blank messages and any containing Host: are dropped before reaching the log buffer.
        if (!message.trim().isEmpty() && !message.contains("Host:")) {
            LogBuffer.add(this, message, "core");
        }
    }

    /** Opens the Upgrade to PRO Activity. */
    public final void openUpgradePro() {
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(this, UpgradeProActivity.class));
        } else {
            AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
        }
    }

    /**
     * Routes a status update from the VPN service to the main screen. It only does anything when
     * this activity is a ActivityHelper.
     */
    public final void handleConnectionState(ConnectionStatus connectionStatus, boolean setStatus, boolean isConnected, boolean showToastOnce) {
        // Does nothing unless this is an ActivityHelper, since the screen updates below live on
        // that type.
        if (this instanceof ActivityHelper) {
            ActivityHelper clientActivity = (ActivityHelper) this;

            int level = connectionStatus.flags;
            // setStatus, or bit 8 in the flags, forces an update with 0x10000 OR'd in, so flags 8
            // become 0x10008; otherwise only two cases update: core thread active while PKEY_21
            // still equals the max-retries setting (default 100), and core thread inactive while
            // retrying is off.
            if (setStatus || (level & 8) != 0) {
                clientActivity.updateStatus(0x10000 | level, isConnected);
            } else {
                if (connectionStatus.statusResId == R.string.core_thread_active && serverPrefs.getInt("PKEY_21", -1) == Integer.parseInt(settingsPrefs.getString(getString(R.string.max_retries), String.valueOf(100)))) {
                    clientActivity.updateStatus(level, true);
                } else if (connectionStatus.statusResId == R.string.core_thread_inactive
                        && serverPrefs.getInt("PKEY_21", -1) == -1) {
                    clientActivity.updateStatus(level, false);
                }
            }

            if (connectionStatus.statusResId == R.string.info_msg) {
                String data = connectionStatus.message;
                // An info message starting with OPEN_URL: opens the text after those 9 characters
                // in a browser, tagged with this package as the application id, and only when some
                // activity can handle the intent.
                if (data.startsWith("OPEN_URL:")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(data.substring(9)));
                    i.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);
                    }
                }

            } else if (connectionStatus.statusResId == R.string.tap_not_supported) {
                // showToastOnce is true when onReset replays status, so these error dialogs are
                // not shown again on re-attach.
                if (!showToastOnce) {
                    showDialog(
                            resourceString(R.string.tap_unsupported_title),
                            resourceString(R.string.tap_unsupported_error), null);
                }
            } else if (connectionStatus.statusResId == R.string.tun_iface_create) {
                if (!showToastOnce) {
                    showDialog(
                            resourceString(R.string.tun_ko_title),
                            resourceString(R.string.tun_ko_error), null);
                }
            } else if (connectionStatus.statusResId == R.string.warn_msg) {
                // pendingState is set to 4 before the warning dialog is shown, with
                // ActivityFinisher mode 1 passed as its listener; a later connected status then
                // restores pendingState from lastState instead of finishing.
                pendingState = 4;
                showDialog(
                        resourceString(R.string.warning_title),
                        connectionStatus.message,
                        new ActivityFinisher(this, this, 1));
            }

            // The connected notice needs a count of at least 1 and is skipped during replay.
            if (connectionStatus.count >= 1 && connectionStatus.statusResId == R.string.connected) {
                if (!showToastOnce)
                    clientActivity.showConnectedNotice();
            }

            // Runs only when lastState is not 1; with autostart_finish_on_connect the activity
            // finishes one second later unless a warning set pendingState to 4, and either way the
            // method returns before the traffic stats and pause handling below.
            if (connectionStatus.statusResId == R.string.connected && lastState != 1) {
                if (serverPrefs.getBoolean("autostart_finish_on_connect", false)) {
                    if (pendingState == 4)
                        pendingState = lastState;
                    else
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new ActivityFinisher(this, this, 0), 1000);
                    return;
                }

                lastState = 1;
            }

            // Traffic labels are refreshed on every status update that gets this far.
            updateTrafficStats();

            // A paused status sets the progress to -1 and stops the repeating IP refresh.
            if (connectionStatus.statusResId == R.string.pause) {
                clientActivity.updateProgress(-1);
                cancelIpRefresh();
            }
        }
    }

    /**
     * PKEY_21 equal to -1, its default here, is the marker that retrying is off.
     */
    public final boolean isRetryDisabled() {
        return serverPrefs.getInt("PKEY_21", -1) == -1;
    }

    /**
     * Calls remove(this) on vpnService.z and unbinds before vpnService is cleared; the optional
     * disconnect on app close runs even when no service was bound.
     */
    public final void unbindVpnService() {
        cancelIpRefresh();
        if (vpnService != null) {
            vpnService.z.remove(this);
            unbindService(callbackHelper);
            vpnService = null;
        }
        if (settingsPrefs.getBoolean(getString(R.string.disconnect_app_close), false)) {
            AppHelper.disconnectVpn(this, true);
        }
    }

    public final void openVipAccessControl() {
        if (AppHelper.isNetworkAvailable(this)) {
            startActivity(new Intent(this, VIPAccessControlActivity.class));
        } else {
            AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
        }
    }

    public final void cancelIpRefresh() {
        mainHandler.removeCallbacks(ipRefreshRunnable);
    }

    /**
     * Cancelling first keeps at most one refresh queued however often this is called;
     * ipRefreshRunnable is posted one second later.
     */
    public final void refreshIp() {
        cancelIpRefresh();
        deviceIpText.setText("Device IP: " + AppHelper.getLocalIpAddress());
        mainHandler.postDelayed(ipRefreshRunnable, 1000);
    }

    /**
     * itemId indexes the filtered payload list. Entries named GROUP store nothing; if the stored
     * index equals itemId, or none is stored, the index is reset to 1.
     */
    public final void selectPayload(int itemId) {
        try {
            // Each field is applied on its own, so a missing key makes getString throw partway
            // through, leaving earlier fields written and PKEY_5.1 unchanged.
            JSONArray filtered_payload = new JSONArray(TextCodec.decode(resourceStore.getResource(getString(R.string.filtered_payload)).getString(getString(R.string.data))));
            String name = filtered_payload.getJSONObject(itemId).getString("name");
            boolean is_group = name.equals("GROUP");
            if (!is_group) {
                serverPrefs.edit().putString("payload_name", name).apply();
                serverPrefs.edit().putString("payload_host", filtered_payload.getJSONObject(itemId).getString("host")).apply();
                serverPrefs.edit().putString("payload_special_host", filtered_payload.getJSONObject(itemId).getString("special_host")).apply();
                serverPrefs.edit().putString("payload_resolved_special_host", filtered_payload.getJSONObject(itemId).getString("resolved_host")).apply();
                serverPrefs.edit().putString("payload_method", filtered_payload.getJSONObject(itemId).getString("method")).apply();
                serverPrefs.edit().putString("payload_details", filtered_payload.getJSONObject(itemId).getString("details")).apply();
                serverPrefs.edit().putString("payload_network_code", filtered_payload.getJSONObject(itemId).getString("network_code")).apply();
                // recommended uses optBoolean, so a missing value stores false instead of
                // throwing.
                serverPrefs.edit().putBoolean("payload_recommended", filtered_payload.getJSONObject(itemId).optBoolean("recommended")).apply();
                serverPrefs.edit().putString("payload_network_country_code", filtered_payload.getJSONObject(itemId).getString("network_country_code")).apply();
                // The index is written last, only after every field above was read.
                serverPrefs.edit().putInt("PKEY_5.1", itemId).apply();
            } else {
                if (itemId == serverPrefs.getInt("PKEY_5.1", itemId)) {
                    serverPrefs.edit().putInt("PKEY_5.1", 1).apply();
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * Same pattern as selectPayload for servers: GROUP entries store nothing and reset PKEY_4.1 to
     * 1 when it matches itemId or is unset.
     */
    public final void selectServer(int itemId) {
        try {
            JSONArray filtered_server = new JSONArray(TextCodec.decode(resourceStore.getResource(getString(R.string.filtered_server)).getString(getString(R.string.data))));
            String name = filtered_server.getJSONObject(itemId).getString("name");
            boolean is_group = name.equals("GROUP");
            if (!is_group) {
                serverPrefs.edit().putString("server_name", name).apply();
                serverPrefs.edit().putString("server_id", filtered_server.getJSONObject(itemId).getString("server_id")).apply();
                serverPrefs.edit().putString("server_key", filtered_server.getJSONObject(itemId).getString("server_key")).apply();
                serverPrefs.edit().putString("server_type", filtered_server.getJSONObject(itemId).getString("type")).apply();
                serverPrefs.edit().putString("server_host", filtered_server.getJSONObject(itemId).getString("host")).apply();
                serverPrefs.edit().putString("server_continent", filtered_server.getJSONObject(itemId).getString("continent")).apply();
                serverPrefs.edit().putString("server_code", filtered_server.getJSONObject(itemId).getString("code")).apply();
                serverPrefs.edit().putString("server_ip", filtered_server.getJSONObject(itemId).getString("s_ip")).apply();
                serverPrefs.edit().putString("server_country", filtered_server.getJSONObject(itemId).getString("country")).apply();
                serverPrefs.edit().putString("server_latitude", filtered_server.getJSONObject(itemId).getString("latitude")).apply();
                serverPrefs.edit().putString("server_longitude", filtered_server.getJSONObject(itemId).getString("longitude")).apply();
                serverPrefs.edit().putString("server_configuration", filtered_server.getJSONObject(itemId).getString("configuration")).apply();
                serverPrefs.edit().putString("server_ovpn_port", filtered_server.getJSONObject(itemId).getString("ovpn_port")).apply();
                serverPrefs.edit().putString("server_ovpn_udp_port", filtered_server.getJSONObject(itemId).getString("ovpn_udp_port")).apply();
                serverPrefs.edit().putString("server_http_port", filtered_server.getJSONObject(itemId).getString("http_port")).apply();
                serverPrefs.edit().putString("server_ssl_port", filtered_server.getJSONObject(itemId).getString("ssl_port")).apply();
                serverPrefs.edit().putString("server_v2ray_vless_port", filtered_server.getJSONObject(itemId).getString("v2ray_vless_port")).apply();
                serverPrefs.edit().putString("server_ovpn_ws_port", filtered_server.getJSONObject(itemId).getString("ws_openvpn_port")).apply();
                serverPrefs.edit().putBoolean("server_allow_torrent", filtered_server.getJSONObject(itemId).getBoolean("allow_torrent")).apply();
                serverPrefs.edit().putBoolean("server_unmetered", filtered_server.getJSONObject(itemId).getBoolean("unmetered")).apply();
                serverPrefs.edit().putString("server_proxy_ip", filtered_server.getJSONObject(itemId).getString("r_ip")).apply();
                serverPrefs.edit().putString("server_proxy_port", filtered_server.getJSONObject(itemId).getString("r_port")).apply();
                serverPrefs.edit().putString("server_privoxy", filtered_server.getJSONObject(itemId).getString("privoxy")).apply();
                serverPrefs.edit().putString("server_percentage_connected", filtered_server.getJSONObject(itemId).getString("percentage_connected")).apply();
                serverPrefs.edit().putString("server_status", filtered_server.getJSONObject(itemId).getString("status")).apply();
                serverPrefs.edit().putBoolean("server_sleeping", filtered_server.getJSONObject(itemId).getBoolean("sleeping")).apply();
                serverPrefs.edit().putBoolean("server_is_gaming", filtered_server.getJSONObject(itemId).getBoolean("is_gaming")).apply();
                serverPrefs.edit().putBoolean("server_is_vip", filtered_server.getJSONObject(itemId).getBoolean("is_vip")).apply();
                serverPrefs.edit().putBoolean("server_is_private", filtered_server.getJSONObject(itemId).getBoolean("is_private")).apply();
                serverPrefs.edit().putString("server_publish_app_package", filtered_server.getJSONObject(itemId).getString("publish_app_package")).apply();
                serverPrefs.edit().putString("server_speedtest_page", filtered_server.getJSONObject(itemId).getString("speedtest_page")).apply();
                // Reset to false before the check below, so a previous server's flag does not
                // carry over; it becomes true when the decoded configuration contains either
                // encrypted private key marker.
                serverPrefs.edit().putBoolean("server_private_key_encrypt", false).apply();
                String config = TextCodec.decode(filtered_server.getJSONObject(itemId).getString("configuration"));
                if (!config.isEmpty()) {
                    if (config.contains(this.getString(R.string.encrypted_pk)) || config.contains(this.getString(R.string.encrypted_pk_rsa))) {
                        serverPrefs.edit().putBoolean("server_private_key_encrypt", true).apply();
                    }
                }
                // The server index is written last, only after every field above was read.
                serverPrefs.edit().putInt("PKEY_4.1", itemId).apply();
            } else {
                if (itemId == serverPrefs.getInt("PKEY_4.1", itemId)) {
                    serverPrefs.edit().putInt("PKEY_4.1", 1).apply();
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * The guide popup is anchored to the gaming help icon; GuideDismissListener, given
     * isIconEnabled, is set as its dismiss listener.
     */
    public final void showGamingGuide(boolean isIconEnabled) {
        ImageView anchor = gamingHelpIcon;
        String title = getString(R.string.gaming_application_title);
        Spannable content = (Spannable) Html.fromHtml(getString(R.string.gaming_servers_guide), FROM_HTML_MODE_LEGACY);
        GuideDismissListener listener = new GuideDismissListener(this, isIconEnabled);
        GuidePopup popup = new GuidePopup(this, anchor);
        popup.titleGravity = 2;
        popup.contentGravity = 2;
        float density = getResources().getDisplayMetrics().density;
        popup.setTitle(title);
        if (content != null) {
            popup.setContentSpan(content);
        }
        popup.dismissListener = listener;
        popup.show();
    }

    /**
     * Runs only while connected. The shared ConnectionStats is taken from the MainHandlerHolder
     * singleton under its lock and then given the raw byte counts; labels change only for a
     * duration above 0 and counts above 1000, so 800 bytes leaves the earlier text.
     */
    public final void updateTrafficStats() {
        if (isConnected()) {
            ConnectionSnapshot snapshot = getTransportStats();
            MainHandlerHolder holder = MainHandlerHolder.getInstance();
            ConnectionStats stats;
            synchronized (holder) {
                stats = (ConnectionStats) holder.stats;
            }
            stats.setBytesIn(snapshot.bytesIn);
            stats.setBytesOut(snapshot.bytesOut);
            final long duration = snapshot.durationSeconds;
            if (duration > 0) {
                durationText.setText(AppHelper.formatDuration(duration));
            }
            final long lastIn = snapshot.bytesIn;
            if (lastIn > 1000) {
                downloadText.setText(AppHelper.formatBytes(lastIn));
            }
            final long lastOut = snapshot.bytesOut;
            if (lastOut > 1000) {
                uploadText.setText(AppHelper.formatBytes(lastOut));
            }
        }
    }

    /**
     * Free never shows an expiration; any other tier adds the stored pro expiration on a second
     * line when it is not empty.
     */
    public final void showTierDialog(int drawableResId, int colorResId, String tierName) {
        String tier = "Tier: " + tierName;
        String proExpiration = serverPrefs.getString("pro_expiration", "");
        if (!tierName.equals("Free") && !proExpiration.isEmpty()) {
            tier = tier + "\nExpiration: " + proExpiration;
        }
        AppHelper.showSnackbar(this, drawableResId, colorResId, tier, false);
    }

    /**
     * Removes any pending check, starts a HostCheckTicker over the dialog's widgets, and posts a
     * HostCheckTimeout holding that ticker ten seconds later.
     */
    public final void startPingCheck(final Context parent, final View servers, final TextInputEditText host, final Spinner rm, final TextInputEditText proxy, final TextInputEditText proxyPort, final CheckBox auto_refresh_ip, final CheckBox no_proxy, final LinearLayout pw, final TextView loader_success, final TextView progressMessage, final Button positiveButton) {
        checkHandler.removeCallbacks(pendingCheckRunnable);
        StatusTicker progressCounter = new HostCheckTicker(this, parent, servers, host, rm, proxy, proxyPort, auto_refresh_ip, no_proxy, pw, loader_success, progressMessage, positiveButton);
        progressCounter.start();

        new Handler(Looper.getMainLooper()).postDelayed(new HostCheckTimeout(this, progressCounter, positiveButton, pw, progressMessage, 1), 10000);
    }

    /**
     * Runs the check at once and queues checkRunnable one second later only while no blocked app
     * was found; removing it first keeps at most one queued.
     */
    public final void scheduleBlockedCheck() {
        mainHandler.removeCallbacks(checkRunnable);
        boolean shouldContinue = checkBlockedApps();
        if (shouldContinue)
            mainHandler.postDelayed(checkRunnable, 1000);
    }

    /**
     * Only entries whose text contains a newline are parsed; each newline-separated piece goes to
     * parseLogLine, and an entry with no newline is not parsed here.
     */
    @Override
    public final void onLogEntry(LogEntry newLogs) {
        if (newLogs.text.contains("\n")) {
            final String[] lines = newLogs.text.split("\n");
            for (String stringLine : lines) {
                parseLogLine(stringLine);
            }
        }
    }

    /**
     * A live update: setStatus and showToastOnce are false, so dialogs and notices may appear.
     */
    @Override
    public final void onConnectionStatus(ConnectionStatus connectionStatus) {
        handleConnectionState(connectionStatus, false, isConnected(), false);
    }

    @Override
    public final void onReset() {
        // Status is replayed with setStatus and showToastOnce true, so the screen is redrawn
        // without repeating dialogs or the connected notice.
        if (this instanceof ActivityHelper) {
            ActivityHelper clientActivity = (ActivityHelper) this;
            final boolean isConnected = isConnected();

            ConnectionStatus nameStatus =
                    vpnService != null ? vpnService.g() : null;
            if (nameStatus != null) {
                handleConnectionState(nameStatus, true, isConnected, true);
            } else {
                // 65536 is the same 0x10000 marker that setStatus adds, here with no other flags.
                clientActivity.updateStatus(65536, isConnected);
            }

            // vpnService.K is used only when it is not null and its expiry is either 0 or not yet
            // passed on the elapsedRealtime clock.
            ConnectionStatus levelStatus =
                    (vpnService == null)
                            || (vpnService.K == null)
                            || ((vpnService.K.expiry != 0)
                            && (SystemClock.elapsedRealtime() > vpnService.K.expiry)) ? null : vpnService.K;
            if (levelStatus != null) {
                handleConnectionState(levelStatus, true, isConnected, true);
            }
        }

        // Replays the service's buffered log entries so that a re-attached screen rebuilds its log
        // panel; the disconnects and retries that the lines caused are not run again. The entries
        // are joined first and then split on newlines, because one line can be spread across
        // several entries.
        final ArrayDeque<LogEntry> logs =
                (vpnService == null) ? null : vpnService.L;
        if (logs != null) {
            StringBuilder newLogs = new StringBuilder();
            for (LogEntry log : logs) {
                newLogs.append(log.text);
            }
            if (newLogs.toString().contains("\n")) {
                final String[] lines = newLogs.toString().split("\n");
                replayingLog = true;
                for (String stringLine : lines) {
                    parseLogLine(stringLine);
                }
                replayingLog = false;
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Handles only a successful result for request code 108869 that carries data; super is
        // called on every path, including the early return for an unreadable image.
        if (requestCode == 108869 && resultCode == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            ScanImage inputImage;
            try {
                inputImage = ScanImage.fromUri(this, uri);
            } catch (IOException ignored) {
                AppHelper.showToastIfResumed(this, "Could not read image!");
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            // The detector is built from the registered ScannerComponent, and the library tag
            // depends on whether the scanning module is bundled.
            ScannerComponent component = (ScannerComponent) ComponentRegistry.getInstance().get(ScannerComponent.class);
            ScannerDetector detector = new ScannerDetector(
                    (DetectorModel) component.detectorCache.obtain(ScannerDetector.DEFAULT_OPTIONS),
                    (Executor) component.executorSource.provider.get(),
                    FeatureTags.forLibrary(
                            !ScannerModules.isBundled()
                                    ? "play-services-mlkit-barcode-scanning"
                                    : "barcode-scanning"));
            ScanTask task;
            // A closed detector, or an image under 32 pixels in either dimension, gives an
            // already-failed task instead of queuing the scan.
            synchronized (detector) {
                if (detector.closed.get()) {
                    task = TaskResults.forException(new MlKitException("This detector is already closed!", 14));
                } else if (inputImage.width < 32 || inputImage.height < 32) {
                    task = TaskResults.forException(
                            new MlKitException(
                                    "InputImage width and height should be at least 32!",
                                    3));
                } else {
                    task =
                            detector.taskQueue.submit(
                                    detector.cancellationToken,
                                    new ScanCallable(0, detector, inputImage),
                                    (AppDatabase) detector.executorRef.executor);
                }
            }
            int width = inputImage.width;
            int height = inputImage.height;
            // The result is mapped with the image size, then ActivityCallback gets the success on
            // the main thread executor and the failure through the default listener.
            ScanTask scanResult = task.continueWith(new ScanResultMapper(detector, width, height));
            scanResult.addOnSuccessListener(
                    MainThreadExecutor.INSTANCE,
                    new ActivityCallback(this));
            scanResult.addOnFailureListener(
                    new ActivityCallback(this));
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks the window, so the What's
        // New dialog is dismissed here.
        if (whatsNewDialog != null && whatsNewDialog.isShowing()) {
            whatsNewDialog.dismiss();
        }
        BackgroundWork.cancelAll();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Background work is cancelled on every pause as well as on destroy.
        BackgroundWork.cancelAll();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 69 is the notification permission request made in onResume; the flow
        // continues whichever choice the user made.
        if (requestCode == 69 && this instanceof ActivityHelper) {
            ActivityHelper clientActivity = (ActivityHelper) this;
            final boolean first_connect = serverPrefs.getBoolean("PKEY_2" + AppHelper.getVersionName(this), true);
            final boolean whats_new = serverPrefs.getBoolean("PKEY_3", false);
            // The first-connect flag is stored per version name, so each new version shows the
            // What's New dialog once; otherwise continueLaunch runs only when PKEY_3 is false.
            if (first_connect) {
                boolean toWhatsNew = serverPrefs.getBoolean("PKEY_3", false);
                String server;
                try {
                    // A missing SERVER or PAYLOAD version name becomes an empty string in the
                    // changelog.
                    server = this.resourceStore.getResource("SERVER").getString("version_name");
                } catch (JSONException ignored) {
                    server = "";
                }
                String payload;
                try {
                    payload = this.resourceStore.getResource("PAYLOAD").getString("version_name");
                } catch (JSONException ignored) {
                    payload = "";
                }
                whatsNewDialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.whats_new)
                        .setIcon(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                        .setMessage(AppHelper.getChangelogHtml(this, server, payload))
                        .setPositiveButton(getString(R.string.okay_btn), new WhatsNewClickListener(this, toWhatsNew, clientActivity))
                        .setCancelable(false)
                        .create();
                whatsNewDialog.show();
            } else if (!whats_new)
                clientActivity.continueLaunch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this instanceof ActivityHelper) {
            ActivityHelper clientActivity = (ActivityHelper) this;

            // On Android 13 and later the permission is requested only once, remembered in
            // notification_pref; later resumes without it show the disabled snackbar, while older
            // versions only check whether notifications are enabled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                final String stringKey = "notification_requested";
                SharedPreferences sp = getSharedPreferences("notification_pref", Context.MODE_PRIVATE);
                final boolean notification_perm = sp.getBoolean(stringKey, false);
                if (ContextCompat.checkSelfPermission(OpenVPNBase.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    if (!notification_perm) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(
                                    OpenVPNBase.this,
                                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                    69);
                        }
                        getSharedPreferences("notification_pref", Context.MODE_PRIVATE)
                                .edit().putBoolean(stringKey, true).apply();
                    } else {
                        AppHelper.showNotificationsDisabledSnackbar(OpenVPNBase.this);
                    }
                } else if (!new NotificationHelper(this).manager.areNotificationsEnabled()) {
                    AppHelper.showNotificationsDisabledSnackbar(OpenVPNBase.this);
                }
            } else if (!new NotificationHelper(this).manager.areNotificationsEnabled()) {
                AppHelper.showNotificationsDisabledSnackbar(OpenVPNBase.this);
            }

            if (AppHelper.isProVersion(this)) {
                String pro_expiration = serverPrefs.getString("pro_expiration", "");
                // Once the stored PRO expiration, read as yyyy-MM-dd, has passed, the package key
                // is set to a fixed default, PKEY_15 is cleared and the per-version PKEY_1 flag is
                // set before a loading dialog appears.
                if (AppHelper.isDateExpired(pro_expiration, "yyyy-MM-dd")) {
                    serverPrefs.edit()
                            .putString(AppConstant.APP_PACKAGE, "EXAMPLEVPNDEFAULTHASHMAGICKEY")
                            .putString("PKEY_15", "")
                            .putBoolean("PKEY_1" + AppHelper.getVersionName(this), true)
                            .apply();
                    AppHelper.showLoadingDialog(this, true, "Resetting Resources...", null);
                }
            }

            // When not connected, the status is reset to 0 on every resume.
            if (!this.isConnected())
                clientActivity.updateStatus(0, false);

            if (boltIcon != null) {
                // The bolt icon shows the automatic variant when pinger_auto is on.
                boltIcon.setImageDrawable(getDrawable(settingsPrefs.getBoolean("pinger_auto", false) ? R.drawable.ic_bolt_automatic : R.drawable.ic_bolt));
            }

            // A resource update check for the payload resource runs only with a network and the
            // update-notification setting on, which defaults to true.
            if (AppHelper.isNetworkAvailable(this) && settingsPrefs.getBoolean(getString(R.string.resources_update_notification), true)) {
                new FetchState(this, this, getString(R.string.resources_payload), new ActivityCallback(this)).start();
            }

            clientActivity.refreshAppSettings(2, false, false);

            Intent intent = getIntent();
            // The message extra is removed and the intent stored back, so the toast and tier
            // snackbar appear once and not on every resume.
            String msg = intent.getStringExtra(getString(R.string.intent_msg));
            if (msg != null && !msg.isEmpty()) {
                intent.removeExtra(getString(R.string.intent_msg));
                setIntent(intent);
                AppHelper.showToastIfResumed(this, msg);

                String label;
                int drawableResId, colorResId;

                // The license key is compared with three fixed strings to pick the tier label,
                // icon and color; any other value is Free.
                if (AppHelper.getLicenseKey(this).equals("EXAMPLEVPNNOADSPROHASHMAGICKEY")) {
                    label = "Advanced PRO";
                    drawableResId = R.drawable.tier_advanced;
                    colorResId = R.color.warning;
                } else if (AppHelper.getLicenseKey(this).equals("EXAMPLEVPNNOADSHASHMAGICKEY")) {
                    label = "Intermediate PRO";
                    drawableResId = R.drawable.tier_intermediate;
                    colorResId = R.color.primary;
                } else if (AppHelper.getLicenseKey(this).equals("EXAMPLEVPNPROHASHMAGICKEY")) {
                    label = "Basic PRO";
                    drawableResId = R.drawable.tier_basic;
                    colorResId = R.color.danger;
                } else {
                    label = "Free";
                    drawableResId = R.drawable.tier_default;
                    colorResId = R.color.white;
                }

                showTierDialog(drawableResId, colorResId, label);
            }
        }
    }
}
