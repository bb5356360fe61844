// Stand-in for a Firebase Crashlytics report event (renamed).
package unnamed;

public class CrashEvent {
}
