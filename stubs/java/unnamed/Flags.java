// Stand-in for Google Mobile Ads' flag definitions.
package unnamed;

import android.content.Context;

public final class Flags {
    public static final Flag REPORT_EVENT_TIMES = new Flag();
    public static final FeatureFlag latencyReportFlag = new FeatureFlag();
    public static final FeatureFlag followUpFlag = new FeatureFlag();
    public static final Flag backgroundLoadEnabled = new Flag();
    public static final Flag engineReloadDelay = new Flag();
    public static final Flag PRELOAD_TIMER = new Flag();
    public static final Flag USE_RTB_FACTORY = new Flag();
    public static final BooleanFlag hcpEnabled = new BooleanFlag();

    public static void initialize(Context context) {
    }
}
