package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

import xyz.eutvpn.app.R;

/** Result of the owned-purchases query; kind 11 restores the first owned tier on the tier screen. */
public final class PurchasesCallback implements PurchasesListener {
    public final int kind;
    public final RemoveAdsUnlockPro activity;

    public PurchasesCallback(int kind, RemoveAdsUnlockPro activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onResult(BillingResponse billingResult, List purchases) {
        switch (kind) {
            default:
                if (billingResult.responseCode != 0) {
                    AppHelper.showToastIfResumed(activity, "[" + billingResult.responseCode + "] "
                            + activity.getString(R.string.an_error_occurred));
                    return;
                }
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
