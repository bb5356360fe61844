// Stand-in for Google Mobile Ads' background pools.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundPools {
    public static final Executor main = Executors.newSingleThreadExecutor();
}
