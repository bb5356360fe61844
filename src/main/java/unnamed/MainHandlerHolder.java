package unnamed;

/** Holds the shared ConnectionStats (getInstance().stats); also built around a screen as its billing-state listener. */
public final class MainHandlerHolder implements BillingConnection.StateListener {
    private static MainHandlerHolder instance;
    public Object stats = new ConnectionStats();
    public Object activity;

    public MainHandlerHolder() {
    }

    public MainHandlerHolder(Object activity) {
        this.activity = activity;
    }

    /**
     * Billing role (tier screen): once connected, each tier's product details are shown (DispatchRunnable 26); in
     * restore mode the owned purchases are restored.
     */
    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {
        app.RemoveAdsUnlockPro screen = (app.RemoveAdsUnlockPro) activity;
        if (billingResult.responseCode != 0 || screen.billingClient == null) return;
        screen.billingClient.queryProductDetails(java.util.Arrays.asList(app.RemoveAdsUnlockPro.getItemSkuUnlockPro(),
                app.RemoveAdsUnlockPro.getItemSkuRemoveAds(), app.RemoveAdsUnlockPro.getItemSkuRemoveAdsUnlockPro()), (result, details) -> {
            for (ProductInfo info : details) {
                if (info.getOfferDetails() != null && !screen.isFinishing()) screen.runOnUiThread(new DispatchRunnable(26, this, info));
            }
        });
        if (screen.actionName.equals("RESTORE")) screen.restorePurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public static synchronized MainHandlerHolder getInstance() {
        if (instance == null) instance = new MainHandlerHolder();
        return instance;
    }
}
