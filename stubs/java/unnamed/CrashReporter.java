// Stand-in for Google Mobile Ads' crash reporter; reports nothing.
package unnamed;

import android.content.Context;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter forContext(Context context) {
        return INSTANCE;
    }

    public static CrashReporter sampledForContext(Context context) {
        return INSTANCE;
    }

    public void report(String site, Throwable error) {
    }
}
