package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.StandIn;
import unnamed.CaptchaVerifier;
import unnamed.RewardAd;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class VipAccessTest {
    @Rule public StandIn standIn = new StandIn();

    /** Opens the screen, waits for its first credits sync and for the rewarded ad that the first tick reloads. */
    private VIPAccessControlActivity open() throws Exception {
        VIPAccessControlActivity vip = Robolectric.buildActivity(VIPAccessControlActivity.class).setup().get();
        StandIn.await(() -> !vip.prefs.getString("PKEY_31", "").isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return vip;
    }

    private static String shownAdData() throws Exception {
        return RewardAd.getShowing().adInterface.serverSideVerificationOptions.customData;
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void watchedAdUnlocksHoursOfCreditsSyncedProfileAndLeaderboard() throws Exception {
        VIPAccessControlActivity vip = open();
        assertEquals("UID-0001", vip.uidText.getText().toString());
        assertEquals("120 pts", vip.pointsText.getText().toString());
        assertEquals("Unlock 2 hrs access", vip.unlockAccessText.getText().toString());
        assertEquals(View.GONE, vip.timeLeftWrapper.getVisibility());

        vip.unlockButton.performClick();
        JSONObject claim = new JSONObject(shownAdData());
        assertEquals("v4", claim.getString("api_version"));
        assertFalse(claim.has("captcha_token"));
        RewardAd.finishShowing(true);
        assertEquals(2 * 3600L, vip.prefs.getLong("vip_credits", 0));
        assertEquals(1, vip.prefs.getInt("PKEY_41", 0));
        assertEquals("Successfully unlocked VIP access!",
                ((android.widget.TextView) AppHelper.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, vip.timeLeftWrapper.getVisibility());
        assertTrue(vip.unlockAccessText.getText().toString().startsWith("Extend 2 hrs access ("));

        // The cooldown after a claim: the button does nothing yet (no captcha, no ad).
        vip.unlockButton.performClick();
        assertNull(RewardAd.getShowing());
        assertFalse(CaptchaVerifier.isShowing());

        vip.leaderboardButton.performClick();
        Intent page = shadowOf(vip).getNextStartedActivity();
        assertEquals(WebscreenActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(vip.getString(R.string.web_url));
        assertTrue(url.startsWith(standIn.server.url() + "/leaderboard"));
        assertTrue(url.endsWith("UID-0001"));
    }

    @Test
    public void theTierStepsFitTheWidthOfTheirIndicator() throws Exception {
        ProgressTrackerIndicator steps = open().progressTracker.stepsIndicator;
        // The indicator takes the width of its row, and its five steps lie within it.
        assertEquals(((View) steps.getParent()).getWidth(), steps.getWidth());
        assertEquals(5, steps.getCircleCenterPointPositionList().size());
        for (float center : steps.getCircleCenterPointPositionList()) {
            assertTrue(center - steps.getCircleRadius() >= 0 && center + steps.getCircleRadius() <= steps.getWidth());
        }
    }

    @Test
    public void everySecondClaimNeedsTheCaptchaAndAnUnwatchedAdGivesNothing() throws Exception {
        standIn.server.credits.put("PKEY_41", 1);
        VIPAccessControlActivity vip = open();
        vip.unlockButton.performClick();
        assertTrue(CaptchaVerifier.isShowing());
        assertNull(RewardAd.getShowing());
        CaptchaVerifier.fail(30);
        ShadowLooper.idleMainLooper();
        assertNull(RewardAd.getShowing());

        vip.unlockButton.performClick();
        CaptchaVerifier.solve("captcha-ok");
        ShadowLooper.idleMainLooper();
        assertEquals("captcha-ok", new JSONObject(shownAdData()).getString("captcha_token"));
        RewardAd.finishShowing(false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, vip.prefs.getInt("PKEY_41", 0));
        assertTrue(vip.prefs.getLong("vip_credits", 0) <= 0);
        assertEquals(View.VISIBLE, vip.rewardsWaitingLayout.getVisibility());
    }

    @Test
    public void pullToRefreshSyncsTheUnauthorizedStateTheDailyCapAndFailures() throws Exception {
        VIPAccessControlActivity vip = open();
        standIn.server.credits.put("vip_authorized", false);
        pullToRefresh(vip.refreshLayout);
        StandIn.await(() -> "VIP credits synchronized.".equals(ShadowToast.getTextOfLatestToast()));
        vip.unlockButton.performClick();
        assertEquals("Please download the official version of the app to unlock VIP access!", ShadowToast.getTextOfLatestToast());

        standIn.server.credits.put("vip_authorized", true);
        standIn.server.credits.put("PKEY_41", 4);
        standIn.server.credits.put("PKEY_42", 4);
        ShadowToast.reset();
        pullToRefresh(vip.refreshLayout);
        StandIn.await(() -> "VIP credits synchronized.".equals(ShadowToast.getTextOfLatestToast()));
        vip.unlockButton.performClick();
        assertEquals("You've reached your daily rewards limit. Please come back tomorrow!", ShadowToast.getTextOfLatestToast());
        assertNull(RewardAd.getShowing());

        standIn.server.status = 500;
        pullToRefresh(vip.refreshLayout);
        StandIn.await(() -> "An error occurred".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, vip.prefs.getInt("PKEY_41", 0));
    }

    @Test
    public void theClientWarnsWhenAnHourOrLessOfCreditsIsLeft() throws Exception {
        standIn.server.credits.put("PKEY_43", 1);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        StandIn.downloadResources();
        StandIn.bindVpnService();
        android.app.NotificationManager notifications = app.getSystemService(android.app.NotificationManager.class);

        Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup();
        assertNull(shadowOf(notifications).getNotification(388));

        VIPAccessControlActivity vip = open();
        vip.unlockButton.performClick();
        RewardAd.finishShowing(true);
        assertEquals(3600L, vip.prefs.getLong("vip_credits", 0));
        Robolectric.buildActivity(OpenVPNBasicClientActivity.class).setup();
        android.app.Notification notice = shadowOf(notifications).getNotification(388);
        assertEquals("VIP Access is about to expire", notice.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
        assertEquals(VIPAccessControlActivity.class.getName(), shadowOf(notice.contentIntent).getSavedIntent().getComponent().getClassName());
        // Its Dismiss action cancels it.
        NotificationActionsTest.tap(notice, "Dismiss");
        assertNull(shadowOf(notifications).getNotification(388));
    }
}
