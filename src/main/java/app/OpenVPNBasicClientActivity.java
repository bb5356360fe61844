/*
 * Main screen of a basic OpenVPN client, built from a connect button with animations, status
 * texts, a bottom sheet with a searchable server list and the tunnel callbacks it inherits from
 * ActivityHelper. startVpn reads the selected server's encoded configuration from appPrefs,
 * rewrites protocol, port and DNS from settingsPrefs, stores it with saveProcessedConfig and
 * passes the stored result, settings and credentials to the base connect call. onConnecting,
 * onConnected and onDisconnected move the UI between idle, waiting and connected.
 * updateConnectionState does the switching and is guarded by the stored "PKEY_22" flag, so that
 * flag must be written before it is called. Picking a server stores it through selectServer, and
 * updateServerInfo then redraws flag, name and tag icons from the stored server keys.
 */
package app;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.navigation.NavigationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.openvpn.openvpn.OpenVPNService;

import org.json.JSONObject;

import unnamed.TextCodec;
import unnamed.PrefsHelper;
import unnamed.LogBuffer;
import unnamed.ServerConfigUtils;
import unnamed.ConnectionStats;
import unnamed.VipCreditsTask;
import unnamed.MainHandlerHolder;
import unnamed.ObjectHolder;
import unnamed.ServerListAdapter;
import com.google.android.material.snackbar.Snackbar;
import unnamed.AppsLoader;
import unnamed.ClickCallback;
import unnamed.Pinger;
import unnamed.AnimatorUpdateDispatcher;
import unnamed.ServerListManager;
import unnamed.ActionClickListener;
import unnamed.BluetoothState;
import unnamed.PulseUpdateListener;
import unnamed.ActionRunnable;
import unnamed.SettingsResultCallback;
import unnamed.ToolbarStateListener;
import unnamed.VipPromptRunnable;
import unnamed.ActivityHelper;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.ArcRingView;
import xyz.eutvpn.widgets.BouncingDotsLoader;

public class OpenVPNBasicClientActivity extends ActivityHelper implements ClickCallback, OnItemClickListener, ToolbarStateListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Drives the arc ring while connected. updateConnectionState builds a new one on each
     * connected update, cancels it and sets it to null on disconnect, and onPauseToggle pauses it.
     */
    public ValueAnimator ringAnimator;
    public FrameLayout connectButton;
    public BouncingDotsLoader latencyLoader;
    public View pulseView;
    /**
     * Idle pulse around the button. startPulseAnimation cancels any previous instance before
     * replacing it, and the connected state cancels it.
     */
    public ValueAnimator pulseAnimator;
    /**
     * Waiting dots under the button. onConnecting starts them and hides tapText; onConnected and
     * onDisconnected stop them and show tapText again.
     */
    public BouncingDotsLoader tapLoader;
    public TextView tapText;
    public ArcRingView arcRingView;
    public TextView statusText;
    public FrameLayout bottomSheetContainer;
    public ConstraintLayout changeLocation;
    public ImageView connectIcon;
    public ImageView arrowIcon;
    public ImageView logPanelIcon;
    public LinearLayout bottomPanelContent;
    public ImageView speedtestIcon;
    public ImageView serverFlag;
    public TextView serverLatency;
    public TextView serverName;
    public ListView serverList;
    public LinearLayout panelView;
    public EditText searchField;

    public NestedScrollView scrollView;
    public ServerListAdapter serverAdapter;
    /**
     * Holds the list that serverAdapter is built from in onCreate; loadServers asks it to reload.
     */
    public ServerListManager serverLoader;

    /**
     * Cached height of the change-location bar, 0 until onWindowFocusChanged has measured it.
     */
    public int changeLocationHeight = 0;

    static {
        // Runs when the class is initialised, so the native library is loaded before either native
        // method can be called.
        System.loadLibrary("keys");
    }


    // Implemented in the native "keys" library
    public static native String getDefaultDigitalSystem1();

    /**
     * Together with getDefaultDigitalSystem1, it supplies the two values that startVpn passes to
     * ServerConfigUtils.applyCustomDns.
     */
    public static native String getDefaultDigitalSystem2();

    /**
     * Runs when the tunnel comes up. "PKEY_22" is set to true before updateConnectionState so that
     * its isConnected == connected check matches and the connected UI is applied.
     */
    @Override
    public final void onConnected() {

        tapText.setVisibility(View.VISIBLE);
        tapLoader.stopAnimation();
        statusText.setText(getString(R.string.connected));
        invalidateOptionsMenu();
        AppHelper.setKeepScreenOn(this, false);
        PrefsHelper.putBoolean(appPrefs, "PKEY_22", true);
        updateConnectionState(0, true);
        // Mode 2 with a location update, silent; if no network is available, refreshAppSettings
        // does nothing and shows no message for this mode.
        refreshAppSettings(2, true, true);
        AppHelper.showMessage(this, getString(R.string.connected));
        {
            // The interstitial is skipped on the no-ads build. The pinger starts only if it is not
            // already running and pinger_auto is on, using the pinger_host setting or a default
            // host.
            if (!AppHelper.isNoAdsVersion(this)) ActivityHelper.showInterstitial(this);
            if (!Pinger.isRunning()) {
                if (settingsPrefs.getBoolean("pinger_auto", false)) {
                    Pinger.start(this, settingsPrefs.getString("pinger_host", "google.com"));
                }
            }

        }
    }

    @Override
    public final void onPauseToggle(int labelResId) {
        String message;
        OpenVPNService vpnService = this.vpnService;
        if (labelResId == R.string.pause) {
            if (vpnService.s) {
                vpnService.Q.resume();
            }
            message = "Resumed";
        } else {
            if (vpnService.s) {
                vpnService.Q.pause("gms");
            }
            ValueAnimator valueAnimator = this.ringAnimator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                this.ringAnimator.pause();
            }
            OpenVPNService vpnService2 = this.vpnService;
            if (vpnService2 != null) {
                vpnService2.X.removeCallbacks(vpnService2.Y);
            }
            message = "Paused";
        }
        AppHelper.showMessage(this, message);
    }

    @Override
    public final void onConnecting(Context context) {
        tapLoader.startAnimation();
        tapText.setVisibility(View.GONE);

        connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_waiting));
        Drawable drawable = connectIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
        OpenVPNService vpnService = this.vpnService;
        if (vpnService != null) {
            vpnService.L.clear();
        }
        LogBuffer.entries.clear();
        LogBuffer.update(this);
        // The screen stays on while connecting; onConnected and onDisconnected turn this off
        // again.
        AppHelper.setKeepScreenOn(context, true);
        // Uses the vpn_proto setting, falling back to the adaptive label, in upper case; for
        // example a stored value udp gives "Connecting via UDP protocol".
        String status = "Connecting via " + settingsPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)).toUpperCase() + " protocol";
        LogBuffer.add(this, "Server: " + getServerDisplayName(), "server");
        showStatus(status, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // serviceState 2 becomes 3 when the screen is visible again; other values are left as they
        // are.
        if (serviceState == 2) {
            serviceState = 3;
        }
        // Restarts the stats updates that onStop halted, but only while the stored flag says the
        // tunnel is up.
        if (appPrefs.getBoolean("PKEY_22", false)) {
            startStatsUpdates();
        }

        // value is not used
        Snackbar snackbar = AppHelper.snackbar;
        // Zero resources mean no transition animation when the screen appears.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDisconnected(boolean z) {
        AppHelper.setKeepScreenOn(this, false);
        stopStatsUpdates();
        // The flag is written false before updateConnectionState, and bit 65536 forces the idle
        // branch regardless of the flag.
        PrefsHelper.putBoolean(appPrefs, "PKEY_22", false);
        updateConnectionState(65536, false);
        statusText.setText(getString(R.string.disconnected));
        tapText.setVisibility(View.VISIBLE);
        tapLoader.stopAnimation();
        AppHelper.disconnectVpn(this, true);
    }


    @Override
    public final void onStatusUpdate() {
    }

    @Override
    public final void startVpn() {
        String config = TextCodec.decode(appPrefs.getString("server_configuration", ""));
        // Empty string reused below as a default value and as a fixed argument.
        String str = "";
        try {
            if (!config.isEmpty()) {
                String ovpnPort = appPrefs.getString("server_ovpn_port", "");
                String udpPort = appPrefs.getString("server_ovpn_udp_port", "");

                String selectedProto = settingsPrefs.getString(
                                getString(R.string.vpn_proto),
                                getString(R.string.adaptive)
                        );
                String tcpProto = getString(R.string.config_protocol_tcp);
                String udpProto = getString(R.string.config_protocol_udp);

                // switch protocol and port in the config to the selected protocol, on its proto,
                // remote and port lines only
                if (selectedProto.equals(udpProto)) {
                    // Example with protocol labels tcp and udp, ovpn port 443 and udp port 53:
                    // "proto tcp" becomes "proto udp", and "remote host 443 tcp" becomes "remote
                    // host 53 udp". A line "port 4430" is kept because the lookahead needs
                    // whitespace or the line end right after the port.
                    config = config
                            .replaceAll("(?m)^(proto |remote .* )" + tcpProto, "$1" + udpProto)
                            .replaceAll("(?m)^(remote \\S+ |port )" + Pattern.quote(ovpnPort) + "(?=\\s|$)", "$1" + Matcher.quoteReplacement(udpPort));
                } else if (selectedProto.equals(tcpProto)) {
                    config = config
                            .replaceAll("(?m)^(proto |remote .* )" + udpProto, "$1" + tcpProto)
                            .replaceAll("(?m)^(remote \\S+ |port )" + Pattern.quote(udpPort) + "(?=\\s|$)", "$1" + Matcher.quoteReplacement(ovpnPort));
                }

                String dns1 = getDefaultDigitalSystem1();
                String dns2 = getDefaultDigitalSystem2();
                // The two native values go to applyCustomDns along with settingsPrefs, and the
                // returned text replaces config.
                config = ServerConfigUtils.applyCustomDns(config, settingsPrefs, dns1, dns2);
            }
        } catch (Exception unused) {
            // Any exception while rewriting leaves an empty config, and that is what
            // saveProcessedConfig receives.
            config = "";
        }
        ServerConfigUtils.saveProcessedConfig(appPrefs, config , str);
        String appName = getString(R.string.app);
        // connect uses the value read back from "server_processed_configuration", not the local
        // config, so whatever saveProcessedConfig stored is what gets sent.
        config = appPrefs.getString("server_processed_configuration", "");
        // The duration and traffic counters start from zero for the new session.
        durationText.setText(AppHelper.formatDuration(0L));
        downloadText.setText(AppHelper.formatBytes(0L));
        uploadText.setText(AppHelper.formatBytes(0L));
        // The authorize flag under R.string.prefs_authorize is cleared before each connect
        // attempt.
        appPrefs.edit().putBoolean(getString(R.string.prefs_authorize), false).apply();
        // Argument order is fixed by the base startVpn: server name, protocol, IPv6 setting,
        // timeout, username, password, private key, compression, processed config, an empty
        // string, version label and the server info JSON.
        startVpn(getServerDisplayName(), settingsPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)), settingsPrefs.getString(getString(R.string.ipv6), str), settingsPrefs.getString(getString(R.string.conn_timeout), ""), getUsername(), getPassword(), appPrefs.getString("private_key", "YOUR_PRIVATE_KEY"), settingsPrefs.getString(getString(R.string.compression_mode), str), config, str, getVersionLabel(appName), ServerConfigUtils.buildServerInfoJson(appPrefs));
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {

        int id = adapterView.getId();
        collapseBottomSheet();
        sheetToggle.setEnabled(true);
        if (id == R.id.server_list) {
            selectServer(serverAdapter.allServers.indexOf((JSONObject) serverList.getAdapter().getItem(position)));
            updateServerInfo();
            // PKEY_13.1 is stored as the opposite of server_is_gaming. The gaming branch below
            // writes the same value again.
            if (appPrefs.getBoolean("server_is_gaming", false)) {
                PrefsHelper.putBoolean(appPrefs, "PKEY_13.1", false);
            } else {
                PrefsHelper.putBoolean(appPrefs, "PKEY_13.1", true);
            }
            // A VIP server on an ad-supported build with credits at 0 or below posts a
            // VipPromptRunnable carrying the stored vip_server value.
            if (appPrefs.getBoolean("server_is_vip", false) && !AppHelper.isNoAdsVersion(this) && appPrefs.getLong("vip_credits", 0) <= 0) {
                runOnUiThread(new VipPromptRunnable(this, this, appPrefs.getInt("vip_server", 0)));
            }
            if (appPrefs.getBoolean("server_is_gaming", false)) {
                if (gamingPanel.getVisibility() == View.GONE) {
                    // The promo runnable is posted after one second only when the panel goes from
                    // hidden to shown, PKEY_3 is set and PKEY_20 is at most 5; a count of 5 posts
                    // it, 6 does not.
                    int count = appPrefs.getInt("PKEY_20", 0);
                    boolean promo = appPrefs.getBoolean("PKEY_3", false);
                    if (count <= 5 && promo) {
                        (new Handler(Looper.getMainLooper())).postDelayed(new ActionRunnable(this, 3), 1000);
                    }
                    gamingPanel.setVisibility(View.VISIBLE);
                }
                invalidateOptionsMenu();
                PrefsHelper.putBoolean(appPrefs, "PKEY_13.1", false);
            } else {
                invalidateOptionsMenu();
                gamingPanel.setVisibility(View.GONE);
                PrefsHelper.putBoolean(appPrefs, "PKEY_13.1", true);
            }
        }
    }

    /**
     * Redraws the location bar from server keys already stored in appPrefs, so selectServer must
     * have stored them first. It runs after each list selection and in onResume, and it ends by
     * starting an AppsLoader with the decoded server IP.
     */
    public final void updateServerInfo() {
        String serverIp = TextCodec.decode(appPrefs.getString("server_ip", ""));
        String name = appPrefs.getString("server_name", "");
        String code = appPrefs.getString("server_code", "");
        String type = appPrefs.getString("server_type", "");
        String publishPackage = appPrefs.getString("server_publish_app_package", "");
        boolean isVip = appPrefs.getBoolean("server_is_vip", false);
        boolean allowTorrent = appPrefs.getBoolean("server_allow_torrent", false);
        boolean isGaming = appPrefs.getBoolean("server_is_gaming", false);
        boolean isPrivate = appPrefs.getBoolean("server_is_private", false);

        LinearLayout tagIcons = findViewById(R.id.server_icon_tags);
        ImageView proIcon = findViewById(R.id.pro_server);
        ImageView secretIcon = findViewById(R.id.secret_server);
        ImageView vipIcon = findViewById(R.id.vip_server);
        ImageView torrentIcon = findViewById(R.id.allow_torrent);
        ImageView gamingIcon = findViewById(R.id.gaming_server);
        // Every tag icon is hidden first so tags from the previous server do not remain; the
        // matching ones are shown again below.
        if (tagIcons != null) {
            for (int i = 0; i < tagIcons.getChildCount(); i++) {
                View childAt = tagIcons.getChildAt(i);
                childAt.setVisibility(View.GONE);
            }
        }


        try {
            AssetManager assetManager = getAssets();
            // The flag is looked up as flags/flag_<lower-cased code>.png in the assets; a missing
            // file falls back to the default flag.
            try (InputStream inputStream = assetManager.open("flags/flag_" + code.toLowerCase(Locale.US) + ".png")) {
                Drawable flag = Drawable.createFromStream(inputStream, null);
                serverFlag.setImageDrawable(flag);
            }
        } catch (IOException e) {
            serverFlag.setImageResource(R.drawable.flag_default);
        }


        serverName.setText(name);

        // Servers of type AUTO never show tags. Other servers show one icon for each of a PRO
        // package, private, VIP, torrent and gaming.
        if (!type.equals("AUTO")) {

            if (publishPackage.equals("PRO")) {
                proIcon.setVisibility(View.VISIBLE);
            }
            if (isPrivate) {
                secretIcon.setVisibility(View.VISIBLE);
            }
            if (isVip) {
                vipIcon.setVisibility(View.VISIBLE);
            }
            if (allowTorrent) {
                torrentIcon.setVisibility(View.VISIBLE);
            }
            if (isGaming) {
                gamingIcon.setVisibility(View.VISIBLE);
            }
        }

        new AppsLoader(this, serverIp, null, 1).execute();
    }

    public final void collapseBottomSheet() {
        searchField.setText("");
        searchField.clearFocus();

        // Hiding the keyboard uses the search field's window token, so it works after the field
        // has lost focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);

        sheetToggle.setEnabled(true);

        // The dim overlay fades over 200 ms, and ActionRunnable code 0 runs when the fade ends.
        dimOverlay.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction(
                        new ActionRunnable(this, 0)
                )
                .start();

        // panelView is detached only while it has a ViewGroup parent, so repeated calls skip this
        // step.
        if (panelView != null && panelView.getParent() instanceof ViewGroup) {
            ((ViewGroup) panelView.getParent()).removeView(panelView);
        }

        arrowIcon.setImageResource(R.drawable.ic_arrow_up);
        // Clears any touch listener on the scroll view.
        scrollView.setOnTouchListener(null);

    }

    public final void loadServers() {
        // After a reload, ActionRunnable code 1 is posted on the UI thread. Any exception from the
        // load skips that post without notice. onCreate and the favourites long press both call
        // this.
        try {
            this.serverLoader.loadServers();
            runOnUiThread(new ActionRunnable(this, 1));
        } catch (Exception unused) {
        }
    }


    public final void startPulseAnimation() {
        // Cancelling first keeps two animators from driving pulseView at once.
        if (pulseAnimator != null) pulseAnimator.cancel();

        // Both sizes are converted to pixels for PulseUpdateListener; at density 2, 131 dp is 262
        // px and 180 dp is 360 px.
        int expand = AppHelper.dpToPx(this, 131);
        final int expandOffset = AppHelper.dpToPx(this, 180);

        // Runs from 0 to 1 over 3 seconds and repeats until it is cancelled.
        pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
        pulseAnimator.setDuration(3000);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new PulseUpdateListener(this, expand, expandOffset));
        pulseAnimator.start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home_basic);
        // bindBaseViews runs first so the base views it sets up exist before anything below uses
        // them.
        bindBaseViews();
        connectButton = findViewById(R.id.connectButton);
        latencyLoader = findViewById(R.id.latencyLoader);
        pulseView = findViewById(R.id.pulseView);
        arcRingView = findViewById(R.id.arcRingView);
        tapLoader = findViewById(R.id.tapLoader);
        tapText = findViewById(R.id.tapText);
        statusText = findViewById(R.id.statusText);
        bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
        changeLocation = findViewById(R.id.changeLocation);
        connectIcon = findViewById(R.id.connectIcon);
        arrowIcon = findViewById(R.id.arrowOrCloseIcon);
        bottomPanelContent = findViewById(R.id.bottomPanelContent);
        logPanelIcon = findViewById(R.id.logPanelIcon);
        speedtestIcon = findViewById(R.id.speedtestIcon);
        serverFlag = findViewById(R.id.server_flag);
        serverLatency = findViewById(R.id.server_latency_tv);
        serverName = findViewById(R.id.server_name);
        scrollView = findViewById(R.id.scrollViewId);
        serverList = findViewById(R.id.server_list);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The refresh icon uses mode 3, which is not silent and shows the connection error when
        // offline.
        findViewById(R.id.refresh_app_settings_img).setOnClickListener(v -> refreshAppSettings(3, false, false));
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        LinearLayout menuButton = findViewById(R.id.menuBtn);
        menuButton.setOnClickListener(new ActionClickListener(this, 0));

        BluetoothState loaderCallback = new BluetoothState(this, resourceStore, 19);
        // serverLoader must exist before the adapter, because the adapter is built from its
        // serverList.
        ServerListManager serverLoader = new ServerListManager(this, loaderCallback, new ObjectHolder(this, 8), this.appPrefs);
        this.serverLoader = serverLoader;
        ArrayList servers = (ArrayList) serverLoader.serverList;
        serverAdapter = new ServerListAdapter(this, servers);
        serverList.setDivider(null);
        serverList.setAdapter(this.serverAdapter);
        serverList.setOnItemClickListener(this);
        // A long press on a server row adds it to the favourites or removes it; the reload then
        // counts it for the FAVORITES category. Header rows carry no server_id; an auto-select row
        // carries the server it stands for, so a long press on it adds that server.
        serverList.setOnItemLongClickListener((parent, view, position, id) -> {
            String serverId = ((JSONObject) parent.getItemAtPosition(position)).optString("server_id");
            if (serverId.isEmpty()) return false;
            // checkServer picks the direction: a server already stored is deleted from favorites,
            // otherwise it is inserted with status 1.
            if (ObjectHolder.checkServer(serverId)) ObjectHolder.database.delete("favorites", "item = ?", new String[]{serverId});
            else ObjectHolder.database.execSQL("INSERT OR REPLACE INTO favorites (item, status) VALUES (?, '1')", new Object[]{serverId});
            loadServers();
            return true;
        });
        // Servers are loaded before selectServer(getServerIndex()) restores the stored choice.
        loadServers();
        selectServer(getServerIndex());
        AppHelper.runWhenOnline(this, new ActionRunnable(this, 2));
        tapLoader.setDotColor(getColor(R.color.white));
        latencyLoader.setDotColor(getColor(R.color.white));

        // Each ActionClickListener code, 3 to 8 here, selects the action for the view it is
        // attached to.
        connectButton.setOnClickListener(new ActionClickListener(this, 3));
        startPulseAnimation();
        ActionClickListener locationClick = new ActionClickListener(this, 4);
        changeLocation.setOnClickListener(locationClick);
        logPanelIcon.setOnClickListener(new ActionClickListener(this, 5));
        bottomPanelContent.setOnClickListener(new ActionClickListener(this, 6));
        speedtestIcon.setOnClickListener(new ActionClickListener(this, 7));
        dimOverlay.setOnClickListener(new ActionClickListener(this, 8));
        setupCommonViews();

        if (!AppHelper.isNoAdsVersion(this)) {
            // On ad-supported builds VipCreditsTask gets the stored credits. A value above 0 and
            // at most 3600 also raises the expiry notification that opens
            // VIPAccessControlActivity.
            long time = appPrefs.getLong("vip_credits", 0);
            new VipCreditsTask(this, 0, time, false, false).execute();
            if (time > 0 && time <= 3600) {
                VIPAccessControlBase.showNotification(this, "VIP Access is about to expire", "\uD83D\uDE80 Click here to Extend Now!", VIPAccessControlActivity.class.getName());
            }
        }

        ImageView mapBackground = findViewById(R.id.mapBackground);
        // Scales the map background from 1 to 1.15 over 6 seconds, once, since no repeat is set.
        ObjectAnimator scale = ObjectAnimator.ofPropertyValuesHolder(
                mapBackground,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.15f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.15f)
        );
        scale.setDuration(6000);
        scale.start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.basic_main_menu, menu);

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View action = item.getActionView();
            if (action != null) {
                int right = AppHelper.dpToPx(this, 15);
                action.setPadding(
                        action.getPaddingLeft(),
                        action.getPaddingTop(),
                        right,
                        action.getPaddingBottom()
                );
            }
        }

        MenuItem hotspotItem = menu.findItem(R.id.menu_hotspot);
        if (hotspotItem != null) {
            View actionView = hotspotItem.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(new ActionClickListener(this, 9));
            }
        }
        MenuItem vipAccessMenuItem = menu.findItem(R.id.menu_vip_access_controller);
        if (vipAccessMenuItem != null) {
            if (AppHelper.isProVersion(this) && !settingsPrefs.getBoolean("show_vip_access_control", false)) {
                vipAccessMenuItem.setVisible(false);
            } else {
                View actionView = vipAccessMenuItem.getActionView();
                if (actionView != null) {
                    actionView.setOnClickListener(new ActionClickListener(this, 1));
                }
            }
        }
        MenuItem removeAdsButton = menu.findItem(R.id.menu_remove_ads_unlock_pro);
        if (removeAdsButton != null) {
            if (AppHelper.isProVersion(this)) {
                removeAdsButton.setVisible(false);
                // Returns at once on pro builds, since nothing after this needs wiring.
                return true;
            }
            View actionView = removeAdsButton.getActionView();
            if (actionView != null) {
                actionView.setOnClickListener(new ActionClickListener(this, 2));
            }
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // PKEY_21 is reset to -1 each time this screen is destroyed.
        appPrefs.edit().putInt("PKEY_21", -1).apply();
        cleanupOnDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Redraws the location bar each time the screen comes back, so server keys stored while it
        // was away are shown.
        updateServerInfo();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stats updates stop while the screen is hidden; onStart resumes them when PKEY_22 is set.
        stopStatsUpdates();
        cleanupOnStop();
    }

    /**
     * flags is a flag set; bit 65536 forces the update. Otherwise the UI changes only when
     * connected matches the stored "PKEY_22" flag. connected true shows the connected state, false
     * the idle state.
     */
    @Override
    public final void updateConnectionState(int flags, boolean connected) {
        invalidateOptionsMenu();
        boolean isConnected = appPrefs.getBoolean("PKEY_22", false);
        // For example, onConnected stores true and then calls with 0 and true, so the flag matches
        // and the connected branch runs. A call with true while the flag is false and without bit
        // 65536 only refreshes the menu.
        if ((65536 & flags) != 0 || isConnected == connected) {
            // Server list and location bar stay disabled for as long as the connected state is
            // shown.
            serverList.setEnabled(!connected);
            changeLocation.setEnabled(!connected);
            ValueAnimator ringAnimator = this.ringAnimator;
            if (connected) {
                if (ringAnimator != null) {
                    ringAnimator.cancel();
                }
                ValueAnimator pulseAnimator = this.pulseAnimator;
                if (pulseAnimator != null) {
                    pulseAnimator.cancel();
                }
                pulseView.setVisibility(View.INVISIBLE);
                arcRingView.setVisibility(View.VISIBLE);
                // A one-element array handed to the update listener as a mutable float it can
                // keep.
                final float[] ringProgress = {0f};

                // Each pass through this branch builds a new 8-second linear loop that repeats
                // until it is cancelled.
                this.ringAnimator = ValueAnimator.ofFloat(0f, 1f);
                this.ringAnimator.setDuration(8000);
                this.ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
                this.ringAnimator.setRepeatMode(ValueAnimator.RESTART);
                this.ringAnimator.setInterpolator(new LinearInterpolator());
                this.ringAnimator.addUpdateListener(new AnimatorUpdateDispatcher(2, this, ringProgress));
                tapText.setText("STOP");
                connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_off));
                this.ringAnimator.start();
                startStatsUpdates();
            } else {
                if (ringAnimator != null) {
                    ringAnimator.cancel();
                    this.ringAnimator = null;
                }
                arcRingView.setVisibility(View.GONE);
                pulseView.setVisibility(View.VISIBLE);
                tapText.setText("START");
                connectIcon.setImageDrawable(getDrawable(R.drawable.ic_power_on));
                startPulseAnimation();
                // The shared stats object is read under the holder's lock and reset after the lock
                // is released.
                MainHandlerHolder holder = MainHandlerHolder.getInstance();
                ConnectionStats stats;
                synchronized (holder) {
                    stats = (ConnectionStats) holder.stats;
                }
                stats.reset();
                stopStatsUpdates();
            }
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The height is read when the window gains focus, once layout has given the bar a
            // size. A height of 0 leaves the cache empty, so it is read again on the next focus.
            if (changeLocationHeight == 0) {
                changeLocationHeight = changeLocation.getHeight();
            }
        }
    }

    /**
     * Runs the settings update only when a network is available; with no network the error message
     * appears for the user's own syncs (mode 1, and mode 3 from the refresh icon).
     */
    @Override
    public final void refreshAppSettings(int mode, boolean updateLocation, boolean silent) {
        if (AppHelper.isNetworkAvailable(this)) {
            if (updateLocation) {
                // With updateLocation set, runWhenOnline is called with no runnable before the
                // task starts.
                AppHelper.runWhenOnline(this, null);
            }
            // The task gets the mode, the silent flag and a SettingsResultCallback with code 0.
            new UpdateAppSettingsTask(this, resourceStore, mode, silent, new SettingsResultCallback(this, 0)).execute();
        } else if (mode == 1 || mode == 3) {
            AppHelper.showMessage(this, getString(R.string.error_connection_msg));
        }
    }
}
