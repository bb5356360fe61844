package unnamed;

import hotspot.HotspotActivity;

import xyz.eutvpn.app.R;

/** Kind 10: loads a new hotspot rewarded ad. */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final HotspotActivity activity;

    public DelayedAction(int kind, HotspotActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                if (!activity.isFinishing()) {
                    RewardAd.load(activity, activity.getString(R.string.hotspot_reward_ad_unit_id),
                            new AdRequestData(new AdRequestConfig(1)), new RewardAdLoader(activity, 0));
                }
        }
    }
}
