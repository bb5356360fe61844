package unnamed;

import app.RemoveAdsUnlockPro;

/** Billing side of the upgrade screen; its restore button is ClickDispatcher 22. */
public final class BillingManager {
    public final RemoveAdsUnlockPro host;

    public BillingManager(RemoveAdsUnlockPro host) {
        this.host = host;
    }
}
