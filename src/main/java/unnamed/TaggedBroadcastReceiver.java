/*
 * Dispatches each received broadcast to one of many unrelated handlers, chosen by an integer type
 * fixed at construction, and casts the stored target object to the class that handler expects. The
 * constructors pair a type with a target, and onReceive switches on that type to update UI,
 * preferences, flags, registries or posted tasks. Type 13, like any value without its own case,
 * falls through to the default branch, which treats the target as a MeasurementService. Several
 * branches hand work to a Handler, Executor or scheduler instead of doing it inside onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.os.Handler;
import android.view.MenuItem;

import app.AppConstant;

import com.google.android.play.core.install.zza;

import hotspot.HotspotActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import xyz.eutvpn.app.R;

// Shared receiver whose behaviour is selected by the type code given at construction.
public final class TaggedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Selects the onReceive branch; the value must match the class of target, or the cast in that
     * branch throws ClassCastException when a broadcast arrives.
     */
    public final int type;
    /**
     * Holds the object the chosen branch acts on; it is typed as Object, so the branch's cast is
     * the only check on it.
     */
    public final Object target;

    /**
     * Defaults to the screen on/off handling of type 9, bound to the shared ScreenStateMonitor
     * instance.
     */
    public TaggedBroadcastReceiver() {
        this.type = 9;
        this.target = ScreenStateMonitor.INSTANCE;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            // Calls the callback for any broadcast, whatever its action or extras.
            case 0:
                ((ReceiverCallback) this.target).onReceived();
                return;
            case 1:
                // Only this branch and the default one check the intent for null before using it.
                if (intent != null) {
                    ((IntentConsumer) this.target).consume(intent);
                    return;
                }
                return;
            case 2:
                HotspotActivity hotspotActivity = (HotspotActivity) this.target;
                if (Objects.equals(intent.getAction(), "android.net.wifi.WIFI_AP_STATE_CHANGED")) {
                    // A missing extra reads as 0, which is not the enabled state, so it is treated
                    // as off.
                    int apState = intent.getIntExtra("wifi_state", 0);
                    if (hotspotActivity.tetherMenuItem != null) {
                        // The icon shows "on" only when the state equals
                        // AppConstant.WIFI_AP_STATE_ENABLED; every other state, including a missing
                        // extra (0), shows "off".
                        hotspotActivity.tetherMenuItem.setIcon(context.getDrawable(apState == AppConstant.WIFI_AP_STATE_ENABLED ? R.drawable.ic_tethering_on : R.drawable.ic_tethering_off));
                    }
                    // Only when proxy control is turned on does the access point state also decide
                    // whether the proxy is enabled.
                    boolean proxyControl = hotspotActivity.prefs.getBoolean("proxy_server_control", false);
                    if (proxyControl) {
                        SharedPreferences.Editor edit = hotspotActivity.accessPrefs.edit();
                        boolean proxyEnabled = false;
                        if (apState == AppConstant.WIFI_AP_STATE_ENABLED) {
                            proxyEnabled = true;
                        }
                        // apply() updates the in-memory preferences at once, so startProxy can
                        // read the new proxy_enable value even before it is written to disk.
                        edit.putBoolean("proxy_enable", proxyEnabled).apply();
                        hotspotActivity.startProxy();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    // A missing extra gives -1 and battery power gives 0, so both count as
                    // unplugged; for example plugged=2 gives 2 <= 0, which is false, meaning
                    // plugged in.
                    boolean unplugged = intent.getIntExtra("plugged", -1) <= 0;
                    ((Handler) ((PowerStateMonitor) this.target).handler).post(new FlagTask(2, this, unplugged));
                    return;
                }
                return;
            case 4:
                ((AudioDeviceWatcher) this.target).update();
                return;
            case 5:
                ((StatusTracker) this.target).setStatus(3);
                return;
            case 6:
                // Only the noisy-audio action sends the command; other actions are ignored.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((PlayerController) this.target).dispatch(new PlayerCommand(5));
                    return;
                }
                return;
            case 7:
                LocalBroadcastRegistry registry = (LocalBroadcastRegistry) this.target;
                // Locks the registry so its receiver map is not changed by another thread while
                // matches are collected and run.
                synchronized (registry) {
                    ArrayList matches = new ArrayList();
                    // Matching looks at the action alone, so categories and data in a receiver's
                    // filter are not checked; receivers held only weakly may already have left the
                    // map.
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matches.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // Collecting matches first keeps the map from being iterated while receivers
                    // run, so a receiver that registers or unregisters on this thread cannot break
                    // the loop.
                    int size = matches.size();
                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) matches.get(i)).onReceive(context, intent);
                    }
                }
                return;
            case 8:
                // Hands the context to a task run on the runner's executor, so the work happens
                // off the receiver call.
                ContextTask contextTask = new ContextTask(1, this, context);
                ((Executor) ((TaskRunner) this.target).executor).execute(contextTask);
                return;
            case 9:
                ScreenStateMonitor screenMonitor = (ScreenStateMonitor) this.target;
                if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                    // Listeners are notified before screenOff changes, so during notification the
                    // flag still holds the previous state.
                    screenMonitor.notifyListeners(true, screenMonitor.listeners);
                    screenMonitor.screenOff = true;
                    return;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    screenMonitor.notifyListeners(false, screenMonitor.listeners);
                    screenMonitor.screenOff = false;
                    return;
                } else {
                    return;
                }
            case 10:
                InstallListenerRegistry installRegistry = (InstallListenerRegistry) this.target;
                // Broadcasts naming another package are logged and dropped; only this app's own
                // package is handled.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    installRegistry.logger.log("ListenerRegistryBroadcastReceiver received broadcast for third party app: %s", intent.getStringExtra("package.name"));
                    return;
                }
                installRegistry.logger.log("List of extras in received intent:");
                for (String key : intent.getExtras().keySet()) {
                    installRegistry.logger.log("Key: %s; value: %s", key, intent.getExtras().get(key));
                }
                installRegistry.logger.log("List of extras in received intent needed by fromUpdateIntent:");
                installRegistry.logger.log("Key: %s; value: %s", "install.status", Integer.valueOf(intent.getIntExtra("install.status", 0)));
                installRegistry.logger.log("Key: %s; value: %s", "error.code", Integer.valueOf(intent.getIntExtra("error.code", 0)));
                // Builds the state from the extras, with every missing numeric extra read as 0.
                zza installState = new zza(intent.getIntExtra("install.status", 0), intent.getLongExtra("bytes.downloaded", 0L), intent.getLongExtra("total.bytes.to.download", 0L), intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name"));
                installRegistry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                synchronized (installRegistry) {
                    // Iterates a copy of the listener set, so listeners added or removed during
                    // the callbacks do not disturb the loop.
                    for (Object listener : new HashSet<>(installRegistry.listeners)) {
                        UpdateSession session = ((InstallListener) listener).session;
                        // Only for this one state value does a session's pending completion
                        // callback run; sessions without one are skipped.
                        if (installState.a == 11) {
                            CompletionCallback callback = (CompletionCallback) session.pendingCompletion;
                            if (callback != null) {
                                callback.onComplete();
                            }
                        }
                    }
                }
                return;
            case 11:
                // Skips the sticky value replayed when the receiver is registered, so only later
                // changes recompute the audio capabilities.
                if (!isInitialStickyBroadcast()) {
                    // The new capabilities are resolved from this intent together with the
                    // tracker's current attributes, routed device and routing info.
                    AudioCapabilitiesTracker tracker = (AudioCapabilitiesTracker) this.target;
                    tracker.onCapabilitiesChanged(AudioCapabilitiesResolver.resolve(context, intent, (AudioAttributesWrapper) tracker.attributes, (AudioDeviceInfo) tracker.routedDevice, tracker.routingInfo()));
                    return;
                }
                return;
            case 12:
                UserPresenceTracker presenceTracker = (UserPresenceTracker) this.target;
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    // Presence turns true only on unlock and false on screen off; screen on alone
                    // leaves it unchanged.
                    presenceTracker.userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    presenceTracker.userPresent = false;
                    return;
                } else {
                    return;
                }
            default:
                // Reached for type 13 and any other unhandled type.
                MeasurementService measurementService = (MeasurementService) this.target;
                // A null intent or action is logged as an error and ignored instead of throwing.
                if (intent == null) {
                    MeasurementService.ensureInitialized(measurementService.log);
                    measurementService.log.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementService.ensureInitialized(measurementService.log);
                    measurementService.log.error.log("App receiver called with null action");
                    return;
                }
                // 65535 marks no match; the hash test picks a candidate and equals confirms it, so
                // a hash collision cannot select the wrong action.
                char actionIndex = 65535;
                int hashCode = action.hashCode();
                if (hashCode != -1928239649) {
                    if (hashCode == 1279883384 && action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                        actionIndex = 1;
                    }
                } else if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    actionIndex = 0;
                }
                // Index 0 is the triggers action and index 1 the batches action; anything else is
                // logged as unknown.
                if (actionIndex != 0) {
                    if (actionIndex != 1) {
                        MeasurementService.ensureInitialized(measurementService.log);
                        measurementService.log.error.log("App receiver called with unknown action");
                        return;
                    }
                    MeasurementService.ensureInitialized(measurementService.log);
                    measurementService.log.verbose.log("[sgtm] App Receiver notified batches are available");
                    MeasurementService.ensureInitialized(measurementService.scheduler);
                    // The batches notice is logged and the follow-up work posted to the scheduler
                    // instead of running here.
                    measurementService.scheduler.post(new MeasurementTask(12, this));
                    return;
                } else {
                    TriggerFlags.get();
                    // When triggers are disabled in config, the notice is dropped without logging.
                    if (!measurementService.config.isEnabled(null, MeasurementFlags.TRIGGERS_ENABLED)) {
                        return;
                    }
                    MeasurementService.ensureInitialized(measurementService.log);
                    measurementService.log.verbose.log("App receiver notified triggers are available");
                    MeasurementService.ensureInitialized(measurementService.scheduler);
                    // Posts the trigger handling to the scheduler after logging, keeping it off
                    // the receiver call.
                    measurementService.scheduler.post(new MeasurementTask(15, measurementService));
                    return;
                }
        }
    }

    /**
     * Binds any type to any target; the caller must pass a target of the class that the type's
     * branch casts to.
     */
    public TaggedBroadcastReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Sets type 6 so noisy-audio broadcasts go to the given controller.
     */
    public TaggedBroadcastReceiver(PlayerHost playerHost, PlayerController playerController) {
        this.type = 6;
        this.target = playerController;
    }

    /**
     * Type 13 has no case of its own, so this receiver always runs the default measurement branch.
     */
    public TaggedBroadcastReceiver(MeasurementService measurementService) {
        this.type = 13;
        this.target = measurementService;
    }
}
