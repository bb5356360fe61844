// Stand-in for Play Billing's query timeout: the listener gets SERVICE_TIMEOUT (-3) and an empty list.
package unnamed;

public class TimeoutRunnable implements Runnable {
    private final int kind;
    private final BillingConnection connection;
    private final PurchasesListener listener;

    public TimeoutRunnable(int kind, BillingConnection connection, PurchasesListener listener) {
        this.kind = kind;
        this.connection = connection;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                BillingResponse timeout = new BillingResponse(-3, "Timeout communicating with service");
                connection.logResponse(24, 9, timeout);
                listener.onResult(timeout, EmptyLists.NONE);
        }
    }
}
