// Stand-in for Play Billing's BillingResult as its internals build it (a BillingResponse).
package unnamed;

public class BillingResultData extends BillingResponse {
    public BillingResultData(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
