// Stand-in for androidx.dynamicanimation's SpringAnimation state.
package unnamed;

import java.util.ArrayList;

public class AnimatedProperty {
    private static final FrameScheduler SCHEDULER = new FrameScheduler();
    public long lastFrameTime;
    public float value;
    public float velocity;
    public boolean skipToEnd;
    public float pendingFinalPosition = Float.MAX_VALUE;
    public SpringForce spring = new SpringForce();
    public final ArrayList endListeners = new ArrayList();
    public boolean running;
    public boolean startValueSet;

    public static FrameScheduler getScheduler() {
        return SCHEDULER;
    }

    public void applyValue(float value) {
    }
}
