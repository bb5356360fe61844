package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/** The countries ({name, code}) of the COUNTRIES resource with their flags, for the country picker. */
public final class CountryAdapter extends ArrayAdapter<JSONObject> {
    public CountryAdapter(Context context, List<JSONObject> countries) {
        super(context, android.R.layout.simple_list_item_1, countries);
    }

    public JSONObject getItemJson(int position) {
        return position >= 0 && position < getCount() ? getItem(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        JSONObject country = getItem(position);
        view.setText(country.optString("name"));
        try (InputStream in = getContext().getAssets().open("flags/flag_" + country.optString("code").toLowerCase(Locale.US) + ".png")) {
            Drawable flag = Drawable.createFromStream(in, null);
            int size = (int) (24 * getContext().getResources().getDisplayMetrics().density);
            if (flag != null) flag.setBounds(0, 0, size, size);
            view.setCompoundDrawables(flag, null, null, null);
            view.setCompoundDrawablePadding(size / 2);
        } catch (Exception ignored) {
            view.setCompoundDrawables(null, null, null, null);
        }
        return view;
    }
}
