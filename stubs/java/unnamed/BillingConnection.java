// Stand-in for Play Billing's BillingClient: no Play store here, so nothing is listed, owned or bought unless a test adds it.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingConnection {
    /** Told when the connection is set up; other listener types are ignored. */
    public interface StateListener {
        void onBillingSetupFinished(BillingResponse billingResult);

        void onBillingServiceDisconnected();
    }

    /** Gets the product details of a query. */
    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingResponse billingResult, List<ProductInfo> productDetails);
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();
    private static final Set<String> acknowledgedTokens = new HashSet<>();
    private static final List<ProductInfo> testProducts = new ArrayList<>();

    /** For tests only: the Play catalogue now lists this product. */
    public static synchronized void addTestProduct(ProductInfo product) {
        testProducts.add(product);
    }

    /** For tests only: the Play account now owns this purchase. */
    public static synchronized void addTestPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** For tests only: forget every purchase added by addTestPurchase. */
    public static synchronized void clearTestPurchases() {
        testPurchases.clear();
        acknowledgedTokens.clear();
        testProducts.clear();
    }

    /** The owned purchases, as Play would list them now (acknowledged ones marked so). */
    static synchronized List<Purchase> ownedPurchases() {
        ArrayList<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : testPurchases) {
            if (acknowledgedTokens.contains(purchase.getPurchaseToken())) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
                    purchase = new Purchase(json.toString(), purchase.getSignature());
                } catch (JSONException ignored) {
                }
            }
            owned.add(purchase);
        }
        return owned;
    }

    private final Context context;
    private final PurchasesUpdateListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean ready;

    BillingConnection(Context context, PurchasesUpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(Object stateListener) {
        ready = true;
        if (stateListener instanceof StateListener) {
            handler.post(() -> ((StateListener) stateListener).onBillingSetupFinished(new BillingResponse(0, "")));
        }
    }

    public void endConnection() {
        ready = false;
    }

    /** Acknowledges an owned purchase; any other token answers ITEM_NOT_OWNED (8). */
    public void acknowledge(AcknowledgeParams params, AcknowledgeCallback callback) {
        int code = ready ? 8 : -1;
        synchronized (BillingConnection.class) {
            for (Purchase purchase : testPurchases) {
                if (ready && purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    acknowledgedTokens.add(params.purchaseToken);
                    code = 0;
                }
            }
        }
        final BillingResponse result = new BillingResponse(code, "");
        handler.post(() -> callback.onAcknowledgePurchaseResponse(result));
    }

    /** Answers with the asked products that a test added to the catalogue (none otherwise). */
    public void queryProductDetails(List<String> productIds, ProductDetailsListener detailsListener) {
        final BillingResponse result = new BillingResponse(ready ? 0 : -1, "");
        final ArrayList<ProductInfo> found = new ArrayList<>();
        synchronized (BillingConnection.class) {
            for (ProductInfo product : testProducts) {
                if (ready && productIds.contains(product.getProductId())) found.add(product);
            }
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(result, found));
    }

    /**
     * Nobody can pay here: a product that a test purchase holds is delivered as bought (0), or as already owned (7)
     * once acknowledged; any other answers BILLING_UNAVAILABLE (3).
     */
    public Object launchFlow(Activity activity, PurchaseFlowParams params) {
        String productId = ((ProductParams) params.productParamsList.get(0)).productDetails.getProductId();
        int code = ready ? 3 : -1;
        ArrayList<Purchase> bought = new ArrayList<>();
        for (Purchase purchase : ownedPurchases()) {
            if (ready && purchase.getProducts().contains(productId)) {
                code = purchase.isAcknowledged() ? 7 : 0;
                if (code == 0) {
                    bought.add(purchase);
                }
            }
        }
        final BillingResponse result = new BillingResponse(code, "");
        handler.post(() -> listener.onPurchasesUpdated(result, result.responseCode == 0 ? bought : null));
        return result;
    }

    public Handler getCallbackHandler() {
        return handler;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** The result given when a request cannot be started: SERVICE_DISCONNECTED (-1) or ERROR (6). */
    public BillingResponse getErrorResult() {
        return new BillingResponse(ready ? 6 : -1, "");
    }

    public void logResponse(int reason, int operation, BillingResponse result) {
    }

    /** Runs task on executor; when it is not done after timeoutMs, it is cancelled and onTimeout runs on handler. */
    public static Future submitWithTimeout(Callable task, long timeoutMs, Runnable onTimeout, Handler handler,
            ExecutorService executor) {
        final Future future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }
}
