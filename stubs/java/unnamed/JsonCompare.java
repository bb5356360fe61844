// Stand-in for an OM SDK JSON comparison helper: plain library internal.
package unnamed;

public final class JsonCompare {
    public static boolean isEqual(org.json.JSONObject first, org.json.JSONObject second) {
        return false;
    }
}
