// Stand-in for Play Core's install-state listener registry: plain library internal.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class InstallListenerRegistry {
    public final Logger logger = new Logger();
    public final Set listeners = new HashSet();

    public static class Logger {
        public void log(String format, Object... args) {
        }
    }
}
