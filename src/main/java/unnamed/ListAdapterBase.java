package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Base of the server and payload lists. Their rows are inflated fresh for every position (each
 * position is its own view type), so the type count is made large enough for any list.
 */
public abstract class ListAdapterBase extends ArrayAdapter {
    public ListAdapterBase(Context context, int resource, List items) {
        super(context, resource, items);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, getCount());
    }
}
