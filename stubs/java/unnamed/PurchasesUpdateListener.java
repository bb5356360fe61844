// Stand-in for Play Billing's PurchasesUpdatedListener: told of the outcome of a purchase flow.
package unnamed;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
