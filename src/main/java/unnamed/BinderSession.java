/*
 * Passes the binder, the descriptor and the int unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends BinderProxyBase {
    public BinderSession(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
