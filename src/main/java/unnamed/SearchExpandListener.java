package unnamed;

import android.view.MenuItem;
import android.widget.Filterable;

import app.FavoriteActivity;

/** Favourites search: closing the search box shows the whole list again. */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final FavoriteActivity activity;

    public SearchExpandListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        if (activity.favoritesAdapter instanceof Filterable) {
            activity.favoritesAdapter.getFilter().filter("");
        }
        return true;
    }
}
