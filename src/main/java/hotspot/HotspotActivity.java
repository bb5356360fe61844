/*
 * Runs the screen that switches a local proxy server on and off while device tethering is enabled,
 * and for non-pro users charges the proxy's running time against a stored balance of access
 * seconds that reward ads top up. The proxy server comes from the ProxyServer singleton once
 * ProxyService is bound; until onServiceConnected sets proxyServer, startProxy only shows the off
 * state. The switch, startProxy, setProxyUi and updateAccessUi feed into one another: setProxyUi
 * and updateAccessUi change the switch, which re-enters onCheckedChanged, which may store
 * proxy_enable and call startProxy again. Main-thread handlers schedule the status, tethering,
 * credit and reset callbacks, and each removes its pending callback before posting a new one.
 */
package hotspot;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.AppConstant;
import app.AppHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.util.Date;
import java.util.List;

import unnamed.AdRequestConfig;
import unnamed.AdRequestData;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ClickDispatcher;
import unnamed.DelayedAction;
import unnamed.HotspotCallback;
import unnamed.HotspotTask;
import unnamed.PopupWrapper;
import androidx.preference.PreferenceManager;
import unnamed.PrefsHelper;
import unnamed.ProxyBinder;
import unnamed.ProxyServer;
import unnamed.ProxyServerTask;
import unnamed.RewardAd;
import unnamed.RewardAdLoader;
import unnamed.TaggedBroadcastReceiver;
import unnamed.GuidePopup;
import unnamed.ThemeUtils;

import xyz.eutvpn.app.R;

public class HotspotActivity extends AppCompatActivity
    implements ServiceConnection,
        CompoundButton.OnCheckedChangeListener,
        View.OnClickListener {
  /**
   * Serves as the default credit balance when none is stored, as the fallback access point state
   * and as the zero flags value for package queries.
   */
  public static final int DEFAULT_FLAG = 0;

  public SharedPreferences prefs;
  /**
   * Holds hotspot_access_credits, the remaining access time in seconds that spendAccessTime
   * reduces, and the proxy_enable choice; prefs holds default settings such as tethering_control.
   */
  public SharedPreferences accessPrefs;
  public TextView accessTimeLeft;
  public LinearLayout proxyInfo;
  public TextView proxyIp;
  public TextView proxyPort;
  public ProgressBar progressBar;
  public SwitchCompat proxySwitch;
  public MenuItem tetherMenuItem;
  public RelativeLayout proxySwitchContent;
  public TextView proxySwitchOn;
  public TextView proxySwitchOff;
  public LinearLayout extendAccessButton;
  public RewardAd rewardAd;
  public LinearLayout rewardAdsReady;
  public LinearLayout rewardAdsWaiting;
  public TextView watchAdsLabel;
  public TextView proxyServerStatus;

  /**
   * Null until onServiceConnected and again after onServiceDisconnected; startProxy,
   * spendAccessTime and updateAccessUi check for that, while other methods go to
   * ProxyServer.getInstance directly.
   */
  public ProxyServer proxyServer = null;

  /**
   * Every handler uses the main looper, so its callbacks run on the UI thread next to the view
   * updates.
   */
  public final Handler statusHandler = new Handler(Looper.getMainLooper());
  public final HotspotTask statusRunnable = new HotspotTask(this, 0);

  public final Handler tetherHandler = new Handler(Looper.getMainLooper());
  public final HotspotTask tetherRunnable = new HotspotTask(this, 1);

  public final Handler accessHandler = new Handler(Looper.getMainLooper());
  public final HotspotTask accessRunnable = new HotspotTask(this, 2);

  public final Handler resetHandler = new Handler(Looper.getMainLooper());
  public final DelayedAction resetRunnable = new DelayedAction(10, this);

  public final TaggedBroadcastReceiver tetherReceiver = new TaggedBroadcastReceiver(2, this);

  /**
   * Clears the loaded reward ad so clicks fall back to the not-ready toast, restarts the
   * five-second reset timer (removing first so only one is pending) and swaps the ready layout for
   * the waiting one.
   */
  public static void showRewardWaiting(HotspotActivity activity) {
    activity.rewardAd = null;

    activity.resetHandler.removeCallbacks(activity.resetRunnable);
    activity.resetHandler.postDelayed(activity.resetRunnable, 5000);

    activity.rewardAdsWaiting.setVisibility(View.VISIBLE);
    activity.rewardAdsReady.setVisibility(View.GONE);
  }

  /**
   * Checks if device tethering is enabled
   *
   * @param activity activity whose application context is queried
   * @return true if tethering is enabled, false otherwise
   */
  public static boolean isTetheringEnabled(HotspotActivity activity) {
    // Any failure, such as the hidden method being absent or returning something other than an
    // int, ends in false.
    try {
      WifiManager manager =
          (WifiManager) activity.getApplicationContext().getSystemService(WIFI_SERVICE);

      // getWifiApState is not public API, so it is looked up and made accessible by reflection.
      Method method = manager.getClass().getDeclaredMethod("getWifiApState");
      method.setAccessible(true);

      Object ret = method.invoke(manager);
      // A null result is mapped to DEFAULT_FLAG, which never equals WIFI_AP_STATE_ENABLED unless
      // that constant is 0.
      int apState = ret != null ? (int) ret : DEFAULT_FLAG;

      if (apState == AppConstant.WIFI_AP_STATE_ENABLED) return true;
    } catch (Exception ignore) {
    }

    return false;
  }

  public final void refreshSwitchState() {
    // Removing first keeps a single pending status check however often this runs.
    statusHandler.removeCallbacks(statusRunnable);

    // Only a mismatch between the switch and the server's running flag changes the UI, and
    // setProxyUi's setChecked then fires onCheckedChanged with the new state.
    if (proxySwitch.isChecked() && !ProxyServer.getInstance(this).running) {
      setProxyUi(false);
    } else if (!proxySwitch.isChecked() && ProxyServer.getInstance(this).running) {
      setProxyUi(true);
    }

    statusHandler.postDelayed(statusRunnable, 1000);
  }

  public final void setProxyUi(boolean on) {
    // setChecked calls onCheckedChanged only when the state actually changes, so a switch that
    // already matches just gets its visuals redrawn.
    proxySwitch.setChecked(on);
    if (on) {
      proxySwitchOff.setVisibility(View.GONE);
      proxySwitchContent.setBackground(getDrawable(R.drawable.switch_on_bg));
      proxySwitchOn.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
      proxySwitchOn.setVisibility(View.VISIBLE);
    } else {
      proxySwitchOn.setVisibility(View.GONE);
      proxySwitchContent.setBackground(getDrawable(R.drawable.switch_off_bg));
      proxySwitchOff.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
      proxySwitchOff.setVisibility(View.VISIBLE);
      // A non-pro user with no credits sees the watch-ads prompt instead of off, matching what
      // tapping the switch will do.
      proxySwitchOff.setText(
          AppHelper.isProVersion(this)
                  || accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) > 0L
              ? R.string.off
              : R.string.watch_ads);
      proxyServerStatus.setText(R.string.proxy_off);
      proxyInfo.setVisibility(View.INVISIBLE);
      proxyIp.setText(null);
      proxyPort.setText(null);
    }
  }

  public final void startProxy() {
    // Before the service connects there is no server to start or stop, so the UI just shows off.
    if (proxyServer == null) {
      setProxyUi(false);
      return;
    }

    boolean enable = accessPrefs.getBoolean("proxy_enable", false);
    // A stop takes the time served since the last count from the credits.
    if (!enable) spendAccessTime();

    // Each failure below breaks out of this labeled block, which also releases the server's
    // monitor, and leaves running false, so the final check shows the off state.
    start:
    if (enable) {
      if (!proxyServer.running) {
        ProxyServer server = proxyServer;
        // running is read again under the server's lock, so two callers cannot both open and bind
        // it.
        synchronized (server) {
          if (server.running) {
            break start;
          }
          server.port =
              Integer.parseInt(server.prefs.getString("hotspot_proxy_port", String.valueOf(1111)));
          try {
            server.selector = Selector.open();
          } catch (Exception e) {
            break start;
          }
          try {
            (server.serverChannel = ServerSocketChannel.open()).configureBlocking(false);
          } catch (Exception e) {
            break start;
          }
          // Try successive ports until one can be bound
          while (server.port < 65535) {
            try {
              server.serverChannel.socket().bind(new InetSocketAddress(server.port));
            } catch (IOException e) {
              server.port++;
              continue;
            }
            break;
          }
          // Example: with 1111 and 1112 taken, two binds fail and the server listens on 1113; the
          // search gives up once the counter reaches 65535.
          if (server.port >= 65535) {
            break start;
          }
          try {
            server.serverChannel.register(server.selector, SelectionKey.OP_ACCEPT);
          } catch (ClosedChannelException e) {
            break start;
          }
          // running is set only after the channel is bound and registered, so a failed start never
          // reports as running.
          server.running = true;
          Thread thread = new Thread(new ProxyServerTask(server, 1));
          thread.setDaemon(false);
          thread.setName("ProxyServer");
          thread.start();
          if (server.prefs.getBoolean("enable_proxy_server_hotspot_notification", true)) {
            server.showNotification(server.context);
          }
          server.log(null, "Proxy server running on port: " + server.port, false, false);
          // startTime marks the beginning of the unbilled period that spendAccessTime later
          // charges.
          server.startTime = new Date().getTime();
          server.notifyStateChanged();
        }

        // Runs after startTime is set, so its spendAccessTime call finds under a second served and
        // charges nothing before it posts the credit tick.
        updateAccessUi();
        progressBar.setVisibility(View.VISIBLE);

        // Force redraw status
        new Handler(Looper.getMainLooper()).postDelayed(new HotspotTask(this, 4), 500);
      }
    } else if (proxyServer.running && proxyServer.stop()) {
      // The credit tick is cancelled only when stop reports success; the time already served was
      // charged just above.
      cancelAccessTick();
    }

    // The UI follows the real server state rather than the stored choice, so a failed start still
    // ends with the switch off; setProxyUi(true) may re-enter startProxy through onCheckedChanged,
    // which with the server running only redraws.
    if (proxyServer.running) {
      setProxyUi(true);
      proxyServerStatus.setText(R.string.proxy_on);
      proxyInfo.setVisibility(View.INVISIBLE);
      progressBar.setVisibility(View.VISIBLE);

      // Force redraw status
      new Handler(Looper.getMainLooper()).postDelayed(new HotspotTask(this, 3), 500);
    } else {
      setProxyUi(false);
    }

    // The extend button gets its listener on every pass, including when onCreate skipped it
    // because the credits were empty.
    extendAccessButton.setOnClickListener(this);
  }

  @Override
  public final void onStart() {
    super.onStart();

    // Rebuilds the menu so the tether icon and item visibility match the current tethering state
    // and credits.
    invalidateOptionsMenu();
    // Applies the stored choice before refreshSwitchState starts the one-second status polling.
    startProxy();
    refreshSwitchState();

    // Ends the tethering watch that onStop started; checkTethering posts it on tetherHandler.
    tetherHandler.removeCallbacks(tetherRunnable);

    // Only non-pro users request a reward ad, for the unit id kept in the string resources.
    if (!AppHelper.isProVersion(this)) {
      AdRequestConfig requestBuilder = new AdRequestConfig(1);
      AdRequestData request = new AdRequestData(requestBuilder);

      RewardAd.load(
          this,
          getString(R.string.hotspot_reward_ad_unit_id),
          request,
          new RewardAdLoader(this, 0));
    }
  }

  @Override
  public void onClick(View view) {
    final int id = view.getId();
    // The fade runs for every clicked view, before the id decides the action.
    AppHelper.fadeIn(view);

    if (id == R.id.how_it_works_btn) {
      View popupView =
          ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.popup_menu_hotspot_tutorial, null);
      // The tutorial popup drops below the clicked button, shifted left and up by the given pixel
      // offsets.
      PopupWrapper popup = new PopupWrapper(popupView, 150, new HotspotCallback(this));
      ((PopupWindow) popup.popupWindow).showAsDropDown(view, -100, -30, Gravity.BOTTOM);
    }

    if (id == R.id.extend_hotspot_access) {
      // A null rewardAd, as showRewardWaiting leaves it, gets a toast instead of an ad.
      if (rewardAd != null) {
        rewardAd.show(
            this,
            new HotspotCallback(this));
      } else {
        AppHelper.showToastIfResumed(this, "Reward ad not ready yet, please try again.");
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before any of the findViewById calls below.
    setContentView(R.layout.activity_hotspot);

    ThemeUtils.apply(this);

    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    accessPrefs = AppHelper.getPreferences(this);

    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("Hotspot");
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new ClickDispatcher(11, this));

    proxyServerStatus = findViewById(R.id.proxy_server_status);
    proxyInfo = findViewById(R.id.proxy_info);
    proxyIp = findViewById(R.id.proxy_ip);
    proxyPort = findViewById(R.id.proxy_port);
    progressBar = findViewById(R.id.progress_bar);
    proxySwitch = findViewById(R.id.switch_proxy_server);
    proxySwitchContent = findViewById(R.id.switch_proxy_server_content);
    proxySwitchOn = findViewById(R.id.switch_proxy_server_on);
    proxySwitchOff = findViewById(R.id.switch_proxy_server_off);
    extendAccessButton = findViewById(R.id.extend_hotspot_access);
    accessTimeLeft = findViewById(R.id.hotspot_access_time_left);
    watchAdsLabel = findViewById(R.id.watch_ads_to_access);
    rewardAdsReady = findViewById(R.id.reward_ads_ready);
    rewardAdsWaiting = findViewById(R.id.rewards_ads_waiting);

    // Non-pro users with credits get the extend button, and without credits the watch-ads label
    // takes its place; the waiting layout starts out visible.
    if (!AppHelper.isProVersion(this)) {
      if (accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) > 0) {
        extendAccessButton.setOnClickListener(this);
        extendAccessButton.setVisibility(View.VISIBLE);
        watchAdsLabel.setVisibility(View.GONE);
      } else {
        extendAccessButton.setVisibility(View.GONE);
        watchAdsLabel.setVisibility(View.VISIBLE);
      }

      rewardAdsWaiting.setVisibility(View.VISIBLE);
    }

    LinearLayout how = findViewById(R.id.how_it_works_btn);
    how.setOnClickListener(this);

    // Later setChecked calls made by code also reach this listener, not only taps.
    proxySwitch.setOnCheckedChangeListener(this);

    if (prefs.getBoolean("tethering_control", true)) {
      IntentFilter filter = new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED");
      registerReceiver(tetherReceiver, filter);
    }

    Intent service = new Intent(this, ProxyService.class);
    // Binding creates the service if needed; onServiceConnected then supplies proxyServer and
    // calls startProxy, so the stored choice is applied even if onStart ran before the connection.
    bindService(service, this, Context.BIND_AUTO_CREATE);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    getMenuInflater().inflate(R.menu.hotspot_menu, menu);

    tetherMenuItem = menu.findItem(R.id.menu_hotspot_tether);
    // The tether item hides when tethering control is off or a non-pro user has no credits;
    // otherwise its icon shows whether tethering is on.
    if (!prefs.getBoolean("tethering_control", true)
        || (!AppHelper.isProVersion(this)
            && accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) <= 0))
      tetherMenuItem.setVisible(false);
    else {
      boolean tethering_is_on = isTetheringEnabled(this);
      tetherMenuItem.setIcon(getDrawable(tethering_is_on ? R.drawable.ic_tethering_on : R.drawable.ic_tethering_off));
    }

    MenuItem adv = menu.findItem(R.id.menu_hotspot_advanced);
    // Advanced settings are hidden under the same no-credit rule.
    if (!AppHelper.isProVersion(this)
        && accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) <= 0) adv.setVisible(false);

    return true;
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.menu_hotspot_tether) {
      boolean tethering_is_on = isTetheringEnabled(this);
      String action;

      // The action toggles: with tethering on it sends TURN_OFF, and with it off it sends TURN_ON.
      if (tethering_is_on) action = "hotspot.TURN_OFF";
      else action = "hotspot.TURN_ON";

      // Every receiver resolved for the action gets its own copy with the component set, which
      // makes each broadcast explicit.
      for (ResolveInfo info :
          getPackageManager().queryBroadcastReceivers(new Intent(action), DEFAULT_FLAG)) {
        Intent tethering = new Intent(action);
        tethering.setComponent(
            new ComponentName(
                info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
        sendBroadcast(tethering);
      }

    } else if (id == R.id.menu_hotspot_settings) {
      // The launcher intent first targets the tether settings activity nested in Settings; when
      // nothing resolves, it falls back to the TetherSettings class name.
      Intent intent = new Intent(Intent.ACTION_MAIN, null);
      intent.addCategory(Intent.CATEGORY_LAUNCHER);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      String className = "com.android.settings.Settings$TetherSettingsActivity";
      String packageName = "com.android.settings";
      intent.setComponent(new ComponentName(packageName, className));
      List<ResolveInfo> resolveInfos =
          getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      if (!resolveInfos.isEmpty()) startActivity(intent);
      else {
        className = "com.android.settings.TetherSettings";
        intent.setComponent(new ComponentName(packageName, className));
        startActivity(intent);
      }
    } else if (id == R.id.menu_hotspot_advanced)
      startActivity(new Intent(this, HotspotPrefs.class));

    // Every item, including the ones handled above, returns the superclass result.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Pro users have their stored credits set to 0, so the balance only matters for non-pro users.
    if (!AppHelper.isProVersion(this)) updateAccessUi();
    else accessPrefs.edit().putLong("hotspot_access_credits", 0L).apply();
  }

  /** Removes the proxy access ticking callback from the handler. */
  public final void cancelAccessTick() {
    if (!AppHelper.isProVersion(this)) accessHandler.removeCallbacks(accessRunnable);
  }

  /**
   * Takes the seconds that the running proxy has served since its start (or the last count, which
   * startTime then marks) from a non-pro user's credits.
   */
  public final void spendAccessTime() {
    // Charges nothing for pro users, before the service connects, or while the server is stopped.
    if (AppHelper.isProVersion(this) || proxyServer == null || !proxyServer.running) return;
    long served = (new Date().getTime() - proxyServer.startTime) / 1000;
    if (served <= 0) return;
    // Only whole seconds are charged, and startTime advances by just those: 10.7 s after
    // startTime, served is 10, startTime moves 10000 ms ahead and the 0.7 s carries into the next
    // count.
    proxyServer.startTime += served * 1000;
    long credits = accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG);
    // The balance is clamped at zero: 25 credits minus 10 served leaves 15, while 5 minus 10
    // leaves 0.
    accessPrefs.edit().putLong("hotspot_access_credits", Math.max(credits - served, 0)).apply();
  }

  /** Synchronizes the remaining hotspot access credits with the ui elements. */
  public final void updateAccessUi() {
    if (!AppHelper.isProVersion(this)) {
      // Cancelling, then charging, then reposting keeps one pending tick and an up-to-date
      // balance.
      cancelAccessTick();
      spendAccessTime();

      if (accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) > 0L) {
        // The balance is stored in seconds and formatted for display.
        accessTimeLeft.setText(
            AppHelper.formatElapsedTime(accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG)));
        proxySwitchOff.setText(R.string.off);
        extendAccessButton.setVisibility(View.VISIBLE);
        accessHandler.postDelayed(accessRunnable, 1000);
        watchAdsLabel.setVisibility(View.GONE);
      } else if (accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) <= 0) {
        // Out of credits the proxy stops (the status tick would otherwise turn the switch back on).
        if (proxyServer != null) proxyServer.stop();
        extendAccessButton.setVisibility(View.GONE);
        // setChecked(false) may fire onCheckedChanged, whose no-credit branch keeps the switch off
        // and stores proxy_enable as false.
        proxySwitch.setChecked(false);
        watchAdsLabel.setVisibility(View.VISIBLE);
        proxySwitchOff.setText(R.string.watch_ads);
        accessTimeLeft.setText(AppHelper.formatElapsedTime(0));
        // Rebuilding the menu hides the tether and advanced items now that the credits are gone.
        invalidateOptionsMenu();
      }
    }
  }

  /** Drops the reference to the proxy server when the service disconnects. */
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    proxyServer = null;
  }

  /** Picks up the proxy server once the proxy service is bound. */
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    ProxyService proxyService = ((ProxyBinder) service).service;
    // The singleton is taken once bound, and startProxy then applies the stored proxy_enable
    // choice.
    proxyServer = ProxyServer.getInstance(this);

    startProxy();
  }

  /**
   * Checks if tethering is enabled; if not, stops a running proxy server, otherwise checks again
   * after 1 second.
   */
  public final void checkTethering() {
    // Removing first means repeated calls from onStop and from the posted callback never queue two
    // checks.
    tetherHandler.removeCallbacks(tetherRunnable);
    // Once tethering is off nothing is reposted, so the watch ends after the server is stopped.
    if (!isTetheringEnabled(this)) {
      ProxyServer server = ProxyServer.getInstance(this);
      if (server.running) {
        server.log(
            HotspotActivity.class.getName(), "Device tethering has been disabled", true, true);
        server.stop();
      }
    } else tetherHandler.postDelayed(tetherRunnable, 1000);
  }

  /**
   * Handles the proxy switch: without access credits it offers a reward ad, without tethering it
   * stops the proxy and asks to enable tethering, otherwise it stores the choice and applies it.
   */
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    int id = buttonView.getId();
    if (id == R.id.switch_proxy_server) {

      // Access exists for pro users or with a positive credit balance, and only then can the
      // switch start the proxy.
      if (AppHelper.isProVersion(this)
          || accessPrefs.getLong("hotspot_access_credits", DEFAULT_FLAG) > 0L) {
        boolean tethering_is_on = isTetheringEnabled(this);
        if (!tethering_is_on) {
          // Storing false first keeps later startProxy calls from restarting the proxy while
          // tethering is off.
          accessPrefs.edit().putBoolean("proxy_enable", false).apply();
          // The tether menu item's view anchors the popup; when no view with that id is found, as
          // when the item is hidden, a toast is shown instead.
          View anchorView = findViewById(R.id.menu_hotspot_tether);
          if (ProxyServer.getInstance(this).running) {
            ProxyServer.getInstance(this).stop();
          }
          // Turning the switch off without tethering needs no prompt; only an attempt to turn it
          // on explains the requirement.
          if (isChecked) {
            if (anchorView != null) {
              String tethered_control_string =
                  "Before starting the proxy server,<br/>ensure that device tethering is enabled";

              Spannable spantext;

              // FROM_HTML_MODE_LEGACY turns the br tag into a line break in the popup text.
              spantext = (Spannable) Html.fromHtml(tethered_control_string, Html.FROM_HTML_MODE_LEGACY);

              GuidePopup popup = new GuidePopup(this, anchorView);
              popup.position = 2;
              popup.alignment = 2;
              popup.setTitle("TETHERING CONTROL");
              if (spantext != null) {
                popup.setContentSpan(spantext);
              }
              popup.show();

            } else
              AppHelper.showToastIfResumed(
                  this,
                  "Before starting the proxy server, ensure that device tethering is enabled");
          }

        } else {
          // With tethering on, the switch position becomes the stored choice, and startProxy
          // starts or stops the server to match.
          accessPrefs.edit().putBoolean("proxy_enable", isChecked).apply();
          startProxy();
        }

      } else {
        // Without access, turning the switch on offers the reward ad, or a toast when none is
        // loaded.
        if (isChecked) {

          if (rewardAd != null) {
            rewardAd.show(
                this,
              new HotspotCallback(this));
          } else {
            AppHelper.showToastIfResumed(this, "Reward ad not ready yet, please try again.");
          }
        }
        // The switch is forced back off; the resulting re-entry with isChecked false lands here
        // again and changes nothing more, since setChecked(false) on a switch that is already off
        // fires no callback.
        setProxyUi(false);
        PrefsHelper.putBoolean(accessPrefs, "proxy_enable", false);
      }
    }
  }

  @Override
  public final void onStop() {
    super.onStop();

    // Leaving the screen stops the credit tick without charging; that time is charged from
    // startTime when updateAccessUi next runs, as onResume does.
    cancelAccessTick();
    // Starts the tethering watch that stops the proxy if tethering turns off while the screen is
    // hidden.
    checkTethering();
    statusHandler.removeCallbacks(statusRunnable);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // onCreate registers the receiver only while tethering control is on, which the settings may
    // have changed since.
    try {
      unregisterReceiver(tetherReceiver);
    } catch (IllegalArgumentException ignore) {
    }
    // Balances the bindService call made in onCreate.
    unbindService(this);
  }
}
