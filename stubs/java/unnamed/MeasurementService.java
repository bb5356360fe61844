// Stand-in for gms measurement's service core: plain library internal.
package unnamed;

public class MeasurementService {
    public final Log log = new Log();
    public final Scheduler scheduler = new Scheduler();
    public final Config config = new Config();

    public static void ensureInitialized(Object part) {
    }

    public static class Channel {
        public void log(String message) {
        }
    }

    public static class Log {
        public final Channel error = new Channel();
        public final Channel verbose = new Channel();
    }

    public static class Scheduler {
        public void post(Runnable task) {
        }
    }

    public static class Config {
        public boolean isEnabled(String app, Object flag) {
            return false;
        }
    }
}
