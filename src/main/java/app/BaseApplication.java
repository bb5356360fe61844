/*
 * Sets up process-wide services when the app process starts. The static block loads the native
 * "keys" library as soon as the class is initialized, before any instance exists. onCreate then
 * registers ProcessLifecycle and calls the native init with this context. Next it configures a
 * crash reporter chosen by the "crash_guard" preference, and finally it deletes a leftover
 * database file if one exists.
 */
package app;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import belvera.android.library.BelveRa;

import java.io.File;

import unnamed.TaskExecutor;
import unnamed.DispatchRunnable;
import unnamed.ProcessLifecycle;

import xyz.eutvpn.app.R;

public class BaseApplication extends Application {
    static {
        System.loadLibrary("keys");
    }
    /**
     * This is implemented in the "keys" library and is callable only because the static block
     * above has loaded it.
     */
    public static native void init(Context context);

    @Override
    public final void onCreate() {
        super.onCreate();
        ProcessLifecycle.register(this);

        init(this);

        /* Crash Guard reporting when enabled in preferences */
        boolean isEnabled = AppHelper.getPreferences(this).getBoolean("crash_guard", false);
        // Only one reporter is configured. The "crash_guard" preference picks BelveRa, and
        // Crashlytics is used otherwise.
        if (isEnabled){
            // The message begins with the app name resource. It is shown in the crash dialog,
            // which the configuration enables for activities but not for services.
            String message = getResources().getString(R.string.app) +
                    " has encountered an unexpected error. If the issue persists after clearing the application data, " +
                    "please don't hesitate to contact us at support@app.example for further assistance.";
            String cgProjectID = "YOUR_BELVERA_PROJECT_ID";
            String cgApiKey = "YOUR_BELVERA_API_KEY";
            BelveRa.initialize(this, new BelveRa.Project(cgProjectID, cgApiKey));
            BelveRa cg = BelveRa.getInstance(this);
            BelveRa.Configuration configuration = new BelveRa.Configuration.Builder()
                    .setTitle("UNEXPECTED ERROR")
                    .setImageResourceId(AppHelper.getAppIconResId(this, getString(R.string.drawable)))
                    .setTitleColorResourceId(R.color.danger)
                    .setBackgroundColorResourceId(R.color.dark_bg)
                    .setMessageColorResourceId(R.color.white)
                    .setMessage(message)
                    .showCrashDialogForActivities(true)
                    .showCrashDialogForServices(false)
                    .build();
            // This attaches the AppHelper.deHasHas string as supplemental data and applies the
            // configuration to the instance obtained after initialize.
            cg.setSupplementalInformation(AppHelper.deHasHas(this)).setConfiguration(configuration);
        } else {
            /* Firebase Crashlytics fallback */
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            // The same AppHelper.deHasHas string is handed to a DispatchRunnable. That runnable is
            // submitted to a TaskExecutor reached through the Crashlytics core instead of being
            // run here.
            String info = AppHelper.deHasHas(this);
            CrashlyticsCore core = crashlytics.a;
            ((TaskExecutor) core.o.z).submit(new DispatchRunnable(10, core, info));
        }

        /* Delete this database file if present */
        File legacy = getApplicationContext().getDatabasePath("zD0TFk4ue1qyW3rOz2jR6FW3Um1xrAl7");
        // exists() guards the delete, and the result of delete() is ignored. A failed delete
        // therefore goes unreported and is simply tried again on the next start.
        if (legacy.exists()) legacy.delete();
    }
}
