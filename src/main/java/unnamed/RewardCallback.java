package unnamed;

import app.VIPAccessControlActivity;

/** Full-screen callback of the VIP rewarded ad (kind 2): once the ad is gone a new one is loaded. */
public final class RewardCallback {
    public final int kind;
    public final VIPAccessControlActivity activity;

    public RewardCallback(int kind, VIPAccessControlActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
        activity.scheduleAdRetry();
    }

    public void onAdFailedToShowFullScreenContent(String message) {
        activity.scheduleAdRetry();
    }
}
