/*
 * Shows a searchable favorites list with a toolbar, a search action and a reset menu entry.
 * onCreate applies the theme, sets up the toolbar with a ClickDispatcher (code 9) on its
 * navigation button, creates the ObjectHolder and looks up the progress bar, content and list
 * views. Only then does it start a BlacklistLoader, given this activity twice and the number 2.
 * Choosing reset opens a confirmation dialog that cannot be dismissed by other means, and its Ok
 * button goes to a ResetClickListener.
 */
package app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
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
import unnamed.SearchExpandListener;
import unnamed.ResetClickListener;
import unnamed.FavoritesAdapter;
import unnamed.ObjectHolder;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityHelper;

import xyz.eutvpn.app.R;

public class FavoriteActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Public fields set in onCreate; each is null until then.
     */
    public ListView serverList;
    public ObjectHolder adapter;
    public FavoritesAdapter favoritesAdapter;
    public LinearLayout mainContent;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_favorites);

        ThemeUtils.apply(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Favorites Manager");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(9, this));
        adapter = new ObjectHolder(this, 8);
        progressBar = findViewById(R.id.progressBar);
        mainContent = findViewById(R.id.main_content);
        serverList = findViewById(R.id.server_list);
        // Started after the view fields are assigned, so they are already set when the loader is
        // created.
        new BlacklistLoader(this, this, 2).execute();
        ActivityHelper.setup(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorites_menu, menu);

        // Search
        MenuItem item = menu.findItem(R.id.menu_item_search);
        // getActionView returns null when the item has no action view, so the query and expand
        // listeners are attached only when a search view exists.
        SearchView fvSearchView = (SearchView) item.getActionView();
        if (fvSearchView != null) {
            fvSearchView.setQueryHint("Search");
            fvSearchView.setOnQueryTextListener(new SearchQueryListener(7, this));
            item.setOnActionExpandListener(new SearchExpandListener(this));
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, including the toolbar's home button, goes straight to the superclass.
        if (item.getItemId() == R.id.menu_reset) {
            // setCancelable(false) means back or an outside tap cannot close the dialog; only Ok
            // or Cancel do.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage("Favorites configurations will be reset, do you still want to proceed?")
                    .setPositiveButton("Ok", new ResetClickListener(3, this))
                    .setNegativeButton("Cancel", new DialogClickListener(5))
                    .setCancelable(false)
                    .show();
            // Buttons exist only after show() has created the dialog, so this lookup must come
            // after it.
            Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            neutralButton.setTextColor(getColor(R.color.primaryDark));
        }

        // The superclass result is returned even when reset was handled here.
        return super.onOptionsItemSelected(item);
    }
}
