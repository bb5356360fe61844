package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.ListAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import net.openvpn.openvpn.OpenVPNService;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import app.MainActivity;
import unnamed.FetchState;
import unnamed.LogBuffer;
import unnamed.ResourceDatabase;

/** Runs the stand-in server for a test and points the app's hosts at it. */
public class StandIn extends ExternalResource {
    public StandInServer server;
    private Properties saved;

    @Override
    protected void before() throws Throwable {
        saved = (Properties) System.getProperties().clone();
        server = new StandInServer(Paths.get("stubs/server"));
        server.start(0);
        server.pointAppHere();
        System.setProperty("getParams", "{}");
    }

    @Override
    protected void after() {
        server.stop();
        System.setProperties(saved);
    }

    /** Runs the main looper until the condition holds (network replies come on other threads), at most 10 s; whether it held. */
    public static boolean poll(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the condition holds (network replies come on other threads), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        if (!poll(condition)) throw new AssertionError("condition not reached in 10 s");
    }

    /** The launcher's resource download behind the licence check, as the app runs it; waits until every type is stored. */
    public static MainActivity downloadResources() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FetchState(main, main).start();
        await(() -> ResourceDatabase.getResource("COUNTRIES") != null && ResourceDatabase.getResource("BLOCKED_APP") != null
                && ResourceDatabase.getResource("RAW_SERVER") != null);
        return main;
    }

    /** Clicks the toolbar's back arrow (its image button). */
    public static void pressUp(Toolbar bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
    }

    /** The app's VpnService, bound: the screens that bind it get this instance's binder from Robolectric. */
    public static OpenVPNService bindVpnService() {
        Application app = RuntimeEnvironment.getApplication();
        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OpenVPNService.class),
                service.onBind(new Intent(app, OpenVPNService.class).setAction("net.openvpn.openvpn.BIND")));
        return service;
    }

    /** The app's log so far, one entry a line (entries are added on other threads too). */
    public static String log() {
        synchronized (LogBuffer.entries) {
            return String.join("\n", LogBuffer.entries);
        }
    }

    /** Lets the drawer's slide run its frames (Robolectric draws none) and the looper run. */
    public static void settle(DrawerLayout drawer, int frames) {
        for (int i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    /** The rows of a server or payload list as shown ("GROUP:" and the row's group key for headers). */
    public static List<String> rows(ListAdapter adapter, String groupKey) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            JSONObject row = (JSONObject) adapter.getItem(i);
            rows.add(row.optString("name").equals("GROUP") ? "GROUP:" + row.optString(groupKey) : row.optString("name"));
        }
        return rows;
    }

    /** Reads an HTTP head (up to its blank line) from the stream. */
    public static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        for (int b; !head.toString().endsWith("\r\n\r\n") && (b = in.read()) != -1; ) head.append((char) b);
        return head.toString();
    }

    /** A port nothing listens on (just freed). */
    public static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
