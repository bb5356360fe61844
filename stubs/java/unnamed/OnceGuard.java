// Stand-in for a library once-only guard.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceGuard {
    public final AtomicBoolean fired = new AtomicBoolean();
}
