// Stand-in for Play services' SuccessContinuation (Crashlytics send on crash).
package unnamed;

public interface SuccessContinuation {
    TaskHandle sendCrashReports(Object settings);
}
