/*
 * Packs many small roles into one class: an int type tag chosen at construction decides what the
 * single payload field holds, and each interface method casts payload to the one kind it needs, so
 * a holder works only through the methods that match how it was built. The constructors fill
 * payload per type, for example a WeakReference to a Context for the permission checks, a
 * LinkedHashMap for cacheEntry, or a GaloisField for Reed-Solomon correction. Static state is
 * shared by all instances: the favorites database opened by the Context constructor, the lazily
 * built mainInstance guarded by lock, and the transform cache and pool.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

public final class ObjectHolder implements ArgumentConsumer, ViewCommand, HoverListener, InstanceProvider,
        SuccessContinuation, ResultHandler, SuccessListener, FailureListener, EngineLoadCallback, HolderContract, HolderMarker {
    /**
     * Monitor that getInstance holds while it checks and creates mainInstance, so concurrent first
     * calls build only one handler thread.
     */
    public static final Object lock = new Object();
    /**
     * Fixed tag that selects the branch taken in toString and get and records which payload kind
     * the constructor stored.
     */
    public final int type;
    public Object payload;
    public static volatile ObjectHolder instance;

    /**
     * Shared by every instance; the Context constructor with any type other than 20 overwrites it,
     * so the last such holder decides which database checkServer queries.
     */
    public static SQLiteDatabase database;

    /**
     * Type 14 gets the list that toString joins, 22 the map that cacheEntry fills and 27 a
     * weak-keyed map; type 19 leaves payload null and any unlisted type gets a HashSet.
     */
    public ObjectHolder(int type) {
        this.type = type;
        switch (type) {
            case 2:
                int i = BuildInfo.level;
                // Every type-2 holder chains the default transform with the same static cache
                // instance rather than a private one.
                TransformChain chain = new TransformChain(new Transform[]{Transforms.DEFAULT, cache});
                Charset charset = TextEncoding.charset;

                payload = chain;
                return;
            case 14:
                payload = new ArrayList<>();
                return;
            case 19:
                return;
            case 22:
                payload = new LinkedHashMap<>();
                return;
            case 27:
                payload = new WeakHashMap<>();
                return;
            default:
                this.payload = new HashSet();
        }
    }

    public static String buildPermissionName(String s) {
        return String.format(new String(new byte[]{}), new String(new byte[]{}), s);
    }

    /**
     * Flags.initialize runs first so both flag reads below see this context. Only when the
     * backgroundLoading toggle and the backgroundLoadEnabled flag are both true is the work handed
     * to the main background pool; in every other case a ContentLoader keyed by request.key is run
     * directly with the callback.
     */
    public static void loadContent(Context context, LoadRequest request, LoadCallback callback) {
        Flags.initialize(context);
        if ((Boolean) Toggles.backgroundLoading.value()) {
            Flag flag = Flags.backgroundLoadEnabled;
            if ((Boolean) FlagRegistry.shared.reader.read(flag)) {
                BackgroundPools.main.execute(new BackgroundLoad(context, request, callback, 13, false));
                return;
            }
        }
        new ContentLoader(0, context, request.key).load(callback);
    }

    /**
     * Type 1 holder whose payload is a LooperHandler bound to the given looper; getInstance passes
     * the looper of its own HandlerThread.
     */
    public ObjectHolder(Looper paramLooper) {
        this.type = 1;

        LooperHandler handler = new LooperHandler(paramLooper, 1, false);
        Looper.getMainLooper();
        this.payload = handler;
    }

    public ObjectHolder(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The cast to T is erased, so a checked Throwable is rethrown without being declared; the
     * RuntimeException return type lets callers write throw, which keeps their methods compiling
     * without a return value.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramT) throws T {
        throw (T) paramT;
    }

    /**
     * One SizedTransform of size 24, created when the class loads and reused in every type-2
     * chain.
     */
    public static final SizedTransform cache = new SizedTransform(24);

    /**
     * Payload must be RequestData. It is written into a parcel from the service proxy and sent
     * with transaction code 1, flags 1 and no reply parcel; the parcel is recycled in finally even
     * if transact throws, the task result is set to null only after the send returns, and any
     * failure leaves unchecked through rethrowUnchecked.
     */
    @Override
    public final void accept(Object paramObject1, Object paramObject2) {
        try {
            TaskSource source = (TaskSource) paramObject2;
            BaseProxy proxy = (ServiceProxy) ((ServiceClient) paramObject1).service();
            RequestData request = (RequestData) this.payload;
            Parcel parcel = proxy.obtainParcel();
            ParcelWriter.writeParcelable(parcel, request);
            try {
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            source.setResult(null);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Only type 14 is special: each ListEntry is followed by a comma, so entries a and b give
     * "a,b," and an empty list gives an empty string; all other types fall back to
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            case 14:
                StringBuilder stringBuilder = new StringBuilder();
                ArrayList entries = (ArrayList) this.payload;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ListEntry entry = (ListEntry) entries.get(i);
                    stringBuilder.append(entry.toString());
                    stringBuilder.append(",");
                }

                return stringBuilder.toString();
        }
        return super.toString();
    }

    @Override
    public final void onHoverExit(MenuModel menu, MenuItem col) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.payload;
        cascadingMenu.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onHoverEnter(MenuModel menu, MenuItemModel item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.payload;
        Handler handler = cascadingMenu.handler;
        handler.removeCallbacksAndMessages(null);
        ArrayList list = cascadingMenu.entries;
        int size = list.size();
        int index = 0;
        // Find the entry that shows this menu
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            // Match is by identity, not equals.
            if (menu == ((MenuEntry) list.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The task gets the entry after the match, or null when the match is last; with entries
        // [A, B], hovering in A passes B and hovering in B passes null.
        index++;
        MenuEntry next = index < list.size() ? (MenuEntry) list.get(index) : null;
        // Runs 200 ms from now on the uptime clock, tagged with menu so onHoverExit can cancel it.
        handler.postAtTime(new HoverTask(this, next, item, menu, 0), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public final void onFailure(Throwable paramThrowable) {
        RequestOwner owner = (RequestOwner) this.payload;
        owner.status.complete(false);
    }

    @Override
    public final void onSuccess(Object paramObject) {
        LoadResult result = (LoadResult) paramObject;
        RequestOwner owner = (RequestOwner) this.payload;
        owner.status.complete(true);
    }

    @Override
    public final void onEngineLoaded() {
        EngineLoadState state = (EngineLoadState) this.payload;
        long now = System.currentTimeMillis();
        long startTime = state.startTime;
        ArrayList latencies = (ArrayList) state.latencies;
        latencies.add(Long.valueOf(now - startTime));
        String latency = String.valueOf(latencies.get(0));
        DebugLog.debug((new StringBuilder(latency.length() + 52)).append("LoadNewJavascriptEngine(onEngLoaded) latency is ").append(latency).append("").toString());
        // Posts the reload task on the main handler after the delay read from the
        // engineReloadDelay flag, in milliseconds, carrying the same latency list so later loads
        // keep appending to it.
        MainThread.handler.postDelayed(new EngineReloadTask((JsEngine) state.engine, (EngineListener) state.listener, (EngineConfig) state.config, latencies, startTime, 1), ((Integer) FlagRegistry.shared.reader.read(Flags.engineReloadDelay)).intValue());
    }

    @Override
    public final void handleResult(ResultEnvelope envelope) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ((RemoteListener) this.payload).onResult(envelope.unwrap());
        } catch (RemoteException remoteException) {
            DebugLog.error("", (Throwable) remoteException);
        }
    }

    @Override
    public final TaskHandle sendCrashReports(Object paramObject) {
        AppSettings settings = (AppSettings) paramObject;
        com.google.firebase.crashlytics.internal.common.a controller = ((CrashContext) this.payload).controller;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return TaskResults.forValue(null);
        }
        return TaskResults.whenAllDone(Arrays.asList(new TaskHandle[]{com.google.firebase.crashlytics.internal.common.a.a(controller), controller.m.g(null, (TaskExecutor) controller.e.z)}));
    }

    /**
     * Lazily creates the shared type-1 holder on a new thread named MLHandler with priority 9;
     * getLooper waits until that thread's looper exists, and later calls reuse the same instance.
     */
    public static ObjectHolder getInstance() {
        synchronized (lock) {
            if (mainInstance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                mainInstance = new ObjectHolder(looper);

            }
            return mainInstance;
        }
    }

    /**
     * Builds a line of the event time (nanoseconds divided by 1,000,000, so 1,500,000,000 ns
     * becomes 1500 ms), the call site and the message, then writes it to standard error and
     * flushes.
     */
    public static void logError(String message, LogEvent event) {
        StringBuilder stringBuilder = new StringBuilder();
        long timestampNanos = event.timestampNanos;
        Date date = new Date(timestampNanos / 1000000L);
        stringBuilder.append((new SimpleDateFormat("")).format(date));
        stringBuilder.append(": logging error [");
        CallSite site = event.site;
        if (site != null) {
            VarintWriter.appendSourceLocation(1, site, stringBuilder);
            (stringBuilder.append("]: ")).append(message);
            System.err.println(stringBuilder);
            System.err.flush();
            return;
        }
        // Without a call site nothing is printed; the call fails through StateFailures instead.
        StateFailures.fail("cannot request log site information prior to postProcess()");
    }

    /**
     * Returns false once the weakly held context has been collected; otherwise asks the package
     * manager whether this app's own package holds the permission.
     */
    public final boolean hasPermission(String permission) {
        WeakReference<Context> contextRef = (WeakReference<Context>) payload;
        Context context = contextRef.get();
        return context != null && context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final void onPermissionResult(Object paramO) {
        Map par1 = (Map) paramO;

        FragmentHost host = (FragmentHost) payload;
        String perms[] = (String[]) par1.keySet().toArray(new String[0]);
        ArrayList gr = new ArrayList(par1.values());
        int[] grantResults = new int[gr.size()];
        for (int i = 0; i < gr.size(); ++i) {
            grantResults[i] = (Boolean) gr.get(i)
                    ? PackageManager.PERMISSION_GRANTED
                    : PackageManager.PERMISSION_DENIED;
        }
        // Results are matched to the oldest pending request, so requests must complete in the
        // order they were queued.
        PendingRequest request = (PendingRequest) host.pendingRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }

        String who = request.who;
        Fragment fragment = (Fragment) host.fragments.findByWho(who);
        // A request whose fragment is no longer found by its who key is dropped with a warning,
        // and the oldest request has already been removed from the queue.
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, perms, grantResults);
    }

    @Override
    public final boolean closeDrawerIfOpen(View view) {
        DrawerLayout v = (DrawerLayout) this.payload;
        if (v.isDrawerOpen(view) && v.getDrawerLockMode(view) != 2) {
            v.closeDrawer(view, true);
            return true;
        }

        return false;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 10:
                Module module = (Module) ((ModuleHolder) this.payload).module;
                return new ModuleFactory(module);
            case 12:
                return this.payload;
        }
        Dependency dependency = (Dependency) ((DependencySource) this.payload).get();
        return new DependencyFactory(dependency);
    }

    /**
     * Any Throwable, including a NullPointerException once the context has been collected, makes
     * the result false.
     */
    public final boolean hasCarrierAccess() {
        boolean ret = false;
        try {
            Context current = ((WeakReference<Context>) payload).get();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // The checks short-circuit in order: carrier privileges, role held, device owner
                // (only above Android R) and then the fallback permission; above Android P the
                // legacy permission is never consulted.
                if (((TelephonyManager) (current.getSystemService(Context.TELEPHONY_SERVICE))).hasCarrierPrivileges()
                        || ((RoleManager) current.getSystemService(Context.ROLE_SERVICE)).isRoleHeld(new String(new byte[]{})) || (
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.R && ((DevicePolicyManager) current.getSystemService(Context.DEVICE_POLICY_SERVICE)).isDeviceOwnerApp(current.getPackageName())) || hasFallbackAccessPermission()) {
                    return true;
                }
            } else if (hasLegacyAccessPermission()) {
                return true;
            }
        } catch (Throwable ret2) {
            ret = false;
        }
        return ret;
    }

    /**
     * Each of these checks hands a name built by buildPermissionName to hasPermission, so all of
     * them return false after the context is collected.
     */
    public final boolean hasLegacyAccessPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    public final boolean hasFirstPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    public final boolean hasSecondPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    public final boolean hasThirdPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    public final boolean hasFallbackAccessPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    public final boolean hasFourthPermission() {
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    /**
     * Chooses between two permission names depending on whether the SDK is above Android R.
     */
    public final boolean hasVersionDependentPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
            return hasPermission(buildPermissionName(new String(new byte[]{})));
        return hasPermission(buildPermissionName(new String(new byte[]{})));
    }

    /**
     * The item is bound as a query argument rather than spliced into the SQL, and String.valueOf
     * turns a null item into the text "null". Returns true when at least one favorites row has
     * that item and status '1'; the static database must already be opened by the Context
     * constructor.
     */
    public static boolean checkServer(String item) {
        String query = "SELECT * FROM favorites WHERE item = ? AND status ='1'";

        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(item)});
        boolean hasFavorite = cursor.getCount() > 0;
        cursor.close();
        return hasFavorite;
    }

    /**
     * Keyed by the first key of the item; an item with no keys is ignored and an existing key
     * keeps its first item. Needs the LinkedHashMap of a type-22 holder.
     */
    public void cacheEntry(CachedItem item) {
        if (item.keys.length > 0) {
            LinkedHashMap cache = (LinkedHashMap) payload;
            long k = item.keys[0];
            if (!cache.containsKey(k)) cache.put(k, item);
        }
    }

    /**
     * The view is hidden only when it is attached to a parent, but the state callback is told 0 in
     * every case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((StateCallback) payload).onStateChanged(0);
    }

    public static final Pool pool = new Pool();


    /**
     * The returned task belongs to the source handed to the CallableTask that the shared executor
     * runs.
     */
    public static TaskHandle submit(Callable callable) {
        TaskSource source = new TaskSource();
        SharedExecutor.INSTANCE.execute(new CallableTask(callable, source, 5, false));
        return source.task;
    }

    /**
     * Corrects a Reed-Solomon codeword in place over the GaloisField payload. b holds coefficients
     * with the highest degree first and its last numECBytes entries are check symbols; the
     * syndromes, the Euclidean algorithm, root search and the Forney formula run in that order,
     * and only b is changed.
     */
    public void decodeErrors(int b[], final int numECBytes) throws ReedSolomonException {
        GaloisField ga = (GaloisField) payload;

        // An empty codeword fails as an illegal argument.
        if (b.length == 0) {
            ArgumentFailures.fail();
            return;
        }

        int[] original = b;
        int i = 0;

        // Leading zeros are stripped into a copy, and an all-zero codeword becomes the single term
        // [0]; b itself keeps its length so positions later count from its end.
        if (b.length > 1 && b[0] == 0) {
            // Skip leading zero terms
            for (i = 1; i < b.length; i += 1) {
                if (b[i] != 0) {
                    break;
                }
            }

            if (i == b.length) {
                original = new int[]{0};
            } else {
                original = new int[b.length - i];
                System.arraycopy(b, i, original, 0, original.length);
            }
        }

        // Syndrome i is the codeword evaluated at the field element of exponent generatorBase + i.
        int[] syndromeCoefficients = new int[numECBytes];
        boolean error = false;
        for (i = 0; i < numECBytes; i++) {
            int point = ga.expTable[ga.generatorBase + i];
            int evaluation;
            if (point == 0) {
                // Value at zero is the constant term
                evaluation = original[original.length - 1];
            } else if (point == 1) {
                // Value at one is the sum of all coefficients
                evaluation = 0;
                for (int c : original) {
                    evaluation ^= c;
                }
            } else {
                // Horner's rule
                evaluation = original[0];
                for (int j = 1; j < original.length; j++) {
                    evaluation = ga.multiply(point, evaluation) ^ original[j];
                }
            }

            // Stored in reverse so the syndrome polynomial has its highest-degree coefficient
            // first, like every coefficient array here.
            syndromeCoefficients[numECBytes - 1 - i] = evaluation;
            if (evaluation != 0) {
                error = true;
            }
        }

        // All syndromes zero means no detectable errors, and b is left unchanged.
        if (!error) {
            return;
        }
        GaloisPolynomial syndrome = new GaloisPolynomial(ga, syndromeCoefficients);
        GaloisPolynomial zero = ga.zero;
        if (numECBytes < 0) {
            ArgumentFailures.fail();
            return;
        }

        // Coefficients 1 followed by numECBytes zeros form x to the power numECBytes, which is
        // divided by the syndrome polynomial.
        int[] monomialCoefficients = new int[numECBytes + 1];
        monomialCoefficients[0] = 1;
        GaloisPolynomial monomial = new GaloisPolynomial(ga, monomialCoefficients);

        // rLast is divided by r in each step of the Euclidean algorithm
        GaloisPolynomial rLast = syndrome;
        GaloisPolynomial r = monomial;
        // The higher-degree polynomial must be the dividend, so the two are swapped when the
        // syndrome has the larger degree.
        if (r.degree() >= rLast.degree()) {
            rLast = monomial;
            r = syndrome;
        }

        // t tracks the error locator, starting from one with zero as its predecessor.
        GaloisPolynomial t = ga.one;
        GaloisPolynomial tLast = zero;

        // Stops once the remainder's degree falls below half of numECBytes: with 4 check symbols
        // the loop ends when r has degree 1 or less.
        while (2 * r.degree() >= numECBytes) {
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            GaloisPolynomial q = zero;
            int denominatorLeadingTerm = r.coefficient(r.degree());
            int dltInverse = ga.inverse(denominatorLeadingTerm);
            // Long division: each pass cancels the leading term of rLast by subtracting scale
            // times x to the degreeDiff times r and adds that monomial to the quotient q.
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                int degreeDiff = rLast.degree() - r.degree();
                // Scale is the leading coefficient of rLast divided by that of r, done as
                // multiplication by the inverse.
                int scale = ga.multiply(rLast.coefficient(rLast.degree()), dltInverse);
                if (degreeDiff < 0) {
                    ArgumentFailures.fail();
                    return;
                }

                GaloisPolynomial term;
                if (scale == 0) {
                    term = zero;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    term = new GaloisPolynomial(ga, termCoefficients);
                }
                q = q.addOrSubtract(term);

                // r multiplied by the monomial scale * x^degreeDiff
                int[] divisorCoefficients = (int[]) r.coefficients;
                GaloisField divisorField = (GaloisField) r.field;
                GaloisPolynomial product;
                if (scale == 0) {
                    product = divisorField.zero;
                } else {
                    int divisorLength = divisorCoefficients.length;
                    // The degreeDiff extra trailing zeros shift r up by that many degrees.
                    int[] productCoefficients = new int[degreeDiff + divisorLength];
                    for (int k = 0; k < divisorLength; k++) {
                        productCoefficients[k] = divisorField.multiply(divisorCoefficients[k], scale);
                    }
                    product = new GaloisPolynomial(divisorField, productCoefficients);
                }
                // In a field of characteristic 2, subtraction is the same XOR as addition.
                rLast = rLast.addOrSubtract(product);
            }

            GaloisField qField = (GaloisField) q.field;
            // q and t must share one field before they can be multiplied.
            if (!qField.equals((GaloisField) t.field)) {
                ArgumentFailures.failWithMessage("GenericGFPolys do not have same GenericGF field");
                return;
            }
            GaloisPolynomial qTimesT;
            if (!q.isZero() && !t.isZero()) {
                int[] qCoefficients = (int[]) q.coefficients;
                int qLength = qCoefficients.length;
                int[] tCoefficients = (int[]) t.coefficients;
                int tLength = tCoefficients.length;
                // Schoolbook product with XOR as addition; lengths 2 and 3 give 4 coefficients.
                int[] productCoefficients = new int[qLength + tLength - 1];
                for (int m = 0; m < qLength; m++) {
                    int qCoefficient = qCoefficients[m];
                    for (int n = 0; n < tLength; n++) {
                        productCoefficients[m + n] ^= qField.multiply(qCoefficient, tCoefficients[n]);
                    }
                }
                qTimesT = new GaloisPolynomial(qField, productCoefficients);
            } else {
                qTimesT = qField.zero;
            }
            // New locator equals q times t plus the previous locator.
            GaloisPolynomial newT = qTimesT.addOrSubtract(tLast);

            // The remainder must end below the divisor's degree; otherwise the division did not
            // progress and the method fails.
            if (rLast.degree() >= r.degree()) {
                StateFailures.fail("Division algorithm failed to reduce polynomial?");
                return;
            }

            // Rotates the pairs so the divisor becomes the next dividend and the remainder the
            // next divisor.
            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = newT;
        }

        // Normalizing needs the inverse of t(0), so a zero constant term cannot be decoded.
        int sigmaTildeAtZero = t.coefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        // Both are scaled by the same inverse so sigma(0) becomes 1, giving the error locator
        // sigma and the error evaluator omega.
        GaloisPolynomial[] polynomials = new GaloisPolynomial[2];
        int inverse = ga.inverse(sigmaTildeAtZero);
        polynomials[0] = t.multiply(inverse);
        polynomials[1] = r.multiply(inverse);
        GaloisPolynomial sigma = polynomials[0];
        GaloisPolynomial omega = polynomials[1];
        // Find error locations
        int sigmazerocount = sigma.degree();
        // With one error the location is just sigma's degree-1 coefficient, which skips the
        // search.
        if (sigmazerocount == 1) {
            int[] buff = new int[1];
            buff[0] = sigma.coefficient(1);
            original = buff;
        } else {
            original = new int[sigmazerocount];
            int e = 0;
            // Tries every nonzero field element in turn and stops after finding as many roots as
            // sigma's degree; each location is the inverse of a root.
            for (int ii = 1; ii < ga.size; ii++) {
                if (e >= sigmazerocount) {
                    break;
                }
                if (sigma.evaluateAt(ii) == 0) {
                    int index = ga.inverse(ii);
                    original[e] = index;
                    e++;
                }
            }

            // Fewer roots than the degree means more errors than the check symbols can correct.
            if (e != sigmazerocount) {
                throw new ReedSolomonException(
                        "Error locator degree does not match number of roots");
            }
        }

        // Find magnitudes
        int length = original.length;
        int[] result2 = new int[length];
        for (int nLength = 0; nLength < length; nLength++) {
            int o = ga.inverse(original[nLength]);
            int denominator = 1;
            int l = 0;
            while (l < length) {
                if (nLength != l) {
                    int diff = ga.multiply(original[l], o);

                    // Multiplies in 1 plus diff; in this field adding 1 just flips the lowest bit,
                    // so 6 becomes 7 and 7 becomes 6.
                    denominator = ga.multiply(denominator, (diff & 1) == 0 ? diff | 1 : diff & ~1);
                }

                l++;
            }

            // Magnitude is omega at the inverse location divided by the product of those factors.
            result2[nLength] = ga.multiply(omega.evaluateAt(o), ga.inverse(denominator));
            // With a nonzero generator base the magnitude also gets one more factor of the inverse
            // location.
            if (ga.generatorBase != 0) {
                result2[nLength] = ga.multiply(result2[nLength], o);
            }
        }

        for (i = 0; i < original.length; i++) {
            int location = original[i];
            // A zero location has no logarithm, so it fails as an illegal argument.
            if (location == 0) {
                ArgumentFailures.fail();
                return;
            }
            // A location whose logarithm is k marks the k-th coefficient from the end: length 10
            // and k = 3 give position 6; a k beyond the codeword gives a negative position and an
            // exception.
            int position = b.length - 1 - ga.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }

            // Adding the magnitude by XOR cancels the error at that position.
            b[position] ^= result2[i];
        }

    }

    /**
     * Type 20 keeps only a weak reference to the context, which the permission checks read; every
     * other type opens FavoritesDbHelper on the calling thread and replaces the static database
     * with its writable database.
     */
    public ObjectHolder(Context context, int type) {
        this.type = type;

        switch (type) {
            case 20:
                payload = new WeakReference<>(context);
                return;
            default:
                SQLiteOpenHelper p = new FavoritesDbHelper(context);
                payload = p;
                database = p.getWritableDatabase();
        }
    }

    /**
     * Read and written only inside getInstance while lock is held.
     */
    public static ObjectHolder mainInstance;


    /**
     * Type 7 holder whose crash context gives sendCrashReports its controller; the string argument
     * is not stored.
     */
    public ObjectHolder(CrashContext crashContext, String var1) {
        this.type = 7;
        this.payload = crashContext;
    }

    /**
     * Type 26 stores only the listener, which handleResult passes each unwrapped result to.
     */
    public ObjectHolder(CallbackOwner owner, RemoteListener listener) {
        type = 26;

        payload = listener;
    }

}
