/*
 * Records the latest active-view event in one shared ActiveViewState and, when notification is
 * enabled, turns that state into JSON through the bridge and posts a task carrying it to the
 * executor. onActiveViewChanged always updates the state before any notify, so notifyActiveView
 * sends whatever was recorded last.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActiveViewReporter implements ActiveViewListener
{
    public final Executor executor;
    public final JsBridge jsRenderer;
    public final Clock clock;
    public ScriptRunner destroyRunnable;
    public final ActiveViewState activeViewState;
    public boolean pendingNotify;
    public boolean destroyed;
    
    @Override
    public final void onActiveViewChanged(final ActiveViewEvent event) {
        boolean visible;
        // Once destroyed, every event is stored as not visible, whatever the event's own flag
        // says.
        if (this.destroyed) {
            visible = false;
        }
        else {
            visible = event.visible;
        }
        final ActiveViewState activeViewState = this.activeViewState;
        activeViewState.visible = visible;
        activeViewState.timestamp = SystemClock.elapsedRealtime();
        activeViewState.event = event;
        if (this.pendingNotify) {
            this.notifyActiveView();
        }
    }
    
    public final void notifyActiveView() {
        try {
            final JSONObject json = this.jsRenderer.toJson(this.activeViewState);
            // The JSON is built even when no runner is set, but it is only dispatched when
            // destroyRunnable is non-null.
            if (this.destroyRunnable != null) {
                this.executor.execute(new TaskDispatcher(26, this, json));
            }
        }
        catch (JSONException ex) {
            AppLog.error("Failed to call video active view js", ex);
        }
    }
    
    public ActiveViewReporter(final Executor executor, final JsBridge jsRenderer, final Clock clock) {
        this.pendingNotify = false;
        this.destroyed = false;
        this.activeViewState = new ActiveViewState();
        this.executor = executor;
        this.jsRenderer = jsRenderer;
        this.clock = clock;
    }
}
