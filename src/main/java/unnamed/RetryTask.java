package unnamed;

import app.VIPAccessControlActivity;

import xyz.eutvpn.app.R;

/** Kind 22: loads a new VIP rewarded ad. */
public final class RetryTask implements Runnable {
    public final int kind;
    public final VIPAccessControlActivity activity;

    public RetryTask(int kind, VIPAccessControlActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                if (!activity.isFinishing()) {
                    RewardAd.load(activity, activity.getString(R.string.vip_reward_ad_unit_id),
                            new AdRequestData(new AdRequestConfig(1)), new RewardLoadCallback(activity, 1));
                }
        }
    }
}
