package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.AppHelper;
import app.RemoveAdsUnlockPro;

import xyz.eutvpn.app.R;

/** The three tier pages of the upgrade screen: basic (unlock pro), intermediate (remove ads), advanced (both). */
public final class TierPagerAdapter extends RecyclerView.Adapter<TierPagerAdapter.Page> {
    private static final int[] LAYOUTS = {R.layout.tier_unlock_pro, R.layout.tier_remove_ads, R.layout.tier_remove_ads_unlock_pro};

    public final RemoveAdsUnlockPro activity;

    public TierPagerAdapter(RemoveAdsUnlockPro activity) {
        this.activity = activity;
    }

    public static final class Page extends RecyclerView.ViewHolder {
        Page(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return LAYOUTS.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Page onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Page(LayoutInflater.from(parent.getContext()).inflate(LAYOUTS[viewType], parent, false));
    }

    @Override
    public void onBindViewHolder(Page page, int position) {
        page.itemView.findViewById(R.id.tier_buy).setOnClickListener(v -> {
            AppHelper.fadeIn(v);
            ProductInfo details = position == 0 ? activity.unlockProDetails
                    : position == 1 ? activity.removeAdsDetails : activity.removeAdsUnlockProDetails;
            if (details == null) {
                AppHelper.showToastIfResumed(activity, activity.getString(R.string.product_not_loaded));
                return;
            }
            activity.prefs.edit().putString("PKEY_15", details.getProductId()).apply();
            RemoveAdsUnlockPro.launchPurchaseFlow(activity, details);
        });
    }
}
