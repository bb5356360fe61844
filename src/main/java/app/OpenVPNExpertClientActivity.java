package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AdSignalHelper;
import unnamed.AppsLoader;
import unnamed.BluetoothState;
import unnamed.CountryAdapter;
import unnamed.CredentialToggleListener;
import unnamed.DispatchRunnable;
import unnamed.ExpertSpaceClickListener;
import unnamed.FileNames;
import unnamed.LogBuffer;
import unnamed.MapHost;
import unnamed.MapReadyCallbackStub;
import unnamed.PayloadAdapter;
import unnamed.PayloadCallback;
import unnamed.PickerItemClickListener;
import unnamed.PrefsHelper;
import unnamed.ResourceDatabase;
import unnamed.SelectableAdapter;
import unnamed.ServerConfigUtils;
import unnamed.ServerListAdapter;
import unnamed.ServerListManager;
import unnamed.TextCodec;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.SpaceNavigationView;

/**
 * The expert client: a server, a payload (from the list or typed in, with its request method) and
 * the payload country; it connects through the local SSL relay, the WebSocket relay, the V2Ray
 * core, an HTTP proxy or directly, as the payload's method says.
 */
public class OpenVPNExpertClientActivity extends ActivityHelper implements PayloadCallback {
    public static final String[] METHODS = {"NORMAL", "HTTP_POST", "HTTPS_POST", "SSL", "SSL_PAYLOAD", "WEBSOCKET", "V2RAY", "DIRECT"};
    public SharedPreferences prefs;
    public View connectingOverlay;
    public ViewGroup spaceNavigationView;
    public SwitchCompat customPayloadSwitch;
    public EditText inputPayload;
    public AutoCompleteTextView customPayloadMethod;
    public TextView statusText;
    public TextView serverName;
    public ImageView serverFlag;
    public TextView payloadName;
    public ImageView countryFlag;
    public ListView payloadList;
    public PayloadAdapter payloadAdapter;
    public final ArrayList payloads = new ArrayList();
    public ServerListManager serverLoader;
    public SSLService sslService;
    public WebSocketService webSocketService;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        prefs = serverPrefs;
        setContentView(R.layout.activity_home_expert);
        bindBaseViews();
        setSupportActionBar(findViewById(R.id.toolbar));
        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        statusText = findViewById(R.id.statusText);
        serverName = findViewById(R.id.server_name);
        serverFlag = findViewById(R.id.server_flag);
        payloadName = findViewById(R.id.payload_name);
        countryFlag = findViewById(R.id.country_flag);
        payloadList = findViewById(R.id.payload_list);
        connectingOverlay = findViewById(R.id.connecting_overlay);
        SpaceNavigationView space = findViewById(R.id.space_navigation);
        space.setSpaceOnClickListener(new ExpertSpaceClickListener(this));
        spaceNavigationView = space;
        customPayloadSwitch = findViewById(R.id.custom_payload_switch);
        inputPayload = findViewById(R.id.input_payload);
        customPayloadMethod = findViewById(R.id.custom_payload_method);
        findViewById(R.id.menuBtn).setOnClickListener(v -> drawerLayout.openDrawer(navigationView));
        findViewById(R.id.server_row).setOnClickListener(v -> showServerPicker());
        findViewById(R.id.country_row).setOnClickListener(this::showCountryPicker);
        findViewById(R.id.logPanelIcon).setOnClickListener(v -> setLogsPanelVisible(true));

        customPayloadSwitch.setChecked(prefs.getBoolean("custom_payload_enabled", false));
        inputPayload.setText(prefs.getString("custom_payload", ""));
        inputPayload.setEnabled(customPayloadSwitch.isChecked());
        customPayloadMethod.setEnabled(customPayloadSwitch.isChecked());
        customPayloadSwitch.setOnCheckedChangeListener((b, on) -> {
            prefs.edit().putBoolean("custom_payload_enabled", on).apply();
            inputPayload.setEnabled(on);
            customPayloadMethod.setEnabled(on);
        });
        inputPayload.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(Editable s) {
                prefs.edit().putString("custom_payload", s.toString()).apply();
            }
        });
        SelectableAdapter methods = new SelectableAdapter(this, new ArrayList<>(Arrays.asList(METHODS)));
        methods.selectedItem = prefs.getString(getString(R.string.custom_payload_method_sess), METHODS[0]);
        customPayloadMethod.setText(methods.selectedItem, false);
        customPayloadMethod.setAdapter(methods);
        customPayloadMethod.setOnItemClickListener(new PickerItemClickListener(this, methods, 0));
        customPayloadMethod.setOnClickListener(v -> customPayloadMethod.showDropDown());

        serverLoader = new ServerListManager(this, new BluetoothState(this, resourceStore, 19), null, prefs);
        try {
            serverLoader.loadServers();
        } catch (Exception ignored) {
        }
        if (ResourceDatabase.getResource(getString(R.string.filtered_server)) != null) selectServer(getServerIndex());
        payloadAdapter = new PayloadAdapter(this, payloads, this);
        payloadList.setAdapter(payloadAdapter);
        payloadList.setOnItemClickListener((parent, view, position, id) -> {
            selectPayload(position);
            updatePayloadInfo();
            payloadAdapter.notifyDataSetChanged();
        });
        loadPayloads();
        loadCountryFlag();
        updateServerInfo();
        setupCommonViews();
        AppHelper.runWhenOnline(this, null);
    }

    /** Builds the payload list (filtered_payload) through AdSignalHelper's mode 1. */
    public final void loadPayloads() {
        payloads.clear();
        try {
            AdSignalHelper helper = new AdSignalHelper(this, new BluetoothState(this, resourceStore, 19), serverPrefs, settingsPrefs);
            helper.buildServerList();
            payloads.addAll((ArrayList) helper.tertiary);
        } catch (Exception ignored) {
        }
        if (payloadAdapter != null) payloadAdapter.notifyDataSetChanged();
        if (ResourceDatabase.getResource(getString(R.string.filtered_payload)) != null) {
            int index = getPayloadIndex();
            selectPayload(index);
            // A group row at the stored index moves the choice to row 1: select that one.
            if (getPayloadIndex() != index) selectPayload(getPayloadIndex());
        }
        updatePayloadInfo();
    }

    /** Shows the flag of the payload country (client_country_code). */
    public final void loadCountryFlag() {
        showFlag(countryFlag, prefs.getString("client_country_code", ""));
    }

    public final void updateServerInfo() {
        serverName.setText(getServerDisplayName());
        showFlag(serverFlag, prefs.getString("server_code", ""));
        showMapWidget();
    }

    /**
     * The server's map widget: shown in the no-ads version when show_map_widget is on (unset: the settings' "map"
     * flag), its map given the server's position and marker by the ready callback.
     */
    public final void showMapWidget() {
        MapHost map = findViewById(R.id.map_widget);
        boolean shown = AppHelper.isNoAdsVersion(this) && settingsPrefs.getBoolean("show_map_widget", prefs.getBoolean("map", false));
        map.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) map.getMapAsync(new MapReadyCallbackStub(map, this));
    }

    /** The country's flag from the assets, or the default flag. */
    private void showFlag(ImageView view, String code) {
        try (InputStream in = getAssets().open("flags/flag_" + code.toLowerCase(Locale.US) + ".png")) {
            view.setImageDrawable(Drawable.createFromStream(in, null));
        } catch (Exception e) {
            view.setImageResource(R.drawable.flag_default);
        }
    }

    public final void updatePayloadInfo() {
        payloadName.setText(prefs.getString("payload_name", ""));
    }

    @Override
    public void onPayloadChanged(int position) {
        loadPayloads();
    }

    private void showServerPicker() {
        final ListView list = new ListView(this);
        final ServerListAdapter adapter = new ServerListAdapter(this, (ArrayList) serverLoader.serverList);
        list.setAdapter(adapter);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(list).setNegativeButton(R.string.cancel_btn, null).show();
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectServer(adapter.allServers.indexOf(adapter.getItem(position)));
            updateServerInfo();
            dialog.dismiss();
        });
    }

    private void showCountryPicker(View anchor) {
        ArrayList<JSONObject> countries = new ArrayList<>();
        try {
            JSONArray all = new JSONArray(ResourceDatabase.getResource(getString(R.string.resources_countries)).getString(getString(R.string.data)));
            for (int i = 0; i < all.length(); i++) countries.add(all.getJSONObject(i));
        } catch (Exception ignored) {
        }
        ListView list = new ListView(this);
        CountryAdapter adapter = new CountryAdapter(this, countries);
        list.setAdapter(adapter);
        PopupWindow popup = new PopupWindow(list, AppHelper.dpToPx(this, 260), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener(new PickerItemClickListener(new AppsLoader(this, popup), adapter, 1));
        popup.showAsDropDown(anchor);
    }

    /** The stored account field (vpn_user or vpn_pass) of the chosen server's type. */
    private String accountKey(int field) {
        return FileNames.builderFor(prefs.getString("server_type", "")).append(getString(field)).toString();
    }

    /** Asks for the account when asked to (or when custom_account is set), then connects. */
    public final void showAccountDialog(boolean edit) {
        if (!edit && !settingsPrefs.getBoolean("custom_account", false)) {
            startConnection(getServerDisplayName(), true);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_account, null);
        final EditText user = view.findViewById(R.id.account_user);
        final EditText pass = view.findViewById(R.id.account_pass);
        SwitchCompat deviceSwitch = view.findViewById(R.id.account_device_switch);
        TextInputLayout passLayout = view.findViewById(R.id.account_pass_layout);
        final String prefix = prefs.getString("server_type", "");
        final String userKey = accountKey(R.string.vpn_user);
        final String passKey = accountKey(R.string.vpn_pass);
        user.setText(prefs.getString(userKey, ""));
        pass.setText(prefs.getString(passKey, ""));
        view.findViewById(R.id.account_title).setOnLongClickListener(new CredentialToggleListener(this, deviceSwitch, passLayout, user, prefix, pass));
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.connect, (d, w) -> {
                    prefs.edit().putString(userKey, user.getText().toString()).putString(passKey, pass.getText().toString()).apply();
                    startConnection(getServerDisplayName(), true);
                })
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }

    /** Ends the session: the summary screen shows it and disconnects; with no session, stops the relays. */
    public final void disconnect() {
        if (isConnected()) {
            openConnectionSummary();
        } else {
            AppHelper.disconnectVpn(this, true);
            stopRelays();
        }
    }

    private void stopRelays() {
        SSLService ssl = sslService;
        sslService = null;
        if (ssl != null) {
            ssl.running.set(false);
            try {
                if (ssl.serverSocket != null) ssl.serverSocket.close();
            } catch (Exception ignored) {
            }
            for (Object socket : ssl.openSockets.toArray()) ssl.closeSocket((java.net.Socket) socket);
        }
        if (webSocketService != null) webSocketService.stop();
        webSocketService = null;
        stopService(new Intent(this, V2rayService.class));
    }

    private static int port(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Builds the OpenVPN config of the server and payload: the payload's method decides whether
     * the session runs through a local relay (SSL, WebSocket, V2Ray), an HTTP proxy, or directly.
     */
    @Override
    public final void startVpn() {
        stopRelays();
        String config = TextCodec.decode(prefs.getString("server_configuration", ""));
        boolean custom = customPayloadSwitch.isChecked();
        String method = custom ? customPayloadMethod.getText().toString() : prefs.getString("payload_method", "NORMAL");
        String host = custom ? inputPayload.getText().toString().trim() : prefs.getString("payload_host", "");
        String serverHost = prefs.getString("server_host", "");
        String ovpnPort = prefs.getString("server_ovpn_port", "");
        String payload = "";
        int relayPort = -1;
        String local = AppConstant.LOCAL_IP_ADDRESS == null || AppConstant.LOCAL_IP_ADDRESS.isEmpty() ? "127.0.0.1" : AppConstant.LOCAL_IP_ADDRESS;
        if (method.startsWith("SSL")) {
            sslService = new SSLService(serverHost, port(prefs.getString("server_ssl_port", ""), 443), host.isEmpty() ? serverHost : host);
            sslService.running.set(true);
            sslService.cachedExecutor.execute(new DispatchRunnable(29, sslService, this));
            relayPort = sslService.localSslPort;
        } else if (method.equals(AppConstant.WS_METHOD)) {
            webSocketService = new WebSocketService(serverHost, port(prefs.getString("server_ovpn_ws_port", ""), 80), host, "/", port(prefs.getString("local_ws_port", ""), 8989));
            webSocketService.start(this);
            relayPort = webSocketService.localWsPort;
        } else if (method.startsWith("V2RAY")) {
            Intent v2ray = new Intent(this, V2rayService.class)
                    .putExtra("protocol", "dokodemo-door")
                    .putExtra("remote_host", serverHost)
                    .putExtra("remote_port", port(prefs.getString("server_v2ray_vless_port", ""), 8443))
                    .putExtra("openvpn_host", "127.0.0.1")
                    .putExtra("openvpn_port", port(ovpnPort, 38423))
                    .putExtra("sni", host.isEmpty() ? serverHost : host)
                    .putExtra("uuid", prefs.getString("server_key", ""))
                    .putExtra("ws_host", host.isEmpty() ? serverHost : host)
                    .putExtra("ws_path", "/")
                    .putExtra("allow_insecure", true);
            startService(v2ray);
            relayPort = V2rayService.getLocalV2rayPort();
        } else {
            String proxyIp = prefs.getString("server_proxy_ip", "");
            String proxyPort = prefs.getString("server_proxy_port", "");
            String special = prefs.getString("payload_special_host", "");
            payload = AppHelper.buildHttpProxyOptions(method, host, proxyIp.isEmpty() ? TextCodec.decode(prefs.getString("server_ip", "")) : proxyIp,
                    proxyPort.isEmpty() ? prefs.getString("server_http_port", "") : proxyPort, custom ? "" : special);
        }
        if (relayPort >= 0) {
            // Through a local relay the session goes to the relay's port over TCP only.
            payload = "remote " + local + " " + relayPort + " tcp\nroute " + serverHost + " 255.255.255.255 net_gateway\n";
            config = config.replaceAll("(?m)^\\s*(remote|proto)\\s.*$", "");
        }
        if (!config.isEmpty()) {
            config = ServerConfigUtils.applyCustomDns(config, settingsPrefs, OpenVPNBasicClientActivity.getDefaultDigitalSystem1(), OpenVPNBasicClientActivity.getDefaultDigitalSystem2());
        }
        ServerConfigUtils.saveProcessedConfig(prefs, config, payload);
        String username = getUsername(), password = getPassword();
        if (settingsPrefs.getBoolean("custom_account", false)) {
            username = prefs.getString(accountKey(R.string.vpn_user), username);
            password = prefs.getString(accountKey(R.string.vpn_pass), password);
        }
        durationText.setText(AppHelper.formatDuration(0L));
        downloadText.setText(AppHelper.formatBytes(0L));
        uploadText.setText(AppHelper.formatBytes(0L));
        LogBuffer.add(this, "Method: " + method, "core");
        startVpn(getServerDisplayName(), settingsPrefs.getString(getString(R.string.vpn_proto), getString(R.string.adaptive)),
                settingsPrefs.getString(getString(R.string.ipv6), ""), settingsPrefs.getString(getString(R.string.conn_timeout), ""),
                username, password, prefs.getString("private_key", "YOUR_PRIVATE_KEY"),
                settingsPrefs.getString(getString(R.string.compression_mode), ""), prefs.getString("server_processed_configuration", ""),
                prefs.getString("payload_processed_configuration", ""), getVersionLabel(getString(R.string.app)), ServerConfigUtils.buildServerInfoJson(prefs));
    }

    @Override
    public void onConnected() {
        statusText.setText(R.string.connected);
        connectingOverlay.setVisibility(View.GONE);
        PrefsHelper.putBoolean(prefs, "PKEY_22", true);
        startStatsUpdates();
        refreshAppSettings(2, true, true);
    }

    @Override
    public void onConnecting(Context context) {
        statusText.setText(R.string.connecting);
        connectingOverlay.setVisibility(View.VISIBLE);
        if (vpnService != null) vpnService.L.clear();
        AppHelper.setKeepScreenOn(context, true);
        showStatus("Connecting via " + prefs.getString("payload_name", "custom payload"), false);
    }

    @Override
    public void onDisconnected(boolean z) {
        statusText.setText(R.string.disconnected);
        connectingOverlay.setVisibility(View.GONE);
        PrefsHelper.putBoolean(prefs, "PKEY_22", false);
        AppHelper.setKeepScreenOn(this, false);
        stopStatsUpdates();
        stopRelays();
    }

    @Override
    public void onPauseToggle(int labelResId) {
        if (vpnService == null || !vpnService.s || vpnService.Q == null) return;
        if (labelResId == R.string.pause) vpnService.Q.resume();
        else vpnService.Q.pause("user");
    }

    @Override
    public void onStatusUpdate() {
        invalidateOptionsMenu();
    }

    @Override
    public void updateConnectionState(int flags, boolean connected) {
        statusText.setText(connected ? R.string.connected : R.string.disconnected);
    }

    @Override
    public void refreshAppSettings(int mode, boolean updateLocation, boolean silent) {
        if (AppHelper.isNetworkAvailable(this)) {
            new UpdateAppSettingsTask(this, resourceStore, mode, silent, () -> runOnUiThread(() -> {
                loadPayloads();
                updateServerInfo();
            })).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanupOnDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        cleanupOnStop();
    }
}
