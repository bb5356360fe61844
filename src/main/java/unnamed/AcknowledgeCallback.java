package unnamed;

import com.android.billingclient.api.Purchase;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

import xyz.eutvpn.app.R;

/** Told when Google Play has acknowledged a purchase; kind 6: the tier screen then verifies it with the server. */
public final class AcknowledgeCallback {
    public final int kind;
    public final RemoveAdsUnlockPro activity;
    public final Purchase purchase;

    public AcknowledgeCallback(int kind, RemoveAdsUnlockPro activity, Purchase purchase) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    public void onAcknowledgePurchaseResponse(BillingResponse billingResult) {
        switch (kind) {
            default:
                if (billingResult.responseCode == 0) {
                    activity.runOnUiThread(new DispatchRunnable(25, activity, purchase));
                } else {
                    AppHelper.showToastIfResumed(activity, "[" + billingResult.responseCode + "] "
                            + activity.getString(R.string.an_error_occurred));
                }
        }
    }
}
