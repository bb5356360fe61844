package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Groups the server list by one key, each group led by a {"name":"GROUP","type":label} header row. */
public final class ServerSorter {
    private ServerSorter() {}

    public static void groupBy(String key, ArrayList<JSONObject> servers) throws JSONException {
        ArrayList<JSONObject> auto = new ArrayList<>();
        Map<String, ArrayList<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject server : servers) {
            if ("AUTO".equals(server.optString("type"))) {
                auto.add(server);
                continue;
            }
            String label = server.getString(key);
            ArrayList<JSONObject> group = groups.get(label);
            if (group == null) groups.put(label, group = new ArrayList<>());
            group.add(server);
        }
        servers.clear();
        servers.addAll(auto);
        for (Map.Entry<String, ArrayList<JSONObject>> group : groups.entrySet()) {
            JSONObject header = new JSONObject();
            header.put("name", "GROUP");
            header.put("code", "GROUP");
            header.put("type", group.getKey());
            servers.add(header);
            servers.addAll(group.getValue());
        }
    }
}
