// Stand-in for Play Billing's BillingClientTesting.
package unnamed;

import android.content.Context;

public class BillingTestClient {
    public BillingOverrideService overrideService;
    public Context context;

    public void logFailure(int reason, int operation, Object result) {
    }
}
