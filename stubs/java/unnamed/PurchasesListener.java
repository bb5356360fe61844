// Stand-in for Play Billing's PurchasesResponseListener: gets the result of a purchases query.
package unnamed;

import java.util.List;

public interface PurchasesListener {
    void onResult(BillingResponse billingResult, List purchases);
}
