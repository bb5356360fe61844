// Stand-in for Firebase Crashlytics' report JSON encoder (renamed).
package unnamed;

public class EventJsonEncoder {
    public static final EventJsonEncoder JSON_ENCODER = new EventJsonEncoder();

    public String encode(Object value) {
        return "";
    }
}
