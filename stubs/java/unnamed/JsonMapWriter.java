// Stand-in for a library JSON map writer.
package unnamed;

import android.util.JsonWriter;

import java.util.Map;

public final class JsonMapWriter {
    public static void writeEntries(JsonWriter writer, Map map) {
    }
}
