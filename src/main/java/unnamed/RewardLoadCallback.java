package unnamed;

import android.view.View;

import app.VIPAccessControlActivity;

/** Load callback of the VIP rewarded ad (kind 1): a loaded ad is kept and the claim text shown; a failure retries later. */
public final class RewardLoadCallback extends RewardAd.LoadCallback {
    public final VIPAccessControlActivity activity;
    public final int kind;

    public RewardLoadCallback(VIPAccessControlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
        if (activity.rewardsWaitingLayout != null) {
            activity.rewardsWaitingLayout.setVisibility(View.GONE);
            activity.unlockAccessText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(int code, String message) {
        if (activity.rewardsWaitingLayout != null) {
            activity.scheduleAdRetry();
        }
    }
}
