package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

import xyz.eutvpn.app.R;

/**
 * Result of the owned-purchases query; kind 11 restores the first owned tier on the tier screen, kind 12 (restore
 * mode) asks the purchase-status host about each owned purchase.
 */
public final class PurchasesCallback implements PurchasesListener {
    public final int kind;
    public final RemoveAdsUnlockPro activity;

    public PurchasesCallback(int kind, RemoveAdsUnlockPro activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResponse billingResult, List purchases) {
        if (billingResult.responseCode != 0) {
            AppHelper.showToastIfResumed(activity, "[" + billingResult.responseCode + "] "
                    + activity.getString(R.string.an_error_occurred));
            return;
        }
        switch (kind) {
            case 12:
                // Restore mode: each owned purchase is sent to the purchase-status host, behind a loading dialog.
                for (Purchase purchase : (List<Purchase>) purchases) {
                    try {
                        JSONObject json = new JSONObject(purchase.getOriginalJson());
                        LoadingDialog dialog = new LoadingDialog(activity);
                        dialog.show();
                        new SwitchRunnable(23, new PurchaseRequest(activity.getApplicationContext(), activity, json,
                                purchase.getProducts().get(0), dialog)).run();
                    } catch (JSONException ignored) {
                    }
                }
                if (purchases.isEmpty()) {
                    AppHelper.showToastIfResumed(activity, activity.getString(R.string.no_purchases_found));
                }
                return;
            default:
                for (String sku : new String[]{RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro(),
                        RemoveAdsUnlockPro.getItemSkuRemoveAds(), RemoveAdsUnlockPro.getItemSkuUnlockPro()}) {
                    Purchase purchase = RemoveAdsUnlockPro.findPurchase(sku, (List<Purchase>) purchases);
                    if (purchase != null && purchase.getPurchaseState() == 1) {
                        activity.prefs.edit().putString("PKEY_15", sku).apply();
                        activity.runOnUiThread(new DispatchRunnable(25, activity, purchase));
                        return;
                    }
                }
                AppHelper.showToastIfResumed(activity, activity.getString(R.string.no_purchases_found));
        }
    }
}
