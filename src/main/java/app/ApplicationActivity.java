/*
 * Shows a list of applications and tracks how many of them are checked. onCreate binds views,
 * starts an AppsLoader to fill the list, and reads two preference flags. "PKEY_13.1" decides
 * whether the filtering controls are usable at all, and "PKEY_12.1" sets the include/exclude
 * switch and the select-all enablement. The selection counter and select-all box come from
 * counting rows of the static AppDatabase.db "applications" table against AppDatabase.getLimit().
 * resetApps empties that table and reloads it, and the options menu opens the gaming and
 * blacklisted screens or shows dialogs.
 */
package app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import unnamed.ThemeUtils;
import unnamed.SearchQueryListener;
import unnamed.DialogClickListener;
import unnamed.ResetClickListener;
import unnamed.NavClickListener;
import unnamed.CheckedChangeListener;
import unnamed.AppsLoader;
import unnamed.AppsAdapter;
import unnamed.ActivityHelper;
import unnamed.AppDatabase;

import xyz.eutvpn.app.R;

public class ApplicationActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public SharedPreferences prefs;
    /**
     * This editor is created once in onCreate, and nothing in this class writes through it or
     * commits it.
     */
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout selectAllWrapper;
    public LinearLayout mainContent;
    public ProgressBar progressBar;
    public CheckBox selectAllCheckBox;
    public TextView selectAllText;
    public AppDatabase appsDatabase;
    public AppsAdapter appsAdapter;
    public ListView appsListView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(AppHelper.getOrientation(this));
        setContentView(R.layout.activity_apps);
        ThemeUtils.apply(this);

        /* INITIALIZATIONS */
        appsDatabase = new AppDatabase(this);
        appsListView = findViewById(R.id.apps_listview);
        /* Setup action bar */
        Toolbar toolbar = findViewById(R.id.toolbar_apps);
        toolbar.setTitle("Applications");
        setSupportActionBar(toolbar);
        // NavClickListener gets 0 for toolbar navigation here and 1 for the select-all box below.
        toolbar.setNavigationOnClickListener(new NavClickListener(this, 0));
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        prefs = AppHelper.getPreferences(this);
        prefsEditor = prefs.edit();

        /* FILTERING AREA */
        SwitchCompat switchIncludeExclude = findViewById(R.id.switch_include_exclude);
        selectAllCheckBox = findViewById(R.id.select_all_checkbox);
        selectAllText = findViewById(R.id.select_all_checkbox_txt);
        selectAllWrapper = findViewById(R.id.select_all_wrapper);
        // This must run after selectAllCheckBox and selectAllText are found, because it writes to
        // both from the current database count.
        updateSelectionState();
        // The box and its label are enabled and white only when "PKEY_12.1" is true, and otherwise
        // disabled and drawn in primaryDark. The else branch below forces the disabled look
        // regardless of that flag.
        selectAllCheckBox.setEnabled(prefs.getBoolean("PKEY_12.1", false));
        selectAllText.setTextColor(getColor(prefs.getBoolean("PKEY_12.1", false) ? R.color.white : R.color.primaryDark));

        /* Set values & event listener */
        AppsLoader appsLoader = new AppsLoader(this, this, null);
        appsLoader.execute();
        // When "PKEY_13.1" is false, no listeners are attached, so the disabled controls never
        // react, and a snackbar explains the reason instead.
        if (prefs.getBoolean("PKEY_13.1", false)) {
            switchIncludeExclude.setChecked(prefs.getBoolean("PKEY_12.1", false));
            switchIncludeExclude.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
            // This repeats the count from updateSelectionState: rows whose status and checked
            // columns are both '1'. With a limit of 5, four such rows leave the box unchecked and
            // five or more check it. A limit of 0 checks it even when no rows match.
            Cursor cursor = AppDatabase.db.rawQuery("SELECT * FROM applications WHERE status ='1' AND checked ='1'", null);
            int checked = cursor.getCount();
            cursor.close();
            selectAllCheckBox.setChecked(checked >= AppDatabase.getLimit());
            selectAllCheckBox.setOnClickListener(new NavClickListener(this, 1));
        } else {
            selectAllCheckBox.setEnabled(false);
            selectAllText.setTextColor(getColor(R.color.primaryDark));
            switchIncludeExclude.setChecked(false);
            switchIncludeExclude.setEnabled(false);
            AppHelper.showSnackbar(this, R.drawable.ic_filter,
                    R.color.danger,
                    "Filtering apps is not compatible with the selected server.", true);
        }

        ActivityHelper.setup(this);
    } // onCreate

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.apps_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_apps_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null){
            searchView.setQueryHint("Search application");
            searchView.setOnQueryTextListener(new SearchQueryListener(2, this));
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_reset) {
            // Confirmation goes through ResetClickListener, and the dialog cannot be cancelled by
            // back or outside taps. The recoloring that follows uses -2, which is
            // DialogInterface.BUTTON_NEGATIVE, so it targets Cancel. It must come after show(),
            // because the dialog's buttons do not exist before then.
            AlertDialog resetAppsDialog = new AlertDialog.Builder(this)
                .setMessage("Filtered apps configurations will be reset, do you still want to proceed?")
                .setPositiveButton("Ok", new ResetClickListener(1, this))
                .setNegativeButton("Cancel", new DialogClickListener(2))
                .setCancelable(false)
                .show();
            ((AlertDialog) resetAppsDialog).getButton(-2).setTextColor(getColor(R.color.primaryDark));
        }
        else if (id == R.id.menu_gaming) {
            startActivity(new Intent(this, GamingAppsActivity.class));
        }
        else if (id == R.id.menu_blacklisted) {
            startActivity(new Intent(this, BlacklistedActivity.class));
        }
        else if (id == R.id.menu_about) {
            AlertDialog aboutDialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app))
                    .setIcon(AppHelper.getAppIconResId(this, "drawable"))
                    .setMessage("All applications are allowed except for the apps on blacklisted.")
                    .setPositiveButton("Ok", new DialogClickListener(3))
                    .show();
            ((AlertDialog) aboutDialog).getButton(-2).setTextColor(getColor(R.color.primaryDark));
        }

        // Handled items still fall through, so this returns whatever the superclass reports rather
        // than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * This hides the content behind the progress bar, deletes every row of "applications" (a null
     * where clause matches all rows), then starts a new AppsLoader with checkAll. The delete runs
     * before the loader starts, so the reload begins from an empty table.
     */
    public final void resetApps(Boolean checkAll) {
        progressBar.setVisibility(View.VISIBLE);
        mainContent.setVisibility(View.GONE);

        AppDatabase.db.delete("applications", null, null);
        AppsLoader resetAppsLoader = new AppsLoader(this, this, checkAll);
        resetAppsLoader.execute();
    }

    /**
     * This fetches whole matching rows only to count them, closes the cursor, and compares the
     * count with AppDatabase.getLimit(). For example, 3 matching rows with a limit of 7 give "3/7
     * selected" and an unchecked box, while 7 rows check it.
     */
    public final void updateSelectionState() {
        Cursor count = AppDatabase.db.rawQuery("SELECT * FROM applications WHERE status ='1' AND checked ='1'", null);
        int checked = count.getCount();
        count.close();

        int limit = AppDatabase.getLimit();
        boolean allSelected = checked >= limit;
        selectAllCheckBox.setChecked(allSelected);
        selectAllText.setText(checked + "/" + limit + " selected");
    }

}
