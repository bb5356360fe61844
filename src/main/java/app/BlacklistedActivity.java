/*
 * Displays the list of blacklisted applications with a search box and an about dialog. onCreate
 * sets the layout and toolbar, then starts a BlacklistLoader in mode 0 that receives this
 * activity. Nothing in this class assigns blacklistAdapter or changes the visibility of
 * progressBar and mainContent beyond looking them up.
 */
package app;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import unnamed.ThemeUtils;
import unnamed.SearchQueryListener;
import unnamed.ClickDispatcher;
import unnamed.DialogClickListener;
import unnamed.BlacklistLoader;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlacklistAdapter;
import unnamed.ActivityHelper;

import xyz.eutvpn.app.R;

public class BlacklistedActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout mainContent;
    public ProgressBar progressBar;

    public BlacklistAdapter blacklistAdapter;
    public ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before the layout is set, the same order ApplicationActivity
        // uses.
        setRequestedOrientation(AppHelper.getOrientation(this));
        setContentView(R.layout.activity_blacklisted);
        ThemeUtils.apply(this);

        /* INITIALIZATIONS */
        listView = findViewById(R.id.blacklisted_listview);
        /* Setup action bar */
        Toolbar toolbar = findViewById(R.id.toolbar_blacklisted);
        toolbar.setTitle("Blacklisted Apps");
        setSupportActionBar(toolbar);
        // ClickDispatcher handles the navigation tap with 3 here, while ConnectionStatusActivity
        // uses 5 and ConnectionSummaryActivity uses 6.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(3, this));
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);

        // The loader gets this activity and mode 0, whereas ConnectionStatusActivity builds the
        // same class with a host string and 1.
        BlacklistLoader blacklistLoader = new BlacklistLoader(this, this, 0);
        blacklistLoader.execute();

        ActivityHelper.setup(this);

    } // onCreate

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blacklisted_apps_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_apps_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null){
            searchView.setQueryHint("Search blacklisted app");
            // This passes 3 to SearchQueryListener, where ApplicationActivity passes 2.
            searchView.setOnQueryTextListener(new SearchQueryListener(3, this));
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the about item is handled, and every other item goes straight to the superclass.
        // The about dialog has only an Ok button.
        if (id == R.id.menu_about) {
            AlertDialog aboutDialog = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app))
                    .setIcon(AppHelper.getAppIconResId(this, "drawable"))
                    .setMessage("To protect our servers from abusers we've blocked applications that we considered as threats to our free services. Thank you!")
                    .setPositiveButton("Ok", new DialogClickListener(4))
                    .show();
            ((AlertDialog) aboutDialog).getButton(-2).setTextColor(getColor(R.color.primaryDark));
        }

        return super.onOptionsItemSelected(item);
    }

}
