// Stand-in for Firebase Crashlytics' settings.
package unnamed;

public class AppSettings {
}
