// Stand-in for Google Mobile Ads' internal component singleton (zzv): logger, clock, error reporter.
package unnamed;

public final class AppComponents {
    public static final AppComponents INSTANCE = new AppComponents();
    public final Object logger = new Object();
    public final Object clock = new Object();
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final ResourceLoader resourceLoader = new ResourceLoader();
    public final SessionStore sessionStore = new SessionStore();

    /** The error reporter, which also hands out the CSI parameter configuration. */
    public static final class ErrorReporter {
        public SessionConfigSource get() {
            return null;
        }

        public void report(String where, Throwable t) {
        }

        public void reportException(String where, Throwable t) {
        }

        public void reportSampledException(String where, Throwable t) {
        }

        public void d(String where, Throwable t) {
        }

        public void e(String where, Throwable t) {
        }
    }

    /** The ads preload resource check. */
    public static final class ResourceLoader {
        public boolean isAvailable(Object context, String key, Object config) {
            return false;
        }

        public void prepare(Object context, String key, Object config) {
        }
    }

    /** The ads session store (request strings, url checks). */
    public static final class SessionStore {
        public String E(Object context, Object value) {
            return null;
        }

        public boolean F(String url) {
            return false;
        }

        public boolean G(String url) {
            return false;
        }
    }
}
