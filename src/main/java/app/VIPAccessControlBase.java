/*
 * Base activity holding the VIP screen's views and preferences, plus its lifecycle hooks and
 * status refresh. onStart rebuilds the five-tier progress view from daily points and the daily
 * limit. onResume runs refreshStatus, which fills rank, points, IDs, unlock text and time fields
 * from preferences, steps the cooldown, and posts updateTask on the main-thread handler one second
 * later. onStop and onDestroy remove that post. Several methods cast this to
 * VIPAccessControlActivity, so those methods work only inside that subclass.
 */
package app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.BigTextStyle;
import unnamed.VipCreditsTask;
import unnamed.FieldBundle;
import unnamed.IntMixer;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.PopupDismissListener;
import unnamed.GuidePopup;
import unnamed.UpdateRunnable;

import xyz.eutvpn.app.R;

public abstract class VIPAccessControlBase extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;
    /**
     * Assigned in the subclass's onCreate; every preference read in this class depends on it.
     */
    public SharedPreferences prefs;
    public ImageView closeButton;
    public LinearLayout rewardsWaitingLayout;
    public TextView timeLeftText;
    public TextView expirationText;
    public TextView rankText;
    public ImageView rankImage;
    public TextView uidText;
    public TextView nicknameText;
    public TextView unlockStats;
    public TextView unlockAccessText;
    public LinearLayout timeLeftWrapper;
    public LinearLayout rankingWrapper;
    public LinearLayout nicknameWrapper;
    public LinearLayout uidWrapper;
    public LinearLayout rankingContent;
    public TextView pointsText;
    public TextView rankPointsLabel;
    public TextView expirationLabel;
    public ProgressTracker progressTracker;
    public TextView unlockNotesText;
    public TextView vipDetailsText;
    public String maxAllowedText;
    public String serverText;
    public LinearLayout leaderboardButton;
    public LinearLayout unlockButton;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Builds and shows a VIP event notification titled and worded by the caller, using the app
     * icon and the danger color. From API 26 the tap opens activityClassName through a launcher
     * intent, and a channel carrying the default notification sound is registered. Below API 26 no
     * tap intent is set. Every notification carries a Dismiss action that broadcasts
     * DISMISS_NOTIFICATION.
     */
    public static void showNotification(ContextWrapper context, String title, String text, String activityClassName) {
        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService("notification");
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationBuilder builder = new NotificationBuilder(
                context,
                "net.openvpn.openvpn.NOTIFICATION.VIP_ACCESS_EVENTS"
        );
        Notification notification = builder.notification;
        notification.icon = AppHelper.getAppIconResId(context, "drawable");
        builder.contentTitle = NotificationBuilder.textOf(title);
        builder.contentText = NotificationBuilder.textOf(text);
        BigTextStyle bigTextStyle = new BigTextStyle(0);
        bigTextStyle.bigText = NotificationBuilder.textOf(text);
        builder.setStyle(bigTextStyle);
        builder.color = context.getColor(R.color.danger);
        notification.when = new Date().getTime();
        // Tapping the notification dismisses it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setClassName(context.getPackageName(), activityClassName);
            // FLAG_IMMUTABLE means receivers of the pending intent cannot alter the launcher
            // intent.
            builder.contentIntent = PendingIntent.getActivity(context, 2025, intent, PendingIntent.FLAG_IMMUTABLE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            NotificationChannel channel = NotificationChannels.createEventChannel();
            channel.setSound(defaultUri, audioAttributes);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        } else {
            // Before API 26 the sound is set on the builder.
            builder.defaults = Notification.DEFAULT_SOUND;
            builder.setSound(defaultUri);
        }
        builder.addAction(
                R.drawable.ic_close,
                AppHelper.createBroadcastIntent(context, "DISMISS_NOTIFICATION"),
                "Dismiss"
        );
        // The fixed id means a later call replaces the shown notification instead of adding a
        // second one.
        notificationManager.notify(388, builder.build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the pending status update so it does not run against a destroyed screen.
        handler.removeCallbacks(updateTask);
        // A pending ad retry would load an ad for this closed screen.
        ((VIPAccessControlActivity) this).handler2.removeCallbacks(((VIPAccessControlActivity) this).retryTask);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume refreshes immediately and restarts the one-second update cycle.
        refreshStatus();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The tier view is rebuilt on every start, so changes to points or the limit show up after
        // returning to the screen.
        updateProgressSteps();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // No status updates run while the screen is hidden; onResume starts them again.
        handler.removeCallbacks(updateTask);
    }

    /**
     * The three native methods come from the library loaded in the static block.
     */
    public static native String getLeaderboardsHost();

    public static native String getParams(Context context, boolean z);

    public static native String getSynchronizeCreditsHost();

    /**
     * params must be a JSON object string; a parse failure only shows an internal-error toast.
     */
    public final void submitRequest(String params, String captchaToken) {
        try {
            JSONObject request = new JSONObject(params);
            // api_version is always v4. captcha_token is present only when a token is given, so
            // the no-captcha path omits the key.
            request.put("api_version", "v4");
            if (captchaToken != null) {
                request.put("captcha_token", captchaToken);
            }
            ((VIPAccessControlActivity) this).claimRewardAd(request.toString());
        } catch (JSONException e) {
            AppHelper.showToastIfResumed(this, getString(R.string.internal_error));
        }
    }

    /**
     * Splits the daily limit into five equal tiers and marks each one as done (1), current (0) or
     * locked (-1). With a limit of 100 the width is 20, and 30 points gives tier 1 done, tier 2
     * current and tiers 3 to 5 locked. At an exact boundary such as 20 points, tier 1 is done and
     * tier 2 is locked because 20 is not above its lower bound, so no tier is current. When the
     * user is unauthorized, the view is left untouched.
     */
    public final void updateProgressSteps() {
        ArrayList tiers;
        if (prefs.getBoolean("vip_authorized", true)) {
            int dailyLimit = prefs.getInt("PKEY_42", 100);
            int points = prefs.getInt("PKEY_41", 0);
            int baseHours = prefs.getInt("PKEY_45", 0);
            // Integer division drops the remainder, so a limit of 102 still gives width 20. A
            // limit under 5 gives width 0, which makes every bound 0 and every tier done.
            int tierWidth = dailyLimit / 5;
            tiers = new ArrayList();
            int tier = 1;
            while (tier <= 5) {
                int lowerBound = (tier - 1) * tierWidth;
                int upperBound = tier * tierWidth;
                int nextTier = tier + 1;
                int nextUpperBound = nextTier * tierWidth;
                // Tier 1 adds no hours and tiers 2 to 5 add their own number. With baseHours 0
                // that gives 0, 2, 3, 4 and 5 hours.
                int extraHours = tier == 1 ? tier-1 : tier;
                int hours = baseHours + extraHours;
                // At 0 points tier 1 is forced to current, because the first clause of the locked
                // test is false only for tier 1 at zero points.
                int state = points >= upperBound ? 1 : (points != 0 || tier != 1) && (points >= nextUpperBound || points <= lowerBound) ? -1 : 0;
                StringBuilder sb = new StringBuilder("Users with ");
                // Labels start one above the lower bound, so with width 20 tier 1 reads 1-20 and
                // tier 2 reads 21-40.
                sb.append(lowerBound+1).append("-").append(upperBound);
                sb.append(" daily points will earn ").append(hours);
                sb.append("hrs of credits per unlock.");
                String description = sb.toString();
                String hoursLabel = hours + "hrs";
                FieldBundle fieldBundle = new FieldBundle();
                fieldBundle.name = hoursLabel;
                fieldBundle.count = state;
                fieldBundle.label = description;
                fieldBundle.weight = 0.0F;
                // Fill fraction of the current tier. For example, 30 points in tier 2 gives (30 -
                // 20) / 20 = 0.5. The tierWidth > 0 guard avoids dividing by zero when the limit is
                // under 5.
                if (state == 0 && tierWidth > 0) {
                    fieldBundle.weight = (float) (points - lowerBound) / (float) tierWidth;
                }
                tiers.add(fieldBundle);
                tier = nextTier;
            }
            ProgressTracker vipProgressView = this.progressTracker;
            // The same list is kept on the view and passed to its indicator, so both see the same
            // five entries.
            vipProgressView.steps = tiers;
            vipProgressView.stepsIndicator.setStepNum(tiers);
            Drawable currentIconDrawable = getDrawable(R.drawable.ic_selected);
            vipProgressView.stepsIndicator.setCurrentIcon(currentIconDrawable);
            Drawable defaultIconDrawable = getDrawable(R.drawable.ic_lock);
            vipProgressView.stepsIndicator.setDefaultIcon(defaultIconDrawable);
            vipProgressView.completedColor = getColor(R.color.warning);
            vipProgressView.currentColor = getColor(R.color.white);
            vipProgressView.uncompletedColor = getColor(R.color.primaryDark);
            vipProgressView.stepsIndicator.setCompletedLineColor(getColor(R.color.warning));
            vipProgressView.stepsIndicator.setUnCompletedLineColor(getColor(R.color.primaryDark));
        }
    }

    /**
     * Reads the stored VIP state into the views and steps the cooldown. It ends by scheduling
     * updateTask one second later.
     */
    public final void refreshStatus() {
        // Removing the pending post first keeps a single updateTask queued when this runs from
        // onResume while one is already waiting.
        handler.removeCallbacks(updateTask);
        // vip_credits is decreased by one before it is read, so j below is already reduced: a
        // stored 3600 yields 3599.
        prefs.edit().putLong(
                "vip_credits",
                prefs.getLong(
                        "vip_credits",
                        0L
                ) - 1
        ).apply();
        int i = prefs.getInt("PKEY_43", DEFAULT_ZERO);
        String valueOf = String.valueOf(i);
        long j = prefs.getLong("vip_credits", 0L);
        String string = prefs.getString("PKEY_34", "");
        int rank = prefs.getInt("PKEY_30", DEFAULT_ZERO);
        int countdown = prefs.getInt("PKEY_40", DEFAULT_ZERO);
        int points = prefs.getInt("PKEY_37", 0);
        String uid = prefs.getString("PKEY_31", "");
        String nickname = prefs.getString("PKEY_32", "");
        String progress =
                prefs.getInt("PKEY_41", DEFAULT_ZERO) + "/" +
                        prefs.getInt("PKEY_42", 100);
        // Credits are synchronized when j is a multiple of vip_sync_interval. The default of 1
        // syncs on every call; with 60, j = 3600 syncs and 3599 does not.
        if (j % (long) prefs.getInt("vip_sync_interval", 1) == 0L) {
            new VipCreditsTask(this, 1, j, false, false).execute();
        }
        String text;
        byte rankMaxThreshold = 3;
        byte maxValidPosition = 1; // lowest could be rank #1

        // Ranks 1 to 3 get a medal image and every other rank gets text. A rank of zero or below
        // shows the not-loaded string.
        if (rank < maxValidPosition || rank > rankMaxThreshold) {
            text = rank > DEFAULT_ZERO
                    ? IntMixer.format(rank, "#")
                    : getString(R.string.not_loaded);
            rankText.setText(text);
            if (rankText.getVisibility() == View.GONE) {
                rankText.setVisibility(View.VISIBLE);
            }
            if (rankImage.getVisibility() == View.VISIBLE) {
                rankImage.setVisibility(View.GONE);
            }
        } else {
            int[] iArr = {
                    R.drawable.rank1,
                    R.drawable.rank2,
                    R.drawable.rank3
            };
            // The branch guarantees rank is 1 to 3, so the index stays within 0 to 2; rank 2
            // selects rank2.
            rankImage.setImageResource(
                    iArr[rank-1]
            );
            if (rankImage.getVisibility() == View.GONE) {
                rankImage.setVisibility(View.VISIBLE);
            }
            if (rankText.getVisibility() == View.VISIBLE) {
                rankText.setVisibility(View.GONE);
            }
        }
        pointsText.setText(
                points > DEFAULT_ZERO
                        ? points + " pts"
                        : getString(R.string.not_loaded)
        );
        // An empty UID or nickname leaves its row as it was; the rows are never hidden here.
        if (!uid.isEmpty()) {
            uidText.setText(uid);
            if (uidWrapper.getVisibility() == View.GONE) {
                uidWrapper.setVisibility(View.VISIBLE);
            }
        }
        if (!nickname.isEmpty()) {
            nicknameText.setText(nickname);
            if (nicknameWrapper.getVisibility() == View.GONE) {
                nicknameWrapper.setVisibility(View.VISIBLE);
            }
        }
        unlockStats.setText(progress);

        PopupDismissListener dismissListener;
        GuidePopup popup;

        // With no credits left, the text offers an unlock and the time and rank rows are hidden.
        // PKEY_43 appears as an hour count only when it is above 1.
        if (j <= 0) {
            text = i > 1
                    ? String.format(getString(R.string.unlock_hrs_access), valueOf)
                    : getString(R.string.unlock_access);
            // A running cooldown is appended in seconds: 12 gives " (12s)".
            if (countdown > 0) {
                text += " (" + countdown + "s)";
            }
            unlockAccessText.setText(text);
            timeLeftText.setText(R.string.not_loaded);
            expirationText.setText(R.string.not_loaded);
            if (timeLeftWrapper.getVisibility() == View.VISIBLE) {
                timeLeftWrapper.setVisibility(View.GONE);
            }
            if (rankingWrapper.getVisibility() == View.VISIBLE) {
                rankingWrapper.setVisibility(View.GONE);
            }
        } else {
            text = i > 1
                    ? String.format(getString(R.string.extend_hrs_access), valueOf)
                    : getString(R.string.extend_access);
            if (countdown > 0) {
                text += " (" + countdown + "s)";
            }
            unlockAccessText.setText(text);
            timeLeftText.setText(AppHelper.formatElapsedTime(j));
            expirationText.setText(AppHelper.formatDate(string));
            if (timeLeftWrapper.getVisibility() == View.GONE) {
                timeLeftWrapper.setVisibility(View.VISIBLE);
                // A guide popup appears only when its row changes from hidden to visible. The rank
                // guide waits until PKEY_35 is false, so the expiration guide is always shown
                // first.
                if (prefs.getBoolean("PKEY_35", true)) {
                    text = "You can toggle here<br/>to view your remaining time & expiration.";
                    dismissListener = new PopupDismissListener(this, 1);
                    popup = new GuidePopup(this, expirationText);
                    popup.titleGravity = 2;
                    popup.contentGravity = 2;
                    float density = getResources().getDisplayMetrics().density;
                    popup.setTitle("VIP ACCESS EXPIRATION");
                    if (text != null) {
                        popup.setContentSpan((Spannable) Html.fromHtml(text, 0));
                    }
                    popup.dismissListener = dismissListener;
                    popup.show();
                }
            }
            if (rankingWrapper.getVisibility() == View.GONE) {
                rankingWrapper.setVisibility(View.VISIBLE);
                if (prefs.getBoolean("PKEY_38", true)
                    && !prefs.getBoolean("PKEY_35", true)) {
                    text = "You can toggle here<br/>to view your current rank & points earned.";
                    dismissListener = new PopupDismissListener(this, 0);
                    popup = new GuidePopup(this, rankingContent);
                    popup.titleGravity = 2;
                    popup.contentGravity = 2;
                    float density = getResources().getDisplayMetrics().density;
                    popup.setTitle("VIP RANK POINTS");
                    if (text != null) {
                        popup.setContentSpan((Spannable) Html.fromHtml(text, 0));
                    }
                    popup.dismissListener = dismissListener;
                    popup.show();
                }
            }
        }
        VIPAccessControlActivity activity = (VIPAccessControlActivity) this;
        // With no ad held or a nonzero countdown, PKEY_40 drops by one on each call and can go
        // below zero, which claimRewardAd treats as no cooldown. With an ad held and the countdown
        // at exactly zero, scheduleAdRetry runs instead.
        if (activity.rewardedAd == null || countdown != 0) {
            prefs.edit().putInt(
                    "PKEY_40",
                    countdown - 1
            ).apply();
        } else {
            activity.scheduleAdRetry();
        }
        handler.postDelayed(updateTask, 1000L);
    }

    /**
     * Main-looper handler, so updateTask runs on the UI thread; onStop and onDestroy remove its
     * posts.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UpdateRunnable updateTask = new UpdateRunnable(5, this);

    static {
        // Loads the keys library when the class initializes, before any of its native methods can
        // be called.
        System.loadLibrary("keys");
    }
}
