// Stand-in for the Google Mobile Ads service registry (error reporter).
package unnamed;

public final class Services {
    public static final Services INSTANCE = new Services();
    public final ErrorReporter errorReporter = new ErrorReporter();

    public static class ErrorReporter {
        public void report(String where, Throwable t) {
        }
    }
}
