/*
 * Activity that shows the installed version of three resource sets, SERVER, PAYLOAD and
 * GAMING_APP, read from ResourceDatabase, each with a changelog dialog and an update-check button.
 * onClick routes every button and info icon. A check starts an AppsLoader when the network is
 * available, and showUpdateResult maps a status string to a toast or a showLoadingDialog call,
 * then dismisses loadingDialog. An intent extra, RESOURCE_TYPE, makes onCreate click the matching
 * check button itself. The class also declares native methods loaded from the keys library.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.AppsLoader;
import unnamed.DialogClickListener;
import unnamed.LoadingDialog;
import unnamed.ResourceDatabase;
import unnamed.ResourcesClickListener;
import unnamed.ThemeUtils;

import xyz.eutvpn.app.R;

public class ResourcesActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int initialValue = 0;

    static {
        // Loaded once, at class initialization, before getParams or getResourcesUpdateHost can be
        // called.
        System.loadLibrary("keys");
    }

    /**
     * Created in onCreate. getResourceInfo reads through the static ResourceDatabase.getResource,
     * not through this instance.
     */
    public ResourceDatabase resourceReader;

    /**
     * Dismissed at the end of showUpdateResult, whatever the status.
     */
    public LoadingDialog loadingDialog;

    public TextView serverVersionText;
    public TextView payloadVersionText;
    public TextView gamingVersionText;

    public Button checkServerButton;
    public Button checkPayloadButton;
    public Button checkGamingButton;

    @Override
    public void onClick(final View v) {
        final int id = v.getId();

        // The fade runs on every click, including ids that match no branch below.
        AppHelper.fadeIn(v);

        // These type strings are the same keys used for ResourceDatabase lookups and matched
        // against the RESOURCE_TYPE extra in onCreate.
        final String SERVER = "SERVER";

        if (id == R.id.check_server_updates) {
            checkUpdates(SERVER);
            return;
        }

        final String PAYLOAD = "PAYLOAD";

        if (id == R.id.check_payload_updates) {
            checkUpdates(PAYLOAD);
            return;
        }

        final String GAMING_APP = "GAMING_APP";

        if (id == R.id.check_gaming_app_updates) {
            checkUpdates(GAMING_APP);
            return;
        }

        // Info icons open the matching resource's changelog field in a dialog. A missing changelog
        // shows only the title prefix.
        final String infoTitle = "Server Resources";

        if (id == R.id.server_resources_info) {
            showChangelog(infoTitle, getResourceInfo(SERVER, "changelog"));
            return;
        }

        final String infoTitlePayload = "Payload Resources";

        if (id == R.id.payload_resources_info) {
            showChangelog(infoTitlePayload, getResourceInfo(PAYLOAD, "changelog"));
            return;
        }

        final String infoTitleGaming = "Gaming App Resources";

        if (id == R.id.gaming_resources_info) {
            showChangelog(infoTitleGaming, getResourceInfo(GAMING_APP, "changelog"));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(AppHelper.getOrientation(this));

        setContentView(R.layout.activity_resources);

        final Toolbar toolbar = findViewById(R.id.toolbar_resources);
        toolbar.setTitle("Resources");

        setSupportActionBar(toolbar);

        ThemeUtils.apply(this);

        final int defaultNavigationListenerId = 0;
        // Listener 0 handles the navigation tap and listener 1 the info icon. Both use
        // ResourcesClickListener and differ only by this number.
        toolbar.setNavigationOnClickListener(new ResourcesClickListener(this, defaultNavigationListenerId));

        final ImageView infoBtn = findViewById(R.id.toolbar_info);

        infoBtn.setOnClickListener(new ResourcesClickListener(this, 1));

        resourceReader = new ResourceDatabase(this);

        serverVersionText = findViewById(R.id.server_version);
        payloadVersionText = findViewById(R.id.payload_version);
        gamingVersionText = findViewById(R.id.gaming_app_version);

        final String SERVER = "SERVER";
        final String PAYLOAD = "PAYLOAD";
        final String GAMING_APP = "GAMING_APP";

        // Read from the default shared preferences. An unset value keeps the payload section
        // visible, since only basic hides it.
        final String applicationUiMode = PreferenceManager.getDefaultSharedPreferences(this).getString("application_ui_mode", "");

        final ImageView appIcon = findViewById(R.id.imageView);

        appIcon.setImageResource(AppHelper.getAppIconResId(this, "drawable"));

        final ImageView appFlavor = findViewById(R.id.app_flavor);
        final TextView versionView = findViewById(R.id.app_version);

        appFlavor.setImageResource(R.drawable.ic_google_alt);

        versionView.setText(AppHelper.getVersionSummary(this));

        final ImageView serverChangelog = findViewById(R.id.server_resources_info);
        final ImageView payloadChangelog = findViewById(R.id.payload_resources_info);
        final ImageView gamingChangelog = findViewById(R.id.gaming_resources_info);

        checkServerButton = findViewById(R.id.check_server_updates);
        checkPayloadButton = findViewById(R.id.check_payload_updates);
        checkGamingButton = findViewById(R.id.check_gaming_app_updates);

        // A missing version_name leaves the label ending in v with nothing after it.
        serverVersionText.setText("Server: v" + getResourceInfo(SERVER, "version_name"));
        payloadVersionText.setText("Payload: v" + getResourceInfo(PAYLOAD, "version_name"));
        gamingVersionText.setText("Gaming App: v" + getResourceInfo(GAMING_APP, "version_name"));

        serverChangelog.setOnClickListener(this);
        payloadChangelog.setOnClickListener(this);
        gamingChangelog.setOnClickListener(this);

        checkServerButton.setOnClickListener(this);
        checkPayloadButton.setOnClickListener(this);
        checkGamingButton.setOnClickListener(this);

        // Hide payload layout for basic ui mode.

        if (applicationUiMode.equals("basic")) {
            ((LinearLayout) findViewById(R.id.payload_wrapper)).setVisibility(View.GONE);
        }

        // Launch checks from presets.

        final Intent callingIntent = getIntent();

        // RESOURCE_TYPE lets a caller open this screen and start one check at once. The string is
        // mapped to 0, 1 or 2, and that button's performClick runs onClick as if it were tapped.
        // For example, PAYLOAD clicks checkPayloadButton.
        final String callerId = callingIntent.getStringExtra("RESOURCE_TYPE");

        final int defaultMode = -1;
        int resourceCallerMode = defaultMode;

        if (callerId != null && !callerId.isEmpty()) {
            switch (callerId) {
                case SERVER:
                    resourceCallerMode = 0;
                    break;
                case PAYLOAD:
                    resourceCallerMode = 1;
                    break;
                case GAMING_APP:
                    resourceCallerMode = 2;
                    break;
            }

            switch (resourceCallerMode) {
                case 0:
                    checkServerButton.performClick();
                    checkServerButton.invalidate();
                    return;

                case 1:
                    checkPayloadButton.performClick();
                    checkPayloadButton.invalidate();
                    return;

                case 2:
                    checkGamingButton.performClick();
                    checkGamingButton.invalidate();
                    return;
            }

            // Every path with a non-empty RESOURCE_TYPE returns here or above, so
            // ActivityHelper.onScreenOpened runs only when the screen opens without one. An
            // unrecognized value such as OTHER stays at -1 and skips both the click and that call.
            return;
        }

        ActivityHelper.onScreenOpened(this);
    }

    /**
     * Reads one field of a resource's JSON. getString throws for a missing key, and that is turned
     * into an empty string.
     */
    public final String getResourceInfo(final String resourceType, final String objectName) {
        final JSONObject resource = ResourceDatabase.getResource(resourceType);

        try {
            return resource.getString(objectName);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * With no network, only a toast is shown. Otherwise an AppsLoader for the given type is
     * started.
     */
    public final void checkUpdates(String resourceType) {
        if (AppHelper.isNetworkAvailable(this)) {
            new AppsLoader(
                    this,
                    this,
                    resourceType,
                    3
            ).start();
        } else {
            AppHelper.showToastIfResumed(this, getString(R.string.error_connection_msg));
        }
    }


    /**
     * Every status ends by dismissing loadingDialog, because each case breaks to the same final
     * call. Only SUCCESS calls showLoadingDialog, and NEED_APP_UPDATE, HOST_ERROR,
     * NO_UPDATES_AVAILABLE and any other status show toasts. For NO_UPDATES_AVAILABLE with
     * GAMING_APP, lower-casing and replacing the underscore produce No gaming app resources update
     * available!
     */
    public static void showUpdateResult(ResourcesActivity resourceCheck, String status, String resourceCheckType) {
        switch (status) {
            case "SUCCESS": {
                // The underscore is replaced before capitalizeWords, so GAMING_APP is passed in as
                // GAMING APP.
                AppHelper.showLoadingDialog(resourceCheck, true, "Applying resources updates...", AppHelper.capitalizeWords(resourceCheckType.replace("_", " ")) + " resources updated successfully!");
                break;
            }

            case "NEED_APP_UPDATE": {
                AppHelper.showToastIfResumed(resourceCheck, "Error, please update your app to the latest version on Playstore and try again later!");
                break;
            }

            case "HOST_ERROR": {
                AppHelper.showToastIfResumed(resourceCheck, "Internal error, try again later!");
                break;
            }

            case "NO_UPDATES_AVAILABLE": {
                AppHelper.showToastIfResumed(resourceCheck, "No " + resourceCheckType.toLowerCase().replace("_", " ") + " resources update available!");
                break;
            }

            default: {
                AppHelper.showToastIfResumed(resourceCheck, "Error, please check your connection!");
                break;
            }
        }

        AppHelper.dismissDialogIfShowing(resourceCheck.loadingDialog);
    }

    /**
     * The changelog_title string is prepended, and the result is parsed as HTML with flags 0, the
     * legacy mode, so markup in the stored changelog is rendered.
     */
    public final void showChangelog(final String infoTitle, final String resourceChangelog) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(infoTitle)
                .setIcon(AppHelper.getAppIconResId(this, "drawable"));

        final String changelogText = getString(R.string.changelog_title) + resourceChangelog;
        final int defaultFormatFlags = 0;
        builder.setMessage(Html.fromHtml(changelogText, defaultFormatFlags))
                .setPositiveButton("Ok", new DialogClickListener(23))
                .show()
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(this.getColor(R.color.primaryDark));
    }

    /**
     * Declared native with no Java body, so calling it requires the keys library loaded in the
     * static block.
     */
    public static native String getParams(Context context, boolean flag);

    public static native String getResourcesUpdateHost();

}
