// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: no old purchase is replaced.
package unnamed;

public class UpdateParams {
    public String oldPurchaseToken;
}
