package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

import app.ApplicationActivity;

/** The per-app filter list: one check box per choosable app, checked when it goes through the tunnel. */
public final class AppsAdapter extends BaseAdapter implements Filterable {
    public final ApplicationActivity activity;
    public final List<String[]> apps = new ArrayList<>();
    public String query = "";

    public AppsAdapter(ApplicationActivity activity) {
        this.activity = activity;
        load();
    }

    /** Reads the rows matching the current query: {name, package, checked}. */
    private void load() {
        apps.clear();
        try (Cursor cursor = AppDatabase.query(query)) {
            while (cursor.moveToNext()) {
                apps.add(new String[]{cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("package")),
                        String.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("checked")))});
            }
        }
    }

    public void reload() {
        load();
        notifyDataSetChanged();
    }

    @Override public int getCount() { return apps.size(); }
    @Override public Object getItem(int position) { return apps.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(activity);
        final String[] app = apps.get(position);
        box.setOnCheckedChangeListener(null);
        box.setText(app[0]);
        box.setChecked("1".equals(app[2]));
        box.setEnabled(activity.prefs.getBoolean("PKEY_12.1", false));
        box.setOnCheckedChangeListener((button, checked) -> {
            app[2] = checked ? "1" : "0";
            AppDatabase.setChecked(app[1], checked);
            activity.updateSelectionState();
        });
        return box;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                return new FilterResults();
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                query = constraint == null ? "" : constraint.toString();
                reload();
            }
        };
    }
}
