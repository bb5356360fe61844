// Stand-in for Firebase Crashlytics' report.
package unnamed;

public class CrashReport {
    public String reportId;
}
