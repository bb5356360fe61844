// Stand-in for Firebase Crashlytics' crash handling context.
package unnamed;

public class CrashContext {
    public com.google.firebase.crashlytics.internal.common.a controller;
}
