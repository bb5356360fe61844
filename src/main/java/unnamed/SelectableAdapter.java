package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import xyz.eutvpn.app.R;

/** A drop-down of strings that marks the selected one. */
public class SelectableAdapter extends ArrayAdapter<String> {
    public String selectedItem;

    public SelectableAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean selected = getItem(position) != null && getItem(position).equals(selectedItem);
        ((TextView) view).setTextColor(getContext().getColor(selected ? R.color.success : R.color.white));
        return view;
    }
}
