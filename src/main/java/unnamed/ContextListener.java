/*
 * Forwards each non-null h05 event to the dispatcher's i with the stored context, the event's z
 * string and two true flags. Null events are ignored.
 */
package unnamed;

import android.content.Context;

public final class ContextListener extends xr4 {
    public final ul3 dispatcher;
    public final Context context;

    public ContextListener(final ul3 dispatcher, final Context context) {
        this.context = context;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void n0(final h05 event) {
        if (event == null) {
            return;
        }
        final Context context = this.context;
        final String z = event.z;
        this.dispatcher.i(context, z, true, true);
    }
}
