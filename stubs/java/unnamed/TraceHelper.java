// Stand-in for androidx.core's TraceCompat.
package unnamed;

import android.os.Trace;

public final class TraceHelper {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
