/*
 * Serves as the launch screen and has two paths. While the preference keyed by PKEY_1 plus the
 * version name is true (the default when it is unset), it plays a splash sequence and switches the
 * enabled launcher between the default and pro components. It then compares the app signature with
 * a value from the native keys library before starting a FetchState check. Otherwise it forwards
 * to UI mode selection or to the basic or expert client. showResourcesFetchFailed and
 * setLoaderVisibility switch between the loader and the failure panel, and the main-thread handler
 * carries delayed splash steps until onDestroy clears it.
 */
package app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import belvera.android.library.BelveRa;

import unnamed.ResourceDatabase;
import unnamed.PopupWrapperApi31;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.FetchFailedClickListener;
import unnamed.PopupWrapper;
import unnamed.FetchState;

import xyz.eutvpn.app.R;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Bound to the main looper, so posted runnables run on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinearLayout loaderWrapper;
    public TextView loaderStatus;

    public String uiMode;
    public SharedPreferences prefs;
    public ResourceDatabase resourceLoader;


    static {
        // Runs once when the class is loaded; the native methods below depend on this library
        // being loaded.
        System.loadLibrary("keys");
    }

    /**
     * Implemented in the native library. getAS is compared with the app signature in onCreate.
     */
    public static native String getParams(Context context, boolean key);
    public static native String getAllResourcesUpdateHost();
    public static native String getAS(Context context);

    /**
     * Static, taking the activity explicitly. It hides the loader, shows the failure panel and
     * sets the title with an optional error code: msg 5 gives the title followed by " (Err: 5)",
     * while null gives the plain title. At the end it removes pending posts of runnable from
     * handler, so that runnable does not run after the failure is shown.
     */
    public static void showResourcesFetchFailed(MainActivity activity, Context context, Handler handler, Runnable runnable, Integer msg) {
        LinearLayout fetchFailed = activity.findViewById(R.id.ll_init_resources_fetch_failed_wrapper);
        // The empty message has no effect, because setLoaderVisibility writes text only when
        // showing the loader.
        activity.setLoaderVisibility(View.GONE, "");
        fetchFailed.setVisibility(View.VISIBLE);

        TextView fetchFailedTitle = activity.findViewById(R.id.init_resources_fetch_failed_title);
        TextView fetchFailedDesc = activity.findViewById(R.id.initial_resources_failed_description);
        Button resourceFailedOkButton = activity.findViewById(R.id.init_resources_fetch_failed_ok);

        String title = activity.getResources().getString(R.string.init_resources_fetch_failed_title);
        if (msg != null) {
            fetchFailedTitle.setText(title + " (Err: " + msg + ")");
        } else {
            fetchFailedTitle.setText(title);
        }
        fetchFailedDesc.setText(activity.getResources().getString(R.string.init_resources_fetch_failed_message));
        resourceFailedOkButton.setOnClickListener(new FetchFailedClickListener(activity, fetchFailed, context, 0));
        handler.removeCallbacks(runnable);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The popup wrapper is installed before super.onCreate. API 31 and above use the separate
        // PopupWrapperApi31 implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            (new PopupWrapperApi31(this)).install();
        else new PopupWrapper(13, this).install();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppHelper.setKeepScreenOn(this, true);

        // Two preference stores are read: AppHelper's for flags, and the default shared
        // preferences for the UI mode, which is an empty string when none was ever saved.
        prefs = AppHelper.getPreferences(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        uiMode = preferences.getString("application_ui_mode", "");
        resourceLoader = new ResourceDatabase(this);

        // Loader
        loaderWrapper = findViewById(R.id.ll_page_loader);
        loaderStatus = findViewById(R.id.txt_loader_status);


        // The guard starts only when crash_guard is enabled. A RuntimeException from it is
        // swallowed, so startup continues either way.
        if (prefs.getBoolean("crash_guard", false)) {
            try {
                BelveRa guard = BelveRa.getInstance(this);
                if (guard != null) {
                    guard.start();
                }
            } catch (RuntimeException e) {
            }
        }

        // Because the key includes the version name, a new version name reads a new key that
        // defaults to true, which selects the splash path again.
        if (prefs.getBoolean("PKEY_1".concat(AppHelper.getVersionName(this)), true)) {
            final ImageView splashIcon = findViewById(R.id.splash_icon);
            final TextView udTxt = findViewById(R.id.ut_txt);
            final TextView vpnTxt = findViewById(R.id.vpn_txt);
            final TextView estTxt = findViewById(R.id.est_txt);
            final TextView versionTxt = findViewById(R.id.app_version);
            final ImageView appFlavor = findViewById(R.id.app_flavor);
            final TextView versionSerialNo = findViewById(R.id.app_serial_no);

            // Both launcher components belong to this package, and their class names come from
            // string resources.
            final ComponentName DEFAULT_MAIN_LAUNCHER = new ComponentName(getPackageName(), getString(R.string.main_activity_default));
            final ComponentName PRO_MAIN_LAUNCHER = new ComponentName(getPackageName(), getString(R.string.main_activity_pro));
            final ComponentName[] LAUNCHERS = { DEFAULT_MAIN_LAUNCHER, PRO_MAIN_LAUNCHER };

            splashIcon.setImageResource(AppHelper.getAppIconResId(this, getString(R.string.drawable)));
            splashIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

            udTxt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

            vpnTxt.setVisibility(View.VISIBLE);
            vpnTxt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));

            // DispatchRunnable 19 receives estTxt and runs 300 ms later on the main handler.
            // onDestroy removes it if the activity ends first.
            Runnable runnableEst = new DispatchRunnable(19, this, estTxt);
            handler.postDelayed(runnableEst, 300);

            versionTxt.setText(AppHelper.getVersionSummary(this));
            appFlavor.setImageResource(R.drawable.ic_google_alt);
            versionTxt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
            appFlavor.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

            // Concatenating with an empty string turns deHasHas's result into text, whatever its
            // type.
            versionSerialNo.setText("" + AppHelper.deHasHas(this));
            versionSerialNo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));

            // The matching launcher is enabled before the others are disabled, so at no point are
            // both disabled. DONT_KILL_APP keeps the process running through the change.
            if (AppHelper.isProVersion(this)) {
                getPackageManager().setComponentEnabledSetting(
                        PRO_MAIN_LAUNCHER,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                );

                disableOtherLaunchers(LAUNCHERS, PRO_MAIN_LAUNCHER);
            } else {
                getPackageManager().setComponentEnabledSetting(
                        DEFAULT_MAIN_LAUNCHER,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP
                );

                disableOtherLaunchers(LAUNCHERS, DEFAULT_MAIN_LAUNCHER);
            }

            try {
                // The resource update check starts only when the signature string equals getAS. On
                // a mismatch, the unlicensed panel is shown with its button wired to
                // ClickDispatcher 14. Any Exception thrown here hides the loader and shows neither
                // panel.
                if (AppHelper.getSignatureString(this).equals(MainActivity.getAS(this))) {
                    // Check application resources update
                    (new FetchState(this, this)).start();
                } else {
                    // Show unlicense thing
                    final LinearLayout unLicenseWrapper = findViewById(R.id.ll_unlicense_wrapper);
                    final Button reportUnlicense = findViewById(R.id.unlicense_ok);

                    unLicenseWrapper.setVisibility(View.VISIBLE);
                    reportUnlicense.setOnClickListener(new ClickDispatcher(14, this));

                    setLoaderVisibility(View.GONE, "");
                }
            } catch (Exception e) {
                setLoaderVisibility(View.GONE, "");
            }
        } else {
            // An empty UI mode means none has been chosen yet. The app restarts the task into the
            // selection screen and then ends the process with exit code 0.
            if (uiMode.isEmpty()) {
                Intent main = new Intent(this, UiModeSelectionActivity.class);
                // makeRestartActivityTask builds an intent that clears the existing task, so the
                // new screen becomes the task's only entry.
                Intent myIntent = Intent.makeRestartActivityTask(main.getComponent());
                startActivity(myIntent);
                overridePendingTransition(0, 0);
                Runtime.getRuntime().exit(0);
                return;
            } else {
                Intent clientIntent;
                // Any mode other than basic, including unrecognized values, opens the expert
                // client.
                if (uiMode.equals("basic")) {
                    clientIntent =  new Intent(this, OpenVPNBasicClientActivity.class);
                } else {
                    clientIntent =  new Intent(this, OpenVPNExpertClientActivity.class);
                }
                Intent myIntent = Intent.makeRestartActivityTask(clientIntent.getComponent());

                if (myIntent != null) {
                    // Forwards INTENT_MESSAGE from the intent that started this activity; the
                    // extra is null when it was absent.
                    myIntent.putExtra("INTENT_MESSAGE", getIntent().getStringExtra("INTENT_MESSAGE"));
                }

                startActivity(myIntent);
                overridePendingTransition(0, 0);
                // finish keeps this screen off the back stack of the new task.
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, including
        // delayed splash steps.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Disables every launcher except main when either the first array entry is still in its
     * default state or that launcher is enabled. With {default, pro} and main = default already
     * enabled, the first entry reads ENABLED, so pro is disabled only if it is enabled. The equals
     * check always skips main itself.
     */
    public final void disableOtherLaunchers(ComponentName[] launchers, ComponentName main) {
        for (ComponentName launcher : launchers) {
            if (getPackageManager().getComponentEnabledSetting(launchers[0]) == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT || getPackageManager().getComponentEnabledSetting(launcher) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                if (!launcher.equals(main)) {
                    getPackageManager().setComponentEnabledSetting(
                            launcher,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                    );
                }
            }
        }
    }

    /**
     * Text is written only when showing the loader; hiding it leaves the old status text in place.
     */
    public final void setLoaderVisibility(int visibility, String msg) {
        loaderWrapper.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            loaderStatus.setText(msg);
        }
    }
}
