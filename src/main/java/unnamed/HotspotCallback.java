package unnamed;

import android.widget.PopupWindow;

import hotspot.HotspotActivity;

/**
 * Reward listener of the hotspot ad: each watched ad adds an hour of hotspot access per reward unit; the used
 * ad is dropped and a new one is loaded. Also dismisses the "how it works" popup.
 */
public final class HotspotCallback implements yb2, PopupWindow.OnDismissListener {
    public final HotspotActivity activity;

    public HotspotCallback(HotspotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void h(xw1 reward) {
        long credits = Math.max(activity.accessPrefs.getLong("hotspot_access_credits", 0L), 0L);
        activity.accessPrefs.edit().putLong("hotspot_access_credits", credits + Math.max(reward.getAmount(), 1) * 3600L).apply();
        HotspotActivity.showRewardWaiting(activity);
        activity.updateAccessUi();
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDismiss() {
    }
}
