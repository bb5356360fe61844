/*
 * Runnable that applies one step of an ad-loading flow to a shared AdLoadState, with the step
 * chosen by mode. Mode 0 starts loading. Mode 1 sends the exhausted notice to up to two remote
 * receivers. Mode 2 logs an event when a reporter is set, modes 3 and 4 both call update, and any
 * other value finishes the state.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.Objects;

public final class AdsTask implements Runnable {
    public final int mode;
    public final AdLoadState state;

    /**
     * The one-argument form always runs the begin step and rejects a null state when the task is
     * built, not when it runs.
     */
    public AdsTask(final AdLoadState state) {
        this.mode = 0;
        Objects.requireNonNull(state);
        this.state = state;
    }

    /**
     * The state is taken unchecked here, so a null state fails only inside run.
     */
    public AdsTask(final AdLoadState state, final int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final AdLoadState state = this.state;
        switch (mode) {
            case 0: {
                state.begin();
                return;
            }
            case 1: {
                // Each receiver is tried on its own: a RemoteException from the listener is logged
                // and the callback is still called.
                final RemoteProxy listener = state.exhaustedListener;
                if (listener != null) {
                    try {
                        // The listener gets the current ad response read from currentAd, while the
                        // callback below gets only the ad unit id.
                        final AdResponse response = (AdResponse)state.currentAd.get();
                        final Parcel request = listener.obtainRequest();
                        AdParcels.write(request, response);
                        listener.callOneway(request, 2);
                    }
                    catch (RemoteException ex) {
                        AdLog.warn("Failed to call onAdsExhausted");
                    }
                }
                final RemoteProxy callback = state.exhaustedCallback;
                if (callback != null) {
                    try {
                        final String adUnitId = state.adUnitId;
                        final Parcel request = callback.obtainRequest();
                        request.writeString(adUnitId);
                        callback.callOneway(request, 2);
                    }
                    catch (RemoteException ex) {
                        AdLog.warn("Failed to call onAdsExhausted");
                    }
                }
                return;
            }
            case 2: {
                // Nothing is logged without a reporter; the event carries the wall-clock time, the
                // available count and the state's description.
                if (state.eventReporter != null) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    final int availableCount = state.availableCount();
                    final String description = state.describe();
                    final AdEventInfo eventInfo = state.eventInfo;
                    state.eventReporter.logEvent("pae", "paeo_ts", currentTimeMillis, availableCount, 0, null, eventInfo, description);
                }
                return;
            }
            case 3: {
                state.update();
                return;
            }
            case 4: {
                state.update();
                return;
            }
            default: {
                state.finish();
                return;
            }
        }
    }
}
