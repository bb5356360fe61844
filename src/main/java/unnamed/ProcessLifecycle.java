package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * The lifecycle of the whole process, from its activities: STARTED while any activity is started,
 * RESUMED while one is resumed, CREATED otherwise. Registered by the application.
 */
public final class ProcessLifecycle implements Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public final Registry registry = new Registry();
    private int started;
    private int resumed;

    /**
     * Starts tracking the activities of a newly created application; what was known of an earlier
     * application instance (counters, cached preference stores) is dropped.
     */
    public static void register(Application application) {
        instance.started = 0;
        instance.resumed = 0;
        instance.registry.state = Lifecycle.State.INITIALIZED;
        PrefsCache.cache.clear();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static final class Registry {
        public volatile Lifecycle.State state = Lifecycle.State.INITIALIZED;
    }

    private void update() {
        registry.state = resumed > 0 ? Lifecycle.State.RESUMED : started > 0 ? Lifecycle.State.STARTED : Lifecycle.State.CREATED;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { update(); }
    @Override public void onActivityStarted(Activity activity) { started++; update(); }
    @Override public void onActivityResumed(Activity activity) { resumed++; update(); }
    @Override public void onActivityPaused(Activity activity) { resumed = Math.max(0, resumed - 1); update(); }
    @Override public void onActivityStopped(Activity activity) { started = Math.max(0, started - 1); update(); }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
