/*
 * Adds or removes one OnBackInvokedCallback on a dispatcher as b is called with true or false. An
 * attached flag makes repeated calls with the same value do nothing.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackHandler extends wf1
{
    public final int priority;
    public final OnBackInvokedCallback callback;
    public final OnBackInvokedDispatcher dispatcher;
    /**
     * True exactly while callback is registered, so it is never registered or unregistered twice.
     */
    public boolean attached;
    
    public BackCallbackHandler(final OnBackInvokedDispatcher dispatcher, final int priority) {
        super();
        this.dispatcher = dispatcher;
        this.priority = priority;
        // API level 33 exactly gets a jb wrapper and every other level an aj1; both are built
        // around this handler.
        this.callback = ((Build.VERSION.SDK_INT == 33) ? new jb(2, this) : new aj1(this));
    }
    
    @Override
    public final void b(final boolean enabled) {
        if (enabled && !this.attached) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.attached = true;
        }
        else if (!enabled && this.attached) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.attached = false;
        }
    }
}
