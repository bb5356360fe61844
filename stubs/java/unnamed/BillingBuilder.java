// Stand-in for Play Billing's BillingClient.Builder: makes the stand-in billing client for a purchases listener.
package unnamed;

import android.content.Context;

public class BillingBuilder {
    public final Context context;
    public PendingPurchasesOptions pendingPurchases;
    public PurchasesUpdateListener listener;

    public BillingBuilder(Context context) {
        this.context = context;
    }

    public BillingConnection build() {
        if (listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        return new BillingConnection(context, listener);
    }
}
