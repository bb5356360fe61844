// Stand-in for Play Billing's license-tester override callback.
package unnamed;

public class BillingOverrideCallback {
    public Object billingService;
    public int operationId;
    public Object listener;
    public Object onContinue;

    public void onFailure(Throwable failure) {
    }
}
