package unnamed;

import android.app.Activity;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import app.ApplicationActivity;
import app.BlacklistedActivity;
import app.FavoriteActivity;
import app.GamingAppsActivity;

/** A list screen's search box: filters its list by the typed text (kinds 2 apps, 3 blacklisted, 7 favourites, 8 gaming apps). */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Activity activity;

    public SearchQueryListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    private ListView list() {
        switch (kind) {
            case 2: return ((ApplicationActivity) activity).appsListView;
            case 3: return ((BlacklistedActivity) activity).listView;
            case 7: return ((FavoriteActivity) activity).serverList;
            default: return ((GamingAppsActivity) activity).appsList;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ListView list = list();
        ListAdapter adapter = list == null ? null : list.getAdapter();
        if (adapter instanceof Filterable) ((Filterable) adapter).getFilter().filter(newText);
        return true;
    }
}
