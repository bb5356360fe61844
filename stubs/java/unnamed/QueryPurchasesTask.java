// Stand-in for Play Billing's purchases query: lists the owned purchases of one product type.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryPurchasesTask implements Callable<Void> {
    private final BillingConnection connection;
    private final PurchasesListener listener;
    private final String productType;

    public QueryPurchasesTask(BillingConnection connection, PurchasesListener listener, String productType) {
        this.connection = connection;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public Void call() {
        final BillingResponse result;
        final List purchases;
        if (!connection.isReady()) {
            result = connection.getErrorResult();
            purchases = EmptyLists.NONE;
        } else {
            result = new BillingResponse(0, "");
            purchases = "inapp".equals(productType) ? BillingConnection.ownedPurchases() : new ArrayList();
        }
        connection.getCallbackHandler().post(() -> listener.onResult(result, purchases));
        return null;
    }
}
