package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** A purchase whose status the server is asked for (SwitchRunnable 23). */
public final class PurchaseRequest {
    public final Context appContext;
    public final Context uiContext;
    public final Item purchase;
    public final Item product;
    public final LoadingDialog dialog;

    public PurchaseRequest(Context appContext, Context uiContext, JSONObject purchaseJson, String productId, LoadingDialog dialog) {
        this.appContext = appContext;
        this.uiContext = uiContext;
        this.purchase = new Item(purchaseJson, null);
        this.product = new Item(null, productId);
        this.dialog = dialog;
    }

    /** The purchase JSON or the product id of the request. */
    public static final class Item {
        public final JSONObject originalJson;
        public final String productId;

        public Item(JSONObject originalJson, String productId) {
            this.originalJson = originalJson;
            this.productId = productId;
        }
    }
}
