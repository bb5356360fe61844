package unnamed;

import android.view.View;

import hotspot.HotspotActivity;

/** Load callback of the hotspot rewarded ad (kind 0): a loaded ad is kept and offered; a failure retries later. */
public final class RewardAdLoader extends RewardAd.LoadCallback {
    public final HotspotActivity activity;
    public final int kind;

    public RewardAdLoader(HotspotActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardAd rewardedAd) {
        activity.rewardAd = rewardedAd;
        activity.rewardAdsWaiting.setVisibility(View.GONE);
        activity.rewardAdsReady.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int code, String message) {
        HotspotActivity.showRewardWaiting(activity);
    }
}
