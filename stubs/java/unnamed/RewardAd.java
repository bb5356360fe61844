// Stand-in for Google Mobile Ads' RewardedAd: loads at once; a shown ad rewards only when a test calls finishShowing(true).
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardAd {
    /** Stand-in for RewardedAdLoadCallback. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(RewardAd rewardedAd);

        public abstract void onAdFailedToLoad(int code, String message);
    }

    /** Where the full-screen content callback goes. */
    public static final class Holder {
        public RewardCallback callback;
    }

    private static RewardAd showing;
    private static yb2 showingListener;

    public final String adUnitId;
    public final RewardInterface adInterface = new RewardInterface();
    public final Holder holder = new Holder();
    private boolean shown;

    RewardAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestData request, LoadCallback loadCallback) {
        final RewardAd ad = new RewardAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void show(Activity activity, yb2 rewardListener) {
        if (shown) {
            if (holder.callback != null) {
                holder.callback.onAdFailedToShowFullScreenContent("The ad has already been shown.");
            }
            return;
        }
        shown = true;
        synchronized (RewardAd.class) {
            showing = this;
            showingListener = rewardListener;
        }
        if (holder.callback != null) {
            holder.callback.onAdShowedFullScreenContent();
        }
    }

    /** For tests only: the ad on screen is closed; watched says whether it was watched to the end (then it rewards). */
    public static void finishShowing(boolean watched) {
        final RewardAd ad;
        final yb2 listener;
        synchronized (RewardAd.class) {
            ad = showing;
            listener = showingListener;
            showing = null;
            showingListener = null;
        }
        if (ad == null) {
            return;
        }
        if (watched && listener != null) {
            listener.h(new xw1(1, "reward"));
        }
        if (ad.holder.callback != null) {
            ad.holder.callback.onAdDismissedFullScreenContent();
        }
    }

    /** For tests: the ad now on screen, or null. */
    public static synchronized RewardAd getShowing() {
        return showing;
    }
}
