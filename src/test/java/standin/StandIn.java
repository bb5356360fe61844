package standin;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.MainActivity;
import unnamed.FetchState;
import unnamed.ResourceDatabase;

/** Runs the stand-in server for a test and points the app's hosts at it. */
public class StandIn extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer(Paths.get("stubs/server"));
        server.start(0);
        server.pointAppHere();
        System.setProperty("getParams", "{}");
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds (network replies come on other threads), at most 10 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("condition not reached in 10 s");
    }

    /** The launcher's resource download behind the licence check, as the app runs it; waits until every type is stored. */
    public static MainActivity downloadResources() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new FetchState(main, main).start();
        await(() -> ResourceDatabase.getResource("COUNTRIES") != null && ResourceDatabase.getResource("BLOCKED_APP") != null
                && ResourceDatabase.getResource("RAW_SERVER") != null);
        return main;
    }
}
