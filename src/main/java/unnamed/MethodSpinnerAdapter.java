package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import xyz.eutvpn.app.R;

/** The connection methods of the miscellaneous payloads; the selected one is marked. */
public final class MethodSpinnerAdapter extends ArrayAdapter<String> {
    public final String[] methods;
    public String selected;

    public MethodSpinnerAdapter(Context context, String[] methods) {
        super(context, android.R.layout.simple_list_item_1, methods);
        this.methods = methods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setTextColor(getContext().getColor(methods[position].equals(selected) ? R.color.success : R.color.white));
        return view;
    }

    /** Every method stays listed whatever the field shows. */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = methods;
                results.count = methods.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
