package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import unnamed.GuideView;
import xyz.eutvpn.app.R;

@RunWith(RobolectricTestRunner.class)
public class WebscreenTest {
    @Rule public StandIn standIn = new StandIn();

    private static WebscreenActivity open(Intent intent) {
        return Robolectric.buildActivity(WebscreenActivity.class, intent).setup().get();
    }

    private static String loaded(WebscreenActivity activity) {
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void leaderboardAndServerStatusPagesAreShown() {
        // The VIP screen's leaderboard button names the page to show.
        VIPAccessControlActivity vip = Robolectric.buildActivity(VIPAccessControlActivity.class).setup().get();
        vip.findViewById(R.id.view_leaderboard_btn).performClick();
        Intent intent = shadowOf(vip).getNextStartedActivity();
        WebscreenActivity board = open(intent);
        assertEquals("VIP leaderboards", ((Toolbar) board.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(loaded(board), loaded(board).startsWith(standIn.server.url() + "/leaderboard?"));
        Uri boardUrl = Uri.parse(loaded(board));
        assertEquals(java.util.Set.of("di", "version_code", "user_id"), boardUrl.getQueryParameterNames());
        assertEquals(AppHelper.deJavu(vip), boardUrl.getQueryParameter("di"));

        WebscreenActivity status = open(AppHelper.buildServerStatusIntent(RuntimeEnvironment.getApplication(), 7));
        assertEquals("Server status", ((Toolbar) status.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(loaded(status), loaded(status).startsWith(standIn.server.url() + "/status?"));
        Uri statusUrl = Uri.parse(loaded(status));
        assertEquals(java.util.Set.of("version_code", "di", "server_id", "pn", "env", "filtering", "ad_free", "hash_server"),
                statusUrl.getQueryParameterNames());
        assertEquals("7", statusUrl.getQueryParameter("version_code"));
        assertEquals("gms", statusUrl.getQueryParameter("env"));
    }

    @Test
    public void speedTestHostPickedFromTheMenuReloadsThePage() throws Exception {
        WebscreenActivity page = open(new Intent(RuntimeEnvironment.getApplication(), WebscreenActivity.class)
                .putExtra("web_url", "").putExtra("data", "{\"page\":\"http://127.0.0.1/speedtest\",\"server\":\"Singapore%201\",\"type\":\"STANDARD\",\"code\":\"SG\",\"flag\":\"" + Uri.encode(AppHelper.getFlagEmoji("SG")) + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The hint points at the host item until tapped, then not again.
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        GuideView guide = (GuideView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(page.findViewById(R.id.menu_speedtest_host), guide.anchor);
        guide.performClick();
        assertFalse(page.prefs.getBoolean("PKEY_17", true));

        assertTrue(shadowOf(page).clickMenuItem(R.id.menu_speedtest_host));
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SpeedtestHostActivity.class.getName(), picker.intent.getComponent().getClassName());
        JSONObject chosen = new JSONObject().put("name", "Germany 1").put("type", "SPECIAL").put("code", "DE");
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("data", chosen.toString()));
        Uri url = Uri.parse(loaded(page));
        assertEquals("Germany 1", url.getQueryParameter("server"));
        assertEquals("SPECIAL", url.getQueryParameter("type"));
        assertEquals("DE", url.getQueryParameter("code"));
        assertEquals(AppHelper.getFlagEmoji("DE"), url.getQueryParameter("flag"));
    }

    @Test
    public void pageFromDataExtraOrErrorAndBackCloses() {
        // With an empty web_url the data extra names the page and its query (the speed test page's way).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebscreenActivity.class)
                .putExtra("web_url", "")
                .putExtra("data", "{\"page\":\"http://127.0.0.1/speedtest\",\"server\":\"" + Uri.encode("Singapore 1") + "\",\"is_vip\":false}");
        WebscreenActivity page = open(intent);
        Uri url = Uri.parse(loaded(page));
        assertEquals("/speedtest", url.getPath());
        assertEquals("Singapore 1", url.getQueryParameter("server"));
        assertEquals("false", url.getQueryParameter("is_vip"));
        assertNull(url.getQueryParameter("page"));

        // Nothing to show: an error, no page.
        WebscreenActivity empty = open(new Intent(RuntimeEnvironment.getApplication(), WebscreenActivity.class)
                .putExtra("data", "{\"page\":\"\"}"));
        assertNull(loaded(empty));
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast());

        Toolbar toolbar = page.findViewById(R.id.toolbar);
        StandIn.pressUp(toolbar);
        assertTrue(page.isFinishing());
        assertFalse(empty.isFinishing());
    }
}
