/*
 * Holds constant JSON key strings and a CipherUtils instance, and builds a JSON object describing
 * a millisecond timestamp.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJsonBuilder {
    public static final String firstKey = new String(new byte[]{});
    public static final String secondKey = new String(new byte[]{});
    public static final String thirdKey = new String(new byte[]{});
    public static final String fourthKey = new String(new byte[]{});
    public static final String fifthKey = new String(new byte[]{});
    public static final String timeKey = new String(new byte[]{});
    public static final String seventhKey = new String(new byte[]{});

    public final CipherUtils sessionStore = new CipherUtils();

    /**
     * Puts three entries into a new object: a fixed string, the time in whole seconds, and the
     * time formatted by TimeFormatter.
     */
    public static JSONObject timestampJson(long timeMillis) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(new String(new byte[]{}), "");
        // Integer division truncates toward zero, so 1999 ms becomes 1 and -1500 ms becomes -1.
        json.put(new String(new byte[]{}), timeMillis / 1000L);
        json.put(EventJsonBuilder.timeKey, TimeFormatter.format(timeMillis));
        return json;
    }
}
