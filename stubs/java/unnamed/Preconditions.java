// Stand-in for Play Billing's internal argument check: logs the missing argument.
package unnamed;

import android.util.Log;

public final class Preconditions {
    public static void failRequired(String message) {
        Log.w("BillingClient", message);
    }
}
