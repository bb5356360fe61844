/*
 * Handles two events for the VIP access screen. A pull-to-refresh stops the spinner, starts a
 * VipCreditsTask with the stored credit balance and posts a delayed action. h adds the reward
 * hours to the stored credit seconds. It then saves an expiry string, an interval, a counter and
 * flags, and shows a snackbar and a random thanks toast.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.AppHelper;
import app.VIPAccessControlActivity;
import app.VIPAccessControlBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import xyz.eutvpn.app.R;

public final class VipAccessHandler implements SwipeRefreshLayout.OnRefreshListener, yb2
{
    public final VIPAccessControlActivity activity;
    
    public VipAccessHandler(final VIPAccessControlActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onRefresh() {
        final VIPAccessControlBase base = this.activity;
        // The spinner is cleared at once, not when the task finishes.
        base.refreshLayout.setRefreshing(false);
        new VipCreditsTask(base, 0, base.prefs.getLong("vip_credits", 0L), true, true).execute();
        // Runs DelayedActionRunnable action 4 on the main thread 1000 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(4, base), 1000L);
    }
    
    @Override
    public void h(final xw1 reward) {
        final VIPAccessControlBase base = this.activity;
        // Defaults are 30 for the interval and 0 for hours and count; the count is incremented
        // before it is saved.
        final int interval = base.prefs.getInt("PKEY_36", 30);
        final int rewardHours = base.prefs.getInt("PKEY_43", 0);
        final int rewardCount = base.prefs.getInt("PKEY_41", 0) + 1;
        final long credits = base.prefs.getLong("vip_credits", 0L);
        // A negative balance counts as zero. For example, 2 hours on 1800 stored seconds gives
        // 7200 + 1800 = 9000.
        final long newCredits = rewardHours * 3600L + Math.max(credits, 0L);
        final String[] thanks = {"Thank you for your steadfast support", "Your support means the world thank you",
                "Grateful for your unwavering support", "Thanks for being our pillar of support",
                "We appreciate your ongoing support", "Your support is truly invaluable thank you",
                "Thank you for always being there for us", "Gratitude for your consistent support",
                "Your support is a treasure thank you", "Thank you for your constant support"};
        final SharedPreferences prefs = base.prefs;
        final String message;
        // A zero or negative balance means access is newly unlocked; a positive balance means it
        // is extended.
        if (credits <= 0L) {
            PrefsHelper.putBoolean(prefs, "PKEY_29", true);
            if (!base.prefs.getBoolean("PKEY_46", false)) {
                // The key is PKEY_1 followed by the app version name, so each version gets its own
                // flag; it is skipped when PKEY_46 is true.
                base.prefs.edit().putBoolean("PKEY_1".concat(AppHelper.getVersionName(base)), true).apply();
            }
            message = "Successfully unlocked VIP access!";
        }
        else {
            // PKEY_29 is written false only when it currently reads true, with true as the
            // default.
            if (prefs.getBoolean("PKEY_29", true)) {
                PrefsHelper.putBoolean(base.prefs, "PKEY_29", false);
            }
            message = new StringBuilder("Successfully extended VIP access for an additional ").append(rewardHours)
                    .append(rewardHours > 1 ? " hours." : " hour").toString();
        }
        base.prefs.edit().putLong("vip_credits", newCredits).apply();
        final SharedPreferences.Editor editor = base.prefs.edit();
        final TimeZone zone = TimeZone.getDefault();
        final Calendar calendar = Calendar.getInstance(zone);
        // Expiry is now plus the credited seconds
        calendar.add(Calendar.SECOND, (int) newCredits);
        final Date time = calendar.getTime();
        // The expiry is saved as local text, formatted in the same default zone as the calendar.
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(zone);
        editor.putString("PKEY_34", format.format(time)).apply();
        base.prefs.edit().putInt("PKEY_40", interval).apply();
        base.prefs.edit().putInt("PKEY_41", rewardCount).apply();
        AppHelper.showSnackbar(base, R.drawable.menu_vip_fg, R.color.warning, message, true);
        // nextInt(10) yields 0 to 9, matching the ten messages.
        AppHelper.showToastIfResumed(base, thanks[new Random().nextInt(10)] + "");
    }
}
