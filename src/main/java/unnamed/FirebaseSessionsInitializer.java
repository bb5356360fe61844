package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Starts Firebase Sessions for the given app.
 *
 * <p>When the application context is an {@link Application}, the lifecycle callbacks are registered
 * with it and a follow-up task is launched in the background context. Otherwise an error is logged and
 * no callbacks are registered.</p>
 */
public final class FirebaseSessionsInitializer {
    public final SessionApp firebaseApp;
    public final SessionSettings settings;
    
    public FirebaseSessionsInitializer(final SessionApp firebaseApp, final SessionSettings settings, final BackgroundContext backgroundContext, final SessionLifecycleCallbacks lifecycleCallbacks) {
        super();
        this.firebaseApp = firebaseApp;
        this.settings = settings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions 3.0.5.");
        final SessionApp app = this.firebaseApp;
        app.checkState();
        // checkState runs before the context is read, so a failed state check stops initialization
        // before any callbacks are registered.
        final Context applicationContext = app.context.getApplicationContext();
        // Only an Application can register activity lifecycle callbacks; any other context type
        // gets the error log below and no background task.
        if (applicationContext instanceof Application) {
            ((Application)applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            // The follow-up task is launched only after registration, so it always runs with the
            // callbacks already attached.
            CoroutineLauncher.launch(Scopes.of(backgroundContext), new CoroutineBlock(this, lifecycleCallbacks, null, 6));
            return;
        }
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + '.');
    }
}
