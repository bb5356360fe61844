// Stand-in for Play Billing's BillingClientImpl logger; logs nothing.
package unnamed;

public class BillingService {
    public void logResult(int event, int operation, BillingResultData result) {
    }
}
