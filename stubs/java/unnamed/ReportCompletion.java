// Stand-in for Firebase Crashlytics' report completion source.
package unnamed;

public class ReportCompletion {
}
