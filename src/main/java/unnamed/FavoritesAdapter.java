package unnamed;

import android.content.Context;

import java.util.List;

/** Rows of the favourite servers: server name and type. */
public final class FavoritesAdapter extends BlacklistAdapter {
    public FavoritesAdapter(Context context, List<Row> rows) {
        super(context, rows);
    }
}
