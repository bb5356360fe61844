package unnamed;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Orders servers. Kind 7: AUTO entries first, then by type (STANDARD, EXCLUSIVE, SPECIAL, SUPREME),
 * then by name. Built with a location: nearest first by the rows' latitude/longitude (rows may be
 * JSON objects or their text).
 */
public final class ServerComparator implements Comparator<Object> {
    public static final String TYPES = "AUTO,STANDARD,EXCLUSIVE,SPECIAL,SUPREME";
    public final int kind;
    public final Double latitude;
    public final Double longitude;

    public ServerComparator(int kind) {
        this.kind = kind;
        this.latitude = null;
        this.longitude = null;
    }

    public ServerComparator(Double latitude, Double longitude) {
        this.kind = 8;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private static JSONObject json(Object row) {
        if (row instanceof JSONObject) return (JSONObject) row;
        try {
            return new JSONObject(String.valueOf(row));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public double distance(JSONObject row) {
        if (latitude == null || longitude == null) return 0;
        double lat = row.optDouble("latitude", 0), lon = row.optDouble("longitude", 0);
        double dLat = Math.toRadians(lat - latitude), dLon = Math.toRadians(lon - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int typeRank(String type) {
        int i = TYPES.indexOf(type);
        return type.isEmpty() || i < 0 ? TYPES.length() : i;
    }

    @Override
    public int compare(Object x, Object y) {
        JSONObject a = json(x), b = json(y);
        if (kind != 7) return Double.compare(distance(a), distance(b));
        int byType = Integer.compare(typeRank(a.optString("type")), typeRank(b.optString("type")));
        return byType != 0 ? byType : a.optString("name").compareToIgnoreCase(b.optString("name"));
    }
}
