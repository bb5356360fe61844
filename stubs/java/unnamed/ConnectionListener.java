// Stand-in for Play Billing's BillingClientStateListener.
package unnamed;

public interface ConnectionListener {
    void onDisconnected();
}
