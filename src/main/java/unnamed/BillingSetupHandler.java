package unnamed;

import android.widget.TextView;

import java.util.Collections;

import app.UpgradeProActivity;

import xyz.eutvpn.app.R;

/** Billing connection listener of the upgrade promo (kind 15): once connected it asks for the unlock-pro price. */
public final class BillingSetupHandler implements BillingConnection.StateListener {
    public final int kind;
    public final UpgradeProActivity activity;

    public BillingSetupHandler(int kind, UpgradeProActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {
        if (billingResult.responseCode != 0 || activity.billingClient == null) {
            return;
        }
        activity.billingClient.queryProductDetails(Collections.singletonList(UpgradeProActivity.getItemSkuUnlockPro()),
                (result, details) -> {
                    for (ProductInfo info : details) {
                        ProductInfo.OfferDetails offer = info.getOfferDetails();
                        if (offer != null && !activity.isFinishing()) {
                            ((TextView) activity.findViewById(R.id.unlock_pro_price)).setText(offer.formattedPrice);
                            ((TextView) activity.findViewById(R.id.for_as_low_as)).setText("FOR AS LOW AS " + offer.formattedPrice);
                        }
                    }
                });
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
