/*
 * Dispatches DispatchEvent.STARTED through the inherited listener-set dispatcher whenever onStart
 * is called.
 */
package unnamed;

import java.util.Set;

public final class FlagSetTask extends ListenerSetDispatcher implements Startable {
    @Override // unnamed.Startable
    public final void onStart() {
        dispatch(DispatchEvent.STARTED);
    }

    public FlagSetTask(Set set) {
        super(set);
    }
}
