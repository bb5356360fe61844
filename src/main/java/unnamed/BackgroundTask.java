/*
 * Runs one of 29 numbered jobs or a fallback job on whatever thread executes it, with kind
 * choosing the branch in run() and deciding what the three Object slots hold. The constructors
 * fill the slots in different orders, so a new caller must match the order its branch reads. Case
 * 12 is the only caller of createWorker and rescheduleWork: it loads a stored WorkTask, either
 * re-queues a copy through rescheduleWork or runs a worker, then updates or deletes the stored
 * row. Cases 15 and 28 hand off to deliverAdResponse and acknowledgeMessage. Several branches
 * block the running thread, through Future.get, Thread.sleep or synchronous database work.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.zzatn;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of several small jobs; {@link #kind} selects which one and how the three
 * object slots are interpreted.
 */
public class BackgroundTask implements Runnable {

    /**
     * Fixed at construction and read only by run(); values 0 to 28 pick a case, and any other
     * value falls through to the default branch.
     */
    public final int kind;
    /**
     * The three slots have no fixed meaning; each case casts them to its own types, so a slot
     * filled with the wrong type fails with ClassCastException only when run() reaches that case.
     */
    public Object target;
    public Object payload;
    public Object callback;

    /**
     * Builds a case-12 job; the context is held through a WeakReference that case 12 and
     * createWorker read back with get().
     */
    public BackgroundTask(Context context, Bundle bundle, TaskCallback taskCallback) {
        this.kind = 12;
        this.target = new WeakReference<>(context);
        this.payload = bundle;
        this.callback = taskCallback;
    }

    /**
     * Returns false only when a data value has a type outside the allowed set; a missing
     * scheduler, or any failure while saving or scheduling, still returns true, so true means the
     * data could be copied, not that the copy was scheduled.
     */
    public static boolean rescheduleWork(Context context, WorkTask task) {
        HashMap values = new HashMap();
        // Null values are copied as they are; any other value must be exactly one of the listed
        // boxed, String or array classes, since the check compares classes with == and so rejects
        // subclasses.
        for (Map.Entry entry : (Set<Map.Entry>) task.data.values.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                values.put(key, null);
            } else {
                Class type = value.getClass();
                if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                    values.put(key, value);
                } else {
                    MessageFormatter.join(new String(new byte[]{}), key, new String(new byte[]{}), type);
                    return false;
                }
            }
        }
        // Marks the copy with the original's id; when case 12 later runs the copy it reads this
        // key and increments the original's runCount, which stops the original from being
        // re-queued again.
        values.put(WorkTask.KEY_PARENT_ID, task.id);
        TaskData data = new TaskData(values, 1);
        Class workerClass = task.workerClass;
        long interval = task.interval;
        // The copy keeps only the worker class, the interval and the filtered data, with its
        // initial delay set to zero.
        WorkTask copy = new WorkTask(workerClass);
        copy.interval = interval;
        copy.initialDelay = 0;
        copy.data = data;
        PairHolder scheduler = (PairHolder) SchedulerRegistry.getInstance(context).scheduler;
        if (scheduler != null) {
            try {
                Context context2 = (Context) ((WeakReference) scheduler.first).get();
                // The copy gets its schedule id before it is saved, so the stored row and the
                // scheduled entry carry the same id.
                copy.scheduleId = ((IdSource) scheduler.second).next();
                TaskDatabase.getInstance(context2).taskDao().save(copy);
                scheduler.schedule(copy);
            } catch (Throwable ignored) {
            }
        }
        return true;
    }

    /**
     * Mirrors case 2 for an AdRequest: one of the two listeners is told, then the request is
     * either marked intermediate or finished, and the optional Runnable in callback runs last.
     */
    private final void deliverAdResponse() {
        AdRequest request = (AdRequest) this.target;
        // Wait until no other thread holds the lock.
        synchronized (request.lock) {
        }
        RequestResult result = (RequestResult) this.payload;
        zzatn error = (zzatn) result.error;
        if (error == null) {
            request.deliverResponse(result.result);
        } else {
            AdErrorListener listener;
            // The error listener is read under the request lock so a listener swap on another
            // thread is seen whole.
            synchronized (request.lock) {
                listener = request.errorListener;
            }
            listener.onError(error);
        }
        // An intermediate result leaves the request open for a later final result; only a
        // non-intermediate result calls finish("done").
        if (result.intermediate) {
            request.addMarker("intermediate-response");
        } else {
            request.finish("done");
        }
        Runnable runnable = (Runnable) this.callback;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Sends an acknowledgement for the message in payload's Intent to the MessengerClient for the
     * Context in target, or just produces a completed task when the Intent carries no message id.
     */
    private final void acknowledgeMessage() {
        PendingTask task;
        IntentWrapper wrapper = (IntentWrapper) this.payload;
        Intent intent = wrapper.intent;
        String stringExtra = intent.getStringExtra("google.message_id");
        Integer num = null;
        // The id comes from google.message_id, falling back to message_id; a missing or empty id
        // in both skips the send.
        if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
            task = TaskResults.completed(null);
        } else {
            Bundle bundle = new Bundle();
            Intent intent2 = wrapper.intent;
            String stringExtra2 = intent2.getStringExtra("google.message_id");
            bundle.putString("google.message_id", stringExtra2 == null ? intent2.getStringExtra("message_id") : stringExtra2);
            Intent intent3 = wrapper.intent;
            // The product id is copied only when the extra is present, so the default of 0 never
            // reaches the bundle.
            if (intent3.hasExtra("google.product_id")) {
                num = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
            }
            if (num != null) {
                bundle.putInt("google.product_id", num.intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient client = MessengerClient.getInstance((Context) this.target);
            int requestId;
            // Taking and bumping nextRequestId under the client's monitor gives each concurrent
            // caller a distinct request id.
            synchronized (client) {
                requestId = client.nextRequestId;
                client.nextRequestId = requestId + 1;
            }
            task = client.send(new OneWayRequest(requestId, 2, bundle, 0));
        }
        // Both branches end here, so the CountDownLatch in callback is handed to a
        // CompletionCallback on every path.
        task.addListener(ExecutorHolder.immediate, new CompletionCallback(5, (CountDownLatch) this.callback));
    }

    /**
     * Compares the fully qualified class name case-insensitively against the two supported worker
     * classes and returns null for any other class, which case 12 treats as nothing to run.
     */
    public TaskWorker createWorker(WorkTask task) {
        Context context = (Context) ((WeakReference) this.target).get();
        String name = task.workerClass.getName();
        if (PrimaryTaskWorker.class.getName().equalsIgnoreCase(name)) {
            return new PrimaryTaskWorker(context, task);
        }
        if (SecondaryTaskWorker.class.getName().equalsIgnoreCase(name)) {
            return new SecondaryTaskWorker(context, task);
        }
        return null;
    }

    @Override
    public void run() {
        // Only the default branch has no case number; it runs for every kind outside 0 to 28.
        switch (this.kind) {
            case 0: {
                // Case 0: target holds the date parts, payload the countdown text and callback a
                // pair of a Context and a Handler.
                Date date = PairHolder.parseDate((String[]) this.target);
                PairHolder holder = (PairHolder) this.callback;
                Spanned text = MainThreadUi.toSpanned((Context) holder.first, PairHolder.formatCountdown((String) this.payload, date));
                MainThreadUi.handler.post(new UiRunnable(3, text));
                ((Handler) holder.second).postDelayed(this, 1000L);
                break;
            }
            case 1: {
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.callback;
                Context context = (Context) this.payload;
                Intent intent = (Intent) this.target;
                try {
                    // Case 1: an extra missing from the Intent reads as false, so its proxy
                    // receiver is disabled.
                    boolean batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    WorkLogger.get().debug("WM-ConstrntProxyUpdtRecvr", "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLowProxyEnabled + "), BatteryChargingProxy enabled (" + batteryChargingProxyEnabled + "), StorageNotLowProxy (" + storageNotLowProxyEnabled + "), NetworkStateProxy enabled (" + networkStateProxyEnabled + ")");
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLowProxyEnabled);
                    ComponentToggler.setEnabled(context, ConstraintProxy$BatteryChargingProxy.class, batteryChargingProxyEnabled);
                    ComponentToggler.setEnabled(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLowProxyEnabled);
                    ComponentToggler.setEnabled(context, ConstraintProxy$NetworkStateProxy.class, networkStateProxyEnabled);
                } finally {
                    // Finishing the pending broadcast in finally releases it even if enabling or
                    // disabling a component throws.
                    pendingResult.finish();
                }
                break;
            }
            case 2: {
                // Case 2: the same flow as deliverAdResponse, except that the success listener is
                // read under listenerLock and each listener is skipped when null.
                JsonRequest request = (JsonRequest) this.target;
                // Wait until no other thread holds the lock.
                synchronized (request.lock) {
                }
                RequestResult result = (RequestResult) this.payload;
                VolleyError volleyError = (VolleyError) result.error;
                if (volleyError == null) {
                    JSONObject response = (JSONObject) result.result;
                    JsonResponseListener listener;
                    synchronized (request.listenerLock) {
                        listener = request.listener;
                    }
                    if (listener != null) {
                        listener.onResponse(response);
                    }
                } else {
                    RequestErrorListener errorListener;
                    synchronized (request.lock) {
                        errorListener = request.errorListener;
                    }
                    if (errorListener != null) {
                        errorListener.onErrorResponse(volleyError);
                    }
                }
                if (result.intermediate) {
                    request.addMarker("intermediate-response");
                } else {
                    request.finish("done");
                }
                Runnable runnable = (Runnable) this.callback;
                if (runnable != null) {
                    runnable.run();
                }
                break;
            }
            case 3: {
                // Case 3 drives a fling: payload is the header view and callback the behavior that
                // owns the OverScroller.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                HeaderScrollBehavior behavior = (HeaderScrollBehavior) this.callback;
                View view = (View) this.payload;
                if (view != null) {
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        // While the scroller still runs, each frame applies the current Y offset
                        // and posts this task for the next animation frame; once it stops, the
                        // header snaps to a child and its lifted state is updated.
                        if (scroller.computeScrollOffset()) {
                            behavior.setOffset(coordinatorLayout, view, behavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                        } else {
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            behavior.snapToChildIfNeeded(coordinatorLayout, appBarLayout);
                            if (appBarLayout.isLiftOnScroll()) {
                                appBarLayout.setLifted(behavior.shouldLift(coordinatorLayout));
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                ExecutionListener listener = (ExecutionListener) this.target;
                String str = (String) this.payload;
                // Case 4: the default of true is what the listener receives if get() is
                // interrupted or the result failed.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((SettableResult) this.callback).get();
                } catch (InterruptedException ignored) {
                } catch (ExecutionException ignored) {
                }
                listener.onExecuted(str, needsReschedule);
                break;
            }
            case 5: {
                Object[] args = new Object[1];
                ReportQueue queue = (ReportQueue) this.callback;
                CrashReport report = (CrashReport) this.target;
                // Case 5 sends the report, clears the dropped counter, then sleeps this thread to
                // pace the next send.
                queue.send(report, (ReportCompletion) this.payload);
                ((AtomicInteger) queue.counter.dropped).set(0);
                // The base gap is 60000 ms divided by the rate per minute, multiplied by
                // backoffBase raised to the attempt count and capped at 3600000 ms; for example, a
                // rate of 1, base 2 and 3 attempts gives 60000 × 8 = 480000 ms, logged as 480 s.
                double d = 60000.0d / queue.ratePerMinute;
                double min = Math.min(3600000.0d, d * Math.pow(queue.backoffBase, queue.attemptCount()));
                StringBuilder builder = new StringBuilder("Delay for: ");
                args[0] = min / 1000.0d;
                String message = builder.append(String.format(Locale.US, "", args)).append(" s for report: ").append(report.reportId).toString();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    // An interrupt ends the wait early, and the branch returns without further
                    // work.
                    Thread.sleep((long) min);
                } catch (InterruptedException ignored) {
                }
                return;
            }
            case 6: {
                Object value;
                try {
                    // Case 6: any Exception from the callable becomes a null value, so the
                    // consumer cannot tell a failure from a null result.
                    value = ((BackgroundCallable) this.target).call();
                } catch (Exception ignored) {
                    value = null;
                }
                ((Handler) this.callback).post(new DeliveryRunnable(6, (ResultConsumer) this.payload, value));
                break;
            }
            case 7:
                ((ChannelHolder) this.target).channel.dispatch((String) this.payload, (DispatchCallback) this.callback);
                break;
            case 8: {
                // Case 8: a spec that is missing or has no constraints is ignored; otherwise it is
                // added to the dispatcher's map and list, and the tracker is handed the whole
                // list, all under the dispatcher's lock.
                WorkSpecRecord spec = ((WorkDatabase) this.target).workSpecDao().findWorkSpec((String) this.payload);
                if (spec != null && spec.hasConstraints()) {
                    synchronized (((ConstraintDispatcher) this.callback).lock) {
                        ((ConstraintDispatcher) this.callback).specsById.put((String) this.payload, spec);
                        ((ConstraintDispatcher) this.callback).trackedSpecs.add(spec);
                        ((ConstraintDispatcher) this.callback).tracker.replace(((ConstraintDispatcher) this.callback).trackedSpecs);
                    }
                    break;
                }
                return;
            }
            case 9:
                // Case 9: the view's state is applied before the animator starts, so the animation
                // begins from that state.
                ViewStateApplier.apply((View) this.target, (LoadRequest) this.payload);
                ((ValueAnimator) this.callback).start();
                break;
            case 10: {
                SettableResult result = (SettableResult) this.payload;
                WorkRunner runner = (WorkRunner) this.callback;
                try {
                    ((ListenableFuture) this.target).get();
                    WorkLogger.get().debug(WorkRunner.LOG_TAG, "Starting work for " + runner.spec.workerName);
                    // innerFuture is stored on the runner before the result is linked to it, so
                    // the runner already holds the future the result will follow.
                    runner.innerFuture = runner.worker.startWork();
                    result.setFuture(runner.innerFuture);
                    break;
                } catch (Throwable e) {
                    result.setException(e);
                    return;
                }
            }
            case 11: {
                String workName = (String) this.payload;
                WorkRunner runner = (WorkRunner) this.callback;
                try {
                    // Case 11: a null result is only logged and leaves runner.result unchanged;
                    // cancellation is logged at info level and other failures as errors.
                    WorkResult result = (WorkResult) ((SettableResult) this.target).get();
                    if (result == null) {
                        WorkLogger.get().error(WorkRunner.LOG_TAG, runner.spec.workerName + " returned a null result. Treating it as a failure.");
                    } else {
                        WorkLogger.get().debug(WorkRunner.LOG_TAG, String.format("%s returned a %s result.", runner.spec.workerName, result));
                        runner.result = result;
                    }
                } catch (CancellationException e) {
                    WorkLogger.get().info(WorkRunner.LOG_TAG, workName + " was cancelled", e);
                } catch (InterruptedException | ExecutionException e) {
                    WorkLogger.get().error(WorkRunner.LOG_TAG, workName + " failed because it threw an exception/error", e);
                } finally {
                    // onWorkFinished runs on every path, including cancellation and failure.
                    runner.onWorkFinished();
                }
                break;
            }
            // Case 12 runs a stored task: cancelled tasks are deleted, never-run periodic tasks
            // may be re-queued as a copy, and other tasks are run with their stored state updated.
            case 12: {
                Bundle bundle = (Bundle) this.payload;
                Reference reference = (WeakReference) this.target;
                try {
                    Context context2 = (Context) reference.get();
                    String string = bundle.getString(WorkTask.KEY_TASK_ID, null);
                    if (string != null) {
                        TaskDao dao = TaskDatabase.getInstance(context2).taskDao();
                        WorkTask task = dao.find(string);
                        if (task != null) {
                            String name = task.name;
                            if (name == null || name.trim().isEmpty()) {
                                // Only fails when no worker class is set.
                                task.workerClass.getClass();
                            }
                            // Any positive cancellation time deletes the task without running it.
                            if (task.cancelledAt > 0) {
                                dao.delete(task);
                            } else {
                                boolean canReschedule = bundle.getBoolean(WorkTask.KEY_RESCHEDULE, false);
                                boolean rescheduled = false;
                                if (task.isPeriodic()) {
                                    long interval = task.interval;
                                    // Because interval is a long, interval > 0 already satisfies
                                    // the first test, so a task is re-queued only when it is
                                    // periodic, has a positive interval, has a runCount below 1
                                    // and the bundle's reschedule flag is true.
                                    if ((interval >= 1 || task.initialDelay >= 1) && interval > 0 && task.runCount < 1 && canReschedule) {
                                        rescheduled = rescheduleWork(context2, task);
                                    }
                                }
                                // The worker runs only when no copy was queued, which covers a
                                // rescheduleWork result of false and a failed condition above.
                                if (!rescheduled) {
                                    TaskWorker worker = createWorker(task);
                                    if (worker != null) {
                                        try {
                                            boolean hasParent = false;
                                            String parentId = null;
                                            // RUNNING is saved before the work starts; if doWork
                                            // throws, the catch below swallows it and the row
                                            // keeps that state.
                                            task.state = TaskState.RUNNING;
                                            dao.save(task);
                                            Object parent = task.data.values.get(WorkTask.KEY_PARENT_ID);
                                            if (parent instanceof String) {
                                                hasParent = true;
                                                parentId = (String) parent;
                                            }
                                            // Only a task made by rescheduleWork carries a String
                                            // parent id; bumping the parent's runCount to at least
                                            // 1 stops the parent from being re-queued again.
                                            if (hasParent) {
                                                TaskDao parentDao = TaskDatabase.getInstance((Context) reference.get()).taskDao();
                                                WorkTask parentTask = parentDao.find(parentId);
                                                if (parentTask != null) {
                                                    parentTask.runCount++;
                                                    parentDao.save(parentTask);
                                                }
                                            }
                                            worker.doWork();
                                            // A periodic task goes back to ENQUEUED with one more
                                            // run and the current time; a one-off task is deleted
                                            // after it finishes.
                                            if (task.isPeriodic()) {
                                                task.state = TaskState.ENQUEUED;
                                                task.runCount++;
                                                task.lastRunTime = System.currentTimeMillis();
                                                dao.save(task);
                                            } else {
                                                dao.delete(task);
                                            }
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                                dao.close();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    // The completion callback runs after every outcome, and a throw from it is
                    // swallowed.
                    TaskCallback taskCallback = (TaskCallback) this.callback;
                    if (taskCallback != null) {
                        taskCallback.onComplete();
                    }
                } catch (Throwable ignored) {
                }
                break;
            }
            case 13: {
                AdRequestConfig config = (AdRequestConfig) this.payload;
                Object state = LoadRequest.sharedState;
                // Case 13 builds a load request from the Context in target and the config's params
                // and hands it the callback.
                new LoadRequest(0, (Context) this.target, config.params).load((LoadCallback) this.callback);
                break;
            }
            case 14: {
                MediaEventRelay relay = (MediaEventRelay) this.target;
                LoadInfo loadInfo = (LoadInfo) this.payload;
                MediaLoadData loadData = (MediaLoadData) this.callback;
                relay.getClass();
                String tag = LogTags.TAG;
                EventCollector collector = relay.host.player.collector;
                // Case 14 takes a fresh event time from the collector and uses it both for the
                // dispatch and inside the event it sends.
                EventTime eventTime = collector.createEventTime();
                collector.dispatch(eventTime, 1017, new FormatChangedEvent(eventTime, loadInfo, loadData));
                break;
            }
            case 15:
                deliverAdResponse();
                break;
            case 16: {
                TextValueCallback valueCallback = (TextValueCallback) this.target;
                WebView webView = (WebView) this.payload;
                // Case 16: with JavaScript disabled nothing is evaluated and the callback is never
                // called.
                if (!webView.getSettings().getJavaScriptEnabled()) {
                    return;
                }
                try {
                    webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", valueCallback);
                } catch (Throwable e) {
                    // If evaluateJavascript throws, the callback still receives a value, so
                    // whoever waits on it is not left without one.
                    valueCallback.onReceiveValue("");
                }
                return;
            }
            case 17: {
                WebViewHolder holder = (WebViewHolder) this.target;
                Bundle bundle2 = (Bundle) this.payload;
                QueryCallback queryCallback = (QueryCallback) this.callback;
                CookieManagerProvider provider = AdServices.instance.cookies;
                Context context = holder.context;
                CookieManager cookieManager = provider.get();
                // Case 17: third-party cookies count as refused when no CookieManager is
                // available.
                bundle2.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(holder.webView) : false);
                RequestBuilder builder = (RequestBuilder) new RequestBuilder(1).addExtras(bundle2);
                QueryGenerator.generate(context, new AdRequestConfig(builder), queryCallback);
                return;
            }
            case 18: {
                String actionName = (String) this.payload;
                // Case 18: payload is the action name and target its JSON arguments; an empty name
                // or unparsable arguments are logged and dropped.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                String argsJson = (String) this.target;
                // The name is lower-cased once, and that form is logged and passed to each
                // handler.
                String lowerCase = actionName.toLowerCase();
                JSONObject args;
                if (TextUtils.isEmpty(argsJson)) {
                    args = new JSONObject();
                } else {
                    try {
                        args = new JSONObject(argsJson);
                    } catch (JSONException e) {
                        StringBuilder parseFailure = new StringBuilder(lowerCase.length() + 33 + argsJson.length());
                        parseFailure.append("Action[");
                        parseFailure.append(lowerCase);
                        parseFailure.append("]: failed to parse args: ");
                        parseFailure.append(argsJson);
                        Log.d("UserMessagingPlatform", parseFailure.toString());
                        return;
                    }
                }
                ActionHandler[] handlers = (ActionHandler[]) this.callback;
                StringBuilder actionLine = new StringBuilder(lowerCase.length() + 10);
                actionLine.append("Action[");
                actionLine.append(lowerCase);
                actionLine.append("]: ");
                actionLine.append(args.toString());
                Log.d("UserMessagingPlatform", actionLine.toString());
                // Handlers are tried in array order; each runs on its own executor while this
                // thread blocks on its result, and the first that returns true ends the loop,
                // while a failure is logged and the next handler is tried.
                for (ActionHandler handler : handlers) {
                    TaskCallable call = new TaskCallable(handler, lowerCase, args, 5);
                    FutureTask futureTask = new FutureTask(call);
                    handler.executor().execute(futureTask);
                    try {
                        if (((Boolean) futureTask.get()).booleanValue()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        StringBuilder runFailure = new StringBuilder(lowerCase.length() + 26);
                        runFailure.append("Failed to run Action[");
                        runFailure.append(lowerCase);
                        runFailure.append("]: ");
                        Log.d("UserMessagingPlatform", runFailure.toString(), e.getCause());
                    } catch (InterruptedException e) {
                        StringBuilder interruption = new StringBuilder(lowerCase.length() + 48);
                        interruption.append("Thread interrupted for Action[");
                        interruption.append(lowerCase);
                        interruption.append("]: ");
                        Log.d("UserMessagingPlatform", interruption.toString(), e);
                    }
                }
                break;
            }
            case 19: {
                // Case 19: payload holds the "what" value and target the "extra" value; nothing is
                // sent when the player has no listener.
                VideoEventListener listener = ((AdVideoPlayer) this.callback).eventListener;
                if (listener != null) {
                    listener.onEvent("error", "what", (String) this.payload, "extra", (String) this.target);
                }
                break;
            }
            case 20:
                SignalCoordinator.deliver((SignalCoordinator) this.target, (SignalPayload) this.payload, (SignalListener) this.callback);
                break;
            case 21:
                ((AdWebView) this.target).evaluateScript((String) this.payload, (ValueCallback) this.callback);
                break;
            case 22: {
                SdkInitializer initializer = (SdkInitializer) this.target;
                Context context = (Context) this.payload;
                InitParams params = (InitParams) this.callback;
                AdServices services = AdServices.instance;
                // Only fails when no clock is set.
                services.clock.getClass();
                // Case 22 times the initializer with elapsedRealtime; for example, a start of 1000
                // ms and an end of 1250 ms report 250.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                services.utils.initialize(context, params.value);
                FeatureFlag latencyFlag = Flags.latencyReportFlag;
                FlagStore flags = FlagStore.instance;
                if ((Boolean) flags.reader.get(latencyFlag)) {
                    services.clock.getClass();
                    long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                    MetricEvent event = initializer.metrics.newEvent();
                    event.put("action", "");
                    int length = String.valueOf(elapsed).length();
                    event.put("", new StringBuilder(length).append(elapsed).toString());
                    event.report();
                }
                FeatureFlag followUpFlag = Flags.followUpFlag;
                // The follow-up runs on the background executor, so this branch does not wait for
                // it.
                if ((Boolean) flags.reader.get(followUpFlag)) {
                    BackgroundExecutors.executor.execute(new FollowUpRunnable(1, initializer));
                }
                break;
            }
            case 23:
                SignalCoordinator.dispatch((SignalCoordinator) this.target, (DispatchRequest) this.payload, (DispatchListener) this.callback);
                break;
            case 24:
                ((EventReporter) this.target).report((String) this.payload, (ReportContext) this.callback, null, null);
                break;
            case 25: {
                SQLiteDatabase database = (SQLiteDatabase) this.target;
                String[] strArr = {(String) this.payload};
                PingSender sender = (PingSender) this.callback;
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", 1);
                // Case 25 marks every buffered ping with this query id before sending the pending
                // pings, so the send sees the updated state.
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", strArr);
                OfflinePings.sendPending(database, sender);
                break;
            }
            case 26:
                EventDispatch.forward((EventSource) this.target, (EventData) this.payload, (EventTarget) this.callback);
                break;
            case 27: {
                OnceGuard guard = (OnceGuard) this.target;
                CompletionHandler handler = (CompletionHandler) this.payload;
                CompletionResult completionResult = (CompletionResult) this.callback;
                // compareAndSet lets only the first task sharing this guard complete the handler;
                // every later run does nothing.
                if (guard.fired.compareAndSet(false, true)) {
                    handler.complete(completionResult, true);
                    return;
                }
                return;
            }
            case 28:
                acknowledgeMessage();
                return;
            default: {
                // The default branch fills the HashMap in payload in place: the source's params
                // first, then the collector's extras, then the Context under "ctx".
                ParamsCollector collector = (ParamsCollector) this.target;
                HashMap hashMap = (HashMap) this.payload;
                Context context3 = (Context) this.callback;
                hashMap.putAll(collector.source.getParams());
                collector.addExtras(hashMap);
                hashMap.put("", "");
                hashMap.put("ctx", context3);
                break;
            }
        }
    }

    /**
     * Stores the slots in target, payload, callback order, unlike the four-argument constructor
     * below.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.callback = obj3;
    }

    /**
     * The first argument goes to callback, the second to target and the third to payload.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.callback = obj;
        this.target = obj2;
        this.payload = obj3;
    }

    /**
     * Builds a case-9 job; the AnimationSpec is not stored.
     */
    public BackgroundTask(View view, AnimationSpec animationSpec, LoadRequest loadRequest, ValueAnimator valueAnimator) {
        this.kind = 9;
        this.target = view;
        this.payload = loadRequest;
        this.callback = valueAnimator;
    }

    /**
     * All three slots stay null, so only a kind whose branch reads no slot can run from this
     * constructor.
     */
    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a case-16 job whose target is a TextValueCallback that holds this task, the page info
     * and the WebView.
     */
    public BackgroundTask(PageTextCollector collector, PageInfo pageInfo, WebView webView, boolean flag) {
        this.kind = 16;
        this.payload = webView;
        this.callback = collector;
        this.target = new TextValueCallback(this, pageInfo, webView, flag);
    }

    /**
     * The action name goes to payload, the JSON arguments to target and the handlers to callback,
     * as case 18 reads them.
     */
    public BackgroundTask(String str, String str2, ActionHandler[] handlers) {
        this.kind = 18;
        this.payload = str;
        this.target = str2;
        this.callback = handlers;
    }

    /**
     * The first string is the "what" value in payload and the second the "extra" value in target,
     * as case 19 reads them.
     */
    public BackgroundTask(AdVideoPlayer player, String str, String str2) {
        this.kind = 19;
        this.payload = str;
        this.target = str2;
        this.callback = player;
    }
}
