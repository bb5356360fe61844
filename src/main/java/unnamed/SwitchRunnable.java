/*
 * Runs one of thirty small tasks, chosen by an integer code, against a single target object whose
 * type depends on that code; codes 0 to 28 each have their own branch, and any other code takes
 * the last branch. The tasks include recreating an activity, stepping every active spring
 * animation by one frame and posting the next frame, updating a shared static connection log and
 * refreshing its screen, finishing list screens once loading ends, loading an emoji font and
 * reporting to a callback under a lock, and sending purchase check requests through Volley.
 * Several branches read or write static state held elsewhere, such as ConnectionTracker.entries
 * and the RecreateHelper reflection handles, so they depend on that state being set up before the
 * task is posted.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.text.Spanned;
import android.view.Choreographer;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import app.AppHelper;
import app.ApplicationActivity;
import app.BlacklistedActivity;
import app.ConnectionStatusActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;
import app.OpenVPNBasicClientActivity;
import app.RemoveAdsUnlockPro;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.hcaptcha.sdk.HCaptchaException;
import com.journeyapps.barcodescanner.BarcodeView;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.eutvpn.app.R;
import xyz.eutvpn.widgets.SpaceNavigationView;

/**
 * A single Runnable class serves many call sites: the constructor stores a code and a target, and
 * run() casts the target to the type that code expects, so a code paired with the wrong target
 * type fails with a ClassCastException when the task runs.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run(); it is final, so one instance always does the same task.
     */
    public final int switch_field;
    /**
     * The object the chosen branch acts on; its required type differs per code, from an Activity
     * for code 0 to a callback queue for the last branch.
     */
    public final Object runnable_field;

    public SwitchRunnable(int switch_field, Object runnable_field) {
        this.switch_field = switch_field;
        this.runnable_field = runnable_field;
    }

    /**
     * Each branch acts only on runnable_field and static state, and nothing is returned; a branch
     * that fails throws out of run() unless it catches the error itself.
     */
    @Override
    public final void run() {
        switch (switch_field) {
            case 0:
                final Activity activity = (Activity) runnable_field;
                // A finishing activity is left alone, since recreating it would rebuild a screen
                // that is going away.
                if (activity.isFinishing())
                    return;

                final Handler handler = RecreateHelper.mainHandler;
                final Method makeRecreateMethod = RecreateHelper.relaunchMethod;
                final int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate() is used directly and the reflective path is
                // skipped.
                if (sdkInt >= 28) {
                    activity.recreate();
                } else {
                    boolean recreated = false;
                    // API 26/27 need the reflective relaunch method; every failure falls back to recreate()
                    if ((sdkInt != 26 && sdkInt != 27 || makeRecreateMethod != null)
                            && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                        try {
                            // The activity token and its main thread object are looked up from
                            // RecreateHelper for this activity; if either is null, recreated stays
                            // false and the fallback runs.
                            final Object token = RecreateHelper.tokens.get(activity);
                            if (token != null) {
                                final Object mainThread = RecreateHelper.instances.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks lifeLifecycleCallback = new RecreateCallbacks(activity);
                                    // The lifecycle callback is registered before the relaunch so
                                    // that it sees the recreated activity's events, and the
                                    // TaskDispatcher post hands it the token on the main handler.
                                    application.registerActivityLifecycleCallbacks(lifeLifecycleCallback);
                                    handler.post(new TaskDispatcher(1, lifeLifecycleCallback, token));

                                    boolean isTargetRecreated = (sdkInt == 26 || sdkInt == 27);
                                    try {
                                        if (isTargetRecreated) {
                                            // The nine arguments after the target are passed in
                                            // the order the reflected relaunch method expects; the
                                            // token is the only value taken from the activity.
                                            makeRecreateMethod.invoke(mainThread,
                                                    token, null, null, 0, false, null, null, false, false);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Unregistering is posted rather than done inline, so the
                                        // callback stays registered until the main handler reaches
                                        // this message, and the finally block makes sure it is
                                        // posted even if the invoke throws.
                                        handler.post(new UnregisterTask(1, application, lifeLifecycleCallback));
                                    }
                                    recreated = true;
                                }
                            }
                        } catch (Throwable throwable) {
                            // Any reflection or invocation failure is swallowed here and turns
                            // into a plain recreate() call below.
                            recreated = false;
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                break;
            case 1:
                // The target is a frame callback holder; its host's scheduler owns the shared
                // animations list, the delayed start map and the dirty flag used below.
                FrameScheduler scheduler = (FrameScheduler) ((FrameScheduler) runnable_field).host.scheduler;
                // frameTime is used to step the springs, while currentTime, read just after, is
                // compared against delayed start times.
                long frameTime = SystemClock.uptimeMillis();
                ArrayList activeAnimations = scheduler.animations;
                long currentTime = SystemClock.uptimeMillis();

                // Update the animations first.
                for (int i = 0; i < activeAnimations.size(); i++) {
                    // Entries are null when an animation ended earlier and the list has not yet
                    // been compacted.
                    AnimatedProperty animation = (AnimatedProperty) activeAnimations.get(i);
                    if (animation == null) {
                        continue;
                    }
                    StartTimeMap delayedAnims = scheduler.delayedStarts;
                    //check if animation is waiting to animate
                    Long delayStartTime = (Long) delayedAnims.get(animation);
                    if (delayStartTime != null) {
                        // A start time equal to now still waits one more frame; only a strictly
                        // earlier time lets the animation run.
                        if (delayStartTime >= currentTime) {
                            //waiting to animate, do nothing till animate
                            continue;
                        }
                        //should animate, remove from pending
                        delayedAnims.remove(animation);
                    }

                    long cachedStartTime = animation.lastFrameTime;
                    // A lastFrameTime of zero marks the first frame: the time is recorded and the
                    // current value is applied without stepping the spring.
                    if (cachedStartTime == 0L) {
                        animation.lastFrameTime = frameTime;
                        animation.applyValue(animation.value);
                    } else {
                        animation.lastFrameTime = frameTime;
                        float durationScale = AnimatedProperty.getScheduler().durationScale;
                        long curFrameTime;
                        if (durationScale == 0.0F) {
                            // A duration scale of zero ends the animation by advancing the time far ahead.
                            curFrameTime = 2147483647L;
                        } else {
                            // Elapsed time is divided by the duration scale: with frames at 1000
                            // and 1016 and a scale of 0.5 the spring steps 32 ms, and with a scale
                            // of 2 it steps 8 ms.
                            curFrameTime = (long) ((frameTime - cachedStartTime) / durationScale);
                        }
                        boolean skipToEnd = animation.skipToEnd;
                        float finalPosition = animation.pendingFinalPosition;
                        boolean finished;
                        // skipToEnd jumps straight to the final position, first adopting any
                        // pending final position, and counts as finished without a rest check.
                        if (skipToEnd) {
                            // Float.MAX_VALUE in pendingFinalPosition means no new target is
                            // pending.
                            if (finalPosition != Float.MAX_VALUE) {
                                animation.spring.finalPosition = finalPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                            }
                            animation.value = (float) animation.spring.finalPosition;
                            animation.velocity = 0.0F;
                            animation.skipToEnd = false;
                            finished = true;
                        } else {
                            SpringForce mSpring = animation.spring;
                            float value = animation.value;
                            float velocity = animation.velocity;

                            // Compute the next position and velocity.
                            if (finalPosition != Float.MAX_VALUE) {
                                // Multi-phase spring: half the elapsed time towards the old position,
                                // the other half towards the pending final position.
                                long remainingTime = curFrameTime / 2L;
                                // With an elapsed time of 33 ms each phase steps 16 ms, because
                                // integer division drops the odd millisecond, and the pending
                                // target is consumed so later frames use a single phase.
                                SpringState updatedState = mSpring.updateValues(value, velocity, remainingTime);
                                SpringForce phaseTwoSpring = animation.spring;
                                phaseTwoSpring.finalPosition = animation.pendingFinalPosition;
                                animation.pendingFinalPosition = Float.MAX_VALUE;
                                updatedState = phaseTwoSpring.updateValues(updatedState.value,
                                        updatedState.velocity, remainingTime);
                                animation.value = updatedState.value;
                                animation.velocity = updatedState.velocity;
                            } else {
                                SpringState updatedState = mSpring.updateValues(value, velocity, curFrameTime);
                                animation.value = updatedState.value;
                                animation.velocity = updatedState.velocity;
                            }

                            // The stepped value is clamped to the range of plus and minus
                            // Float.MAX_VALUE, so an infinite result becomes the largest finite
                            // float of the same sign before the rest check.
                            float clampedValue = animation.value = Math.min(animation.value = Math.max(animation.value, -3.4028235E38F), Float.MAX_VALUE);
                            float currentVelocity = animation.velocity;
                            SpringForce restSpring = animation.spring;
                            // The spring is at rest only when both speed and distance from the
                            // target fall under the spring's thresholds; it then snaps exactly
                            // onto the target with zero velocity.
                            if (Math.abs(currentVelocity) < restSpring.velocityThreshold
                                    && Math.abs(clampedValue - (float) restSpring.finalPosition) < restSpring.valueThreshold) {
                                animation.value = (float) animation.spring.finalPosition;
                                animation.velocity = 0.0F;
                                finished = true;
                            } else {
                                finished = false;
                            }
                        }

                        // The value is clamped again before being applied, which also covers the
                        // skipToEnd branch that skipped the earlier clamp.
                        animation.applyValue(animation.value = Math.max(animation.value = Math.min(animation.value, Float.MAX_VALUE), -3.4028235E38F));

                        if (finished) {
                            final ArrayList onEndListeners = animation.endListeners;
                            // Ending the animation clears its running flag and its pending delayed
                            // start, so a later start begins fresh.
                            animation.running = false;
                            FrameScheduler owner = AnimatedProperty.getScheduler();
                            owner.delayedStarts.remove(animation);
                            ArrayList animations = owner.animations;
                            int removeIndex = animations.indexOf(animation);
                            if (removeIndex >= 0) {
                                // The slot is set to null instead of removed, so the outer loop's
                                // index i still points at the right entries; dirty asks for
                                // compaction after the loop.
                                animations.set(removeIndex, null);
                                owner.dirty = true;
                            }
                            // Resetting lastFrameTime to zero makes a restarted animation take the
                            // first-frame path again.
                            animation.lastFrameTime = 0L;
                            animation.startValueSet = false;

                            // send end callback
                            for (int i0 = 0; i0 < onEndListeners.size(); i0++) {
                                if (onEndListeners.get(i0) != null) {
                                    throw IntMixer.elementError(onEndListeners, i0);
                                }
                            }
                            // remove null entries from the listener list
                            for (int i0 = onEndListeners.size() - 1; i0 >= 0; i0--) {
                                if (onEndListeners.get(i0) == null)
                                    onEndListeners.remove(i0);
                            }
                        }
                    }
                }

                // Compaction runs only after the frame loop has finished, so no entry is skipped
                // while the loop is still indexing the list.
                if (scheduler.dirty) {
                    // Walking backwards keeps the indexes of entries not yet visited unchanged
                    // when a null is removed.
                    for (int i = activeAnimations.size() - 1; i >= 0; i--) {
                        if (activeAnimations.get(i) == null) {
                            activeAnimations.remove(i);
                        }
                    }
                    // Once no animations remain on API 33 and above, the duration scale listener
                    // is unregistered and its holder cleared.
                    if (activeAnimations.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        DurationListenerHolder listenerHolder = scheduler.durationListenerHolder;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) listenerHolder.listener);
                        listenerHolder.listener = null;
                    }
                    scheduler.dirty = false;
                }
                // The next frame is requested only while animations remain, with a new
                // ChoreoCallback wrapping the scheduler's callback each time, so the loop stops by
                // itself when the list empties.
                if (activeAnimations.size() > 0) {
                    ((Choreographer) scheduler.frameProvider.choreographer).postFrameCallback(new ChoreoCallback(scheduler.callback));
                }
                break;
            case 2:
                LogEntry logEntry = (LogEntry) runnable_field;
                // The entry joins the static log even when no screen is tracked; the screen is
                // refreshed on its UI thread only if ConnectionTracker.current is set.
                ConnectionTracker.entries.add(logEntry);
                ActivityHolder tracker = ConnectionTracker.current;
                if (tracker != null)
                    ((TrackedActivity) tracker.activity).runOnUiThread(new ActivityCallback(tracker, 0));
                break;
            case 3:
                Spanned state = (Spanned) runnable_field;
                List entries = ConnectionTracker.entries;
                for (int i = 0; i < entries.size(); i++) {
                    final LogEntry entry = (LogEntry) entries.get(i);
                    // Only the first entry tagged "gcp-service" has its text replaced, and its
                    // screen is notified with mode 1; when no entry carries that tag, nothing
                    // changes and nothing is notified.
                    if (entry.tag.equals("gcp-service")) {
                        entry.text = state.toString();
                        ActivityHolder tracker1 = ConnectionTracker.current;
                        if (tracker1 != null)
                            ((TrackedActivity) tracker1.activity).runOnUiThread(new ActivityCallback(tracker1, 1));
                        break;
                    }
                }
                break;
            case 4:
                ApplicationActivity applicationActivity = (ApplicationActivity) ((AppsLoader) runnable_field).activity;
                // Runs once app loading ends: the adapter and empty view are attached before the
                // progress bar is swapped for the content.
                applicationActivity.appsListView.setAdapter(applicationActivity.appsAdapter);
                applicationActivity.appsListView.setEmptyView(applicationActivity.findViewById(R.id.emptyList));
                // Hide loading bar
                applicationActivity.progressBar.setVisibility(View.GONE);
                // Show main content
                applicationActivity.mainContent.setVisibility(View.VISIBLE);
                applicationActivity.selectAllWrapper.setVisibility(View.VISIBLE);
                // The select-all checkbox becomes clickable only here, after the list is shown.
                applicationActivity.selectAllCheckBox.setClickable(true);
                break;
            case 5:
                StateHolder holder = (StateHolder) runnable_field;
                CoalescingWorker coalescingWorker = holder.worker;
                // The pending flag is cleared before flush() runs, so the worker already reads as
                // not pending while it flushes.
                coalescingWorker.pending = false;
                coalescingWorker.flush();
                break;
            case 6:
                BlacklistedActivity blacklistedActivity = (BlacklistedActivity) ((BlacklistLoader) runnable_field).activity;
                // Mirrors the app list branch for the blacklist screen, without the select-all
                // controls.
                blacklistedActivity.listView.setAdapter(blacklistedActivity.blacklistAdapter);
                blacklistedActivity.listView.setEmptyView(blacklistedActivity.findViewById(R.id.emptyList));
                // Hide loading bar
                blacklistedActivity.progressBar.setVisibility(View.GONE);
                // Show main content
                blacklistedActivity.mainContent.setVisibility(View.VISIBLE);
                break;
            case 7:
                ScannerHolder holder2 = (ScannerHolder) runnable_field;
                ((BarcodeView) holder2.barcodeView).resume();
                break;
            case 8:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) runnable_field;
                carouselLayoutManager.o0();
                break;
            case 9:
                ViewToggler viewToggler = (ViewToggler) runnable_field;
                // Re-enables the target view toggler.
                viewToggler.setEnabled(true);
                break;
            case 10:
                PendingAction runnable = (PendingAction) runnable_field;
                Runnable action = runnable.action;
                // The action runs at most once: it is cleared after running, so a second run of
                // the same PendingAction does nothing; if the action throws, the field is not
                // cleared.
                if (action != null) {
                    action.run();
                    runnable.action = null;
                }
                break;
            case 11:
                DeferredTask task = (DeferredTask) runnable_field;
                DeferredTask.execute(task);
                break;
            case 12:
                ConnectionStatusActivity connectionStatusActivity = (ConnectionStatusActivity) runnable_field;
                connectionStatusActivity.refreshStatus();
                break;
            case 13:
                StatusTicker statusTicker = (BlacklistLoader) runnable_field;
                // dirty is set only when state equals 2; any other state leaves the target as it
                // is.
                if (statusTicker.state == 2) {
                    statusTicker.dirty = true;
                }
                break;
            case 14:
                PopupStateTracker popupTracker = (PopupStateTracker) runnable_field;
                final boolean crtState = popupTracker.popup.isPopupShowing();
                // The callback gets the current showing state while lastShowing still holds the
                // previous one, and lastShowing is updated only afterwards.
                popupTracker.onPopupStateChanged(crtState);
                popupTracker.lastShowing = crtState;
                break;
            case 15:
                FavoriteActivity favoriteActivity = (FavoriteActivity) ((BlacklistLoader) runnable_field).activity;
                // Same finishing steps as the other list screens, applied to the favorites server
                // list.
                favoriteActivity.serverList.setAdapter(favoriteActivity.favoritesAdapter);

                // Set an empty view so if the adapter has no data we'll show a message instead
                favoriteActivity.serverList.setEmptyView(favoriteActivity.findViewById(R.id.emptyList));

                // Hide loading bar
                favoriteActivity.progressBar.setVisibility(View.GONE);

                // Show main content
                favoriteActivity.mainContent.setVisibility(View.VISIBLE);
                break;
            case 16:
                FontRequestConfig fontRequestConfig = (FontRequestConfig) runnable_field;
                synchronized (fontRequestConfig.lock) {
                    // A null callback means no one is waiting for the font, so the branch returns
                    // without fetching.
                    if (fontRequestConfig.callback == null)
                        return;
                }
                Throwable throwable;
                // The labeled block lets a fetch failure jump straight to the shared failure
                // reporting after the block, skipping the font building.
                tryLoad2LoadFonts:
                {
                    FontInfo fontInfo;
                    int result;
                    try {
                        fontInfo = fontRequestConfig.fetchFontInfo();
                        result = fontInfo.resultCode;
                        if (result == 2) {
                            // only takes the lock for this result, no retry is scheduled
                            synchronized (fontRequestConfig.lock) {
                            }
                        }
                    } catch (Throwable t) {
                        throwable = t;
                        break tryLoad2LoadFonts;
                    }
                    // Only a result code of 0 goes on to build the font; any other code becomes a
                    // failure whose message carries the number, for example "(1)".
                    if (result == 0) {
                        try {
                            EmojiCompatMetadata metadata;
                            try {
                                // Three trace sections are nested here, and each is ended in its
                                // own finally block, so the trace stays balanced even when
                                // building throws.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                Context fontContext = fontRequestConfig.context;
                                FontInfo[] fonts = {fontInfo};
                                TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                                Typeface typeface;
                                try {
                                    typeface = TypefaceCompatHelper.impl.createFromFontInfo(fontContext, fonts, 0);
                                } finally {
                                    Trace.endSection();
                                }
                                MappedByteBuffer buffer = FontFileUtils.mmap(fontRequestConfig.context, fontInfo.uri);
                                // A missing memory mapped file or typeface is turned into an
                                // exception, which the catch below reports through onFailed.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    metadata = new EmojiCompatMetadata(typeface, MetadataParser.parse(buffer));
                                } finally {
                                    Trace.endSection();
                                }
                            } finally {
                                Trace.endSection();
                            }
                            // The callback is read and invoked under the lock, so it cannot be
                            // cleared midway; finish() runs after a successful load, and the
                            // return skips the failure reporting.
                            synchronized (fontRequestConfig.lock) {
                                final LoadCallback callback = fontRequestConfig.callback;
                                if (callback != null) {
                                    callback.onLoaded(metadata);
                                }
                            }
                            fontRequestConfig.finish();
                            return;
                        } catch (Throwable t) {
                            throwable = t;
                        }
                    } else {
                        throwable = new RuntimeException("fetchFonts result is not OK. (" + result + ")");
                    }
                }
                // Every failure path ends here: onFailed is called under the lock only if a
                // callback is still set, and finish() runs either way.
                synchronized (fontRequestConfig.lock) {
                    LoadCallback callback = fontRequestConfig.callback;
                    if (callback != null) {
                        callback.onFailed(throwable);
                    }
                }
                fontRequestConfig.finish();
                break;
            case 17:
                GamingAppsActivity gamingAppsActivity = (GamingAppsActivity) ((BlacklistLoader) runnable_field).activity;
                // Same finishing steps as the other list screens, applied to the gaming apps list.
                gamingAppsActivity.appsList.setAdapter(gamingAppsActivity.adapter);

                // Set an empty view so if the adapter has no data we'll show a message instead
                gamingAppsActivity.appsList.setEmptyView(gamingAppsActivity.findViewById(R.id.emptyList));

                // Hide loading bar
                gamingAppsActivity.progressBar.setVisibility(View.GONE);

                // Show main content
                gamingAppsActivity.mainContent.setVisibility(View.VISIBLE);
                break;
            case 18:
                ThemeApplier themeApplier = (ThemeApplier) runnable_field;
                // Hands the theme applier to its static apply method.
                ThemeApplier.apply(themeApplier);
                break;
            case 19:
                NavigationPair pair = (NavigationPair) runnable_field;
                DrawerSync drawerSync = (DrawerSync) pair.drawerSync;
                // Syncing happens only when a drawer sync object is set, passing the start and end
                // navigation views with true.
                if (drawerSync != null) {
                    NavigationView startNav = (NavigationView) pair.startView;
                    NavigationView endNav = (NavigationView) pair.endView;
                    drawerSync.sync(startNav, endNav, true);
                }
                break;
            case 20:
                OpenVPNBasicClientActivity basicClientActivity = (OpenVPNBasicClientActivity) ((AppsLoader) runnable_field).clientActivity;
                // The latency loader is stopped before its view is hidden.
                basicClientActivity.latencyLoader.stop();
                basicClientActivity.serverLatency.setVisibility(View.GONE);
                break;
            case 21:
                VpnHolder holder1 = (VpnHolder) runnable_field;
                ((VpnActivity) holder1.vpnActivity).onReset();
                break;
            case 22:
                LifecycleTracker tracker1 = (LifecycleTracker) runnable_field;
                LifecycleDispatcher registry = tracker1.registry;
                // ON_PAUSE is sent only when the pause count is zero, and ON_STOP only when the
                // stop count is zero and the tracker is paused, so a stop is never dispatched
                // before a pause; with a pause count of 1 and paused still false, neither event is
                // sent.
                if (tracker1.pauseCount == 0) {
                    tracker1.paused = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker1.stopCount == 0 && tracker1.paused) {
                    registry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker1.stopped = true;
                }
                break;
            case 23:
                PurchaseRequest purchaseRequest = (PurchaseRequest) runnable_field;
                // A new Volley queue is created for each run; Volley's method code 1 below is
                // POST.
                final RequestQueue verifyQueue = Volley.newRequestQueue(purchaseRequest.appContext);
                final String purchaseStatusUrl = RemoveAdsUnlockPro.getPurchaseStatus();
                final JSONObject verifyRequestBody = new JSONObject();
                try {
                    // Every JSON key is read from a string resource, so renaming a key means
                    // changing the resource rather than this code.
                    verifyRequestBody.put(purchaseRequest.uiContext.getString(R.string.version_code), AppHelper.getVersionCode(purchaseRequest.appContext));
                    verifyRequestBody.put(purchaseRequest.uiContext.getString(R.string.di), AppHelper.deJavu(purchaseRequest.appContext));

                    String tokenKey = purchaseRequest.uiContext.getString(R.string.token);
                    JSONObject purchaseJson = purchaseRequest.purchase.originalJson;
                    // The purchase JSON's "token" field is used, or "purchaseToken" when "token"
                    // is absent, and the chosen value is passed through TextCodec.transform with
                    // two fixed arguments before being sent.
                    verifyRequestBody.put(tokenKey, TextCodec.transform("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))));
                    verifyRequestBody.put(purchaseRequest.uiContext.getString(R.string.env), "gms");
                    verifyRequestBody.put(purchaseRequest.uiContext.getString(R.string.pi), purchaseRequest.product.productId);

                    // One listener class serves as both the success and error listener, each built
                    // around the same purchase request.
                    JsonObjectRequest checkConfirmation = new JsonObjectRequest(1, purchaseStatusUrl, verifyRequestBody, new PurchaseResponseListener(purchaseRequest), new PurchaseResponseListener(purchaseRequest));
                    verifyQueue.add(checkConfirmation);
                } catch (JSONException e) {
                    // A JSON build failure sends nothing; it closes the progress dialog and shows
                    // the check error toast only if the screen is resumed.
                    AppHelper.dismissDialogIfShowing(purchaseRequest.dialog);
                    AppHelper.showToastIfResumed(purchaseRequest.appContext, purchaseRequest.appContext.getString(R.string.error_pls_check));
                }
                break;
            case 24:
                PurchaseVerifyRequest purchaseVerifyRequest = (PurchaseVerifyRequest) runnable_field;
                // Builds the token lookup request the same way as the purchase status request, but
                // with no product id and with the transformed token stored under the pd key.
                final RequestQueue getTokenQueue = Volley.newRequestQueue(purchaseVerifyRequest.appContext);
                final String getTokenDataUrl = RemoveAdsUnlockPro.getVerifyPurchaseHost();
                final JSONObject getTokenRequestBody = new JSONObject();
                try {
                    getTokenRequestBody.put(purchaseVerifyRequest.uiContext.getString(R.string.version_code), AppHelper.getVersionCode(purchaseVerifyRequest.appContext));
                    getTokenRequestBody.put(purchaseVerifyRequest.uiContext.getString(R.string.di), AppHelper.deJavu(purchaseVerifyRequest.appContext));
                    // The token is passed through the same cipher call and keys as the purchase
                    // status request.
                    getTokenRequestBody.put(purchaseVerifyRequest.uiContext.getString(R.string.pd), TextCodec.transform("@Hh8Y2/[q$-@2f<9}8x\u00a31_PU2RX!Aqlw", "X1@//!!7X3,_-(|M", purchaseVerifyRequest.token));
                    getTokenRequestBody.put(purchaseVerifyRequest.uiContext.getString(R.string.env), "gms");

                    JsonObjectRequest getTokenData = new JsonObjectRequest(1, getTokenDataUrl, getTokenRequestBody, new VerifyResponseListener(purchaseVerifyRequest), new VerifyResponseListener(purchaseVerifyRequest));
                    getTokenQueue.add(getTokenData);
                } catch (JSONException e) {
                    AppHelper.dismissDialogIfShowing(purchaseVerifyRequest.dialog);
                    // On a JSON failure this branch shows the internal error text, not the check
                    // error used by the purchase status branch.
                    AppHelper.showToastIfResumed(purchaseVerifyRequest.appContext, purchaseVerifyRequest.appContext.getString(R.string.internal_error));
                }
                break;
            case 25:
                saveJoinedStrings();
                break;
            case 26:
                SheetSettler settler = (SheetSettler) runnable_field;
                // The scheduled flag is cleared first, so a new settle step can be posted for this
                // settler.
                settler.scheduled = false;
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) settler.sheet;
                DragHelper dragHelper = sheetBehavior.viewDragHelper;
                // While the drag helper is still settling, applyState is called again with the
                // same target state; once it stops and the sheet still reports state 2, the target
                // state is set directly.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.applyState(settler.targetState);
                } else if (sheetBehavior.state == 2) {
                    sheetBehavior.setStateInternal(settler.targetState);
                }
                break;
            case 27:
                SpaceNavigationView spaceNavigationView = (SpaceNavigationView) runnable_field;
                // Asks the navigation view to lay itself out again.
                spaceNavigationView.requestLayout();
                break;
            case 28:
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) runnable_field;
                // Turns on the refresh indicator of the swipe layout.
                refreshLayout.setRefreshing(true);
                break;

            // Any code not matched above lands here, not only 29.
            default: // case 29
                CaptchaCallbackQueue reportBuilder = (CaptchaCallbackQueue) runnable_field;
                // CopyOnWriteArrayList iterates over a snapshot, so callbacks added or removed
                // during dispatch do not affect this loop; each callback gets its own exception
                // with code 6.
                for (ErrorCallback callback : (CopyOnWriteArrayList<ErrorCallback>) reportBuilder.dispatchQueue) {
                    callback.onError(new HCaptchaException(6, null));
                }
                break;
        }
    }

    private final void saveJoinedStrings() {
        AdSignalHelper helper = (AdSignalHelper) runnable_field;
        // The deque is locked while it is read, so it cannot change partway through the join.
        synchronized ((ArrayDeque) helper.cache) {
            SharedPreferences.Editor editor = ((SharedPreferences) helper.source).edit();
            String key = (String) helper.primary;
            StringBuilder builder = new StringBuilder();
            // every entry is followed by the separator
            for (String entry : (ArrayDeque<String>) helper.cache) {
                builder.append(entry);
                builder.append((String) helper.secondary);
            }
            // commit() writes synchronously, inside the lock, on the thread that runs this task.
            editor.putString(key, builder.toString()).commit();
            return;
        }
    }
}
