/*
 * Stores a new device volume on the owner's session volume state, then calls setDeviceVolume with
 * it and the session id on every active session's web view.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateTask implements Runnable {

    public final float volume;
    public final SessionOwner owner;

    public VolumeUpdateTask(SessionOwner owner, float volume) {
        this.volume = volume;
        this.owner = owner;
    }

    @Override
    public final void run() {
        VolumeState session = ((MeasurementSession) this.owner.session).volumeState;
        float newVol = this.volume;
        session.volume = newVol;
        // The registry is fetched only while none is cached, and the result is kept on the state.
        if (session.registry == null) {
            session.registry = SessionRegistry.instance;
        }
        Iterator iterator = Collections.unmodifiableCollection(session.registry.activeSessions).iterator();
        while (iterator.hasNext()) {
            WebViewBridge bridge = ((TrackedSession) iterator.next()).bridge;
            ScriptBridge.INSTANCE.call(bridge.getWebView(), "setDeviceVolume", newVol, bridge.sessionId);
        }
    }
}
