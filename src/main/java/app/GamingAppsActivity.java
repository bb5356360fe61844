/*
 * Lists supported gaming apps with a search field, and offers menu actions to check for updates,
 * request an app by email, or read an about note. onCreate requests the orientation from AppHelper
 * before setting the layout, applies the theme, sets up the toolbar with a ClickDispatcher (code
 * 10) and looks up the views. It then starts a BlacklistLoader given this activity twice and the
 * number 3. Search text changes go to a SearchQueryListener with code 8, and each menu branch
 * finishes by returning the superclass result.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import unnamed.ThemeUtils;
import unnamed.SearchQueryListener;
import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.BlacklistLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlacklistAdapter;
import unnamed.ActivityHelper;

import xyz.eutvpn.app.R;

public class GamingAppsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    public ProgressBar progressBar;
    public ListView appsList;
    public LinearLayout mainContent;
    public ArrayList apps;
    public BlacklistAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before the content view is set, so the layout is created under
        // the chosen orientation request.
        setRequestedOrientation(AppHelper.getOrientation(this));
        setContentView(R.layout.activity_gaming_apps);
        ThemeUtils.apply(this);

        appsList = findViewById(R.id.gaming_apps_listview);
        Toolbar toolbar = findViewById(R.id.toolbar_gaming_apps);
        toolbar.setTitle("Gaming Apps");
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ClickDispatcher(10, this));
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);

        // Started last, after appsList, progressBar and mainContent are assigned.
        new BlacklistLoader(this, this, 3).execute();
        ActivityHelper.setup(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gaming_apps_menu, menu);

        MenuItem item = menu.findItem(R.id.menu_apps_search);
        SearchView appsSearchView = (SearchView) item.getActionView();
        // getActionView returns null when no action view is attached; the hint and listener are
        // set only when one exists.
        if (appsSearchView != null) {
            appsSearchView.setQueryHint("Search gaming app");
            appsSearchView.setOnQueryTextListener(new SearchQueryListener(8, this));
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_check_updates) {
            // The RESOURCE_TYPE extra carries GAMING_APP to ResourcesActivity, so that screen is
            // opened for this resource type.
            Intent i = new Intent(this, ResourcesActivity.class);
            i.putExtra("RESOURCE_TYPE", "GAMING_APP");
            startActivity(i);
        } else if (itemId == R.id.menu_request_app) {
            // ACTION_VIEW on a mailto URI opens an email app with recipient, subject and body
            // filled in. Each %0A in the body is an encoded line break, so the three numbered
            // fields each start on a new line.
            Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW);
            emailIntent.setData(Uri.parse("mailto:support@mail.example?subject=Request EUTV VPN Gaming Application" +
                    "&body=Please Fill out:%0A%0A1. App Name: %0A2. Package Name: %0A3. Playstore Link: "));
            startActivity(emailIntent);
        } else if (itemId == R.id.menu_about) {
            // The title comes from the app string resource and the icon from AppHelper, looked up
            // under the drawable resource type.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app))
                    .setIcon(AppHelper.getAppIconResId(this, "drawable"))
                    .setMessage("These are the list of gaming apps that are currently supported by gaming servers they are requested by our users. Thank you!")
                    .setPositiveButton("Okay", new DialogClickListener(6))
                    .show();

            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getColor(R.color.primaryDark));
        }

        // Every branch, and any unmatched item, ends with the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
