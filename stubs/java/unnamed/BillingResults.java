// Stand-in for Play Billing's BillingResults constants.
package unnamed;

public final class BillingResults {
    public static final BillingResultData ERROR_RESULT = new BillingResultData(6, "");

    public static BillingResultData create(int responseCode, String debugMessage) {
        return new BillingResultData(responseCode, debugMessage);
    }
}
