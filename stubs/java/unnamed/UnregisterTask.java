// Stand-in for androidx.core's ActivityRecreator unregister step: removes the lifecycle callbacks.
package unnamed;

import android.app.Application;

public class UnregisterTask implements Runnable {
    public final int kind;
    public final Application application;
    public final RecreateCallbacks callbacks;

    public UnregisterTask(int kind, Application application, RecreateCallbacks callbacks) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
