package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import app.RemoveAdsUnlockPro;

/** Names the tier on screen in the upgrade screen's toolbar. */
public final class TierPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private static final String[] NAMES = {"Basic Tier", "Intermediate Tier", "Advanced Tier"};

    public final RemoveAdsUnlockPro activity;

    public TierPageChangeCallback(RemoveAdsUnlockPro activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (activity.getSupportActionBar() != null && position >= 0 && position < NAMES.length) {
            activity.getSupportActionBar().setSubtitle(NAMES[position]);
        }
    }
}
