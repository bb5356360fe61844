/*
 * Runs one of many small, unrelated tasks on a thread or executor, chosen by the integer kind and
 * driven by two objects, payload and target. Each branch of run casts those objects to the types
 * that branch expects and performs a single action. Examples are completing a callback from a
 * finished future, draining a serial executor's queue, starting item change animations, pinging a
 * host, routing a sign-in response, or running JavaScript in a web view. The caller must pass
 * objects that match the chosen kind, or the cast fails with a ClassCastException. payload is
 * mutable because kind 7 keeps the currently running task there, and toString reports it. Kind 6
 * schedules itself again after every attempt.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingAccess;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.zzbaq;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {

    /**
     * For most kinds this is the first object the branch casts, set once by a constructor. For
     * kind 7, drainQueue stores each polled runnable here while it runs and clears it afterwards.
     */
    public Object payload;
    public final Object target;
    /**
     * Selects the branch in run and toString. Values 0 to 28 have their own case, and any other
     * value falls through to the view-state reporting default.
     */
    public final int kind;

    /**
     * Builds the advertising-id task (kind 21). run fetches the id info with the given context and
     * completes the result with it or with the failure.
     */
    public TaskDispatcher(AdIdProvider provider, Context context, SettableResult result) {
        kind = 21;
        payload = context;
        target = result;
    }

    // Hands the pending overlay to the UI thread and detaches it from the session's web view.
    private final void release() {
        // The callback wraps payload as the overlay listener. It is built before taking the
        // session lock, so that only the hand-off itself runs under the lock.
        CallbackDispatcher callback = new CallbackDispatcher(27, (OverlayListener) payload);
        OverlaySession session = (OverlaySession) target;
        // Locking the session keeps the check of pendingOverlay and webView and the clearing of
        // both links together, against other code that locks the same session.
        synchronized (session) {
            PendingOverlay pending = session.pendingOverlay;
            // Nothing happens unless both a pending overlay and a web view are present; otherwise
            // the overlay simply stays pending.
            if (pending != null) {
                AdWebView webView = session.webView;
                if (webView != null) {
                    UiThreadUtils.runOnUiThread(new TaskRunnable(pending, callback, 3, false));
                    // The field is cleared before unbinding, so a second release on the same
                    // session finds nothing pending and does nothing.
                    session.pendingOverlay = null;
                    webView.bindSession(null);
                }
            }
        }
    }

    // Runs the executor's queued tasks one by one until the queue is empty; the interrupt flag is restored at the end.
    public void drainQueue() {
        // running records whether this call has already claimed the executor. The claim and the
        // run-counter increment therefore happen once per call, not once per task.
        boolean running = false;
        boolean interrupted = false;
        try {
            while (true) {
                SerialExecutor executor = (SerialExecutor) target;
                synchronized (executor.queue) {
                    if (!running) {
                        // State 4 is RUNNING, as toString names it. Returning here keeps a second
                        // drainer from running tasks at the same time as the first.
                        if (executor.state == 4) {
                            return;
                        }
                        // workerRunCount grows by one each time a worker actually takes over the
                        // queue, not for each task it runs.
                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        running = true;
                    }
                    // The poll and the switch back to state 1 (IDLE) on an empty queue happen
                    // under the same lock. No other holder of that lock can add a task between
                    // finding the queue empty and marking the executor idle.
                    payload = (Runnable) executor.queue.poll();
                    if (payload == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task, so one task's interrupt does not
                // leak into the next. Any interrupt seen is remembered and set again in the outer
                // finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged, and the loop goes on with the
                    // next task. An Error leaves the loop and is handled in case 7.
                    SerialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Clearing payload lets toString report the executor state instead of a
                    // finished runnable.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // i serves as the loop index in case 4 and as a 0/1 flag in the default case.
        int i = 0;
        int currentKind = kind;
        switch (currentKind) {
            case 0:
                // Delivers the outcome of an already finished future to a billing override
                // callback, as either a failure or an integer result.
                BillingOverrideCallback callback = (BillingOverrideCallback) target;
                Future future = (ResultFuture) payload;
                Throwable failure;
                // A future that exposes its failure directly is reported without calling get at
                // all.
                if ((future instanceof FailureAccessFuture) && (failure = ((FailureAccessFuture) future).getFailure()) != null) {
                    callback.onFailure(failure);
                    return;
                }
                Object result;
                try {
                    // The future must already be done. The IllegalStateException thrown otherwise
                    // is caught below and passed to onFailure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(StringFormatter.format("Future was expected to be done: %s", future));
                    }
                    boolean interrupted = false;
                    // get is retried after an interruption, because a done future answers at once.
                    // The interrupt flag is set again afterwards, or before rethrowing.
                    while (true) {
                        try {
                            result = future.get();
                            break;
                        } catch (InterruptedException ignored) {
                            interrupted = true;
                        } catch (Throwable th) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw th;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                } catch (ExecutionException e) {
                    // The ExecutionException is unwrapped, so the callback sees the task's own
                    // failure.
                    callback.onFailure(e.getCause());
                    return;
                } catch (Throwable th) {
                    callback.onFailure(th);
                    return;
                }
                // The result must be an Integer. A positive value is an override: for example, 3
                // builds a result with code 3 and the tester message, logs it as event 93 with the
                // operation id, and hands it to the listener. A value of 0 or less runs onContinue
                // instead.
                int intValue = ((Integer) result).intValue();
                BillingService billingService = (BillingService) callback.billingService;
                if (intValue > 0) {
                    int operationId = callback.operationId;
                    int overrideValue = ((Integer) result).intValue();
                    // Calling getClass on a null billingService throws NullPointerException before
                    // any result is built.
                    billingService.getClass();
                    BillingResultData overrideResult = BillingResults.create(overrideValue, "Billing override value was set by a license tester.");
                    billingService.logResult(93, operationId, overrideResult);
                    ((ResultConsumer) callback.listener).accept(overrideResult);
                } else {
                    ((Runnable) callback.onContinue).run();
                }
                return;
            case 1:
                ((ValueHolder) payload).value = target;
                return;
            case 2:
                try {
                    ((RequestQueueOwner) target).queue.put((QueuedRequest) payload);
                    return;
                } catch (InterruptedException interruption) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 3:
                // Under the worker's lock, a worker whose constraints are no longer met is
                // completed with retry. Otherwise its future follows the delegate's future held in
                // payload.
                synchronized (ConstraintTrackingAccess.lock((ConstraintTrackingWorker) target)) {
                    boolean cancelled = ConstraintTrackingAccess.constraintsUnmet((ConstraintTrackingWorker) target);
                    SettableFuture workFuture = ConstraintTrackingAccess.future((ConstraintTrackingWorker) target);
                    if (cancelled) {
                        workFuture.set(ListenableWorker.Result.retry());
                    } else {
                        workFuture.setFuture((ListenableFuture) payload);
                    }
                }
                return;
            case 4:
                // Starts the change animations for one batched list of item changes, then discards
                // that batch.
                ChangeAnimator changeAnimator = (ChangeAnimator) target;
                ArrayList changes = (ArrayList) payload;
                int size = changes.size();
                while (i < size) {
                    ItemChange change = (ItemChange) changes.get(i);
                    ArrayList animations = changeAnimator.changeAnimations;
                    long animDuration = changeAnimator.changeDuration;
                    ViewHolderRef oldHolder = change.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    ViewHolderRef newHolder = change.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    // The old view moves by the distance between the end and start positions and
                    // fades out. For example, fromX 10 and toX 40 give translationX 30.
                    if (oldView != null) {
                        ViewPropertyAnimator duration = oldView.animate().setDuration(animDuration);
                        // Each holder is added to changeAnimations as its animation starts. The
                        // listener gets mode 0 for the old view and 1 for the new one.
                        animations.add(change.oldHolder);
                        duration.translationX(change.toX - change.fromX);
                        duration.translationY(change.toY - change.fromY);
                        duration.alpha(0.0f).setListener(new ChangeAnimationListener(changeAnimator, change, duration, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator animate = newView.animate();
                        animations.add(change.newHolder);
                        // The new view animates back to zero translation and full opacity, the
                        // reverse of the old view's motion.
                        animate.translationX(0.0f).translationY(0.0f).setDuration(animDuration).alpha(1.0f).setListener(new ChangeAnimationListener(changeAnimator, change, animate, newView, 1)).start();
                    }
                    i++;
                }
                // The batch is cleared and removed from the pending lists, so its changes are
                // animated only once; running this task again finds an empty list.
                changes.clear();
                changeAnimator.pendingChangesList.remove(changes);
                return;
            case 5:
                WorkSpecData spec = (WorkSpecData) payload;
                WorkLogger.get().debug(DelayedWorkScheduler.TAG, StringUtil.concat("Scheduling work ", spec.id));
                ((DelayedWorkScheduler) target).scheduler.schedule(new WorkSpecData[] {spec});
                return;
            case 6:
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Pings the host held in payload once, logs the sequence part of the first reply
                // or a timeout, and then schedules itself again after one second.
                ActivityHelper helper = (ActivityHelper) target;
                boolean replied = false;
                Process process = null;
                BufferedReader bufferedReader = null;
                try {
                    try {
                        // The host is passed as a single argument so it cannot add options to the ping command.
                        process = Runtime.getRuntime().exec(new String[] {"/system/bin/ping", "-c", "1", "-W", "1", String.valueOf((String) payload)});
                        bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        String readLine;
                        while ((readLine = bufferedReader.readLine()) != null) {
                            // The PING header line is logged only once across all runs, guarded by
                            // the shared Pinger.headerShown flag.
                            if (!Pinger.headerShown && readLine.startsWith("PING")) {
                                LogBuffer.add(helper, readLine, "pinger");
                                Pinger.headerShown = true;
                            }
                            // Only the first reply line is used. For example, the line "64 bytes
                            // from h: icmp_seq=1 ttl=64" logs "icmp_seq=1 ttl=64".
                            if (readLine.startsWith("64 bytes from")) {
                                int indexOf = readLine.indexOf("icmp_seq");
                                if (indexOf != -1) {
                                    LogBuffer.add(helper, readLine.substring(indexOf), "pinger");
                                    replied = true;
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // An exception during exec or reading is logged by its message and counts
                        // as no reply.
                        LogBuffer.add(helper, e.getMessage(), "pinger");
                    } finally {
                        // The reader and the ping process are released on every run, also after
                        // the early break.
                        try {
                            if (bufferedReader != null) bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                        if (process != null) process.destroy();
                    }
                } catch (Throwable th) {
                    LogBuffer.add(helper, "Timed out.", "pinger");
                    Pinger.attempts++;
                    Pinger.scheduler.schedule(this, 1L, timeUnit);
                    throw th;
                }
                // When no reply line was found, the attempt is logged as timed out.
                if (!replied) {
                    LogBuffer.add(helper, "Timed out.", "pinger");
                }
                // Every attempt is counted, and the same task is scheduled again after one second,
                // so pinging continues for as long as the scheduler accepts it.
                Pinger.attempts++;
                Pinger.scheduler.schedule(this, 1L, timeUnit);
                return;
            case 7:
                try {
                    // An Error from a task escapes drainQueue. The executor is then reset to state
                    // 1 (IDLE) under the queue lock, so it is not left marked RUNNING with no
                    // worker.
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor) target).queue) {
                        ((SerialExecutor) target).state = 1;
                    }
                    throw error;
                }
            case 8:
                PendingVisibility pendingVisibility = (PendingVisibility) payload;
                // The visibility is applied only while this operation is still in the pending
                // collection. An operation removed before this runs has no effect.
                if (((PendingOperations) target).pending.contains(pendingVisibility)) {
                    int visibility = pendingVisibility.visibility;
                    VisibilityUtils.apply(pendingVisibility.owner.view, visibility);
                }
                return;
            case 9:
                ForegroundTask foregroundTask = (ForegroundTask) target;
                WorkFuture resultFuture = foregroundTask.future;
                ListenableWorker listenableWorker = foregroundTask.worker;
                WorkSpecData workSpec = foregroundTask.workSpec;
                try {
                    // get waits for the foreground info. A null result, or any failure including
                    // one from get, fails resultFuture with that throwable.
                    ForegroundData foregroundData = (ForegroundData) ((WorkFuture) payload).get();
                    if (foregroundData != null) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = ForegroundTask.TAG;
                        String message = "Updating notification for " + foregroundTask.workSpec.workerClassName;
                        logger.debug(tag, message);
                        // The worker is marked as running in the foreground before the
                        // notification update is queued.
                        listenableWorker.setRunInForeground(true);
                        NotificationUpdater updater = foregroundTask.updater;
                        Context context = foregroundTask.context;
                        UUID id = listenableWorker.getId();
                        updater.getClass();
                        WorkFuture updateFuture = new WorkFuture();
                        BackgroundExecutor taskExecutor = updater.taskExecutor;
                        ((WorkTaskExecutor) taskExecutor).execute(new NotificationUpdateTask(updater, updateFuture, id, foregroundData, context, 0));
                        // resultFuture completes with the outcome of the queued update task, not
                        // with a value set here.
                        resultFuture.setFuture(updateFuture);
                        return;
                    }
                    throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
                } catch (Throwable th) {
                    resultFuture.setException(th);
                    return;
                }
            case 10:
                // Routes a sign-in response. On success it gives the account accessor and scopes
                // to the connection handler; otherwise it reports the failure. The client is
                // disconnected in every branch.
                final SignInHandler signInHandler = (SignInHandler) target;
                SignInResponse signInResponse = (SignInResponse) payload;
                signInHandler.getClass();
                ConnectionResult status = signInResponse.result;
                if (status.getErrorCode() == 0) {
                    AccountResolution resolution = signInResponse.resolution;
                    Checks.notNull(resolution);
                    ConnectionResult resolveStatus = resolution.result;
                    // A successful sign-in whose account resolution failed is logged as
                    // unexpected. The connection is then failed with the resolution's own status.
                    if (resolveStatus.getErrorCode() != 0) {
                        String statusText = String.valueOf(resolveStatus);
                        Exception stackTrace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(statusText), stackTrace);
                        signInHandler.connectionHandler.onConnectionFailed(resolveStatus);
                        signInHandler.client.disconnect();
                        return;
                    }
                    ConnectionHandler connectionHandler = signInHandler.connectionHandler;
                    IBinder iBinder = resolution.accountAccessorBinder;
                    AccountAccessor accountAccessor = null;
                    if (iBinder == null) {
                        accountAccessor = null;
                    } else {
                        int stubMarker = AccountAccessorStub.marker;
                        // A binder from the same process returns its local interface directly; a
                        // remote binder is wrapped in a proxy.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accountAccessor = new AccountAccessorProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    Set set = signInHandler.scopes;
                    connectionHandler.getClass();
                    // A missing accessor or scope set fails the connection with error code 4.
                    if (accountAccessor == null || set == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        connectionHandler.onConnectionFailed(new ConnectionResult(4, null, null));
                    } else {
                        connectionHandler.accountAccessor = accountAccessor;
                        connectionHandler.scopes = set;
                        // The accessor and scopes are stored even when the handler is inactive.
                        // The remote service is requested only while it is active.
                        if (connectionHandler.active) {
                            ((GmsClientBase) (ApiClient) connectionHandler.apiClient).getRemoteService(accountAccessor, set);
                        }
                    }
                } else {
                    signInHandler.connectionHandler.onConnectionFailed(status);
                }
                signInHandler.client.disconnect();
                return;
            case 11:
                AdLoadTask loadTask = (AdLoadTask) payload;
                AdEventListener eventListener = (AdEventListener) target;
                String defaultTag = AdConstants.DEFAULT_TAG;
                AdLoader adLoader = loadTask.loader;
                adLoader.getClass();
                // Wraps the listener in an action, posts it to the loader owner's event queue with
                // code 25, and flushes the queue at once.
                EventAction eventAction = new EventAction(11, eventListener);
                EventQueue eventQueue = adLoader.owner.eventQueue;
                eventQueue.post(25, eventAction);
                eventQueue.flush();
                return;
            case 12:
                BillingLogger billingLogger = (BillingLogger) payload;
                ConnectionListener connectionListener = (ConnectionListener) target;
                // Logs event 24 with code 3 and the error result, then tells the listener that the
                // connection is gone.
                billingLogger.logEvent(24, 3, BillingResults.ERROR_RESULT);
                connectionListener.onDisconnected();
                return;
            case 13:
                PreloadRequest preloadRequest = (PreloadRequest) payload;
                Executor executor = (AdExecutor) target;
                AppComponents appComponents = AppComponents.INSTANCE;
                // When the resource is already available, the preload runs on the executor.
                // Otherwise this call only starts preparation and queues no preload task.
                if (appComponents.resourceLoader.isAvailable(preloadRequest.context, preloadRequest.key, preloadRequest.config)) {
                    executor.execute(new PreloadTask(preloadRequest, 3));
                    return;
                } else {
                    appComponents.resourceLoader.prepare(preloadRequest.context, preloadRequest.key, preloadRequest.config);
                    return;
                }
            case 14:
                Future pendingFuture = (Future) payload;
                // A future that has already finished or been cancelled is left alone, and the
                // fallback does not run. Otherwise the future is cancelled with interruption and
                // the optional runnable runs as a timeout fallback.
                if (pendingFuture.isDone() || pendingFuture.isCancelled()) {
                    return;
                }
                Runnable runnable = (Runnable) target;
                pendingFuture.cancel(true);
                BillingLog.warn("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 15:
                ((TaggingBridge) ((JsBridgeHolder) payload).bridge).webView.evaluateJavascript((String) target, null);
                return;
            case 16:
                BillingLogger purchaseLogger = (BillingLogger) payload;
                PurchasesListener purchasesListener = (PurchasesListener) target;
                BillingResultData errorResult = BillingResults.ERROR_RESULT;
                // Logs event 24 with code 7, then answers the listener with the error result and
                // an empty result list.
                purchaseLogger.logEvent(24, 7, errorResult);
                ItemList emptyList = ListDefaults.EMPTY;
                ResultList emptyResults = ResultList.EMPTY;
                purchasesListener.onResult(errorResult, new CallbackDispatcher(14, emptyResults));
                return;
            case 17:
                TaggingBridge taggingBridge = (TaggingBridge) payload;
                String clickUrl = (String) target;
                WebView webView = taggingBridge.webView;
                Context clickContext = taggingBridge.context;
                Uri clickUri = Uri.parse(clickUrl);
                try {
                    ClickSignalAppender clickSignalAppender;
                    // The click signal is added by the appender when the flag is on and an
                    // appender exists; otherwise the signal helper adds it.
                    if (((Boolean) AdConfig.INSTANCE.flags.get(AdFlags.USE_CLICK_SIGNAL_APPENDER)).booleanValue() && (clickSignalAppender = taggingBridge.clickSignalAppender) != null) {
                        clickUri = clickSignalAppender.appendClickSignal(clickUri, clickContext, webView, null);
                    } else {
                        clickUri = taggingBridge.signalHelper.addClickSignal(clickUri, clickContext, webView, null);
                    }
                } catch (zzbaq e2) {
                    AdLog.warnWithError("Failed to append the click signal to URL: ", e2);
                    AppComponents.INSTANCE.errorReporter.reportException("TaggingLibraryJsInterface.recordClick", e2);
                }
                taggingBridge.clickHandler.handleClick(clickUri.toString(), null, null, null);
                return;
            case 18:
                HtmlAdLoader htmlLoader = (HtmlAdLoader) payload;
                String html = (String) target;
                AdWebView adView = htmlLoader.webView;
                // The HTML is loaded only when the loader still has a web view; otherwise nothing
                // happens.
                if (adView != null) {
                    adView.loadData(html, "text/html", "UTF-8");
                    return;
                }
                return;
            case 19:
                WebView scriptView = (AdWebViewImpl) payload;
                String script = (String) target;
                boolean useEvaluate;
                // The class lock keeps the one-time probe and the cached flag consistent across
                // threads.
                synchronized (JsSupport.class) {
                    // Support for evaluateJavascript is probed once with an empty function and the
                    // answer is cached. An IllegalStateException marks it unsupported, and scripts
                    // then run through a javascript: URL.
                    if (JsSupport.evaluateSupported == null) {
                        try {
                            scriptView.evaluateJavascript("(function(){})()", null);
                            JsSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException unsupported) {
                            JsSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    useEvaluate = JsSupport.evaluateSupported.booleanValue();
                }
                if (useEvaluate) {
                    scriptView.evaluateJavascript(script, null);
                    return;
                } else {
                    scriptView.loadUrl("javascript:".concat(script));
                    return;
                }
            case 20:
                ((ScriptRunner) payload).execute((String) target, null);
                return;
            case 21:
                SettableResult adIdResult = (SettableResult) target;
                try {
                    // The result is completed once, either with the fetched info or with one of
                    // the four listed failures, which is also logged. Any other exception
                    // propagates without completing it.
                    adIdResult.set(AdIdFetcher.fetchInfo((Context) payload));
                    return;
                } catch (IOException e3) {
                    adIdResult.setException(e3);
                    AdLog.infoWithError("Exception while getting advertising Id info", e3);
                    return;
                } catch (IllegalStateException e4) {
                    adIdResult.setException(e4);
                    AdLog.infoWithError("Exception while getting advertising Id info", e4);
                    return;
                } catch (GooglePlayServicesNotAvailableException e5) {
                    adIdResult.setException(e5);
                    AdLog.infoWithError("Exception while getting advertising Id info", e5);
                    return;
                } catch (GooglePlayServicesRepairableException e6) {
                    adIdResult.setException(e6);
                    AdLog.infoWithError("Exception while getting advertising Id info", e6);
                    return;
                }
            case 22:
                PlayerAdapter playerAdapter = (PlayerAdapter) payload;
                String errorMessage = (String) target;
                AbstractSafeBrowsingAuditRunnable abstractSafeBrowsingAuditRunnable = playerAdapter.eventReporter;
                // Without an event reporter the error is dropped. Otherwise it is dispatched as an
                // error event, with the message as its extra.
                if (abstractSafeBrowsingAuditRunnable != null) {
                    abstractSafeBrowsingAuditRunnable.dispatchEvent("error", "what", "ExoPlayerAdapter error", "extra", errorMessage);
                    return;
                }
                return;
            case 23:
                release();
                return;
            case 24:
                GmsgHandler gmsgHandler = (GmsgHandler) payload;
                String gmsgUrl = (String) target;
                GmsgHandler searchQueryListener = gmsgHandler.listener;
                Uri gmsgUri = Uri.parse(gmsgUrl);
                AdWebViewClient webViewClient = ((AdWebViewCore) searchQueryListener.adView).webViewClient;
                // A GMSG URL is passed to the listener view's web view client. When there is no
                // client, it is only logged.
                if (webViewClient == null) {
                    AdLog.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                } else {
                    webViewClient.handleGmsg(gmsgUri);
                    return;
                }
            case 25:
                AttributionReporter attributionReporter = (AttributionReporter) payload;
                Throwable reportedError = (Throwable) target;
                FlagKey attributionFlag = AdFlags.FULL_ATTRIBUTION_REPORTING;
                // With full attribution reporting on, the error goes to the regular crash
                // reporter. Otherwise it goes to the sampled reporter under a different tag.
                if (((Boolean) AdConfig.INSTANCE.flags.get(attributionFlag)).booleanValue()) {
                    CrashReporter.forContext(attributionReporter.context).report("AttributionReporting", reportedError);
                    return;
                } else {
                    CrashReporter.sampledForContext(attributionReporter.context).report("AttributionReportingSampled", reportedError);
                    return;
                }
            case 26:
                ActiveViewTracker activeViewTracker = (ActiveViewTracker) payload;
                JSONObject jSONObject = (JSONObject) target;
                String json = jSONObject.toString();
                // The builder is presized to the JSON length plus 31, which is the 30 characters
                // of "Calling AFMA_updateActiveView(" plus the closing parenthesis.
                AdLog.debug(new StringBuilder(json.length() + 31).append("Calling AFMA_updateActiveView(").append(json).append(")").toString());
                activeViewTracker.gmsgSender.invoke("AFMA_updateActiveView", jSONObject);
                return;
            case 27:
                final ListenerNotifier notifier = (ListenerNotifier) payload;
                final Object obj = target;
                try {
                    // A throwable from the notifier is reported as sampled and logged, not
                    // rethrown, so it does not reach the code running this task.
                    notifier.dispatch(obj);
                    return;
                } catch (Throwable th3) {
                    AppComponents.INSTANCE.errorReporter.reportSampledException("EventEmitter.notify", th3);
                    AdLog.errorWithCause("Event emitter exception.", th3);
                    return;
                }
            case 28:
                ((AdEventDispatcher) payload).handle((AdEvent) target);
                return;
            default:
                // Any kind without its own case lands here and reports the state of an ad view.
                ViewStateReporter stateReporter = (ViewStateReporter) payload;
                ViewGroup viewGroup = (ViewGroup) target;
                AdInfo adInfo = stateReporter.adInfo;
                StatusReporter statusReporter = stateReporter.reporter;
                AdViewState viewState = stateReporter.viewState;
                View view;
                // The view is read under the state's lock. When there is no view, nothing is
                // reported.
                synchronized (viewState) {
                    view = viewState.view;
                }
                if (view == null) {
                    return;
                }
                // i becomes 1 when a container is given, and it is passed as the boolean flag to
                // each report.
                if (viewGroup != null) {
                    i = 1;
                }
                // States 1 and 2 are reported as themselves, and state 6 is reported as "2" then
                // "1". Any other state reports nothing; for example, state 2 sends "2".
                if (viewState.getState() != 2 && viewState.getState() != 1) {
                    if (viewState.getState() != 6) {
                        return;
                    }
                    String requestId = adInfo.requestId;
                    statusReporter.report(requestId, "2", i != 0);
                    statusReporter.report(requestId, "1", i != 0);
                    return;
                }
                String stateText = String.valueOf(viewState.getState());
                statusReporter.report(adInfo.requestId, stateText, i != 0);
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kinds 0 and 7 have custom text; every other kind uses the default from Object.
        int currentKind = kind;
        Object obj = target;
        switch (currentKind) {
            case 0:
                // Kind 0 links the callback as one value node onto the helper's chain and prints
                // through the helper.
                ToStringHelper helper = new ToStringHelper(TaskDispatcher.class.getSimpleName());
                BillingOverrideCallback callback = (BillingOverrideCallback) obj;
                ValueNode node = new ValueNode(2, false);
                ((ValueNode) helper.lastNode).next = node;
                helper.lastNode = node;
                node.value = callback;
                return helper.toString();
            case 7:
                Runnable runnable = (Runnable) payload;
                // Kind 7 shows the running task while drainQueue holds one in payload. Otherwise
                // it shows the executor state: 1 IDLE, 2 QUEUING, 3 QUEUED, 4 RUNNING, and any
                // other value "null".
                if (runnable != null) {
                    return "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((SerialExecutor) obj).state;
                    return sb.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE").append("}").toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * General constructor that takes target before payload; the boolean is not stored.
     */
    public TaskDispatcher(Object target, Object payload, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Creates the serial executor worker (kind 7). payload stays null until drainQueue polls a
     * task.
     */
    public TaskDispatcher(SerialExecutor executor) {
        kind = 7;
        target = executor;
    }

    /**
     * General constructor with payload before target and no flag.
     */
    public TaskDispatcher(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

}
