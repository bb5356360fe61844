// Stand-in for androidx.dynamicanimation's Choreographer frame callback.
package unnamed;

import android.view.Choreographer;

public class ChoreoCallback implements Choreographer.FrameCallback {
    public final Object callback;

    public ChoreoCallback(Object callback) {
        this.callback = callback;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
    }
}
