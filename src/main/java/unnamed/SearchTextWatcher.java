package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import xyz.eutvpn.app.R;

/** Filters a list by the typed text; the icon turns into a clear button while text is there. */
public final class SearchTextWatcher implements TextWatcher {
    public final ListView listView;
    public final ImageView icon;

    public SearchTextWatcher(ListView listView, ImageView icon) {
        this.listView = listView;
        this.icon = icon;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof Filterable) ((Filterable) adapter).getFilter().filter(s.toString());
        icon.setImageResource(s.length() > 0 ? R.drawable.ic_close : R.drawable.ic_search);
    }
}
