package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/** Two-line rows (name, detail) of an app list; the search filters by name. */
public class BlacklistAdapter extends ArrayAdapter<BlacklistAdapter.Row> {
    /** One row; its text for the filter is the name. */
    public static final class Row {
        public final String name;
        public final String detail;

        public Row(String name, String detail) {
            this.name = name;
            this.detail = detail;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public BlacklistAdapter(Context context, List<Row> rows) {
        super(context, android.R.layout.simple_list_item_2, rows);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Row row = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(row.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(row.detail);
        return view;
    }
}
