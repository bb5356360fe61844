package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.IInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;

import standin.StandIn;
import unnamed.AppDatabase;
import unnamed.PrefsHelper;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {
    @Rule public StandIn standIn = new StandIn();

    private static void install(String pkg, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = pkg;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The blocked apps come from the resource download; four user apps, one system app and a blocked one installed. */
    @Before
    public void downloadResourcesAndInstallApps() throws Exception {
        StandIn.downloadResources();
        install("com.example.beta", "Beta", 0);
        install("com.example.alpha", "Alpha", 0);
        install("com.example.gamma", "Gamma", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.blockedone", "Blocked One", 0);
    }

    /** The screen once its loader has filled the table and the list, with filtering allowed or not. */
    private static ApplicationActivity open(boolean filteringAllowed) throws Exception {
        PrefsHelper.putBoolean(AppHelper.getPreferences(RuntimeEnvironment.getApplication()), "PKEY_13.1", filteringAllowed);
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        StandIn.await(() -> activity.mainContent.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String listed(ApplicationActivity activity) {
        ListView list = activity.appsListView;
        shadowOf(list).populateItems();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = (CheckBox) list.getChildAt(i);
            names.append(box.getText()).append(box.isChecked() ? "+" : "-").append(box.isEnabled() ? "" : "x").append(';');
        }
        return names.toString();
    }

    private static String count(ApplicationActivity activity) {
        return activity.selectAllText.getText() + (activity.selectAllCheckBox.isChecked() ? " all" : "");
    }

    /** The config of the next tunnel (the launcher, past its first run here, goes to the expert client). */
    private static Object nextTunnel() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("application_ui_mode", "expert").commit();
        // The builder checks each app with the system's package service, which the host lacks: one that knows every app.
        Class<? extends IInterface> packages = Class.forName("android.content.pm.IPackageManager").asSubclass(IInterface.class);
        ShadowServiceManager.addBinderService("package", packages, (IInterface) Proxy.newProxyInstance(packages.getClassLoader(),
                new Class<?>[]{packages}, (proxy, method, args) -> null));
        return ReflectionHelpers.getField(ExpertClientTest.tunnel(ConnectionScreensTest.connected(ExpertClientTest.startExpert(), "Singapore 1")), "mConfig");
    }

    @Test
    public void listSwitchSelectAllRowAndSearch() throws Exception {
        ApplicationActivity activity = open(true);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("Alpha+x;Beta+x;Gamma+x;", listed(activity));
        assertEquals("3/3 selected all", count(activity));
        assertFalse(activity.selectAllCheckBox.isEnabled());

        SwitchCompat filter = activity.findViewById(R.id.switch_include_exclude);
        filter.performClick();
        assertTrue(AppHelper.getPreferences(activity).getBoolean("PKEY_12.1", false));
        assertTrue(activity.selectAllCheckBox.isEnabled());
        assertEquals("Alpha+;Beta+;Gamma+;", listed(activity));
        // The label, white while the filter is on, reads on the theme's background.
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertEquals(Color.WHITE, activity.selectAllText.getCurrentTextColor());
        assertNotEquals(Color.WHITE, background.data);

        activity.selectAllCheckBox.performClick();
        assertEquals("0/3 selected", count(activity));
        assertEquals("Alpha-;Beta-;Gamma-;", listed(activity));
        ((CheckBox) activity.appsListView.getChildAt(1)).performClick();
        assertEquals("1/3 selected", count(activity));
        activity.selectAllCheckBox.performClick();
        assertEquals("3/3 selected all", count(activity));

        // The next tunnel is for the checked apps only.
        ((CheckBox) activity.appsListView.getChildAt(1)).performClick();
        assertEquals(List.of("com.example.alpha", "com.example.gamma"), ReflectionHelpers.getField(nextTunnel(), "allowedApplications"));

        ShadowLooper.idleMainLooper();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_apps);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_apps_search).getActionView()).setQuery("GAM", false);
        StandIn.await(() -> activity.appsListView.getAdapter().getCount() == 1);
        assertEquals("Gamma+;", listed(activity));
    }

    @Test
    public void resetReloadsEveryAppCheckedAndBlockedAppsStayOut() throws Exception {
        ApplicationActivity activity = open(true);
        AppDatabase.setChecked(null, false);
        activity.updateSelectionState();
        assertEquals("0/3 selected", count(activity));

        shadowOf(activity).clickMenuItem(R.id.menu_reset);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> count(activity).equals("3/3 selected all"));
        assertEquals(View.VISIBLE, activity.mainContent.getVisibility());
        assertTrue(AppDatabase.isExcluded("com.example.blockedone"));
        assertFalse(AppDatabase.isExcluded("com.example.system"));

        // With the filter off the tunnel takes every app but the installed blocked one.
        Object config = nextTunnel();
        assertEquals(List.of("com.example.blockedone"), ReflectionHelpers.getField(config, "disallowedApplications"));
    }

    @Test
    public void serverWithoutFilteringLocksTheControlsAndSaysSo() throws Exception {
        PrefsHelper.putBoolean(AppHelper.getPreferences(RuntimeEnvironment.getApplication()), "PKEY_12.1", true);
        ApplicationActivity activity = open(false);
        SwitchCompat filter = activity.findViewById(R.id.switch_include_exclude);
        assertFalse(filter.isChecked());
        assertFalse(filter.isEnabled());
        assertFalse(activity.selectAllCheckBox.isEnabled());
        assertTrue(AppHelper.snackbar.isShownOrQueued());
        TextView text = AppHelper.snackbar.getView().findViewById(R.id.snackbar_text);
        assertEquals("Filtering apps is not compatible with the selected server.", text.getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar_apps);
        StandIn.pressUp(toolbar);
        assertTrue(activity.isFinishing());
    }
}
