// Stand-in for Play Billing's PendingPurchasesParams: pending one-time purchases are enabled.
package unnamed;

public class PendingPurchasesOptions {
    public boolean enableOneTimeProducts = true;
}
