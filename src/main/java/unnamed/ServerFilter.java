package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Search filter of the lists: mode 5 the servers (name, country, code, type), mode 4 the payloads
 * (name, host, method, network). Group headers stay when a row under them matches.
 */
public final class ServerFilter extends Filter {
    public final ListAdapterBase adapter;
    public final int mode;

    public ServerFilter(ListAdapterBase adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    private ArrayList all() {
        return mode == 5 ? ((ServerListAdapter) adapter).allServers : ((PayloadAdapter) adapter).payloadList;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList source = all();
        ArrayList out = new ArrayList();
        String q = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.US);
        String[] keys = mode == 5 ? new String[]{"name", "country", "code", "type"} : new String[]{"name", "host", "method", "network_code"};
        JSONObject header = null;
        for (Object o : source) {
            JSONObject row = (JSONObject) o;
            if ("GROUP".equals(row.optString("name"))) {
                header = row;
                if (q.isEmpty()) out.add(row);
                continue;
            }
            boolean match = q.isEmpty();
            for (String key : keys) match |= row.optString(key).toLowerCase(Locale.US).contains(q);
            if (!match) continue;
            if (header != null && !q.isEmpty()) {
                out.add(header);
                header = null;
            }
            out.add(row);
        }
        FilterResults results = new FilterResults();
        results.values = q.isEmpty() ? source : out;
        results.count = out.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (mode == 5) ((ServerListAdapter) adapter).servers = (ArrayList) results.values;
        else ((PayloadAdapter) adapter).payloads = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
