/*
 * Drives the VIP access screen. onCreate starts loading a rewarded ad, binds the views declared in
 * the base class, restores two display toggles from preferences and registers the click listeners.
 * Tapping unlock, once the cooldown in PKEY_40 has run out, either starts an hCaptcha verification
 * every vip_captcha_interval-th unlock or calls submitRequest directly. submitRequest in the base
 * class then calls back into claimRewardAd, which checks authorization, cooldown and the daily
 * limit before showing the ad. scheduleAdRetry drops the current ad and posts retryTask on
 * handler2; the base class removes that post in onDestroy.
 */
package app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hcaptcha.sdk.HCaptchaConfig;
import com.hcaptcha.sdk.HCaptchaException;
import com.hcaptcha.sdk.HCaptchaVerifyParams;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdRequest;
import unnamed.CaptchaClient;
import unnamed.CaptchaConfigBuilder;
import unnamed.CaptchaOptions;
import unnamed.CaptchaSettings;
import unnamed.CaptchaVerifier;
import unnamed.ClickDispatcher;
import unnamed.ErrorLogger;
import unnamed.EventLog;
import unnamed.LogUtils;
import unnamed.PackageFlags;
import unnamed.Reporter;
import unnamed.ResultListener;
import unnamed.RetryTask;
import unnamed.RewardAd;
import unnamed.RewardCallback;
import unnamed.RewardInterface;
import unnamed.RewardLoadCallback;
import unnamed.AdRequestConfig;
import unnamed.AdRequestData;
import com.google.android.material.snackbar.Snackbar;
import androidx.preference.PreferenceManager;
import unnamed.ThemeUtils;
import unnamed.VerifyParamsBuilder;
import unnamed.VerifyRequestListener;
import unnamed.VipAccessHandler;

import xyz.eutvpn.app.R;

/**
 * The activity is its own click and long-click listener, so each of those handlers branches on the
 * tapped view's id.
 */
public class VIPAccessControlActivity extends VIPAccessControlBase
        implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Used as the default for counters read from preferences and as the lower bound in the
     * captcha-interval test.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Receives the JSON string that submitRequest builds. The checks run in a fixed order:
     * authorization flag, then the cooldown seconds in PKEY_40, then today's count in PKEY_41
     * against the limit in PKEY_42. The first check that fails shows a toast and returns. Only
     * when a rewarded ad is held does it send the request through the ad's interface and then show
     * the ad.
     */
    public final void claimRewardAd(String str) {
        int i = prefs.getInt("PKEY_40", DEFAULT_INDEX);
        int i2 = prefs.getInt("PKEY_42", 100);
        int i3 = prefs.getInt("PKEY_41", DEFAULT_INDEX);
        // The flag defaults to true, so a missing key counts as authorized.
        if (!prefs.getBoolean("vip_authorized", true)) {
            AppHelper.showToastIfResumed(this, "Please download the official version of the app to unlock VIP access!");
            return;
        }
        // Zero or a negative countdown counts as no cooldown, because refreshStatus can step
        // PKEY_40 below zero.
        if (i > 0) {
            Snackbar snackbar = AppHelper.snackbar;
            // The whole cooldown is shown in seconds, and "s" is added only when it is above 1.
            // For example, 75 gives "75 seconds" and 1 gives "1 second".
            AppHelper.showToastIfResumed(this, "Please try again after " + String.format(Locale.US, "%d second".concat(i > 1 ? "s" : ""), new Object[]{Long.valueOf(i)}) + ".");
            return;
        }
        // Equal counts are refused. With the default limit of 100, a count of 100 is blocked and
        // counts 0 to 99 go on.
        if (i3 >= i2) {
            AppHelper.showToastIfResumed(this, "You've reached your daily rewards limit. Please come back tomorrow!");
            return;
        }
        RewardAd rewardAd = this.rewardedAd;
        if (rewardAd != null) {
            // The AppHelper.deJavu value and the request string travel together in the AdRequest
            // sent with the claim.
            String deJavu = AppHelper.deJavu(getApplicationContext());
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // When adInterface is null the claim is skipped, but the ad is still shown below.
                RewardInterface rewardInterface = rewardAd.adInterface;
                if (rewardInterface != null) {
                    rewardInterface.claimReward(new AdRequest(deJavu, str));
                }
            } catch (RemoteException e) {
                // A failed remote call is only reported, and the ad is still shown afterwards.
                Reporter.report("#007 Could not call remote method.", e);
            }
            RewardAd rewardAd2 = this.rewardedAd;
            // The callback is placed on the ad's holder before show is called, so it is attached
            // for the whole display. VipAccessHandler is passed as the show listener.
            RewardCallback rewardedAdCallback = new RewardCallback(2, this);
            rewardAd2.holder.callback = rewardedAdCallback;
            rewardAd2.show(this, new VipAccessHandler(this));
            return;
        }
        // Reached only when no ad has been loaded, or when scheduleAdRetry has cleared it.
        AppHelper.showToastIfResumed(this, "Reward ad not ready yet, please try again later.");
    }

    /**
     * Mode 1 shows the expiration date and any other value shows time left. Tapping one text
     * stores the other mode in onClick, so the tapped view hides and its partner appears.
     */
    public final void setExpirationMode(int mode) {
        boolean showExpiration = mode == 1;
        this.expirationLabel.setText(showExpiration ? "CREDITS EXPIRATION" : "TIME LEFT");
        this.expirationText.setVisibility(showExpiration ? View.VISIBLE : View.GONE);
        this.timeLeftText.setVisibility(showExpiration ? View.GONE : View.VISIBLE);
    }

    /**
     * Mode 1 shows the rank view. Any other value, including the 2 stored when the rank view is
     * tapped, shows points instead.
     */
    public final void setRankMode(int mode) {
        boolean showRank = mode == 1;
        this.rankPointsLabel.setText(showRank ? "RANK" : "POINTS EARNED");
        this.rankingContent.setVisibility(showRank ? View.VISIBLE : View.GONE);
        this.pointsText.setVisibility(showRank ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The default here is 60, unlike claimRewardAd's 0. A missing key therefore blocks this
        // tap, while claimRewardAd on its own would allow it.
        if (id == R.id.unlock_vip_access_btn) {
            int i = prefs.getInt("PKEY_40", 60);
            if (i <= 0) {
                // getParams is native. Its result must parse as a JSON object, or submitRequest
                // only shows an internal-error toast.
                String params = VIPAccessControlBase.getParams(this, true);
                int c = prefs.getInt("vip_captcha_interval", 2);
                int j = prefs.getInt("PKEY_41", DEFAULT_INDEX);
                AppHelper.fadeIn(view);
                HCaptchaVerifyParams verifyParams = null;
                // A captcha runs when today's count j is positive and j + 1 is a multiple of the
                // interval c. With the default 2, counts 1, 3 and 5 need a captcha; counts 0, 2
                // and 4 go straight to submitRequest.
                if (j > DEFAULT_INDEX && (j + 1) % c == 0) {
                    CaptchaOptions options = new CaptchaOptions();
                    CaptchaSettings settings = new CaptchaSettings();
                    settings.options = options;
                    // The client is assembled field by field: a handler on the main looper, four
                    // listener lists, and no result or exception yet.
                    CaptchaClient client = new CaptchaClient();
                    Looper mainLooper = Looper.getMainLooper();
                    client.handler = new Handler(mainLooper);
                    client.successListeners = new CopyOnWriteArrayList<>();
                    client.failureListeners = new CopyOnWriteArrayList<>();
                    client.openListeners = new CopyOnWriteArrayList<>();
                    client.closeListeners = new CopyOnWriteArrayList<>();
                    client.result = null;
                    client.exception = null;
                    client.activity = this;
                    client.settings = settings;
                    // The success listener holds the same params string that the no-captcha path
                    // passes to submitRequest.
                    VerifyRequestListener successListener = new VerifyRequestListener(this, params);
                    ((CopyOnWriteArrayList) client.successListeners).add(successListener);
                    client.dispatchResults();
                    ResultListener failureListener = new ResultListener() { };
                    ((CopyOnWriteArrayList) client.failureListeners).add(failureListener);
                    client.dispatchResults();
                    // The first setup uses the site key written in code, with both flags
                    // explicitly marked as set.
                    CaptchaConfigBuilder configBuilder = HCaptchaConfig.builder();
                    configBuilder.siteKey = "YOUR_HCAPTCHA_SITE_KEY";
                    configBuilder.primaryFlag = Boolean.TRUE;
                    configBuilder.primaryFlagSet = true;
                    configBuilder.secondaryFlag = Boolean.FALSE;
                    configBuilder.secondaryFlagSet = true;
                    client.setup(configBuilder.build());
                    VIPAccessControlActivity activity = (VIPAccessControlActivity) client.activity;
                    // If setup produced no verifier, the site key is read from the manifest
                    // meta-data and setup runs again with only that key.
                    if ((CaptchaVerifier) client.verifier == null) {
                        // Fall back to the site key declared in the manifest meta-data
                        String siteKey;
                        try {
                            // API 33+ takes a flags object; older releases take the int form.
                            siteKey = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                    ? activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageFlags.metaData())
                                    : activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA)).metaData
                                    .getString("com.hcaptcha.sdk.site-key");
                        } catch (PackageManager.NameNotFoundException e) {
                            // A failed package lookup is reported and the tap ends without any
                            // verification.
                            ErrorLogger.report(e);
                            return;
                        }
                        if (siteKey == null) {
                            LogUtils.error("The site-key is missing. You can pass it by adding com.hcaptcha.sdk.site-key as meta-data to AndroidManifest.xml or as an argument for setup/verifyWithHCaptcha methods.");
                            return;
                        }
                        CaptchaConfigBuilder fallbackBuilder = HCaptchaConfig.builder();
                        fallbackBuilder.siteKey = siteKey;
                        client.setup(fallbackBuilder.build());
                    }
                    "HCaptcha.startVerification".concat("");
                    ((Handler) client.handler).removeCallbacksAndMessages(null);
                    // With still no verifier, an HCaptchaException with code 12 is stored and
                    // delivered through dispatchResults instead of starting verification.
                    if ((CaptchaVerifier) client.verifier == null) {
                        client.exception = new HCaptchaException(12, null);
                        client.dispatchResults();
                        return;
                    }
                    // The journey entries are copied while the write lock is held, so entries
                    // added later do not change the list passed on. verifyParams stays null when
                    // the log is absent or empty.
                    EventLog journeyLog = (EventLog) client.journeyLog;
                    if (journeyLog != null) {
                        ReentrantReadWriteLock lock = journeyLog.lock;
                        lock.writeLock().lock();
                        ArrayList list;
                        try {
                            ArrayList entries = journeyLog.entries;
                            list = new ArrayList<>(entries);
                        } finally {
                            lock.writeLock().unlock();
                        }
                        if (!list.isEmpty()) {
                            VerifyParamsBuilder paramsBuilder = HCaptchaVerifyParams.builder();
                            paramsBuilder.userJourney = list;
                            // Only the journey is set on this fresh builder. The phone and country
                            // fields are whatever the builder holds by default.
                            String firstValue = paramsBuilder.phonePrefix;
                            String secondValue = paramsBuilder.phoneNumber;
                            String thirdValue = paramsBuilder.countryCode;
                            verifyParams = new HCaptchaVerifyParams(firstValue, secondValue, thirdValue, list);
                        }
                    }
                    ((CaptchaVerifier) client.verifier).startVerification(activity, verifyParams);
                    return;
                }
                // The no-captcha path sends a null token, so submitRequest adds no captcha_token
                // key.
                submitRequest(params, null);
            }
        } else if (id == R.id.ranking_content) {
            // The stored choice is what onCreate reads back through setRankMode the next time the
            // screen opens.
            prefs.edit().putInt(
                    "PKEY_49", 2
            ).apply();
            setRankMode(2);
        } else if (id == R.id.vip_access_points) {
            prefs.edit().putInt(
                    "PKEY_49", 1
            ).apply();
            setRankMode(1);
        } else if (id == R.id.vip_access_time_expiration) {
            // PKEY_50 is read back by onCreate through setExpirationMode, so the chosen view
            // survives a restart.
            prefs.edit().putInt(
                    "PKEY_50", 2
            ).apply();
            setExpirationMode(2);
        } else if (id == R.id.vip_access_time_left) {
            prefs.edit().putInt(
                    "PKEY_50", 1
            ).apply();
            setExpirationMode(1);
        } else if (id == R.id.view_leaderboard_btn) {
            AppHelper.fadeIn(view);
            Context baseContext = getBaseContext();
            Intent intent = new Intent(
                    baseContext,
                    WebscreenActivity.class
            );
            // The URL joins the native host with query fragments taken from string resources. Only
            // the AppHelper.deJavu value is URL-encoded; the version code and the user id from
            // PKEY_31 are appended as they are, and the id is empty when unset.
            String leaderboardUrl = VIPAccessControlBase.getLeaderboardsHost() +
                    getString(R.string.param_init_di) +
                    Uri.encode(AppHelper.deJavu(this)) +
                    getString(R.string.param_version_code) +
                    AppHelper.getVersionCode(this) +
                    getString(R.string.param_user_id) +
                    prefs.getString("PKEY_31", "");
            intent.putExtra(getString(R.string.web_url), leaderboardUrl);
            intent.putExtra(getString(R.string.web_title), getString(R.string.vip_leaderboards_page));
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_access_control);
        // In builds that are both no-ads and pro, the screen closes unless show_vip_access_control
        // is true. finish only schedules the close, so the rest of onCreate still runs.
        if (AppHelper.isNoAdsVersion(this) && AppHelper.isProVersion(this)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            boolean show = sp.getBoolean("show_vip_access_control", false);
            if (!show) {
                finish();
            }
        }
        // The ad load starts before prefs and the views are assigned; RewardLoadCallback receives
        // its outcome.
        AdRequestConfig options = new AdRequestConfig(1);
        AdRequestData request = new AdRequestData(options);
        RewardAd.load(
                this,
                getString(R.string.vip_reward_ad_unit_id),
                request,
                new RewardLoadCallback(this, 1)
        );
        // prefs has to be set before the mode restores and text formatting below. onStart and
        // onResume in the base class read it as well.
        prefs = AppHelper.getPreferences(this);
        closeButton = findViewById(R.id.close_activity);
        rewardsWaitingLayout = findViewById(R.id.rewards_ads_waiting);
        timeLeftText = findViewById(R.id.vip_access_time_left);
        expirationText = findViewById(R.id.vip_access_time_expiration);
        rankText = findViewById(R.id.vip_access_rank_txt);
        rankImage = findViewById(R.id.vip_access_rank_img);
        uidText = findViewById(R.id.uid_txt);
        nicknameText = findViewById(R.id.nickname_txt);
        unlockStats = findViewById(R.id.unlock_stats);
        unlockAccessText = findViewById(R.id.unlock_vip_access_txt);
        timeLeftWrapper = findViewById(R.id.time_left_wrapper);
        rankingWrapper = findViewById(R.id.ranking_wrapper);
        nicknameWrapper = findViewById(R.id.nickname_wrapper);
        uidWrapper = findViewById(R.id.uid_wrapper);
        rankingContent = findViewById(R.id.ranking_content);
        pointsText = findViewById(R.id.vip_access_points);
        rankPointsLabel = findViewById(R.id.rank_points_label);
        expirationLabel = findViewById(R.id.expiration_time_left_label);
        progressTracker = findViewById(R.id.step_view);
        unlockNotesText = findViewById(R.id.unlock_vip_notes);
        vipDetailsText = findViewById(R.id.vip_details_txt);
        // These two strings are the numbers inserted into the promo text and the notes text
        // further down.
        maxAllowedText = String.valueOf(prefs.getInt("vip_max_allowed", 1));
        serverText = String.valueOf(prefs.getInt("vip_server", DEFAULT_ZERO));
        leaderboardButton = findViewById(R.id.view_leaderboard_btn);
        unlockButton = findViewById(R.id.unlock_vip_access_btn);
        refreshLayout = findViewById(R.id.refresh_container);
        // Both toggles default to mode 1, which is the rank view and the expiration date.
        setRankMode(prefs.getInt("PKEY_49", 1));
        setExpirationMode(prefs.getInt("PKEY_50", 1));
        ThemeUtils.applyTheme(this);
        closeButton.setOnClickListener(
                new ClickDispatcher(28, this)
        );
        rankingContent.setOnClickListener(this);
        pointsText.setOnClickListener(this);
        expirationText.setOnClickListener(this);
        timeLeftText.setOnClickListener(this);
        // Only the UID row takes long-clicks; onLongClick copies its text.
        uidWrapper.setOnLongClickListener(this);
        leaderboardButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        vipDetailsText.setText(String.format(getString(R.string.vip_promo_txt), maxAllowedText));
        unlockNotesText.setText(String.format(getString(R.string.unlock_vip_notes), serverText));
        refreshLayout.setColorSchemeColors(getColor(R.color.danger));
        refreshLayout.setProgressBackgroundColorSchemeColor(getColor(R.color.dark));
        refreshLayout.setOnRefreshListener(
                new VipAccessHandler(this)
        );
    }

    @Override
    public final boolean onLongClick(View view) {
        int id = view.getId();
        AppHelper.fadeIn(view);
        if (id != R.id.uid_wrapper) {
            return false;
        }
        AppHelper.copyToClipboard(this, this.uidText.getText().toString());
        return true;
    }

    /**
     * refreshStatus calls this when an ad is held and the countdown is zero. Clearing rewardedAd
     * makes claimRewardAd report that no ad is ready. Removing retryTask before posting keeps a
     * single pending retry, and the waiting layout replaces the unlock text until the task runs
     * 5000 ms later.
     */
    public final void scheduleAdRetry() {
        rewardedAd = null;
        handler2.removeCallbacks(retryTask);
        rewardsWaitingLayout.setVisibility(View.VISIBLE);
        unlockAccessText.setVisibility(View.GONE);
        handler2.postDelayed(retryTask, 5000L);
    }

    /**
     * Runs on the main looper, so retryTask executes on the UI thread.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    public final RetryTask retryTask = new RetryTask(22, this);
    /**
     * A null value means there is no ad to show, which claimRewardAd and refreshStatus both check.
     */
    public RewardAd rewardedAd;
}
